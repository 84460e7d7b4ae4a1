/*
 * An empty serializable class with no fields or methods.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

public class wwbtech_GenresBean implements Serializable {
}
