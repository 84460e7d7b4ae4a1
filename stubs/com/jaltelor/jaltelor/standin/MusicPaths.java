package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths the music screens and the music
 * player call, computed from the catalogue's songs and playlists.
 * <ul>
 * <li>/showplaylist/ and /personal_recommond_detail/: a playlist (id) with its songs, each a
 * YouTube song (type 1). The id "hot" is the hot songs chart: every song of the catalogue.</li>
 * <li>/moods_show_detail/: one page of the playlists as the mood play lists, each with its tag.</li>
 * <li>/maininfo_charts/: the hot songs chart (its first songs by name) and the playlists as the
 * global charts.</li>
 * </ul>
 * It also serves the watch page (/watch?v=yid) that the stream extractor reads for a song, when
 * the setting "youtube.url" points the extractor at this server: the player response the page
 * embeds names the song's audio, an MP3 stream that a second small server on loopback serves
 * (/audio/yid.mp3: one second of silence, as plain MPEG audio frames).
 */
public class MusicPaths {

    /** The id of the hot songs chart, a playlist of every song. */
    static final String HOT = "hot";

    private static HttpServer audio;
    private static String audioAddress;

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
        format.addProperty("url", audioAddress() + "/audio/" + yid + ".mp3");
        JsonArray adaptive = new JsonArray();
        adaptive.add(format);
        JsonObject streaming = new JsonObject();
        streaming.add("formats", new JsonArray());
        streaming.add("adaptiveFormats", adaptive);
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
        JsonArray list = new JsonArray();
        for (JsonObject playlist : BackendStandIn.page(BackendStandIn.objects("playlists"), page, pageSize)) {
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
        return BackendStandIn.envelope(200, "ok", data);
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

    /** The address of the audio server, started on a free loopback port when first needed. */
    private static synchronized String audioAddress() {
        if (audio == null) {
            try {
                audio = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            audio.createContext("/audio/", MusicPaths::audio);
            audio.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "audio-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            audio.start();
            audioAddress = "http://127.0.0.1:" + audio.getAddress().getPort();
        }
        return audioAddress;
    }

    private static void audio(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/audio/".length());
        boolean known = name.endsWith(".mp3")
                && BackendStandIn.find("songs", "yid", name.substring(0, name.length() - ".mp3".length())) != null;
        byte[] out = known ? silence() : "not found".getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", known ? "audio/mpeg" : "text/plain");
        exchange.sendResponseHeaders(known ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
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
