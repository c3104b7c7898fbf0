package com.eltevel.kusum_siteengineer.view.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogEmptyPanelBinding
import com.eltevel.kusum_siteengineer.databinding.DialogUploadSignatureBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SiteDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_siteengineer.model.scheme_list.SubmittedUnloadingData
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.orm.SugarRecord
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class UploadDataFragment : Fragment(), View.OnClickListener ,ISubmitWorkView, BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener, CompletedUnloadListAdapter.IOnClickListener{

    private var croppedFilePath: String? = null

    private var TAG : String = "SurveyListFragment"

    lateinit var strArrayPannel: Array<String>
    private var positionArrayPanel: Int = 0

    private var workData: MutableList<SubmittedSurveyData>?=null
    private var workDataUnload: MutableList<SubmittedUnloadingData>?=null

    private var siteId: String? = null

    companion object{
        lateinit var handlerRefresh: Handler

        fun newInstance(): UploadDataFragment {
            val fragment = UploadDataFragment()
            return fragment
        }
    }

    // Saves the drawn signature, or asks the user to sign when the pad is empty
    private fun onSignatureSave(
        bindingDialog: DialogUploadSignatureBinding, activity: UploadDataFragment, mContext: Context?, isUnLoad : Boolean, flagPhoto: Int, position: Int, bottomSheetDialog: BottomSheetDialog, view: View?
    ) {
        val imgSignBitmap = bindingDialog.dialogSignatureSignaturePad.signatureBitmap
        if (imgSignBitmap == null) {
            // The toast is posted to the UI thread so this works even when called off the main
            // thread.
            activity.activity!!.runOnUiThread {
                Utils.showToast(
                    mContext,
                    "Please Take Signature"
                )
            }
        }
        else{
            activity.saveFile(mContext, imgSignBitmap, isUnLoad, flagPhoto, position)
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Writes the signature as a JPEG at quality 40 and stores its path on the record. For unload
     * records, flagPhoto 4 sets the beneficiary signature and 5 sets the officer signature. For
     * survey records only 5 is handled. Any other flag still writes the file but leaves the record
     * unchanged.
     */
    private fun saveFile(mContext: Context?, imgSignBitmap: Bitmap?, isUnLoad: Boolean, flagPhoto: Int, position: Int) {
        croppedFilePath = ""
        val sdf = SimpleDateFormat("dd-MM-yyyy-hh-mm-ss")
        val currentDate = sdf.format(Date())
        // Each save gets a new file, so an older signature is never overwritten, e.g. <Images
        // dir>/sign_1234567890123.JPEG.
        croppedFilePath = getCacheDirectory(mContext).toString() + "/sign_" + "" + System.currentTimeMillis() + ".JPEG"

        val mFileTemp = File(croppedFilePath)

        try {
            val out = FileOutputStream(mFileTemp)
            try {
                imgSignBitmap!!.compress(Bitmap.CompressFormat.JPEG, 40, out)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            LTU.LE("croppedFilePath@", croppedFilePath!!)
            if(isUnLoad){
                if(flagPhoto == 4){
                    workDataUnload!![position].benefSign = croppedFilePath
                    workDataUnload!![position].save()
                }
                else if ( flagPhoto == 5 ){
                    workDataUnload!![position].officerSign = croppedFilePath
                    workDataUnload!![position].save()
                }
            }
            else{
                if ( flagPhoto == 5 ){
                    workData!![position].officerSign = croppedFilePath
                    workData!![position].save()
                }
            }
            out.flush()
            out.close()

            LTU.LE(TAG, ":@:finish::")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * getDir creates the private "Images" directory under the app's data directory if it is not
     * there yet, so callers can write into it straight away.
     */
    fun getCacheDirectory(applicationContext: Context?): File {
        val cw = ContextWrapper(applicationContext)
        val appCacheDir = cw.getDir("Images", Context.MODE_PRIVATE)
        val appCacheDirPath = File("" + appCacheDir)

        LTU.LE("DirectoryImagePath==", "$appCacheDir===appCacheDir=$appCacheDirPath")

        return appCacheDirPath
    }

    @SuppressLint("SetTextI18n")
    private fun showEmptyPannelNoDialog(mContext: Context?, isUnLoad: Boolean, position: Int, pannelErrorIds: String) {
        setSurveyListAdapter("")
        var surveyData1  = ""

        // Progress is stopped before the dialog appears so the spinner does not sit over it.
        Utils.stopProgress(mContext!!)

        val binding = DialogEmptyPanelBinding.inflate(layoutInflater)
        val bottomSheetDialog = BottomSheetDialog(mContext)
        bottomSheetDialog.setContentView(binding.root)
        // Not cancelable, so the dialog closes only through the Cancel or Save buttons, or after
        // Save.
        bottomSheetDialog.setCancelable(false)

        try {
            if(isUnLoad) {
                binding.dialogTitlePump.setText("" + workDataUnload!![position].benefName)
                binding.dialogErrorPump.setText("" + pannelErrorIds)

                // If surveyData is null, the exception is caught and surveyData1 stays "".
                // JSONObject("") then throws, so the dialog opens with no panel rows.
                surveyData1 = workDataUnload!![position].surveyData!!
            }
            else{
                binding.dialogTitlePump.setText("" + workData!![position].benefName)
                binding.dialogErrorPump.setText("" + pannelErrorIds)

                surveyData1 = workData!![position].surveyData!!
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }

        try {
            val jsonObjectJunction = JSONObject(surveyData1)

            try {
                val pannelIdsNew = "" + jsonObjectJunction.get("panel_id")
                // Splitting "A,,B" gives ["A", "", "B"]. Empty entries stay in the array so that
                // row indices, positionArrayPanel and the later join all line up with the stored
                // panel_id.
                strArrayPannel = pannelIdsNew.split(",".toRegex()).toTypedArray()
                val countPannel = strArrayPannel!!.size

                // Panels named in the error text are shown red and can be rescanned
                for (posAddPannel in 0 until countPannel) {
                    if (strArrayPannel!![posAddPannel].isNotEmpty()) {
                        try {
                            // The punctuation is stripped only for display. The array keeps the
                            // raw value, and that raw value is what gets matched and saved.
                            val nameSt = "" + strArrayPannel!![posAddPannel].replace(";", "").replace(
                                ",",
                                ""
                            ).replace(".", "").replace("'", "")

                            val view = LayoutInflater.from(mContext)
                                .inflate(R.layout.layout_content_panel, null)

                            val textViewPanelNo =
                                view.findViewById<View>(R.id.dialogAutoMultiFieldpanelId) as TextView
                            val imageViewScan = view.findViewById<ImageView>(R.id.imageViewScan)
                            val tipPanel = view.findViewById<TextView>(R.id.tipPanel)

                            textViewPanelNo.text=nameSt.trim()
                            binding.linearLayoutPannelAdd.addView(view)

                            // This is a substring test on the error text, so any id that appears
                            // inside pannelErrorIds is treated as failed.
                            if (pannelErrorIds.contains(strArrayPannel!![posAddPannel]) ) {
                                textViewPanelNo.setTextColor(resources.getColor(R.color.colorGraphRed))
                                imageViewScan.visibility = View.VISIBLE
                                tipPanel.visibility = View.VISIBLE

                                textViewPanelNo.setOnClickListener{
                                    // Records which array slot and which row started the scan,
                                    // because every red row launches the scanner with the same
                                    // request code, 105.
                                    positionArrayPanel = posAddPannel
                                    textViewClickedPannelId = textViewPanelNo
                                    startActivityForResult(Intent(mContext, ZxingBarcodeScannerActivity::class.java), 105)
                                    Utils.hideKeyboard(mContext)
                                }

                                imageViewScan.setOnClickListener{
                                    positionArrayPanel = posAddPannel
                                    textViewClickedPannelId = textViewPanelNo
                                    startActivityForResult(Intent(mContext, ZxingBarcodeScannerActivity::class.java), 105)
                                    Utils.hideKeyboard(mContext)
                                }
                            }
                            else{
                                textViewPanelNo.setTextColor(resources.getColor(R.color.colorGreen))
                                imageViewScan.visibility = View.GONE
                                tipPanel.visibility = View.GONE

                                textViewPanelNo.setOnClickListener(null)
                                imageViewScan.setOnClickListener(null)
                            }
                        }
                        catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
            catch (e : Exception){
                e.printStackTrace()
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        binding.dialogBtnCancelPump.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        binding.dialogBtnSavePump.setOnClickListener {
            if(isUnLoad) {
                val aa = workDataUnload!![position].surveyData
                val jsonObject = JSONObject("" + aa)
                // panel_id is rebuilt from the current array, so any slots replaced by a scan
                // since the dialog opened are saved. Joining on "," mirrors the split above.
                jsonObject.put("panel_id", "" + TextUtils.join(",", strArrayPannel!!))

                val jsonObjectString = jsonObject.toString()
                val siteID = workDataUnload!![position].siteId
                // Updates the site_info row directly by site_id. The same JSON is also set on the
                // in-memory record below, so both copies agree.
                SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "update site_info set SURVEY_DATA=? where site_id=?",
                    jsonObjectString, siteID.toString()
                )
                var countPannelA = strArrayPannel!!.size
                // Every non-empty panel id in the list is marked used and linked to this site,
                // including ids that were not in error.
                for (posAddPannelA in 0 until countPannelA) {
                    if (strArrayPannel!![posAddPannelA].isNotEmpty()) {
                        val pannelId = strArrayPannel!![posAddPannelA]
                        val siteIdA = workDataUnload!![position].siteId
                        SugarRecord.findWithQuery(
                            PannelDatum::class.java,
                            "update panel_ids set isused='1',siteid=? where panelid=?",
                            siteIdA.toString(), pannelId
                        )
                    }
                }
                Log.e("JSONPUTPANELL==", "" + jsonObject)
                workDataUnload!![position].surveyData = jsonObject.toString()
                // The upload flag is reset to "0" and saved before uploadDataToserver is called,
                // so the corrected record is included in the next send.
                workDataUnload!![position].upload = "0"
                workDataUnload!![position].save()
                uploadDataToserver()
                bottomSheetDialog.dismiss()
            }
            else{
                val aa = workData!![position].surveyData
                val jsonObject = JSONObject("" + aa)
                jsonObject.put("panel_id", "" + TextUtils.join(",", strArrayPannel!!))

                val jsonObjectString = jsonObject.toString()
                val siteID = workData!![position].siteId
                SugarRecord.findWithQuery(
                    SiteDatum::class.java,
                    "update site_info set SURVEY_DATA=? where site_id=?",
                    jsonObjectString, siteID.toString()
                )
                var countPannelA = strArrayPannel!!.size
                for (posAddPannelA in 0 until countPannelA) {
                    if (strArrayPannel!![posAddPannelA].isNotEmpty()) {
                        val pannelId = strArrayPannel!![posAddPannelA]
                        val siteIdA = workData!![position].siteId
                        SugarRecord.findWithQuery(
                            PannelDatum::class.java,
                            "update panel_ids set isused='1',siteid=? where panelid=?",
                            siteIdA.toString(), pannelId
                        )
                    }
                }
                Log.e("JSONPUTPANELL==", "" + jsonObject)
                workData!![position].surveyData = jsonObject.toString()
                workData!![position].upload = "0"
                workData!![position].save()
                uploadDataToserver()
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.show()
    }

}
