/*
 * Wraps a list of PolicyBean statements; the list is null when unset.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_PolicyData implements Serializable {
    public List<wwbtech_PolicyBean> data;
}
