package com.music.yizuu.util;

import android.content.Context;

public class AppFileUtil {

    private AppFileUtil() {
    }

    /**
     * The folder (and file stem) of this version's language file: the version code, as
     * LanguageManager reads it.
     */
    public static String getFolderName(Context context) {
        return String.valueOf(getVersionCode(context));
    }

    public static int getVersionCode(Context context) {
        return ScreenUtil.getVersionCode(context);
    }
}
