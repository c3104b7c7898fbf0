// Stand-in for com.google.android.gms.common.ConnectionResult (play-services-base), which is not
// linked here: the outcome of a GoogleApiClient connection, as handed to OnConnectionFailedListener.
// The stand-in's connections do not fail, so none is ever made; the app only names the type.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
