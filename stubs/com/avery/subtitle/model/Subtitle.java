package com.avery.subtitle.model;

/** Stand-in for the subtitle library's Subtitle: one cue, its span and its text. */
public class Subtitle {

    public Time start;
    public Time end;
    public String content;
}
