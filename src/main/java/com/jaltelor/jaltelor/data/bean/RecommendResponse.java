package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Recommended songs.
 */
public class RecommendResponse implements Serializable {
}
