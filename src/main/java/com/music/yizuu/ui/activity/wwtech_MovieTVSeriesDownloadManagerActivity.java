/*
 * Shows the episodes of one season of a series for download and lets the user switch season, queue
 * every episode, or open the season's task progress screen. start() packs the detail bean, season,
 * title, movie id and source into the intent; onCreate reads them, builds the views and fetches
 * the current season's episodes through MusicApi.getSsnDetail. Each fetched episode gets a
 * DownloadItem whose task key links it to EventBus download messages, which onEvent routes to a
 * status or progress update on the matching row. requestedSid keeps only the latest season
 * request's response, and pendingSeason replaces season once its episodes arrive.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.MovieDetailAdapter;
import com.music.yizuu.ui.adapter.wwtech_MovieTVSeriesDownloadManagerAdapter;
import com.music.yizuu.ui.dialogs.wwtech_DownloadALLTVDialog;
import com.music.yizuu.ui.popwindow.AnchorPopup;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.data.bean.DownloadItem;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVSeriesDownloadManagerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by start() and onCreate; both sides must use the same names.
     */
    public static String EXTRA_DETAIL_BEAN = "ttDetailBean";
    public static String EXTRA_SEASON = "season_data";
    public static String EXTRA_SEASON_TITLE = "season_title";
    public static String EXTRA_MOVIE_ID = "movid";
    public static String EXTRA_SOURCE = "Source";

    @BindView(R.id.dGBe)
    ImageView iv_back;
    @BindView(R.id.exo_track_selection_view)
    TextView toolbar_title;

    @BindView(R.id.dcLw)
    LinearLayout ly_season_select;
    @BindView(R.id.mtrl_picker_fullscreen)
    TextView tv_Season_now;
    @BindView(R.id.dgXX)
    RecyclerView rcyv;
    @BindView(R.id.dayv)
    View ly_all;
    @BindView(com.jaltelor.jaltelor.R.id.search_edit_frame)
    TextView tv_download_all;
    @BindView(com.jaltelor.jaltelor.R.id.tabMode)
    TextView tv_manage_task;
    @BindView(R.id.dBOE)
    LinearLayout control_progress_bar;
    @BindView(R.id.chip_group)
    Button btn_retry;

    private Context context = this;
    private wwbtech_MovieTVSeriesMyflixerDetailBean detailBean;
    private wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 season;
    private wwtech_MovieTVSeriesDownloadManagerAdapter adapter;
    private String seasonTitle;
    private String movieId;
    private int source;
    private String selectedSeasonTitle;
    /**
     * Episodes of the last successfully loaded season; null until the first response arrives.
     */
    private List<com.music.yizuu.data.bean.Episode> episodes;
    /**
     * Season picked from the popup; stays null while the intent's season is shown, and is copied
     * into season on each successful load.
     */
    private wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 pendingSeason;
    /**
     * Season id of the most recent loadSeason call; responses carrying any other id are dropped.
     */
    private String requestedSid;

    @Override
    protected int getLayoutId() {
        return R.layout.c0rosary_durations;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        // Labels come from LanguageManager string ids rather than from resources.
        tv_download_all.setText(LanguageManager.getInstance().getStringById(146));
        tv_manage_task.setText(LanguageManager.getInstance().getStringById(530) + " "
                + LanguageManager.getInstance().getStringById(670));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is guarded so the default bus is not asked to register the same subscriber
        // twice; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        detailBean = (wwbtech_MovieTVSeriesMyflixerDetailBean) getIntent()
                .getSerializableExtra(EXTRA_DETAIL_BEAN);
        season = (wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4) getIntent()
                .getSerializableExtra(EXTRA_SEASON);
        seasonTitle = getIntent().getStringExtra(EXTRA_SEASON_TITLE);
        movieId = getIntent().getStringExtra(EXTRA_MOVIE_ID);
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);

        // Views must exist before loadCurrentSeason, which writes to the progress bar, retry
        // button and adapter.
        setupViews();
        loadCurrentSeason();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupViews() {

        // 设置标题为电影名称
        toolbar_title.setText(detailBean.data.title);
        if (detailBean != null) {
            ly_season_select.setVisibility(View.VISIBLE);
        }
        ly_all.setVisibility(View.GONE);
        // 点击切换季数
        ly_season_select.setOnClickListener(this);
        // 设置当前季数
        tv_Season_now.setText(seasonTitle);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // A cache of 300 off-screen rows lets rows already bound be shown again without rebinding
        // as the list scrolls.
        rcyv.setItemViewCacheSize(300);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        rcyv.setRecycledViewPool(pool);
        rcyv.setLayoutManager(new LinearLayoutManager(context));
        // 设置适配器(RecyclerView.Adapter)
        adapter = new wwtech_MovieTVSeriesDownloadManagerAdapter(context, detailBean, movieId, season);
        // Episode clicks only report an analytics event, with the click position and the season's
        // episode count.
        adapter.setClickListener((newEpisode, position) -> {
            DataPointReporter.reportTvSeriesEvent(movieId, detailBean.data.title, source, 46, ""+newEpisode.id,
                    newEpisode.title, 3, 2, selectedSeasonTitle, position, episodes.size());
        });
        rcyv.setAdapter(adapter);

        // 返回键
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wwtech_MovieTVSeriesDownloadManagerActivity.this.finish();
            }
        });
        tv_download_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Download-all needs a loaded episode list; before the first successful load the
                // click does nothing.
                if (episodes == null) return;
                trackDownloadEvent(47);
                // The dialog receives the episode count as a string.
                wwtech_DownloadALLTVDialog df = new wwtech_DownloadALLTVDialog(context,
                        new wwtech_DownloadALLTVDialog.ContinueListener() {
                            @Override
                            public void onContinue2() {
                                // Ids and titles are filled in parallel so index i in both lists
                                // is the same episode, e.g. episodes id 5 "Pilot" and id 6 "Two"
                                // give ids ["5","6"] and titles ["Pilot","Two"].
                                List<String> eps_ids = new ArrayList<>();
                                List<String> eps_titles = new ArrayList<>();
                                for (int i = 0; i < episodes.size(); i++) {
                                    com.music.yizuu.data.bean.Episode episode = episodes.get(i);
                                    eps_ids.add(episode.id + "");
                                    eps_titles.add(episode.title + "");
                                }
                                // season is the one last swapped in by a successful load, so the
                                // queued tasks belong to the season on screen.
                                TvDownloadManager.getInstance().addTvSeriesDownloads(context
                                        , movieId, season.id + "", eps_ids,
                                        detailBean.data.cover,
                                        detailBean.data.title, season.title, eps_titles);
                                // Redraws every row so the newly queued episodes show their state.
                                adapter.notifyDataSetChanged();
                                trackDownloadEvent(48);
                            }

                            @Override
                            public void onCancel() {

                            }
                        },episodes.size()+"");
                df.show();


            }
        });
        tv_manage_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id is built from the movie id and the current season's id.
                String tvseries_task_id = TvDownloadManager.getInstance().buildTvId(movieId, season.id + "");
                wwtech_MovieTvSeriesProgressActivity.launch(context, tvseries_task_id,
                        detailBean.data.title, 0);
            }
        });
    }

    private void loadCurrentSeason() {
        loadSeason(season.id + "", seasonTitle);
    }

    /**
     * Shows the title at once, hides retry and shows the progress bar, then fetches the season's
     * episode list; if calls overlap, only the last one's response is applied.
     */
    private void loadSeason(String sid, final String stitle) {
        selectedSeasonTitle = stitle;
        tv_Season_now.setText(stitle);
        requestedSid = sid;
        btn_retry.setVisibility(View.GONE);
        control_progress_bar.setVisibility(View.VISIBLE);
        MusicApi.getSsnDetail(sid, new ResultCallback() {

            @Override
            public void onFailure(int code, String msg) {
                // A response for an older request, e.g. season 3 answering after the user picked
                // season 4, is ignored so it cannot overwrite newer state.
                if (!TextUtils.equals(sid, requestedSid)) return;
                control_progress_bar.setVisibility(View.GONE);
                // Retry repeats the same request with the same id and title.
                btn_retry.setOnClickListener(v -> loadSeason(sid, stitle));
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String netData) {
                if (!TextUtils.equals(sid, requestedSid)) return;
                if (pendingSeason != null) season = pendingSeason;
                control_progress_bar.setVisibility(View.GONE);
                wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew episodeBean = JsonUtil.fromJson(netData, wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew.class);
                episodes = episodeBean.data.eps_list;

                for(int i=0;i<episodes.size();i++) {
                    com.music.yizuu.data.bean.Episode episode = episodes.get(i);
                    // Each episode gets a fresh DownloadItem whose task key is what download
                    // events are matched against, e.g. episode 12 of movie m7 yields
                    // 12@@m7@@TV@@mp4.
                    DownloadItem downloadItem = new DownloadItem();
                    // 任务标识: 剧集id@@影片id@@TV@@mp4
                    downloadItem.taskKey = episode.id + "@@" + movieId + "@@TV@@mp4";
                    episode.downloadItem = downloadItem;
                }
                adapter.setEpisodes(episodes);
                adapter.notifyDataSetChanged();
                System.out.println();
            }

        });
    }

    /**
     * Reports a season-level event with the given code; any exception thrown while building or
     * sending it, such as episodes still being null, is caught and ignored.
     */
    private void trackDownloadEvent(int techpoint) {
        try {
            DataPointReporter.reportTvSeriesEvent(movieId, detailBean.data.title, source, techpoint, "", "", 3, 2, selectedSeasonTitle, 0, episodes.size());
        }catch (Exception e){}


    }

    /**
     * Builds the season list popup from the detail bean's ssn_list, anchored to the given view.
     */
    private void showSeasonPopup(int gravity, View anchor) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.tt_backup_feed_video, null);
        final PopupWindow popupWindow = new AnchorPopup(gravity, contentView, anchor).getPopupWindow();

        ListView seasonView = contentView.findViewById(R.id.dfgx);
        MovieDetailAdapter seasonAdapter = new MovieDetailAdapter(this);
        seasonView.setAdapter(seasonAdapter);
        seasonAdapter.setItems(detailBean.data.ssn_list);
        seasonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Once its episodes load, the chosen season redirects later download-all and
                // manage-task actions.
                pendingSeason = detailBean.data.ssn_list.get(position);
                loadSeason(pendingSeason.id + "", pendingSeason.title);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the season selector is routed through this listener; the other views have their own
        // listeners.
        if (view.getId() == R.id.dcLw) {
            showSeasonPopup(0, ly_season_select);
        }
    }

    /**
     * Entry point for other screens; every extra it sets is read back in onCreate.
     */
    public static void start(Context ctx, String movieId, wwbtech_MovieTVSeriesMyflixerDetailBean detailBean,
                             wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 season,
                             String season_title, int source) {
        Intent intent = new Intent(ctx, wwtech_MovieTVSeriesDownloadManagerActivity.class);
        intent.putExtra(EXTRA_DETAIL_BEAN, detailBean);
        intent.putExtra(EXTRA_SEASON, season);
        intent.putExtra(EXTRA_SEASON_TITLE, season_title);
        intent.putExtra(EXTRA_MOVIE_ID, movieId);
        intent.putExtra(EXTRA_SOURCE, source);
        ctx.startActivity(intent);
    }

    /**
     * Handles download messages posted on the default EventBus; only messages with arg1 1002
     * reaching a still-valid activity are used, and what selects a status update (5, 6, 7, 17) or
     * a progress update (16).
     */
    @Subscribe
    public void onEvent(Message message) {
        if (!AppContextHolder.isActivityValid(this)) return;
        if (message == null) return;

        if (message.arg1 != 1002) return;
        switch (message.what) {
            case 5:
            case 6:
            case 7:
            case 17:
                updateTaskStatus((FileMovieInfo) message.obj);
                break;
            case 16:
                updateTaskProgress((FileMovieInfo) message.obj);
                break;
        }
    }

    private void updateTaskStatus(FileMovieInfo task) {
        // Nothing can be matched until episodes are loaded.
        if(task==null || episodes==null || episodes.size()<=0) return;

        for(int i=0;i<episodes.size();i++) {
            DownloadItem item = episodes.get(i).downloadItem;
            // The event's movieId field is compared with each row's task key; only the first
            // matching row is changed, and the "tag" payload asks the adapter for a partial
            // rebind.
            if(TextUtils.equals(item.taskKey, task.movieId)) {
                item.setTaskType(3);
                item.setStatus(task.status);
                adapter.notifyItemChanged(i, "tag");
                break;
            }
        }
    }

    private void updateTaskProgress(FileMovieInfo task) {
        if(task==null || episodes==null || episodes.size()<=0) return;

        for(int i=0;i<episodes.size();i++) {
            DownloadItem item = episodes.get(i).downloadItem;
            // Rows whose status is 300 are skipped, so later progress messages leave them
            // unchanged; otherwise size and progress are copied and status is set to 2.
            if(TextUtils.equals(item.taskKey, task.movieId) && item.getStatus()!=300) {
                item.setTaskType(3);
                item.setTotalSize(task.totalSize);
                item.setProgress(task.progress);
                item.setStatus(2);
                adapter.notifyItemChanged(i, "tag");
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows whenever the screen returns to the foreground.
        if(adapter!=null) {adapter.notifyDataSetChanged();}
    }
}
