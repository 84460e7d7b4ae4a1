/*
 * Describes a further page of search results as nested types. ContentBean and
 * ContinuationContentsBean declare no fields and only scope the names, while ContentsBean is one
 * result item. Each item keeps its kind, an id string and five sub-objects. Length, title, byline
 * and view count all store their text as lists of RunsBean pieces, and the thumbnail holds one
 * url. The outer object has no getter, so it does not hand back what it holds.
 */
package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A further page of YouTube search results.
 */
public class ContinuationResponse implements Serializable {

    /**
     * Write-only: setContent stores the reference, and no getter returns it.
     */
    private ContentBean content;

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {


        public static class ContinuationContentsBean implements Serializable {


            /**
             * One result; only "compact_video" items are shown.
             */
            public static class ContentsBean implements Serializable {

                /**
                 * Getter-only, so the item kind can be read but not changed through this class; it
                 * is null when absent.
                 */
                private String item_type;
                /**
                 * Unlike item_type this id has a setter, and it is a plain string with no wrapper
                 * type.
                 */
                private String encrypted_id;
                private LengthBean length;
                private TitleBean title;
                private ShortBylineBean short_byline;
                private ViewCountBean view_count;
                private ThumbnailInfoBean thumbnail_info;

                public String getItem_type() {
                    return item_type;
                }

                public String getEncrypted_id() {
                    return encrypted_id;
                }

                public void setEncrypted_id(String encrypted_id) {
                    this.encrypted_id = encrypted_id;
                }

                public LengthBean getLength() {
                    return length;
                }

                public void setLength(LengthBean length) {
                    this.length = length;
                }

                public TitleBean getTitle() {
                    return title;
                }

                public void setTitle(TitleBean title) {
                    this.title = title;
                }

                public ShortBylineBean getShort_byline() {
                    return short_byline;
                }

                public void setShort_byline(ShortBylineBean short_byline) {
                    this.short_byline = short_byline;
                }

                public ViewCountBean getView_count() {
                    return view_count;
                }

                public void setView_count(ViewCountBean view_count) {
                    this.view_count = view_count;
                }

                public ThumbnailInfoBean getThumbnail_info() {
                    return thumbnail_info;
                }

                public void setThumbnail_info(ThumbnailInfoBean thumbnail_info) {
                    this.thumbnail_info = thumbnail_info;
                }

                public static class LengthBean implements Serializable {

                    /**
                     * Holds the text as a list of RunsBean pieces rather than one string, so
                     * reading it means taking each run's text in list order; the list is null if
                     * it was never set.
                     */
                    private List<RunsBean> runs;

                    public List<RunsBean> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBean> runs) {
                        this.runs = runs;
                    }
                }

                /**
                 * Has the same runs shape as LengthBean. The four run-based wrappers differ only
                 * by name, so one helper that walks a List<RunsBean> can serve all four.
                 */
                public static class TitleBean implements Serializable {

                    private List<RunsBean> runs;

                    public List<RunsBean> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBean> runs) {
                        this.runs = runs;
                    }
                }

                public static class ShortBylineBean implements Serializable {

                    private List<RunsBean> runs;

                    public List<RunsBean> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBean> runs) {
                        this.runs = runs;
                    }
                }

                public static class ViewCountBean implements Serializable {

                    private List<RunsBean> runs;

                    public List<RunsBean> getRuns() {
                        return runs;
                    }

                    public void setRuns(List<RunsBean> runs) {
                        this.runs = runs;
                    }
                }

                /**
                 * Unlike the run-based wrappers, it holds a single url string.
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

                /**
                 * The smallest text unit, shared by every run-based wrapper; text is null when a
                 * run carries none.
                 */
                public static class RunsBean implements Serializable {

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
