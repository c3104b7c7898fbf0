package com.eltevel.kusum_siteengineer.view.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.BenfSurveyListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedUnloadListAdapter
import com.eltevel.kusum_siteengineer.adapter.CompletedWorkListAdapter
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.orm.SugarRecord
import java.io.File
import java.util.ArrayList
import kotlin.text.Regex

// Activity-result handling for the upload screen: routes camera, gallery, crop and
// barcode-scan results and validates the scanned IDs.
// Members used here but declared elsewhere in the class:
//   fun getTextViewClickedPannelId(): TextView
//   fun getStrArrayPannel(): Array<String>
//   fun getViewControllerDialog(): DialogEmptyControllerBinding
//   fun getViewPumpDialog(): DialogEmptyPumpBinding
//   fun getViewImeiDialog(): DialogEmptyImeiBinding
//   fun isValidPanel(input: String): Boolean
//   fun getImageUri(context: Context, inImage: Bitmap): Uri
class UploadDataFragment : Fragment(), View.OnClickListener, ISubmitWorkView,
    BenfSurveyListAdapter.IOnClickListener, CompletedWorkListAdapter.IOnClickListener,
    CompletedUnloadListAdapter.IOnClickListener {

    private var mContext: Context? = null
    /**
     * One entry per panel slot, holding the scanned panel ID at the index given by
     * positionArrayPanel.
     */
    lateinit var strArrayPannel: Array<String>
    private var TAG = "SurveyListFragment"
    private var uriProfile: Uri? = null
    private var positionArrayPanel = 0
    private var croppedFilePath: String? = null
    /**
     * Collects cropped photo paths across several crop results. A non-image multi-pick replaces
     * its contents wholesale.
     */
    private val arrPhotoPaths = ArrayList<String>()

    private var outputFileUri: Uri? = null
    /**
     * Must stay distinct from the other request codes (0, 1, 4, 102–105, 233), or its results
     * would take another branch.
     */
    private var TAKE_PHOTO_CODE = 100
    private var imageView: ImageView? = null

    /**
     * True for any character outside ASCII letters and digits, including spaces, underscores and
     * non-ASCII letters. An empty string gives false.
     */
    fun hasSpecialCharacters(input: String): Boolean {
        val pattern = Regex("[^a-zA-Z0-9]")
        return pattern.containsMatchIn(input)
    }

    /**
     * Dispatches by request code: 233 multi-photo pick, 0 and TAKE_PHOTO_CODE camera, 1 gallery, 4
     * crop, 102 pump ID, 103 controller ID, 104 IMEI, 105 panel ID. Each capture path ends by
     * sending its image to ImageCropActivity with code 4, so cropped output is collected in one
     * place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "onactivty:" + requestCode + "," + resultCode)
        if (requestCode == 233) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val sarrPhotoPaths = data!!.getStringArrayListExtra("SELECTED_PHOTOS")
                    val len = sarrPhotoPaths!!.size
                    var strSavedPath = ""
                    // Only the last selected path survives this loop. With three picks,
                    // strSavedPath ends as the third, and only that one can go to cropping.
                    for (i in 0 until len) {
                        val paths = data.getStringArrayListExtra("SELECTED_PHOTOS")
                        Log.e("paths", paths!![i])
                        strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")!![i].toString()
                    }
                    LTU.LE(TAG, "sarrPhotoPaths: " + arrPhotoPaths)
                    LTU.LE(TAG, "@strSavedPath:" + strSavedPath)
                    // The extension test is a case-sensitive substring match on the last path
                    // only. ".Png" or ".Jpeg" fail it, and any path containing ".jpg" anywhere
                    // passes. An empty selection leaves strSavedPath "" and lands in this branch,
                    // which empties arrPhotoPaths.
                    if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(
                            ".jpeg"
                        )
                        && !strSavedPath.contains(".JPG") && !strSavedPath.contains(".JPEG")
                    ) {
                        LTU.LE(TAG, "@strSavedPath:else")
                        // Here the whole selection replaces the collected paths uncropped, rather
                        // than being appended.
                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(
                            data.getStringArrayListExtra(
                                "SELECTED_PHOTOS"
                            )!!
                        )
                    } else {
                        LTU.LE(TAG, "@strSavedPath:in")
                        val intent = Intent(mContext, ImageCropActivity::class.java)
                        intent.data = Uri.fromFile(File(strSavedPath))
                        startActivityForResult(intent, 4)
                    }
                }

                Activity.RESULT_CANCELED -> {
                    LTU.LE(TAG, "cancel cature")
                }

                else -> {}
            }
        } else if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera's small preview bitmap arrives under the "data" extra. It is turned
                // into a Uri because the crop screen takes a Uri, not a Bitmap.
                val photo = data!!.extras!!["data"] as Bitmap?
                uriProfile = getImageUri(mContext!!, photo!!)
                val intent1 = Intent(mContext, ImageCropActivity::class.java)
                intent1.data = uriProfile
                startActivityForResult(intent1, 4)
            }
        }
        else if (requestCode == TAKE_PHOTO_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // With no result Intent, the photo is read from outputFileUri, the file the camera
                // was asked to write to.
                if (data != null) {
                    val photo = data.extras!!["data"] as Bitmap?
                    val uri = getImageUri(mContext!!, photo!!)!!
                    val intent = Intent(mContext, ImageCropActivity::class.java)
                    intent.data = uri
                    startActivityForResult(intent, 4)
                } else {
                    val intent = Intent(mContext, ImageCropActivity::class.java)
                    intent.data = outputFileUri
                    startActivityForResult(intent, 4)
                 }
            }
        }
        else if (requestCode == 1) {
            // resultCode is not checked here, so a cancelled pick with no Intent throws on data!!.
            uriProfile = data!!.data
            val intent = Intent(mContext, ImageCropActivity::class.java)
            intent.data = uriProfile
            startActivityForResult(intent, 4)
        } else if (requestCode == 4) {
            // The crop screen hands its output back through shared preferences under
            // ACU.CROP_IMAGE_PATH, not through the result Intent. "" is the default when nothing
            // was stored.
            croppedFilePath = ACU.MySP.getSPString(
                mContext!!, ACU.CROP_IMAGE_PATH,
                ""
            )
            // Only a non-empty path is recorded. The decode below still runs, and decodeFile
            // returns null for an empty or unreadable path.
            if (croppedFilePath != "") {
                arrPhotoPaths.add(croppedFilePath!!)
            }
            Log.d("croppedFilePath@@@", "$croppedFilePath")
            val myBitmap = BitmapFactory.decodeFile(croppedFilePath)
            Utils.loadImage(mContext!!, myBitmap, imageView)
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                // The scanner returns its text under the "status" extra. Missing extras leave
                // barcode null, and the !! below then throws.
                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }
                // Pump ID checks run in this order: empty (toast only, no rescan), bad format,
                // already used (isused='1'), not known as unused (isused='0'). Each rejection
                // after the first clears the field and reopens the scanner.
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_pump_id))
                } else if (isValidPanel(barcode)) {
                    // The field is filled before the database checks, and each rejection below
                    // clears it again. An accepted ID keeps this value.
                    viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText(barcode.toString())
                    // The scanned value is bound to "?" rather than concatenated into the SQL.
                    val select_query =
                        "select * from pump_ids  where  isused='1' and pumpid=?"
                    val pumpIdDatumListRegistered =
                        SugarRecord.findWithQuery(PumpIdDatum::class.java, select_query, barcode)

                    if (pumpIdDatumListRegistered.size >= 1) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_valid_pump_id)
                        )
                        viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                        // Reusing code 102 routes the next scan back into this branch. The cycle
                        // repeats until a valid ID is scanned or the scanner returns without
                        // RESULT_OK.
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 102
                        )
                        // Hides the keyboard raised by the ID field so it does not remain while
                        // the scanner reopens.
                        Utils.hideKeyboard(mContext!!)
                    } else {
                        val select_query1 =
                            "select * from pump_ids  where  isused='0' and pumpid=?"
                        val pumpIdDatumList =
                            SugarRecord.findWithQuery(PumpIdDatum::class.java, select_query1, barcode)

                        if (pumpIdDatumList.size == 0) {
                            LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                            viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 102
                            )
                            Utils.hideKeyboard(mContext!!)
                        }
                    }
                } else {
                    viewPumpDialog!!.dialogAutoMultiFieldPumpId.setText("")
                    LTU.TIS(mContext, TAG, resources.getString(R.string.scan_valid_pump))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 102
                    )
                    Utils.hideKeyboard(mContext!!)
                }


            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }

                // Controller ID follows the pump rules with code 103: empty, bad format, already
                // used, not known as unused.
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_controller_id))
                } else if (!isValidPanel(barcode)) {
                    LTU.TIS(mContext, TAG, resources.getString(R.string.scan_valid_controller))
                    viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 103
                    )
                    Utils.hideKeyboard(mContext!!)
                } else {
                    viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText(barcode.toString())
                    val select_query =
                        "select * from controller_ids  where  isused='1' and controllerid=?"

                    val controllerIDsListRegi =
                        SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            select_query, barcode
                        )


                    if (controllerIDsListRegi.size >= 1) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_valid_controller_id)
                        )
                        viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 103
                        )
                        Utils.hideKeyboard(mContext!!)
                        // Returning here skips the unused-ID lookup, so a used ID never also gets
                        // the "not found" message.
                        return
                    }

                    val select_query1 =
                        "select * from controller_ids  where  isused='0' and controllerid=?"
                    val controllerIDsList =
                        SugarRecord.findWithQuery(
                            ControllerIDDatum::class.java,
                            select_query1, barcode
                        )

                    if (controllerIDsList.size == 0) {
                        LTU.TIS(
                            mContext, TAG,
                            resources.getString(R.string.str_err_msg_id)
                        )
                        viewControllerDialog!!.dialogAutoMultiFieldControllerId.setText("")
                        startActivityForResult(
                            Intent(
                                mContext,
                                ZxingBarcodeScannerActivity::class.java
                            ), 103
                        )
                        Utils.hideKeyboard(mContext!!)
                        return
                    }
                }


            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }

                // An IMEI only needs to be one or more ASCII-free digits of any length; no format
                // check or database lookup applies. An empty scan fails the regex and reopens the
                // scanner.
                if (barcode!!.matches("\\d+".toRegex())) { // digits only
                    viewImeiDialog!!.dialogAutoMultiFieldIMEINo.setText(barcode.toString())
                } else {
                    viewImeiDialog!!.dialogAutoMultiFieldIMEINo.setText("")
                    Utils.showToast(mContext!!, getString(R.string.scan_valid_imei))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 104
                    )
                    Utils.hideKeyboard(mContext!!)
                }


            }
        } else if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                val barcode: String?
                val extras: Bundle? = data!!.extras

                barcode = if (extras != null) {
                    extras.getString("status")
                } else {
                    null
                }
                if (barcode!!.isEmpty()) {
                    LTU.TIS(mContext, TAG, getString(R.string.str_err_empty_panel_id))
                } else if (!isValidPanel(barcode.toString())) {
                    LTU.TIS(mContext, TAG, getString(R.string.scan_valid_panel))
                    startActivityForResult(
                        Intent(
                            mContext,
                            ZxingBarcodeScannerActivity::class.java
                        ), 105
                    )
                    Utils.hideKeyboard(mContext!!)
                } else {
                    // Only panel IDs stored with isused='0' count as available.
                    val panelNumberListCount = SugarRecord.findWithQuery(
                        PannelDatum::class.java,
                        "SELECT * FROM  panel_ids where isused='0' and PANELID=?",
                        barcode
                    )!!.size
                    if (panelNumberListCount > 0) {
                        textViewClickedPannelId!!.text = barcode.toString()
                        textViewClickedPannelId!!.setTextColor(resources.getColor(R.color.colorGreen))
                        // Each scanned panel must be unique in strArrayPannel. A repeat is
                        // rejected even when the ID is available.
                        if (strArrayPannel!!.contains(barcode.toString())) {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_exist
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            // Stores the ID in the slot the user tapped. positionArrayPanel must
                            // be a valid index of strArrayPannel.
                            strArrayPannel!![positionArrayPanel] = "$barcode"
                        }
                    } else {
                        // For an ID not found as unused, the duplicate message takes precedence
                        // over the not-registered message.
                        if (strArrayPannel!!.contains(barcode)) {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_exist
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            Utils.showToast(
                                mContext!!, getString(
                                    R.string.scan_panel_no_regi
                                )
                            )
                            startActivityForResult(
                                Intent(
                                    mContext,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        }
                    }
                }


            }
        }
    }


}
