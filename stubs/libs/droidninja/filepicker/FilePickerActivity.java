// Stand-in for droidninja.filepicker.FilePickerActivity (FilePicker, com.droidninja:filepicker,
// which is not served here): opens the system's picker for images (ACTION_GET_CONTENT), copies each
// picked image into the app's cache folder under a name with its type's extension, and returns
// RESULT_OK with their paths in FilePickerConst.KEY_SELECTED_MEDIA, or RESULT_CANCELED when
// nothing was picked. The app's manifest must declare it, as the library's manifest does.
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "filepicker.max_count";
    static final String EXTRA_ORIENTATION = "filepicker.orientation";
    static final String EXTRA_IMAGES = "filepicker.images";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation != -1) setRequestedOrientation(orientation);
        if (savedInstanceState != null) return;
        // With images turned off, this asks the system picker for any type, whereas the library
        // would list videos; the builder's video option never reaches this screen.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(getIntent().getBooleanExtra(EXTRA_IMAGES, true) ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
            ClipData clip = data.getClipData();
            try {
                if (clip != null) {
                    // The system picker does not cap how many items are picked, so any past the
                    // max are dropped here; the library's own grid stops the user from selecting
                    // more than the max.
                    for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) paths.add(copy(clip.getItemAt(i).getUri()));
                } else if (data.getData() != null) {
                    paths.add(copy(data.getData()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA, paths));
        }
        finish();
    }

    private String copy(Uri uri) throws Exception {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (extension == null || extension.isEmpty()) extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File file = File.createTempFile("picked", "." + (extension.isEmpty() ? "jpg" : extension), getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getAbsolutePath();
    }
}
