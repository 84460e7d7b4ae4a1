/*
 * Runs the search landing screen: recent search history shown as labels, a request for trending
 * words, and a pager of five SearchTabFragment pages. onViewCreated reads the host intent's
 * "source" value into sourceType, then builds the history, starts the trending request and sets up
 * the tabs. History comes from DownMovieManager's store; historyItems holds the at most ten
 * entries on display. Keywords picked from history labels or from tabs go to the
 * OnKeywordSelectedListener. That listener must be set through setKeywordListener before the view
 * is created, because each tab receives it when the tab is built.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.DataHolder;
import com.jaltelor.jaltelor.data.bean.MovieSearchHotResult;
import com.jaltelor.jaltelor.data.bean.SearchHistoryItem2;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.adapter.SearchTabPagerAdapter;
import com.jaltelor.jaltelor.ui.adapter.SearchHistoryAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.LabelsView;
import com.music.yizuu.view.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.ddPo)
    LabelsView flowLayout;
    @BindView(R.id.dCNU)
    LinearLayout llHistory;
    @BindView(R.id.dKxA)
    LinearLayout ly_tab_bg;
    @BindView(R.id.dGqt)
    ScrollView scroll_view;
    @BindView(R.id.ddcX)
    TextView tv_h_title;
    @BindView(R.id.djWe)
    TextView tv_history;
    @BindView(R.id.daVj)
    ImageView tv_jiantou;

    /**
     * In the pager, firstTab, secondTab and thirdTab take positions 0 to 2, fifthTab takes
     * position 3 and fourthTab takes position 4.
     */
    private SearchTabFragment firstTab;
    private SearchTabFragment fourthTab;

    private String[] tabTitles;
    private int sourceType;

    @BindView(R.id.dEPJ)
    TabLayout mTabLayout;
    @BindView(R.id.dFwo)
    ViewPagerForScrollView mViewPager;

    /**
     * Kept across view recreation; initTabs fills it only while firstTab is null, so the five tabs
     * are added once.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Created by initHistory; refreshHistory clears and reads it, so initHistory must run first.
     */
    List<SearchHistoryItem2> historyItems;
    SearchHistoryAdapter historyAdapter;

    private SearchTabFragment secondTab;
    private SearchTabFragment thirdTab;
    private SearchTabFragment fifthTab;
    /**
     * Stays null until setKeywordListener is called; history label clicks do nothing but report
     * while it is null.
     */
    private OnKeywordSelectedListener keywordListener;

    public interface OnKeywordSelectedListener {
        void onKeywordSelected(String keyword, int type);
    }

    /**
     * The toast reports whether the store cleared the history, and the list is rebuilt in both
     * cases.
     */
    private void clearHistory() {
        if (DownMovieManager.getInstance().clearSearchHistory()) {
            ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(398));
        } else {
            ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(343));
        }
        refreshHistory();
    }

    /**
     * The entry is stored first; only when that succeeds is the shown list reloaded, taking at
     * most the first ten entries in the order the store returns them.
     */
    private void saveHistoryItem(SearchHistoryItem2 item) {
        boolean saved = DownMovieManager.getInstance().addSearchHistory(item);
        if (saved) {
            List<SearchHistoryItem2> newHistory = DownMovieManager.getInstance().getSearchHistory();
            // Hides the whole history area when there is no stored history or the list has not
            // been created yet.
            if (this.historyItems == null || newHistory == null || newHistory.size() <= 0) {
                setHistoryVisible(false);
            } else {
                setHistoryVisible(true);
                this.historyItems.clear();
                if (newHistory.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        this.historyItems.add(newHistory.get(i));
                    }
                } else {
                    this.historyItems.addAll(newHistory);
                }
                historyAdapter.notifyDataChanged();
            }


            // The toast is skipped when the fragment is no longer attached, since getActivity
            // would have no activity to show it in.
            if (isAdded()) {
                ToastUtils.show(getActivity(), LocaleStrings.getInstance().getString(282));
            }
        }
    }

    /**
     * On failure the error text is shown as a toast; on success the JSON is parsed and passed on
     * only when parsing gives a result.
     */
    private void loadTrendingWords() {
        MusicApi.getMovieSearchHot(new ResultCallback() {
            @Override
            public void onFailure(int code, String errorMsg) {
                SearchFragment.this.showTrendingError(errorMsg);
            }

            @Override
            public void onSuccess(int code, String json) {
                MovieSearchHotResult trending = JsonUtil.fromJson(json, MovieSearchHotResult.class);
                if (null != trending) {
                    SearchFragment.this.showTrendingWords(trending);
                }
            }
        });
    }

    private void refreshHistory() {
        // Removes any two-line limit left from an earlier refresh, so the delayed check below
        // counts the lines of the full label set.
        flowLayout.setMaxLines(0);

        List<SearchHistoryItem2> newHistory = DownMovieManager.getInstance().getSearchHistory();
        if (newHistory != null && newHistory.size() > 0) {
            setHistoryVisible(true);
            historyItems.clear();
            // Reversing before taking ten means the labels show the last ten stored entries, last
            // one first: with 12 stored entries a to l, the labels read l down to c.
            Collections.reverse(newHistory);

            if (newHistory.size() >= 10) {
                for (int i = 0; i < 10; i++) {
                    historyItems.add(newHistory.get(i));
                }
            } else {
                historyItems.addAll(newHistory);
            }
        } else {
            setHistoryVisible(false);
        }

        final ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < historyItems.size(); i++) {
            labels.add(historyItems.get(i).getText());
        }
        flowLayout.setLabels(labels);


        // A label click always reports the event; only when a listener is set does it also set
        // SearchResultFragment.searchType to 5, set the keyword's search point type to 2 and pass
        // the keyword on with type 5.
        flowLayout.setOnLabelClickListener((TextView label, Object data, int position) -> {
            String keyword = label.getText().toString();
            DataPointReporter.reportSearchWord(6, sourceType, "" + keyword, -1, 5);
            if (keywordListener != null) {
                SearchResultFragment.searchType = 5;
                DataHolder.getInstance().getSearchPoint(keyword).setType(2);
                keywordListener.onKeywordSelected(keyword, 5);
            }
        });


        // The 500 ms delay lets the new labels lay out first, because getLines and
        // getMeasuredHeight give useful values only after measuring.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Collapse the labels to two lines and place the expand arrow below them
                if (flowLayout.getLines() > 2) {
                    flowLayout.setMaxLines(2);

                    tv_jiantou.setVisibility(View.VISIBLE);
                    // With more than two lines there is at least one label, so getChildAt(0)
                    // exists here.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tv_jiantou.getLayoutParams();
                    lp.height = flowLayout.getChildAt(0).getMeasuredHeight();
                    // Moves the arrow down by one label height: a 40 px label with a 10 px top
                    // margin gives the arrow a height of 40 and a top margin of 50.
                    lp.setMargins(lp.leftMargin, lp.height + lp.topMargin, lp.rightMargin, lp.bottomMargin);
                    tv_jiantou.setLayoutParams(lp);
                }
            }
        }, 500);


        tv_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows all label lines again and hides the arrow until the next refresh collapses
                // them.
                flowLayout.setMaxLines(0);
                tv_jiantou.setVisibility(View.INVISIBLE);
                DataPointReporter.reportSearchWord(14, sourceType, "", -1, 0);
            }
        });

    }

    private void initHistory() {
        historyItems = new ArrayList<>();
        refreshHistory();
    }

    /**
     * The tab fragments are built once, but every call makes a new adapter and links the TabLayout
     * to the pager again.
     */
    private void initTabs() {
        if (firstTab == null) {
            String s1 = LocaleStrings.getInstance().getString(738);
            String s2 = LocaleStrings.getInstance().getString(124);
            String s3 = LocaleStrings.getInstance().getString(204);
            String s4 = LocaleStrings.getInstance().getString(731);
            String s6 = LocaleStrings.getInstance().getString(739);


            // Each tab keeps the listener it is given here, so setting a new listener later does
            // not reach tabs that already exist.
            firstTab = new SearchTabFragment(this.keywordListener, 0);
            secondTab = new SearchTabFragment(this.keywordListener, 1);
            thirdTab = new SearchTabFragment(this.keywordListener, 2);
            fifthTab = new SearchTabFragment(this.keywordListener, 4);

            fourthTab = new SearchTabFragment(this.keywordListener, 3);
            // Titles go by list position, so s4 labels fifthTab (type 4) and s6 labels fourthTab
            // (type 3).
            tabTitles = new String[]{s1, s2, s3, s4, s6};


            tabFragments.add(firstTab);
            tabFragments.add(secondTab);
            tabFragments.add(thirdTab);
            tabFragments.add(fifthTab);
            tabFragments.add(fourthTab);
        }
        SearchTabPagerAdapter viewPagerAdapter = new SearchTabPagerAdapter(this.getChildFragmentManager(), tabFragments, tabTitles);
        // Setting the adapter does not call onPageSelected for the first page, and the listener is
        // added later, so page 0 is reloaded directly here.
        firstTab.reload();
        mViewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 is at least the four neighbours of any page, so all five tabs stay alive.
        mViewPager.setOffscreenPageLimit(5);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    firstTab.reload();
                    DataPointReporter.reportSearchWord(9, sourceType, "", -1, 0);
                } else if (position == 1) {
                    secondTab.reload();
                    DataPointReporter.reportSearchWord(10, sourceType, "", -1, 0);
                } else if (position == 2) {
                    thirdTab.reload();
                    DataPointReporter.reportSearchWord(11, sourceType, "", -1, 0);
                } else if (position == 3) {
                    fifthTab.reload();
                    DataPointReporter.reportSearchWord(12, sourceType, "", -1, 0);
                } else if (position == 4) {
                    fourthTab.reload();
                    DataPointReporter.reportSearchWord(13, sourceType, "", -1, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        tv_h_title.setText(LocaleStrings.getInstance().getString(330));
        tv_history.setText(LocaleStrings.getInstance().getString(284));
    }

    @Override
    protected void loadData() {
    }

    /**
     * Takes no arguments; sourceType comes from the host activity's intent instead.
     */
    public static SearchFragment newInstance() {
        final SearchFragment searchFragment = new SearchFragment();
        return searchFragment;
    }

    /**
     * Only shows the message while attached, because the callback can arrive after the fragment
     * has been detached.
     */
    private void showTrendingError(String errorMsg) {
        if (isAdded()) {
            ToastUtils.show(getActivity(), "" + errorMsg);
        }
    }

    private void showTrendingWords(MovieSearchHotResult trending) {
        if (trending != null) {
            List<MovieSearchHotResult.MovieSearchHotBean2> hotList = trending.data.trending;
            // Fewer than three trending entries are ignored; otherwise at most the first ten
            // keywords are collected, so 4 entries give 4 labels and 12 entries give 10.
            if (hotList != null && hotList.size() >= 3) {
                List<String> labels = new ArrayList<>();
                if (hotList.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        labels.add(hotList.get(i).key_word);
                    }
                } else {
                    for (int i = 0; i < hotList.size(); i++) {
                        labels.add(hotList.get(i).key_word);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i5recovery_mode;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An intent without the "source" extra gives 0.
        this.sourceType = this.getActivity().getIntent().getIntExtra("source", 0);
        // initHistory has to come first because it creates the list that the history refresh
        // fills.
        initHistory();
        loadTrendingWords();
        initTabs();

        // A missing source (0) is reported as source 1.
        if (sourceType != 0){
            DataPointReporter.reportPlaylistSource2(sourceType, "");
        } else {
            DataPointReporter.reportPlaylistSource2(1, "");
        }
    }

    private void setHistoryVisible(boolean isVisible) {
        if (isVisible) {
            llHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            // The arrow is INVISIBLE, not GONE, so it keeps its place until the delayed check in
            // refreshHistory decides whether to show it.
            tv_jiantou.setVisibility(View.INVISIBLE);
            ly_tab_bg.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            tv_jiantou.setVisibility(View.GONE);
            ly_tab_bg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.dKkh})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.dKkh:
                tv_jiantou.setVisibility(View.GONE);
                clearHistory();
                break;
        }
    }

    /**
     * Must be called before onViewCreated so that initTabs passes this listener to the tabs.
     */
    public void setKeywordListener(OnKeywordSelectedListener keywordListener) {
        this.keywordListener = keywordListener;
    }
}
