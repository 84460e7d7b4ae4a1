package com.music.yizuu.ui.activity;

import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.exoplayer2.PlaybackParameters;
import com.music.yizuu.data.bean.wwbtech_MovieCloudParsingBean;
import com.music.yizuu.data.bean.wwbtech_MovieDetailBean;
import com.music.yizuu.downservice.movieservice.WebMovieResolver;
import com.music.yizuu.ui.popwindow.CenterPopup;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * The newer movie player: the same movie page and player, with picture-in-picture, playback
 * speed, a panel of more titles and remove-ads buttons. Its search for the stream goes in stages,
 * and fallbackCode names the stage a failure moves on to: 0 the detail's own links, 1 the first
 * source of the play order, 2 the second, 3 the cloud link's manifest, 4 nothing left.
 */
public class wwtech_MoviePlayerActivity2 extends wwtech_MoviePlayerActivity {

    @BindView(R.id.djHs)
    SeekBar progressSeekBarPip;
    @BindView(R.id.dIeO)
    ImageView iv_pip;
    @BindView(R.id.dIrx)
    ImageView iv_remove_ad2;
    @BindView(R.id.dDqh)
    FrameLayout fl_container_board;
    @BindView(R.id.view_cover)
    View view_cover;
    @BindView(R.id.dIri)
    ImageView iv_remove_ad;
    @BindView(R.id.dIlT)
    ImageView iv_recommend_right;
    @BindView(R.id.wide)
    TextView tv_x_speed;
    @BindView(R.id.dJKa)
    ImageView iv_stop_show;
    @BindView(R.id.diJY)
    RelativeLayout rl_recommend;

    /** The built-in patterns of the links in a source page; the remote movie config replaces the first six. */
    String picasa720Regex = "\"Picasaweb 720p\",\"u\":\"(.{30,1000}?)\"";
    String picasa720SecondRegex = "\"Picasaweb 720p #2\",\"u\":\"(.{30,1000}?)\"";
    String picasa360Regex = "\"Picasaweb 360p\",\"u\":\"(.{30,1000}?)\"";
    String picasa360SecondRegex = "\"Picasaweb 360p #2\",\"u\":\"(.{30,1000}?)\"";
    String picasa1080Regex = "\"Picasaweb 1080p\",\"u\":\"(.{30,1000}?)\"";
    String picasa1080SecondRegex = "\"Picasaweb 1080p #2\",\"u\":\"(.{30,1000}?)\"";
    String hydraxRegex = "\"Hydrax\",\"u\":\"(.{30,1000}?)\"";
    String hlsRegex = "\"HLS\",\"u\":\"(.{30,1000}?)\"";
    String uptoboxRegex = "\"Uptobox\",\"u\":\"(.{30,1000}?)\"";
    /** The spare hosts found with the links: Hydrax, HLS and Uptobox. */
    String cachedUrl1 = "";
    String altTag = "";
    String backupTag = "";

    /** True while the stream is wanted; the source page's results are dropped once it is cleared. */
    boolean isFirstLoad;
    int fallbackCode;
    /** Source page reads left before the play order moves on. */
    int maxAttempts = 3;
    /** Start of the search in ms; the posters turn it into elapsed seconds. */
    long detailStartTime;
    String[] sourceOrder = {"1", "2"};
    /** Reported with a failed search: the episode (0, a movie), type, stage and origin. */
    int episodeIndex;
    int movieType2;
    int parseStage;
    int playSourceId;
    /** 9 once the cloud link's manifest plays; cdnTag is that manifest. */
    int playUrlType;
    String cdnTag = "";
    private float playbackSpeed = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.player_movie2;
    }

    @Override
    void setupPlayer() {
        super.setupPlayer();
        movieType2 = movieType;
        playSourceId = source;
        // The series player (a subclass) has no panel of more titles, so no arrow for it.
        View[] clickable = {iv_pip, iv_remove_ad, iv_remove_ad2, iv_recommend_right, tv_x_speed, iv_stop_show};
        for (View v : clickable) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
        progressSeekBarPip.setOnSeekBarChangeListener(this);
        tv_x_speed.setVisibility(View.VISIBLE);
        iv_pip.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) ? View.VISIBLE : View.GONE);
    }

    // ---- finding the stream, in stages ----

    @Override
    void startPlayback(boolean afterFailure, String movieId) {
        playSource(movieId, afterFailure ? fallbackCode : 0);
    }

    /**
     * Runs the stage code of the search (see the class comment). Safe to call from a worker
     * thread.
     */
    void playSource(String key, int code) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.runOnUiThread(() -> playSource(key, code));
            return;
        }
        parseStage = code;
        wwbtech_MovieDetailBean.MovieDetailBean1 data = detailBean.data;
        boolean webFirst = sourceOrder[0].equals("1");
        switch (code) {
            case 0:
                isFirstLoad = true;
                maxAttempts = 3;
                sourceOrder = playerOrder;
                detailStartTime = new Date().getTime();
                if (TextUtils.isEmpty(data.v_1080p) && TextUtils.isEmpty(data.v_720p) && TextUtils.isEmpty(data.v_360p)
                        && TextUtils.isEmpty(data.mflx_fast) && TextUtils.isEmpty(data.mflx_vid)) {
                    playSource(key, 1);
                } else {
                    fallbackCode = 1;
                    setPlayUrls(data.v_720p, data.v_360p, data.v_1080p, "", "", "", data.mflx_fast, data.mflx_vid, "", key);
                }
                break;
            case 1:
                if (webFirst) {
                    playViaWebViewAlt(key, data.mflx_rq, data.mflx_url);
                } else {
                    requestM123Stream(detailBean, key);
                }
                break;
            case 2:
                if (webFirst) {
                    // The source page comes second: read once, with no retries.
                    fallbackCode = 3;
                    isFirstLoad = true;
                    showProgress(R.string.player_finding_stream);
                    ThreadUtil.runInBackground(new LinkDecodeTask(this, detailBean, data.m123_params, key));
                } else {
                    playViaWebViewAlt(key, data.mflx_rq, data.mflx_url);
                }
                break;
            case 3:
                fallbackCode = 4;
                if (TextUtils.isEmpty(data.cflink)) {
                    playSource(key, 4);
                } else {
                    showProgress(R.string.player_finding_stream);
                    MusicApi.getTbSourceRaw(data.cflink, new ManifestSourceCallback(this, key));
                }
                break;
            default:
                urlHydrax = cachedUrl1;
                urlHls = altTag;
                urlUptobox = backupTag;
                showSpareHosts();
                break;
        }
    }

    /** Reads the source page here, with maxAttempts tries (LinkResolveTask). */
    void requestM123Stream(wwbtech_MovieDetailBean bean, String key) {
        fallbackCode = sourceOrder[0].equals("1") ? 3 : 2;
        ThreadUtil.runOnUiThread(() -> showProgress(R.string.player_finding_stream));
        ThreadUtil.runInBackground(new LinkResolveTask(this, bean, bean.data.m123_params, key));
    }

    /** Finds the stream through the web player page on the bound WebView. Safe from a worker thread. */
    void playViaWebViewAlt(String key, String rq, String url) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ThreadUtil.runOnUiThread(() -> playViaWebViewAlt(key, rq, url));
            return;
        }
        fallbackCode = sourceOrder[0].equals("1") ? 2 : 3;
        showProgress(R.string.player_finding_stream);
        WebMovieResolver.getInstance().start(webview, key, rq, url == null ? "" : url, detailBean.data.source,
                new WebMovieResolver.WebMovieResolverCallback() {
                    @Override
                    public void onSourceFound(String found, int index) {
                        ThreadUtil.runOnUiThread(() -> loadSource(found, key));
                    }

                    @Override
                    public void onFailed(String error) {
                        playSource(key, fallbackCode);
                    }
                });
    }

    /** The cloud link's manifest, reached when the source page's tries ran out (FallbackRunnable). */
    void prepareMovieSource(String key) {
        fallbackCode = 4;
        if (TextUtils.isEmpty(detailBean.data.cflink)) {
            playSource(key, 4);
        } else {
            MusicApi.getTbSourceRaw(detailBean.data.cflink, new LinkSourceCallback(this, key));
        }
    }

    /** Sends the source page to the server's parser (/msrc_link/) and plays what it finds. */
    void requestCloudParsing(String html, String key) {
        MusicApi.getMsrcLink(html, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieCloudParsingBean bean = JsonUtil.fromJson(response, wwbtech_MovieCloudParsingBean.class);
                if (bean == null || bean.data == null) {
                    playSource(key, fallbackCode);
                    return;
                }
                altTag = TextUtils.isEmpty(bean.data.HLS) ? altTag : bean.data.HLS;
                cachedUrl1 = TextUtils.isEmpty(bean.data.Hydrax) ? cachedUrl1 : bean.data.Hydrax;
                backupTag = TextUtils.isEmpty(bean.data.Uptobox) ? backupTag : bean.data.Uptobox;
                setPlayUrls(bean.data.v_720p, bean.data.v_360p, bean.data.v_1080p, bean.data.v_720p_2, bean.data.v_360p_2,
                        bean.data.v_1080p_2, "", "", "", key);
            }

            @Override
            public void onFailure(int code, String message) {
                playSource(key, fallbackCode);
            }
        });
    }

    /** The links found, best first as in setPlayUrls of the first player, then the three extra ones. */
    void setPlayUrls(String url720, String url360, String url1080, String url720Second, String url360Second,
                     String url1080Second, String extra1, String extra2, String extra3, String key) {
        playLinks(key, url1080, url1080Second, url720, url720Second, url360, url360Second, extra1, extra2, extra3);
    }

    void loadSource(String manifest, String key) {
        prepareMedia(manifest, key);
    }

    String fetchHtml(String rq, String url, HashMap headers) throws IOException {
        return fetchPageBody(rq, url, headers);
    }

    String regexFind(String pattern, String html) {
        return matchFirstGroup(pattern, html);
    }

    /**
     * Retry: the detail when it did not come; once the source page was read, the server's parser
     * reads it (HtmlFetchTask2); otherwise the search starts again.
     */
    @Override
    void retry() {
        if (detailBean == null) {
            loadMovieDetail();
        } else if (parseStage > 0 && !TextUtils.isEmpty(detailBean.data.api_url)) {
            showProgress(R.string.player_finding_stream);
            ThreadUtil.runInBackground(new HtmlFetchTask2(this, detailBean, movieId));
        } else {
            playSource(movieId, 0);
        }
    }

    // ---- the extra controls ----

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dIeO) {
            enterPip();
        } else if (id == R.id.dIri || id == R.id.dIrx) {
            Navigator.openPage(this, 3);
        } else if (id == R.id.dIlT) {
            if (rl_recommend != null) {
                rl_recommend.setVisibility(rl_recommend.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (id == R.id.wide) {
            showSpeedPopup();
        } else if (id == R.id.dJKa) {
            ll_ad_stop_view.removeAllViews();
            iv_stop_show.setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }

    private void showSpeedPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.integ_movies_speed_popup, null);
        PopupWindow popupWindow = new CenterPopup(popView, null).getPopupWindow();
        popView.findViewById(R.id.dagx).setOnClickListener(v -> popupWindow.dismiss());
        int[] ids = {R.id.tt_pangle_ad_score_num, R.id.tt_pangle_ad_score, R.id.tt_pangle_ad_root, R.id.tt_pangle_ad_main_img,
                R.id.tt_pangle_ad_title};
        float[] speeds = {2f, 1.5f, 1.25f, 1f, 0.75f};
        for (int i = 0; i < ids.length; i++) {
            TextView item = popView.findViewById(ids[i]);
            float speed = speeds[i];
            if (speed == playbackSpeed) {
                item.setTextColor(getResources().getColor(R.color.afM));
            }
            item.setOnClickListener(v -> {
                playbackSpeed = speed;
                if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
                }
                tv_x_speed.setText(item.getText());
                popupWindow.dismiss();
            });
        }
    }

    /** Picture-in-picture at 16:9, once the player knows the video's length. */
    private void enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && player != null && player.getDuration() > 0
                && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().setAspectRatio(new Rational(16, 9)).build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        rl_control.setVisibility(inPip ? View.GONE : View.VISIBLE);
        progressSeekBarPip.setVisibility(inPip ? View.VISIBLE : View.GONE);
    }

    @Override
    void updateProgress() {
        super.updateProgress();
        progressSeekBarPip.setMax(progressSeekBar.getMax());
        progressSeekBarPip.setProgress(progressSeekBar.getProgress());
    }
}
