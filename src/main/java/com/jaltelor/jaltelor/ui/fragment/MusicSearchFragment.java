/*
 * Drives a search screen whose input bar belongs to the host activity. Its body is a child
 * container swapped between a history page, a suggestion list and a tabbed result page. Typing
 * switches to suggestions and clearing switches back to history. Every way of starting a search
 * (search button, keyboard action, suggestion tap, keyword callback, hot word) ends in
 * performSearch, with a search type written to the static searchType first. Per-keyword search
 * points in the DataHolder singleton are reported when a new search replaces the previous word and
 * again when the fragment is destroyed.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.AppRepository;
import com.jaltelor.jaltelor.data.DataHolder;
import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_SearchHistory;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.jaltelor.jaltelor.ui.activity.SearchActivity;
import com.music.yizuu.ui.adapter.HotWordAdapter;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_DiscoveryAdapter;
import com.music.yizuu.ui.fragment.wwtech_HotWordFragment;
import com.music.yizuu.ui.fragment.wwtech_NewSearchFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchTabFragment;
import com.music.yizuu.ui.fragment.wwtech_SearchTendFragment;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */

public class MusicSearchFragment extends SubscriptionFragment implements TextView.OnEditorActionListener, wwtech_DiscoveryAdapter.SearchActionListener, ClearEditText.CancelClickListener, HotWordAdapter.OnWordClickListener, OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean>, wwtech_NewSearchFragment.SearchListener {

    /**
     * Looked up from the host activity's layout in onViewCreated, not from this fragment's view,
     * so the activity must provide these ids.
     */
    ClearEditText searchEditText;
    TextView hintView;
    TextView searchButton;
    private wwtech_HotWordFragment hotwordFragment;
    wwtech_SearchTabFragment searchResultFragment;
    wwtech_NewSearchFragment historyFragment;
    wwtech_SearchTendFragment hintFragment;
    private LinearLayout containerLayout;
    private RelativeLayout downloadLayout;

    /**
     * Static, so it is shared by every instance. It is set to 1 for typed, suggested and
     * keyword-callback searches, 3 for hot words, and 4 when an empty field falls back to the
     * default text.
     */
    public static int searchType = 0;
    private Activity hostActivity;
    /**
     * Read from the host intent. It may be null, and it is searched when the field is empty.
     */
    private String defaultSearchText;
    /**
     * The intent's "source" extra, 0 when absent, sent with each reported search word.
     */
    private int sourceType;

    /**
     * Set to 2 once a result page replaces the body.
     */
    private int pageState;
    private int pendingType;
    private boolean isFirstLoad = true;

    @Override
    protected void initView() {
    }

    private void saveSearchHistory(final String keyword) {
        // Inserts on the io scheduler. The returned list and any error are ignored, so a failed
        // insert does not affect the search.
        AppRepository.getInstance().insertSearchHistory(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<List<wwbtech_SearchHistory>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<wwbtech_SearchHistory> searchHistoryItems) {

                }
            });
    }

    private void showSearchResults() {
        // getChildFragmentManager throws when the fragment is not attached, hence the guard. The
        // activity-owned views below are updated either way.
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.djpA, hintFragment).commitAllowingStateLoss();
        }
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        searchEditText.requestFocus();
        isAdded();
    }

    private void showHistoryWithKeyboard() {
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, historyFragment).commitAllowingStateLoss();
        searchButton.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.requestFocus();
        // 延迟显示软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && getActivity() != null) { // 再次检查Fragment状态
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(searchEditText, 0);
                }
            }
        }, 500L); // 延迟500毫秒
    }

    private void showHistoryPage() {
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, historyFragment).commitAllowingStateLoss();
    }

    private void showSearchBar() {
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        searchEditText.requestFocus();
        // The bar is shown even when the fragment is detached; only the keyboard, which needs the
        // activity, is skipped.
        if (!isAdded()) {
            return;
        }
        // 打开软键盘
        ResourceUtil.showKeyboard(getActivity(), searchEditText);
    }


    private void openTrendingSearch(wwbtech_DiscoveryBean.TrendingSearchBean ts) {
        // The trending title fills three of the song's text fields and yid identifies the track.
        // The single song becomes a one-item playlist that is prepared before the player opens.
        wwbtech_SongList song = new wwbtech_SongList(ts.title, ts.title, "", ts.title, ts.yid);
        wwbtech_PlayList playList = new wwbtech_PlayList(song);
        playList.prepare();
        MovieNavigator.openPlayer(getContext(), playList, 10, 104, 1, null);
    }

    private void focusInput(View editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected Subscription createSubscription() {
        // Bus events are handled on the main thread. Only the "SWITCH_TO_SEARCH" string triggers
        // anything; other objects pass through.
        return RxBus2.getInstance().toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Action1<Object>() {
                @Override
                public void call(Object event) {
                    if (event.equals("SWITCH_TO_SEARCH")) {
                        showSearchBar(); // 显示搜索栏
                    }
                }
            })
            .subscribe(RxBus2.defaultSubscriber());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.m20insertion_remind;
    }


    public void performSearch(String keyword, int searchType) {
        // A special keyword also sends a refresh broadcast to the main activity, but the search
        // still goes ahead.
        if (AppConfig.getInstance().isSpecialKeyword(keyword)) {
            if (isAdded()) {
                Intent intent = new Intent();
                intent.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                intent.putExtra("showtype", 1);
                getActivity().sendBroadcast(intent);
            }
        }
        // Example: an empty field with default text "pop" searches "pop". With no default either,
        // a toast shows and nothing is saved or reported.
        if (TextUtils.isEmpty(keyword)) {
            keyword = this.defaultSearchText;
        }
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show(getContext(), ResourceUtil.getString(R.string.empty));
            return;
        }
        //如果之前有未上报的搜索记录，上报
        if (!TextUtils.isEmpty(DataHolder.getInstance().getSearchWord())) {
            // Say "a" was searched and not yet reported. Starting "b" first reports and removes
            // the point for "a", and then "b" becomes the current word.
            DataPointReporter.reportSearchPoint(DataHolder.getInstance().getSearchPoint(DataHolder.getInstance().getSearchWord()));
            DataHolder.getInstance().removeSearchPointMap(DataHolder.getInstance().getSearchWord());
            DataHolder.getInstance().setSearchWord("");
        }
        DataHolder.getInstance().setSearchWord(keyword);
        MobclickAgent.onEvent(getActivity(), "search");


        searchEditText.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        try {
            // setText runs the TextWatcher, which commits the suggestion page. The result page is
            // committed after that below, so the result page is the one left showing.
            searchEditText.setText("" + keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchEditText.setSelection(searchEditText.length());
        if (isAdded()) {
            ResourceUtil.hideKeyboard(getActivity(), searchEditText);
        }
        saveSearchHistory(keyword);
        // A new result fragment is made for each search, starting at page 1. It receives the
        // searchType parameter, which shadows the static field.
        searchResultFragment = wwtech_SearchTabFragment.newInstanceWithPage(keyword, searchType, 1);
        searchResultFragment.setSearchFragment(this);
        pageState = 2;
        getChildFragmentManager().beginTransaction().replace(R.id.djpA, searchResultFragment).commitAllowingStateLoss();
    }

    @Override
    public void onItemClick(int position, wwbtech_ThinkBeans.GossipBean.ResultsBean m, View view) {
        // Suggestions without a key are ignored.
        if (m == null || m.getKey() == null) {
            return;
        }
        DataPointReporter.reportSearchAction("1", m.getKey());
        DataPointReporter.reportSearchWord(9, sourceType, m.getKey(), 0, 1);
        searchType = 1;
        performSearch(m.getKey(), searchType);
        // Marked after performSearch has made this key the current search word.
        DataHolder.getInstance().getSearchPoint(m.getKey()).setType(1);
    }

    @Override
    public void onSearch(String keyword, int searchType) {
        performSearch(keyword, searchType);
    }

    @Override
    public void onCancelClick() {
        // Clearing the field fires the TextWatcher, which brings back the history page.
        searchEditText.setText("");
    }

    @Override
    public void onTrendingAction(wwbtech_DiscoveryBean.TrendingSearchBean ts) {

        // Both trending callbacks open the player directly and skip performSearch, so no history
        // or search point is recorded.
        openTrendingSearch(ts);

    }

    @Override
    public void onTrendingClick(wwbtech_DiscoveryBean.TrendingSearchBean ts) {
        openTrendingSearch(ts);
    }

    public void onPageResumed() {

    }

    public void onTabSelected(int index) {

    }


    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Back is never consumed here, so the host activity closes on back.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source type and the default text both come from the host activity's intent.
        Intent sintent = getActivity().getIntent();
        sourceType = sintent.getIntExtra("source", 0);
        hostActivity = getActivity();
        Intent intent = hostActivity.getIntent();
        defaultSearchText = intent.getStringExtra(SearchActivity.defaultSearchTextKey);
        containerLayout = view.findViewById(R.id.dioA);
        hotwordFragment = wwtech_HotWordFragment.newInstance();
        hotwordFragment.setTagClickListener(this);
        historyFragment = wwtech_NewSearchFragment.newInstance();
        historyFragment.setSearchListener(this);
        hintFragment = wwtech_SearchTendFragment.newInstance();
        hintFragment.setOnItemClickListener(this);
        searchEditText = getActivity().findViewById(R.id.dfnc);
        hintView = getActivity().findViewById(R.id.ddtQ);
        LinearLayout searchAndBackLayout = getActivity().findViewById(R.id.dbhx);
        searchButton = getActivity().findViewById(R.id.dhXI);
        searchEditText.setClearIconBounds(0, 0, 45, 45);
        searchEditText.setOnCancelClickListener(this);
        // History is the first body shown, with the keyboard raised after its delay.
        showHistoryWithKeyboard();

        searchEditText.setOnEditorActionListener(this);
        searchEditText.setListener(hintFragment);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" shows suggestions, and deleting back to an empty field shows
                // history again.
                if (s.length() > 0) {
                    showSearchResults();
                } else {
                    showHistoryPage();
                }
            }
        });
        searchAndBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });

        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchBar();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = "";
                if (searchEditText != null) {
                    keyword = searchEditText.getText().toString();
                }
                // An empty field reports the default text with type 4, and performSearch then
                // searches that default.
                if (TextUtils.isEmpty(keyword)) {
                    searchType = 4;
                    DataPointReporter.reportSearchWord(8, sourceType, defaultSearchText, 0, 4);
                } else {
                    searchType = 1;
                    DataPointReporter.reportSearchWord(8, sourceType, keyword, 0, 1);
                }
                performSearch(keyword, searchType);
            }
        });
        // The download shortcut is wired only when the host is a SearchActivity.
        if (getActivity() instanceof SearchActivity) {
            downloadLayout = ((SearchActivity) getActivity()).search_right_download;
            downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieNavigator.openDownloadPage(getActivity());
                    DataPointReporter.reportTypeSource(2, 4);
                }
            });
        }

        ImageView bt_search_back = getActivity().findViewById(R.id.daPU);
        bt_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from history closes the activity, while back from suggestions or results
                // returns to history. Only the first child fragment is examined, and an empty list
                // also closes the activity.
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                if (fragments != null && fragments.size() > 0) {
                    Fragment firstFragment = fragments.get(0);
                    if (firstFragment instanceof wwtech_NewSearchFragment) {
                        getActivity().finish();
                    } else {
                        showHistoryPage();
                    }
                } else {
                    getActivity().finish();
                }

            }
        });
        // The default text becomes the input hint only when it is non-empty.
        if (defaultSearchText != null && defaultSearchText.length() > 0) {
            searchEditText.setHint(defaultSearchText);
        }
    }

    @Override
    public void onDestroy() {
        // The word in the field at destruction is reported once more, its point is cleared and the
        // current word is reset, all before super.onDestroy.
        if (searchEditText != null) {
            String currentKeyword = searchEditText.getText().toString();
            DataPointReporter.reportSearchPoint(DataHolder.getInstance().getSearchPoint(currentKeyword));
            DataHolder.getInstance().getSearchPoint(currentKeyword).clearPlaylistMusicMap();
            DataHolder.getInstance().removeSearchPointMap(currentKeyword);
            DataHolder.getInstance().setSearchWord("");
        }
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a search, yet true is returned for every action, so no
        // editor action falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(v.getText().toString())) {
                searchType = 4;
                DataPointReporter.reportSearchWord(1, sourceType, defaultSearchText, 0, 4);
            } else {
                searchType = 1;
                DataPointReporter.reportSearchWord(1, sourceType, v.getText().toString(), 0, 1);
            }
            performSearch(v.getText().toString(), searchType);
            // The type and action are recorded under the field's raw text, which is empty when the
            // default text was searched.
            DataHolder.getInstance().getSearchPoint(v.getText().toString()).setType(1);
            DataPointReporter.reportSearchAction("1", v.getText().toString());
        }
        return true;
    }

    @Override
    public void onResume() {
        // The empty hook runs before super.onResume.
        onPageResumed();
        super.onResume();
    }

    @Override
    public void onKeywordSearch(String item) {
        String keyword = item;
        // Unlike onItemClick, the point is marked before performSearch runs.
        DataHolder.getInstance().getSearchPoint(keyword).setType(1);
        searchType = 1;
        performSearch(item, 1);
    }

    @Override
    public void onWordClick(String item) {
        // Hot word searches carry type 3 and report no search word from here.
        searchType = 3;
        performSearch(item, 3);
    }

}
