// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker on the
// stand-in map, which redraws when the marker changes.
package com.google.android.gms.maps.model;

public final class Marker {
    private final Runnable changed;
    private LatLng position;
    private String title;
    /** The icon, drawn by the stand-in MapView; null draws a dot. */
    public final BitmapDescriptor icon;

    /** Made by the stand-in GoogleMap.addMarker; changed runs after each change. */
    public Marker(MarkerOptions options, Runnable changed) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed.run();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        changed.run();
    }
}
