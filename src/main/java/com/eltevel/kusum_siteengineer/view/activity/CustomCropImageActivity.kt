/*
 * onCreate reads the source Uri and the CropImageOptions from the launch bundle, keeps the options
 * for the menu, and starts loading the image into the crop view. Rotate and flip only change the
 * view. Only the crop item ends the screen, writing the result and finishing.
 */
package com.eltevel.kusum_siteengineer.view.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_siteengineer.R
import com.eltevel.kusum_siteengineer.databinding.ActivityImageCropCustomBinding
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions
import java.io.File
import java.io.FileOutputStream

/**
 * The crop screen of the survey and unloading reports, started with the CropImage extras (source
 * Uri and CropImageOptions in CROP_IMAGE_EXTRA_BUNDLE). Crop writes the cropped part as a JPEG in
 * the cache folder and returns it as CropImage.getActivityResult reads it: RESULT_OK with its file
 * Uri, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the error. Back returns RESULT_CANCELED.
 */
class CustomCropImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityImageCropCustomBinding
    private var options: CropImageOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageCropCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar1)

        // Starting without the bundle throws here, so the screen fails at once.
        val bundle = intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        // The class loader must be set before getParcelable, or the bundle cannot rebuild
        // CropImageOptions.
        bundle.classLoader = CropImageOptions::class.java.classLoader
        options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS)
        // Without options, the view keeps its default guidelines and the bar keeps its own title.
        if (options != null) {
            binding.cropImageView.setGuidelines(options!!.guidelines)
            supportActionBar?.title = options!!.activityTitle
        }
        // The image loads in the background, so a crop pressed before it is ready finds no image.
        binding.cropImageView.setImageUriAsync(bundle.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_image_menu_custom, menu)
        // A colour of 0 (the options' default) leaves the icons as drawn.
        val color = options?.activityMenuIconColor ?: 0
        if (color != 0) {
            for (i in 0 until menu.size()) {
                // mutate keeps the tint from spreading to other places that share the same
                // drawable state.
                menu.getItem(i).icon?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.crop_image_menu_crop -> cropImage()
            // Turns are applied to the view in 90-degree steps and are part of the image that
            // getCroppedImage returns.
            R.id.crop_image_menu_rotate_left -> binding.cropImageView.rotateImage(-90)
            R.id.crop_image_menu_rotate_right -> binding.cropImageView.rotateImage(90)
            R.id.crop_image_menu_flip_horizontally -> binding.cropImageView.flipImageHorizontally()
            R.id.crop_image_menu_flip_vertically -> binding.cropImageView.flipImageVertically()
            else -> return super.onOptionsItemSelected(item)
        }
        // Marks the item handled; unknown items fall through to super.
        return true
    }

    private fun cropImage() {
        try {
            // A missing image becomes an exception, so it takes the same error path as a failed
            // write.
            val cropped = binding.cropImageView.getCroppedImage() ?: throw IllegalStateException("The image could not be loaded")
            // Each crop gets a new, uniquely named file in the cache folder, which the system may
            // clear, so callers should read it soon.
            val file = File.createTempFile("cropped", ".jpg", cacheDir)
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                CropImage.ActivityResult(Uri.fromFile(file), null)))
        } catch (e: Exception) {
            e.printStackTrace()
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                CropImage.ActivityResult(null, e)))
        }
        // Finishes on success and on error alike.
        finish()
    }
}
