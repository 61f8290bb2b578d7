/*
 * Checks runtime permissions and asks the user for them when any is missing. The return value
 * tells the caller whether it may go ahead now.
 */
package com.velrevio.imagepicker.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsUtils {

    public static boolean isPermissionGranted(Activity activity, String permission) {
        if(CommonUtils.isMarshmallowOrGreater()) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        // Below API 23 permissions are granted at install time, so they are reported as granted.
        return true;
    }

    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        boolean isPermissionGranted = true;

        for(String permission : permissions) {
            if(!isPermissionGranted(activity, permission)) {
                isPermissionGranted = false;
                break;
            }
        }

        // The whole array is requested even if only one permission is missing. The user's answer
        // arrives later in the activity's permission callback with this requestCode, so false
        // means pending, not refused.
        if(!isPermissionGranted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        return isPermissionGranted;
    }

}
