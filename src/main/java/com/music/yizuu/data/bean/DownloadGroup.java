/*
 * Groups downloaded videos under a name; the fields are public and also reachable through two
 * pairs of setters.
 */
package com.music.yizuu.data.bean;

import java.util.List;

public class DownloadGroup {
    public String groupName;
    public List<wwbtech_DownVideoBean> videos;


    public List<wwbtech_DownVideoBean> getVideos() {
        return videos;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setVideos(List<wwbtech_DownVideoBean> videos) {
        this.videos = videos;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Sets the videos of the group.
     */
    public void setList(List<wwbtech_DownVideoBean> list) {
        // Same effect as setVideos: stores the list itself, not a copy.
        this.videos = list;
    }

    /**
     * Sets the group's name.
     */
    public void setTitle(String title) {
        // Same effect as setGroupName.
        this.groupName = title;
    }
}
