// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android Image Cropper, which is not
// served here): shows an image with a crop rectangle the user moves (drag inside) and resizes
// (drag a corner), and gives the part of the image inside it. The image loads at once on the
// calling thread (the library loads it on a worker thread), sampled down to at most 2048 pixels a
// side and turned upright by its EXIF orientation.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * Extends View and draws the image, shading and frame itself, whereas the library's CropImageView
 * is a FrameLayout that holds an ImageView and a separate crop overlay view, and the overlay
 * handles touch.
 */
public class CropImageView extends View {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();
    /** The crop rectangle in image pixels. */
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean touching;
    /** What a drag moves: -1 nothing, 0 the whole rectangle, 1-4 a corner (left-top, right-top, right-bottom, left-bottom). */
    private int handle = -1;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUriAsync(Uri uri) {
        bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            int degrees = exifRotation(uri);
            if (bitmap != null && degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resetCrop();
    }

    private int exifRotation(Uri uri) throws Exception {
        ExifInterface exif;
        if ("file".equals(uri.getScheme())) {
            exif = new ExifInterface(uri.getPath());
        } else if (Build.VERSION.SDK_INT >= 24) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                exif = new ExifInterface(in);
            }
        } else {
            return 0;
        }
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90: return 90;
            case ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default: return 0;
        }
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void rotateImage(int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        transform(m);
    }

    public void flipImageHorizontally() {
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        transform(m);
    }

    public void flipImageVertically() {
        Matrix m = new Matrix();
        m.postScale(1, -1);
        transform(m);
    }

    private void transform(Matrix m) {
        if (bitmap == null) return;
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        resetCrop();
    }

    /** The crop rectangle starts 10% inside each edge of the image, as in the library. */
    private void resetCrop() {
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            crop.set(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        }
        invalidate();
    }

    /** The part of the image inside the crop rectangle, or null when no image is loaded. */
    public Bitmap getCroppedImage() {
        // Cuts from the sampled-down bitmap held here, so a source over 2048 pixels a side gives a
        // smaller crop; the library instead decodes the cropped area from the source at full size
        // when it had sampled the image down.
        if (bitmap == null) return null;
        int left = Math.round(crop.left), top = Math.round(crop.top);
        return Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width()))),
                Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height()))));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (bitmap == null) return;
        toView.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
        canvas.drawBitmap(bitmap, toView, null);
        RectF r = new RectF();
        toView.mapRect(r, crop);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(r, paint);
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
                canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] p = {event.getX(), event.getY()};
        toImage.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float reach = toImage.mapRadius(24 * getResources().getDisplayMetrics().density);
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                handle = crop.contains(p[0], p[1]) ? 0 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - corners[i][0], p[1] - corners[i][1]) <= reach) handle = i + 1;
                }
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY, min = 16;
                if (handle == 0) {
                    dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else if (handle > 0) {
                    if (handle == 1 || handle == 4) crop.left = Math.max(0, Math.min(crop.right - min, crop.left + dx));
                    if (handle == 2 || handle == 3) crop.right = Math.min(bitmap.getWidth(), Math.max(crop.left + min, crop.right + dx));
                    if (handle == 1 || handle == 2) crop.top = Math.max(0, Math.min(crop.bottom - min, crop.top + dy));
                    if (handle == 3 || handle == 4) crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.top + min, crop.bottom + dy));
                }
                break;
            default:
                touching = false;
                handle = -1;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }
}
