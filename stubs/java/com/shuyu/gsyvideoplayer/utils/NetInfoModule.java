package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Stand-in for GSYVideoPlayer (com.github.CarGuo.GSYVideoPlayer), which the registry does not serve.
 * Watches the network while a view plays (from onHostResume to onHostPause) and keeps whether it is
 * connected and metered.
 */
public class NetInfoModule {

    private final ConnectivityManager connectivityManager;
    private volatile boolean connected = true;
    private volatile boolean metered;
    private boolean registered;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            connected = true;
        }

        @Override
        public void onLost(Network network) {
            connected = false;
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities caps) {
            metered = !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
    };

    public NetInfoModule(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void onHostResume() {
        if (!registered && connectivityManager != null) {
            try {
                connectivityManager.registerDefaultNetworkCallback(callback);
                registered = true;
            } catch (RuntimeException e) {
                // Without the network-state permission nothing is watched.
            }
        }
    }

    public void onHostPause() {
        if (registered) {
            registered = false;
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (RuntimeException ignored) {
                // Already gone.
            }
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isMetered() {
        return metered;
    }
}
