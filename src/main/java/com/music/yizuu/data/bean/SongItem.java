/*
 * Holds one song's text details, links and ids, with year and track number as ints; each accessor
 * reads or writes one field with no checks.
 */
package com.music.yizuu.data.bean;

public class SongItem {
    private String album;
    private String title;
    private String artist;
    private String url;
    private String genre;
    /**
     * year and trackNumber read 0 when unset, which a caller cannot tell apart from a stored 0.
     */
    private int year;
    private int trackNumber;
    /**
     * coverUrl, lyricUrl, previewUrl and url are separate strings; each may be null alone.
     */
    private String coverUrl;
    /**
     * songId and youtubeId are independent ids; setting one leaves the other as it was.
     */
    private String songId;
    private String lyricUrl;
    private String previewUrl;

    public String getSongId() {
        return songId;
    }

    public String getAlbum() {
        return album;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getUrl() {
        return url;
    }


    public String getCoverUrl() {
        return coverUrl;
    }

    public int getYear() {
        return year;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getGenre() {
        return genre;
    }

    public void setSongId(String songId) {
        // Stores the id as given, with no trimming or null check.
        this.songId = songId;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Declared after the other fields; Java allows that, and the accessors below work the same as
     * the rest.
     */
    private String youtubeId;

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }
}
