package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The answer to creating a user play list.
 */
public class CreatePlaylistResponse implements Serializable {
}
