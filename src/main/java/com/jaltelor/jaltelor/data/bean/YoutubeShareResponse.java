package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The share link of a YouTube video.
 */
public class YoutubeShareResponse implements Serializable {
}
