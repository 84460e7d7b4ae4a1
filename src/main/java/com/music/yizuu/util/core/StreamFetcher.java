/*
 * Turns a video page URL or id into StreamEntry values through the NewPipe extractor and hands an
 * entry's URL back. Each public path wraps its work in an RxJava Observable that runs on the io
 * scheduler and delivers onNext or onError to the given Subscriber on the Android main thread.
 * fetchStreams calls toEntries, which builds each entry through entry. resolveUrl only checks and
 * returns the URL already stored in the entry, and resolveDownloadUrl forwards to it. No state is
 * kept between calls.
 */
package com.music.yizuu.util.core;

import com.music.yizuu.util.core.entity.StreamEntry;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the streams of a video page through the extractor, off the main thread, and hands them
 * to the subscriber on the main thread.
 */
public class StreamFetcher {

    private static final String WATCH_URL = "https://www.youtube.com/watch?v=";

    private StreamFetcher() {
    }

    /**
     * videoUrl is a page URL or a bare video id. Video streams with sound come first, then audio
     * streams.
     */
    public static void fetchStreams(final String videoUrl, Subscriber<List<StreamEntry>> subscriber) {
        Observable.fromCallable(new Callable<List<StreamEntry>>() {
            @Override
            public List<StreamEntry> call() throws Exception {
                // Input without an "http" prefix counts as an id, so "abc" becomes the watch URL
                // followed by "abc".
                String url = videoUrl != null && videoUrl.startsWith("http") ? videoUrl : WATCH_URL + videoUrl;
                // getInfo uses the service with id 0 and makes network requests, which is why the
                // callable runs on the io scheduler; any exception it throws reaches the
                // subscriber's onError.
                StreamInfo info = StreamInfo.getInfo(NewPipe.getService(0), url);
                return toEntries(info);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    static List<StreamEntry> toEntries(StreamInfo info) {
        List<StreamEntry> entries = new ArrayList<>();
        if (info == null) {
            return entries;
        }
        // Video streams are added before audio streams, which sets the order of the returned list.
        if (info.getVideoStreams() != null) {
            for (VideoStream stream : info.getVideoStreams()) {
                entries.add(entry(info, stream.getUrl(), stream.getFormat(), stream.getResolution(), false));
            }
        }
        if (info.getAudioStreams() != null) {
            for (AudioStream stream : info.getAudioStreams()) {
                // An average bitrate of 128 gives "128kbps"; a bitrate of zero or less leaves the
                // quality empty, so getLabel then shows only the format.
                String quality = stream.getAverageBitrate() > 0 ? stream.getAverageBitrate() + "kbps" : "";
                entries.add(entry(info, stream.getUrl(), stream.getFormat(), quality, true));
            }
        }
        return entries;
    }

    private static StreamEntry entry(StreamInfo info, String url, MediaFormat format, String quality, boolean audio) {
        StreamEntry entry = new StreamEntry();
        entry.videoId = info.getId();
        entry.title = info.getName();
        entry.url = url;
        // Without a known format, the suffix falls back to "m4a" for audio and "mp4" for video.
        entry.format = format != null ? format.getSuffix() : (audio ? "m4a" : "mp4");
        entry.quality = quality;
        entry.audio = audio;
        return entry;
    }

    /**
     * The direct URL of the entry; an entry without one ends in an error.
     */
    public static void resolveUrl(final StreamEntry entry, Subscriber<String> subscriber) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // An entry that is null, or whose URL is null or empty, makes the subscriber get
                // onError instead of a value.
                if (entry == null || entry.url == null || entry.url.isEmpty()) {
                    throw new IllegalStateException("no stream url");
                }
                return entry.url;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static void resolveDownloadUrl(StreamEntry entry, Subscriber<String> subscriber) {
        resolveUrl(entry, subscriber);
    }
}
