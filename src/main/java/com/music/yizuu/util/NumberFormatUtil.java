package com.music.yizuu.util;

import java.util.ArrayList;
import java.util.List;

public class NumberFormatUtil {

    private NumberFormatUtil() {
    }

    /**
     * A new list with the same elements; null gives an empty list.
     */
    public static <T> List<T> copyList(List<T> list) {
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
