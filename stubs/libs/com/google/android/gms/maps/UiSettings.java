// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps).
package com.google.android.gms.maps;

public final class UiSettings {
    private final MapView view;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        view.showZoomControls(enabled);
    }
}
