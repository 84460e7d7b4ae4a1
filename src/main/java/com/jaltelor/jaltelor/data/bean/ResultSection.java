package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One section of the union search results: type 0 best matches, 3 related words.
 */
public class ResultSection implements Serializable {

    public int type;
    public boolean isShowLine;
    /**
     * The best matches in rows of six.
     */
    public List<List<SearchResponse.SearceAllSearchMovieDetail>> mtt_list;
    public List<String> rltd_word;
}
