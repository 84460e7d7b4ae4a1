package com.jaltelor.jaltelor.data.bean;

/**
 * A watched or downloaded title in the play record row; it shows like any other title of a feed.
 */
public class HistoryItem extends MovieListBean.DataBeanX.DataBean.Movies20Bean {
}
