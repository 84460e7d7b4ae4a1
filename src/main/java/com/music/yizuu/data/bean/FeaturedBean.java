/*
 * Holds the movie or TV home tabs response as a tree of Serializable classes, so the whole tree
 * can travel in a Bundle or Intent extra. One Data carries the type, a default type, the tab list
 * and five guide fields (type, cover, id, name, body). Each getter returns its field as stored, so
 * any of them may be null.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The movie (or TV) home tabs and the guide shown on them.
 */
public class FeaturedBean implements Serializable {
    /**
     * Null when the response carried no data, so callers check it before reading tabs or guide
     * fields.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static nested, so it can be held and serialized on its own without the outer bean.
     */
    public static class Data implements Serializable {
        private String type;
        private String defaultType;
        /**
         * getTabs returns this list itself, not a copy, so changes to it change the bean.
         */
        private List<TabItem> tabs;
        private String guideType;
        private String guideCover;
        private String guideId;
        private String guideName;
        private String guideBody;

        public String getType() {
            return type;
        }

        public String getDefaultType() {
            return defaultType;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }

        public String getGuideType() {
            return guideType;
        }

        public String getGuideCover() {
            return guideCover;
        }

        public String getGuideId() {
            return guideId;
        }

        public String getGuideName() {
            return guideName;
        }

        public String getGuideBody() {
            return guideBody;
        }

        /**
         * One tab of the home screen.
         */
        public static class TabItem implements Serializable {
            private String id;
            private String code;
            private String name;
            private String title;
            private String type;
            private String style;
            private String extra;
            /**
             * The only field with a setter, so it is the one value a screen can change after the
             * bean is filled; false until set.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getStyle() {
                return style;
            }

            public String getExtra() {
                return extra;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
