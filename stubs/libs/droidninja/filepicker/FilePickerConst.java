// Stand-in for droidninja.filepicker.FilePickerConst (FilePicker, com.droidninja:filepicker, which
// is not served here): the request code and result extra of a photo pick.
package droidninja.filepicker;

public final class FilePickerConst {
    public static final int REQUEST_CODE_PHOTO = 233;
    /** Result extra: ArrayList<String> of the picked images' file paths. */
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    private FilePickerConst() {
    }
}
