/*
 * Response carrying podcast categories, each with a name, a count and a list of episodes that hold
 * title, cover, audio URL, author, publish date and a timestamp. Several getters replace a null
 * field with an empty value on first read and store it, so callers can iterate lists or show text
 * without null checks. Those defaults are written back into the object, so a later setter call
 * with null makes the next read default again.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public  class wwbtech_PodcastBean implements Serializable {
    private int status;
    private String msg;
    private List<PodcastCategory> data;

    /**
     * Creates and keeps an empty list when none was set, so the returned list is the stored one
     * and anything added to it persists.
     */
    public List<PodcastCategory> getData() {
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<PodcastCategory> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class PodcastCategory implements Serializable {
        private List<Episode> episodes;
        /**
         * count is stored on its own and is not derived from the size of episodes.
         */
        private int count;
        private String name;

        public List<Episode> getEpisodes() {
            if (episodes == null)
                episodes = new ArrayList<>();
            return episodes;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public void setEpisodes(List<Episode> episodes) {
            this.episodes = episodes;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class Episode implements Serializable {

            private String title;
            private String cover;
            private String audioUrl;
            private String author;
            private String publishDate;
            /**
             * Primitive long, so it reads 0 when never set.
             */
            private long timestamp;

            public String getPublishDate() {
                return publishDate;
            }

            public String getCover() {
                // A null cover, title or author reads as an empty string that is then saved into
                // the field; publishDate and audioUrl get no such default and may return null.
                if (cover == null)
                    cover = "";
                return cover;
            }

            public String getTitle() {
                if (title == null)
                    title = "";
                return title;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getAuthor() {
                if (author == null)
                    author = "";
                return author;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }
        }
    }
}
