/*
 * Describes one row of the LiteOrm table redpointbean, with playlistId unique across rows,
 * recording a point name and whether a point is set. The string constants at the top supply column
 * names to the annotations. They are public, so other code can refer to the same names.
 */
package com.music.yizuu.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("redpointbean")
public class wwbtech_RedPointBean implements Serializable {

    /**
     * POINT_NAME and HAS_POINT name the columns for pointName and hasPoint, so changing their
     * values changes the stored schema.
     */
    public static final String POINT_NAME = "pointname";
    public static final String PLAYLIST_ID = "playlistid";
    public static final String HAS_POINT = "haspoint";

    public static final String FAVORITE = "favorite";
    public static final String DOWNLOAD = "download";
    public static final String COLUMN_FAV_VIDEO = "column_fav_video";

    /**
     * The database assigns this key by auto-increment.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * A unique constraint means two rows cannot share a playlist id.
     */
    @Unique
    private String playlistId;
    @Column(POINT_NAME)
    private String pointName;
    /**
     * Starts false, so a new row has no point until setHasPoint(true) is called.
     */
    @Column(HAS_POINT)
    private boolean hasPoint = false;
    private boolean isNet = false;
    private String extras;

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public boolean isHasPoint() {
        return hasPoint;
    }

    public void setHasPoint(boolean hasPoint) {
        this.hasPoint = hasPoint;
    }

    public boolean isNet() {
        return isNet;
    }

    /**
     * The setter is named setNet to pair with isNet(); it writes the isNet field.
     */
    public void setNet(boolean net) {
        isNet = net;
    }
}
