/*
 * Reads the app label from the installed application info, and the version name, version code and
 * environment from build constants.
 */
package com.ixneria.android.ui.common.utils;

import android.content.Context;

import com.ixneria.android.BuildConfig;
import com.ixneria.android.common.constants.Environment;

import java.util.Locale;

/**
 * Build metadata: the app label from the installed package, the version and environment from
 * BuildConfig.
 */
public class AndroidPackageManager implements PackageManager {

    private final Context context;

    public AndroidPackageManager(Context context) {
        this.context = context;
    }

    @Override
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public Environment getEnvironment() {
        // The build type is upper-cased with the root locale, so "debug" becomes DEBUG on any
        // device locale; a build type with no matching Environment constant makes valueOf throw
        // IllegalArgumentException.
        return Environment.valueOf(BuildConfig.BUILD_TYPE.toUpperCase(Locale.ROOT));
    }
}
