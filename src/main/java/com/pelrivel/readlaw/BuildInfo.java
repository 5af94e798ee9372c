/*
 * Fixed build constants: application id, release build type, product flavor, version code and
 * name, and a false debug flag.
 */
package com.pelrivel.readlaw;

public final class BuildInfo {
  public static final String applicationId = "com.pelrivel.readlaw";
  public static final String buildType = "release";
  public static final String flavor = "product";
  public static final int versionCode = 6213;
  public static final String versionName = "9.9.47";
  public static final boolean debug = false;
}
