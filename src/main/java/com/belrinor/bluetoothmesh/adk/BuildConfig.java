package com.belrinor.bluetoothmesh.adk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.belrinor.bluetoothmesh.adk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sourceCode";
  public static final String SDK_VERSION = "3.2.2";
  public static final String ADK_VERSION = "3.1.2.0";
  public static final String BT_MESH_SDK_VERSION = "2.1.2.0";
  public static final Integer BUILD_NUMBER = 36;
  public static final int VERSION_CODE = 30102036;
  public static final String VERSION_NAME = "3.1.2";
}
