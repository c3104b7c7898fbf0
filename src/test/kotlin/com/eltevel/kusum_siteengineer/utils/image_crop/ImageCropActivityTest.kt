/*
 * Runs ImageCropActivity on an 800 by 600 solid blue PNG with text stamping requested, and checks
 * both exits. Done must finish with RESULT_OK and store the path of a square crop in ACU.MySP;
 * Cancel must finish with RESULT_CANCELED and leave an empty path. The done test supplies a
 * latitude and longitude first and expects the stamp to darken the bottom of the image.
 */
package com.eltevel.kusum_siteengineer.utils.image_crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.utils.ACU
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.keystore.AndroidKeyStoreStandIn
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun keystore() = AndroidKeyStoreStandIn.install()

    private fun start(): ImageCropActivity {
        val picked = File(app.cacheDir, "picked.png")
        val picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        FileOutputStream(picked).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The picked picture goes in as a file Uri in the data, and "yes" asks for text to be
        // added on it.
        val intent = Intent(app, ImageCropActivity::class.java).setData(Uri.fromFile(picked))
            .putExtra("is_add_text_onimage", "yes")
        return Robolectric.buildActivity(ImageCropActivity::class.java, intent).setup().get()
    }

    @Test
    fun doneWritesTheStampedSquareCropAndStoresItsPath() {
        ACU.MySP.setSPString(app, ACU.IMAGE_LAT, "19.07")
        ACU.MySP.setSPString(app, ACU.IMAGE_LONG, "72.87")
        val activity = start()
        activity.findViewById<View>(R.id.textViewDone).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val crop = BitmapFactory.decodeFile(ACU.MySP.getSPString(app, ACU.CROP_IMAGE_PATH, ""))
        // A 600 by 600 result means the square follows the shorter side of the 800 by 600 source.
        assertEquals(600, crop.width)
        assertEquals(600, crop.height)
        // Blue at the top, darkened under the stamp at the foot.
        assertTrue(Color.blue(crop.getPixel(300, 10)) > 240)
        assertTrue(Color.blue(crop.getPixel(300, 595)) < 200)
    }

    @Test
    fun cancelLeavesNoPathBehind() {
        // A path left from an earlier crop, so the test can see cancel overwrite it.
        ACU.MySP.setSPString(app, ACU.CROP_IMAGE_PATH, "/earlier/crop.jpeg")
        val activity = start()
        activity.findViewById<View>(R.id.textViewCancel).performClick()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // The default "x" is not returned, so the key holds an empty string rather than being
        // absent.
        assertEquals("", ACU.MySP.getSPString(app, ACU.CROP_IMAGE_PATH, "x"))
    }
}
