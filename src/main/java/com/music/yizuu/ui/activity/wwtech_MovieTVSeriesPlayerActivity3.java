/*
 * Shows a series' episode list and plays one episode at a time inside the inherited player.
 * loadMovieDetail fetches the series, showSeries fills the header and list, and playEpisode
 * requests the chosen episode's links and hands them to playLinks. The fields seriesDetail and
 * episode are the shared state: most actions return early until the series has arrived, and the
 * current episode ties together progress saving, retries, dropping late link responses and
 * downloads. The parent's staged stream search is bypassed, so an episode whose links fail goes
 * straight to the retry button. Favourites, subscriptions and watch history are kept through the
 * two download manager singletons.
 */
package com.music.yizuu.ui.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_MovieSubscribeBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesSharedLinkBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.mvc.utils.grantor.PermissionCallback;
import com.music.yizuu.mvc.utils.grantor.PermissionsUtil;
import com.music.yizuu.ui.adapter.StringListAdapter;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.view.ListViewForScrollView;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The series player: the player of wwtech_MoviePlayerActivity2 over a series' page, with its
 * episodes (/tt_detail/), subscribing to new episodes, the downloads and remove-ads buttons. An
 * episode plays from its own links (/tt_own_link/). Its extras are the TV detail's: movie_id,
 * Source, title, and an episode under TVepsId.
 */
public class wwtech_MovieTVSeriesPlayerActivity3 extends wwtech_MoviePlayerActivity2 {

    @BindView(R.id.settings)
    TextView tv_episodes;
    @BindView(R.id.shortcut)
    TextView tv_episodes_main;
    @BindView(R.id.dbER)
    LinearLayout ly_all_header;
    @BindView(R.id.dcLw)
    LinearLayout ly_season_select;
    @BindView(R.id.mtrl_picker_fullscreen)
    TextView tv_Season_now;
    @BindView(R.id.dKUQ)
    ListViewForScrollView listview;
    @BindView(R.id.dcUe)
    LinearLayout ly_update_time;
    @BindView(R.id.unknown)
    TextView tv_up_time;
    @BindView(R.id.dcRa)
    LinearLayout ly_sub_submit;
    @BindView(R.id.tt_reward_ad_download)
    TextView tv_subscribe;
    @BindView(R.id.dJNk)
    ImageView iv_subscribe;
    @BindView(R.id.dHLa)
    View iv_downManager;
    @BindView(R.id.dIUi)
    View iv_no_ad;

    /**
     * Null until /tt_detail/ returns a non-empty episode list; the list click, favourite,
     * subscribe and download paths depend on it.
     */
    private wwbtech_MovieTVSeriesDetailBean seriesDetail;
    /**
     * The episode being played or requested. It is set before its links arrive, so a late response
     * for an earlier pick can be recognised.
     */
    private wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode;
    private StringListAdapter episodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.player_tv_series3;
    }

    @Override
    void setupPlayer() {
        // The parent binds its own controls first; this class then adds listeners for the three
        // series-only buttons.
        super.setupPlayer();
        ly_sub_submit.setOnClickListener(this);
        iv_downManager.setOnClickListener(this);
        iv_no_ad.setOnClickListener(this);
        // The series' page has no seasons to choose from: its episodes come in one list.
        ly_season_select.setVisibility(View.GONE);
        episodeAdapter = new StringListAdapter(this);
        listview.setAdapter(episodeAdapter);
        // The position maps straight into serie_info because showSeries builds the adapter's
        // titles from that list in the same order.
        listview.setOnItemClickListener((parent, view, position, id) -> playEpisode(seriesDetail.data.serie_info.get(position)));
    }

    /** The series (its episodes), then the episode asked for, else the last watched, else the first. */
    @Override
    void loadMovieDetail() {
        showProgress(R.string.player_loading_detail);
        MusicApi.getTtDetailV1(movieId, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieTVSeriesDetailBean bean = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesDetailBean.class);
                // A series with no episodes is treated like a failed request, so the code below
                // can always take element 0.
                if (isFinishing() || bean == null || bean.data == null || bean.data.serie_info == null
                        || bean.data.serie_info.isEmpty()) {
                    showRetry();
                    return;
                }
                seriesDetail = bean;
                showSeries();
                // If an episode id is passed but none matches, the first episode plays; history is
                // consulted only when no id was passed at all.
                String wanted = getIntent().getStringExtra("TVepsId");
                wwbtech_MovieTVSeriesHistoryBean history = TvDownloadManager.getInstance().getHistory(movieId);
                if (TextUtils.isEmpty(wanted) && history != null) {
                    wanted = history.listId;
                }
                wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 first = bean.data.serie_info.get(0);
                // The loop does not stop at the first match, so if ids repeat, the last matching
                // episode is chosen.
                for (wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 item : bean.data.serie_info) {
                    if (TextUtils.equals(item.id, wanted)) {
                        first = item;
                    }
                }
                playEpisode(first);
            }

            @Override
            public void onFailure(int code, String message) {
                showRetry();
            }
        });
    }

    private void showSeries() {
        wwbtech_MovieTVSeriesDetailBean.DataBean data = seriesDetail.data;
        if (!TextUtils.isEmpty(data.title)) {
            // An empty title from the server keeps the one already held, so the header never loses
            // its text.
            title = data.title;
        }
        tv_episodes_main.setText(title);
        tv_episodes.setText(getString(R.string.player_episodes, data.serie_info.size()));
        // The update-time row is shown only when eps_cnts has text.
        ly_update_time.setVisibility(TextUtils.isEmpty(data.eps_cnts) ? View.GONE : View.VISIBLE);
        tv_up_time.setText(data.eps_cnts);
        List<String> titles = new ArrayList<>();
        for (wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 item : data.serie_info) {
            titles.add(item.title);
        }
        episodeAdapter.setItems(titles);
        episodeAdapter.notifyDataSetChanged();
        // Both states are looked up under seriesKey, the same key toggleFavorite and
        // toggleSubscribe store under.
        ib_save_favorite.setSelected(DownMovieManager.getInstance().isFavorite(seriesKey()));
        showSubscribed(DownMovieManager.getInstance().isSubscribed(seriesKey()));
    }

    /** Favourites, subscriptions and downloads keep a series under its id with "TV1". */
    private String seriesKey() {
        return movieId + "TV1";
    }

    /** Plays the episode from its own links, best first: a 1080p, b 720p, c 360p. */
    void playEpisode(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 chosen) {
        tv_title2.setText(title + " " + chosen.title);
        if (episode != null && episode != chosen) {
            // Switching episodes records the newly chosen one at position 0. The series' history
            // then points at it, so savedPosition starts it from the beginning.
            saveHistory(chosen, 0);
        }
        episode = chosen;
        showProgress(R.string.player_finding_stream);
        MusicApi.getTtOwnLink(chosen.id, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                wwbtech_MovieTVSeriesSharedLinkBean bean = JsonUtil.fromJson(response, wwbtech_MovieTVSeriesSharedLinkBean.class);
                // When the user has picked another episode before this response arrives, episode
                // no longer equals chosen and these links are not played.
                if (bean == null || bean.data == null || episode != chosen) {
                    showRetry();
                    return;
                }
                // The series id is passed as the key, so playback state is shared across the
                // series rather than kept per episode.
                playLinks(movieId, bean.data.a, bean.data.b, bean.data.c);
            }

            @Override
            public void onFailure(int code, String message) {
                showRetry();
            }
        });
    }

    /** Where the playing episode was left: the series' history holds the last episode watched. */
    @Override
    long savedPosition() {
        wwbtech_MovieTVSeriesHistoryBean history = TvDownloadManager.getInstance().getHistory(movieId);
        // For example, history of episode "7" at 120000 ms resumes at 120000 only while episode
        // "7" is playing; any other episode starts at 0.
        return history != null && episode != null && TextUtils.equals(history.listId, episode.id) ? history.playProgress : 0;
    }

    @Override
    void saveProgress(long position) {
        // Progress that arrives before the series or an episode exists is dropped, since
        // saveHistory reads both.
        if (seriesDetail != null && episode != null) {
            saveHistory(episode, position);
        }
    }

    private void saveHistory(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 item, long position) {
        wwbtech_MovieTVSeriesHistoryBean history = new wwbtech_MovieTVSeriesHistoryBean();
        history.movieId = movieId;
        history.listId = item.id;
        history.title = title;
        history.postUrl = seriesDetail.data.cover;
        history.rate = seriesDetail.data.rate;
        history.eps_cnts = seriesDetail.data.eps_cnts;
        history.videofrom = 1;
        // The position is narrowed to int, so a value above Integer.MAX_VALUE ms would not be
        // stored as the same number.
        history.playProgress = (int) position;
        TvDownloadManager.getInstance().saveHistory(history);
    }

    /** An episode has only its own links: once they fail, the retry button. */
    @Override
    void startPlayback(boolean afterFailure, String movieId) {
        if (afterFailure || episode == null) {
            showRetry();
        } else {
            playEpisode(episode);
        }
    }

    @Override
    void retry() {
        // Without the series the whole load runs again; otherwise only the current episode's links
        // are requested again, not the parent's staged search.
        if (seriesDetail == null) {
            loadMovieDetail();
        } else {
            playEpisode(episode);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the subscribe, downloads and remove-ads buttons are handled here; every other id,
        // such as picture-in-picture or speed, falls through to the parent.
        if (id == R.id.dcRa) {
            toggleSubscribe();
        } else if (id == R.id.dHLa) {
            Navigator.openDownloads(this);
        } else if (id == R.id.dIUi) {
            Navigator.openPage(this, 3);
        } else {
            super.onClick(v);
        }
    }

    @Override
    void toggleFavorite() {
        if (seriesDetail == null) {
            return;
        }
        wwbtech_MovieFavoriteBean favorite = new wwbtech_MovieFavoriteBean();
        favorite.videofrom = 1;
        favorite.movieId = seriesKey();
        favorite.title = title;
        favorite.postUrl = seriesDetail.data.cover;
        favorite.eps_cnts = seriesDetail.data.eps_cnts;
        DownMovieManager.getInstance().toggleFavorite(favorite);
        // The state is read back after the toggle, so the button and the reported event (7 when
        // now saved, 9 when removed) follow the stored result.
        boolean saved = DownMovieManager.getInstance().isFavorite(seriesKey());
        reportEvent(saved ? 7 : 9);
        ib_save_favorite.setSelected(saved);
    }

    private void toggleSubscribe() {
        if (seriesDetail == null) {
            return;
        }
        wwbtech_MovieSubscribeBean subscribe = new wwbtech_MovieSubscribeBean();
        subscribe.videofrom = 1;
        subscribe.movieId = seriesKey();
        subscribe.title = title;
        subscribe.postUrl = seriesDetail.data.cover;
        DownMovieManager.getInstance().toggleSubscribe(subscribe);
        // As with favourites, the view shows the stored state after the toggle, not an assumed
        // flip.
        showSubscribed(DownMovieManager.getInstance().isSubscribed(seriesKey()));
    }

    private void showSubscribed(boolean subscribed) {
        iv_subscribe.setSelected(subscribed);
        tv_subscribe.setText(subscribed ? R.string.player_subscribed : R.string.player_subscribe);
    }

    /** Queues the playing episode, under the series, with the download managers. */
    @Override
    void downloadMovie() {
        if (seriesDetail == null || episode == null) {
            return;
        }
        // The event is reported before the permission result, so it is sent even when the user
        // denies access.
        reportEvent(6);
        PermissionsUtil.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                // The series and episode are read when access is granted, so an episode switched
                // to while the dialog was open is the one queued.
                wwbtech_MovieTVSeriesDetailBean.DataBean data = seriesDetail.data;
                wwbtech_DownMovieBean series = new wwbtech_DownMovieBean();
                // For example, movieId "42" gives the series entry id "42@@TV". This differs from
                // the "42TV1" key that favourites and subscriptions use.
                series.setMovie_id(movieId + "@@TV");
                series.videofrom = 1;
                series.downPosterUrl = data.cover;
                series.setFileName(title);
                series.setTitle(title);
                series.setStringSpare1(data.eps_cnts);
                series.type = 6;
                series.setDownStatus(8);
                // The folder is the external storage root, then the app's download directory, then
                // the series title.
                series.setAddress(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + StorageUtils.getDownloadDir(wwtech_MovieTVSeriesPlayerActivity3.this) + "/" + title);
                DownMovieManager.getInstance().addDownload(series, wwtech_MovieTVSeriesPlayerActivity3.this);
                wwbtech_DownMovieTVBean item = new wwbtech_DownMovieTVBean();
                // For example, episode "7" of series "42" gets "7@@42@@TV@@mp4"; its list id
                // "42@@TV" links it to the series entry above.
                item.setTvId(episode.id + "@@" + movieId + "@@TV@@mp4");
                item.setList_id(movieId + "@@TV");
                item.videofrom = 1;
                item.downPosterUrl = data.cover;
                item.setVideoType("mp4");
                item.setFileName(title);
                item.setTitle(episode.title);
                item.listTitle = title;
                TvDownloadManager.getInstance().addDownload(item, wwtech_MovieTVSeriesPlayerActivity3.this);
            }

            // A denial queues nothing and shows nothing.
            @Override
            public void onDenied(String[] permissions) {
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, false, null);
    }
}
