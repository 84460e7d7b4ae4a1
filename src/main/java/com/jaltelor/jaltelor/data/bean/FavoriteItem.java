package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * A favorite movie or series; movieId is the id, "TV" and videofrom ("m3TV1" for a series).
 */
public class FavoriteItem implements Serializable {

    public String movieId;
    public String postUrl;
    public String title;
    public String eps_cnts;
    public int videofrom;
    private String new_flag;
    private String ss_eps;

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

    public String getSs_eps() {
        return ss_eps;
    }

    public void setSs_eps(String ss_eps) {
        this.ss_eps = ss_eps;
    }
}
