/*
 * Holds suggestions nested as gossip, then results, then one key string each; callers reach them
 * through getGossip().getResults(), and any level may be null.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search suggestions.
 */
public class wwbtech_ThinkBeans implements Serializable {
    private GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public static class GossipBean implements Serializable {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean implements Serializable {
            private String key;

            public String getKey() {
                return key;
            }

            /**
             * key is the only field in these classes with a setter.
             */
            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
