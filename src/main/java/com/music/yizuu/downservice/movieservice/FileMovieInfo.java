package com.music.yizuu.downservice.movieservice;

import com.music.yizuu.downservice.FileInfo;

/**
 * A movie or TV episode file for DownloadMovieFileService ("FileMovieInfo" extra). movieId is the
 * movie id, or the tv id of an episode; videoFrom 0 is a movie, anything else a TV episode.
 */
public class FileMovieInfo extends FileInfo {
    public String movieId;
    public String posterUrl;
    public int videoFrom;
}
