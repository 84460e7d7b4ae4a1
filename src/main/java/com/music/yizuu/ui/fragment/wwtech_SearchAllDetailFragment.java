/*
 * Shows the mixed search results for one search word as a vertical list of sections: a grid of
 * video items, song groups, playlist pairs and related words. The union search is requested in
 * onActivityCreated and again on pull-to-refresh or retry. parseResults turns each response into
 * rows in the shared items list, which the sectioned adapter draws. When a header tab is chosen,
 * loadPage swaps the video grid row for a per-tab page list, which it fetches on first use and
 * caches. Each click callback from the adapter sends an analytics event; song taps also add to the
 * shared current play list, and download taps go through a permission request and a dialog.
 * Lifecycle order matters: onCreate reads the arguments, onCreateView binds the views and finds
 * the parent tab, and onActivityCreated builds the adapter before the first load.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SearchAllDetailBean;
import com.music.yizuu.data.bean.wwbtech_SearchAllDetailListBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean2;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_SearchAllDetaildapter;
import com.music.yizuu.ui.adapter.wwtech_SearchAllMItemdapter;
import com.music.yizuu.ui.adapter.wwtech_SearchAllMusicItemdapter;
import com.music.yizuu.ui.adapter.wwtech_SearchAllPlayListItemdapter;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DialogHelper;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.fragment.MusicSearchFragment;

import ads.mediation.BannerAdManager;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import common.permission.request.listener.PermissionListener;
import app.billing.DataCache;
import app.billing.SongInfo;
import app.billing.DatabaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

/**
 * Acts as the refresh and load-more listener and as every adapter callback target; all four
 * adapter listener interfaces are wired to this instance in initAdapter.
 */
public class wwtech_SearchAllDetailFragment extends BaseInitialFragment implements OnRefreshListener, OnLoadMoreListener, wwtech_SearchAllMusicItemdapter.SearchItemListener, wwtech_SearchAllMItemdapter.OnItemActionListener, wwtech_SearchAllPlayListItemdapter.OnPlaylistActionListener, wwtech_SearchAllDetaildapter.OnSearchTabListener{

    /**
     * Bundle keys used by newInstance and read back in onCreate, so the values survive fragment
     * recreation.
     */
    private static final String ARG_WORD_TYPE = "ARG_WORD_TYPE";
    private static final String SEARCH_WORD = "SEARCH_WORD";
    /**
     * Items per video-grid group for the videos-first layout and for tab pages; the songs-first
     * layout of parseResults uses 6 instead.
     */
    private final int defaultGridSize = 9;
    @BindView(R.id.dgXX)
    BetterRecyclerView rcyv;
    @BindView(R.id.djqA)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dbuG)
    View ly_progress;
    @BindView(R.id.dbkk)
    View ly_no_data;
    /**
     * Retry button; its clicks go to retryClick through the OnClick binding on the same id.
     */
    @BindView(R.id.chip_group)
    Button btnRetry;

    @BindView(R.id.dKfR)
    LinearLayout ll_adcontainer;

    @BindView(R.id.tt_bu_img)
    TextView tv_progress;


    /**
     * Replaced in onCreate by the intent's "source" extra, so the value passed to newInstance does
     * not last.
     */
    public String sourceId;
    private int source;

    Unbinder unbinder;
    private String searchWord;
    private wwtech_SearchAllDetaildapter adapter;
    /**
     * 1-based union search page. Refresh and retry reset it to 1, load-more increments it, and a
     * failed later page decrements it again.
     */
    private int page = 1;
    private int pageSize = 30;
    private boolean loaded = false;
    /**
     * Picks the section order in parseResults: 0 puts the video grid first, and any other value
     * puts songs first.
     */
    private int pageNum;
    /**
     * Set only when the parent fragment is a wwtech_SearchTabFragment, otherwise it stays null.
     * The adapter receives it and onTabSelected reads its movieDetailFragment.
     */
    private wwtech_SearchTabFragment parentTab;
    /**
     * Rows drawn by the adapter. Created in initAdapter, cleared on a successful page-1 response,
     * and appended to by parseResults.
     */
    private List<wwbtech_SearchAllDetailListBean> items;

    private MusicSearchFragment searchFragment;

    private wwtech_SearchMovieFragment searchMovieFragment;
    private int clickType;
    /**
     * Cached grouped pages, one list per header tab (0 all, 2 songs, 1 playlists, 3 albums).
     * loadPage fills each once, and nothing here clears them, so a refresh does not refetch tab
     * data.
     */
    List<List<com.music.yizuu.data.bean.SearchAllItem>> allPages = new ArrayList<>();
    List<List<com.music.yizuu.data.bean.SearchAllItem>> songPages = new ArrayList<>();
    List<List<com.music.yizuu.data.bean.SearchAllItem>> playlistPages = new ArrayList<>();
    List<List<com.music.yizuu.data.bean.SearchAllItem>> albumPages = new ArrayList<>();

    private int wordType;
    private int itemIndex = 0;
    /**
     * Starts at 2. parseResults sets it to 1 (videos-first layout) or 3 (songs-first layout) when
     * an item has kind 1, and reportSearchStats sends it.
     */
    private int mode = 2;
    /**
     * Set to 1 in the videos-first layout when any item has a label; counted per labelled item in
     * the songs-first layout.
     */
    private int labelCount = 0;
    private SongInfo songInfo;

    /**
     * Makes reportSearchStats fire once per fragment instance, on the first parsed page that has
     * video items.
     */
    boolean reported = false;

    /**
     * Puts the word, type and page layout into the arguments and also sets the fields directly;
     * onCreate reads them back from the bundle. sourceId is not in the bundle.
     */
    public static wwtech_SearchAllDetailFragment newInstance(String sourceId, String searchWord, int wordType, int pageNum) {
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD, searchWord);
        args.putInt(ARG_WORD_TYPE,wordType);
        args.putInt("gopageNum",pageNum);
        wwtech_SearchAllDetailFragment fragment = new wwtech_SearchAllDetailFragment();
        fragment.wordType = wordType;
        fragment.pageNum = pageNum;
        fragment.sourceId = sourceId;
        fragment.searchWord = searchWord;
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Needs bound views, so it runs from onActivityCreated after onCreateView. Load-more is
     * switched off here, so only pull-to-refresh and retry start union loads unless it is enabled
     * later.
     */
    private void initAdapter() {
        items = new ArrayList<>();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(false);


        /**初始化 RecyclerView */
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 built item views off-screen instead of rebinding them when the user
        // scrolls back.
        rcyv.setItemViewCacheSize(300);
        // Gives this list its own view pool, so no recycled views are shared with other
        // RecyclerViews.
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcyv.setLayoutManager(layoutManager);

        adapter = new wwtech_SearchAllDetaildapter(activity,parentTab);
        adapter.setKeyword(searchWord);
        adapter.setTabListener(this);
        rcyv.setAdapter(adapter);

        adapter.setListeners(this, this, this);

        // 按 youtubeId（去掉末尾 3 个字符）收集 downStatus 为 8 的下载记录
        Map<String,wwbtech_DownVideoBean> downloadDatas = new HashMap<>();
        // The query already filters on downStatus 8; the loop below still checks the status and
        // that the id is non-empty.
        List<wwbtech_DownVideoBean> downVideoBeans = DatabaseProvider.getInstance().query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereEquals("downStatus", 8));
        if(downVideoBeans != null){
            for(wwbtech_DownVideoBean d : downVideoBeans){
                String youtubeId = d.getYoutubeId();
                if(d.getDownStatus() == 8 && !TextUtils.isEmpty(youtubeId)) {
                    // Example: an id of 8 characters gives lastIndex 5 and a key of its first 5
                    // characters. Ids of 3 characters or fewer give lastIndex 0 or less and are
                    // skipped.
                    int lastIndex = youtubeId.length() - 3;
                    if (lastIndex > 0 && youtubeId.length() > lastIndex) {
                        downloadDatas.put(youtubeId.substring(0, lastIndex), d);
                    }
                }
            }

            // Passed to the adapter whenever the query returns a list, even when the map ends up
            // empty; a null query result leaves the adapter's map unset.
            adapter.setDownloadMap(downloadDatas);
        }
    }

    /**
     * With success false it also marks the layout as having no more data. Both callers in this
     * class pass true, so that branch is not reached from them.
     */
    private void finishRefresh(boolean success) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (!success) {
                smartRefreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * The null check lets this run when the bound view is absent.
     */
    private void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    // ============ 数据加载 ============
    private void loadSearchAll() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.searchUnion(searchWord, page, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                finishLoadMore();
                finishRefresh(true);
                // Only page 1 clears the rows, so later pages add their sections after the
                // existing ones.
                if (page == 1) {
                    items.clear();
                }

                wwbtech_SearchAllDetailBean bean = JsonUtil.fromJson(response, wwbtech_SearchAllDetailBean.class);
                // A response that does not parse, or has no data, shows the no-data view only on
                // page 1. Unlike onFailure, the page counter is not rolled back here.
                if (bean == null || bean.data == null) {
                    if (page == 1) {
                        ly_no_data.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // parseResults appends rows to items, and refreshAdapter then hands the whole list
                // over and redraws it.
                parseResults(bean);
                refreshAdapter();


            }

            @Override
            public void onFailure(int httpCode, String message) {
                ly_progress.setVisibility(View.GONE);
                finishLoadMore();
                // Passing true keeps the no-more-data flag off after a failure, so refresh stays
                // usable.
                finishRefresh(true);
                if (btnRetry != null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                // On failure the retry button is shown. The no-data view appears only for page 1,
                // so a failed later page keeps the current items visible. A failed later page is
                // rolled back, so loading more asks for it again.
                if (page == 1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                } else {
                    page--;
                }
            }
        });
    }

    /**
     * Row types: 0 video grid, 1 song groups, 2 playlist pairs, 3 related words. isShowLine is
     * true when another non-word section follows in the same response. Example for pageNum 0 with
     * videos and playlists but no songs: the video row gets true and the playlist row gets false.
     */
    private void parseResults(wwbtech_SearchAllDetailBean bean) {
        List<com.music.yizuu.data.bean.SearchAllItem> mtt = bean.data.items;
        List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean> playLists = bean.data.playLists;
        List<wwbtech_SearchAllDetailBean.MusicItem> songs = bean.data.songs;
        List<String> rltdWord = bean.data.relatedWords;

        if (pageNum == 0) {
            // mtt
            if (mtt != null && mtt.size() > 0) {
                List<List<com.music.yizuu.data.bean.SearchAllItem>> mttList = new ArrayList<>();
                List<com.music.yizuu.data.bean.SearchAllItem> group = null;
                for (int i = 0; i < mtt.size(); i++) {
                    com.music.yizuu.data.bean.SearchAllItem mttItem = mtt.get(i);
                    if(mttItem.kind == 1){
                        mode = 1;
                    }
                    if(!TextUtils.isEmpty(mttItem.label)){
                        labelCount = 1;
                    }
                    // Starts a new group every 9 items, and i = 0 always creates one, so group is
                    // never null at add. Example: 20 items give groups of 9, 9 and 2.
                    if (i % defaultGridSize == 0) {
                        group = new ArrayList<>();
                        mttList.add(group);
                    }
                    group.add(mttItem);
                }
                if(!reported){
                    // Runs after the loop, so mode and labelCount already reflect this page's
                    // items when they are sent.
                    reportSearchStats();
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 0;
                item.mtt_list = mttList;
                if ((songs != null && songs.size() > 0) || (playLists != null && playLists.size() > 0)) {
                    item.isShowLine = true;
                } else {
                    item.isShowLine = false;
                }
                items.add(item);
            }
            //rltd_word
            if (rltdWord != null && rltdWord.size() > 0) {

                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 3;
                item.rltd_word = rltdWord;
                items.add(item);
            }
            //sng_list
            if (songs != null && songs.size() > 0) {
                // Songs are grouped by 5. Example: 12 songs give groups of 5, 5 and 2.
                int defaultSongGridSize = 5;
                List<List<wwbtech_SearchAllDetailBean.MusicItem>> sngList = new ArrayList<>();
                List<wwbtech_SearchAllDetailBean.MusicItem> group = null;
                for (int i = 0; i < songs.size(); i++) {
                    wwbtech_SearchAllDetailBean.MusicItem songItem = songs.get(i);
                    if (i % defaultSongGridSize == 0) {
                        group = new ArrayList<>();
                        sngList.add(group);
                    }
                    group.add(songItem);
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 1;
                item.sng_list = sngList;
                if (playLists != null && playLists.size() > 0) {
                    item.isShowLine = true;
                } else {
                    item.isShowLine = false;
                }
                items.add(item);
            }
            // play_list
            if (playLists != null && playLists.size() > 0) {
                List<List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean>> playList = new ArrayList<>();
                List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean> group = null;
                for (int i = 0; i < playLists.size(); i++) {
                    wwbtech_SearchAllDetailBean.SearceAllPlayListBean playListBean = playLists.get(i);
                    // Playlists are grouped in pairs. Example: 5 playlists give 2, 2 and 1.
                    if (i % 2 == 0) {
                        group = new ArrayList<>();
                        playList.add(group);
                    }
                    group.add(playListBean);
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 2;
                item.play_list = playList;
                item.isShowLine = false;
                items.add(item);
            }
        } else {
            // sng_list
            if (songs != null && songs.size() > 0) {
                List<List<wwbtech_SearchAllDetailBean.MusicItem>> sngList = new ArrayList<>();
                List<wwbtech_SearchAllDetailBean.MusicItem> group = null;
                for (int i = 0; i < songs.size(); i++) {
                    wwbtech_SearchAllDetailBean.MusicItem songItem = songs.get(i);
                    if (i % 5 == 0) {
                        group = new ArrayList<>();
                        sngList.add(group);
                    }
                    group.add(songItem);
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 1;
                item.sng_list = sngList;
                if ((playLists != null && playLists.size() > 0) || (mtt != null && mtt.size() > 0)) {
                    item.isShowLine = true;
                } else {
                    item.isShowLine = false;
                }
                items.add(item);
            }
            //rltd_word
            if (rltdWord != null && rltdWord.size() > 0) {

                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 3;
                item.rltd_word = rltdWord;
                items.add(item);
            }

            // play_list
            if (playLists != null && playLists.size() > 0) {
                List<List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean>> playList = new ArrayList<>();
                List<wwbtech_SearchAllDetailBean.SearceAllPlayListBean> group = null;
                for (int i = 0; i < playLists.size(); i++) {
                    wwbtech_SearchAllDetailBean.SearceAllPlayListBean playListBean = playLists.get(i);
                    if (i % 2 == 0) {
                        group = new ArrayList<>();
                        playList.add(group);
                    }
                    group.add(playListBean);
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 2;
                item.play_list = playList;
                if (mtt != null && mtt.size() > 0) {
                    item.isShowLine = true;
                } else {
                    item.isShowLine = false;
                }
                items.add(item);
            }
            // mtt
            if (mtt != null && mtt.size() > 0) {
                List<List<com.music.yizuu.data.bean.SearchAllItem>> mttList = new ArrayList<>();
                List<com.music.yizuu.data.bean.SearchAllItem> group = null;
                for (int i = 0; i < mtt.size(); i++) {
                    com.music.yizuu.data.bean.SearchAllItem mttItem = mtt.get(i);
                    if(mttItem.kind == 1){
                        // This layout uses 3 rather than 1, and reportSearchStats turns mode 3
                        // into the "1" flag.
                        mode = 3;
                    }
                    // 添加统计匹配到标签数量
                    if(!TextUtils.isEmpty(mttItem.label)){
                        // Only the value at the first report is sent, because reported blocks
                        // later reports; later pages still add to the count.
                        labelCount ++;
                    }
                    // Groups of 6 here. Example: 14 items give 6, 6 and 2.
                    if (i % 6 == 0) {
                        group = new ArrayList<>();
                        mttList.add(group);
                    }
                    group.add(mttItem);
                }
                if(!reported) {
                    reportSearchStats();
                }
                wwbtech_SearchAllDetailListBean item = new wwbtech_SearchAllDetailListBean();
                item.type = 0;
                item.isShowLine = false;
                item.mtt_list = mttList;
                items.add(item);
            }
        }

    }

    /**
     * Passes the same list reference every time and redraws all rows, since rows can be added,
     * cleared or have their video grid swapped.
     */
    private void refreshAdapter() {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the header tab button for type 0 all, 1 playlists, 2 songs or 3 albums, the same
     * numbering loadPage uses. Nothing happens until the adapter has bound its header holder.
     */
    public void selectTabButton(int type) {
        if (type == 0) {
            if (adapter.mainHolder != null) {
                adapter.mainHolder.tabAllButton.setChecked(true);
            }
        }

        if (type == 1) {
            if (adapter.mainHolder != null) {
                adapter.mainHolder.tabPlayListButton.setChecked(true);
            }
        }

        if (type == 2) {
            if (adapter.mainHolder != null) {
                adapter.mainHolder.tabSongButton.setChecked(true);
            }
        }

        if (type == 3) {
            if (adapter.mainHolder != null) {
                adapter.mainHolder.tabAlbumButton.setChecked(true);
            }
        }

    }

    /**
     * Intentionally empty; loading is started from onActivityCreated instead.
     */
    protected void loadData() {

    }

    @Override
    public void lazyLoad() {
        tv_progress.setText(AppContextHolder.getString(R.string.ysugtg));
        btnRetry.setText(AppContextHolder.getString(R.string.kjuhjth));
    }

    public void setSearchFragment(MusicSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public void setSearchMovieFragment(wwtech_SearchMovieFragment searchMovieFragment) {
        this.searchMovieFragment = searchMovieFragment;
    }

    /**
     * Sets the flag before sending. The third argument is "1" only when mode is 3, and 2 is sent
     * as the sixth argument to represent mode when no kind-1 item was seen.
     */
    public void reportSearchStats() {
        reported = true;
        DataPointReporter.reportSearchResult(sourceId,9,(mode == 3) ? "1" : "0",1,searchWord,"null",mode,wordType,labelCount);
    }


    @Override
    public void onItemClick(com.music.yizuu.data.bean.SearchAllItem mttItem, int position) {
        itemIndex = 0;
        if(mttItem.kind == 1 && !TextUtils.isEmpty(mttItem.label)){
            clickType = 3;
        }else if(mttItem.kind == 1){
            clickType = 1;
        }else if(!TextUtils.isEmpty(mttItem.label)){
            clickType = 2;
        }else{
            clickType = 0;
        }
        DataPointReporter.report(1,mttItem.videoId,wordType,searchWord,1,clickType,position);
    }

    @Override
    public void onItemClick(wwbtech_SearchAllDetailBean.MusicItem songItem) {
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(1,songItem.youtubeId,wordType,searchWord,2,clickType,itemIndex);
        String videoId = songItem.youtubeId;
        String name = songItem.title;
        wwbtech_SongList song = new wwbtech_SongList(name, name, "", name, videoId);

        new wwbtech_PlayList(song).prepare();
        if (app.billing.MusicApi.currentPlayList == null)
            app.billing.MusicApi.currentPlayList = new wwbtech_PlayList();
        // Example: when nothing is playing, the index is -1, becomes 0, and the song is inserted
        // at the front.
        if (app.billing.MusicApi.currentPlayList.playingIndex == -1)
            app.billing.MusicApi.currentPlayList.playingIndex++;
        app.billing.MusicApi.currentPlayList.addSong(song, app.billing.MusicApi.currentPlayList.playingIndex);
        Navigator.openPlayList(activity, app.billing.MusicApi.currentPlayList, 1, -2, false, 104, 1, null);


    }

    @Override
    public void onDownloadClick(wwbtech_SearchAllDetailBean.MusicItem songItem) {
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(2,songItem.youtubeId,wordType,searchWord,2,clickType,itemIndex);
        PrefsUtil.put(getActivity(), "IS_FIRST_CLICK_SEARCH_DOWNLOAD", true);
        if(getActivity() instanceof BaseActivity) {
            boolean downLoadMode = PrefUtil.getBoolean(getActivity(), "DOWNLOAD_MODE", false);
            Boolean switchCountryStatus = (Boolean) PrefsUtil.get(getActivity(), "PRIORITY_SWITCH_STATUS", false);
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if(downLoadMode || switchCountryStatus){
                baseActivity.requestPermissionCode2(new PermissionListener() {
                    @Override
                    public void onResult(int requestCode) {
                        // The fragment may have been detached while the permission prompt was
                        // open, so isAdded is checked before getActivity is used for the dialog.
                        if(isAdded() && songItem != null && songItem.youtubeId != null){
                            wwbtech_SongList song = new wwbtech_SongList(songItem.title, "" , "", songItem.artist, songItem.youtubeId);
                            List<wwbtech_SongList> songs = new ArrayList<>();
                            songs.add(song);
                            DialogHelper.showSongListDialogWithCallback(getActivity(), songs, 7,new DialogHelper.SimpleCallback() {
                                @Override
                                public void onAction() {
                                        // Redraws every row after the dialog action so download
                                        // state shown in the list can update.
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                }
                            });
                            // songInfo was looked up in onCreate by the search word, so this
                            // status change applies to that cached entry, not to the tapped song.
                            songInfo.setStatus(1);
                            songInfo.refresh();
                        }
                    }
                });
            }
         }
    }

    @Override
    public void onPlaylistItemClick(wwbtech_SearchAllDetailBean.SearceAllPlayListBean listbean) {
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(1,""+listbean.getId(),wordType,searchWord,3,clickType,itemIndex);
    }

    @Override
    public void onPlaylistFavClick(wwbtech_SearchAllDetailBean.SearceAllPlayListBean listbean, boolean add) {
        itemIndex = 0;
        clickType = 0;
        if(add){
            DataPointReporter.report(8,""+listbean.getId(),wordType,searchWord,3,clickType,itemIndex);
        }else {
            DataPointReporter.report(3,""+listbean.getId(),wordType,searchWord,3,clickType,itemIndex);
        }
    }

    @Override
    public void onMoreClick(wwbtech_SearchAllDetailBean.MusicItem songItem) {
        if(songItem != null) {
            wwbtech_SongList item = new wwbtech_SongList("" + songItem.title, "", "", "", songItem.youtubeId + "");
            item.setDuration("0");
            item.setViews("0");
        }
    }

    @Override
    public void onTabSelected(int pos) {
        loadPage(pos);

        itemIndex = 0;
        clickType = 0;
        // 同步更新详情页里的 tab
        wwtech_SearchMovieDetailFragment movieDetailFragment = parentTab.movieDetailFragment;
        if (movieDetailFragment != null) {
            movieDetailFragment.selectTab(pos);
        }
        if(pos == 1){
            DataPointReporter.report(10,"",wordType,searchWord,1,clickType,itemIndex);
        }else if(pos == 2){
            DataPointReporter.report(11,"",wordType,searchWord,1,clickType,itemIndex);
        }else if(pos == 3){
            DataPointReporter.report(12,"",wordType,searchWord,1,clickType,itemIndex);
        }
    }

    @Override
    public void onRefresh() {
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(4,"",wordType,searchWord,2,clickType,itemIndex);
    }

    @Override
    public void onRetry() { // retry
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(4,"",wordType,searchWord,1,clickType,itemIndex);
    }

    /**
     * A cached tab only swaps the video grid row, with no request. Otherwise page 1 of that tab is
     * fetched with the same 9-item grouping.
     */
    private void loadPage(int type) {
        if (type == 0 && allPages.size() > 0) {
            updateMttList(allPages);
            return;
        } else if (type == 2 && songPages.size() > 0) {
            updateMttList(songPages);
            return;
        } else if (type == 1 && playlistPages.size() > 0) {
            updateMttList(playlistPages);
            return;
        } else if (type == 3 && albumPages.size() > 0) {
            updateMttList(albumPages);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The tab request always asks for the first page, whatever page paging has reached.
        MusicApi.searchMtt(searchWord, 1, type, new ResultCallback() {
            @Override
            public void onSuccess(int code, String response) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);

                wwbtech_SearchMovieDetailBean2 bean = JsonUtil.fromJson(response, wwbtech_SearchMovieDetailBean2.class);
                // An empty result empties the video grid but caches nothing, so selecting the tab
                // again requests it again.
                if (bean == null || bean.data == null || bean.data.items == null || bean.data.items.size() <= 0) {
                    List<List<com.music.yizuu.data.bean.SearchAllItem>> mttList = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        wwbtech_SearchAllDetailListBean item = items.get(i);
                        if (item.type == 0) {
                            item.mtt_list = mttList;
                            break;
                        }
                    }
                    refreshAdapter();
                    return;
                }
                //第一步 分页
                List<List<com.music.yizuu.data.bean.SearchAllItem>> mttList = new ArrayList<>();
                List<com.music.yizuu.data.bean.SearchAllItem> list = null;
                for (int i = 0; i < bean.data.items.size(); i++) {
                    com.music.yizuu.data.bean.SearchAllItem mttItem = bean.data.items.get(i);
                    if (i % defaultGridSize == 0) {
                        list = new ArrayList<>();
                        mttList.add(list);
                    }
                    list.add(mttItem);
                }
                // 第二步 分类型逐项添加到集合中 + 第三部 notify
                if (type == 0) {
                    // This is reached only when the cache was empty at request time, so the cache
                    // ends up holding exactly these groups.
                    allPages.addAll(mttList);
                }
                if (type == 2) {
                    songPages.addAll(mttList);
                }
                if (type == 1) {
                    playlistPages.addAll(mttList);
                }
                if (type == 3) {
                    albumPages.addAll(mttList);
                }

                // Only the first video grid row is replaced. If the initial response had no video
                // items, no row shows the tab data, though it is still cached.
                for (int i = 0; i < items.size(); i++) {
                    wwbtech_SearchAllDetailListBean item = items.get(i);
                    if (item.type == 0) {
                        item.mtt_list = mttList;
                        break;
                    }
                }
                refreshAdapter();

            }

            @Override
            public void onFailure(int httpCode, String message) {
                ly_progress.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Points the first type-0 row at the cached groups and redraws the list; other rows are
     * untouched.
     */
    private void updateMttList(List<List<com.music.yizuu.data.bean.SearchAllItem>> targetList) {
        for (int i = 0; i < items.size(); i++) {
            wwbtech_SearchAllDetailListBean item = items.get(i);
            if (item.type == 0) {
                item.mtt_list = targetList;
                break;
            }
        }
        refreshAdapter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading; onFailure moves it back when that page fails.
        page = page + 1;
        loadSearchAll();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the success callback clear the old rows before parsing.
        page = 1;
        loadSearchAll();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter and items must exist before loadSearchAll, because its callbacks write to
        // both.
        initAdapter();
        loadSearchAll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity's "source" extra defaults to 0 and becomes sourceId as text, e.g. 5
        // becomes "5".
        source = getActivity().getIntent().getIntExtra("source",0);
        sourceId = ""+source;
        if (getArguments() != null) {
            searchWord = getArguments().getString(SEARCH_WORD);
            wordType = getArguments().getInt(ARG_WORD_TYPE);
            pageNum = getArguments().getInt("gopageNum");
        }
        // Keyed by the search word read just above; onDownloadClick updates this entry.
        songInfo = DataCache.getInstance().getOrCreateSong(searchWord);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parentTab is resolved here, before onActivityCreated passes it to the adapter.
        View view = inflater.inflate(R.layout.i25group_moments,container,false);
        unbinder = ButterKnife.bind(this, view);
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null && parentFragment instanceof wwtech_SearchTabFragment){
            parentTab = (wwtech_SearchTabFragment) parentFragment;
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown again on every resume, into the same container.
        loadAds();
    }

    public void loadAds(){
        BannerAdManager.getInstance().showBanner(ll_adcontainer);
    }


    @OnClick({ R.id.chip_group})
    public void retryClick() {
        // Restarts from page 1, so a retry after a failed later page replaces all rows rather than
        // fetching only the missing page.
        page = 1;
        loadSearchAll();
    }

    @Override
    public void onKeywordSelected(String keyword) {
        itemIndex = 0;
        clickType = 0;

        if (searchMovieFragment != null) {
            searchMovieFragment.searchType = 6;
            searchMovieFragment.searchKeyword(keyword, 6);
        }

        if (searchFragment != null) {
            searchFragment.searchType = 6;
            searchFragment.performSearch(keyword, 6);
        }
        DataPointReporter.report(9,"",wordType,searchWord,4,clickType,itemIndex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            isVisibleToUser = getUserVisibleHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaylistRetry() {
        itemIndex = 0;
        clickType = 0;
        DataPointReporter.report(4,"",wordType,searchWord,3,clickType,itemIndex);
    }
}
