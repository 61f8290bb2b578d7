package com.velrevio.giphy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.velrevio.giphy";
  public static final String BUILD_TYPE = "release";
  public static final String GIPHY_APP_KEY = "YOUR_GIPHY_API_KEY";
}
