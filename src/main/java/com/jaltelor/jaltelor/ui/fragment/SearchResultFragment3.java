/*
 * Shows search results for one search word as a list of sections in a pull-to-refresh
 * RecyclerView. onCreate reads the word, word type and pageNum from the arguments, and
 * onActivityCreated builds the adapter and the downloaded-items map before loadSearchPage requests
 * the current page. appendResponse splits the returned items into groups and adds a type 0
 * (matches) section and a type 3 (related words) section to the shared sections list, which
 * refreshAdapter hands to the adapter. Selecting a tab swaps the groups of the type 0 section for
 * type-filtered results, cached per type. Adapter callbacks report clicks through
 * DataPointReporter, and some also start playback, a download or a new search through the parent
 * listeners.
 */
package com.jaltelor.jaltelor.ui.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.d.b;
import com.scwang.smartrefresh.layout.d.d_2;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.ads.banner.AdManager;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.callback.IntCallback;
import com.jaltelor.jaltelor.data.DataHolder;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.SearchPoint;
import com.jaltelor.jaltelor.data.bean.PagedSearchResponse;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.jaltelor.jaltelor.data.bean.ResultSection;
import com.jaltelor.jaltelor.data.bean.SearchResponse;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.data.bean.DownloadItem2;
import app.billing.DatabaseProvider;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.jaltelor.jaltelor.ui.adapter.SearchListAdapter;
import com.jaltelor.jaltelor.ui.adapter.SearchResultAdapter2;
import com.jaltelor.jaltelor.ui.adapter.SearchSectionAdapter;
import com.jaltelor.jaltelor.ui.adapter.SearchTabHelper;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.PlaylistHelper;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class SearchResultFragment3 extends BaseInitialFragment implements d_2, b, SearchTabHelper.OnTabSelectedListener, SearchResultAdapter2.ItemClickListener, SearchListAdapter.OnItemClickListener, SearchSectionAdapter.OnSectionListener {

    /**
     * Set by newInstance, but onCreate overwrites it with the activity intent's "source" extra (0
     * when absent), so the value passed to newInstance does not survive onCreate; reportSearch
     * sends it.
     */
    public String sourceTag;
    Unbinder unbinder;

    @BindView(R.id.dBVk)
    SmartRefreshLayout smartRefreshLayout;
    
    @BindView(R.id.ddXd)
    BetterRecyclerView rcyv;
    
    // 加载动画控件
    @BindView(R.id.dBry)
    View ly_progress;

    @BindView(R.id.dexB)
    Button btnRetry;

    @BindView(R.id.dBZB)
    View ly_no_data; //无内容时的展示

    @BindView(R.id.dioA)
    LinearLayout ll_adcontainer;

    @BindView(R.id.dhBa)
    TextView tv_progress;
    /**
     * Every load, tab switch and refresh works on the sections list below; it is created in
     * initViews, so no load may start before initViews has run.
     */
    private SearchSectionAdapter adapter;
    private List<ResultSection> sections;

    /**
     * Looked up by searchWord in onCreate; the download path marks a download and raises its
     * download count.
     */
    private SearchPoint searchPoint;
    private int source;
    private String searchWord;
    private int wordType;

    /**
     * At most one of these two listeners is normally set; onKeywordClick forwards the new search
     * to each one that is non-null.
     */
    private SearchContainerFragment listener2;
    private MusicSearchFragment listener;
    /**
     * Set in onCreateView only when the parent fragment is a SearchFragment2; it is handed to the
     * adapter and used to mirror tab selection.
     */
    private SearchFragment2 parentFragment;

    /**
     * This page is used by paging only. It is reset to 1 by e0 and retryClick, and
     * raised by b0.
     */
    private int page = 1;
    private int pageSize = 30;
    /**
     * Chooses how appendResponse lays out a page: 0 puts matches first in groups of 9, any other
     * value puts related words first and uses groups of 6.
     */
    private int pageNum;
    private boolean loaded = false;
    /**
     * Per-tab caches of grouped results, filled by the first successful non-empty tab request for
     * types 0 to 3; loadTypeTab serves a type from its cache whenever the cache is non-empty.
     */
    List<List<SearchResponse.SearceAllSearchMovieDetail>> cachedType0 = new ArrayList<>();
    List<List<SearchResponse.SearceAllSearchMovieDetail>> cachedType2 = new ArrayList<>();
    List<List<SearchResponse.SearceAllSearchMovieDetail>> cachedType1 = new ArrayList<>();
    List<List<SearchResponse.SearceAllSearchMovieDetail>> cachedType3 = new ArrayList<>();
    /**
     * subIndex and clickType are reset or set in each click callback and are passed to the click
     * report.
     */
    private int subIndex = 0;
    private int clickType;

    /**
     * Starts at 2 and becomes 3 as soon as any appended item has best == 1; nothing shown sets it
     * back, so it stays 3 for the life of the fragment.
     */
    private int layoutType = 2;
    /**
     * Counts appended items whose board is non-empty; it is not reset when a refresh sets page
     * back to 1, so it keeps adding up across pages and refreshes.
     */
    private int boardCount = 0;

    @Override
    protected void initHook() {

    }

    /**
     * Both views may already be unbound when a network callback arrives, hence the null check;
     * every caller here passes true, so the extra call for false is never reached.
     */
    private void finishLoadMore(boolean status) {
        if(smartRefreshLayout!=null) {
            smartRefreshLayout.N();
            if (!status)
                smartRefreshLayout.a(true);
        }
    }

    private void finishRefresh() {
        if(smartRefreshLayout!=null)
        smartRefreshLayout.p();
    }

    /**
     * Turns one response into new sections appended to sections; it never merges with earlier
     * sections, so each page adds its own type 0 and type 3 sections. Items go into groups of a
     * fixed size: with pageNum 0 and 20 items, new groups start at i = 0, 9 and 18, giving sizes
     * 9, 9 and 2; with any other pageNum they start at 0, 6, 12 and 18, giving 6, 6, 6 and 2.
     */
    private void appendResponse(SearchResponse response) {
        SearchResponse.SearchMovieDetailBean1 data = response.data;
        List<SearchResponse.SearceAllSearchMovieDetail> mtt_list = data.mtt_list;
        List<String> rltd_word = data.rltd_word;
        // Group size used only when pageNum is 0; the other branch uses 6 directly.
        int i1 = 9;
        List<List<SearchResponse.SearceAllSearchMovieDetail>> arrayList = new ArrayList<>();
        List<SearchResponse.SearceAllSearchMovieDetail> secondList = null;
        if(this.pageNum==0) {
            //如果最佳匹配不为空
            if (mtt_list != null && mtt_list.size() > 0) {
                for (int i = 0; i < mtt_list.size(); i++) {
                    SearchResponse.SearceAllSearchMovieDetail movieDetail = mtt_list.get(i);
                    if(movieDetail.best==1){
                        layoutType = 3;
                    }
                    if(!TextUtils.isEmpty(movieDetail.board))
                        boardCount++;
                    // The first group is always created at i = 0 because 0 % n == 0, so secondList
                    // is never null when add runs.
                    if (i%i1==0) {
                        secondList = new ArrayList<>();
                        arrayList.add(secondList);
                    }
                    secondList.add(movieDetail);
                }
                // Reporting runs after the loop so layoutType and boardCount already include this
                // page; statsReported limits it to the first non-empty page of this fragment.
                if(!statsReported)
                    reportSearch();
                ResultSection bestmatches = new ResultSection();
                bestmatches.type = 0;
                bestmatches.mtt_list = arrayList;
                bestmatches.isShowLine = false;
                sections.add(bestmatches);
            }
            //如果相关搜索不为空
            if (rltd_word != null && rltd_word.size() > 0) {
                ResultSection hintSearches = new ResultSection();
                hintSearches.type = 3;
                hintSearches.rltd_word = rltd_word;
                sections.add(hintSearches);
            }
        }else {
            //如果相关搜索不为空
            if (rltd_word != null && rltd_word.size() > 0) {
                ResultSection hintSearches = new ResultSection();
                hintSearches.type = 3;
                hintSearches.rltd_word = rltd_word;
                sections.add(hintSearches);
            }
            if (mtt_list != null && mtt_list.size() > 0) {
                for (int i = 0; i < mtt_list.size(); i++) {
                    SearchResponse.SearceAllSearchMovieDetail movieDetail = mtt_list.get(i);
                    if(movieDetail.best==1){
                        layoutType = 3;
                    }
                    if(!TextUtils.isEmpty(movieDetail.board))
                        boardCount++;
                    if (i%6==0) {
                        secondList = new ArrayList<>();
                        arrayList.add(secondList);
                    }
                    secondList.add(movieDetail);
                }
                if(!statsReported)
                reportSearch();
                ResultSection bestmatches = new ResultSection();
                bestmatches.type = 0;
                bestmatches.mtt_list = arrayList;
                bestmatches.isShowLine = false;
                sections.add(bestmatches);
            }

        }
    }

    /**
     * Needs the bound views from onCreateView and parentFragment, which is resolved there too.
     * After wiring the adapter, it loads every stored item with downStatus 8 and keys it by its
     * youtubeId minus the last three characters: an id of 14 characters becomes a key of its first
     * 11. Ids of three characters or fewer are skipped, and the map is handed to the adapter only
     * when the query returns a list.
     */
    private void initViews() {
        sections = new ArrayList<>();

        // Registers this fragment as the handler for the layout's refresh and load-more callbacks,
        // which arrive in e0 and b0 below.
        smartRefreshLayout.i0(this);
        smartRefreshLayout.e0(this);
        smartRefreshLayout.I(false);

        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // A large view cache and a private pool keep the section rows, which nest their own lists,
        // from being rebound during scrolling.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        final LinearLayoutManager mLayoutManager=new LinearLayoutManager(activity);
        rcyv.setLayoutManager(mLayoutManager);

        adapter = new SearchSectionAdapter(activity, parentFragment);
        adapter.setKeyword(searchWord);
        adapter.setOnItemClickListener(this);
        rcyv.setAdapter(adapter);
        // The same fragment is passed for all three listener roles because it implements each of
        // the adapter's listener interfaces.
        adapter.setListeners(this, this, this);
        // 重设已下载列表
        Map<String, DownloadItem2> downloadSet = new HashMap<>();
        List<DownloadItem2> allDownLoaded = DatabaseProvider.getInstance().query(QueryBuilder.create(DownloadItem2.class).whereEquals("downStatus", Integer.valueOf(8)));
        if (allDownLoaded != null) {
            for (DownloadItem2 item2 : allDownLoaded) {
                String youtubeId = item2.getYoutubeId();
                // The status is checked again on each row even though the query already filtered
                // on it.
                if (item2.getDownStatus() == 8 && !TextUtils.isEmpty(youtubeId)) {
                    if(youtubeId.length() - 3 > 0 && youtubeId.length() > youtubeId.length() - 3) {
                        youtubeId = youtubeId.substring(0, youtubeId.length() - 3);
                        downloadSet.put(youtubeId, item2);
                    }
                }
            }
            adapter.setDownloadMap(downloadSet);
        }
    }

    /**
     * Shows the spinner, hides retry and asks for the current value of page. On failure it shows
     * retry and, for page 1 only, the no-data view; on success page 1 first clears sections so a
     * refresh replaces the list, while later pages append to it.
     */
    private void loadSearchPage() {
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        MusicApi.searchUnion(searchWord, page, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                if(btnRetry!=null) {
                    btnRetry.setVisibility(View.VISIBLE);
                }
                if(page==1) {
                    ly_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                finishRefresh();
                finishLoadMore(true);
                // The clearing happens before parsing, so on page 1 the old sections are dropped
                // even when the new body has no usable data; the no-data view shown below covers
                // that case.
                if(page==1) sections.clear();

                SearchResponse response = JsonUtil.fromJson(msg, SearchResponse.class);
                if(response != null && response.data != null) {
                    appendResponse(response);
                    //更新数据
                    refreshAdapter();
                } else {
                    //数据错误提示
                    if(page == 1){
                        ly_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Serves a tab from its cache when one is filled; otherwise it requests page 1 for that type.
     * A non-empty result is grouped in nines, stored in that type's cache and put into the first
     * type 0 section. An empty or unparsable result puts an empty list there instead and is not
     * cached, so selecting the tab again repeats the request. A failure only hides the spinner and
     * leaves the section unchanged.
     */
    private void loadTypeTab(int type) {
        if(type == 0 && cachedType0.size() > 0) {
            updateFirstSection(cachedType0);
            return;
        }
        if(type == 2 && cachedType2.size() > 0) {
            updateFirstSection(cachedType2);
            return;
        }
        if(type == 1 && cachedType1.size() > 0) {
            updateFirstSection(cachedType1);
            return;
        }
        if(type == 3 && cachedType3.size() > 0) {
            updateFirstSection(cachedType3);
            return;
        }
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // The tab request always asks for the first page, whatever page paging has reached.
        MusicApi.searchMttWithType(searchWord, 1, type, new ResultCallback() {
            @Override
            public void onFailure(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int code, String msg) {
                ly_progress.setVisibility(View.GONE);
                ly_no_data.setVisibility(View.GONE);
                PagedSearchResponse response = JsonUtil.fromJson(msg, PagedSearchResponse.class);
                if(response != null && response.data != null && response.data.mtt_list != null && response.data.mtt_list.size() > 0) {
                    List<List<SearchResponse.SearceAllSearchMovieDetail>> arrayList = new ArrayList<>();
                    List<SearchResponse.SearceAllSearchMovieDetail> secondList = null;
                    for (int i = 0; i < response.data.mtt_list.size(); i++) {
                        SearchResponse.SearceAllSearchMovieDetail movieDetail = response.data.mtt_list.get(i);
                        if (i%9==0) {
                            secondList = new ArrayList<>();
                            arrayList.add(secondList);
                        }
                        secondList.add(movieDetail);
                    }
                    if(type==0) {
                        // This cache is empty here, because a non-empty one returns early above,
                        // so addAll fills it once.
                        cachedType0.addAll(arrayList);
                    }
                    if(type==2) {
                        cachedType2.addAll(arrayList);
                    }
                    if(type==1) {
                        cachedType1.addAll(arrayList);
                    }
                    if(type==3) {
                        cachedType3.addAll(arrayList);
                    }
                    // If sections has no type 0 section, for example when the search returned no
                    // matches, nothing is replaced but the adapter is still refreshed.
                    for (int i = 0; i < sections.size(); i++) {
                        ResultSection section = sections.get(i);
                        if (section.type == 0) {
                            section.mtt_list = arrayList;
                            break;
                        }
                    }
                    //更新数据
                    refreshAdapter();
                }else{
                    List<List<SearchResponse.SearceAllSearchMovieDetail>> arrayList = new ArrayList<>();
                    for (int i = 0; i < sections.size(); i++) {
                        ResultSection section = sections.get(i);
                        if (section.type == 0) {
                            section.mtt_list = arrayList;
                            break;
                        }
                    }
                    //更新数据
                    refreshAdapter();
                }
            }
        });
    }

    /**
     * Values are stored both in the arguments and in the fields; onCreate reads them back from the
     * arguments, which is what keeps them when the fragment is recreated. The source value is not
     * stored in the arguments at all.
     */
    public static SearchResultFragment3 newInstance(String source, String param1, int param2, int pageNum) {
        SearchResultFragment3 fragment = new SearchResultFragment3();
        Bundle args = new Bundle();
        args.putString("SEARCH_WORD", param1);
        args.putInt("ARG_WORD_TYPE", param2);
        args.putInt("gopageNum", pageNum);
        fragment.wordType = param2;
        fragment.pageNum = pageNum;
        fragment.sourceTag = source;
        fragment.searchWord = param1;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the whole sections list and rebinds every row; there are no per-item change
     * notifications.
     */
    private void refreshAdapter() {
        adapter.setItems(sections);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first section of type 0 is changed; the other sections and their order stay as they
     * are.
     */
    private void updateFirstSection(List<List<SearchResponse.SearceAllSearchMovieDetail>> arrayList) {
        for (int i = 0; i < sections.size(); i++) {
            ResultSection section = sections.get(i);
            if (section.type == 0) {
                section.mtt_list = arrayList;
                break;
            }
        }
        //更新数据
        refreshAdapter();
    }

    /**
     * Reports the play click, then inserts a one-song entry into the shared DataSource.playList at
     * its playingIndex and opens the player on that shared list. A playingIndex of -1, meaning
     * nothing is playing, is raised to 0 first so the insert position is valid.
     */
    @Override
    public void onYoutubePlay(SearchResponse.SearceAllSearchYoutubeBean bean) {
        //处理Youtube
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(1, bean.youtube_id, wordType, searchWord,2, 0, 0);

        String songId = bean.youtube_id;
        String songName = bean.name;
        wwbtech_SongList song = new wwbtech_SongList(songName, songName, "", songName, songId);
        wwbtech_PlayList playList = new wwbtech_PlayList(song);
        playList.prepare();
        if(DataSource.playList==null) {
            DataSource.playList = new wwbtech_PlayList();
        }
        if(DataSource.playList.playingIndex==-1)
            DataSource.playList.playingIndex++;
        DataSource.playList.addSong(song, DataSource.playList.playingIndex);
        MovieNavigator.openPlayer(activity, DataSource.playList, 1, -2, false, 104, 1, null);
    }

    @Override
    public void onPlayListClick(SearchResponse.SearceAllPlayListBean bean) {
        //Listclick 外部click
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(1, bean.getId()+"", wordType, searchWord,3, clickType, subIndex);
    }

    /**
     * Maps 0 to 3 onto the four radio tabs of the adapter's header holder; any other value, or a
     * holder that has not been created yet, leaves the tabs unchanged.
     */
    public void checkTab(int checkType) {
        if (checkType == 0) {
            if(adapter.holder!=null)
            adapter.holder.radioTab0.setChecked(true);
        } else if (checkType == 1) {
            if(adapter.holder!=null)
            adapter.holder.radioTab1.setChecked(true);
        } else if (checkType == 2) {
            if(adapter.holder!=null)
            adapter.holder.radioTab2.setChecked(true);
        } else if (checkType == 3) {
            if(adapter.holder!=null)
            adapter.holder.radioTab3.setChecked(true);
        }
    }

    public void setListener(MusicSearchFragment listener) {
        this.listener = listener;
    }

    /**
     * clickType encodes the item's flags: best and board gives 3, best alone gives 1, board alone
     * gives 2, neither gives 0; position goes into the report as the index.
     */
    @Override
    public void onItemClick(SearchResponse.SearceAllSearchMovieDetail wordBean, int position) {
        //条目点击
        subIndex = 0;
        if (wordBean.best == 1 && !TextUtils.isEmpty(wordBean.board))
            clickType = 3;
        else if (wordBean.best == 1)
            clickType = 1;
        else if (!TextUtils.isEmpty(wordBean.board))
            clickType = 2;
        else
            clickType = 0;
        DataPointReporter.reportItemCardClick(1, wordBean.id, wordType, searchWord,1, clickType, position);
    }

    public void setListener2(SearchContainerFragment listener2) {
        this.listener2 = listener2;
    }


    /**
     * Set by reportSearch so that appendResponse reports only once per fragment; reportSearch
     * itself does not check it, so a direct call reports again.
     */
    boolean statsReported = false;
    public void reportSearch() {
        statsReported = true;

        // The best-match flag is sent as the string "1" when layoutType is 3 and "0" otherwise,
        // next to the numeric layoutType and the board count.
        DataPointReporter.reportSearchBestMatch(sourceTag, 9, layoutType == 3 ? "1" : "0", 1, searchWord, "null", layoutType, wordType, boardCount);
    }


    /**
     * Reports the click and stores the first-download-click preference, then continues only when
     * the host is a BaseActivity and either the download mode flag or the priority switch flag is
     * set. The checkDownloadState callback ignores its int result, stops if the fragment is no
     * longer added, adds the song to the playlist with type 7 and records the download on
     * searchPoint; the adapter is refreshed once the playlist add completes.
     */
    @Override
    public void onYoutubeDownload(SearchResponse.SearceAllSearchYoutubeBean bean) {
        //Youtube下载
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(2, bean.youtube_id, wordType, searchWord,2, 0, 0);

        PreferenceUtils.put(getActivity(), "IS_FIRST_CLICK_SEARCH_DOWNLOAD", Boolean.TRUE);
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            boolean directMode = PrefsHelper.getBoolean(getActivity(), "DOWNLOAD_MODE", false);
            boolean his_switch_status = (Boolean) PreferenceUtils.get(getActivity(), "PRIORITY_SWITCH_STATUS", Boolean.FALSE);

            if (directMode || his_switch_status) {
                activity.checkDownloadState(new IntCallback() {
                    @Override
                    public void onResult(int src) {
                        if(!isAdded())
                            return;
                        if (bean != null) {
                            String youtube_id = bean.youtube_id;
                            if (youtube_id != null) {
                                wwbtech_SongList song = new wwbtech_SongList(bean.name, "", "", bean.artist_name, youtube_id);
                                List<wwbtech_SongList> songs = new ArrayList<>();
                                songs.add(song);
                                PlaylistHelper.addToPlaylist(getActivity(), songs, 7, new PlaylistHelper.Callback() {
                                    @Override
                                    public void onComplete() {
                                        if(adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                searchPoint.setIf_down_music(1);
                                searchPoint.setDown_music_numAdd();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from onResume, so the banner is requested again each time the fragment resumes.
     */
    public void loadAd(){
        AdManager.getInstance().showBanner(ll_adcontainer);
    }

    @Override
    public void onYoutubeSelected(SearchResponse.SearceAllSearchYoutubeBean bean) {
        if (bean != null) {
            wwbtech_SongList song = new wwbtech_SongList(bean.name + "", "", "", "", bean.youtube_id + "");
            song.setDuration("0");
            song.setViews("0");
        }
    }


    /**
     * Load-more handler: page is raised before the request and is not lowered if the request
     * fails, so the next load-more asks for the page after it.
     */
    @Override
    public void b0(@NonNull j refreshLayout) {
        page ++;
        loadSearchPage();
    }

    @Override
    public void onPlayListToggle(SearchResponse.SearceAllPlayListBean bean, boolean isPlay) {
        //处理点击列表的按钮
        subIndex = 0;
        clickType = 0;
        if(isPlay)
            DataPointReporter.reportItemCardClick(8, bean.getId()+"", wordType, searchWord,3, clickType, subIndex);
        else
            DataPointReporter.reportItemCardClick(3, bean.getId()+"", wordType, searchWord,3, clickType, subIndex);
    }

    /**
     * Pull-to-refresh handler: goes back to page 1, so onSuccess clears sections before appending.
     */
    @Override
    public void e0(@NonNull j refreshLayout) {
        page = 1;
        loadSearchPage();
    }

    /**
     * Loads or reuses the tab's results first, then mirrors the selection in the parent's
     * suggestion fragment and reports it. Tabs 1, 2 and 3 report event codes 10, 11 and 12; tab 0
     * is not reported.
     */
    @Override
    public void onTabSelected(int i) {
        loadTypeTab(i);
        subIndex = 0;
        clickType = 0;
        // parentFragment is set only when the parent is a SearchFragment2, so other hosts skip
        // this.
        if(parentFragment!=null && parentFragment.suggestFragment!=null) {
            parentFragment.suggestFragment.selectTab(i);
        }
        if(i==1)
            DataPointReporter.reportItemCardClick(10, "", wordType, searchWord,1, clickType, subIndex);
        else if(i==2)
            DataPointReporter.reportItemCardClick(11, "", wordType, searchWord,1, clickType, subIndex);
        else if(i==3)
            DataPointReporter.reportItemCardClick(12, "", wordType, searchWord,1, clickType, subIndex);
    }

    @Override
    public void onSongsMore() {
        //处理点击songs更多的回调
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(4, "", wordType, searchWord,2, 0, 0);
    }
    @Override
    public void onMoreClick() {
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(4, "", wordType, searchWord,1, 0, 0);
    }

    /**
     * initViews must come before loadSearchPage because it creates sections and the adapter that
     * the load's callbacks use.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();

        loadSearchPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the activity intent, so this needs the fragment to be attached; a missing extra
        // gives source 0 and sourceTag "0".
        source = getActivity().getIntent().getIntExtra("source", 0);
        sourceTag = source+"";
        if (getArguments() != null) {
            searchWord = getArguments().getString("SEARCH_WORD");
            wordType = getArguments().getInt("ARG_WORD_TYPE");
            pageNum = getArguments().getInt("gopageNum");
        }

        // Runs after the arguments are read, so the lookup uses the argument word when arguments
        // exist.
        searchPoint = DataHolder.getInstance().getSearchPoint(searchWord);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife fills the view fields here; they stay null until bind runs, and unbinder is
        // kept for releasing them.
        View view = inflater.inflate(R.layout.n16indefinite_image, container, false);
        unbinder = ButterKnife.bind(this, view);

        Fragment fragment = getParentFragment();
        if(fragment!=null && fragment instanceof SearchFragment2) {
            parentFragment = (SearchFragment2) fragment;
        }
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        loadAd();
    }

    /**
     * Same as a pull-to-refresh: restarts from page 1 so a successful retry replaces the list.
     */
    @OnClick(R.id.dexB)
    public void retryClick() {
        page = 1;
        loadSearchPage();
    }

    /**
     * Starts a new search for the tapped related word with search type 6 on each parent listener
     * that is set, writing the static searchType before the call, and then reports the tap with
     * event code 9.
     */
    @Override
    public void onKeywordClick(String keyword) {
        subIndex = 0;
        clickType = 0;
        if(listener2!=null) {
            SearchContainerFragment.searchType = 6;
            listener2.performSearch(keyword, 6);
        }

        if(listener!=null) {
            MusicSearchFragment.searchType = 6;
            listener.performSearch(keyword, 6);
        }
        DataPointReporter.reportItemCardClick(9, "", wordType, searchWord,4, clickType, subIndex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            getUserVisibleHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the loading and retry labels from string resources; both views must already be bound.
     */
    @Override
    public void showLoadingText() {
        tv_progress.setText(ResourceUtil.getString(R.string.text_loading));
        btnRetry.setText(ResourceUtil.getString(R.string.retry));
    }

    @Override
    public void onPlayListsMore() {
        //处理点击播放列表更多回调
        subIndex = 0;
        clickType = 0;
        DataPointReporter.reportItemCardClick(4, "", wordType, searchWord,3, 0, 0);
    }
}
