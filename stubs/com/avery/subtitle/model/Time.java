package com.avery.subtitle.model;

/** Stand-in for the subtitle library's Time: a point in the video, in milliseconds. */
public class Time {

    public int mseconds;

    public Time(int mseconds) {
        this.mseconds = mseconds;
    }
}
