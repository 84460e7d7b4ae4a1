/*
 * An empty class with no fields or methods; any instance holds no state to read or set.
 */
package com.music.yizuu.data.bean;

public class PodcastListBean {
}
