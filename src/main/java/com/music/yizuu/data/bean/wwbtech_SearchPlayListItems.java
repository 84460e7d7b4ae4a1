/*
 * Mirrors the nesting of a play list video: ItemsBean holds a snippet, which holds a title and a
 * resourceId, which holds the videoId.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The videos of a YouTube play list.
 */
public class wwbtech_SearchPlayListItems implements Serializable {
    public static class ItemsBean implements Serializable {
        private SnippetBean snippet;

        /**
         * Reaching the video id takes getSnippet().getResourceId().getVideoId(); any level may be
         * null, so each step needs a check.
         */
        public SnippetBean getSnippet() {
            return snippet;
        }

        public static class SnippetBean implements Serializable {
            private String title;
            private ResourceIdBean resourceId;

            public String getTitle() {
                return title;
            }

            public ResourceIdBean getResourceId() {
                return resourceId;
            }

            public static class ResourceIdBean implements Serializable {
                private String videoId;

                public String getVideoId() {
                    return videoId;
                }
            }
        }
    }
}
