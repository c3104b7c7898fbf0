// Stand-in for com.google.android.gms.location.SettingsApi (play-services-location): whether the
// device's location settings allow the requests. High accuracy needs the GPS provider on, other
// priorities any provider; when they are off, the resolution is the system's location settings
// screen.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {
    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean any = gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean satisfied = true;
        for (LocationRequest r : request.requests) {
            satisfied &= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : any;
        }
        Status status;
        if (satisfied) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS, null);
        } else if (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, null);
        }
        return new PendingResult<>(new LocationSettingsResult(status));
    }
}
