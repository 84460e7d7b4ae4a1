package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The songs of a play list.
 */
public class PlayListDetailResponse implements Serializable {
}
