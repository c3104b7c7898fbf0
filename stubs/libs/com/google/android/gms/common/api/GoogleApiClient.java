// Stand-in for com.google.android.gms.common.api.GoogleApiClient (play-services-base), which talks
// to the Google Play services app; here there is none, and the APIs the app builds it with
// (LocationServices) answer from the device itself, so connecting always succeeds. As in the
// library, connect() reports onConnected later on the main thread, and an auto-managed client is
// connected while its activity is started, one client per id and activity.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Auto-managed clients by activity and client id. */
    private static final Map<FragmentActivity, Map<Integer, GoogleApiClient>> MANAGED = new WeakHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;
    private boolean connecting;
    private LifecycleEventObserver observer;

    private GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        main.post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            for (ConnectionCallbacks c : new ArrayList<>(callbacks)) c.onConnected(null);
        });
    }

    public void disconnect() {
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /**
     * Only ends lifecycle management and leaves the connection state as it is, unlike the library,
     * which also disconnects the client.
     */
    public void stopAutoManage(FragmentActivity activity) {
        Map<Integer, GoogleApiClient> ids = MANAGED.get(activity);
        if (ids != null) ids.values().remove(this);
        if (observer != null) activity.getLifecycle().removeObserver(observer);
        observer = null;
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final Context context;
        private FragmentActivity activity;
        private int clientId;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * The listener is dropped, unlike the library, which calls it on a connection failure that
         * cannot be resolved; here none occurs.
         */
        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            this.activity = activity;
            this.clientId = clientId;
            return this;
        }

        /**
         * The API is ignored, unlike the library, which connects each added API.
         */
        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks.add(callbacks);
            return this;
        }

        /**
         * The listener is dropped, unlike the library, which registers it for failed connections.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, callbacks);
            if (activity != null) {
                Map<Integer, GoogleApiClient> ids = MANAGED.get(activity);
                if (ids == null) MANAGED.put(activity, ids = new HashMap<>());
                if (ids.containsKey(clientId)) {
                    throw new IllegalStateException("Already managing a GoogleApiClient with id " + clientId);
                }
                ids.put(clientId, client);
                final FragmentActivity managing = activity;
                client.observer = (owner, event) -> {
                    if (event == Lifecycle.Event.ON_START) client.connect();
                    else if (event == Lifecycle.Event.ON_STOP) client.disconnect();
                    else if (event == Lifecycle.Event.ON_DESTROY) client.stopAutoManage(managing);
                };
                activity.getLifecycle().addObserver(client.observer);
            }
            return client;
        }
    }
}
