/*
 * Thirteen public string fields with no methods. Every pattern and regex is null until assigned.
 * Nothing here checks that a value is present or that a regex compiles, so those checks fall to
 * the code that uses them.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The patterns the YouTube page scrapers use, filled from the server's settings.
 */
public class SearchConfig implements Serializable {
    public String watchPattern;
    public String titleFirstPattern;
    public String titleFirstRegex;
    public String idFirstPattern;
    public String idFirstRegex;
    public String playlistPanelPattern;
    public String playlistPattern;
    public String playlistIdRegex;
    public String playlistRenderRegex;
    public String initialDataPattern;
    public String initialDataRegex;
    public String responseContextPattern;
    public String hrefTitleRegex;
}
