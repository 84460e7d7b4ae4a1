/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_SyncMydlOperDelRequestBean implements Serializable {
}
