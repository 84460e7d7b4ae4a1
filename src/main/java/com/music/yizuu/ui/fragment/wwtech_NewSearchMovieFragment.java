/*
 * Builds a movie search landing screen with two parts: a wrapping list of up to ten past search
 * terms and a five-tab pager of hot-word pages. Once the view exists, onViewCreated reads the
 * launch source from the host activity's intent, fills the history, requests hot words from the
 * server, builds the tabs and then logs a page-show event. History labels call the SearchListener
 * supplied by the host, and the same listener is handed to each tab page when it is first built,
 * so it must be set before the view is created. Every search-action report passes the stored
 * source value.
 */
package com.music.yizuu.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_MovieSearchHotBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieHistory;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.adapter.SearchHistoryAdapter;
import com.music.yizuu.ui.adapter.wwtech_SearchTabAdapter;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.LabelsView;
import com.music.yizuu.view.ViewPagerForScrollView;
import com.jaltelor.jaltelor.R;

import app.billing.DataCache;
import app.api.request.ResultCallback;
import app.api.request.MusicApi;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_NewSearchMovieFragment extends BaseFragment {
    /**
     * Launch source from the activity intent's "source" extra, 0 when absent; passed to every
     * search-action report on this screen.
     */
    private int source;
    @BindView(R.id.srl_classics_progress)
    ImageView tv_jiantou;
    @BindView(R.id.smaato_sdk_video_video_progress)
    TextView tv_h_title;
    @BindView(com.jaltelor.jaltelor.R.id.spacer)
    TextView tv_history;
    @BindView(R.id.dKxA)
    LinearLayout llHistory;
    @BindView(R.id.dcTK)
    LinearLayout ly_tab_bg;
    @BindView(R.id.disM)
    ScrollView scroll_view;
    @BindView(R.id.dDyG)
    LabelsView flowLayout;
    /**
     * Entries currently shown as history labels, at most 10; created by initHistory and refilled
     * in place by refreshHistory.
     */
    List<wwbtech_SearchMovieHistory> historyList;
    SearchHistoryAdapter historyAdapter;
    @BindView(R.id.dkoE)
    TabLayout mTabLayout;
    @BindView(R.id.app_global_repository)
    ViewPagerForScrollView mViewPager;
    /**
     * Read only when a history label is clicked and when the tab pages are first built, so a later
     * change reaches history clicks but not pages that already exist.
     */
    private SearchListener searchListener;
    /**
     * Tab pages built once by the first initTabs call; the number each receives is its type, and
     * the fourth and fifth fields sit in swapped pager slots (see initTabs).
     */
    private wwtech_SearchMovieHotWordFragment firstTabFragment;
    private wwtech_SearchMovieHotWordFragment secondTabFragment;
    private wwtech_SearchMovieHotWordFragment thirdTabFragment;
    private wwtech_SearchMovieHotWordFragment fourthTabFragment;
    private wwtech_SearchMovieHotWordFragment fifthTabFragment;

    //Tab 页面存放位置
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    //Tab页标题
    private String[] tabTitles;

    public interface SearchListener {
        void onHotWordSearch(String keyword, int searchType);
    }

    public static wwtech_NewSearchMovieFragment newInstance() {
        return new wwtech_NewSearchMovieFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.n1topic_positions;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        tv_h_title.setText(LanguageManager.getInstance().getStringById(330));
        tv_history.setText(LanguageManager.getInstance().getStringById(284));
    }

    public void setSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing extra and an explicit 0 both give 0, and the page-show report below turns that
        // case into 1.
        Intent intent = getActivity().getIntent();
        this.source = intent.getIntExtra("source", 0);
        // initHistory has to come first because it creates historyList before refreshHistory fills
        // it; the hot-word result arrives later through its callback.
        initHistory();
        loadHotWords();
        initTabs();
        if (source != 0) {
            DataPointReporter.reportSearchPageShow(source, "");
        }else{
            DataPointReporter.reportSearchPageShow(1, "");
        }

    }

    @OnClick(R.id.packed)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.packed:
                // The arrow is hidden before clearing; if the store still returns entries, the
                // refresh sets it INVISIBLE again and the delayed line check may show it.
                tv_jiantou.setVisibility(View.GONE);
                clearHistory();
                break;
        }
    }

    private void clearHistory() {
        // Toast id 398 when the store reports success and 343 otherwise; the list is reloaded
        // either way so the view matches whatever the store now holds.
        if (DownMovieManager.getInstance().clearSearchHistory()) {
            ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(398));
        } else {
            ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(343));
        }
        refreshHistory();
    }

    private void removeHistory(wwbtech_SearchMovieHistory history) {
        if (DownMovieManager.getInstance().deleteSearchHistory(history)) {
            List<wwbtech_SearchMovieHistory> list = DownMovieManager.getInstance().getSearchHistory();
            if (historyList != null && list != null && list.size() > 0) {
                setHistoryVisible(true);
                historyList.clear();
                if (list.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        historyList.add(list.get(i));
                    }
                } else {
                    historyList.addAll(list);
                }
                historyAdapter.refreshData();
            } else {
                setHistoryVisible(false);
            }
            if (isAdded()) ToastUtils.showToast(getActivity(), LanguageManager.getInstance().getStringById(282));
        }
    }

    /**
     * Failures toast the server's reason, and a response that parses to null is dropped without
     * any message.
     */
    private void loadHotWords() {
        MusicApi.getSearchPage(new ResultCallback() {
            @Override
            public void onFailure(int code, String reason) {
                showMessage(reason);
            }

            @Override
            public void onSuccess(int code, String reasoning) {
                wwbtech_MovieSearchHotBean bean = JsonUtil.fromJson(reasoning, wwbtech_MovieSearchHotBean.class);
                if (bean != null) {
                    showHotWords(bean);
                }
            }
        });
    }

    //显示历史搜索
    private void refreshHistory() {
        // Uses the same max-lines value the expand arrow sets, so the delayed check below counts
        // lines without a 2-line cap left by an earlier refresh.
        flowLayout.setMaxLines(0);
        List<wwbtech_SearchMovieHistory> list = DownMovieManager.getInstance().getSearchHistory();
        // A null or empty result hides the whole history block, tab background included.
        if (list != null && list.size() > 0) {
            setHistoryVisible(true);
            historyList.clear();
            // Entries come out in the opposite of stored order before the cap of 10; with 15
            // stored, the 15th down to the 6th are kept.
            Collections.reverse(list); //倒序一下
            if (list.size() >= 10) {
                for (int i = 0; i < 10; i++) {
                    historyList.add(list.get(i));
                }
            } else {
                historyList.addAll(list);
            }
        } else {
            setHistoryVisible(false);
        }

        // Labels are rebuilt from historyList's text in the same order, one label per entry.
        ArrayList<String> datas=new ArrayList<>();
        for (int i = 0; i <historyList.size(); i++) {
            datas.add(historyList.get(i).getText());
        }
        flowLayout.setLabels(datas);
        flowLayout.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                    String text=label.getText().toString();
                    // Event 6 is reported on every tap, even when no listener is set and no search
                    // follows.
                    DataPointReporter.reportSearchAction(6, source, ""+text, -1,5);
                if (searchListener != null) {
                    // Sets the shared static searchType on wwtech_SearchMovieFragment and the
                    // source type on the cached entry for this text before calling the host, so
                    // both are in place when the host starts the search.
                    wwtech_SearchMovieFragment.searchType = 5;
                    DataCache.getInstance().getOrCreateSong(text).setSourceType(2);
                    searchListener.onHotWordSearch(text, 5); //搜索历史词
                }
            }
        });

        // Waits 500 ms on the current thread's looper so the labels have been laid out; the line
        // count and the first label's measured height only hold real values after layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With more than two lines: cap at two, show the arrow, make it one label tall and
                // push it down by that height; labels 40 px tall give a 40 px arrow with 40 px
                // added to its top margin.
                if(flowLayout.getLines()>2){
                    flowLayout.setMaxLines(2);
                    tv_jiantou.setVisibility(View.VISIBLE);
                    tv_jiantou.getLayoutParams();
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tv_jiantou.getLayoutParams();
                    // set the margins
                    layoutParams.height=flowLayout.getChildAt(0).getMeasuredHeight();
                    layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin+layoutParams.height,
                            layoutParams.rightMargin, layoutParams.bottomMargin);
                    tv_jiantou.setLayoutParams(layoutParams);
                }
            }
        },500);

        // Tapping the arrow restores the max-lines value used at the start of the refresh, hides
        // the arrow while keeping its space, and reports event 14.
        tv_jiantou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flowLayout.setMaxLines(0);
                tv_jiantou.setVisibility(View.INVISIBLE);
                DataPointReporter.reportSearchAction(14,source,"",-1,0);
            }
        });

    }

    private void initHistory() {
        // A new list per view creation; it must exist before any refresh runs.
        historyList = new ArrayList<>();
        refreshHistory();
    }

    private void initTabs() {
        // Pages and titles are built only once per fragment instance, so a recreated view reuses
        // them and tabFragments is not appended to twice.
        if (firstTabFragment == null) {
            String str_holder = LanguageManager.getInstance().getStringById(738);
            String str_pop = LanguageManager.getInstance().getStringById(124);
            String str_dao_yan = LanguageManager.getInstance().getStringById(204);
            String str_top_korean = LanguageManager.getInstance().getStringById(731);
            String str_top_china = LanguageManager.getInstance().getStringById(739);
            // Each page captures the listener value held at this moment.
            firstTabFragment = new wwtech_SearchMovieHotWordFragment(searchListener, 0);
            secondTabFragment = new wwtech_SearchMovieHotWordFragment(searchListener, 1);
            thirdTabFragment = new wwtech_SearchMovieHotWordFragment(searchListener, 2);
            // Pager slot 3 holds the page built with 4 and slot 4 the one built with 3, under
            // titles 731 and 739 respectively; onPageSelected follows the same slot order.
            fifthTabFragment = new wwtech_SearchMovieHotWordFragment(searchListener, 4);
            fourthTabFragment = new wwtech_SearchMovieHotWordFragment(searchListener, 3);
            tabTitles = new String[]{str_holder, str_pop, str_dao_yan, str_top_korean, str_top_china};
            tabFragments.add(firstTabFragment);
            tabFragments.add(secondTabFragment);
            tabFragments.add(thirdTabFragment);
            tabFragments.add(fifthTabFragment);
            tabFragments.add(fourthTabFragment);
        }
        // A new adapter for each view creation over the same page list, using the child fragment
        // manager so the pages live under this fragment.
        wwtech_SearchTabAdapter adapter = new wwtech_SearchTabAdapter(getChildFragmentManager(), tabFragments, tabTitles);

        // The first page is reloaded directly because the page-change listener is added below,
        // after position 0 is already current, so it never sees that initial selection.
        firstTabFragment.reload();
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 5 exceeds the four neighbours any page can have, so all five pages stay
        // created while the user swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection reloads that slot's page and reports one event: slots 0 to 4 map
                // to events 9 to 13.
                if (position == 0) {
                    firstTabFragment.reload();
                    DataPointReporter.reportSearchAction(9, source, "", -1,0);
                } else if (position == 1) {
                    secondTabFragment.reload();
                    DataPointReporter.reportSearchAction(10, source, "", -1,0);
                } else if (position == 2) {
                    thirdTabFragment.reload();
                    DataPointReporter.reportSearchAction(11, source, "", -1,0);
                } else if (position == 3) {
                    fifthTabFragment.reload();
                    DataPointReporter.reportSearchAction(12, source, "", -1,0);
                } else if (position == 4) {
                    fourthTabFragment.reload();
                    DataPointReporter.reportSearchAction(13, source, "", -1,0);
                }
            }
        });

    }

    private void showMessage(String reason) {
        // Skips the toast once the fragment is no longer added, since the request can finish after
        // the screen is gone; "" + reason shows "null" for a null reason.
        if (isAdded()) {
            ToastUtils.showToast(getActivity(), "" + reason);
        }
    }


    private void showHotWords(wwbtech_MovieSearchHotBean bean) {
        if (bean != null) {
            List<wwbtech_MovieSearchHotBean.HotWord> list = bean.data.hotWords;
            if (list != null && list.size() >= 3) {
                ArrayList<String> hotWords = new ArrayList<>();
                if (list.size() >= 10) {
                    for (int i = 0; i < 10; i++) {
                        hotWords.add(list.get(i).keyword);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        hotWords.add(list.get(i).keyword);
                    }
                }
            }
        }
    }


    private void setHistoryVisible(boolean isShow) {
        // The shown state leaves the arrow INVISIBLE so it keeps its place until the delayed line
        // check decides; the hidden state removes all four views from layout.
        if (isShow) {
            llHistory.setVisibility(View.VISIBLE);
            flowLayout.setVisibility(View.VISIBLE);
            tv_jiantou.setVisibility(View.INVISIBLE);
            ly_tab_bg.setVisibility(View.VISIBLE);
        } else {
            llHistory.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            tv_jiantou.setVisibility(View.GONE);
            ly_tab_bg.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
