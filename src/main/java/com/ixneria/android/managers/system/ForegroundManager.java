/*
 * Contract for watching foreground and background changes through registered callbacks, and for
 * asking whether the device counts as locked.
 */
package com.ixneria.android.managers.system;

import android.app.Activity;

public interface ForegroundManager {

    void addListener(ForegroundManagerCallback callback);

    void removeListener(ForegroundManagerCallback callback);

    boolean isDeviceLocked();

    interface ForegroundManagerCallback {
        void onBecameForeground(Activity activity);
        void onBecameBackground(Activity activity);
    }
}
