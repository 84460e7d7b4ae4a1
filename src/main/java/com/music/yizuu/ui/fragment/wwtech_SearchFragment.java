/*
 * Runs the search screen by swapping child pages in container dDqz: a new-search page when the
 * input is empty, a suggestions page while text is typed, and a tab result page after a search.
 * The search bar views come from the host activity's layout rather than this fragment's view.
 * Every way to search leads to doSearch: the keyboard search key, the search button, hot words,
 * suggestion clicks and listener callbacks. doSearch falls back to the hint word, logs analytics,
 * saves history and commits the result page. The static searchSource carries the entry code of the
 * last search, and an RxBus event can refocus the input.
 */
package com.music.yizuu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_SearchMainActivity;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.HotWordAdapter;
import com.music.yizuu.ui.adapter.wwtech_DiscoveryAdapter;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.shapps.mintubeapp.utils.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;

import app.music.base.common.manager.search.SearchKeywordChecker;
import app.billing.MusicRepository;
import app.billing.DataCache;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 搜索界面
 */
public class wwtech_SearchFragment extends wwtech_SubscripBaseFragment
        implements TextView.OnEditorActionListener, HotWordAdapter.OnWordClickListener,
        ClearEditText.OnCancelClickListener,
        com.music.yizuu.ui.adapter.SearchActionListener , OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean>,
com.music.yizuu.ui.fragment.SearchListener{

    /**
     * Static, so it is shared across instances. It is set just before each doSearch: 1 for typed
     * text or a suggestion, 3 for a hot word, 4 for an empty input that falls back to the hint.
     */
    public static int searchSource;

    private Activity activity2;

    private wwtech_HotWordFragment hotWordFragment;
    wwtech_SearchTabFragment searchTabFragment;
    wwtech_NewSearchFragment newSearchFragment;
    private LinearLayout adContainer;
    private RelativeLayout rightDownloadView;
    /**
     * Read from the activity intent. It is used as the editor hint and as the query when the input
     * is empty.
     */
    private String hintWord;

    /**
     * Set to 2 in doSearch once a result page is committed.
     */
    private int searchType;
    /**
     * clearEditText, tvSearch and tvImageLayout are looked up in the activity's layout in
     * onViewCreated and stay null until then.
     */
    ClearEditText clearEditText;
    TextView tvSearch;
    TextView tvImageLayout;

    /**
     * The intent's "source" extra, 0 when absent, passed to every search-click report.
     */
    private int source;
    private int lastSearchMode;

    private boolean searchEnabled = true;

    private wwtech_DiscoveryFragment discoveryFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.j0succeed_percent;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setupViews() {

    }

    /**
     * 记录搜索历史
     */
    private void saveSearchHistory(String keyWord) {
        // The insert runs on the IO thread and results arrive on the main thread. The returned
        // list and any error are both ignored.
        MusicRepository.getInstance().insertSearchHistory(keyWord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<wwbtech_SearchHistory> wwbtech_searchHistories) {
                    }
                });
    }

    /**
     * Suggestions page. It is also registered as the editor's listener in onViewCreated.
     */
    wwtech_SearchTendFragment searchTendFragment;
    /**
     * The transaction needs the fragment to be added, but the bar's visibility changes and focus
     * are applied either way.
     */
    private void showSuggestions() {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.dDqz, searchTendFragment)
                    .commitAllowingStateLoss();
        }

        tvSearch.setVisibility(View.VISIBLE);
        clearEditText.setVisibility(View.VISIBLE);
        tvImageLayout.setVisibility(View.GONE);

        clearEditText.requestFocus();
        if (isAdded()) {

        }
    }

    /**
     * Used once, from onViewCreated. The keyboard is shown 500 ms later, and the check is repeated
     * then because the fragment may have been detached during the delay.
     */
    private void showNewSearchAndFocus() {

        getChildFragmentManager().beginTransaction()
                .replace(R.id.dDqz, newSearchFragment)
                .commitAllowingStateLoss();

        tvSearch.setVisibility(View.VISIBLE);
        tvImageLayout.setVisibility(View.GONE);
        clearEditText.setVisibility(View.VISIBLE);
        clearEditText.requestFocus();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(clearEditText, 0);
                }
            }
        }, 500);
    }

    /**
     * Replaces the page only and leaves the bar's views unchanged. The back button and an emptied
     * input both use it.
     */
    private void showNewSearchFragment() {
        if (!isAdded()) return;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.dDqz, newSearchFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the editor in place of tvImageLayout and opens the keyboard. Taps on the container or
     * on the image layout, and the RxBus event, all call it.
     */
    private void focusSearchInput() {
        tvSearch.setVisibility(View.VISIBLE);
        clearEditText.setVisibility(View.VISIBLE);
        tvImageLayout.setVisibility(View.GONE);
        clearEditText.requestFocus();
        if (isAdded()) {
            AppContextHolder.showKeyboard(getActivity(), clearEditText);
        }
    }

    private void playTrendingSong(wwbtech_DiscoveryBean.TrendingSearchBean bean) {
        // The trending title fills three text arguments, and yid identifies the track. The result
        // is a one-song playlist prepared before the player opens.
        wwbtech_SongList song = new wwbtech_SongList(bean.title, bean.title, "", bean.title, bean.yid);
        wwbtech_PlayList playList = new wwbtech_PlayList(song);
        playList.prepare();
        Navigator.openPlayer(getContext(), playList, 10, 104, 1, null);
    }

    /**
     * Makes the container focusable, takes focus and asks the window to keep the soft keyboard
     * always visible.
     */
    private void requestInputFocus(View searchContainer) {
        searchContainer.setFocusable(true);
        searchContainer.setFocusableInTouchMode(true);
        searchContainer.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected Subscription createSubscription() {
        // Events are delivered on the main thread. Only an event equal to the string
        // "SWITCH_TO_SEARCH" refocuses the input, and any other object compares unequal and is
        // ignored.
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object eventType) {
                        if (eventType.equals("SWITCH_TO_SEARCH")) {
                            focusSearchInput();
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void onTrendingAction(wwbtech_DiscoveryBean.TrendingSearchBean bean) {
        playTrendingSong(bean);
    }

    @Override
    public void onTrendingClick(wwbtech_DiscoveryBean.TrendingSearchBean bean) {
        playTrendingSong(bean);
    }

    /**
     * Steps: an optional refresh broadcast, hint fallback, moving the cache's current path,
     * updating the bar, saving history, then committing the result page. setText triggers the text
     * watcher, which commits the suggestions page first. The result page's replace is committed
     * after it, so it is the one left showing.
     */
    public void doSearch(String item, int mSearchType) {
        // A matched keyword also tells the main activity to refresh, with showtype 1, and the
        // search still goes ahead.
        if (SearchKeywordChecker.getInstance().isKeywordMatched(item)) {
            if(isAdded()){
                Intent intent = new Intent();
                intent.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                intent.putExtra("showtype",1);
                getActivity().sendBroadcast(intent);
            }
        }


        // For example, input "" with hint "abc" searches "abc". If both are empty, a toast is
        // shown and nothing else happens.
        if (TextUtils.isEmpty(item)) {
            item = hintWord;
        }
        if (TextUtils.isEmpty(item)) {
            ToastUtils.showToast(getContext(), AppContextHolder.getString(R.string.pa));
            return;
        }
        // The previous query's cache entry is reported and removed before the new one becomes
        // current. For example, after searching "a" then "b", "a" is reported and dropped, and the
        // current path becomes "b".
        if (!TextUtils.isEmpty(DataCache.getInstance().getCurrentPath())) {
            DataPointReporter.reportSong(DataCache.getInstance().getOrCreateSong(DataCache.getInstance().getCurrentPath()));
            DataCache.getInstance().removeSong(DataCache.getInstance().getCurrentPath());
            DataCache.getInstance().setCurrentPath("");
        }
        DataCache.getInstance().setCurrentPath(item);
        MobclickAgent.onEvent(getActivity(), "search");
        clearEditText.setVisibility(View.VISIBLE);
        tvImageLayout.setVisibility(View.GONE);
        tvSearch.setVisibility(View.VISIBLE);
        try {
            clearEditText.setText(item + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Puts the cursor after the newly set text.
        clearEditText.setSelection(clearEditText.length());
        if (isAdded()) {
            AppContextHolder.hideKeyboard(getActivity(), clearEditText);
        }
        saveSearchHistory(item);
        // A new tab page is created for each search, starting at page 1. It gets a back reference
        // to this fragment.
        searchTabFragment = wwtech_SearchTabFragment.newInstanceWithPage(item, mSearchType, 1);
        searchTabFragment.setSearchFragment(this);
        searchType = 2;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.dDqz, searchTabFragment)
                .commitAllowingStateLoss();
    }

    public void onTabSelected(int searchMode) {
    }

    @Override
    public void onThinkItemClick(int position, wwbtech_ThinkBeans.GossipBean.ResultsBean resultsBean, View view) {
        // Clicks with a null bean or null key are ignored. The play count is set after doSearch
        // has made the key the current path.
        if (resultsBean != null && resultsBean.getKey() != null) {
            DataPointReporter.reportSearchInput("1", resultsBean.getKey());
            DataPointReporter.reportSearchClick(9, source, resultsBean.getKey(), 0, 1);
            searchSource = 1;
            doSearch(resultsBean.getKey(), searchSource);
            DataCache.getInstance().getOrCreateSong(resultsBean.getKey()).setPlayCount(1);
        }
    }

    @Override
    public void onSearch(String keyword, int searchSourceReal) {
        doSearch(keyword, searchSourceReal);
    }

    @Override
    public void onKeywordSearch(String searchKeyword) {
        // Unlike onThinkItemClick, the play count is set here before the search runs.
        DataCache.getInstance().getOrCreateSong(searchKeyword).setPlayCount(1);
        searchSource = 1;
        doSearch(searchKeyword, searchSource);
    }

    public void onResumeHook() {

    }

    @Override
    public void clearInput() {
        // Emptying the text makes the watcher return to the new-search page.
        clearEditText.setText("");
    }

    @Override
    public void onWordClick(String word) {
        searchSource = 3;
        doSearch(word, searchSource);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        // Before super.onDestroy, the entry for whatever text remains is reported, reset and
        // removed, and the current path is cleared.
        if (clearEditText != null) {
            String text = clearEditText.getText().toString();
            DataPointReporter.reportSong(DataCache.getInstance().getOrCreateSong(text));
            DataCache.getInstance().getOrCreateSong(text).reset();
            DataCache.getInstance().removeSong(text);
            DataCache.getInstance().setCurrentPath("");
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a search. Returning true for every action means
        // the editor's default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                searchSource = 4;
                DataPointReporter.reportSearchClick(1, source, hintWord, 0, 4);
            } else {
                searchSource = 1;
                DataPointReporter.reportSearchClick(1, source, v.getText().toString(), 0, 1);
            }
            doSearch(v.getText().toString(), searchSource);
            // Keyed by the raw editor text, which may be empty even when doSearch searched the
            // hint.
            DataCache.getInstance().getOrCreateSong(v.getText().toString()).setPlayCount(1);
            DataPointReporter.reportSearchInput("1", v.getText().toString());
        }
        return true;
    }


    @Override
    public void onResume() {
        // The hook runs before super.onResume.
        onResumeHook();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        source = getActivity().getIntent().getIntExtra("source", 0);
        activity2 = getActivity();
        hintWord = activity2.getIntent().getStringExtra(wwtech_SearchMainActivity.searchTextKey);
        adContainer = view.findViewById(R.id.dKfR);

        // Each child page is created and given this fragment as its listener before any page is
        // shown.
        hotWordFragment = hotWordFragment.newInstance();
        hotWordFragment.setTagClickListener(this);

        newSearchFragment = newSearchFragment.newInstance();
        newSearchFragment.setSearchListener(this);

        searchTendFragment = searchTendFragment.newInstance();
        searchTendFragment.setOnItemClickListener(this);

        clearEditText = getActivity().findViewById(R.id.dCqf);
        tvImageLayout = getActivity().findViewById(R.id.tt_image_layout);
        LinearLayout searchContainer = getActivity().findViewById(R.id.daXB);
        tvSearch = getActivity().findViewById(R.id.one);

        clearEditText.setDrawableBounds(0, 0, 45, 45);
        clearEditText.setOnCancelClickListener(this);

        // The first page is shown before the text watcher is attached.
        showNewSearchAndFocus();
        clearEditText.setOnEditorActionListener(this);
        clearEditText.setListener(searchTendFragment);
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText calls in doSearch and clearInput.
                // Non-empty text shows suggestions, and empty text shows the new-search page.
                if (s.length() > 0) {
                    showSuggestions();
                } else {
                    showNewSearchFragment();
                }
            }
        });
        searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusSearchInput();
            }
        });
        tvImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusSearchInput();
            }
        });

        // Same as the keyboard search path, but reported with click code 8 and without setting a
        // play count.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = "";
                if (clearEditText != null) {
                    input = clearEditText.getText().toString();
                }
                if (TextUtils.isEmpty(input)) {
                    searchSource = 4;
                    DataPointReporter.reportSearchClick(8, source, hintWord, 0, 4);
                } else {
                    searchSource = 1;
                    DataPointReporter.reportSearchClick(8, source, input, 0, 1);
                }
                doSearch(input, searchSource);
            }
        });
        // The download button exists only when the host is the search activity.
        if (getActivity() instanceof wwtech_SearchMainActivity) {
            rightDownloadView = ((wwtech_SearchMainActivity) getActivity()).search_right_download;
            rightDownloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openDownloads(getActivity());
                    DataPointReporter.reportDownloadEntry(2, 4);
                }
            });
        }
        ImageView backImageView = getActivity().findViewById(R.id.dFvD);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first child fragment is the current page. If there is none, or it is the
                // new-search page, the activity finishes; otherwise the screen returns to the
                // new-search page. So from results, one back tap goes to new search and a second
                // tap closes the screen.
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                if (fragmentList == null || fragmentList.size() <= 0) {
                    getActivity().finish();
                } else {
                    Fragment result = fragmentList.get(0);
                    if (result instanceof wwtech_NewSearchFragment) {
                        getActivity().finish();
                    } else {
                        showNewSearchFragment();
                    }
                }
            }
        });
        // An empty or missing hint leaves the editor's own hint unchanged.
        if (hintWord != null && hintWord.length() > 0) {
            clearEditText.setHint(hintWord);
        }
    }

}
