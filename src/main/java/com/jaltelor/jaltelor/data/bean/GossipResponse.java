/*
 * Holds only nested types: a suggestion's text sits in GossipBean.ResultsBean.key, read through
 * getKey, and each nested class implements Serializable so it can be written out with its outer
 * object.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * Search suggestions.
 */
public class GossipResponse implements Serializable {


    public static class GossipBean implements Serializable {


        public static class ResultsBean implements Serializable {

            private String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
