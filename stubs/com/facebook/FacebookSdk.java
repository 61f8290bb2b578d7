// Stand-in for the Facebook SDK's FacebookSdk: keeps the app id and whether it was initialized.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";
    private static String applicationId;
    private static boolean initialized;

    public static synchronized void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static synchronized void sdkInitialize(Context context) {
        initialized = true;
        Log.d(TAG, "initialized for app " + applicationId);
    }

    public static synchronized void fullyInitialize() {
        initialized = true;
        Log.d(TAG, "fully initialized for app " + applicationId);
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
