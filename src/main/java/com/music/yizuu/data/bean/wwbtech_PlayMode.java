/*
 * Lists three playback modes and cycles them in the fixed order LIST, SHUFFLE, SINGLE, then back
 * to LIST.
 */
package com.music.yizuu.data.bean;

public enum wwbtech_PlayMode {
    SINGLE, LIST, SHUFFLE;

    public static wwbtech_PlayMode getDefault() {
        return LIST;
    }

    public static wwbtech_PlayMode switchNextMode(wwbtech_PlayMode playMode) {
        // A null mode restarts the cycle at the default, LIST.
        if (playMode == null) return getDefault();
        switch (playMode) {
            case LIST:
                return SHUFFLE;
            case SHUFFLE:
                return SINGLE;
            case SINGLE:
                return LIST;
            default:
                return getDefault();
        }
    }
}
