/*
 * Parses an SRT file on a background thread, hands the cues to the main thread, then polls the
 * bound player every 200 ms and tells the change listener whenever the cue covering the shifted
 * position changes. Polling stops once the player is idle or unbound or the cue list is null (not
 * yet read, or unreadable), and only a new start resumes it, so calling start before the cues
 * arrive ends it at once.
 */
package com.avery.subtitle;

import android.os.Handler;
import android.os.Looper;

import com.avery.subtitle.model.Subtitle;
import com.avery.subtitle.model.Time;
import com.google.android.exoplayer2.Player;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the subtitle library's DefaultSubtitleEngine (a small working replacement): reads
 * an SRT file, then follows the bound player's position and reports the cue that is due.
 */
public class DefaultSubtitleEngine implements SubtitleEngine {

    private static final long POLL_MS = 200;
    private static final Pattern TIMES = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;
    private long offsetMs;
    private List<Subtitle> subtitles;
    private Subtitle current;
    private boolean running;
    private OnSubtitlePreparedListener preparedListener;
    private OnSubtitleChangeListener changeListener;

    public void bindToMediaPlayer(Player player) {
        this.player = player;
    }

    /**
     * Shifts the cues against the video by delay ms: forward 1 shows them earlier, anything else
     * later.
     */
    public void setSubtitleDelay(int forward, long delay) {
        offsetMs = forward == 1 ? delay : -delay;
    }

    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnSubtitleChangeListener(OnSubtitleChangeListener listener) {
        changeListener = listener;
    }

    /** Reads the SRT file at path off the main thread; the prepared listener hears the cues (null if unreadable). */
    public void setSubtitlePath(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Subtitle> parsed;
                try {
                    parsed = parseSrt(path);
                } catch (IOException e) {
                    parsed = null;
                }
                final List<Subtitle> result = parsed;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        subtitles = result;
                        if (preparedListener != null) {
                            preparedListener.onSubtitlePrepared(result);
                        }
                    }
                });
            }
        }, "subtitle-reader").start();
    }

    /** Starts following the player; it stops by itself once the player is idle (stopped or released). */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player == null || subtitles == null || player.getPlaybackState() == Player.STATE_IDLE) {
                running = false;
                return;
            }
            Subtitle due = find(player.getCurrentPosition() + offsetMs);
            if (due != current) {
                current = due;
                if (changeListener != null) {
                    changeListener.onSubtitleChanged(due);
                }
            }
            handler.postDelayed(this, POLL_MS);
        }
    };

    private Subtitle find(long positionMs) {
        for (Subtitle s : subtitles) {
            if (positionMs >= s.start.mseconds && positionMs < s.end.mseconds) {
                return s;
            }
        }
        return null;
    }

    static List<Subtitle> parseSrt(String path) throws IOException {
        List<Subtitle> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            Subtitle cue = null;
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher m = TIMES.matcher(line);
                if (m.find()) {
                    cue = new Subtitle();
                    cue.start = new Time(millis(m, 1));
                    cue.end = new Time(millis(m, 5));
                    text.setLength(0);
                } else if (line.trim().isEmpty()) {
                    if (cue != null) {
                        cue.content = text.toString();
                        list.add(cue);
                        cue = null;
                    }
                } else if (cue != null) {
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(line);
                }
            }
            if (cue != null) {
                cue.content = text.toString();
                list.add(cue);
            }
        }
        return list;
    }

    private static int millis(Matcher m, int group) {
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }
}
