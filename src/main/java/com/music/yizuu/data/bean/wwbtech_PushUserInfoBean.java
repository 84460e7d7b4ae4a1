package com.music.yizuu.data.bean;

import java.io.Serializable;

/**
 * The reply to uploading the user's profile.
 */
public class wwbtech_PushUserInfoBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
    }
}
