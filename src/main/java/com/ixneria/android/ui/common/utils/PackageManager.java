/*
 * Exposes the app's name, version name, version code and build environment.
 */
package com.ixneria.android.ui.common.utils;

import com.ixneria.android.common.constants.Environment;

public interface PackageManager {

    String getAppName();
    String getVersionName();
    int getVersionCode();
    Environment getEnvironment();

}
