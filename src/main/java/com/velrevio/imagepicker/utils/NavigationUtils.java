/*
 * Starts an activity for a result with a Bundle attached, optionally replacing the default
 * transition with an entry animation.
 */
package com.velrevio.imagepicker.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velrevio.imagepicker.R;

public class NavigationUtils {

    public static void navigate(Activity activity, Class clazz, Bundle data, int requestCode) {
        // An animId of 0 means the default transition is kept.
        navigate(activity, clazz, 0, data, requestCode);
    }

    public static void navigate(Activity activity, Class clazz, int animId, Bundle data, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        // The target activity must read its data under the key extras_bundle.
        intent.putExtra("extras_bundle", data);
        activity.startActivityForResult(intent, requestCode);
        if(animId != 0) {
            // Called right after the start so that it applies to this transition; the current
            // activity uses R.anim.stay as its exit animation.
            activity.overridePendingTransition(animId, R.anim.stay);
        }
    }

}
