// Stand-in for com.google.android.gms.location.LocationServices (play-services-location), whose
// fused provider lives in the Google Play services app. Here every location comes from the
// device's own android.location.LocationManager, so a position set on the device (or by a test
// through Robolectric's LocationManager) reaches the app.
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
