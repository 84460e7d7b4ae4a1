package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the TV home tab.
 */
public class wwbtech_MovieTVSeriesTabBean implements Serializable {
    public int type;
    public List<wwbtech_MovieTVSeriesHomeBean.SeriesItem> dataList;
    public List<wwbtech_MovieTVSeriesHistoryBean> historyData;
}
