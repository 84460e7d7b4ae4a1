/*
 * Models a show or list reply: a message, an int code and one ShowInfo. ShowInfo carries a show's
 * text details, counts, four FilterGroup records and many lists of wwbtech_FeatureMovieBean's
 * Movies20Bean, each under its own name. Every accessor is a plain read or write of one field,
 * with getSeasonList the one alias. Nothing copies lists or checks values, and unset fields read
 * as null or 0.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class ShowDetail {
    /**
     * Null until setData runs, so callers check it before reading any ShowInfo field.
     */
    private ShowDetail.ShowInfo data;
    private String message;
    /**
     * An int; an unset code reads 0.
     */
    private int code;

    public ShowDetail.ShowInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setData(ShowDetail.ShowInfo data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }


    /**
     * Static nested, so it can be created without a ShowDetail instance.
     */
    public static class ShowInfo {
        private int seasonCount;
        /**
         * Every list field in ShowInfo holds the same element type, so any of them can be passed
         * where another is expected.
         */
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> recommended;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> newList;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> latestList;
        /**
         * Written with the full package name, although FilterGroup sits in this same package; the
         * short name would refer to the same class.
         */
        private com.music.yizuu.data.bean.FilterGroup filterGroup;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> hotList;
        private com.music.yizuu.data.bean.FilterGroup sortGroup;
        /**
         * id is a String, so an id like "0123" keeps its leading zero.
         */
        private String id;

        private String title;
        private String subtitle;
        private String description;
        private String releaseDate;
        private String language;
        private String country;
        private String director;
        private String cast;
        private String genre;
        private String year;
        /**
         * Rating, year and duration are strings, so sorting or arithmetic on them needs parsing
         * first; "8.5" compares as text.
         */
        private String rating;
        private String duration;
        /**
         * episodeCount, seasonCount and totalCount are ints and read 0 when unset, so 0 cannot
         * tell an empty show from a missing value.
         */
        private int episodeCount;

        private String posterUrl;
        private String backdropUrl;
        /**
         * posterUrl, backdropUrl and trailerUrl are plain strings; nothing here checks that they
         * parse as links.
         */
        private String trailerUrl;

        private String status;
        private String updateTime;
        private String summary;
        /**
         * Separate from total and count declared below; setTotalCount changes neither.
         */
        private int totalCount;

        private  List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> relatedMovies;


        public com.music.yizuu.data.bean.FilterGroup getFilterGroup() {
            return filterGroup;
        }

        public int getSeasonCount() {
            return seasonCount;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getRecommended() {
            return recommended;
        }

        public String getBackdropUrl() {
            return backdropUrl;
        }

        /**
         * Setters for the text fields store the value as given; none trims or rejects null or
         * empty text.
         */
        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        /**
         * newList, latestList and hotList are separate lists; setting one does not fill the
         * others.
         */
        public void setNewList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> newList) {
            this.newList = newList;
        }

        public void setLatestList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> latestList) {
            this.latestList = latestList;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTrailerUrl(String trailerUrl) {
            this.trailerUrl = trailerUrl;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public void setHotList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> hotList) {
            this.hotList = hotList;
        }

        /**
         * sortGroup and filterGroup are separate FilterGroup fields; setting one leaves the other
         * unchanged.
         */
        public void setSortGroup(com.music.yizuu.data.bean.FilterGroup sortGroup) {
            this.sortGroup = sortGroup;
        }


        /**
         * Stores the list as passed, so a later edit by the caller shows through getRelatedMovies.
         */
        public void setRelatedMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> relatedMovies) {
            this.relatedMovies = relatedMovies;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setEpisodeCount(int episodeCount) {
            this.episodeCount = episodeCount;
        }

        /**
         * Writes totalCount only; getTotal still reads the separate total field.
         */
        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }


        public void setStatus(String status) {
            this.status = status;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setTopList(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> topList) {
            // Writes topList, which is declared near the end of the class; Java allows a method to
            // use a field declared after it.
            this.topList = topList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setFilterGroup(com.music.yizuu.data.bean.FilterGroup filterGroup) {
            this.filterGroup = filterGroup;
        }

        public void setSeasonCount(int seasonCount) {
            this.seasonCount = seasonCount;
        }

        public void setRecommended(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> recommended) {
            this.recommended = recommended;
        }

        public void setBackdropUrl(String backdropUrl) {
            this.backdropUrl = backdropUrl;
        }

        /**
         * Each getter returns the stored reference, so a caller that edits a returned list changes
         * the list held here.
         */
        public String getPosterUrl() {
            return posterUrl;
        }

        public String getId() {
            return id;
        }

        public String getRating() {
            return rating;
        }

        public String getCountry() {
            return country;
        }

        public String getYear() {
            return year;
        }

        public String getCast() {
            return cast;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDescription() {
            return description;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getNewList() {
            return newList;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getLatestList() {
            return latestList;
        }

        public String getSummary() {
            return summary;
        }

        public String getTrailerUrl() {
            return trailerUrl;
        }

        public String getDirector() {
            return director;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getHotList() {
            return hotList;
        }

        public com.music.yizuu.data.bean.FilterGroup getSortGroup() {
            return sortGroup;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getRelatedMovies() {
            return relatedMovies;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public int getTotalCount() {
            return totalCount;
        }


        public String getStatus() {
            return status;
        }

        public String getLanguage() {
            return language;
        }

        public String getDuration() {
            return duration;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getTopList() {
            // Returns topList, null until setTopList runs.
            return topList;
        }

        public String getTitle() {
            return title;
        }

        public String getGenre() {
            return genre;
        }

        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> topList;


        /**
         * total and count, and the cover, info, filter and list fields after them, have getters
         * only; nothing in this class sets them, so they read 0 or null until filled another way.
         */
        private int total;
        private int count;
        private String cover;
        private String info;
        /**
         * movieFilters and tvFilters are two more FilterGroup fields, apart from filterGroup and
         * sortGroup.
         */
        private com.music.yizuu.data.bean.FilterGroup movieFilters;
        private com.music.yizuu.data.bean.FilterGroup tvFilters;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies;
        /**
         * movies, movies20, ttMovies, movieList, tvList, starList and starMovies are seven
         * separate lists; getting one says nothing about the others.
         */
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies20;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> ttMovies;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> tvList;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> starList;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> starMovies;

        /**
         * How many items the whole list holds; paging stops once that many are loaded.
         */
        public int getTotal() {
            // Reads 0 when unset, so a reply without it looks like an empty list: 0 items loaded
            // already reaches a total of 0.
            return total;
        }

        /**
         * count is a separate field from total and from totalCount; none of the three is derived
         * from another.
         */
        public int getCount() {
            return count;
        }

        public String getCover() {
            return cover;
        }

        public String getInfo() {
            return info;
        }

        /**
         * Returns null until filled, like the other getter-only fields below.
         */
        public com.music.yizuu.data.bean.FilterGroup getMovieFilters() {
            return movieFilters;
        }

        public com.music.yizuu.data.bean.FilterGroup getTvFilters() {
            return tvFilters;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovies() {
            return movies;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovies20() {
            return movies20;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getTtMovies() {
            return ttMovies;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovieList() {
            return movieList;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getTvList() {
            return tvList;
        }

        /**
         * The TV shows of a list page, as the TV feature tab names them (ttMovies elsewhere).
         */
        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getSeasonList() {
            // Returns the ttMovies reference, so getTtMovies and getSeasonList give the same list
            // and any edit through one shows in the other.
            return ttMovies;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getStarList() {
            return starList;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getStarMovies() {
            return starMovies;
        }
    }
}
