/*
 * Checks that ZxingBarcodeScannerActivity, once set up, asks the camera for a picture and, when
 * that picture holds a QR code, finishes with RESULT_OK and the code's text in the "status" extra.
 * The test plays the camera: it writes a generated code image to the output Uri the activity
 * supplied, then delivers the result.
 */
package com.eltevel.kusum_siteengineer.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZxingBarcodeScannerActivityTest {

    @Test
    fun aPictureOfACodeReturnsItsTextAsStatus() {
        val activity = Robolectric.buildActivity(ZxingBarcodeScannerActivity::class.java).setup().get()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // The capture intent is started for a result as soon as the activity is set up.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // The camera writes its picture where it was asked to: a QR code of a pump id.
        val matrix = QRCodeWriter().encode("PUMP-0042", BarcodeFormat.QR_CODE, 400, 400)
        val picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        // Each set cell of the 400 by 400 matrix becomes a black pixel and every other one white.
        for (x in 0 until 400) for (y in 0 until 400) picture.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Saved as JPEG at quality 95, so decoding must cope with lossy compression.
        activity.contentResolver.openOutputStream(output)!!.use { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("PUMP-0042", shadowOf(activity).resultIntent.getStringExtra("status"))
    }
}
