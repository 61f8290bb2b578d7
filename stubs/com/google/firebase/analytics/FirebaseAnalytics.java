// Stand-in for Firebase Analytics: records what it is given in the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private boolean enabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) {
            Log.d(TAG, "event " + name + " " + params);
        }
    }

    public void setUserId(String id) {
        if (enabled) {
            Log.d(TAG, "user id " + id);
        }
    }

    public void setUserProperty(String name, String value) {
        if (enabled) {
            Log.d(TAG, "user property " + name + "=" + value);
        }
    }

    public static class Param {
        public static final String VALUE = "value";
        public static final String TRANSACTION_ID = "transaction_id";
    }
}
