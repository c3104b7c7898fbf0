// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android Image Cropper, which is not
// served here): the library's crop screen that CropImage.activity(uri).getIntent(context) starts.
// It shows the source in a CropImageView; "Crop" writes the cropped part as a JPEG in the cache
// folder and returns its file Uri in a CropImage.ActivityResult (RESULT_OK), or the error
// (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE); back returns RESULT_CANCELED. The app's manifest must
// declare it, as the library's users do.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends AppCompatActivity {
    private static final int MENU_CROP = 1;

    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        setContentView(cropImageView);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        CropImageOptions options = bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options != null) {
            cropImageView.setGuidelines(options.guidelines);
            if (!TextUtils.isEmpty(options.activityTitle)) setTitle(options.activityTitle);
        }
        cropImageView.setImageUriAsync((Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CROP, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != MENU_CROP) return super.onOptionsItemSelected(item);
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (cropped == null) throw new IOException("The image could not be loaded");
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file), null)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(null, e)));
        }
        finish();
        return true;
    }
}
