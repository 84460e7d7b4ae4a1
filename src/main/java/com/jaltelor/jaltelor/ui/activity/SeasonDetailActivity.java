/*
 * Shows the episodes of one season of a series and lets the user download them or switch to
 * another season. start() packs the series detail, season, title, id and source into extras, and
 * onCreate reads them, builds the views and fetches the episodes through MusicApi.getSsnDetail.
 * Each fetched episode gets a VideoItemBean whose yid combines the episode and movie ids. Download
 * events arriving on EventBus are matched against that yid to update a single row. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.jaltelor.jaltelor.ui.activity;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.EpisodeListBean;
import com.jaltelor.jaltelor.data.bean.MovieDetailBean;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.FileMovieInfo;
import com.jaltelor.jaltelor.mvc.model.VideoItemBean;
import com.jaltelor.jaltelor.ui.adapter.EpisodeAdapter;
import com.jaltelor.jaltelor.ui.adapter.SeasonAdapter2;
import com.jaltelor.jaltelor.ui.dialogs.ConfirmContinueDialog;
import com.jaltelor.jaltelor.ui.popwindow.DropDownPopup;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class SeasonDetailActivity extends BaseActivity implements View.OnClickListener{
    public static String EXTRA_DETAIL_BEAN = "ttDetailBean";
    public static String EXTRA_SEASON_DATA = "season_data";
    public static String EXTRA_SEASON_TITLE = "season_title";
    public static String EXTRA_MOVIE_ID = "movid";
    public static String EXTRA_SOURCE = "Source";

    @BindView(R.id.dawn)
    LinearLayout ly_season_select;//季度的item
    @BindView(R.id.dbZB)
    TextView tv_Season_now;
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dEzi)
    TextView toolbar_title;
    @BindView(R.id.dcQx)
    ImageView iv_back;
    @BindView(R.id.dKrB)
    View ly_all;
    @BindView(R.id.dewz)
    TextView tv_download_all;
    @BindView(R.id.demz)
    TextView tv_manage_task;
    @BindView(R.id.dJqW)
    LinearLayout  control_progress_bar;
    @BindView(R.id.dexB)
    Button  btn_retry;



    private MovieDetailBean tvDetail;
    private MovieDetailBean.MovieTVSeriesMyflixerDetailBean4 season;
    /**
     * Title of the season the screen was opened with; it is used only for the first fetch.
     */
    private    String seasonTitle;
    private String movieId;
    private int  source;
    private EpisodeAdapter episodeAdapter;
    /**
     * Name of the season most recently requested, set as soon as a fetch starts; the retry and
     * analytics calls read it.
     */
    private String currentSeasonName;
    private Context context = this;
    /**
     * Id of the season that the episodes list belongs to, set only when a fetch succeeds. While a
     * new season is loading, or after a failed load, it differs from season.id, and download-all
     * refuses to act.
     */
    private String episodesSeasonId;

    /**
     * Stays null until the first fetch succeeds; each later success replaces the whole list.
     */
    private List<EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes;

    @Override
    protected int getLayoutResId() {
        return R.layout.f19dotage_path;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    //重写onCreate方法
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration is guarded so a second register call cannot throw for an object
        // that is already registered.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvDetail = (MovieDetailBean) getIntent().getSerializableExtra(EXTRA_DETAIL_BEAN);
        season = (MovieDetailBean.MovieTVSeriesMyflixerDetailBean4) getIntent().getSerializableExtra(EXTRA_SEASON_DATA);
        seasonTitle = getIntent().getStringExtra(EXTRA_SEASON_TITLE);
        movieId = getIntent().getStringExtra(EXTRA_MOVIE_ID);
        source = getIntent().getIntExtra(EXTRA_SOURCE,0);
        setupViews();
        loadEpisodes();
    }

    private    void setupViews() {
        // 设置工具栏标题
        toolbar_title.setText(tvDetail.data.title);
        //季数数据正常
        if(tvDetail!=null){
            // 显示季度选择器
            ly_season_select.setVisibility(View.VISIBLE);

        }
        // The ly_all view is always hidden on this screen.
        ly_all.setVisibility(View.GONE);
        ly_season_select.setOnClickListener(this);
        tv_Season_now.setText(seasonTitle);

        // 禁用RecyclerView获取焦点
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        // 禁用嵌套滚动，防止与父容器滚动冲突
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen rows bound and gives this list its own recycled-view pool.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rcyv.setLayoutManager(new LinearLayoutManager(context));
         // 初始化剧集适配器
        episodeAdapter = new EpisodeAdapter(context, tvDetail, movieId, season);
        // 设置剧集点击监听器
        episodeAdapter.setOnEpisodeClickListener(new EpisodeAdapter.OnEpisodeClickListener() {
            @Override
            public void onEpisodeClick(EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode, int position) {
                // Reports the tapped episode together with its position and the current list size,
                // using the season name from the latest fetch.
                DataPointReporter.reportSeasonCount(movieId, tvDetail.data.title, source, 46, episode.id + "", episode.title, 3, 2, currentSeasonName, position, episodes.size());

            }
        });
        rcyv.setAdapter(episodeAdapter);
        // 返回按钮的点击监听器
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 全部下载按钮的点击监听器
        tv_download_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the user picks season 2 while season 1 is shown. season.id is already
                // 2, but episodesSeasonId is still 1 until the new list arrives, so a tap in that
                // window does nothing.
                if (episodes == null || !TextUtils.equals(episodesSeasonId, season.id + "")) {
                    return;
                }
                reportDownloadEvent(47);

                ConfirmContinueDialog invitationDialog = new ConfirmContinueDialog(context, new ConfirmContinueDialog.ContinueCallback() {
                    @Override
                    public void onContinue3() {
                        // The ids and titles are added in the same loop, so index i in both lists
                        // refers to the same episode.
                        ArrayList<String> subIds = new ArrayList<>();
                        ArrayList<String> subtitles = new ArrayList<>();
                        for(int i=0;i<episodes.size();i++){
                            EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 data=episodes.get(i);
                            subIds.add(data.id+"");
                            subtitles.add(data.title+"");
                        }
                        // Queues every episode of the current season in one call, along with the
                        // series cover, series title and season title.
                        TvDownloadManager.getInstance().addSeasonDownloads(context, movieId,season.id+"",subIds,tvDetail.data.cover,tvDetail.data.title,season.title,subtitles);

                        // 刷新剧集列表
                        episodeAdapter.notifyDataSetChanged();

                        reportDownloadEvent(48);

                        // Sets the saved "TV_DOWN_SAVE_RED_DOT" preference to true once the
                        // downloads are queued.
                        PrefsHelper.putBoolean(context,"TV_DOWN_SAVE_RED_DOT",true);

                    }

                    @Override
                    public void onCancel() {

                    }
                }, episodes.size()+"");
                invitationDialog.show();
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches the season that was last requested, not the one the screen opened
                // with.
                btn_retry.setVisibility(View.GONE);
                fetchEpisodes(season.id + "", currentSeasonName);
            }
        });

        // 管理任务按钮的点击监听器
        tv_manage_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download manager builds the task page address from the movie id and season
                // id, and the page opens in WebViewActivity.
                String url= TvDownloadManager.getInstance().getManageTaskUrl(movieId,season.id+"");

                // 调用WebViewActivity显示任务管理页面
                WebViewActivity.start(context, url, tvDetail.data.title, 0);

            }
        });

    }

    //加载剧集数据
    private void loadEpisodes() {
        fetchEpisodes(season.id + "", seasonTitle);
    }

    /**
     * The label and currentSeasonName change as soon as the request starts, before any result
     * arrives. On failure, only the progress bar and the retry button change, so the previous
     * episode list stays in the adapter.
     */
    private    void fetchEpisodes(final String seasonId, String seasonName) {
        currentSeasonName=seasonName;
        tv_Season_now.setText(seasonName);
        control_progress_bar.setVisibility(View.VISIBLE);

        //查看季数对应的数据
        MusicApi.getSsnDetail(seasonId, new ResultCallback() {
            @Override
            public void onFailure(int errorCode, String message) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);

            }
            @Override
            public void onSuccess(int statusCode, String responseString) {
                control_progress_bar.setVisibility(View.GONE);
                btn_retry.setVisibility(View.GONE);
                EpisodeListBean episodeData= JsonUtil.fromJson(responseString,EpisodeListBean.class);
                // 获取剧集列表
                episodes = episodeData.data.eps_list;
                // The season id is recorded only here, which is what lets download-all tell a
                // finished list from one still loading.
                episodesSeasonId = seasonId;
                //为每一集创建下载条目
                for (int i = 0; i < episodes.size(); i++) {
                    EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = episodes.get(i);
                    VideoItemBean itemBean = new VideoItemBean();
                    // Builds the row key that download events are matched against. Example:
                    // episode id 12 of movie "m9" gives "12@@m9@@TV@@mp4".
                    itemBean.yid = episode.id + "@@" + movieId + "@@" +"TV" + "@@" +"mp4" ;
                    episode.itemBean=itemBean;
                }  // 设置剧集数据到适配器
                episodeAdapter.setEpisodes(episodes);
                // 通知适配器数据更新
                episodeAdapter.notifyDataSetChanged();
                System.out.println();
            }
        });
    }
    private void reportDownloadEvent(int e) {
        try {
            // Any exception is swallowed. For example, when episodes is still null, the size call
            // throws and that report is skipped.
            DataPointReporter.reportSeasonCount(movieId,tvDetail.data.title,  source, e, "", "", 3, 2, currentSeasonName,0,episodes.size());
        }catch (Exception e2){

        }
    }


    //选择季度
    private      void showSeasonPopup(int xOff, View v) {
        // Fills a drop-down popup, anchored at v and shifted by xOff, with the season list from
        // the series detail.
        View contentView = LayoutInflater.from(this).inflate(R.layout.q6size_ring, null);

        final PopupWindow popupWindow = new DropDownPopup(xOff,contentView,v).build();

        ListView listview = contentView.findViewById(R.id.dhVa);

        final SeasonAdapter2 adapter = new SeasonAdapter2(this);
        listview.setAdapter(adapter);

        adapter.setSeasons(tvDetail.data.ssn_list);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private MovieDetailBean.MovieTVSeriesMyflixerDetailBean4 selectedSeason;
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
                // The season field is replaced before the fetch, so download-all and retry target
                // the new season from this point on.
                season=tvDetail.data.ssn_list.get(positon);
                fetchEpisodes(season.id+"",season.title);
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Puts the arguments into the extras under the same keys that onCreate reads back. The detail
     * and season beans are read back with getSerializableExtra and cast to their types.
     */
    public static void start(Context context, String movieId, MovieDetailBean ttDetailBean, MovieDetailBean.MovieTVSeriesMyflixerDetailBean4 season, String seasonTitle,int source) {
        Intent intent=new Intent(context,SeasonDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_BEAN,ttDetailBean);
        intent.putExtra(EXTRA_SEASON_DATA,season);
        intent.putExtra(EXTRA_SEASON_TITLE,seasonTitle);
        intent.putExtra(EXTRA_MOVIE_ID,movieId);
        intent.putExtra(EXTRA_SOURCE,source);
        context.startActivity(intent);
    }


    /**
     * 更新某个项目的下载状态
     */
    private void markItemDownloaded(FileMovieInfo fileMovieInfo) {
        // Finds the first episode whose yid equals the event's movieId, marks it with down type 3
        // and the event's status, and redraws only that row. The payload "tag" lets the adapter
        // update the row in part rather than rebind it completely.
        if (fileMovieInfo==null||episodes==null||episodes.size()==0)
            return;
        for (int i = 0; i < episodes.size(); i++) {
            EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 eps=episodes.get(i);
            VideoItemBean itemBean=eps.itemBean;
            if (TextUtils.equals(itemBean.yid, fileMovieInfo.movieId)){
                itemBean.setDownType(3);
                itemBean.setDownStatus(fileMovieInfo.status);
                episodeAdapter.notifyItemChanged(i,"tag");
                return;
            }
        }

    }

    /**
     * 更新某个项目（下载）的进度
     */
    private void updateItemProgress(FileMovieInfo fileMovieInfo) {
        if (fileMovieInfo==null||episodes==null||episodes.size()==0)
            return;
        for (int i = 0; i < episodes.size(); i++) {
            EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 eps=episodes.get(i);
            VideoItemBean itemBean=eps.itemBean;
            // Rows whose download status is already 300 are skipped, so a late progress event
            // cannot overwrite that status with 2.
            if (TextUtils.equals(itemBean.yid, fileMovieInfo.movieId) && itemBean.getDownStatus() != 300){
                itemBean.setDownType(3);
                itemBean.setTotalSize(fileMovieInfo.totalSize);
                itemBean.setProgress(fileMovieInfo.progress);
                itemBean.setDownStatus(2);
                episodeAdapter.notifyItemChanged(i,"tag");
                return;
            }
        }
    }

    @Override
    protected void applyLocalizedTexts() {
        tv_download_all.setText(LocaleStrings.getInstance().getText(146));
        // The task button label joins strings 530 and 670 with a space.
        tv_manage_task.setText(LocaleStrings.getInstance().getText(530)+" "+LocaleStrings.getInstance().getText(670));
    }



    @Override
    public void onClick(View v) {
        // ly_season_select is the only view that uses this activity as its click listener.
        int i = v.getId();//监听来自季度这个地方的点击
        if (i == R.id.dawn) {
            showSeasonPopup(0,ly_season_select);

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a destroyed activity no longer receives
        // download events.
        EventBus.getDefault().unregister(this);
    }

    //下载状态事件
    @Subscribe
    public void onEvent(Message msg) {
        // Only messages whose arg1 is 1002 are handled, and only while the activity is alive.
        // Codes 5, 6, 7 and 17 set a row's status, 16 updates its progress, and any other code is
        // ignored. msg.obj is cast to FileMovieInfo in every handled case.
        if (ResourceUtil.isActivityAlive(this) && msg != null && msg.arg1 == 1002) {
            switch (msg.what) {
                case 5:
                    markItemDownloaded((FileMovieInfo)msg.obj);
                    break;
                case 6:
                    markItemDownloaded((FileMovieInfo)msg.obj);
                    break;
                case 7:
                    markItemDownloaded((FileMovieInfo)msg.obj);
                    break;
                case 17:
                    markItemDownloaded((FileMovieInfo)msg.obj);
                    break;
                case 16:
                    updateItemProgress((FileMovieInfo)msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    //更新
    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every row each time the activity resumes, including the first resume right after
        // onCreate.
        if (episodeAdapter!=null)
            episodeAdapter.notifyDataSetChanged();
    }

}
