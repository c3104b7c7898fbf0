// Stand-in for com.google.android.gms.maps.MapView (play-services-maps), whose renderer and tiles
// come from the Google Play services app. Here the map is a plain view: it draws its markers, on a
// plain ground, where the Web Mercator projection of the camera puts them; dragging moves the
// camera, and the zoom controls zoom it.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ZoomControls zoomControls;
    private float lastX, lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        zoomControls = new ZoomControls(context);
        zoomControls.setVisibility(View.GONE);
        zoomControls.setOnZoomInClickListener(v -> zoomBy(1f));
        zoomControls.setOnZoomOutClickListener(v -> zoomBy(-1f));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Nothing to restore: the stand-in keeps no map state across instances. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume: the stand-in renders nothing in the background. */
    public void onResume() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void zoomBy(float amount) {
        map.moveCamera(CameraUpdateFactory.zoomTo(Math.max(0f, Math.min(21f, map.getCameraPosition().zoom + amount))));
    }

    /** Size of the whole world in pixels at the camera's zoom. */
    private double worldSize() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double x(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    private static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? Color.rgb(70, 90, 60) : Color.rgb(232, 228, 218));
        CameraPosition camera = map.getCameraPosition();
        double world = worldSize();
        // Titles are not drawn and markers take no taps; the library shows a marker's title in an
        // info window when it is tapped.
        for (Marker marker : map.markers) {
            // Markers are placed within a single copy of the world, without the library's
            // horizontal wrap across the antimeridian.
            float px = (float) ((x(marker.getPosition()) - x(camera.target)) * world + getWidth() / 2.0);
            float py = (float) ((y(marker.getPosition()) - y(camera.target)) * world + getHeight() / 2.0);
            Drawable icon = marker.icon != null ? getContext().getDrawable(marker.icon.resourceId) : null;
            if (icon != null) {
                int w = icon.getIntrinsicWidth(), h = icon.getIntrinsicHeight();
                icon.setBounds((int) px - w / 2, (int) py - h, (int) px + w / 2, (int) py);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(px, py, 8 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags are handled, each move panning the camera by the finger's offset;
        // the library's map also zooms, tilts and rotates by gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double world = worldSize();
            LatLng t = map.getCameraPosition().target;
            double nx = x(t) - (event.getX() - lastX) / world;
            double ny = Math.max(0.0, Math.min(1.0, y(t) - (event.getY() - lastY) / world));
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * ny))));
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, nx * 360.0 - 180.0)));
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
