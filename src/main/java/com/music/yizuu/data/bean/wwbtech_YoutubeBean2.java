/*
 * Holds one page of YouTube search results as nested serializable beans that only expose getters,
 * so the values come from whatever fills the fields directly. The outer class, ContentBean and
 * ResultsBean declare no fields; they only namespace ItemBean, which carries one result. Text
 * values are not plain strings: each is a TextBean holding a list of runs, and each run carries
 * one piece of text.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * YouTube search results as the mobile page sends them.
 */
public class wwbtech_YoutubeBean2 implements Serializable {
    public static class ContentBean implements Serializable {
        public static class ResultsBean implements Serializable {
            /**
             * One result row: type, id, duration, title, byline, view count and thumbnail; each
             * getter returns its field unchanged, so any field the data lacked stays null.
             */
            public static class ItemBean implements Serializable {
                private String itemType;
                private String encryptedId;
                private TextBean length;
                private TextBean title;
                private TextBean shortByline;
                private TextBean viewCount;
                private ThumbnailInfoBean thumbnailInfo;

                public String getItemType() {
                    return itemType;
                }

                public String getEncryptedId() {
                    return encryptedId;
                }

                public TextBean getLength() {
                    return length;
                }

                public TextBean getTitle() {
                    return title;
                }

                public TextBean getShortByline() {
                    return shortByline;
                }

                public TextBean getViewCount() {
                    return viewCount;
                }

                public ThumbnailInfoBean getThumbnailInfo() {
                    return thumbnailInfo;
                }

                /**
                 * Text arrives as runs rather than one string; getRuns returns null when no runs
                 * were set, and each run's text may be null too.
                 */
                public static class TextBean implements Serializable {
                    private List<RunsBean> runs;

                    public List<RunsBean> getRuns() {
                        return runs;
                    }

                    public static class RunsBean implements Serializable {
                        private String text;

                        public String getText() {
                            return text;
                        }
                    }
                }

                public static class ThumbnailInfoBean implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
