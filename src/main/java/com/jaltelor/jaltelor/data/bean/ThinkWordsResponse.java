package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Search suggestions.
 */
public class ThinkWordsResponse implements Serializable {
}
