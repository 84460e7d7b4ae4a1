/*
 * Describes one video: titles, artist, album, play and download urls, thumbnail, size, format,
 * duration, plus int quality, status and id, and a read-only value. ResponseBean's CategoryInfo
 * and RecommendInfo hold these in their lists. Each accessor reads or writes one field with no
 * checks.
 */
package com.music.yizuu.data.bean;

public class VideoItem {
    private String album;
    private String updateTime;
    private String playUrl;
    private String downloadUrl;
    private String thumbUrl;
    /**
     * size and duration are strings, so comparing or summing them needs parsing first.
     */
    private String size;
    private String format;
    private String duration;
    private String artist;
    /**
     * quality, status and videoId are ints and read 0 when unset, so 0 cannot tell a missing value
     * from a stored 0.
     */
    private int quality;
    private String title;
    private String subtitle;

    private int status;

    private int videoId;

    /**
     * Stores the value as given; no range is enforced.
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getStatus() {
        return status;
    }

    public String getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getQuality() {
        return quality;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    /**
     * Has a getter but no setter, so this class never sets it and it reads null until filled
     * another way. ResponseBean's download switch is a RecommendInfo whose items are VideoItem, so
     * its values come from here.
     */
    private String value;

    public String getValue() {
        return value;
    }
}
