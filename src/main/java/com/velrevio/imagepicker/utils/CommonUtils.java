/*
 * Provides an info-level logging shortcut and checks of the device's Android API level.
 */
package com.velrevio.imagepicker.utils;

import android.os.Build;
import android.util.Log;

public class CommonUtils {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void log(String message) {
        // Uses IMAGE_PICKER as the default tag.
        log("IMAGE_PICKER", message);
    }

    public static boolean isLollipopOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrGreater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

}
