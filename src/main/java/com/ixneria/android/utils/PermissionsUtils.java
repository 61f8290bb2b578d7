/*
 * Checks runtime permissions and asks for any that are missing, from an activity or a fragment,
 * under the request codes defined here. Below Marshmallow every permission counts as granted, so
 * no request is ever made there.
 */
package com.ixneria.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionsUtils {
    public static final int PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 1;

    public static final int CAMERA_MIC_PERMISSION_REQUEST = 2;
    public static final int MIC_PERMISSION_REQUEST = 3;
    public static final int CAMERA_PERMISSION_REQUEST = 4;

    /**
     * Returns true only when every permission is already granted. Otherwise it requests all the
     * listed permissions together and returns false, and the answer arrives later in the
     * activity's permission-result callback under requestCode. An empty list returns true without
     * a request.
     */
    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
           if (!isPermissionGranted(activity, permission)) {
               granted = false;
               break;
           }

        }

        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        Log.d("Permission requested", "Permisssion " + requestCode + " granted? " + granted);

        return granted;
    }

    /**
     * Same as requestPermissions, but the check uses the fragment's context and the request goes
     * through the fragment, so the answer reaches the fragment's callback.
     */
    public static boolean requestPermissionsFromFragment(Fragment fragment, int requestCode, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (!isPermissionGranted(fragment.getContext(), permission)) {
                granted = false;
                break;
            }

        }

        if (!granted) {
            fragment.requestPermissions(permissions, requestCode);
        }

        return granted;
    }

    /**
     * DeviceUtils decides the version check; from Marshmallow on, ContextCompat reports the actual
     * grant.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        return !DeviceUtils.isMarshmallowOrGreater() || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
