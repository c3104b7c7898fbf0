// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a change of the
// camera's target or zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    private final com.google.android.gms.maps.model.LatLng target;
    private final float zoom;

    CameraUpdate(com.google.android.gms.maps.model.LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition camera) {
        return new CameraPosition(target != null ? target : camera.target, Float.isNaN(zoom) ? camera.zoom : zoom);
    }
}
