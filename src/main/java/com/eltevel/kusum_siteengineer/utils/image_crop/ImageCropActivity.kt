package com.eltevel.kusum_siteengineer.utils.image_crop

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.ActivityImageCropBinding
import com.eltevel.kusum_siteengineer.utils.ACU
import com.eltevel.kusum_siteengineer.utils.DTU
import com.eltevel.kusum_siteengineer.utils.LTU
import com.eltevel.kusum_siteengineer.utils.Utils
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the image in intent.data to a square. Done writes the crop as a JPEG in the app's Images
 * folder, stores its path under ACU.CROP_IMAGE_PATH and returns RESULT_OK. Cancel, back or an image
 * that cannot be read return RESULT_CANCELED with CROP_IMAGE_PATH empty, so callers that read it
 * whatever the result add nothing. The crop is at most "outputX" x "outputY" (extras) or 1200
 * pixels a side. Unless "is_add_text_onimage" is other than "yes" (the default), the crop is
 * stamped with the photo's latitude and longitude, the date and the app's version code.
 */
class ImageCropActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityImageCropBinding
    internal var mContext: Context? = null
    internal var TAG = "ImageCropActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, "")
        binding.instacropper.setImageUri(intent.data)
        binding.textViewCancel.setOnClickListener(this)
        binding.textViewDone.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.textViewCancel -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.textViewDone -> binding.instacropper.crop(
                View.MeasureSpec.makeMeasureSpec(intent.getIntExtra("outputX", 1200), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(intent.getIntExtra("outputY", 1200), View.MeasureSpec.AT_MOST)
            ) { bitmap -> onCropped(bitmap) }
        }
    }

    private fun onCropped(bitmap: Bitmap?) {
        if (bitmap == null) {
            LTU.TOAST_L(mContext, "couldn't read the image")
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        var cropped: Bitmap = bitmap
        if ((intent.getStringExtra("is_add_text_onimage") ?: "yes") == "yes") {
            cropped = stamp(bitmap)
        }
        try {
            val file = File(getDir("Images", Context.MODE_PRIVATE), "crop_" + System.currentTimeMillis() + ".jpeg")
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            LTU.LE(TAG, "croppedFilePath:" + file.absolutePath)
            ACU.MySP.setSPString(mContext, ACU.CROP_IMAGE_PATH, file.absolutePath)
            setResult(RESULT_OK)
        } catch (e: Exception) {
            e.printStackTrace()
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    /**
     * The photo's position is the one stored for it (ACU.IMAGE_LAT/IMAGE_LONG); a missing or
     * non-positive one falls back to the current location, as the survey screen does.
     */
    private fun stamp(bitmap: Bitmap): Bitmap {
        var strLatitude = ACU.MySP.getSPString(mContext, ACU.IMAGE_LAT, "0.0000")
        var strLongitude = ACU.MySP.getSPString(mContext, ACU.IMAGE_LONG, "0.0000")
        if ((strLatitude.toDoubleOrNull() ?: 0.0) <= 0.0 || (strLongitude.toDoubleOrNull() ?: 0.0) <= 0.0) {
            strLatitude = ACU.MySP.getSPString(mContext, ACU.CURR_LAT, "0.0000")
            strLongitude = ACU.MySP.getSPString(mContext, ACU.CURR_LONG, "0.0000")
        }
        val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        val currentDate = DTU.getCurrentDateTimeStamp("dd-MM-yyyy HH.mm.ss")
        return Utils.addTextOnBitmap(strLatitude, strLongitude, "$currentDate ($versionCode)", bitmap)
    }
}
