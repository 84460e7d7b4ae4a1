/*
 * Nests search results three levels deep, ContentBean, then SearchResultsBean, then ContentsBean,
 * and only ContentsBean carries data. Each ContentsBean keeps item_type, encrypted_id and five
 * child beans; four of them hold an ArrayList of run objects that each carry one text string, and
 * the fifth holds a thumbnail url. Only item_type can be read back through a getter; every other
 * field has just a setter.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * YouTube search results, as the app keeps them.
 */
public class wwbtech_YoutubeBean1 implements Serializable {
    public static class ContentBean implements Serializable {
        public static class SearchResultsBean implements Serializable {
            public static class ContentsBean implements Serializable {
                /**
                 * item_type is the one value with a getter, so it is the only thing outside code
                 * can read from a result.
                 */
                private String item_type;
                private String encrypted_id;
                /**
                 * Each child bean starts null; a result built without calling setLength or the
                 * other setters keeps null there.
                 */
                private LengthBean length;
                private TitleBeanXX title;
                private ShortBylineBean short_byline;
                private ViewCountBean view_count;
                private ThumbnailInfoBean thumbnail_info;

                public String getItem_type() {
                    return item_type;
                }

                public void setEncrypted_id(String encrypted_id) {
                    this.encrypted_id = encrypted_id;
                }

                public void setLength(LengthBean length) {
                    this.length = length;
                }

                public void setTitle(TitleBeanXX title) {
                    this.title = title;
                }

                public void setShort_byline(ShortBylineBean short_byline) {
                    this.short_byline = short_byline;
                }

                public void setView_count(ViewCountBean view_count) {
                    this.view_count = view_count;
                }

                public void setThumbnail_info(ThumbnailInfoBean thumbnail_info) {
                    this.thumbnail_info = thumbnail_info;
                }

                /**
                 * Keeps the length as a list of runs, each run one piece of text.
                 */
                public static class LengthBean implements Serializable {
                    private ArrayList<RunsBeanXXXXXXXX> runs;

                    /**
                     * Stores the list reference passed in, not a copy, so later changes to that
                     * list show here.
                     */
                    public void setRuns(ArrayList<RunsBeanXXXXXXXX> runs) {
                        this.runs = runs;
                    }

                    /**
                     * The run classes share one shape, a single text string, but are separate
                     * types, so a run of one kind cannot go into another kind's list.
                     */
                    public static class RunsBeanXXXXXXXX implements Serializable {
                        private String text;

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                /**
                 * Keeps the title text as runs in the same way as the length.
                 */
                public static class TitleBeanXX implements Serializable {
                    private ArrayList<RunsBeanXXXX> runs;

                    public void setRuns(ArrayList<RunsBeanXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXX implements Serializable {
                        private String text;

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                /**
                 * Same runs shape as the title, here for the short byline.
                 */
                public static class ShortBylineBean implements Serializable {
                    private ArrayList<RunsBeanXXXXXX> runs;

                    public void setRuns(ArrayList<RunsBeanXXXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXXXX implements Serializable {
                        private String text;

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                /**
                 * Same runs shape again, here for the view count.
                 */
                public static class ViewCountBean implements Serializable {
                    private ArrayList<RunsBeanXXXXXXX> runs;

                    public void setRuns(ArrayList<RunsBeanXXXXXXX> runs) {
                        this.runs = runs;
                    }

                    public static class RunsBeanXXXXXXX implements Serializable {
                        private String text;

                        public void setText(String text) {
                            this.text = text;
                        }
                    }
                }

                /**
                 * Unlike the other four children, the thumbnail keeps a single url string rather
                 * than runs.
                 */
                public static class ThumbnailInfoBean implements Serializable {
                    private String url;

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }
        }
    }
}
