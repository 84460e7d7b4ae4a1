/*
 * This extractor downloads and parses everything inside extract and returns a filled StreamInfo.
 * The library's extractor instead fetches its page once and is then asked for each field through
 * getters.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.Downloader;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the NewPipe extractor's YouTube stream extractor (a small working replacement).
 * It downloads the watch page through NewPipe's Downloader and reads the player response that the
 * page embeds: title, HLS manifest, and the formats that carry a direct url. Formats whose url is
 * only given ciphered are left out. REGEXES is the fork's settable list of patterns for finding
 * the decipher function; this replacement keeps it for its callers and deciphers nothing.
 */
public class YoutubeStreamExtractor {

    public static String[] REGEXES = new String[0];

    private static final Pattern VIDEO_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([A-Za-z0-9_-]+)");
    private static final Pattern LIST_VIDEO = Pattern.compile("\"videoId\":\"([A-Za-z0-9_-]{11})\"");

    private final StreamingService service;
    private final String url;

    public YoutubeStreamExtractor(StreamingService service, String url) {
        this.service = service;
        this.url = url;
    }

    public static String getVideoId(String url) throws ExtractionException {
        if (url != null) {
            Matcher m = VIDEO_ID.matcher(url);
            if (m.find()) {
                return m.group(1);
            }
            if (url.matches("[A-Za-z0-9_-]{11}")) {
                return url;
            }
        }
        throw new ExtractionException("Not a YouTube video url: " + url);
    }

    /**
     * The site the watch pages are read from: the setting "youtube.url" where it names one (a
     * stand-in on this machine), else the real site.
     */
    static String site() {
        String url = System.getProperty("youtube.url");
        return url == null || url.trim().isEmpty() ? "https://www.youtube.com" : url.trim();
    }

    private static Downloader downloader() throws ExtractionException {
        Downloader d = NewPipe.getDownloader();
        if (d == null) {
            throw new ExtractionException("NewPipe.init was not called");
        }
        return d;
    }

    public StreamInfo extract() throws IOException, ExtractionException {
        String id = getVideoId(url);
        String watchUrl = site() + "/watch?v=" + id;
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Language", "en");
        String page = downloader().download(watchUrl, headers);
        String json = embeddedObject(page, "ytInitialPlayerResponse");
        if (json == null) {
            throw new ExtractionException("No player response in the page of " + watchUrl);
        }
        try {
            JSONObject player = new JSONObject(json);
            JSONObject status = player.optJSONObject("playabilityStatus");
            if (status != null && !"OK".equals(status.optString("status", "OK"))) {
                throw new ExtractionException("Not playable: " + status.optString("reason", status.optString("status")));
            }
            JSONObject details = player.optJSONObject("videoDetails");
            StreamInfo info = new StreamInfo(service.getServiceId(), id, watchUrl,
                    details == null ? "" : details.optString("title", ""));
            JSONObject streaming = player.optJSONObject("streamingData");
            if (streaming == null) {
                return info;
            }
            info.hlsUrl = streaming.optString("hlsManifestUrl", "");
            List<VideoStream> video = new ArrayList<>();
            List<VideoStream> videoOnly = new ArrayList<>();
            List<AudioStream> audio = new ArrayList<>();
            readFormats(streaming.optJSONArray("formats"), video, videoOnly, audio, false);
            readFormats(streaming.optJSONArray("adaptiveFormats"), video, videoOnly, audio, true);
            info.setVideoStreams(video);
            info.setVideoOnlyStreams(videoOnly);
            info.setAudioStreams(audio);
            return info;
        } catch (JSONException e) {
            throw new ExtractionException("Unreadable player response", e);
        }
    }

    private static void readFormats(JSONArray formats, List<VideoStream> video, List<VideoStream> videoOnly,
                                    List<AudioStream> audio, boolean adaptive) {
        if (formats == null) {
            return;
        }
        for (int i = 0; i < formats.length(); i++) {
            JSONObject f = formats.optJSONObject(i);
            if (f == null || !f.has("url")) {
                continue;
            }
            String mime = f.optString("mimeType", "");
            // Formats are typed by their mime type's bare type/subtype, where the library looks
            // each one up by itag in its own table. For example, "audio/webm; codecs=\"opus\""
            // becomes "audio/webm", so Opus audio is typed WEBMA, not OPUS.
            MediaFormat format = MediaFormat.getFromMimeType(mime);
            if (format == null) {
                continue;
            }
            String streamUrl = f.optString("url");
            if (mime.startsWith("audio/")) {
                audio.add(new AudioStream(streamUrl, format, f.optInt("averageBitrate", f.optInt("bitrate", 0)) / 1000));
            } else if (adaptive) {
                videoOnly.add(new VideoStream(streamUrl, format, f.optString("qualityLabel", ""), true));
            } else {
                video.add(new VideoStream(streamUrl, format, f.optString("qualityLabel", "")));
            }
        }
    }

    /**
     * The video entries named on the page at pageUrl (a playlist or list page), each once, in page
     * order. The page itself gives no plain next-page url, so the result has none.
     */
    public static ListExtractor.InfoItemsPage<StreamInfoItem> extractListPage(StreamingService service, String pageUrl)
            throws IOException, ExtractionException {
        String page = downloader().download(pageUrl);
        Set<String> ids = new LinkedHashSet<>();
        Matcher m = LIST_VIDEO.matcher(page);
        while (m.find()) {
            ids.add(m.group(1));
        }
        List<StreamInfoItem> items = new ArrayList<>();
        for (String id : ids) {
            // Items get an empty name, while the library's playlist items carry each video's
            // title.
            items.add(new StreamInfoItem(service.getServiceId(), "https://www.youtube.com/watch?v=" + id, ""));
        }
        return new ListExtractor.InfoItemsPage<>(items, "");
    }

    /** The JSON object literal assigned to name in page, or null. */
    static String embeddedObject(String page, String name) {
        int at = page.indexOf(name);
        while (at >= 0) {
            int start = page.indexOf('{', at);
            int eq = page.indexOf('=', at);
            if (start > 0 && eq > 0 && eq < start && page.substring(eq + 1, start).trim().isEmpty()) {
                int end = objectEnd(page, start);
                if (end > 0) {
                    return page.substring(start, end + 1);
                }
            }
            at = page.indexOf(name, at + name.length());
        }
        return null;
    }

    private static int objectEnd(String s, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return i;
                }
            }
        }
        return -1;
    }
}
