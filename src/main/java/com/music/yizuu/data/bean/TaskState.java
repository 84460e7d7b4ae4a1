/*
 * Tracks one task's progress, size, flags, file path and retry count; status starts at -1, outside
 * both constants 101 and 102.
 */
package com.music.yizuu.data.bean;

public class TaskState {

    public int progress;
    public int totalSize;
    public boolean finished;
    public boolean paused;
    public String filePath;
    public int retryCount = 0;
    public int status = -1;

    public static final int STATUS_PRIMARY = 101;
    public static final int STATUS_SECONDARY = 102;
}
