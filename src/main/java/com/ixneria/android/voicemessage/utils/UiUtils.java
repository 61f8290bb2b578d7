/*
 * Returns the display width in pixels from the context's current display metrics.
 */
package com.ixneria.android.voicemessage.utils;

import android.content.Context;

public class UiUtils {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
