package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.error.ErrorModel
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import java.util.Locale

/**
 * Sends stored survey records to the server and updates each one's upload code and error text from
 * the server's reply.
 */
class UploadDataFragment: Fragment(),View.OnClickListener,
    ISubmitWorkView, BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener, CompletedUnloadListAdapter.IOnClickListener {

    private var workData: MutableList<SubmittedSurveyData>? = ArrayList()
    private var mContext: Context? = null
    /**
     * Row id of the record currently being submitted; every status branch that updates a record
     * queries by it.
     */
    private var upload_id: Long? = null


    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): UploadDataFragment {
            return UploadDataFragment()
        }
    }

    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        try {
            // Statuses are matched in this order and the first match wins, so a status containing
            // both "already" and a problem tag takes the "already" path.
            if (mSubmitWorkModel.result!!.status.equals("success")) {
                workData = SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where id=" + upload_id
                )
                // workData[0] throws when no row has id upload_id; the catch below swallows it and
                // the list is not refreshed.
                workData!![0].upload = "1"
                workData!![0].save()
                LTU.LE("MainDashboard", "@@updated::" + workData!![0].save())
                // The record is saved with upload "1" before uploadDataToserver() starts, so the
                // next pass already sees it as done.
                uploadDataToserver()
            }else{
                // The equals check catches the capitalised message and contains("already") catches
                // lower-case forms, because contains() is case-sensitive.
                if ((mSubmitWorkModel.result!!.status.equals("Already data has been uploaded for this beneficiary")) || mSubmitWorkModel.result!!.status!!.contains("already")){
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + upload_id
                    )
                    workData!![0].upload = "1"
                    workData!![0].save()
                    LTU.LE("MainDashboard", "@@updated::" + workData!![0].save())
                    uploadDataToserver()
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_1_problem")){
                    // Code inside runOnUiThread runs later on the UI thread, so exceptions thrown
                    // there are not caught by the surrounding try.
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_one_not)
                        )
                        // This branch does not query by upload_id; it uses whatever workData
                        // already holds, which starts as an empty list.
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        // siteLatLong must be "lat,long": "19.07,72.87" stores "19.07" and
                        // "72.87". Without a comma, index 1 throws on the UI thread.
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 1, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_2_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_two_not)
                        )
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 2, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("photo_3_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_photo_three_not)
                        )
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LAT, "" + workData!![0].siteLatLong!!.split(",")[0])
                        ACU.MySP.setSPString(mContext!!, ACU.IMAGE_LONG, "" + workData!![0].siteLatLong!!.split(",")[1])
                        showUploadPicDialog(mContext!!, false, 3, 0 )
                    }
                }else if(mSubmitWorkModel.result!!.status!!.contains("officer_sign_problem")){
                    activity!!.runOnUiThread {
                        LTU.TOAST_L(
                            mContext,
                            resources.getString(R.string.msg_officer_sign_not)
                        )
                        showSignatureDialog(mContext!!, false, 5, 0 )
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("controller_problem")){
                    var errorText = ""
                    // lowercase() makes the "empty" test case-insensitive, so "EMPTY" and "Empty"
                    // both match.
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        // Upload code "8" with an empty error is kept for an empty controller id;
                        // a controller id rejected for any other reason gets "5" with the message.
                        workData!![0].upload = "8"
                        workData!![0].error = ""
                        workData!![0].save()
                        errorText = "Controller Id is Empty"
                        activity!!.runOnUiThread {
                            showEmptyControllerIdDialog(
                                mContext!!,
                                false,
                                0,
                                errorText
                            )
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        workData!![0].upload = "5"
                        // A non-empty server msg is stored as the error text; the fixed text is
                        // used only when msg is empty.
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            errorText = "" + mSubmitWorkModel.result!!.msg!!
                        else
                            errorText = "Controller Id is already Used"
                        workData!![0].error = "" + errorText
                        workData!![0].save()
                        // post() runs on the view's UI thread, so the loader and list are updated
                        // from there whatever thread delivered this callback.
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }

                }else if (mSubmitWorkModel.result!!.status!!.contains("imei_problem")){
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )

                        // Both IMEI outcomes use code "10"; only the error text tells them apart,
                        // and it is cleared when the IMEI is empty.
                        workData!![0].upload = "10"
                        workData!![0].error = ""
                        workData!![0].save()
                        activity!!.runOnUiThread {
                            showEmptyIMEIDialog(
                                mContext!!, false, 0, "IMEI No is Empty"
                            )
                        }
                    }else {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].upload = "10"
                        var controllerID = "IMEI No is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].error = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }
                }else if (mSubmitWorkModel.result!!.status!!.contains("pump_problem")){
                    var errorText = ""
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase().contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        // Unlike the controller and IMEI branches, an empty pump id leaves the
                        // stored error text as it was.
                        workData!![0].upload = "12"
                        workData!![0].save()
                        errorText = "Pump ID is Empty"
                        activity!!.runOnUiThread {
                            showEmptyPumpIdDialog(
                                mContext, false, 0, errorText
                            )
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].upload = "4"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            errorText = "" + mSubmitWorkModel.result!!.msg!!
                        else
                            errorText = "Pump Id is already Used"
                        workData!![0].error = "" + errorText
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }

                }else if (mSubmitWorkModel.result!!.status!!.contains("panel_problem")){
                    if (mSubmitWorkModel.result!!.msg!!.toString().lowercase(Locale.getDefault()).contains("empty")) {
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        // A panel msg containing "empty" gets code "14"; any other panel msg gets
                        // "16". Both store the msg as the error text.
                        workData!![0].upload = "14"
                        workData!![0].save()
                        var controllerID = "Panel Ids is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].error = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }else{
                        workData = SugarRecord.findWithQuery(
                            SubmittedSurveyData::class.java,
                            "SELECT * FROM submitted_survey_data where id=" + upload_id
                        )
                        workData!![0].upload = "16"
                        var controllerID = "Panel Ids is already Used"
                        if (mSubmitWorkModel.result!!.msg!!.toString().isNotEmpty())
                            controllerID = "" + mSubmitWorkModel.result!!.msg!!
                        workData!![0].error = "" + controllerID
                        workData!![0].save()
                        binding.root.post {
                            binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                            Utils.stopProgress(mContext)
                            setSurveyListAdapter("")
                        }
                    }
                }else{
                    // Any other status changes no record; it only hides the loader and reloads the
                    // list.
                    binding.root.post {
                        binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                        Utils.stopProgress(mContext)
                        setSurveyListAdapter("")
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the server's message, stops the progress and reloads the list without changing any
     * stored record.
     */
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        try {

            activity!!.runOnUiThread {
                // "" + null gives the text "null", so a missing msg is shown as "null" rather than
                // throwing.
                Utils.showToast(
                    mContext!!,
                    "" + mErrorModel.result!!.msg
                )

                Utils.stopProgress(mContext!!)
                binding.listItemBenfSurveyListPbLoder?.visibility = View.GONE
                setSurveyListAdapter(
                    ""
                )

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
