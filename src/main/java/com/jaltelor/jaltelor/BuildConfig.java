package com.jaltelor.jaltelor;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jaltelor.jaltelor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "GP";
    public static final int VERSION_CODE = 104;
    public static final String VERSION_NAME = "1.0.4";
    public static final boolean IS_TEST_MODE = false;
}
