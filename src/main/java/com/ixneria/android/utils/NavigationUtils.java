/*
 * Starts an activity of a given class, with optional extras and an optional pair of transition
 * animations.
 */
package com.ixneria.android.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NavigationUtils {
    public static void navigateTo(Activity activity, Class clazz, Bundle extras) {
        // -1 for both animations means no override, so the default transition plays.
        navigateTo(activity, clazz, extras, -1, -1);
    }

    public static void navigateTo(Activity activity, Class clazz, Bundle extras, int enterIntentAnim, int exitIntentAnim) {
        if (activity == null) return;
        Intent intent = new Intent(activity, clazz);
        if (extras != null) intent.putExtras(extras);
        activity.startActivity(intent);
        // A custom transition is applied only when neither animation id is -1.
        if (enterIntentAnim != -1 && exitIntentAnim != -1) activity.overridePendingTransition(enterIntentAnim, exitIntentAnim);
    }
}
