/*
 * Holds the trailer item type used by TrailerResponse; the outer class has no fields of its own. A
 * TrailerBean can travel by Java serialization or as a Parcel. On the Parcel path, the parcel
 * constructor and writeToParcel must handle the same fields in the same sequence.
 */
package com.jaltelor.jaltelor.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The trailer type. TrailerBean is handed between screens as a Parcelable list, so it writes its
 * fields to a Parcel in a fixed order.
 */
public class TrailerListBean implements Serializable {

    /**
     * One trailer: yid is its YouTube id, browser_count how often it was watched.
     */
    public static class TrailerBean implements Serializable, Parcelable {

        private String yid;
        private String name;
        private String cover;
        private int browser_count;

        public TrailerBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: three strings, then the int. A new
         * field must be added at the same place in both methods, or every later field reads the
         * wrong value.
         */
        protected TrailerBean(Parcel in) {
            yid = in.readString();
            name = in.readString();
            cover = in.readString();
            browser_count = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild TrailerBean objects from a Parcel,
         * and newArray sizes the arrays for parcelled lists.
         */
        public static final Creator<TrailerBean> CREATOR = new Creator<TrailerBean>() {
            @Override
            public TrailerBean createFromParcel(Parcel in) {
                return new TrailerBean(in);
            }

            @Override
            public TrailerBean[] newArray(int size) {
                return new TrailerBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(yid);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeInt(browser_count);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getYid() {
            return yid;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getBrowser_count() {
            return browser_count;
        }

        public void setBrowser_count(int browser_count) {
            this.browser_count = browser_count;
        }
    }
}
