// Stand-in for Google Analytics' Tracker: records each hit, with the values set on the tracker, in the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private static final String TAG = "GoogleAnalytics";
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId) {
        values.put("&tid", trackingId);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.d(TAG, "auto activity tracking " + enabled);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.d(TAG, "advertising id collection " + enabled);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        Log.d(TAG, "hit " + hit);
    }
}
