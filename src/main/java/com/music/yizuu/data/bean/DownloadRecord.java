/*
 * Holds one download's task id, md5, url, name, file, save path, status and video in public
 * fields, none set by the constructor.
 */
package com.music.yizuu.data.bean;

import java.io.File;

public class DownloadRecord {
    public String taskId;
    public String md5;
    public String url;
    public String name;
    public File file;
    public String savePath;
    public int status;
    public wwbtech_DownVideoBean video;

    public DownloadRecord() {
    }


}
