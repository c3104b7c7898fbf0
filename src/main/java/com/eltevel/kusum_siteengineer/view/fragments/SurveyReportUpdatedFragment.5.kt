package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import java.io.File
import java.util.Objects

class SurveyReportUpdatedFragment: Fragment(), ISubmitWorkView, View.OnClickListener {

    private var mContext: Context? = null
    private var noOfPanels: Int = 0
    private var TAG = "SurveyReportFragment"

    var TAKE_PHOTO_CODE = 100
    var count = 0

    private var dir: String = ""

    private var outputFileUri: Uri? = null

    private var currLat = ""
    private var currLong = ""
    private var pumpId = ""

    private fun validateTextInputs(): Boolean {

        // Checked before any field so that no input is accepted while the device date or timezone
        // has changed; this is the only check that also blocks every later one.
        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_date_time_changed))
            return false
        }

        // validate control id
        if ("" == getBinding().autoMultiFieldControllerId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_controller_id))
            return false
        }

        // validate valid control id
        if (SugarRecord.findWithQuery(
                ControllerIDDatum::class.java,
                "select * from controller_ids  where  isused='1' and controllerid=?",
                getBinding().autoMultiFieldControllerId.text.toString()
            )
                .size >= 1
        ) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_controller_id))
            return false
        }

        // validate  control id
        if (SugarRecord.findWithQuery(
                ControllerIDDatum::class.java,
                "select * from controller_ids  where  isused='0' and controllerid=?",
                getBinding().autoMultiFieldControllerId.text.toString()
            )
                .size == 0
        ) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
            return false
        }


        // validate imei no
        if ("" == getBinding().autoMultiFielImeiNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_enter_imei_number))
            getBinding().autoMultiFielImeiNumber.requestFocus()
            return false
        }

        // validate person name
        if ("" == getBinding().editTextTechnicalPersonMaintainSystemNameOfPerson.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_person_name))
            getBinding().editTextTechnicalPersonMaintainSystemNameOfPerson.requestFocus()
            return false
        }


        // validate person no
        if ("" == getBinding().editTextTechnicalPersonMaintainSystemMobileNoOfPerson.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_person_number))
            getBinding().editTextTechnicalPersonMaintainSystemMobileNoOfPerson.requestFocus()
            return false
        }

        // validate panel count
        if (noOfPanels <= 0) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_select_panel_id))

            return false
        }

        // validate panel count
        if (noOfPanels < 5) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_select_panel_minimum_five))

            return false
        }

        // validate pump id
        if ("" == getBinding().autoMultiFieldPumpId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))

            return false
        }

        // validate valid pump id
        if (SugarRecord.findWithQuery(
                PumpIdDatum::class.java,
                "select * from pump_ids  where  isused='1' and pumpid=?",
                getBinding().autoMultiFieldPumpId.text.toString()
            )
                .size >= 1
        ) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_pump_id))

            return false
        }

        // validate  pump id
        if (SugarRecord.findWithQuery(
                PumpIdDatum::class.java,
                "select * from pump_ids  where  isused='0' and pumpid=?",
                getBinding().autoMultiFieldPumpId.text.toString()
            )
                .size == 0
        ) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
            return false
        }


        // validate pump id
        if ("" == getBinding().autoMultiFieldPumpId.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            getBinding().autoMultiFieldPumpId.requestFocus()
            return false
        }


        // validate pump id
        if ("" == pumpId.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            getBinding().autoMultiFieldPumpId.requestFocus()
            return false
        }

        // validate pump id
        if ((getBinding().autoMultiFieldPumpId.text.toString() != pumpId)) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_pump_id))
            getBinding().autoMultiFieldPumpId.requestFocus()
            return false
        }


        // validate motor serial number
        if ("" == getBinding().editTextMotorSerialNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_motor_serial_number))
            getBinding().editTextMotorSerialNumber.requestFocus()
            return false
        }

        // validate imei no
        if ("" == getBinding().autoMultiFielImeiNumber.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_invalid_imei_no))
            getBinding().autoMultiFielImeiNumber.requestFocus()
            return false
        }

        // validate motor manufacture name
        if ("" == getBinding().editTextMotorManufactureName.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_motor_manufacture_name))
            getBinding().editTextMotorManufactureName.requestFocus()
            return false
        }
        // validate controller vendor name
        if ("" == getBinding().editTextControllerVendorName.text.toString()) {

            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_controller_vendor_name))
            getBinding().editTextControllerVendorName.requestFocus()
            return false
        }


        return true
    }

    private fun callImagePicker() {


        if (DTU.isDateOrTimezoneChanged(mContext!!)) {
            LTU.TIS(mContext, TAG, resources.getString(R.string.str_hint_date_time_changed))
        } else {

            // Rejects a blank latitude or a joined "lat,long" shorter than 3 characters. For
            // example, lat "1" and long "" give "1,", which has length 2.
            if (currLat == "" || "$currLat,$currLong".trim().length < 3) {

                Utils.showToast(mContext!!, resources.getString(R.string.location_error))
                return
            }

            val permissionCameraCheck =
                ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA)

            // -1 is PackageManager.PERMISSION_DENIED; in that case only a toast is shown and the
            // camera is not started.
            if (permissionCameraCheck == -1) {

                Utils.showToast(mContext!!, "Please check Camera permission")
            } else {
                // count goes up before the name is built, so each capture gets a new file. It is
                // never rolled back, so a failed or cancelled capture leaves a gap in the numbers.
                count++
                try {

                    // dir is joined to the name with no separator, so dir must end with one. For
                    // example, dir "/x/" and count 2 give "/x/2.jpg".
                    val file = File(dir + count + ".jpg")
                    try {
                        file.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The authority string must match the FileProvider declared in the manifest,
                    // or getUriForFile throws. The outer catch then stops the camera from
                    // starting.
                    outputFileUri = FileProvider.getUriForFile(
                        Objects.requireNonNull(mContext!!),
                        "com.eltevel.kusum_siteengineer.provider", file
                    )

                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // With EXTRA_OUTPUT the camera writes the full image to this file, and the
                    // result comes back under TAKE_PHOTO_CODE.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    startActivityForResult(intent, TAKE_PHOTO_CODE)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } // ---->  end of else in which enter that has camera permission
        }

    }  // ---> end of call Image picker

    /**
     * method to call select image dialog
     * @param context Context
     */
    fun selectImage(context: Context) {
        val options = arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")


        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your profile picture")

        // Options are matched by their label text, so changing an entry in options needs the same
        // change here.
        builder.setItems(options) { dialog, item ->
            if (options[item] == "Take Photo") {
                // No EXTRA_OUTPUT is set here, so the camera returns only a small thumbnail in the
                // result. Request code 0 marks a camera result and 1 a gallery result.
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(
                    takePicture,
                    0
                )//zero can be replaced with any action code
            } else if (options[item] == "Choose from Gallery") {
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(
                    pickPhoto,
                    1
                )//one can be replaced with any action code
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()

    }

}
