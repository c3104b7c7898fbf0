package com.eltevel.kusum_siteengineer.view.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.adapter.SurveyReportTitleListAdapter
import com.eltevel.kusum_siteengineer.databinding.DialogSignatureBinding
import com.eltevel.kusum_siteengineer.interfaces.submit_work.ISubmitWorkView
import com.eltevel.kusum_siteengineer.model.scheme_list.PannelDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.ParamDatum
import com.eltevel.kusum_siteengineer.model.scheme_list.SchemeParams
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.NetworkStatus
import com.eltevel.kusum_siteengineer.utils.Utils
import com.orm.SugarRecord
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

// Members of the class used here and declared elsewhere in it:
//   val binding: FragmentSurveyReportUpdatedBinding
//   fun set_tahasil_selected(is_tahasil_selected: Boolean)
//   fun getCacheDirectory(applicationContext: Context): File
//   companion object
class SurveyReportUpdatedFragment : Fragment(), ISubmitWorkView, View.OnClickListener {

    private var mContext: Context? = null

    private var photo_0: String = ""
    private var photo_1: String = ""
    private var photo_2: String = ""
    private var photo_3: String = ""
    private var photo_4: String = ""
    private var photo_5: String = ""
    private var photo_6: String = ""
    private var photo_officer: String = ""
    private var photo_benf: String = ""
    private var address: String = ""

    private var profilePicPath: String = ""

    private var croppedFilePath: String? = null

    private var arrayPanelStrListChipset: MutableList<String> = ArrayList()

    private var noOfPanels = 0

    private var TAG: String = "SurveyReportFragment"

    private var surveyReportTitleAdapter: SurveyReportTitleListAdapter? = null

    override fun onDetach() {
        super.onDetach()
        LTU.LE(TAG, "onclicke:" + "onDetach")

    }

    fun setChipsetGroup() {
        try {
            // Clears old chips first so repeated calls do not add duplicates; noOfPanels is
            // recounted from zero to match.
            binding.chipGroup.removeAllViews()
            noOfPanels = 0
            if (arrayPanelStrListChipset.size > 0) {
                val i_last = (arrayPanelStrListChipset?.size ?: 0) - 1
                for (i in 0..i_last) {
                    noOfPanels++
                    val chip = Chip(mContext!!)
                    chip.text = arrayPanelStrListChipset[i].toString()
                    chip.isCloseIconEnabled = true
                    chip.setChipIconTintResource(R.color.colorAccent)
                    chip.isClickable = true
                    chip.isCheckable = false
                    binding.chipGroup.addView(chip)
                    chip.setOnCloseIconClickListener {
                        val i_last_temp = (arrayPanelStrListChipset?.size ?: 0)
                        var i_temp = 0
                        for (index in 0..i_last_temp) {
                            try {
                                if (chip.text == arrayPanelStrListChipset[index].toString()) {
                                    i_temp = index
                                    break
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val curr_chip = chip.text.toString()
                        // Update Panel for same panel to remove
                        SugarRecord.findWithQuery<PannelDatum>(
                            PannelDatum::class.java,
                            "update panel_ids set isused='0' , siteid='0' where panelid=?",
                            curr_chip
                        )
                        arrayPanelStrListChipset.removeAt(i_temp)
                        binding.chipGroup.removeView(chip)
                        // Keeps noOfPanels equal to the number of chips still shown.
                        noOfPanels--
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var scheme_id: String = ""
    private var param_id: String = ""
    private fun showSignatureDialog() {
        val dialog =
            BottomSheetDialog(mContext!!)
        val dialogBinding = DialogSignatureBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(true)
        // Save and Clear stay disabled until the pad reports a stroke, so an empty signature
        // cannot be saved; onClear disables them again.
        dialogBinding.dialogSignatureBtnSave.isEnabled = false
        dialogBinding.dialogSignatureBtnClear.isEnabled = false
        dialogBinding.dialogSignatureBtnSave.setOnClickListener { view: View? ->
                val bitmap =
                    dialogBinding.dialogSignatureSignaturePad.signatureBitmap
                saveFile(bitmap)
                dialog.dismiss()
        }
        dialogBinding.dialogSignatureBtnClear.setOnClickListener {
            dialogBinding.dialogSignatureSignaturePad.clear()
        }

        dialogBinding.dialogSignatureSignaturePad.setOnSignedListener(object :
            SignaturePad.OnSignedListener {
            override fun onStartSigning() {}
            override fun onSigned() {
                //eventually enable the buttons
                dialogBinding.dialogSignatureBtnSave.isEnabled = true
                dialogBinding.dialogSignatureBtnClear.isEnabled = true
            }

            override fun onClear() {
                //disable the buttons when the pad is cleared
                dialogBinding.dialogSignatureBtnSave.isEnabled = false
                dialogBinding.dialogSignatureBtnClear.isEnabled = false
            }
        })
        dialog.show()
    }

    private fun saveFile(signatureBitmap: Bitmap) {
        SimpleDateFormat("dd-MM-yyyy-hh-mm-ss").format(Date())
        croppedFilePath =
            getCacheDirectory(mContext!!).toString() + "/sign_" + System.currentTimeMillis() + ".JPEG"
        val file = File(croppedFilePath!!)
        try {
            val fos = FileOutputStream(file)
            try {
                // JPEG quality 40 keeps signature files small; the pad image is plain strokes, so
                // the loss is minor.
                signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LTU.LE("croppedFilePath@", croppedFilePath!!)
            // Later screens read the last saved image path from this preference key, so it is
            // stored before the stream is closed.
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, croppedFilePath)
            fos.flush()
            fos.close()
            LTU.LE(TAG, ":@:finish::")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if writing failed; setImage then falls back to the in-memory bitmap.
        setImage(file, signatureBitmap)
    }

    fun hasSpecialCharacters(input: String): Boolean {
        // True if any character is outside ASCII letters and digits; "AB-12" gives true, "" gives
        // false.
        val specialCharRegex = "[^a-zA-Z0-9]".toRegex()
        return input.contains(specialCharRegex)
    }

    fun isValidPanel(input: String): Boolean {
        // Letters, digits and hyphens only, at least one character: "AB-12" passes, "AB 12" and ""
        // fail.
        val myRegex = "^[a-zA-Z0-9-]+\$".toRegex()
        return input.matches(myRegex)
    }


    fun checkNULL(txt_num: String?): String {
        var txt_num = txt_num
        var lat = "0.0"
        try {
            // null or the text "null" in any case gives "0.0"; anything else is trimmed, so "
            // 19.07 " gives "19.07" and "" stays "".
            if (txt_num == null || txt_num.equals("null", ignoreCase = true)) return lat else {
                // Drops every character up to the space, control characters included, from both
                // ends.
                txt_num = txt_num.trim { it <= ' ' }
                lat = txt_num
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lat
    }

    fun getImageUri(context: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Writes the bitmap into the shared MediaStore images collection and returns the Uri text
        // it gives back.
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    private fun setImage(filePath: File, pathBitmap: Bitmap) {
        var pb = pathBitmap
        // decodeFile returns null when the file is missing or unreadable; the passed bitmap is
        // used instead.
        val profilePicBitmap = BitmapFactory.decodeFile(filePath.toString())
        if (profilePicBitmap != null) {
            pb = profilePicBitmap
        }

        LTU.LE(TAG, "profilePicBitmap" + pb)
        profilePicPath = filePath.toString()
        LTU.LE(TAG, "profilePicPath" + profilePicPath)


        // SURVEY_IMG names the slot the image was taken for. Slots "6" to "8" fill photo_4 to
        // photo_6, not photo_6 to photo_8. An unknown value stores nothing.
        when (ACU.MySP.getSPString(mContext, ACU.SURVEY_IMG, "")) {
            "0" -> {
                photo_0 = profilePicPath
                LTU.LE("surveyReport", "updateRecS:" + photo_0)

                // Slot "0" keeps its path in the param_datum row for the current param_id and
                // scheme_id, then reads it back and refreshes the list so the adapter shows it.
                SugarRecord.findWithQuery<ParamDatum>(
                    ParamDatum::class.java,
                    "update param_datum set label_value=? where param_id=? and scheme_id=?",
                    photo_0, param_id, scheme_id
                )

                val arrayList_0 = SugarRecord.findWithQuery<SchemeParams>(
                    SchemeParams::class.java,
                    "select * from param_datum where param_id=? and scheme_id=?",
                    param_id, scheme_id
                )
                LTU.LE("surveyReport", "updateRecS:" + arrayList_0.size)
                LTU.LE("surveyReport", "updateRecS:" + arrayList_0[0].labelValue)

                surveyReportTitleAdapter!!.notifyDataSetChanged()
            }
            "1" -> {
                photo_1 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto1)
                binding.fragmentSurveyReportEdtPhoto1?.requestFocus()
            }
            "2" -> {
                photo_2 = profilePicPath
                Utils.loadImage(
                    mContext, pb,
                    binding.fragmentSurveyReportIvPhoto2
                )
                binding.fragmentSurveyReportEdtPhoto2?.requestFocus()
            }
            "3" -> {
                photo_3 = profilePicPath
                Utils.loadImage(
                    mContext,
                    pb,
                    binding.fragmentSurveyReportIvPhoto3
                )
                binding.fragmentSurveyReportEdtPhoto3?.requestFocus()
            }
            "4" -> {
                photo_officer = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvOfficerSign)
                binding.fragmentSurveyReportEdtOfficerName?.requestFocus()
            }
            "5" -> {
                photo_benf = profilePicPath
                // The beneficiary image goes to the thumb view when the thumb layout is shown,
                // otherwise to the signature view.
                if (binding.fragmentSurveyReportLlThumbPhoto.getVisibility() == View.VISIBLE) {
                    Utils.loadImage(
                        mContext,
                        pb,
                        binding.fragmentSurveyReportImgThumbPhoto
                    )
                } else {
                    Utils.loadImage(
                        mContext,
                        pb,
                        binding.fragmentSurveyReportIvBenfSign
                    )
                }
                binding.fragmentSurveyReportEdtBenfName?.requestFocus()
            }
            "6" -> {
                photo_4 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto4)
            }
            "7" -> {
                photo_5 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto5)
            }
            "8" -> {
                photo_6 = profilePicPath
                Utils.loadImage(mContext, pb, binding.fragmentSurveyReportIvPhoto6)
            }

        }
    }

    private fun getCompleteAddressString(LATITUDE: Double, LONGITUDE: Double): String {
        // Returned unchanged when offline, when the geocoder finds nothing or when it throws.
        var strAdd = "Maharashtra, India"
        if(NetworkStatus.checkNetworkStatus(mContext!!)) {
            val geocoder = Geocoder(mContext!!, Locale.getDefault())
            try {
                // Asks for one result only; an empty list makes addresses[0] throw, which the
                // catch turns into the default text.
                val addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1)
                if (addresses != null) {
                    val returnedAddress = addresses[0]
                    val strReturnedAddress = StringBuilder("")
                    // Every line of the address is kept, each followed by a newline.
                    for (i in 0..returnedAddress.maxAddressLineIndex) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                    }
                    strAdd = strReturnedAddress.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return strAdd
    }

    fun GetHandler() {
        // Handler() binds to the looper of the calling thread, so this must run on the main thread
        // for the view updates to be safe.
        handlerRefresh = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.v("handlerRefresh", "in handler")

                when (msg.what) {
                    0 ->{
                    try {
                        set_tahasil_selected((true))
                        binding.fragmentSurveyReportTxtAllocated.setText(ACU.MySP.getSPString(mContext, ACU.TARGET_WORK, "0"))
                        binding.fragmentSurveyReportTxtCompleted.setText(ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0"))
                        // Pending is target minus completed, e.g. "10" and "4" give 6. A
                        // non-numeric value makes toInt throw; the catch leaves the two texts set
                        // above.
                        binding.fragmentSurveyReportTxtPending.setText((ACU.MySP.getSPString(mContext, ACU.TARGET_WORK, "0").toInt() - ACU.MySP.getSPString(mContext, ACU.COMPLETED_WORK, "0").toInt()).toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    }
                }
            }
        }
    }
}
