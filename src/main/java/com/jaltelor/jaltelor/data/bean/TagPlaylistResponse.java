package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The play lists of a tag.
 */
public class TagPlaylistResponse implements Serializable {
}
