package com.avery.subtitle;

import androidx.annotation.Nullable;

import com.avery.subtitle.model.Subtitle;

import java.util.List;

/** Stand-in for the subtitle library's engine interface: its listeners. */
public interface SubtitleEngine {

    interface OnSubtitlePreparedListener {
        void onSubtitlePrepared(@Nullable List<Subtitle> subtitles);
    }

    interface OnSubtitleChangeListener {
        /** The cue now due, or null when none is. */
        void onSubtitleChanged(@Nullable Subtitle subtitle);
    }
}
