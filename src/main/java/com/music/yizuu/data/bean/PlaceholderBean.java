/*
 * Declares an empty class with no fields or methods.
 */
package com.music.yizuu.data.bean;

public class PlaceholderBean {
}
