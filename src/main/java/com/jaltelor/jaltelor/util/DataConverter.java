package com.jaltelor.jaltelor.util;

import com.jaltelor.jaltelor.data.bean.MovieListBean;
import com.jaltelor.jaltelor.data.bean.TrailerListBean.TrailerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the title rows of a feed answer into the types the rows of other screens show.
 */
public class DataConverter {

    private DataConverter() {
    }

    /**
     * Star rows, as the star row of a feed shows them: id, name, picture and star name.
     */
    public static List<MovieListBean.DataBeanX.DataBean> toDataBeans(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<MovieListBean.DataBeanX.DataBean> beans = new ArrayList<>();
        for (MovieListBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
            MovieListBean.DataBeanX.DataBean bean = new MovieListBean.DataBeanX.DataBean();
            bean.setId(movie.getId());
            bean.setName(movie.getTitle());
            bean.setCover(movie.getCover());
            bean.setStar_name(movie.getStar_name());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * The rows of a YouTube list as trailers: the row id is the video id and cnts its view count,
     * 0 when it is not a number.
     */
    public static ArrayList<TrailerBean> toTrailerBeans(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
        ArrayList<TrailerBean> trailers = new ArrayList<>();
        for (MovieListBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
            TrailerBean trailer = new TrailerBean();
            trailer.setYid(movie.getId());
            trailer.setName(movie.getTitle());
            trailer.setCover(movie.getCover());
            int views = 0;
            try {
                views = Integer.parseInt(movie.getCnts());
            } catch (NumberFormatException e) {
                // a missing or non-numeric count shows as 0
            }
            trailer.setBrowser_count(views);
            trailers.add(trailer);
        }
        return trailers;
    }
}
