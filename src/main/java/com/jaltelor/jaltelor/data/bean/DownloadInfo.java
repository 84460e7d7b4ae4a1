package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * A movie or trailer queued for download.
 */
public class DownloadInfo implements Serializable {

    public String movieId;
    public String postUrl;
    public String title;
    public int videofrom;
}
