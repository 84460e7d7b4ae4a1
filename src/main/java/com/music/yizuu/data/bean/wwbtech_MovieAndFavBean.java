package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the "my movies" screen: downloads, favourites, subscriptions or trailers.
 */
public class wwbtech_MovieAndFavBean implements Serializable {
    public int type;
    public List<wwbtech_DownMovieBean> downloadData;
    public List<wwbtech_MovieFavoriteBean> favoriteData;
    public List<wwbtech_MovieSubscribeBean> subscribeData;
    public List<wwbtech_MovieTrailerBean> trailerData;
}
