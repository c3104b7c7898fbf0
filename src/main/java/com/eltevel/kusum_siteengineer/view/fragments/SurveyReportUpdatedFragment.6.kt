package com.eltevel.kusum_siteengineer.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.ControllerIDDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.PumpIdDatum
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import com.eltevel.kusum_siteengineer.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_siteengineer.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_siteengineer.view.activity.CustomCropImageActivity
import com.orm.SugarRecord
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Objects

/**
 * This fragment gathers site photos, stamping each with location, time and app version. It also
 * checks scanned controller, pump, IMEI and panel IDs against the local Sugar tables before
 * accepting them.
 */
class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView, View.OnClickListener {

    private var count = 0
    private var mContext: Context? = null
    private var TAG = "SurveyReportFragment"

    /*Camera Variables*/
    private var TAKE_PHOTO_CODE = 100
    private var REQUEST_IMAGE_CAPTURE = 300
    private var dir: String? = ""
    private var outputFileUri: Uri? = null
    private var uriProfile: Uri? = null

    private var croppedFilePath: String? = null
    private val arrPhotoPaths: ArrayList<String> = ArrayList()

    private var controllerId = ""
    private var pumpId = ""
    /**
     * This holds the panel IDs accepted so far. Each one is added only after a duplicate check and
     * an unused-row lookup.
     */
    private var arrayPanelDatumChipset: MutableList<PannelDatum>? = ArrayList()
    private var arrayPanelStrListChipset: MutableList<String>? = ArrayList()

    //region onActivityResult
    // Handles the results returned to the fragment from other activities: captured or cropped photos,
    // scanned codes, and the resulting updates to the form fields and chipset list.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LTU.LE(TAG, "code:$requestCode,$resultCode")
        try {
            if (requestCode === CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                val result = CropImage.getActivityResult(data)

                if (resultCode === Activity.RESULT_OK) {
                    var myBitmap = BitmapFactory.decodeFile(result.uri.path)

                    if (myBitmap != null) {
                        // This forces a 1200x1200 output whatever the crop shape, so the aspect
                        // ratio changes. For example, a 1600x900 crop becomes 1200x1200. Filtering
                        // is off (false).
                        myBitmap = Bitmap.createScaledBitmap(myBitmap, 1200, 1200, false)
                    }


                    val currentDate = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")

                    var strLatitude = "0.0000"
                    var strLongitude = "0.0000"
                    try {
                        strLatitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        strLongitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    } catch (e: Exception) {
                        strLatitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LAT, "0.0000")
                        strLongitude = ACU.MySP.getSPString(context!!, ACU.IMAGE_LONG, "0.0000")
                    }


                    try {
                        val lat: Double = checkNULL(strLatitude)!!.toDouble()
                        // A non-positive value on either axis falls back to the last current
                        // location, so a missing stamp ("0.0000") is replaced. Negative
                        // coordinates from the southern or western hemispheres are replaced as
                        // well.
                        if (lat <= 0.0 || checkNULL(strLongitude)!!.toDouble() <= 0.0) {
                            try {
                                strLatitude = ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                strLongitude = ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            } catch (e: Exception) {
                                strLatitude = ACU.MySP.getSPString(context!!, ACU.CURR_LAT, "0.0000")
                                strLongitude = ACU.MySP.getSPString(context!!, ACU.CURR_LONG, "0.0000")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    val pInfo = context!!.packageManager
                        .getPackageInfo(context!!.packageName, 0)
                    val versionCode = pInfo.versionCode

                    var mybmp: Bitmap? = null
                    try {
                        // The stamp text has the form "dd-MM-yyyy HH.mm.ss (versionCode)". If
                        // decoding failed, myBitmap!! throws here, mybmp stays null, and the
                        // compress below fails too, leaving a zero-byte file that is still
                        // recorded and shown.
                        mybmp = Utils.addTextOnBitmap(strLatitude, strLongitude, currentDate + " (" + versionCode + ')', myBitmap!!)
                        LTU.LE(TAG, ":@:callback::")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The current time in milliseconds keeps each stamped file name unique within
                    // the cache directory.
                    croppedFilePath = getCacheDirectory(context).toString() + "/photo_" + System.currentTimeMillis() + ".jpeg"
                    val createfile = File(croppedFilePath)
                    try {
                        val out = FileOutputStream(createfile)
                        try {
                            mybmp!!.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        LTU.LE("croppedFilePath@", croppedFilePath!!)
                        // The path is stored in shared preferences so that the request-code-4
                        // branch can read it back after a crop activity returns.
                        ACU.MySP.setSPString(context, ACU.CROP_IMAGE_PATH, croppedFilePath)


                        out.flush()
                        out.close()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                    Log.d("croppedFilePath@@@", croppedFilePath!!)


                    setImage(createfile, null)
                } else {
                    if (resultCode === CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        result.error
                    }
                }
            } else if (requestCode === REQUEST_IMAGE_CAPTURE) {

                if (resultCode === RESULT_OK && data != null) {
                    @SuppressLint("SdCardPath") var extras = data!!.extras
                    val imageBitmap = extras!!["data"] as Bitmap

                    // count++ gives each capture in this fragment instance a distinct name, e.g.
                    // dir + "0.JPEG", then dir + "1.JPEG". A new instance starts again from 0, so
                    // names can repeat across instances.
                    val file = File(dir!! + count++ + ".JPEG")

                    // getUriForFile throws IllegalArgumentException if this authority is not a
                    // declared provider or if the file lies outside the provider's configured
                    // paths.
                    val uriForFile = FileProvider.getUriForFile(
                        Objects.requireNonNull(mContext!!),
                        "com.eltevel.kusum_siteengineer.provider",
                        file
                    )

                    try {
                        var bos: OutputStream? = mContext!!.contentResolver.openOutputStream(
                            uriForFile!!
                        )
                        try {
                            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        bos!!.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // The saved thumbnail is sent on to the cropper, and its result comes back
                    // through the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch above.
                    startActivityForResult(
                        CropImage.activity(uriForFile).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }

            } else if (requestCode === 0) {
                if (resultCode === RESULT_OK) {
                    val photo = data!!.extras!!["data"] as Bitmap?
                    val imageUri = getImageUri(mContext!!, photo!!)!!
                    uriProfile = imageUri
                    startActivityForResult(
                        CropImage.activity(imageUri).getIntent(context!!),
                        CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE
                    )
                }
            } else if (requestCode === TAKE_PHOTO_CODE) {
                if (resultCode === RESULT_OK) {
                    // When the camera returns no data, the crop source is outputFileUri, so that
                    // field must already hold the capture target. If it is null, the crop activity
                    // receives no source.
                    if (data != null) {
                        val photo = data.extras!!["data"] as Bitmap?
                        val imageUri = getImageUri(mContext!!, photo!!)!!


                        val cropImageOptions = CropImageOptions()
                        cropImageOptions.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        cropImageOptions.activityTitle = "Crop Activity"
                        cropImageOptions.guidelines

                        val takePictureIntent = Intent(activity!!, CustomCropImageActivity::class.java)
                        val takePictureBundle = Bundle()
                        // The source, the options and the outer bundle use the key names that
                        // CustomCropImageActivity reads.
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_SOURCE",
                            imageUri
                        )
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_OPTIONS",
                            cropImageOptions
                        )
                        takePictureIntent.putExtra(
                            "CROP_IMAGE_EXTRA_BUNDLE",
                            takePictureBundle
                        )
                        startActivityForResult(takePictureIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                    } else {

                        val cropImageOptions = CropImageOptions()

                        cropImageOptions.activityMenuIconColor =
                            mContext!!.resources.getColor(R.color.colorWhite)
                        cropImageOptions.activityTitle = "Crop Activity"

                        val takePictureIntent = Intent(activity!!, CustomCropImageActivity::class.java)
                        val takePictureBundle = Bundle()
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_SOURCE",
                            outputFileUri
                        )
                        takePictureBundle.putParcelable(
                            "CROP_IMAGE_EXTRA_OPTIONS",
                            cropImageOptions
                        )
                        takePictureIntent.putExtra(
                            "CROP_IMAGE_EXTRA_BUNDLE",
                            takePictureBundle
                        )
                        startActivityForResult(takePictureIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
                    }
                }
            } else if (requestCode == 233) {
                if (resultCode === RESULT_OK) {
                    var strSavedPath = ""

                    // The loop keeps only the last selected path, and that single path decides
                    // which branch below runs.
                    val size: Int =
                        data!!.getStringArrayListExtra("SELECTED_PHOTOS")!!.size
                    for (i in 0 until size) {
                        strSavedPath =
                            data.getStringArrayListExtra("SELECTED_PHOTOS")?.get(i)
                                .toString()
                    }
                    LTU.LE(TAG, "sarrPhotoPaths: $arrPhotoPaths")
                    LTU.LE(TAG, "@strSavedPath:$strSavedPath")

                    // Only the last selected path is tested, and the extension match is
                    // case-sensitive, so ".Png" counts as non-image. With an empty selection
                    // strSavedPath stays "" and the list is cleared.
                    if (!strSavedPath.contains(".png") && !strSavedPath.contains(".jpg") && !strSavedPath.contains(
                            ".jpeg"
                        ) && !strSavedPath.contains(".JPG") && !strSavedPath.contains(
                            ".JPEG"
                        )
                    ) {
                        LTU.LE(TAG, "@strSavedPath:else")

                        // A non-image selection replaces every stored photo path with the full
                        // returned list.
                        arrPhotoPaths.clear()
                        arrPhotoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS")!!)
                    } else {
                        LTU.LE(TAG, "@strSavedPath:in")

                        // The crop result returns under request code 4, where the path is taken
                        // from CROP_IMAGE_PATH rather than from the result intent.
                        val intent = Intent(mContext, ImageCropActivity::class.java)
                        intent.setData(Uri.fromFile(File(strSavedPath)))
                        startActivityForResult(intent, 4)
                    }
                } else if (resultCode === RESULT_CANCELED) {
                    LTU.LE(TAG, "cancel cature")
                }
            } else if (requestCode === 4) {
                // resultCode is not checked here; whatever path was last stored under
                // CROP_IMAGE_PATH is appended, and an empty string is skipped.
                croppedFilePath = ACU.MySP.getSPString(mContext!!, ACU.CROP_IMAGE_PATH, "")
                if (croppedFilePath != "") arrPhotoPaths.add(croppedFilePath!!)
                Log.d("croppedFilePath@@@", croppedFilePath!!)
            }
            //SCAN CONTROLLER CODE
            else if (requestCode == 103) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    // controllerId is cleared before validating, so each early return below leaves
                    // it empty rather than holding an earlier scan.
                    controllerId = ""
                    val strScanResponse = extras?.getString("status")
                    // If the "status" extra is absent, strScanResponse!! throws, and the outer
                    // catch swallows it without any message.
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_controller_id))
                        return
                    } else {
                        if (!isValidPanel(strScanResponse)) {
                            binding.autoMultiFieldControllerId.setText("")
                            Utils.showToast(mContext!!, getString(R.string.scan_valid_controller))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 103
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            binding.autoMultiFieldControllerId.setText(strScanResponse)

                            // The first query rejects a controller ID that is already marked used.
                            // The second rejects one that has no unused row at all, so a scan
                            // passes only if a row with isused='0' exists.
                            val controllerIDDatumList =
                                SugarRecord.findWithQuery(
                                    ControllerIDDatum::class.java,
                                    "select * from controller_ids  where  isused='1' and controllerid=?",
                                    strScanResponse
                                )

                            if (controllerIDDatumList.size >= 1) {
                                LTU.TIS(
                                    mContext,
                                    TAG,
                                    resources.getString(R.string.str_err_msg_valid_controller_id)
                                )
                                binding.autoMultiFieldControllerId.setText("")
                                startActivityForResult(
                                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                    103
                                )
                                Utils.hideKeyboard(mContext!!)
                                return
                            } else {
                                val controllerIDDatumList =
                                    SugarRecord.findWithQuery(
                                        ControllerIDDatum::class.java,
                                        "select * from controller_ids  where  isused='0' and controllerid=?",
                                        strScanResponse
                                    )

                                if (controllerIDDatumList.size == 0) {
                                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                                    binding.autoMultiFieldControllerId.setText("")
                                    startActivityForResult(
                                        Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                        103
                                    )
                                    Utils.hideKeyboard(mContext!!)
                                    return
                                }
                            }

                        }
                    }
                    // Spaces and commas are removed, e.g. "AB 12,34" becomes "AB1234".
                    controllerId =
                        (strScanResponse.toString() + "").replace(" ", "").replace(",", "")
                }
            }

            //SCAN PUMP CODE
            else if (requestCode == 102) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_pump_id))
                    } else {
                        if (!isValidPanel(strScanResponse)) {
                            binding.autoMultiFieldPumpId.setText("")
                            Utils.showToast(mContext!!, getString(R.string.scan_valid_pump))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 102
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            binding.autoMultiFieldPumpId.setText(strScanResponse)

                            // This uses the same two-step check as the controller ID: a used pump
                            // ID is rejected, and so is one missing from the unused rows.
                            val pumpIdDatumList =
                                SugarRecord.findWithQuery(
                                    PumpIdDatum::class.java,
                                    "select * from pump_ids  where  isused='1' and pumpid=?",
                                    strScanResponse
                                )

                            if (pumpIdDatumList.size >= 1) {
                                LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_valid_pump_id))
                                binding.autoMultiFieldPumpId.setText("")
                                startActivityForResult(
                                    Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                    102
                                )
                                Utils.hideKeyboard(mContext!!)
                                return
                            } else {
                                val pumpIdDatumList =
                                    SugarRecord.findWithQuery(
                                        PumpIdDatum::class.java,
                                        "select * from pump_ids  where  isused='0' and pumpid=?",
                                        strScanResponse
                                    )

                                if (pumpIdDatumList.size == 0) {
                                    LTU.TIS(mContext, TAG, resources.getString(R.string.str_err_msg_id))
                                    binding.autoMultiFieldPumpId.setText("")
                                    startActivityForResult(
                                        Intent(mContext!!, ZxingBarcodeScannerActivity::class.java),
                                        102
                                    )
                                    Utils.hideKeyboard(mContext!!)
                                    return
                                }
                            }

                        }
                    }
                    // pumpId is not reset before validation, so a scan that returns early keeps
                    // the previously stored value.
                    pumpId = (strScanResponse.toString() + "").replace(" ", "").replace(",", "")
                }
            } //SCAN IMEI Number
            else if (requestCode == 104) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    val regexStr = "\\d+"
                    // "\d+" needs at least one digit and only digits. Length is not checked, so
                    // any all-digit scan is accepted as an IMEI.
                    if (strScanResponse!!.matches(regexStr.toRegex())) {
                        binding.autoMultiFielImeiNumber.setText(strScanResponse)

                    } else {
                        binding.autoMultiFielImeiNumber.setText("")
                        Utils.showToast(mContext!!, getString(R.string.scan_valid_imei))
                        startActivityForResult(
                            Intent(
                                mContext!!,
                                ZxingBarcodeScannerActivity::class.java
                            ), 104
                        )
                        Utils.hideKeyboard(mContext!!)
                    }
                }
            }
            // SCAN PANEL ID
            else if (requestCode == 105) {
                if (resultCode == RESULT_OK) {
                    val extras = data!!.extras
                    val strScanResponse = extras?.getString("status")
                    if (strScanResponse!!.length == 0) {
                        Utils.showToast(mContext!!, getString(R.string.str_err_empty_panel_id))
                    } else if (!isValidPanel(strScanResponse.toString())) {
                        Utils.showToast(mContext!!, getString(R.string.scan_valid_panel))
                        startActivityForResult(
                            Intent(
                                mContext!!,
                                ZxingBarcodeScannerActivity::class.java
                            ), 105
                        )
                        Utils.hideKeyboard(mContext!!)
                    } else {

                        // This catches a panel already added to the chip list before the database
                        // is queried.
                        if (arrayPanelStrListChipset!!.contains(strScanResponse)) {
                            Utils.showToast(mContext!!, getString(R.string.scan_panel_exist))
                            startActivityForResult(
                                Intent(
                                    mContext!!,
                                    ZxingBarcodeScannerActivity::class.java
                                ), 105
                            )
                            Utils.hideKeyboard(mContext!!)
                        } else {
                            // arrayPanelDatumChipset is replaced by the query result. It is only
                            // used to test whether the panel ID exists at all.
                            arrayPanelDatumChipset = SugarRecord.findWithQuery(
                                PannelDatum::class.java,
                                "SELECT * FROM panel_ids where panelid=?",
                                strScanResponse
                            )

                            if (arrayPanelDatumChipset!!.size > 0) {
                                val arrayPanelIDSFiltered: MutableList<PannelDatum> = emptyList<PannelDatum>().toMutableList()
                                val arrayTemp = SugarRecord.findWithQuery(
                                    PannelDatum::class.java,
                                    "SELECT * FROM panel_ids where panelid=? and isused='0'",
                                    strScanResponse
                                )
                                // A panel is added only if it has an unused row. Adding it and
                                // redrawing the chips keeps arrayPanelStrListChipset and the
                                // displayed group in step.
                                if (arrayTemp.size > 0) {
                                    if (arrayPanelStrListChipset!!.contains((strScanResponse))) {
                                        Utils.showToast(
                                            mContext!!,
                                            getString(R.string.scan_panel_allready_used)
                                        )
                                    } else {
                                        arrayPanelStrListChipset!!.add(strScanResponse.toString())
                                        setChipsetGroup()
                                    }
                                } else {
                                    Utils.showToast(mContext!!, getString(R.string.scan_panel_allready_used))
                                }
                            } else {
                                Utils.showToast(mContext!!, getString(R.string.str_err_msg_id))

                            }
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

        }


    }

}
