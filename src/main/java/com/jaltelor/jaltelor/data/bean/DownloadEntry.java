package com.jaltelor.jaltelor.data.bean;

import java.io.Serializable;

/**
 * One task of the download task list; videofrom 0 is a file task, others a stream task.
 */
public class DownloadEntry implements Serializable {

    public boolean isSelect;
    public int videofrom;
}
