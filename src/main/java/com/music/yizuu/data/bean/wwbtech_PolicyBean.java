/*
 * Holds one statement string; PolicyData carries a list of these.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_PolicyBean implements Serializable {
    public String statement;
}
