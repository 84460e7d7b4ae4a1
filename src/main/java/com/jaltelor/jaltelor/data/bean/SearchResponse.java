/*
 * Holds two separate shapes. The first is the union search answer, whose data holds found titles
 * in mtt_list and related words in rltd_word, along with the song and play list types found beside
 * them. The second is ContentBean, which follows the nested layout of a YouTube search page down
 * to each result's ContentsBean. SearceAllSearchMovieDetail is shared with ResultSection and
 * PagedSearchResponse, so a field added to it appears in their lists too. Each nested class
 * implements Serializable, because writing out an object with a field of a non-serializable type
 * fails.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The union search: movies, songs, play lists and related words; ContentBean is a YouTube search
 * page.
 */
public class SearchResponse implements Serializable {

    public SearchMovieDetailBean1 data;

    public static class SearchMovieDetailBean1 implements Serializable {

        /**
         * The two lists match ResultSection's fields of the same names: a type 0 section holds the
         * titles regrouped into rows of six, and a type 3 section holds the words.
         */
        public List<SearceAllSearchMovieDetail> mtt_list;
        public List<String> rltd_word;
    }

    /**
     * One movie, series or topic found; data_type 1 is a movie, 4 a topic.
     */
    public static class SearceAllSearchMovieDetail implements Serializable {

        /**
         * These are public fields with no getters, so code reads and writes them directly; strings
         * the input lacks stay null.
         */
        public String id;
        public String title;
        public String cover;
        /**
         * rate, pub_date and ss_eps stay as the text that was sent. best and data_type are ints
         * and read 0 when absent, which matches neither 1 (movie) nor 4 (topic).
         */
        public String rate;
        public String pub_date;
        public String ss_eps;
        public String new_flag;
        public String board;
        public int best;
        public int data_type;
    }

    /**
     * One song found.
     */
    public static class SearceAllSearchYoutubeBean implements Serializable {

        /**
         * name, artist_name and youtube_id are public and kept as plain strings; any the input
         * lacks stays null.
         */
        public String name;
        public String artist_name;
        public String youtube_id;
    }

    /**
     * One play list found.
     */
    public static class SearceAllPlayListBean implements Serializable {

        /**
         * id is a String here, while PlayListResponse's PlayListBean keeps its id as an int, so
         * passing an id between them needs Integer.parseInt or String.valueOf.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A YouTube search page.
     */
    public static class ContentBean implements Serializable {


        public static class SearchResultsBean implements Serializable {


            /**
             * One result; only "compact_video" items are shown.
             */
            public static class ContentsBean implements Serializable {

                /**
                 * item_type has a getter only, so the "compact_video" check reads the value as
                 * parsed and code can't overwrite it.
                 */
                private String item_type;
                private String encrypted_id;
                /**
                 * length, short_byline, title and view_count each hold a list of runs, each run
                 * with one text. Handle a null or empty runs list before taking its first element,
                 * or get(0) fails.
                 */
                private LengthBean length;
                private ShortBylineBean short_byline;
                private ThumbnailInfoBean thumbnail_info;
                private TitleBeanXX title;
                private ViewCountBean view_count;

                public String getItem_type() {
                    return item_type;
                }

                public String getEncrypted_id() {
                    return encrypted_id;
                }

                /**
                 * encrypted_id has a setter while item_type does not, so code may replace it after
                 * parsing.
                 */
                public void setEncrypted_id(String encrypted_id) {
                    this.encrypted_id = encrypted_id;
                }

                public LengthBean getLength() {
                    return length;
                }

                public void setLength(LengthBean length) {
                    this.length = length;
                }

                public ShortBylineBean getShort_byline() {
                    return short_byline;
                }

                public void setShort_byline(ShortBylineBean short_byline) {
                    this.short_byline = short_byline;
                }

                public ThumbnailInfoBean getThumbnail_info() {
                    return thumbnail_info;
                }

                public void setThumbnail_info(ThumbnailInfoBean thumbnail_info) {
                    this.thumbnail_info = thumbnail_info;
                }

                public TitleBeanXX getTitle() {
                    return title;
                }

                public void setTitle(TitleBeanXX title) {
                    this.title = title;
                }

                public ViewCountBean getView_count() {
                    return view_count;
                }

                public void setView_count(ViewCountBean view_count) {
                    this.view_count = view_count;
                }

                public static class LengthBean implements Serializable {

                    private List<RunsBeanXXXXXXXX> runs;

                    public List<RunsBeanXXXXXXXX> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBeanXXXXXXXX> runs) {
                        this.runs = runs;
                    }

                    /**
                     * The run classes differ only in name. Because they are distinct nested types,
                     * a run of one field can't be put where another field's run is expected, even
                     * though each holds the same single text.
                     */
                    public static class RunsBeanXXXXXXXX implements Serializable {

                        private String text;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                public static class ShortBylineBean implements Serializable {

                    private List<RunsBeanXXXXXX> runs;

                    public List<RunsBeanXXXXXX> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBeanXXXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXXXX implements Serializable {

                        private String text;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                /**
                 * The thumbnail is a single url string rather than a list of runs, so it is read
                 * in one step.
                 */
                public static class ThumbnailInfoBean implements Serializable {

                    private String url;

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }

                public static class TitleBeanXX implements Serializable {

                    private List<RunsBeanXXXX> runs;

                    public List<RunsBeanXXXX> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBeanXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXX implements Serializable {

                        private String text;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                public static class ViewCountBean implements Serializable {

                    private List<RunsBeanXXXXXXX> runs;

                    public List<RunsBeanXXXXXXX> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBeanXXXXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXXXXX implements Serializable {

                        private String text;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }
            }
        }
    }
}
