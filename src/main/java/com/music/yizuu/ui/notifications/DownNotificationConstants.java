package com.music.yizuu.ui.notifications;

/**
 * The extra key differs from EXTRA_BUTTON_ID only by a trailing s.
 */
public class DownNotificationConstants {

    // Broadcast Action
    public static final String ACTION_DOWN = "com.music.yizuu.localmusic.down";

    // 按钮点击标识符
    public static final String EXTRA_DOWN_BUTTON_ID  = "intent_buttonid_tags";

    // 按钮 ID 常量
    public static final int BUTTON_CONFIRM  = 1;     //确认
}
