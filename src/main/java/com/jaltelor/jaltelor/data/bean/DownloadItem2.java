/*
 * Persists one row per system download in the download_item2 table, tying its key to a youtubeId
 * and a state. Rows are read and written only through the plain getters and setters.
 */
package com.jaltelor.jaltelor.data.bean;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * One system download of a video; downTagId is the DownloadManager id, downStatus 8 means done.
 */
@Table("download_item2")
public class DownloadItem2 implements Serializable {

    /**
     * The key is self-assigned, so each row needs its id set before saving, and a repeated id
     * addresses the same row.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private long downTagId;
    private String youtubeId;
    private int downStatus;

    public long getDownTagId() {
        return downTagId;
    }

    public void setDownTagId(long downTagId) {
        this.downTagId = downTagId;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }
}
