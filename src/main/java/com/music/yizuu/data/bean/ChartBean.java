/*
 * Models a chart reply as nested plain objects: ChartBean carries a name, a title and one
 * ChartSections, which holds two ChartMovies rows, two Series rows of Album entries and one Genre
 * list of names. Album and ChartMovies both hold lists of wwbtech_FeatureMovieBean's Movies20Bean.
 * Several getters and setters are second names for the same field, so a value written under one
 * name reads back under the other. No method copies or checks a list, and unset fields read as
 * null.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class ChartBean {
    /**
     * Null until setChartData runs; callers reach every row through it, so they need a null check
     * first.
     */
    private ChartSections chartData;
    private String chartName;
    private String chartTitle;
    public ChartSections getChartData() {
        return chartData;
    }

    public String getChartName() {
        return chartName;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartData(ChartSections chartData) {
        this.chartData = chartData;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    public void setChartTitle(String chartTitle) {
        this.chartTitle = chartTitle;
    }

    /**
     * Of the five slots, newMovies and featuredMovies are ChartMovies, newSeries and
     * featuredSeries are Series of albums, and genre is a Genre of plain strings.
     */
    public static class ChartSections {
        private ChartMovies newMovies;
        private Genre genre;
        private Series newSeries;
        private ChartMovies featuredMovies;
        private Series featuredSeries;

        public Genre getGenre() {
            return genre;
        }

        public Series getNewSeries() {
            return newSeries;
        }

        public Series getFeaturedSeries() {
            return featuredSeries;
        }

        public ChartMovies getNewMovies() {
            return newMovies;
        }

        public ChartMovies getFeaturedMovies() {
            return featuredMovies;
        }

        public void setGenre(Genre genre) {
            this.genre = genre;
        }

        public void setNewSeries(Series newSeries) {
            this.newSeries = newSeries;
        }

        public void setFeaturedSeries(Series featuredSeries) {
            this.featuredSeries = featuredSeries;
        }

        public void setNewMovies(ChartMovies newMovies) {
            this.newMovies = newMovies;
        }

        public void setFeaturedMovies(ChartMovies featuredMovies) {
            this.featuredMovies = featuredMovies;
        }

        /*
         * The names the explore page reads the five slots by: the movies, the TV shows, the
         * movies and the TV shows by genre, and the genre names as tags.
         */
        public ChartMovies getMovies() {
            // Each of these five getters returns a field under a second name with no copy:
            // newMovies as getMovies, featuredMovies as getTvShows, newSeries as getMovieGenres,
            // featuredSeries as getTvGenres and genre as getTags. A row set by setNewMovies is
            // what getMovies then returns.
            return newMovies;
        }

        public ChartMovies getTvShows() {
            return featuredMovies;
        }

        public Series getMovieGenres() {
            return newSeries;
        }

        public Series getTvGenres() {
            return featuredSeries;
        }

        public Genre getTags() {
            return genre;
        }
    }


    /**
     * A titled row of Album entries; the list is stored as given, so later changes the caller
     * makes to it show here.
     */
    public static class Series {
        private String title;
        private List<Album> albums;

        public List<Album> getAlbums() {
            return albums;
        }

        public String getTitle() {
            return title;
        }

        public void setAlbums(List<Album> albums) {
            this.albums = albums;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The albums of the row.
         */
        public List<Album> getList() {
            // Returns the same reference as getAlbums, not a copy.
            return albums;
        }
    }
    /**
     * A titled list of genre names held as plain strings.
     */
    public static class Genre {
        private String title;
        private List<String> genres;

        public List<String> getGenres() {
            return genres;
        }

        public String getTitle() {
            return title;
        }

        public void setGenres(List<String> genres) {
            this.genres = genres;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The genre names.
         */
        public List<String> getList() {
            // Same list as getGenres.
            return genres;
        }
    }

    /**
     * One album entry: id, image, url, cover, its movies and a label.
     */
    public static class Album {
        private String albumId;
        private String albumImage;
        private String albumUrl;
        private String albumCover;
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies;

        public String getAlbumImage() {
            return albumImage;
        }

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovies() {
            return movies;
        }

        public String getAlbumId() {
            return albumId;
        }

        public String getAlbumCover() {
            return albumCover;
        }

        public String getAlbumUrl() {
            return albumUrl;
        }

        public void setAlbumImage(String albumImage) {
            this.albumImage = albumImage;
        }

        public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
            this.movies = movies;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public void setAlbumCover(String albumCover) {
            this.albumCover = albumCover;
        }

        public void setAlbumUrl(String albumUrl) {
            this.albumUrl = albumUrl;
        }

        /**
         * Has a getter but no setter in this class, so code here leaves it null.
         */
        private String chartLabel;

        /**
         * Reads albumId, so getChartId and getAlbumId give the same value.
         */
        public String getChartId() {
            return albumId;
        }

        /**
         * Writes albumId, so setAlbumId and setChartId overwrite each other and the last call
         * wins: setAlbumId("a") then setChartId("b") leaves both getters returning "b".
         */
        public void setChartId(String chartId) {
            this.albumId = chartId;
        }

        public String getChartLabel() {
            return chartLabel;
        }

        /**
         * The cover picture of the album.
         */
        public String getChartData() {
            // Returns albumCover, not albumImage; the two fields are set apart and may differ.
            return albumCover;
        }

        /**
         * The album's movies.
         */
        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getChartName() {
            // Returns the movies list, the same reference getMovies gives, not a string.
            return movies;
        }
    }

    /**
     * A titled row of movies with subtitle, link, list id and a more-title.
     */
    public static class ChartMovies {
        private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies;
        private String title;
        private String subtitle;
        private String link;

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getMovies() {
            return movies;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public   String getLink() {
            return link;
        }

        public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
            this.movies = movies;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setLink(String link) {
            this.link = link;
        }



        /**
         * listId and moreTitle have getters only, so nothing in this class sets them and they read
         * null until filled another way.
         */
        private String listId;
        private String moreTitle;

        public List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> getList() {
            // Same list as getMovies.
            return movies;
        }

        public String getListId() {
            return listId;
        }

        public String getMoreTitle() {
            return moreTitle;
        }
    }
}
