/*
 * Runs on the main thread with the links SourceParseTask decoded from an episode page, and decides
 * what the activity does with them. If all three main qualities are empty, the page text goes to
 * the server path through requestSources and a "no_url" error is reported. Otherwise the six links
 * go to setSourceUrls, but only while the episode is still selected or no episode is selected.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.util.DataPointReporter;

import java.util.Date;

class SourceApplyTask implements Runnable {
    final String url360;
    final String url720;
    final String url1080;
    final String url720Alt;
    final String url360Alt;
    final String url1080Alt;
    final String html;
    final SourceParseTask parseTask;

    SourceApplyTask(SourceParseTask parseTask, String url720, String url360, String url1080, String html, String url720Alt, String url360Alt, String url1080Alt) {
        this.parseTask = parseTask;
        this.url720 = url720;
        this.url360 = url360;
        this.url1080 = url1080;
        this.html = html;
        this.url720Alt = url720Alt;
        this.url360Alt = url360Alt;
        this.url1080Alt = url1080Alt;
    }

    @Override
    public void run() {
        // parseStartMs held the start time in milliseconds and becomes the elapsed whole seconds
        // here.
        parseTask.activity.parseStartMs = (new Date().getTime() - parseTask.activity.parseStartMs) / 1000;
        // Alternate links alone do not count: when only alternates were found, the server path is
        // taken.
        if (url720.isEmpty() &&
                url360.isEmpty() &&
                url1080.isEmpty()
                ) {
            parseTask.activity.requestSources(html, parseTask.episode);
            DataPointReporter.reportYoutubeErrorPlay(parseTask.activity.movieId, parseTask.activity.playbackMode + "", String.valueOf(4), "no_url", parseTask.activity.reportSourceCode + "", "", 0, "", parseTask.activity.getEpisodeId());
        } else {
            if (parseTask.activity.getEpisodeId() == null) {
                parseTask.activity.setSourceUrls(url720, url360, url1080, url720Alt, url360Alt, url1080Alt);

            } else if (parseTask.activity.getEpisodeId() != null && parseTask.activity.getEpisodeId().equals(parseTask.episode.id)) {
                parseTask.activity.setSourceUrls(url720, url360, url1080, url720Alt, url360Alt, url1080Alt);
            }
        }
    }
}
