// Stand-in for droidninja.filepicker.FilePickerBuilder (FilePicker, com.droidninja:filepicker,
// which is not served here). pickPhoto starts FilePickerActivity, which lets the user pick images in
// the system's picker and answers the fragment's onActivityResult with request code 233 and the
// picked images' file paths in the ArrayList<String> extra "SELECTED_PHOTOS". The system's picker
// has its own look and camera, so the theme, camera, GIF and folder options and the preselected
// files have nothing to set there.
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FilePickerBuilder {
    private int maxCount = 9;
    private int orientation = -1;
    private boolean images = true;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selected) {
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        images = enable;
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public void pickPhoto(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_ORIENTATION, orientation)
                .putExtra(FilePickerActivity.EXTRA_IMAGES, images);
        fragment.startActivityForResult(intent, FilePickerConst.REQUEST_CODE_PHOTO);
    }
}
