package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of downloads on the download manager screen.
 */
public class DownloadGroup implements Serializable {

    private String name;
    private List<DownloadItem2> dvbList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDvbList(List<DownloadItem2> dvbList) {
        this.dvbList = dvbList;
    }
}
