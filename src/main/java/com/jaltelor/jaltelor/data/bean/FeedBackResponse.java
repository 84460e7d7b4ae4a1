package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to sending feedback.
 */
public class FeedBackResponse implements Serializable {
}
