/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * A push message: what to open (flag) and its target, from the push service or the launcher
 * intent's extras.
 */
public class PushMessageBean implements Serializable {
    private String flag;
    private String jobid;
    /**
     * No setter here assigns extra, so getExtra returns null unless the object was filled without
     * the setters, for example by Java deserialization.
     */
    private String extra;
    /**
     * pushType, text and word are write-only here: each has a setter but no getter, so callers
     * cannot read them back from this object.
     */
    private String pushType;
    private String text;
    private String word;
    private String pid;
    private String sid;
    private String songname;
    /**
     * type is the only primitive field; until setType runs it reads 0, never null, so a caller
     * cannot tell "unset" from 0.
     */
    private int type;
    private String url;
    private String mid;
    private String mname;
    private String TTid;
    /**
     * Like extra, TTpage has only a getter. It stays null unless filled without the setters.
     */
    private String TTpage;
    private String TTeps;
    private String TTname;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobId(String jobid) {
        this.jobid = jobid;
    }

    public String getExtra() {
        return extra;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSongname() {
        return songname;
    }

    public void setSongName(String songname) {
        this.songname = songname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getTTid() {
        return TTid;
    }

    public void setTTid(String TTid) {
        this.TTid = TTid;
    }

    public String getTTpage() {
        return TTpage;
    }

    /**
     * TTeps can be set but has no getter, so the value is kept only for whatever reads the fields
     * directly or in serialized form.
     */
    public void setTTeps(String TTeps) {
        this.TTeps = TTeps;
    }

    public String getTTname() {
        return TTname;
    }

    public void setTTname(String TTname) {
        this.TTname = TTname;
    }
}
