// Stand-in for com.yashoid.instacropper.InstaCropperView (InstaCropper, com.yashoid:instacropper,
// which is not served here): shows an image filling a frame of the ideal ratio (square, the library's
// default) that the user pans by dragging, and crops what the frame shows. The
// image loads at once, sampled down to at most 2048 pixels a side; crop answers at once.
package com.yashoid.instacropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

public class InstaCropperView extends View {
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    private static final int MAX_SIDE = 2048;

    private Bitmap bitmap;
    /** The frame's width to height, the library's default ideal ratio. */
    private final float ratio = 1f;
    /** The shown part of the image, in image pixels, of the frame's ratio. */
    private final RectF shown = new RectF();
    private float lastX, lastY;

    public InstaCropperView(Context context) {
        this(context, null);
    }

    public InstaCropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUri(Uri uri) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
        fit();
    }

    /** The largest centred part of the image with the frame's ratio. */
    private void fit() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float cw = Math.min(w, h * ratio), ch = cw / ratio;
            shown.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        invalidate();
    }

    /**
     * Hands the shown part to callback, scaled to fit the MeasureSpecs (an UNSPECIFIED side follows
     * the other by the ratio), or null when no image is loaded.
     */
    public void crop(int widthSpec, int heightSpec, BitmapCallback callback) {
        if (bitmap == null) {
            callback.onBitmapReady(null);
            return;
        }
        Rect src = new Rect();
        shown.round(src);
        float w = src.width(), h = src.height();
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(widthSpec) < w) {
            h = h * MeasureSpec.getSize(widthSpec) / w;
            w = MeasureSpec.getSize(widthSpec);
        }
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(heightSpec) < h) {
            w = w * MeasureSpec.getSize(heightSpec) / h;
            h = MeasureSpec.getSize(heightSpec);
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(w)), Math.max(1, Math.round(h)), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, src, new Rect(0, 0, out.getWidth(), out.getHeight()), null);
        callback.onBitmapReady(out);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(Math.round(width / ratio), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (bitmap == null) return;
        Rect src = new Rect();
        shown.round(src);
        float scale = Math.min(getWidth() / shown.width(), getHeight() / shown.height());
        float w = shown.width() * scale, h = shown.height() * scale;
        canvas.drawBitmap(bitmap, src, new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getWidth() > 0) {
            float toImage = shown.width() / Math.min(getWidth(), getHeight() * ratio);
            float dx = Math.max(-shown.left, Math.min(bitmap.getWidth() - shown.right, (lastX - event.getX()) * toImage));
            float dy = Math.max(-shown.top, Math.min(bitmap.getHeight() - shown.bottom, (lastY - event.getY()) * toImage));
            shown.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
