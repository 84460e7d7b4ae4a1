package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One switch of the remote config.
 */
public class ResolutionBean implements Serializable {

    private String resolution;

    public String getResolution() {
        return resolution;
    }
}
