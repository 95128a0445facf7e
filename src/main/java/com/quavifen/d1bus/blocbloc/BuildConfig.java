package com.quavifen.d1bus.blocbloc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavifen.d1bus.blocbloc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "diyikeji";
  public static final int VERSION_CODE = 3983;
  public static final String VERSION_NAME = "3.9.83";
  public static final boolean DEBUG_ENABLE = false;
}
