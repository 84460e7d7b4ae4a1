package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * A watched movie or series and where playback stopped; listId is the episode last played.
 */
public class MovieItem implements Serializable {

    public String movieId;
    public String postUrl;
    public String title;
    public String rate;
    public String listId;
    public String eps_cnts;
    public int videofrom;
    public int playProgress;
}
