/*
 * Receives audio focus changes from AudioManager and ignores every one.
 */
package com.music.yizuu.receiver;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int i) {
    }
}
