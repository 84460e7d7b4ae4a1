package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The filter options of a movie or TV list, under the names each screen reads.
 */
public class FilterGroup implements Serializable {
    public List<wwbtech_MovieOrTVScreenBean3> countries;
    public List<wwbtech_MovieOrTVScreenBean3> countryList;
    public List<wwbtech_MovieOrTVScreenBean3> genres;
    public List<wwbtech_MovieOrTVScreenBean3> genreList;
    public List<wwbtech_MovieOrTVScreenBean3> releases;
    public List<wwbtech_MovieOrTVScreenBean3> releaseList;
    public List<wwbtech_MovieOrTVScreenBean3> sorts;
    public List<wwbtech_MovieOrTVScreenBean3> sortList;
    public List<wwbtech_MovieOrTVScreenBean3> types;
}
