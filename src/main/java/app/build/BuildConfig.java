package app.build;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.music.yizuu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "GP";
    public static final int VERSION_CODE = 107;
    public static final String VERSION_NAME = "1.0.7";
    public static final boolean ENABLE_LOG = false;
}
