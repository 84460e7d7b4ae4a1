package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The reply of a request that only reports status and message.
 */
public class wwbtech_CommonBeans implements Serializable {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
