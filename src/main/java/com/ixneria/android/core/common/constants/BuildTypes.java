package com.ixneria.android.core.common.constants;

/**
 * Build types of the app. The names match BuildConfig.BUILD_TYPE exactly, lower case included.
 */
public enum BuildTypes {
    debug, qa, release
}
