/*
 * Converts between the history and movie beans that lists use, and sorts watch history newest
 * first. The two history conversions copy the same eleven fields one by one in opposite
 * directions, so a field added to one bean has to be added to both copy methods. Feature-row and
 * trailer beans are built by writing a JsonObject and letting Gson fill the bean, and Gson
 * silently drops any property whose name matches no field. Null lists give empty results, and null
 * elements are skipped.
 */
package com.music.yizuu.util;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_TrailerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conversions between the movie list beans the screens mix, and the order of watch histories.
 * Beans without setters are filled through Gson from their field names.
 */
public class ListUtils {

    /**
     * Gson is thread-safe, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    private ListUtils() {
    }

    private static final Comparator<wwbtech_MovieHistoryBean> NEWEST_FIRST = new Comparator<wwbtech_MovieHistoryBean>() {
        @Override
        public int compare(wwbtech_MovieHistoryBean a, wwbtech_MovieHistoryBean b) {
            // Two missing dates compare as equal. A missing date on a alone returns 1, which moves
            // a after b.
            if (a.savedate == null) {
                return b.savedate == null ? 0 : 1;
            }
            if (b.savedate == null) {
                return -1;
            }
            // The arguments are swapped to get descending order. When b's savedate orders above
            // a's, the result is positive and a moves after b, so the newest comes first.
            return b.savedate.compareTo(a.savedate);
        }
    };

    /**
     * Newest first by savedate; entries without a date go last.
     */
    public static void sortHistory(List<wwbtech_MovieHistoryBean> history) {
        if (history != null) {
            // Sorts the caller's list in place. Collections.sort is stable, so entries with equal
            // or missing dates keep their relative order.
            Collections.sort(history, NEWEST_FIRST);
        }
    }

    public static void sort(List<wwbtech_MovieHistoryBean> history) {
        sortHistory(history);
    }

    // ---- TV history <-> movie history ----

    private static wwbtech_MovieHistoryBean toMovieHistory(wwbtech_MovieTVSeriesHistoryBean tv) {
        // A new bean is built on each call and the TV entry is left untouched. Fields outside
        // these eleven keep the new bean's defaults.
        wwbtech_MovieHistoryBean bean = new wwbtech_MovieHistoryBean();
        bean.movieId = tv.movieId;
        bean.title = tv.title;
        bean.postUrl = tv.postUrl;
        bean.rate = tv.rate;
        bean.sName = tv.sName;
        bean.eName = tv.eName;
        bean.playProgress = tv.playProgress;
        bean.totalPlayProgress = tv.totalPlayProgress;
        bean.videofrom = tv.videofrom;
        bean.isSelect = tv.isSelect;
        bean.savedate = tv.savedate;
        return bean;
    }

    /**
     * The TV history entry a shown movie history entry came from (same show id, so it can be deleted).
     */
    public static wwbtech_MovieTVSeriesHistoryBean toTvSeriesHistory(wwbtech_MovieHistoryBean bean) {
        // The mirror of toMovieHistory, with the same eleven fields. Anything else on the TV bean
        // stays at its default, which is enough because only the copied id is needed to find the
        // stored entry.
        wwbtech_MovieTVSeriesHistoryBean tv = new wwbtech_MovieTVSeriesHistoryBean();
        tv.movieId = bean.movieId;
        tv.title = bean.title;
        tv.postUrl = bean.postUrl;
        tv.rate = bean.rate;
        tv.sName = bean.sName;
        tv.eName = bean.eName;
        tv.playProgress = bean.playProgress;
        tv.totalPlayProgress = bean.totalPlayProgress;
        tv.videofrom = bean.videofrom;
        tv.isSelect = bean.isSelect;
        tv.savedate = bean.savedate;
        return tv;
    }

    /**
     * Each TV history entry as a movie history entry; null gives an empty list.
     */
    public static ArrayList<wwbtech_MovieHistoryBean> toMovieHistoryList(List<wwbtech_MovieTVSeriesHistoryBean> list) {
        ArrayList<wwbtech_MovieHistoryBean> result = new ArrayList<>();
        if (list != null) {
            for (wwbtech_MovieTVSeriesHistoryBean tv : list) {
                // Null elements are skipped, so the result can be shorter than the input: three
                // entries with one null give two.
                if (tv != null) {
                    result.add(toMovieHistory(tv));
                }
            }
        }
        return result;
    }

    public static ArrayList<wwbtech_MovieHistoryBean> toHistoryList(List<wwbtech_MovieTVSeriesHistoryBean> list) {
        return toMovieHistoryList(list);
    }

    // ---- to feature-row items ----

    private static wwbtech_FeatureMovieBean.DataBeanX.DataBean dataBean(String id, String name, String cover, String rate) {
        // Only these four properties are written, and other DataBean fields keep Gson's defaults
        // (null, 0, false). A null argument is written as JSON null, so the field stays null.
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("cover", cover);
        // The rate is written under new_conf_rate, the name the row bean reads it from.
        o.addProperty("new_conf_rate", rate);
        return GSON.fromJson(o, wwbtech_FeatureMovieBean.DataBeanX.DataBean.class);
    }

    /**
     * Star movies as row items: id, title, cover and rate.
     */
    public static List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> toDataBeanList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> result = new ArrayList<>();
        if (movies != null) {
            for (wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean m : movies) {
                if (m != null) {
                    result.add(dataBean(m.getId(), m.getTitle(), m.getCover(), m.getRate()));
                }
            }
        }
        return result;
    }

    public static List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> moviesToDataBeans(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        return toDataBeanList(movies);
    }

    /**
     * Newest first, as sortHistory, for the history row.
     */
    public static void arrangeHistory(List<wwbtech_MovieHistoryBean> history) {
        sortHistory(history);
    }

    // ---- to trailers ----

    /**
     * Movies as trailers: id, star name, title, the YouTube id as video id, cover and views.
     */
    public static ArrayList<wwbtech_TrailerBean.TrailerBean> toTrailerBeans(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        ArrayList<wwbtech_TrailerBean.TrailerBean> result = new ArrayList<>();
        if (movies != null) {
            for (wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean m : movies) {
                if (m == null) {
                    continue;
                }
                // The count stays 0 when getViews is not a whole number, such as "1.2k" or an
                // empty string. Integer.parseInt also throws NumberFormatException on null, so
                // null becomes 0 as well.
                int views = 0;
                try {
                    views = Integer.parseInt(m.getViews());
                } catch (NumberFormatException ignored) {
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", m.getId());
                o.addProperty("name", m.getStar_name());
                o.addProperty("title", m.getTitle());
                o.addProperty("videoId", m.getYid());
                o.addProperty("imageUrl", m.getCover());
                // Both names get the parsed count, so views "350" gives 350 in each. If the bean
                // has no field for one of the names, Gson ignores it.
                o.addProperty("viewCount", views);
                o.addProperty("count", views);
                result.add(GSON.fromJson(o, wwbtech_TrailerBean.TrailerBean.class));
            }
        }
        return result;
    }

    public static ArrayList<wwbtech_TrailerBean.TrailerBean> copyList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        // Builds new trailer beans, exactly as toTrailerBeans does; the input list is not changed.
        return toTrailerBeans(movies);
    }
}
