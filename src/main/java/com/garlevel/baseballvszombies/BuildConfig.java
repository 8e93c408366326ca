package com.garlevel.baseballvszombies;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garlevel.baseballvszombies";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.3";
  public static final int VERSION_CODE = 34;
}
