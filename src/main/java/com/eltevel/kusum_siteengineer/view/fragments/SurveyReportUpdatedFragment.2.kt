package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.interfaces.submit_work.SubmitWorkPresenterImpl
import com.eltevel.kusum_siteengineer.model.dist_village_list.Village
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.ACU.MySP
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.orm.SugarRecord
import java.io.File

/**
 * Survey report screen. It acts as the view for the submit-work presenter and handles clicks for
 * its own views.
 */
class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView, View.OnClickListener {
    private var mContext: Context? = null
    private var mISubmitWorkPresenter: SubmitWorkPresenterImpl? = null
    private var photo_benf: String? = ""
    private var scheme_id: String? = ""
    private var user_type: String? = ""
    private var dist_id: String? = ""
    private var taluka_id: String? = ""
    private var village_id: String? = ""
    private var benf_name: String? = ""
    private var lm_name: String? = ""
    private var mobile: String? = ""
    private var address: String? = ""
    private var cast: String? = ""
    private var dir: String = ""


    private var currLat: String? = ""
    private var currLong: String? = ""
    private var curr_address: String? = ""
    private var TAG: String = "SurveyReportFragment"


    /**
     * Reads currLat, currLong, curr_address, scheme_id, user_type and the beneficiary fields, so
     * they must be set before this runs.
     */
    private fun initializeUI() {
        LTU.LE(TAG, "onclicke:before initialize")
        mContext = context
        // A new presenter is created on every call, with this fragment as its view.
        mISubmitWorkPresenter = SubmitWorkPresenterImpl(this as ISubmitWorkView)
        // The "" prefix turns a null coordinate into the text "null". These values are stored
        // before the location check below runs.
        MySP.setSPString(mContext, ACU.IMAGE_LAT, "" + currLat)
        MySP.setSPString(mContext, ACU.IMAGE_LONG, "" + currLong)


        // Without a location the report cannot be made, so leave the screen
        if (currLat.toString().length == 0) {
            Utils.stopProgress(mContext!!)
            LTU.TOAST_L(mContext!!, mContext!!.resources.getString(R.string.location_error))
            requireFragmentManager().popBackStack()
        }

        // Scanner request codes: 103 controller id, 102 pump id, 104 IMEI number
        binding.autoMultiFieldControllerId.setOnClickListener {


            // The camera permission is only checked here, not requested; when it is denied, a
            // toast is shown and the scanner is not opened.
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 103)
                Utils.hideKeyboard(mContext!!)
            }
        }
        binding.imageViewClickOnScanPumpId.setOnClickListener {


            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                // The pump id is cleared before its scanner opens; the controller and IMEI fields
                // are left as they are.
                binding.autoMultiFieldPumpId.setText("")
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext!!)
            }
        }

        binding.autoMultiFieldPumpId.setOnClickListener {


            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                binding.autoMultiFieldPumpId.setText("")
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext!!)
            }
        }

        binding.autoMultiFielImeiNumber.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 104)
                Utils.hideKeyboard(mContext!!)
            }
        }
        binding.imageViewClickOnImeiScan.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext!!, resources.getString(R.string.str_camera_permiss))
            } else {
                val intent = Intent(mContext!!, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 104)
                Utils.hideKeyboard(mContext!!)
            }
        }

        // The officer and vendor details come from shared preferences and default to empty text
        // when they are not stored.
        binding.fragmentSurveyReportEdtOfficerName.setText(
            MySP.getSPString(
                mContext,
                ACU.USER_NAME,
                ""
            )
        )

        binding.fragmentSurveyReportTxtVendorName.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_NAME,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorAddress.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ADDRESS,
                ""
            )
        )

        binding.fragmentSurveyReportTxtVendorCategory.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_CATEGORY,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorDate.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_VALIDITY,
                ""
            )
        )

        binding.fragmentSurveyReportTxtVendorOrderNo.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_NO,
                ""
            )
        )
        binding.fragmentSurveyReportTxtVendorOrderDate.setText(
            MySP.getSPString(
                mContext,
                ACU.VENDOR_ORDER_DATE,
                ""
            )
        )
        // Both dates start as the current date.
        binding.editTextDateOfCommissioning?.setText(Utils.getCurrentDate(mContext!!))
        binding.editTextDateOfHanding?.setText(Utils.getCurrentDate(mContext!!))
        binding.fragmentSurveyReportImgToolbarBack?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtSubmit?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtIecCert?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto1?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto2?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto3?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto4?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto5?.setOnClickListener(this)
        binding.fragmentSurveyReportIvPhoto6?.setOnClickListener(this)
        binding.textViewPanelId?.setOnClickListener(this)
        binding.fragmentSurveyReportIvOfficerSign?.setOnClickListener(this)
        binding.fragmentSurveyReportIvBenfSign?.setOnClickListener(this)
        binding.fragmentSurveyReportTxtToolbarName?.text =
            mContext?.getString(R.string.str_survey_report)
        // The defects action and the beneficiary card stay hidden in both branches below.
        binding.fragmentSurveyReportLlDefeatsAction?.visibility = View.GONE
        binding.fragmentSurveyReportCvBeneficiary?.visibility = View.GONE

        // Clear the stored parameter values of this scheme
        SugarRecord.findWithQuery(
            ParamDatum::class.java,
            "update param_datum set label_value='' where scheme_id=?",
            scheme_id.toString()
        )

        // Only the exact value "new" takes this branch; any other value, including null, takes the
        // verify branch.
        if (user_type.equals("new")) {
            binding.fragmentSurveyReportTxtScheme.text = MySP.getSPString(
                mContext,
                ACU.SCHEME_NAME,
                ""
            )
            binding.fragmentSurveyReportLlBasicDetailsText.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit.visibility = View.GONE
            binding.fragmentSurveyReportTxtWorkUpdate.visibility = View.VISIBLE
            binding.fragmentSurveyReportCvWorkUpdate.visibility = View.VISIBLE
            val CastArr: Array<String> = resources.getStringArray(R.array.arrCast)

            val btnSubmit: TextView? = binding.fragmentSurveyReportTxtSubmit
            if (btnSubmit != null) {
                btnSubmit.text =
                    mContext!!.resources.getString(R.string.btn_submit)
            }

        } else {
            binding.fragmentSurveyReportLlBasicDetailsText.visibility = View.GONE
            binding.fragmentSurveyReportLlBasicDetailsEdit.visibility = View.GONE

            binding.fragmentSurveyReportTxtBenfName.text = benf_name
            binding.fragmentSurveyReportEdtBenfName.setText(benf_name)
            binding.fragmentSurveyReportTxtLmName.text = lm_name
            binding.fragmentSurveyReportTxtMobile.text = mobile
            binding.fragmentSurveyReportTxtCast.text = cast
            binding.fragmentSurveyReportTxtBeneficiaryAddress.text = address

            binding.fragmentSurveyReportTxtWorkUpdate.visibility = View.GONE
            binding.fragmentSurveyReportCvWorkUpdate.visibility = View.GONE
            binding.fragmentSurveyReportTxtScheme.text =
                MySP.getSPString(mContext, ACU.SCHEME_NAME, "")
            // The name is shown after a " : " separator, for example " : Name".
            binding.fragmentSurveyReportTxtBeneficiaryName.text =
                " : " + benf_name
            val btnSubmit: TextView? = binding.fragmentSurveyReportTxtSubmit
            if (btnSubmit != null) {
                btnSubmit.text =
                    mContext!!.resources.getString(R.string.btn_verify)
            }


        }

        // Shown as "latitude, longitude"; a null value prints as "null".
        binding.fragmentSurveyReportTxtLatLng?.text = "$currLat, $currLong"


        binding.fragmentSurveyReportTxtLocation?.text = "" + curr_address


        LTU.LE(TAG, "onclicke:create view before update")

        try {
            // The village is matched on all three ids together; a match replaces the address text
            // set earlier in this method.
            val viList: List<Village> = SugarRecord.findWithQuery(
                Village::class.java,
                "SELECT * FROM village where district_id=? and taluka_id=? and village_id=?",
                dist_id.toString(),
                taluka_id.toString(),
                village_id.toString()
            )
            if (viList.size > 0) {
                // The address is built as village, taluka, district, for example "A,B,C" for
                // village A, taluka B and district C.
                binding.fragmentSurveyReportTxtBeneficiaryAddress.setText(
                    "" + viList[0].villageName + "," + viList[0].talukaName + "," + viList[0].districtName
                )
            } else {
                // Without a matching village, the address that was passed in is shown instead.
                if (address.equals("")) {
                    binding.fragmentSurveyReportTxtBeneficiaryAddress.setText("")
                } else {
                    binding.fragmentSurveyReportTxtBeneficiaryAddress.setText("" + address)
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The scan option is checked before the listener below is attached, so this default does
        // not clear photo_benf or reset the images.
        binding.fragmentSurveyReportRbScan?.isChecked = true
        binding.fragmentSurveyReportImgThumbPhoto?.setOnClickListener(this)
        // Switch between thumb scan and thumb photo for the beneficiary
        binding.fragmentSurveyReportRgSign!!.setOnCheckedChangeListener { _, _ ->
            if (binding.fragmentSurveyReportRbScan!!.isChecked) {
                binding.fragmentSurveyReportLlThumbScan?.visibility = View.VISIBLE
                binding.fragmentSurveyReportLlThumbPhoto?.visibility = View.GONE
                // Switching mode discards any captured beneficiary image path, so only the image
                // from the chosen mode is kept.
                photo_benf = ""
                binding.fragmentSurveyReportIvBenfSign!!.setImageDrawable(
                    mContext!!.resources.getDrawable(
                        R.mipmap.sign
                    )
                )
            } else {

                binding.fragmentSurveyReportLlThumbScan?.visibility = View.GONE
                binding.fragmentSurveyReportLlThumbPhoto?.visibility = View.VISIBLE
                photo_benf = ""
                binding.fragmentSurveyReportImgThumbPhoto!!.setImageDrawable(
                    mContext!!.resources.getDrawable(
                        R.mipmap.photo_img
                    )
                )
            }
        }

        // The folder name carries the current time in milliseconds, so each opening of the screen
        // gets its own folder under the cache directory, for example Camera_1700000000000.
        dir =
            getCacheDirectory(mContext).toString() + "/" + "Camera_" + System.currentTimeMillis()
        val folder = File(dir)
        // mkdirs also creates missing parent folders; its result is not checked.
        folder.mkdirs()
    }
}
