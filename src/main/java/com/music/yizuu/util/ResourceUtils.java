/*
 * Reads dimensions, strings and string arrays. Each call fetches the resources again through
 * App.getInstance(), with no caching.
 */
package com.music.yizuu.util;

import android.content.res.Resources;

import com.jaltelor.jaltelor.base.App;

public class ResourceUtils {

    public static float getDimensionPx(int id){
        return resources().getDimension(id);
    }

    private static Resources resources() {
        return App.getInstance().getResources();
    }


    public static String getStringRes(int id){
        return resources().getString(id);
    }

    public static String[] getStringArrayRes(int id){
        return resources().getStringArray(id);
    }

}
