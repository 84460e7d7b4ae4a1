/*
 * Plain entry pairing a display name with an icon resource id and an audio resource id, set once
 * by the constructor.
 */
package com.music.yizuu.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class wwbtech_NoiseBean implements Serializable, MultiItemEntity {

    public String name;
    public int iconRes;
    public int musicResId;
    public wwbtech_NoiseBean(String name, int iconRes, int musicResId){
        this.name=name;
        this.iconRes=iconRes;
        this.musicResId=musicResId;
    }
    @Override
    public int getItemType() {
        // Always type 0, so all noise entries share one list layout.
        return 0;
    }
}
