package com.music.yizuu.newplayer.helper;

import android.content.Context;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks streams from an extracted video page: the list of video streams by resolution, and the
 * default video (the best up to 720p) and audio (the highest bitrate, M4A first) stream.
 */
public final class StreamListHelper {

    private static final int DEFAULT_MAX_HEIGHT = 720;

    private StreamListHelper() {
    }

    /**
     * Resolution from labels such as "720p" or "1080p60"; 0 when there is none.
     */
    static int height(VideoStream stream) {
        String r = stream == null ? null : stream.getResolution();
        if (r == null) {
            return 0;
        }
        int end = r.indexOf('p');
        try {
            return Integer.parseInt(end > 0 ? r.substring(0, end) : r);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The streams with sound and, unless null, the video-only ones; with a resolution the list
     * has already, the stream with sound is kept. Sorted from low to high when ascendingOrder,
     * else from high to low.
     */
    public static List<VideoStream> getSortedVideoStreams(Context context, List<VideoStream> videoStreams,
                                                          List<VideoStream> videoOnlyStreams, boolean ascendingOrder) {
        List<VideoStream> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (videoStreams != null) {
            for (VideoStream s : videoStreams) {
                result.add(s);
                seen.add(s.getResolution());
            }
        }
        if (videoOnlyStreams != null) {
            for (VideoStream s : videoOnlyStreams) {
                if (!seen.contains(s.getResolution())) {
                    result.add(s);
                    seen.add(s.getResolution());
                }
            }
        }
        Collections.sort(result, new Comparator<VideoStream>() {
            @Override
            public int compare(VideoStream a, VideoStream b) {
                return Integer.compare(height(a), height(b));
            }
        });
        if (!ascendingOrder) {
            Collections.reverse(result);
        }
        return result;
    }

    /**
     * The highest resolution up to 720p among the streams with sound, else the lowest one; null
     * when there are none.
     */
    public static VideoStream getDefaultVideoStream(StreamInfo info) {
        if (info == null || info.getVideoStreams() == null || info.getVideoStreams().isEmpty()) {
            return null;
        }
        VideoStream best = null;
        VideoStream lowest = null;
        for (VideoStream s : info.getVideoStreams()) {
            int h = height(s);
            if (h <= DEFAULT_MAX_HEIGHT && (best == null || h > height(best))) {
                best = s;
            }
            if (lowest == null || h < height(lowest)) {
                lowest = s;
            }
        }
        return best != null ? best : lowest;
    }

    /**
     * The M4A stream of the highest bitrate, else the highest bitrate of any format; null when
     * there are none.
     */
    public static AudioStream getDefaultAudioStream(StreamInfo info) {
        if (info == null || info.getAudioStreams() == null) {
            return null;
        }
        AudioStream best = null;
        for (AudioStream s : info.getAudioStreams()) {
            if (best == null) {
                best = s;
                continue;
            }
            boolean sM4a = s.getFormat() == MediaFormat.M4A;
            boolean bestM4a = best.getFormat() == MediaFormat.M4A;
            if ((sM4a && !bestM4a) || (sM4a == bestM4a && s.getAverageBitrate() > best.getAverageBitrate())) {
                best = s;
            }
        }
        return best;
    }
}
