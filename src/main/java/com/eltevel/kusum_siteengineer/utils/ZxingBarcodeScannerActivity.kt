package com.eltevel.kusum_siteengineer.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File

/**
 * Scans a barcode or QR code: the device's camera takes a picture, and ZXing reads the code in it,
 * upright or turned a quarter. The text comes back under the "status" extra with RESULT_OK. A
 * picture without a readable code asks for another; leaving the camera returns RESULT_CANCELED.
 */
class ZxingBarcodeScannerActivity : AppCompatActivity() {
    internal var TAG = "ZxingBarcodeScannerActivity"
    private val REQUEST_CAPTURE = 1

    private val photoFile: File
        get() = File(getDir("Images", MODE_PRIVATE), "scan.jpg")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) takePicture()
    }

    private fun takePicture() {
        val uri = FileProvider.getUriForFile(this, "com.eltevel.kusum_siteengineer.provider", photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivityForResult(intent, REQUEST_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            LTU.TOAST_L(this, "No camera found")
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE) return
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val text = decode(photoFile)
        photoFile.delete()
        if (text == null) {
            LTU.TOAST_L(this, "No barcode found, please try again")
            takePicture()
        } else {
            LTU.LE(TAG, "scanned:$text")
            setResult(RESULT_OK, Intent().putExtra("status", text))
            finish()
        }
    }

    /** The text of the code in the picture, or null; the picture is read at most 2048 pixels a side. */
    private fun decode(file: File): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        options.inSampleSize = 1
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, options) ?: return null
        val turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(90f) }, false)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        for (picture in listOf(bitmap, turned)) {
            val pixels = IntArray(picture.width * picture.height)
            picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
            try {
                val source = RGBLuminanceSource(picture.width, picture.height, pixels)
                return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
            } catch (e: NotFoundException) {
                // Try the next orientation.
            }
        }
        return null
    }
}
