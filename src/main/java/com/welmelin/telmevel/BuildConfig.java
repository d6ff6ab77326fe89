package com.welmelin.telmevel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welmelin.telmevel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xibao";
  public static final int VERSION_CODE = 374;
  public static final String VERSION_NAME = "5.4.2.7";
}
