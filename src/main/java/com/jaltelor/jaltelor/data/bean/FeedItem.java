package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a home, explore or topic feed. type (or exploreType on the explore tab) says how the
 * row is drawn; the lists hold what that row shows. page, filter_no and moreflag carry the state of
 * the row's "more" requests.
 */
public class FeedItem implements Serializable {

    public int type;
    public int exploreType;
    public int exploreTitleRes;

    public String data_type;
    public String display_type;
    public String secname;
    public String secdisplayname;
    public String mlist_id;
    public String moreTitle;
    public String moreflag;
    public String open_mode;
    public String videoType;
    public String cover;
    public int total;

    /**
     * The next page a "more" request asks for (the feed itself brings page 1), and how many items
     * the row holds so far.
     */
    public int page = 2;
    public int filter_no;

    public List<MovieListBean.DataBeanX.DataBean> bannerData;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> featureData;
    public List<MovieListBean.DataBeanX.DataBean.Movies20Bean> historyData;
    public List<MovieListBean.DataBeanT> featureChartsData;
    public List<MovieListBean.DataBeanS> smallTagsData;
    public List<MovieListBean.DataBeanX> newTopicData;
    public List<SearchResponse2.SearchMovieDetailBean2> SearchData;
    public List<ExploreResponse.GenresBean2> exploreGenresData;
    public List<String> exploreTagData;
}
