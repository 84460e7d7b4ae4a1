package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The shared stream links of an episode, per resolution.
 */
public class SharedLinkResponse implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String v_360p;
        public String v_720p;
        public String v_1080p;
    }
}
