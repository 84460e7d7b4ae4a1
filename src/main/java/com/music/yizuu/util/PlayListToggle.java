package com.music.yizuu.util;

import android.app.Activity;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_PlayList;

/**
 * The collect button of a playlist: whether the playlist is collected is stored under
 * "FAVORITE_ALBUM" + albumId, the key the album lists read.
 */
public class PlayListToggle {

    private static final String KEY_PREFIX = "FAVORITE_ALBUM";

    public boolean collected;

    private final Activity activity;
    private final TextView view;
    private final wwbtech_PlayList playList;

    public PlayListToggle(Activity activity, TextView view, wwbtech_PlayList playList) {
        this.activity = activity;
        this.view = view;
        this.playList = playList;
    }

    private String key() {
        return KEY_PREFIX + playList.albumId;
    }

    /**
     * Reads the stored state and shows it.
     */
    public void initState() {
        collected = (Boolean) PrefsUtil.get(activity, key(), false);
        refreshView();
    }

    public void saveState() {
        PrefsUtil.put(activity, key(), collected);
    }

    public void refreshView() {
        if (view == null) {
            return;
        }
        view.setSelected(collected);
        view.setText(collected ? R.string.playlist_collected : R.string.playlist_collect);
    }
}
