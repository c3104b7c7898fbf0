package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.VU

class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView,
    View.OnClickListener {
    /**
     * An empty string means "not captured yet". validateInputs rejects any required photo that is
     * still empty.
     */
    private var photo_1 = ""
    private var photo_2 = ""
    private var photo_3 = ""
    private var photo_officer = ""
    private var photo_benf = ""


    private var mContext: Context? = null

    /**
     * Empty until a location fix is stored. Validation refuses to pass while currLat is empty.
     */
    private var currLat = ""
    private var currLong = ""

    private var TAG = "SurveyReportFragment"

    // Checks location, photos and officer details; in maintenance mode also the
    // beneficiary details, defects remark and action taken.
    private fun validateInputs(): Boolean {
        // Loaded once and shared by whichever field fails, so only the first failing field shakes.
        val animation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.shake)
        val latLong = currLat + "," + currLong
        // Both coordinates are joined with a comma, so the string is never empty. A length under 3
        // means at most one side has text; for example currLat "1" with an empty currLong gives
        // "1,", length 2, which is rejected.
        if (currLat == "" || latLong.trim().length < 3) {
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.location_error)
            )
            return false
        }

        // Checks run in a fixed order and stop at the first failure, so the user sees one message
        // at a time.
        if (photo_1 == "" || photo_2 == "" || photo_3 == ""){
            LTU.TIS(
                mContext,
                TAG,
                resources.getString(R.string.str_err_msg_upload_photos_error)
            )
            return false
        }

        else if ( VU.isEmpty(binding.fragmentSurveyReportEdtOfficerName)) {
            LTU.TIS(
                mContext, TAG,
                resources.getString(
                    R.string.str_err_msg_empty_officer_name
                )
            )
            binding.fragmentSurveyReportEdtOfficerName.startAnimation(
                animation
            )
            // The error hint colour is not reset here, so it stays after the field is filled.
            binding.fragmentSurveyReportEdtOfficerName.setHintTextColor(
                resources.getColor(
                    R.color.error_color
                )
            )
            return false
        }

        else if (photo_officer=="") {
            LTU.TIS(
                mContext, TAG,
                resources.getString(
                    R.string.msg_officer_sign_mandatory
                )
            )
            return false
        }

        // Only the exact stored value "Y" adds the maintenance checks. These run only after every
        // common check has passed.
        if (ACU.MySP.getSPString(context, ACU.IS_MAINTAINANCE, "") == "Y") {

            if ( VU.isEmpty(binding.fragmentSurveyReportEdtBenfName)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_benf_name
                    )
                )
                binding.fragmentSurveyReportEdtBenfName.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtBenfName.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            else if (photo_benf=="") {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.msg_benf_sign_mandatory
                    )
                )
                return false
            }

            else if (VU.isEmpty(binding.fragmentSurveyReportEdtDefeatsRemark)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_defeatc_remark
                    )
                )
                binding.fragmentSurveyReportEdtDefeatsRemark.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtDefeatsRemark.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }

            else if (VU.isEmpty(binding.fragmentSurveyReportEdtActionTaken)) {
                LTU.TIS(
                    mContext, TAG,
                    resources.getString(
                        R.string.str_err_msg_empty_action_taken
                    )
                )
                binding.fragmentSurveyReportEdtActionTaken.startAnimation(
                    animation
                )
                binding.fragmentSurveyReportEdtActionTaken.setHintTextColor(
                    resources.getColor(
                        R.color.error_color
                    )
                )
                return false
            }
        }

        return true
    }
}
