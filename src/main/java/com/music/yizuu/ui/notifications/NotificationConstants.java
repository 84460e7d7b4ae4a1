/*
 * Holds the action strings, extra keys and button ids that NotificationHelper writes into
 * notification intents and NotificationReceiver reads back. EXTRA_QUICK_SEARCH has two uses: it is
 * the preference key that gates the quick-search bar, and it is the extra that tells the main
 * activity which shortcut opened it.
 */
package com.music.yizuu.ui.notifications;

public class NotificationConstants {

    // Broadcast Action
    public static final String ACTION_LOCAL_MUSIC = "com.music.yizuu.localmusic";

    // 按钮点击标识符
    public static final String EXTRA_BUTTON_ID = "intent_buttonid_tag";

    // 播放状态标识
    public static final String EXTRA_PLAYING = "playing_tag";

    // 歌曲信息
    public static final String EXTRA_MUSIC_NAME = "PLAYING_MUSIC_NAME";
    public static final String EXTRA_MUSIC_ARTIST = "PLAYING_MUSIC_ARTIST";
    public static final String EXTRA_MUSIC_ICON = "PLAYING_MUSIC_ICON";

    // 搜索快捷方式
    public static final String EXTRA_QUICK_SEARCH = "NOTIFI_QUICK_SEARCH";

    // PendingIntent request code 基础值
    public static final int REQUEST_CODE_BASE = 100;

    // 按钮 ID 常量
    public static final int BUTTON_PREVIOUS = 1;     // 上一首
    /**
     * The values 1 to 3 here are also the integers NotificationReceiver posts on RxBus for
     * previous, play/pause and next.
     */
    public static final int BUTTON_PLAY_PAUSE = 2;   // 播放/暂停
    public static final int BUTTON_NEXT = 3;         // 下一首
    public static final int BUTTON_CLOSE = 4;        // 关闭通知
    /**
     * Passed as the source argument to Navigator when the movie shortcut opens a home screen while
     * the app is not running.
     */
    public static final int SOURCE_MOVIE = 6;       // 电影
    /**
     * 1001 and 1002 are also the exact values NotificationReceiver puts in EXTRA_QUICK_SEARCH when
     * it starts the main activity.
     */
    public static final int BUTTON_MOVIE_TOGGLE = 1001;  // 电影切换
    public static final int BUTTON_QUICK_SEARCH = 1002;  // 快捷搜索
}
