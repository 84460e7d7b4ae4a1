package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The patterns that read play lists, songs and trending videos from YouTube pages.
 */
public class RegexConfig implements Serializable {

    public String list_id_reg;
    public String playlist_init_data;
    public String ytmusic_init_data;
    public String song_title_ytb;
    public String song_ytb_title;
    public String trending_reg;
    public String youtube_mix;
}
