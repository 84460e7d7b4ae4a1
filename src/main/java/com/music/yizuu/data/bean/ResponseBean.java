/*
 * Models a server reply as a message, an int code and one DataBean. DataBean gathers every payload
 * the reply may carry: category, recommendation, tab and section lists, a banner, movie details,
 * and four switch records reused from MovieInfo and RecommendInfo. SectionList holds more DataBean
 * objects, so the shape nests. Unset parts read as null and numbers as 0, and getters hand back
 * stored objects without copying.
 */
package com.music.yizuu.data.bean;

import java.util.HashMap;
import java.util.List;

public class ResponseBean {

    /**
     * Null until setData runs; every payload getter below is reached through it.
     */
    private ResponseBean.DataBean data;
    private String message;
    /**
     * An int, unlike ListBean's String code, so compare it with ==.
     */
    private int code;

    public ResponseBean.DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setData(ResponseBean.DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so it can be built without a ResponseBean instance.
     */
    public static class DataBean {
        private CategoryInfo category;
        private int typeCode;
        private RecommendInfo recommend;
        /**
         * The field is named type, but only getTabs and setTabs reach it; there is no getType.
         */
        private TabList type;
        private SectionList sections;
        private MovieInfo movie;
        /**
         * rating and count are public with no accessors, so callers read and write them directly.
         */
        public float rating;
        public int count;
        public int getTypeCode() {
            return typeCode;
        }

        public RecommendInfo getRecommend() {
            return recommend;
        }

        public DataBean.TabList getTabs() {
            return type;
        }

        public SectionList getSections() {
            return sections;
        }

        /**
         * Reads banner, which is declared further down; field order does not matter for methods in
         * Java.
         */
        public BannerItem getBanner() { return banner; }

        public CategoryInfo getCategory() {
            return category;
        }

        public MovieInfo getMovie() {
            return movie;
        }

        private BannerItem banner;


        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public void setRecommend(RecommendInfo recommend) {
            this.recommend = recommend;
        }

        public void setTabs(DataBean.TabList tabs) {
            this.type = tabs;
        }

        public void setSections(SectionList sections) {
            this.sections = sections;
        }

        public void setBanner(BannerItem banner) { this.banner = banner; }

        public void setMovie(MovieInfo movie) {
            this.movie = movie;
        }

        /**
         * A tab with a position, a title and its SongItem list.
         */
        public static class TabList {
            private int position;
            private String title;
            private List<SongItem> songs;

            public List<SongItem> getSongs() {
                return songs;
            }

            public String getTitle() {
                return title;
            }


            public int getPosition() {
                return position;
            }

            public void setSongs(List<SongItem> songs) {
                this.songs = songs;
            }

            /**
             * The parameter named ids is stored as the title.
             */
            public void setTitle(String ids) {
                this.title = ids;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }

        /**
         * Only link is public; bannerId and imageUrl have no accessors here.
         */
        public static class BannerItem {
            public String link;
            private int bannerId;
            private String imageUrl;
        }

        public static class SectionList {
            /**
             * Each item is a full DataBean, so a section can hold its own sections; code that
             * walks them stops where getSections() returns null.
             */
            private List<DataBean> items;
            private String title;
            private int sectionId;

            public List<DataBean> getItems() {
                return items;
            }

            public String getTitle() {
                return title;
            }


            public int getSectionId() {
                return sectionId;
            }

            public void setItems(List<DataBean> items) {
                this.items = items;
            }

            public void setTitle(String ids) {
                this.title = ids;
            }

            public void setSectionId(int sectionId) {
                this.sectionId = sectionId;
            }
        }

        public static class CategoryInfo {
            /**
             * Null until setVideos runs; the list is stored as passed.
             */
            private List<VideoItem> videos;
            /**
             * name is public while title is private with accessors; the two are separate fields
             * and setTitle does not touch name.
             */
            public String name;

            private int categoryId;

            private String title;

            public List<VideoItem> getVideos() {
                return videos;
            }

            public String getTitle() {
                return title;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setVideos(List<VideoItem> videos) {
                this.videos = videos;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }
        }

        public static class RecommendInfo {
            /**
             * Elements are VideoItem, the same type CategoryInfo uses.
             */
            private List<VideoItem> items;

            private String title;

            /**
             * Set and read as a plain int; nothing here advances it.
             */
            private int pageIndex;

            public List<VideoItem> getItems() {
                return items;
            }

            public String getTitle() {
                return title;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public void setItems(List<VideoItem> items) {
                this.items = items;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }
        }


        /**
         * All fields are public and most are strings, so numbers such as year, rating and duration
         * arrive as text; episodeCount alone is an int. The same class also carries the switch and
         * pattern fields read through the switch getters below.
         */
        public static class MovieInfo {
            public String id;
            public String title;
            public String subtitle;
            public String description;
            public String releaseDate;
            public String language;
            public String country;
            public String director;
            public String cast;
            public String genre;
            public String year;
            public String rating;
            public String duration;
            public String posterUrl;
            public String backdropUrl;
            public String trailerUrl;
            public String status;
            public String updateTime;
            public String summary;

            public int episodeCount;

            public String thumbnailUrl;
            public String badge;
            public String quality;
            public String origin;

            public String source;

            /**
             * Null unless assigned, so reading a key needs a null check first.
             */
            public HashMap<String, String> extras;

            public String label;

            public String tagLine;


            /**
             * Switch values ("15712*174" is on) for the ad, WebView and other players.
             */
            public String a;
            /**
             * This class gives these fields no default, so they read null until set.
             */
            public String c;
            public String o;
            public String maintenanceMessage;
            public String playOrder;
            public String typeFlags;
            /**
             * Patterns for finding the stream links in a source page. They are empty, not null, when the
             * server sends none.
             */
            public String googleRegex = "";
            public String googleVideoRegex = "";
            public String m3u8Regex = "";
            public String tracksRegex = "";
            public String pattern360 = "";
            public String pattern360Alt = "";
            public String pattern720 = "";
            public String pattern720Alt = "";
            public String pattern1080 = "";
            public String pattern1080Alt = "";
            public String pattern360p = "";
            public String pattern720p = "";
            public String patternPicasa360p = "";
            public String patternPicasa360pAlt = "";
            public String patternPicasa720p = "";
            public String patternPicasa720pAlt = "";
            public String patternPicasa1080p = "";
            public String patternPicasa1080pAlt = "";
            public String picasa360Regex = "";
            public String picasa360SecondRegex = "";
            public String picasa720Regex = "";
            public String picasa720SecondRegex = "";
            public String picasa1080Regex = "";
            public String picasa1080SecondRegex = "";
            /**
             * The resolution patterns come in 360, 720 and 1080 sets, several with a second or
             * backup variant; each is independent and may be empty on its own.
             */
            public String regex360 = "";
            public String regex360p = "";
            public String regex360pBackup = "";
            public String regex720 = "";
            public String regex720p = "";
            public String regex720pBackup = "";
            public String regex1080 = "";
            public String regex1080p = "";
            public String regex1080pBackup = "";

            /**
             * Switches of the movie mode ("15712*174" is on).
             */
            public String resolution;
            /**
             * resolutionTmp and mtt start null, unlike the patterns above.
             */
            public String resolutionTmp;
            public String mtt;
        }


        /**
         * Hours without ads that a rewarded video gives (kept as ADTIME_TIME_NEW4).
         */
        public float h;
        /**
         * The three switch records reuse MovieInfo and the fourth reuses RecommendInfo; none has a
         * setter, so they read null unless filled by other means.
         */
        private MovieInfo interstitialSwitch;
        private MovieInfo webviewSwitch;
        private MovieInfo movieSwitch;
        private RecommendInfo downloadSwitch;

        public MovieInfo getInterstitialSwitch() {
            return interstitialSwitch;
        }

        public MovieInfo getWebviewSwitch() {
            return webviewSwitch;
        }

        /**
         * Returns the stored object; the same MovieInfo shape serves movie details and this
         * switch.
         */
        public MovieInfo getMovieSwitch() {
            return movieSwitch;
        }

        /**
         * The first item's value is the allowed download resolution.
         */
        public RecommendInfo getDownloadSwitch() {
            // A call such as getDownloadSwitch().getItems().get(0).getValue() throws if the switch
            // or its list is null, and throws IndexOutOfBoundsException if the list is empty.
            return downloadSwitch;
        }
    }

}
