package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyImeiBinding
import com.eltevel.kusum_siteengineer.databinding.DialogUploadSignatureBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord
import droidninja.filepicker.FilePickerBuilder
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.Objects

class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {

    private var mContext: Context? = null
    private var count = 0

    private var croppedFilePath: String? = null
    private val arrPhotoPaths = ArrayList<String>()
    private var TAKE_PHOTO_CODE = 100
    private var outputFileUri: Uri? = null
    private var dir = ""
    private var siteId: String? = null
    private var workData: List<SubmittedSurveyData>? = null
    private var workDataUnload: List<SubmittedUnloadingData>? = null


    /**
     * Handles Save on the empty pump ID sheet. It checks the typed ID against pump_ids, then
     * stores it in the record's survey JSON and triggers an upload.
     */
    private fun showEmptyPumpIdDialogClick(
        fragment: UploadDataFragment,
        isUnload: Boolean,
        position: Int,
        dialog: BottomSheetDialog,
        context: Context,
        it: View?
    ) {
        if (viewPumpDialog.dialogAutoMultiFieldPumpId.text.isNotEmpty()) {
            // The pump ID must already exist in the local pump_ids table and must not yet have
            // isused='1'. Otherwise the user gets a toast and the sheet stays open.
            if ((SugarRecord.findWithQuery(PumpIdDatum::class.java, "select * from pump_ids where pumpid=?", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}").size) > 0) {
                if ((SugarRecord.findWithQuery(
                        PumpIdDatum::class.java,
                        "select * from pump_ids where isused='1' and pumpid=?",
                        "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                    ).size) == 0
                ) {
                    // isUnload picks which list position indexes: workDataUnload when true,
                    // workData when false.
                    if (isUnload) {
                        // surveyData must hold a JSON object. If it doesn't, JSONObject throws
                        // before anything is marked or saved.
                        val jObject = JSONObject("""${workDataUnload!![position].surveyData}""")
                        val pid = workDataUnload!![position].siteId
                        // The pump is marked used and tied to this record's siteId before the ID
                        // is written into the survey JSON. A second entry of the same ID then
                        // fails the isused check above.
                        SugarRecord.findWithQuery(
                            PumpIdDatum::class.java,
                            "update pump_ids set isused='1',siteid=? where pumpid=?",
                            "$pid",
                            "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                        )
                        jObject.put("pump_id", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}")
                        workDataUnload!![position].surveyData = jObject.toString()
                        // The record is saved with upload "0" and the pump_id added, and only then
                        // is uploadDataToserver called. That way the upload works from the stored
                        // record.
                        workDataUnload!![position].upload = "0"
                        workDataUnload!![position].save()
                        uploadDataToserver()
                        dialog.dismiss()
                    } else {
                        val jObject = JSONObject("""${workData!![position].surveyData}""")
                        val pid = workData!![position].siteId
                        SugarRecord.findWithQuery(
                            PumpIdDatum::class.java,
                            "update pump_ids set isused='1',siteid=? where pumpid=?",
                            "$pid",
                            "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}"
                        )
                        jObject.put("pump_id", "${viewPumpDialog.dialogAutoMultiFieldPumpId.text}")
                        workData!![position].surveyData = jObject.toString()
                        workData!![position].upload = "0"
                        workData!![position].save()
                        uploadDataToserver()
                        dialog.dismiss()
                    }
                } else {
                    // activity!! throws if the fragment is no longer attached when validation
                    // fails.
                    activity!!.runOnUiThread(Runnable {
                        Utils.showToast(context, "Pump Id is already used.")
                    })
                }
            } else {
                activity!!.runOnUiThread(Runnable {
                    Utils.showToast(context, "Pump Id not found.")
                })
            }
        } else {
            activity!!.runOnUiThread(Runnable {
                Utils.showToast(context, "Please Enter Pump Id")
            })
        }
    }

    /**
     * Shows a sheet that cannot be cancelled, so the user can enter or scan an IMEI for the record
     * at position. Only Save with a non-empty value or the Cancel button closes it.
     */
    private fun showEmptyIMEIDialog(
        mContext: Context?,
        isUnload: Boolean,
        position: Int,
        error: String
    ) {
        this.setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)
        viewImeiDialog = DialogEmptyImeiBinding.inflate(layoutInflater)
        val emptyIMEIDialog = BottomSheetDialog(mContext)
        emptyIMEIDialog.setContentView(viewImeiDialog.root)
        emptyIMEIDialog.setCancelable(false)

        if (isUnload) {
            viewImeiDialog.dialogTitleIMEI.text = "" + workDataUnload!![position].benefName
            viewImeiDialog.dialogErrorIMEI.text = "" + error

        } else {
            viewImeiDialog.dialogTitleIMEI.text = "" + workData!![position].benefName
            viewImeiDialog.dialogErrorIMEI.text = "" + error
        }
        viewImeiDialog.dialogAutoMultiFieldIMEINo.setOnClickListener {
            // The scanner is only started when the camera permission is already granted. Its
            // result comes back with request code 104.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_DENIED
            ) {
                Utils.showToast(mContext, "${resources.getString(R.string.str_camera_permiss)}")
                return@setOnClickListener
            }
            viewImeiDialog.dialogAutoMultiFieldIMEINo.setText("")
            val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)

            startActivityForResult(intent, 104)
            Utils.hideKeyboard(mContext)
        }
        viewImeiDialog.dialogBtnCancelIMEI.setOnClickListener {
            emptyIMEIDialog.dismiss()
        }
        viewImeiDialog.dialogBtnSaveIMEI.setOnClickListener {
            if (viewImeiDialog.dialogAutoMultiFieldIMEINo.text.isNotEmpty()) {
                if (isUnload) {
                    val jObject = JSONObject("""${workDataUnload!![position].surveyData}""")
                    // The IMEI is stored under "imei_no" in the survey JSON. The record is then
                    // saved with upload "0" before the upload runs.
                    jObject.put("imei_no", "${viewImeiDialog.dialogAutoMultiFieldIMEINo.text}")
                    workDataUnload!![position].surveyData = jObject.toString()
                    workDataUnload!![position].upload = "0"
                    workDataUnload!![position].save()
                    uploadDataToserver()
                    emptyIMEIDialog.dismiss()
                } else {
                    val jObject = JSONObject("""${workData!![position].surveyData}""")
                    jObject.put("imei_no", "${viewImeiDialog.dialogAutoMultiFieldIMEINo.text}")
                    workData!![position].surveyData = jObject.toString()
                    workData!![position].upload = "0"
                    workData!![position].save()
                    uploadDataToserver()
                    emptyIMEIDialog.dismiss()
                }

            } else {
                activity!!.runOnUiThread { Utils.showToast(mContext, "Please Enter IMEI No") }

            }
        }
        emptyIMEIDialog.show()
    }

    private fun callImagePicker() {
        // From Android 12 (API 31) on, the Take Photo / Gallery dialog is used. Earlier versions
        // use FilePickerBuilder, limited to a single picture with arrPhotoPaths preselected.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            selectImage(mContext)
        } else {
            try {
                FilePickerBuilder.getInstance()
                    .setMaxCount(1)
                    .setSelectedFiles(arrPhotoPaths)
                    .setActivityTheme(R.style.FilePickerTheme)
                    .enableVideoPicker(false)
                    .enableCameraSupport(true)
                    .showGifs(false)
                    .showFolderView(true)
                    .enableImagePicker(true)
                    .withOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .pickPhoto(this)
            } catch (e: Exception) {
                e.printStackTrace()
                LTU.TOAST_L(mContext, "couldn't open your camera")
            }
        }
    }

    fun selectImage(context: Context?) {
        // The click handler matches these labels by their text, so renaming an option means
        // updating the comparisons below too.
        val options =
            arrayOf<CharSequence>("Take Photo", "Choose from Gallery", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose your profile picture")
        builder.setItems(
            options
        ) { dialog, item ->
            if (options[item] == "Take Photo") {
                if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    Utils.showToast(
                        mContext!!,
                        "${resources.getString(R.string.str_camera_permiss)}"
                    )
                    dialog.dismiss()
                }
                // count is bumped before each capture so every photo gets a new file name. After
                // two captures the third is written to dir + "3.jpg".
                count++
                val file: File
                try {
                    file = File(dir + count + ".jpg")
                    try {
                        file.createNewFile()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The authority string must match the FileProvider declared by the app.
                    // getUriForFile throws IllegalArgumentException for a file outside that
                    // provider's paths, and the outer catch absorbs it.
                    outputFileUri = Objects.requireNonNull<Context>(mContext).let {
                        FileProvider.getUriForFile(
                            it,
                            "com.eltevel.kusum_siteengineer.provider",
                            file
                        )
                    }

                    val intent =
                        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    // A camera result returns with TAKE_PHOTO_CODE (100), and a gallery pick
                    // returns with request code 1.
                    startActivityForResult(intent, TAKE_PHOTO_CODE)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (options[item] == "Choose from Gallery") {
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(pickPhoto, 1)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun showSignatureDialog(
        mContext: Context?,
        isUnload: Boolean,
        flagPhoto: Int,
        position: Int
    ) {
        // Before the sheet opens, UPLOAD_ERROR_MESSAGE is set to "1" and message 5 is sent to
        // MainDashboard.handlerRefresh. croppedFilePath is also cleared.
        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE, "1")
        MainDashboard.handlerRefresh.sendEmptyMessage(5)
        croppedFilePath = ""
        Utils.stopProgress(mContext!!)
        val viewDialogSignature: DialogUploadSignatureBinding =
            DialogUploadSignatureBinding.inflate(layoutInflater)
        val dialogSignature = BottomSheetDialog(mContext)
        dialogSignature.setContentView(viewDialogSignature.root)
        // Unlike the IMEI sheet, this one can be dismissed by the user.
        dialogSignature.setCancelable(true)
        viewDialogSignature.dialogSignatureBtnSave.isEnabled = false
        viewDialogSignature.dialogSignatureBtnClear.isEnabled = false

        if (isUnload) {
            viewDialogSignature.dialogTitle.text = "" + workDataUnload!![position].benefName
            // In the unload list, flagPhoto 4 asks for the beneficiary signature and any other
            // value asks for the officer's. The survey list always asks for the officer's.
            if (flagPhoto == 4) {
                viewDialogSignature.dialogSignature.text = "Benf Sign is Not Available"
            } else {
                viewDialogSignature.dialogSignature.text = "Officer Sign is Not Available"
            }
        } else {
            viewDialogSignature.dialogTitle.text = "" + workData!![position].benefName
            viewDialogSignature.dialogSignature.text = "Officer Sign is Not Available"
        }
        viewDialogSignature.dialogSignatureBtnSave.setOnClickListener {
            this.showSignatureDialogSaveClick(
                viewDialogSignature,
                this,
                mContext,
                isUnload,
                flagPhoto,
                position,
                dialogSignature,
                it
            )
        }
        viewDialogSignature.dialogSignatureBtnClear.setOnClickListener {
            viewDialogSignature.dialogSignatureSignaturePad.clear()
        }

        // Save and clear are only usable once something has been drawn on the pad
        viewDialogSignature.dialogSignatureSignaturePad.setOnSignedListener(object :
            SignaturePad.OnSignedListener {
            override fun onStartSigning() {
            }

            override fun onSigned() {
                viewDialogSignature.dialogSignatureBtnSave.isEnabled = true
                viewDialogSignature.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                viewDialogSignature.dialogSignatureBtnSave.isEnabled = false
                viewDialogSignature.dialogSignatureBtnClear.isEnabled = false
            }
        })

        dialogSignature.show()

    }

    companion object {

        /**
         * This handler must be assigned before first use. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance() = UploadDataFragment()
    }

}
