package com.zenmeren.moviltik;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.vilanova.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vilanovaProd";
  public static final int VERSION_CODE = 1006001;
  public static final String VERSION_NAME = "1.6";
  // Fields from product flavor: vilanovaProd
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_application = "vilanova";
  public static final String environment = "PROD";
}
