package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * The address of a title's stream manifest.
 */
public class ManifestResponseBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String manifest;
    }
}
