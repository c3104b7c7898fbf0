package com.eltevel.kusum_siteengineer.view.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyControllerBinding
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyPumpBinding
import com.eltevel.kusum_siteengineer.databinding.DialogUploadPicBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.view.activity.MainDashboard
import com.orm.SugarRecord
import org.json.JSONObject

/**
 * The fragment handles clicks from the survey, work and unload list adapters. It also opens
 * bottom-sheet dialogs for fixing a missing photo, controller id or pump id on a stored record.
 */
class UploadDataFragment : Fragment(),
    View.OnClickListener,
    ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener,
    CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {

    private var workData: MutableList<SubmittedSurveyData>? = null

    private var workDataUnload: MutableList<SubmittedUnloadingData>? = null

    private var imageView: ImageView? = null
    private var croppedFilePath: String? = null

    private val arrPhotoPaths = ArrayList<String>()

    /*
	 * Dialogue boxes i.e. @dialogUploadPic
	 */
    private fun showUploadPicDialog(mContext: Context?, isUnload: Boolean, flagPhoto: Int, position: Int) {
        // The error flag is set to "1" and message 5 is sent to MainDashboard.handlerRefresh
        // before the dialog is built.
        ACU.MySP.setSPString(mContext, ACU.UPLOAD_ERROR_MESSAGE, "1")
        MainDashboard.handlerRefresh.sendEmptyMessage(5)
        // Both are reset each time the dialog opens, so Save needs a photo taken in this dialog
        // and never reuses a path from an earlier one.
        croppedFilePath = ""
        arrPhotoPaths.clear()
        Utils.stopProgress(mContext!!)
        val binding = DialogUploadPicBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(binding.getRoot())
        bottomSheetDialog.setCancelable(true)

        // position indexes workDataUnload when isUnload is true and workData otherwise. That list
        // must be non-null and position in range, or the `!!` and index access throw.
        if (isUnload) {
            binding.dialogTitle.setText("" + workDataUnload!![position].benefName)
            binding.dialogPhoto.setText("Photo " + flagPhoto + " is missing")
        } else {
            binding.dialogTitle.setText("" + workData!![position].benefName)
            binding.dialogPhoto.setText("Photo " + flagPhoto + " is missing")
        }

        binding.fragmentPhoto.setOnClickListener {
            imageView = binding.fragmentPhoto
            callImagePicker()
        }

        binding.dialogPhotoBtnSave.setOnClickListener {
            // A null or empty croppedFilePath keeps the dialog open and shows a toast.
            if (croppedFilePath != null && !croppedFilePath!!.isEmpty()) {
                if (isUnload) {
                    // Unloading records take only photos 1 and 2. Any other flagPhoto dismisses
                    // the dialog without saving.
                    when (flagPhoto) {
                        1 -> {
                            workDataUnload!![position].photo1 = croppedFilePath
                            workDataUnload!![position].save()
                        }
                        2 -> {
                            workDataUnload!![position].photo2 = croppedFilePath
                            workDataUnload!![position].save()
                        }
                    }
                    bottomSheetDialog.dismiss()
                } else {
                    // Survey records take photos 1 to 3. Any other flagPhoto dismisses the dialog
                    // without saving.
                    when (flagPhoto) {
                        1 -> {
                            workData!![position].photo1 = croppedFilePath
                            workData!![position].save()
                        }
                        2 -> {
                            workData!![position].photo2 = croppedFilePath
                            workData!![position].save()
                        }
                        3 -> {
                            workData!![position].photo3 = croppedFilePath
                            workData!![position].save()
                        }
                    }
                    bottomSheetDialog.dismiss()
                }
            } else {
                // Toasts are posted through runOnUiThread. This throws if the fragment has no
                // activity at that moment.
                activity!!.runOnUiThread { Utils.showToast(mContext, "Please Take Photo") }
            }
        }
        bottomSheetDialog.show()
    }

    /****************************************************************************************
	 * Method for showing empty ControllerId dialog box
	 *****************************************************************************************/
    private fun showEmptyControllerIdDialog(
        mContext: Context?,
        isUnload: Boolean,
        position: Int,
        errorText: String?
    ) {
        setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)

        viewControllerDialog = DialogEmptyControllerBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(viewControllerDialog.getRoot())
        // The dialog cannot be dismissed by tapping outside it. Only Cancel or a successful save
        // closes it.
        bottomSheetDialog.setCancelable(false)

        if (isUnload) {
            viewControllerDialog.dialogTitleController.setText("" + workDataUnload!![position].benefName)
            viewControllerDialog.dialogErrorController.setText("" + errorText)
        } else {
            viewControllerDialog.dialogTitleController.setText("" + workData!![position].benefName)
            viewControllerDialog.dialogErrorController.setText("" + errorText)
        }

        viewControllerDialog.dialogAutoMultiFieldControllerId.setOnClickListener {
            // The field is cleared before the scanner starts, so an old value never stays behind
            // if no result comes back.
            viewControllerDialog.dialogAutoMultiFieldControllerId.setText("")
            val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)
            // Request code 103 marks a controller-id scan and 102 a pump-id scan, so results can
            // be told apart by code.
            startActivityForResult(intent, 103)
            Utils.hideKeyboard(mContext)
        }

        viewControllerDialog.dialogBtnCancelController.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        viewControllerDialog.dialogBtnSaveController.setOnClickListener {
            if (viewControllerDialog.dialogAutoMultiFieldControllerId.getText().length > 0) {
                // Saving needs three checks in order: the field is not empty, the id exists in
                // controller_ids, and it is not already marked isused='1'. Each failure shows its
                // own toast and leaves the dialog open.
                if (SugarRecord.findWithQuery(
                        ControllerIDDatum::class.java,
                        "select * from controller_ids where controllerid=?",
                        viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                    ).size > 0
                ) {
                    if (SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            "select * from controller_ids where isused='1' and controllerid=?",
                            viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                        ).size == 0
                    ) {
                        if (isUnload) {
                            val obj = JSONObject("" + workDataUnload!![position].surveyData)
                            val siteId = workDataUnload!![position].siteId
                            // The update runs through findWithQuery and its result is ignored. It
                            // marks the controller as used and ties it to this record's siteId
                            // before the survey JSON is rewritten, so the same id fails the isused
                            // check in later dialogs.
                            SugarRecord.findWithQuery(
                                ControllerIDDatum::class.java,
                                "update controller_ids set isused='1',siteid=? where controllerid=?",
                                "" + siteId,
                                viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                            )
                            // The scanned or typed id is stored under the "controller_id" key of
                            // the record's surveyData JSON. Any value already under that key is
                            // replaced.
                            obj.put("controller_id", "" + viewControllerDialog.dialogAutoMultiFieldControllerId.getText())
                            workDataUnload!![position].surveyData = obj.toString()
                            // Setting upload back to "0" and saving happens before
                            // uploadDataToserver is called, so the changed surveyData and upload
                            // flag are stored before that call.
                            workDataUnload!![position].upload = "0"
                            workDataUnload!![position].save()
                            uploadDataToserver()
                            bottomSheetDialog.dismiss()
                        } else {
                            val obj = JSONObject("" + workData!![position].surveyData)
                            val siteId = workData!![position].siteId
                            SugarRecord.findWithQuery(
                                ControllerIDDatum::class.java,
                                "update controller_ids set isused='1',siteid=? where controllerid=?",
                                "" + siteId,
                                viewControllerDialog.dialogAutoMultiFieldControllerId.getText().toString()
                            )
                            obj.put("controller_id", "" + viewControllerDialog.dialogAutoMultiFieldControllerId.getText())
                            workData!![position].surveyData = obj.toString()
                            workData!![position].upload = "0"
                            workData!![position].save()
                            uploadDataToserver()
                            bottomSheetDialog.dismiss()
                        }
                    } else {
                        activity!!.runOnUiThread {
                            Utils.showToast(
                                mContext,
                                "Controller Id is already used."
                            )
                        }
                    }
                } else {
                    activity!!.runOnUiThread {
                        Utils.showToast(
                            mContext,
                            "Controller Id not found."
                        )
                    }
                }
            } else {
                activity!!.runOnUiThread {
                    Utils.showToast(
                        mContext,
                        "Please Enter Controller Id"
                    )
                }
            }
        }
        bottomSheetDialog.show()
    }

    /****************************************************************************************
	 * Method for showing empty pumpId dialog box
	 *****************************************************************************************/
    private fun showEmptyPumpIdDialog(mContext: Context?, isUnload: Boolean, position: Int, errorText: String?) {
        setSurveyListAdapter("")
        Utils.stopProgress(mContext!!)

        viewPumpDialog = DialogEmptyPumpBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(viewPumpDialog.getRoot())
        bottomSheetDialog.setCancelable(false)

        if (isUnload) {
            viewPumpDialog.dialogTitlePump.setText("" + workDataUnload!![position].benefName)
            viewPumpDialog.dialogErrorPump.setText("" + errorText)
        } else {
            viewPumpDialog.dialogTitlePump.setText("" + workData!![position].benefName)
            viewPumpDialog.dialogErrorPump.setText("" + errorText)
        }

        viewPumpDialog.dialogAutoMultiFieldPumpId.setOnClickListener {
            // If camera permission is denied, only a toast is shown and the scanner is not
            // started.
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_DENIED
            ) {
                val perm = resources.getString(R.string.str_camera_permiss)
                Utils.showToast(mContext, perm)
            } else {
                viewPumpDialog.dialogAutoMultiFieldPumpId.setText("")
                val intent = Intent(mContext, ZxingBarcodeScannerActivity::class.java)
                startActivityForResult(intent, 102)
                Utils.hideKeyboard(mContext)
            }
        }

        viewPumpDialog.dialogBtnCancelPump.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        viewPumpDialog.dialogBtnSavePump.setOnClickListener {
            // Saving is handed to showEmptyPumpIdDialogLambda50, together with the dialog so it
            // can dismiss it and the clicked view.
            showEmptyPumpIdDialogLambda50(
                this@UploadDataFragment,
                isUnload,
                position,
                bottomSheetDialog,
                mContext,
                it
            )
        }

        bottomSheetDialog.show()
    }

    private var siteId: String? = null

    companion object {
        /**
         * This is lateinit, so reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

        fun newInstance(): UploadDataFragment {
            return UploadDataFragment()
        }
    }
}
