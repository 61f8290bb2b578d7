package com.ixneria.android.utils;

import android.os.Build;

/**
 * Checks on the device's Android version.
 */
public class DeviceUtils {

    public static boolean isMarshmallowOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
