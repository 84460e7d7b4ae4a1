/*
 * Downloads the source page for a bean, extracts six quality URLs and three extra links with
 * regular-expression patterns, Base64-decodes them and posts a PlayerSourceDelivery that decides
 * on playback. The patterns come from the remote movie info when it has any primary pattern, and
 * from the activity's own fields otherwise. The hydrax, HLS and uptobox links are written straight
 * into activity fields from within this task. Network or decoding failures decrement the shared
 * maxRetries; while it stays non-zero an alternate source is tried, and otherwise the progress bar
 * is hidden and the retry button shown.
 */
package com.music.yizuu.ui.activity;

import android.util.Base64;

import com.music.yizuu.data.bean.ResponseBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.jsoup.Jsoup;

class PlayerSourceParseTask implements Runnable {
    final wwtech_MovieTVSeriesPlayerActivity activity;
    final wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean;
    /**
     * Form data sent only on the POST request; unlike PlayerApiFetchTask, the bean's own
     * tt_123_params are not used here.
     */
    final HashMap params;

    PlayerSourceParseTask(wwtech_MovieTVSeriesPlayerActivity activity, wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 bean, HashMap params) {
        this.activity = activity;
        this.bean = bean;
        this.params = params;
    }

    @Override
    public void run() {
        String media_content;
        try {
            if (bean.rq.equals("POST")) {
                String page = Jsoup.connect(bean.api_url).data(params).maxBodySize(0).timeout(10000).post().html();
                media_content = page;
            } else {
                String page = Jsoup.connect(bean.api_url).maxBodySize(0).timeout(10000).get().html();
                media_content = page;
            }
            String url720;
            String url360;
            String url1080;
            String url720Alt;
            String url360Alt;
            String url1080Alt;

            ResponseBean.DataBean.MovieInfo m = AdConfig2.getInstance().getMovieInfo();
            // The remote set is used if any one of the three primary patterns is non-empty; its
            // alternate patterns are then taken as they are, even if empty.
            if (m != null && (!m.pattern720.isEmpty() || !m.pattern360.isEmpty() || !m.pattern1080.isEmpty())) {
                url720 = activity.extractFirstGroup(m.pattern720, media_content);
                url720Alt = activity.extractFirstGroup(m.pattern720Alt, media_content);
                url360 = activity.extractFirstGroup(m.pattern360, media_content);
                url360Alt = activity.extractFirstGroup(m.pattern360Alt, media_content);
                url1080 = activity.extractFirstGroup(m.pattern1080, media_content);
                url1080Alt = activity.extractFirstGroup(m.pattern1080Alt, media_content);
            } else {
                url720 = activity.extractFirstGroup(activity.pattern720, media_content);
                url720Alt = activity.extractFirstGroup(activity.pattern720Alt, media_content);
                url360 = activity.extractFirstGroup(activity.pattern360, media_content);
                url360Alt = activity.extractFirstGroup(activity.pattern360Alt, media_content);
                url1080 = activity.extractFirstGroup(activity.pattern1080, media_content);
                url1080Alt = activity.extractFirstGroup(activity.pattern1080Alt, media_content);

            }

            // These three links always use the activity's own patterns, whichever set was chosen
            // above.
            String hydraxString = activity.extractFirstGroup(activity.hydraxPattern, media_content);
            activity.hydraxUrl = new String(Base64.decode(hydraxString.getBytes(), 0));
            String hlsString = activity.extractFirstGroup(activity.hlsPattern, media_content);
            activity.hlsUrl = new String(Base64.decode(hlsString.getBytes(), 0));
            String upto = activity.extractFirstGroup(activity.uptoboxPattern, media_content);
            activity.uptoboxUrl = new String(Base64.decode(upto.getBytes(), 0));

            // Prefix the HLS path with the scheme and host of the API URL
            String prefix = bean.api_url.substring(0, bean.api_url.indexOf("//") + 2);
            String rest = bean.api_url.substring(bean.api_url.indexOf("//") + 2, bean.api_url.length() - 1);
            String domain = rest.substring(0, rest.indexOf("/"));
            activity.hlsUrl = prefix + domain + activity.hlsUrl;

            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below handles the same way as a network failure.
            String decoded720 = new String(android.util.Base64.decode(url720.getBytes(), android.util.Base64.DEFAULT));
            String decoded360 = new String(android.util.Base64.decode(url360.getBytes(), android.util.Base64.DEFAULT));
            String decoded1080 = new String(android.util.Base64.decode(url1080.getBytes(), android.util.Base64.DEFAULT));
            String decoded720Alt = new String(android.util.Base64.decode(url720Alt.getBytes(), android.util.Base64.DEFAULT));
            String decoded360Alt = new String(android.util.Base64.decode(url360Alt.getBytes(), android.util.Base64.DEFAULT));
            String decoded1080Alt = new String(android.util.Base64.decode(url1080Alt.getBytes(), android.util.Base64.DEFAULT));

            ThreadUtil.post(new PlayerSourceDelivery(this, decoded720, decoded360, decoded1080, media_content, decoded720Alt, decoded360Alt, decoded1080Alt));

            System.out.println();
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            activity.maxRetries--;
            // maxRetries is shared with the activity's other tasks; at 3 this failure leaves 2 and
            // another source is tried, while reaching 0 ends retrying.
            if (activity.maxRetries != 0) {
                activity.tryAlternateSource(bean);
                return;
            }
            activity.sourceLoadTime = (new Date().getTime() - activity.sourceLoadTime) / 1000L;
            // Visibility 8 hides the progress bar and 0 shows the retry button, so the user can
            // start over.
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    activity.control_progress_bar.setVisibility(8);
                    activity.btn_retry.setVisibility(0);
                }
            });
        }
    }
}
