// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a marker
// icon, here a drawable resource.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /** Read by the stand-in MapView when it draws the marker. */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
