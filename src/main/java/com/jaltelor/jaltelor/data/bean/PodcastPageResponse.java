package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The podcast page.
 */
public class PodcastPageResponse implements Serializable {
}
