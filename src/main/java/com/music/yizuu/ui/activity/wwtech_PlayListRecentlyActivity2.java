/*
 * Shows a recent-history screen with three horizontal lists of movies, TV series and downloaded
 * music, each in its own section that stays hidden while its list is empty. initAdapters, called
 * from onCreate, attaches adapters to the three lists and starts loadData, which fills the lists
 * on a background thread and then calls refreshViews on the main thread. Delete labels open a
 * confirm dialog that wipes one category, and per-item menus delete single entries through
 * DownMovieManager, TvDownloadManager or the shared MusicApi.downloadPlayList. Download progress
 * arrives as EventBus Message events and is applied to matching songs only between onResume and
 * onStop.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.downservice.FileInfo;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.adapter.wwtech_MovieOrTVHistoryAdapter;
import com.music.yizuu.ui.adapter.wwtech_RecentPlayListdapter;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.ui.dialogs.wwtech_SettingCleanDialog;
import com.music.yizuu.util.DialogHelper;
import com.music.yizuu.util.FormatUtils;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.NumberFormatUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.shapps.mintubeapp.event.RecentChangeEvent;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import common.permission.request.listener.PermissionListener;
import core.base.app.common.ads.banner.AdMobManager;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.billing.MusicApi;
import app.billing.MusicRepository;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as listener for both adapter kinds: song taps, menus and download buttons come through the
 * wwtech_RecentPlayListdapter callbacks, and movie and TV more-menus come through
 * HistoryActionListener.
 */
public class wwtech_PlayListRecentlyActivity2 extends BaseActivity implements wwtech_RecentPlayListdapter.OnItemActionListener
        , wwtech_MovieOrTVHistoryAdapter.HistoryActionListener {

    @BindView(R.id.dGBe)
    ImageView ivBack;
    @BindView(R.id.exo_track_selection_view)
    TextView toolbarTitle;
    @BindView(R.id.dgdE)
    TextView redPoint;
    @BindView(R.id.dhxi)
    RelativeLayout rlMovies;
    @BindView(R.id.didI)
    RecyclerView rvMovies;
    @BindView(R.id.dihK)
    RecyclerView rvTv;
    @BindView(R.id.dhyF)
    RelativeLayout rlMusic;
    @BindView(R.id.dieq)
    RecyclerView rvMusic;
    @BindView(R.id.diWm)
    RelativeLayout rlTvs;
    /**
     * Host for the banner that onResume asks AdMobManager to show.
     */
    @BindView(R.id.bottom_line)
    LinearLayout adContainer;


    @BindView(R.id.dbUl)
    LinearLayout lyHeaderAll;

    @BindView(R.id.dHky)
    ImageView ivIconPlay;

    @BindView(R.id.tt_video_ad_finish_cover_image)
    TextView tvTitleMovie;
    @BindView(R.id.tt_video_btn_ad_image_tv)
    TextView tvTitleTv;
    @BindView(R.id.tt_video_ad_logo_image)
    TextView tvTitleMusic;

    @BindView(R.id.tt_video_ad_full_screen)
    TextView tvTitleMovieDelete;
    @BindView(R.id.tt_video_ad_name)
    TextView tvTitleMusicDelete;
    @BindView(R.id.tt_video_close)
    TextView tvTitleTvDelete;



    /**
     * These lists are handed to the adapters in initAdapters and afterwards only changed in place
     * with clear, addAll and remove, so the adapters keep pointing at the current contents.
     */
    private List<wwbtech_MovieHistoryBean> movieHistory = new ArrayList<>();
    private List<wwbtech_MovieHistoryBean> tvHistory = new ArrayList<>();

    private List<wwbtech_SongList> musicList = new ArrayList<>();

    private wwtech_RecentPlayListdapter musicAdapter;
    private wwtech_MovieOrTVHistoryAdapter movieAdapter;
    private wwtech_MovieOrTVHistoryAdapter tvAdapter;

    /**
     * True from onResume until onStop. Both download update methods drop events while it is false.
     */
    private boolean isResumed = false;





    /**
     * The back id leaves the screen. Each delete label maps to a category code for
     * showCleanDialog: 0 for movies, 1 for TV series and 2 for music.
     */
    @OnClick({R.id.dGBe, R.id.tt_video_ad_full_screen, R.id.tt_video_ad_name, R.id.tt_video_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dGBe:
                onBackPressed();
                break;
            case R.id.tt_video_ad_full_screen:
                showCleanDialog(0);
                break;
            case R.id.tt_video_ad_name:
                showCleanDialog(2);
                break;
            case R.id.tt_video_close:
                showCleanDialog(1);
                break;
        }
    }

    /**
     * Builds the confirm message by formatting template 711 with the category title. Type 0
     * inserts string 124, type 1 inserts 187 and type 2 inserts 461, while any other type leaves
     * the title empty.
     */
    private void showCleanDialog(int type) {
        String typeTitle = "";
        switch (type) {
            case 0:
                typeTitle = LanguageManager.getInstance().getStringById(124);
                break;
            case 1:
                typeTitle = LanguageManager.getInstance().getStringById(187);
                break;
            case 2:
                typeTitle = LanguageManager.getInstance().getStringById(461);
                break;
        }
        String msg = FormatUtils.format(LanguageManager.getInstance().getStringById(711), typeTitle);
        wwtech_SettingCleanDialog dialog = new wwtech_SettingCleanDialog(this, "", msg,
                LanguageManager.getInstance().getStringById(707));
        dialog.show();
        dialog.setListener(new wwtech_SettingCleanDialog.CleanListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Only the chosen category is deleted from storage and cleared locally. Movies and
                // TV skip the delete when their list is already empty, but music always goes
                // through removeSongsFromPlaylist.
                if (type == 0) {
                    if (movieHistory.size() > 0) {
                        DownMovieManager.getInstance().deleteHistory(movieHistory);
                        movieHistory.clear();
                    }
                } else if (type == 1) {
                    if (tvHistory.size() > 0) {
                        TvDownloadManager.getInstance().deleteHistory(TvDownloadManager.getInstance().getHistoryList());
                        tvHistory.clear();
                    }
                } else if (type == 2) {
                    // removeSongsFromPlaylist reads musicList synchronously, so it must run before
                    // the clear, or no songs would be taken out of the shared playlist.
                    removeSongsFromPlaylist();
                    musicList.clear();
                }
                // Hides the section that was just emptied.
                refreshViews();
            }
        });
    }

    /**
     * Removes every song currently in musicList from the shared MusicApi.downloadPlayList, then
     * passes the edited playlist to MusicRepository.deletePlayList on the io scheduler, with
     * results delivered on the main thread. Each emitted playlist posts a RecentChangeEvent on
     * RxBus, and completion and errors are ignored. A null playlist or song list makes this a
     * no-op.
     */
    private void removeSongsFromPlaylist() {
        if (MusicApi.downloadPlayList != null) {
            if (MusicApi.downloadPlayList.songs != null) {
                MusicApi.downloadPlayList.songs.removeAll(musicList);

                MusicRepository.getInstance()
                        .deletePlayList(MusicApi.downloadPlayList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<wwbtech_PlayList>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(wwbtech_PlayList playList) {
                                RxBus.getInstance().post(new RecentChangeEvent());
                            }
                        });
            }
        }
    }


    /**
     * Reads all three sources off the main thread. Movie history is sorted as returned, while TV
     * series history is first converted to wwbtech_MovieHistoryBean items by ListUtils and then
     * sorted. Music is taken from the shared playlist's songs through NumberFormatUtil.copyList. A
     * null result leaves that list's previous contents in place.
     */
    private void loadData() {
        ThreadUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<wwbtech_MovieHistoryBean> history = DownMovieManager.getInstance().getHistory();
                if(history != null) {
                    ListUtils.sortHistory(history);
                    movieHistory.clear();
                    movieHistory.addAll(history);
                }

                List<wwbtech_MovieTVSeriesHistoryBean> historyList = TvDownloadManager.getInstance().getHistoryList();
                ArrayList<wwbtech_MovieHistoryBean> tvHistory2 = ListUtils.toMovieHistoryList(historyList);
                if(tvHistory2 != null) {
                    ListUtils.sortHistory(tvHistory2);
                    tvHistory.clear();
                    tvHistory.addAll(tvHistory2);
                }

                wwbtech_PlayList downloadPlayList = MusicApi.downloadPlayList;
                if (downloadPlayList != null) {
                    if(downloadPlayList.songs != null) {
                        musicList.clear();
                        musicList.addAll(NumberFormatUtil.copyList(MusicApi.downloadPlayList.songs));
                    }
                }

                // refreshViews changes views, so it is posted back to the main thread after all
                // three lists are filled.
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshViews();
                    }
                });
            }
        });

    }

    /**
     * A non-empty list makes its section visible and rebinds its adapter with a full notify, and
     * an empty list hides the section. For example, with 2 movies, 0 TV entries and 5 songs, the
     * movie and music sections show and the TV section is gone.
     */
    private void refreshViews() {
        if (movieHistory.size() > 0) {
            rlMovies.setVisibility(View.VISIBLE);
            movieAdapter.setItems(movieHistory);
            movieAdapter.notifyDataSetChanged();
        } else {
            rlMovies.setVisibility(View.GONE);
        }
        if (tvHistory.size() > 0) {
            rlTvs.setVisibility(View.VISIBLE);
            tvAdapter.setItems(tvHistory);
            tvAdapter.notifyDataSetChanged();
        } else {
            rlTvs.setVisibility(View.GONE);
        }

        if (musicList.size() > 0) {
            rlMusic.setVisibility(View.VISIBLE);
            musicAdapter.setData(musicList);
            musicAdapter.notifyDataSetChanged();
        } else {
            rlMusic.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c5refreshes_real;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, wwtech_PlayListRecentlyActivity2.class);
        context.startActivity(starter);
    }

    /**
     * Applies a status change on the UI thread. Null info, an empty music list or a stopped screen
     * ends it early. Otherwise the matched song gets download type 3 and the new status, and only
     * its row is redrawn, using the payload "tag" for a partial rebind.
     */
    private void updateDownloadStatus(FileInfo fileInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(fileInfo == null || musicList.size() <= 0) {
                    return;
                }

                if(!isResumed) {
                    return;
                }
                for (int i = 0; i < musicList.size(); i++) {
                    wwbtech_SongList song = musicList.get(i);
                    // The id from fileInfo goes through resolveYoutubeId before comparison, and
                    // the loop stops at the first match, so only one row changes even if a song
                    // appears twice.
                    if (TextUtils.equals(song.getYoutube_id(), YoutubeDownloadManager.getInstance().resolveYoutubeId(fileInfo.youtubeId))) {
                        song.setDownType(3);
                        song.setDownStatus(fileInfo.status);
                        musicAdapter.notifyItemChanged(i, "tag");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Uses the same matching and guards as updateDownloadStatus, but copies total size and
     * progress and sets download status 2 on the matched song.
     */
    private void updateDownloadProgress(FileInfo fileInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(fileInfo == null || musicList.size() <= 0) {
                    return;
                }

                if(!isResumed) {
                    return;
                }
                for (int i = 0; i < musicList.size(); i++) {
                    wwbtech_SongList song = musicList.get(i);
                    if (TextUtils.equals(song.getYoutube_id(), YoutubeDownloadManager.getInstance().resolveYoutubeId(fileInfo.youtubeId))) {
                        song.setDownType(3);
                        song.setTotalSize(fileInfo.totalSize);
                        song.setProgress(fileInfo.progress);
                        song.setDownStatus(2);
                        musicAdapter.notifyItemChanged(i, "tag");
                        break;
                    }
                }
            }
        });
    }

    /**
     * Reports the user action to AdMobManager, then does nothing more unless the DOWNLOAD_MODE
     * flag in PrefUtil or the PRIORITY_SWITCH_STATUS value in PrefsUtil is true. In that case it
     * asks for permission through requestPermissionCode2. Its listener opens the song list dialog
     * for just this song with mode 3, and the dialog callback redraws the music list.
     */
    @Override
    public void onMenuClick(final View v, final wwbtech_SongList data, int position) {
        AdMobManager.getInstance().onUserAction();
        boolean value11 = PrefUtil.getBoolean(this, "DOWNLOAD_MODE", false);
        boolean aBoolean = (boolean) PrefsUtil.get(this, "PRIORITY_SWITCH_STATUS", false);
        if (value11 || aBoolean) {
            requestPermissionCode2(new PermissionListener() {
                @Override
                public void onResult(int requestCode) {
                    List<wwbtech_SongList> selectedSongs = new ArrayList<>();
                    selectedSongs.add(data);
                    DialogHelper.showSongListDialogWithCallback(wwtech_PlayListRecentlyActivity2.this, selectedSongs, 3, new DialogHelper.SimpleCallback() {
                        @Override
                        public void onAction() {
                            if (musicAdapter != null) {
                                musicAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Builds a fresh playlist from the whole music list and starts at the tapped item. Tapping the
     * third song gives playingIndex 2 over all songs, not a one-song playlist.
     */
    @Override
    public void onItemClick(View view, wwbtech_SongList data, int position) {
        wwbtech_PlayList playList = new wwbtech_PlayList();
        playList.addSong(musicList, 0);
        playList.prepare();
        playList.playingIndex = position;
        Navigator.openPlayer(this, playList, 0, 103, 1, "0");
    }

    /**
     * Fills the toolbar and section titles from LanguageManager. All three delete labels use
     * string 707.
     */
    @Override
    protected void initViews() {
        toolbarTitle.setText(LanguageManager.getInstance().getStringById(101));
        tvTitleMovie.setText(LanguageManager.getInstance().getStringById(124));
        tvTitleTv.setText(LanguageManager.getInstance().getStringById(204));
        tvTitleMusic.setText(LanguageManager.getInstance().getStringById(461));

        tvTitleMovieDelete.setText(LanguageManager.getInstance().getStringById(707));
        tvTitleMovieDelete.setText(LanguageManager.getInstance().getStringById(707));
        tvTitleTvDelete.setText(LanguageManager.getInstance().getStringById(707));
        tvTitleMusicDelete.setText(LanguageManager.getInstance().getStringById(707));


    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager, because RecyclerView refuses a layout
     * manager that is already attached to another view. Adapter type 0 serves movies and type 1
     * serves TV series. loadData starts last so the adapters exist when its refreshViews runs.
     */
    protected void initAdapters() {

        ivIconPlay.setVisibility(View.GONE);

        movieAdapter = new wwtech_MovieOrTVHistoryAdapter(this, 0);
        tvAdapter = new wwtech_MovieOrTVHistoryAdapter(this, 1);
        musicAdapter = new wwtech_RecentPlayListdapter(this);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(this);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(this);
        mLinearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvMovies.setLayoutManager(mLinearLayoutManager1);
        rvTv.setLayoutManager(mLinearLayoutManager2);
        rvMusic.setLayoutManager(mLinearLayoutManager3);

        movieAdapter.setItems(movieHistory);
        movieAdapter.setListener(this);
        tvAdapter.setItems(tvHistory);
        tvAdapter.setListener(this);
        musicAdapter.setData(musicList);
        musicAdapter.setListener(this);

        rvMovies.setAdapter(movieAdapter);
        rvTv.setAdapter(tvAdapter);
        rvMusic.setAdapter(musicAdapter);

        loadData();

    }

    /**
     * Opens the more dialog for one movie or TV entry. On delete, listType 1 converts the bean
     * back to a TV series record for TvDownloadManager, and any other value deletes through
     * DownMovieManager. The entry is then removed by position, so position must still index the
     * same list it came from.
     */
    @Override
    public void onMoreClick(int listType, wwbtech_MovieHistoryBean movieHistoryBean, int position) {
        wwtech_MovieMoreDialog movieMoreDialog = new wwtech_MovieMoreDialog(this
                , movieHistoryBean.movieId
                ,movieHistoryBean.title , 0, 0);
        movieMoreDialog.setListener(new wwtech_MovieMoreDialog.MovieMoreListener() {
            @Override
            public void onDelete() {
                if (listType == 1) {
                    List<wwbtech_MovieTVSeriesHistoryBean> tvSeriesHistoryBeans = new ArrayList<>();
                    tvSeriesHistoryBeans.add(ListUtils.toTvSeriesHistory(movieHistoryBean));
                    TvDownloadManager.getInstance().deleteHistory(tvSeriesHistoryBeans);
                    tvHistory.remove(position);
                } else {
                    List<wwbtech_MovieHistoryBean> delList = new ArrayList<>();
                    delList.add(movieHistoryBean);
                    DownMovieManager.getInstance().deleteHistory(delList);
                    movieHistory.remove(position);
                }

                refreshViews();
            }

            @Override
            public void onItemPicked(wwbtech_RadioTalkInfoBean radioTalkInfoBean) {

            }
        });
        movieMoreDialog.show();
    }


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception. initAdapters uses the bound views, so it follows super.onCreate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initAdapters();

    }


    @Override
    protected void onDestroy() {
        // Stops the bus from delivering Message events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(Message event) {
        if (event != null) {

            // Only messages with arg1 1001 are handled. A what of 5, 6 or 7 is treated as a status
            // change and 16 as a progress update, and both carry a FileInfo in obj. All other
            // values are ignored.
            if (event.arg1 == 1001) {

                switch (event.what) {
                    case 5:
                    case 6:
                    case 7:
                        FileInfo fileInfo2 = (FileInfo) event.obj;
                        updateDownloadStatus(fileInfo2);
                        break;
                    case 16:
                        FileInfo fileInfo3 = (FileInfo) event.obj;
                        updateDownloadProgress(fileInfo3);
                        break;
                }
            }



        }
    }


    @Override
    protected void onResume() {
        // Setting the flag before super.onResume means download events are accepted from here on.
        // The banner is requested into adContainer on every resume.
        isResumed = true;
        super.onResume();
        AdMobManager.getInstance().showBanner(this.adContainer);
    }

    @Override
    protected void onStop() {
        // Events arriving between onStop and the next onResume are dropped, not applied to the
        // hidden rows.
        isResumed = false;
        super.onStop();
    }

    /**
     * Deletes one downloaded song by removing it from the shared playlist and saving the playlist
     * through MusicRepository. Only on completion is the row removed from musicList by position
     * and the sections refreshed. An error leaves the screen unchanged, and a null shared playlist
     * or song list makes delete a no-op.
     */
    @Override
    public void onDownloadClick(wwbtech_SongList data, int position) {
        wwtech_MovieMoreDialog movieMoreDialog = new wwtech_MovieMoreDialog(this, data.youtube_id
                , data.song_name, 0, 0);
        movieMoreDialog.setListener(new wwtech_MovieMoreDialog.MovieMoreListener() {
            @Override
            public void onDelete() {

                if(MusicApi.downloadPlayList != null) {
                    if(MusicApi.downloadPlayList.songs != null) {

                        List<wwbtech_SongList> dataList = new ArrayList<>();
                        dataList.add(data);
                        MusicApi.downloadPlayList.songs.removeAll(dataList);

                        MusicRepository.getInstance()
                                .deletePlayList(MusicApi.downloadPlayList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<wwbtech_PlayList>() {
                                    @Override
                                    public void onCompleted() {
                                        musicList.remove(position);
                                        refreshViews();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(wwbtech_PlayList playList) {
                                        // Other listeners are told through RxBus for each emitted
                                        // playlist, before onCompleted updates this screen.
                                        RxBus.getInstance().post(new RecentChangeEvent());
                                    }
                                });
                    }
                }
            }

            @Override
            public void onItemPicked(wwbtech_RadioTalkInfoBean radioTalkInfoBean) {

            }
        });
        movieMoreDialog.show();
    }

}
