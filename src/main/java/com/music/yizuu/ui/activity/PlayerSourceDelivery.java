/*
 * Runnable posted by PlayerSourceParseTask that carries six decoded URLs and the raw page, records
 * the load time, and either starts playback or falls back to loadCloudUrls.
 */
package com.music.yizuu.ui.activity;


import java.util.Date;
import com.jaltelor.jaltelor.util.DataPointReporter;

class PlayerSourceDelivery implements Runnable {
    final PlayerSourceParseTask parseTask;
    final String decoded720;
    final String decoded360;
    final String decoded1080;
    final String response;
    final String decoded720Alt;
    final String decoded360Alt;
    final String decoded1080Alt;

    PlayerSourceDelivery(PlayerSourceParseTask parseTask, String url720, String url360, String url1080, String response, String alt720, String alt360, String alt1080) {
        this.parseTask = parseTask;
        this.decoded720 = url720;
        this.decoded360 = url360;
        this.decoded1080 = url1080;
        this.response = response;
        this.decoded720Alt = alt720;
        this.decoded360Alt = alt360;
        this.decoded1080Alt = alt1080;
    }

    @Override
    public void run() {
        // Replaces sourceLoadTime with the milliseconds elapsed since its stored value, divided by
        // 1000; 2500 ms elapsed gives 2.
        parseTask.activity.sourceLoadTime = (new Date().getTime() - parseTask.activity.sourceLoadTime) / 1000L;

        // Only the three primary URLs are checked, so if all are empty the alternates are ignored,
        // the raw page goes to loadCloudUrls and a "no_url" playback report is sent.
        if (decoded720.isEmpty() && decoded360.isEmpty() && decoded1080.isEmpty()) {
            parseTask.activity.loadCloudUrls(response, parseTask.bean);
            DataPointReporter.reportPlayback(parseTask.activity.movieId, "" + parseTask.activity.sourceType,
                    "4", "no_url", "" + parseTask.activity.sourceCategory, "", 0, "", parseTask.activity.getEpisodeId());
        } else if (parseTask.activity.getEpisodeId() == null) {
            parseTask.activity.playWithUrls(decoded720, decoded360, decoded1080, decoded720Alt, decoded360Alt, decoded1080Alt);
        } else if (parseTask.activity.getEpisodeId() != null && parseTask.activity.getEpisodeId().equals(parseTask.bean.id)) {
            parseTask.activity.playWithUrls(decoded720, decoded360, decoded1080, decoded720Alt, decoded360Alt, decoded1080Alt);
        }
    }
}
