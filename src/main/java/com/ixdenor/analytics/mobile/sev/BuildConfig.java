package com.ixdenor.analytics.mobile.sev;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixdenor.analytics.mobile.sev";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "imaSdk";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String NAMESPACE = "SEV";
  public static final String JMMAK_VERSION = "2.4.3";
  public static final int MIN_SUPPORTED_VERSION = 16;
  public static final String REVISION = "5e29fb7ac3f5a02776850780700bd118383621e1";
}
