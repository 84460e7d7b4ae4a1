package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The download state of one episode; downStatus 8 means done.
 */
public class DownloadTask implements Serializable {

    private int downStatus;

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }
}
