/*
 * Gson-mapped nested types for channel videos. An ItemsBean wraps one SnippetBean with a title, a
 * description and thumbnails. The thumbnails offer up to three ImageBean sizes, each holding only
 * a url. The outer class has no fields of its own, so data lives only in instances of the nested
 * types. Everything is read through getters, with no setters, so values come from the JSON parser.
 */
package com.music.yizuu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A page of a YouTube channel's videos.
 */
public class wwbtech_ChannelBean implements Serializable {
    public static class ItemsBean implements Serializable {
        private SnippetBean snippet;

        public SnippetBean getSnippet() {
            return snippet;
        }

        public static class SnippetBean implements Serializable {
            private String title;
            private String description;
            private ThumbnailsBean thumbnails;

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public ThumbnailsBean getThumbnails() {
                return thumbnails;
            }

            /**
             * Any of the three sizes can be null when the JSON omits it. A caller picking an image
             * should fall back, e.g. from high to medium to defaultX.
             */
            public static class ThumbnailsBean implements Serializable {
                private ImageBean high;
                private ImageBean medium;
                /**
                 * "default" is a Java keyword and cannot be a field name, so Gson maps the JSON
                 * key "default" onto defaultX through this annotation.
                 */
                @SerializedName("default")
                private ImageBean defaultX;

                public ImageBean getHigh() {
                    return high;
                }

                public ImageBean getMedium() {
                    return medium;
                }

                public ImageBean getDefaultX() {
                    return defaultX;
                }

                public static class ImageBean implements Serializable {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
