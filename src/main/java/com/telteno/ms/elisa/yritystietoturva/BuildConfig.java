/**
 * Build constants of the app, as the Android build would generate them (values from the manifest).
 */
package com.telteno.ms.elisa.yritystietoturva;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telteno.ms.elisa.yritystietoturva";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Read by ScanTrigger: an unknown network type setting throws only when this is set.
  public static final boolean ASSERTIONS_ENABLED = false;
}
