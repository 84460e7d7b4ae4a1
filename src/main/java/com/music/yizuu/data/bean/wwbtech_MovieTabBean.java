/*
 * Gathers into one object every field a tab section may need: header strings, paging numbers and a
 * list field for each kind of content. Nothing here ties type to which list is filled, every list
 * starts null and every int starts at 0.
 */
package com.music.yizuu.data.bean;

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean.DataBeanS;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean.DataBeanT;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean.DataBeanX;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A section of a movie or TV tab as the screens build it: its header and its items.
 */
public class wwbtech_MovieTabBean implements Serializable {
    public int type;
    public String secname;
    public String secdisplayname;
    public String mlist_id;
    public String moreTitle;
    public String moreflag;
    public String open_mode;
    public String data_type;
    public String display_type;
    public String videoType;
    public String cover;
    public String total;
    /**
     * page and filter_no are plain ints starting at 0, not null, so an unset value cannot be told
     * apart from a real 0.
     */
    public int page;
    public int filter_no;
    public int exploreType;
    public int exploreTitleRes;
    public List<Movies20Bean> featureData;
    public List<DataBeanX.DataBean> bannerData;
    public List<DataBeanX> newTopicData;
    public List<DataBeanS> smallTagsData;
    public List<DataBeanT> featureChartsData;
    public List<wwbtech_MovieHistoryBean> historyData;
    public List<wwbtech_MovieHomeBean.MovieHomeBean2> dataList;
    public List<ChartBean.Album> exploreGenresData;
    public List<String> exploreTagData;
    public ArrayList<MovieDetailItem> SearchData;
}
