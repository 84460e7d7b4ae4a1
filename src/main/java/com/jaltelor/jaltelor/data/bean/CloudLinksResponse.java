package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The stream links of a title on the cloud hosts, per resolution.
 */
public class CloudLinksResponse implements Serializable {

    public MovieCloudParsingBean1 data;

    public static class MovieCloudParsingBean1 implements Serializable {

        public String v_360p;
        public String v_720p;
        public String v_1080p;
        public String v_360p_2;
        public String v_720p_2;
        public String v_1080p_2;
        public String Hydrax;
        public String HLS;
        public String Uptobox;
    }
}
