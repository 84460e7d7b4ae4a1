package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Whether songs are among the user's favorites.
 */
public class SongFavStatusResponse implements Serializable {
}
