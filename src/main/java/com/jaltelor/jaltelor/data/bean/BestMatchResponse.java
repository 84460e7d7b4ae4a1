package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The best match of a song search.
 */
public class BestMatchResponse implements Serializable {
}
