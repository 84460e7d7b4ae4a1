package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Songs found by a search.
 */
public class SongSearchResponse implements Serializable {
}
