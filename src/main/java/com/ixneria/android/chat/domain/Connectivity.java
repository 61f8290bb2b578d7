/*
 * Tracks whether the device has an active network, and turns network changes into
 * ConnectivityChangedEvent posts on the default EventBus. isConnected and getConnectionType query
 * ConnectivityManager through the stored context each time they are called. networkChanged instead
 * uses the context passed to it, and it keeps the last network type it saw between calls so that
 * it can report whether the active network actually switched.
 */
package com.ixneria.android.chat.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.ixneria.android.chat.events.ConnectivityChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class Connectivity {
    public static final String TAG = "CONNECTIVITY_RECEIVER";
    private final Context context;

    /**
     * Holds the type of the last connected network that networkChanged saw, or -1 when its last
     * call saw no connection. It starts at -1, so a first call made while connected reports a
     * change.
     */
    private int lastActiveNetwork = -1;

    public Connectivity(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public String getConnectionType() {
        if (context == null) {
            return null;
        }

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.getTypeName();
        }

        return null;
    }

    public void networkChanged(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        Log.i(TAG, "Network changed, now is connected? " + isConnected);

        // Example: last is -1 and Wi-Fi connects, so the types differ and the change flag is true.
        // Losing Wi-Fi also gives true and resets the field to -1. A second loss in a row gives
        // false, because the field is already -1.
        boolean activeNetworkHasChanged;
        if (isConnected) {
            int activeNetworkType = activeNetwork.getType();
            activeNetworkHasChanged = activeNetworkType != lastActiveNetwork;
            lastActiveNetwork = activeNetworkType;
        } else {
            activeNetworkHasChanged = lastActiveNetwork != -1;
            lastActiveNetwork = -1;
        }

        Log.i(TAG, "Network changed, now is connected? " + isConnected + " Has active network changed? " + activeNetworkHasChanged);
        EventBus.getDefault().post(new ConnectivityChangedEvent(isConnected, activeNetworkHasChanged));
    }
}
