/*
 * Holds trailer lists under data.list; each TrailerBean writes its seven fields to a Parcel, and
 * its CREATOR reads them back in the same order to build a new instance.
 */
package com.music.yizuu.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Trailer lists.
 */
public class wwbtech_TrailerBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<TrailerBean> list;

        public List<TrailerBean> getList() {
            return list;
        }
    }

    /**
     * A trailer; it travels to the player in the intent.
     */
    public static class TrailerBean implements Parcelable {
        private String id;
        private String name;
        private String title;
        private String videoId;
        private String imageUrl;
        private int viewCount;
        private int count;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getCount() {
            return count;
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild a TrailerBean from a
         * Parcel; without it unparceling fails.
         */
        public static final Creator<TrailerBean> CREATOR = new Creator<TrailerBean>() {
            @Override
            public TrailerBean createFromParcel(Parcel in) {
                // Builds through the implicit no-argument constructor and sets the private fields
                // directly, which code nested inside TrailerBean may do.
                TrailerBean trailer = new TrailerBean();
                // Reads must follow writeToParcel's order exactly: five strings, then viewCount
                // and count; a swap would put each value into the wrong field.
                trailer.id = in.readString();
                trailer.name = in.readString();
                trailer.title = in.readString();
                trailer.videoId = in.readString();
                trailer.imageUrl = in.readString();
                trailer.viewCount = in.readInt();
                trailer.count = in.readInt();
                return trailer;
            }

            @Override
            public TrailerBean[] newArray(int size) {
                return new TrailerBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 says the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the contract createFromParcel reads back; a new field must go at the
            // same place in both methods.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(title);
            dest.writeString(videoId);
            dest.writeString(imageUrl);
            dest.writeInt(viewCount);
            dest.writeInt(count);
        }
    }
}
