/*
 * Response whose data groups radio content: a country name, an int flag, five single sections of
 * type RadioTalkBean (top, comedy, news, talk, sports) and two RadioBean2 lists for genres and
 * topics.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

public class wwbtech_RadioBean implements Serializable {
    public int status;
    public String msg;
    public RadioBean1 data;

    public class RadioBean1 implements Serializable {
        public String countryname;
        public int by_location_flag;
        public wwbtech_RadioTalkBean top_data;
        public List<wwbtech_RadioBean2> genres_data;
        public wwbtech_RadioTalkBean comedy_data;
        public wwbtech_RadioTalkBean news_data;
        public wwbtech_RadioTalkBean talk_data;
        public wwbtech_RadioTalkBean sports_data;
        public List<wwbtech_RadioBean2> topic_data;

    }
}
