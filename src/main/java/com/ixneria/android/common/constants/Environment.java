package com.ixneria.android.common.constants;

/**
 * Environment the app was built for, one per build type.
 */
public enum Environment {
    DEBUG, QA, RELEASE
}
