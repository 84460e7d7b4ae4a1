package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths the music screens and the music
 * player call, computed from the catalogue's songs and playlists.
 * <ul>
 * <li>/showplaylist/ and /personal_recommond_detail/: a playlist (id) with its songs, each a
 * YouTube song (type 1). The id "hot" is the hot songs chart: every song of the catalogue.</li>
 * <li>/moods_show_detail/: one page of the playlists as the mood play lists, each with its tag.</li>
 * <li>/maininfo_charts/: the hot songs chart (its first songs by name) and the playlists as the
 * global charts.</li>
 * <li>/show_tag_playlists/: one page of the playlists whose tag is tag_id, the mood's tag in lower
 * case (wwbtech_TagPlaylistBean); a page past the tag's last playlist has status 404.</li>
 * </ul>
 * It also serves the watch page (/watch?v=yid) that the stream extractor reads for a song, when
 * the setting "youtube.url" points the extractor at this server: the player response the page
 * embeds names the song's audio, an MP3 stream, and its video, an MP4 stream, that a second small
 * server on loopback serves (/audio/yid.mp3: one second of silence, as plain MPEG audio frames;
 * /video/yid.mp4: an MP4 file that holds no track, its file type box and an empty media box).
 */
public class MusicPaths {

    /** The id of the hot songs chart, a playlist of every song. */
    static final String HOT = "hot";

    private static HttpServer media;
    private static String mediaAddress;

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/showplaylist/":
            case "/personal_recommond_detail/":
                return playlistDetail(p.get("id"));
            case "/moods_show_detail/":
                return moods(BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", 20));
            case "/maininfo_charts/":
                return charts();
            case "/show_tag_playlists/":
                return tagPlaylists(p.get("tag_id"), BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", 20));
            default:
                return null;
        }
    }

    /**
     * The watch page of a catalogue song, or null for any other path or video (left to the other
     * parts of the stand-in).
     */
    static String page(String path, Map<String, String> p, String address) {
        JsonObject song = "/watch".equals(path) && p.get("v") != null ? BackendStandIn.find("songs", "yid", p.get("v")) : null;
        if (song == null) {
            return null;
        }
        String yid = song.get("yid").getAsString();
        JsonObject format = new JsonObject();
        format.addProperty("itag", 140);
        format.addProperty("mimeType", "audio/mpeg");
        format.addProperty("bitrate", 32000);
        format.addProperty("averageBitrate", 32000);
        format.addProperty("url", mediaAddress() + "/audio/" + yid + ".mp3");
        JsonArray adaptive = new JsonArray();
        adaptive.add(format);
        JsonObject video = new JsonObject();
        video.addProperty("itag", 18);
        video.addProperty("mimeType", "video/mp4; codecs=\"avc1.42001E, mp4a.40.2\"");
        video.addProperty("qualityLabel", "360p");
        video.addProperty("url", mediaAddress() + "/video/" + yid + ".mp4");
        JsonArray formats = new JsonArray();
        formats.add(video);
        JsonObject streaming = new JsonObject();
        streaming.add("adaptiveFormats", adaptive);
        streaming.add("formats", formats);
        JsonObject status = new JsonObject();
        status.addProperty("status", "OK");
        JsonObject details = new JsonObject();
        details.addProperty("videoId", yid);
        details.addProperty("title", song.get("name").getAsString() + " - " + song.get("artist").getAsString());
        details.addProperty("author", song.get("artist").getAsString());
        details.addProperty("lengthSeconds", String.valueOf(seconds(song.get("duration").getAsString())));
        JsonObject player = new JsonObject();
        player.add("playabilityStatus", status);
        player.add("videoDetails", details);
        player.add("streamingData", streaming);
        return "<html><head><title>" + details.get("title").getAsString() + "</title></head><body><script>"
                + "var ytInitialPlayerResponse = " + player + ";</script></body></html>";
    }

    /** A playlist's detail (wwbtech_RecommendListData); an unknown id has no data. */
    private static JsonObject playlistDetail(String id) {
        JsonObject answer = new JsonObject();
        List<JsonObject> songs = new ArrayList<>();
        JsonObject playlist = null;
        if (HOT.equals(id)) {
            songs = BackendStandIn.objects("songs");
        } else if (id != null && (playlist = BackendStandIn.find("playlists", "id", id)) != null) {
            for (JsonElement yid : playlist.getAsJsonArray("songs")) {
                JsonObject song = BackendStandIn.find("songs", "yid", yid.getAsString());
                if (song != null) {
                    songs.add(song);
                }
            }
        } else {
            return answer;
        }
        JsonArray list = new JsonArray();
        for (JsonObject song : songs) {
            list.add(songItem(song, list.size() + 1));
        }
        JsonObject data = new JsonObject();
        data.addProperty("playlist_name", playlist == null ? "Hot songs" : playlist.get("name").getAsString());
        data.addProperty("playlist_cover", BackendStandIn.image(playlist == null ? HOT : id));
        data.addProperty("playlist_tag", playlist == null ? "" : playlist.get("tag").getAsString());
        data.addProperty("playlist_desc", playlist == null ? songs.size() + " songs" : playlist.get("desc").getAsString());
        data.addProperty("playlist_creator", "");
        data.addProperty("fav_flag", 0);
        data.add("songs_info", list);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject songItem(JsonObject song, int order) {
        String yid = song.get("yid").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("song_name", song.get("name").getAsString());
        item.addProperty("artist_name", song.get("artist").getAsString());
        item.addProperty("album_name", BackendStandIn.image(yid));
        item.addProperty("youtube_id", yid);
        item.addProperty("duration", song.get("duration").getAsString());
        item.addProperty("order", String.valueOf(order));
        item.addProperty("type", 1);
        return item;
    }

    /** One page (counted from 1) of the playlists as mood play lists (wwbtech_MoodsBean). */
    private static JsonObject moods(int page, int pageSize) {
        return BackendStandIn.envelope(200, "ok", moodsData(BackendStandIn.objects("playlists"), page, pageSize));
    }

    /**
     * One page of the playlists whose tag id (the tag in lower case) is tagId; a page after the
     * first that holds none of them is not found, so the tag page stops asking for more.
     */
    private static JsonObject tagPlaylists(String tagId, int page, int pageSize) {
        List<JsonObject> tagged = new ArrayList<>();
        for (JsonObject playlist : BackendStandIn.objects("playlists")) {
            if (playlist.get("tag").getAsString().toLowerCase().equals(tagId)) {
                tagged.add(playlist);
            }
        }
        if (page > 1 && BackendStandIn.page(tagged, page, pageSize).isEmpty()) {
            return BackendStandIn.envelope(404, "no page " + page + " of tag " + tagId, null);
        }
        return BackendStandIn.envelope(200, "ok", moodsData(tagged, page, pageSize).get("moods_playlist"));
    }

    private static JsonObject moodsData(List<JsonObject> playlists, int page, int pageSize) {
        JsonArray list = new JsonArray();
        for (JsonObject playlist : BackendStandIn.page(playlists, page, pageSize)) {
            String id = playlist.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", playlist.get("name").getAsString());
            item.addProperty("cover", BackendStandIn.image(id));
            item.addProperty("tag", playlist.get("tag").getAsString());
            item.addProperty("tag_id", playlist.get("tag").getAsString().toLowerCase());
            item.addProperty("play_cnts", String.valueOf(playlist.getAsJsonArray("songs").size()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("moods_playlist", list);
        return data;
    }

    /** The charts page (wwbtech_ChartBeans). */
    private static JsonObject charts() {
        List<JsonObject> songs = BackendStandIn.objects("songs");
        JsonArray hotSongs = new JsonArray();
        for (JsonObject song : songs) {
            JsonObject item = new JsonObject();
            item.addProperty("id", song.get("yid").getAsString());
            item.addProperty("name", song.get("name").getAsString());
            hotSongs.add(item);
        }
        JsonObject hot = new JsonObject();
        hot.addProperty("id", HOT);
        hot.addProperty("cover", BackendStandIn.image(HOT));
        hot.addProperty("update_str", songs.size() + " songs");
        hot.add("songs", hotSongs);
        JsonArray hotList = new JsonArray();
        hotList.add(hot);
        JsonArray global = new JsonArray();
        for (JsonObject playlist : BackendStandIn.objects("playlists")) {
            String id = playlist.get("id").getAsString();
            JsonObject chart = new JsonObject();
            chart.addProperty("id", id);
            chart.addProperty("name", playlist.get("name").getAsString());
            chart.addProperty("cover", BackendStandIn.image(id));
            chart.addProperty("update_str", playlist.getAsJsonArray("songs").size() + " songs");
            global.add(chart);
        }
        JsonObject data = new JsonObject();
        data.add("hot_songs", hotList);
        data.add("global_charts", global);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static int seconds(String duration) {
        String[] parts = duration.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /** The address of the media server, started on a free loopback port when first needed. */
    private static synchronized String mediaAddress() {
        if (media == null) {
            try {
                media = BackendStandIn.loopback(0, "media-stand-in");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            media.createContext("/audio/", exchange -> serve(exchange, ".mp3", "audio/mpeg", silence()));
            media.createContext("/video/", exchange -> serve(exchange, ".mp4", "video/mp4", emptyMp4()));
            media.start();
            mediaAddress = "http://127.0.0.1:" + media.getAddress().getPort();
        }
        return mediaAddress;
    }

    /** The file of a catalogue song, /audio/yid.mp3 or /video/yid.mp4; any other is not found. */
    private static void serve(HttpExchange exchange, String suffix, String type, byte[] file) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.indexOf('/', 1) + 1);
        boolean known = name.endsWith(suffix)
                && BackendStandIn.find("songs", "yid", name.substring(0, name.length() - suffix.length())) != null;
        byte[] out = known ? file : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", known ? type : "text/plain");
        exchange.sendResponseHeaders(known ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * An MP4 file with no track: a file type box (brand isom) followed by an empty media data box.
     */
    private static byte[] emptyMp4() {
        return new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm',
                0, 0, 0, 8, 'm', 'd', 'a', 't'};
    }

    /**
     * About one second of silent MPEG-1 layer III audio: 39 frames of 32 kbit/s mono at 44.1 kHz,
     * each a header followed by zeros (no main data, so every sample is 0).
     */
    private static byte[] silence() {
        int frame = 144 * 32000 / 44100;
        byte[] out = new byte[39 * frame];
        for (int at = 0; at < out.length; at += frame) {
            out[at] = (byte) 0xFF;
            out[at + 1] = (byte) 0xFB;
            out[at + 2] = (byte) 0x10;
            out[at + 3] = (byte) 0xC0;
        }
        return out;
    }
}
