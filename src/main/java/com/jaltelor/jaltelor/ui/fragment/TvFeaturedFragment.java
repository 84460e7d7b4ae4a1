/*
 * Builds a tab pager whose tabs come from the server. requestData calls MusicApi.getTtTabFlex,
 * times the request and reports the outcome. On success it reads default_set and creates one child
 * fragment per flex entry, chosen by that entry's dp_type. Loading starts in onActivityCreated
 * when the forceLoad argument is true, or otherwise in loadData once the view exists.
 * dataRequested stops a second start. When the page changes, the entries' selection flags and
 * currentTabId are updated and reportShow logs the tab.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.DefaultSetBean;
import com.jaltelor.jaltelor.data.bean.TvFeaturedResponse;
import com.jaltelor.jaltelor.ui.adapter.TabPagerAdapter;
import com.jaltelor.jaltelor.ui.dialogs.TabListDialog;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

/**
 * A simple {@link Fragment} subclass.
 */
public class TvFeaturedFragment extends BaseFragment {

    /**
     * Compared with each entry's dp_type in setupTabs. Any other value gets an empty Fragment.
     */
    public static final String DP_TYPE_2 = "2";
    public static final String DP_TYPE_4 = "4";
    public static final String DP_TYPE_7 = "7";
    public static final String DP_TYPE_8 = "8";
    public static final String DP_TYPE_9 = "9";
    public static final String DP_TYPE_10 = "10";

    @BindView(R.id.dFwo)
    ViewPager mViewPager;
    @BindView(R.id.dEPJ)
    TabLayout mTabLayout;
    /**
     * fragments and tabTitles are parallel: index i of each describes pager page i and flexList
     * entry i.
     */
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    /**
     * Stays null until the first successful load. getCurrentTabTitle checks for that, and the
     * show-all dialog receives whatever value it has at the time.
     */
    private List<TvFeaturedResponse.DataBean.FlexBean> flexList;
    @BindView(R.id.dBCI)
    FrameLayout fl_loading;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dGRg)
    ImageView iv_show_all_tab;
    private TabListDialog tabDialog;

    /**
     * Starts at 4, the same value reportShow compares against, and is later replaced by the
     * selected entry's id.
     */
    private int currentTabId = 4;

    /**
     * Set only when flag is "3" or "5". Otherwise it keeps its earlier value, possibly null, and
     * is still passed to TvChoicesFragment.
     */
    DefaultSetBean defaultSet;

    /**
     * Clears every flag, then sets the one at position. The position must be within flexList.
     */
    private void markSelectedTab(int position) {
        for (int i = 0; i < flexList.size(); i++) {
            flexList.get(i).setSelect(false);
        }
        flexList.get(position).setSelect(true);
    }

    private void parseDefaultSet(String body, String flag) {
        // The raw body is parsed a second time because default_set is read as a JSON string and
        // then mapped to DefaultSetBean. The caller has already checked that data is present, so
        // getJSONObject("data") is non-null.
        JSONObject json_body = JSON.parseObject(body);
        String defaultSetStr = json_body.getJSONObject("data").getString("default_set");
        if (TextUtils.equals(flag, "3") || TextUtils.equals(flag, "5")) {
            defaultSet = JsonUtil.fromJson(defaultSetStr, DefaultSetBean.class);
        }
    }

    /**
     * 将后台返回的数据切分为tabtitle和fragments
     */
    private void setupTabs(List<TvFeaturedResponse.DataBean.FlexBean> flexData) {
        // A null or empty list leaves the existing tabs and pager untouched.
        if (flexData != null && flexData.size() > 0) {
            flexList = flexData;
            tabTitles.clear();
            fragments.clear();
            // The first entry is marked by hand because no page change has happened yet to do it.
            flexData.get(0).setSelect(true);
            for (int i = 0; i < flexData.size(); i++) {
                tabTitles.add(flexData.get(i).getTitle());
                switch (flexData.get(i).getDp_type()) {
                    case DP_TYPE_2:
                        // i == 0 tells only the first child that it is the first tab. Titles get a
                        // "TV" prefix everywhere except for trailers. For example, entry 2 titled
                        // Drama with dp_type "9" becomes a SectionListFragment with its api, false
                        // and "TVDrama".
                        fragments.add(MovieListFragment.newTabInstance(2, i == 0, "TV" + flexData.get(i).getTitle()));
                        break;
                    case DP_TYPE_4:
                        fragments.add(TvChoicesFragment.newInstance(i == 0, defaultSet, "TV" + flexData.get(i).getTitle()));
                        break;
                    case DP_TYPE_7:
                        fragments.add(TrailerListFragment.newInstance(i == 0, flexData.get(i).getTitle()));
                        break;
                    case DP_TYPE_8:
                        fragments.add(MovieListFragment2.newInstance(flexData.get(i).getApi(),i==0,"TV"+flexData.get(i).getTitle()));
                        break;
                    case DP_TYPE_9:
                        fragments.add(SectionListFragment.newInstance(flexData.get(i).getApi(), i == 0, "TV" + flexData.get(i).getTitle()));
                        break;
                    case DP_TYPE_10:
                        fragments.add(TopicListFragment.newInstance(flexData.get(i).getApi(), i == 0, "TV" + flexData.get(i).getTitle()));
                        break;
                    default:
                        // The placeholder keeps the lists aligned, so page i still matches entry
                        // i.
                        fragments.add(new Fragment());
                        break;

                }
            }

            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
            for (int i = 0; i < tabTitles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
            }
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // The limit equals the tab count, so every child, once created, stays alive while the
            // user switches tabs.
            mViewPager.setOffscreenPageLimit(flexData.size());
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (flexList != null && flexList.size() > 0) {
                        markSelectedTab(position);
                        String updatedId = flexList.get(position).getId();
                        // Ids must be numeric strings, because parseInt throws
                        // NumberFormatException on anything else.
                        currentTabId = Integer.parseInt(updatedId);
                    } else {
                        // Without entries, the page position stands in for the tab id.
                        currentTabId = position;
                    }
                    reportShow();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Runs once for each load path that starts loading.
     */
    private void bindListeners() {
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry hides itself and shows progress before it requests again.
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                requestData();
            }
        });
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPointReporter.reportTabKid(getCurrentTabTitle(), "12");
                // A new dialog is built on every click using the current flexList. Picking an item
                // moves the pager, which in turn runs onPageSelected.
                tabDialog = new TabListDialog(getActivity(), flexList, new TabListDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        tabDialog.dismiss();
                        mViewPager.setCurrentItem(position);
                    }
                });
                tabDialog.show();
            }
        });
    }

    private void requestData() {
        // Set before the network call so that loadData cannot start a second request while this
        // one is pending.
        dataRequested = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        // Captured as final so both callbacks can compute the elapsed milliseconds, for example a
        // reply at 1350 ms after a start at 1000 ms reports "350".
        final long startTime = System.currentTimeMillis();
        MusicApi.getTtTabFlex(new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String response) {
                long endTime = System.currentTimeMillis();
                long during = endTime - startTime;
                // Status -2 is reported as "2" with no message. Other failures are reported as "4"
                // with the response body. Successful parses report "1", and unparsable ones report
                // "3".
                if (statusCode == -2) {
                    DataPointReporter.reportLoadResult("2", "", "TVFeatured", during + "");
                } else {
                    DataPointReporter.reportLoadResult("4", response, "TVFeatured", during + "");
                }
                // The loading layer stays visible and shows the retry button in place of the
                // progress view.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String response) {
                long endTime = System.currentTimeMillis();
                long during = endTime - startTime;
                TvFeaturedResponse data = JsonUtil.fromJson(response, TvFeaturedResponse.class);
                if (data != null && data.getData() != null) {
                    DataPointReporter.reportLoadResult("1", "", "TVFeatured", during + "");
                    fl_loading.setVisibility(View.GONE);
                    // defaultSet must be set before setupTabs, because a dp_type "4" tab receives
                    // it when it is constructed.
                    parseDefaultSet(response, data.getData().getFlag());
                    setupTabs(data.getData().getFlex());
                } else {
                    DataPointReporter.reportLoadResult("3", "", "TVFeatured", during + "");
                }
            }
        });
    }

    /**
     * The lists are created here so that setupTabs can always clear them.
     */
    public TvFeaturedFragment() {
        // Required empty public constructor
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
    }

    private boolean forceLoad;
    private boolean dataRequested = false;
    private boolean viewCreated = false;

    public static TvFeaturedFragment newInstance(boolean forceLoad) {

        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        TvFeaturedFragment fragment = new TvFeaturedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting this lets a later loadData start loading.
        viewCreated = true;
        // getArguments is assumed non-null, as newInstance always sets it. A fragment created
        // without arguments throws here.
        forceLoad = getArguments().getBoolean("forceLoad");
        if (forceLoad) {
            bindListeners();
            requestData();
        }
    }

    @Override
    protected void loadData() {
        // Loads only after onActivityCreated has run and only if no request has been made yet.
        if (viewCreated && !dataRequested) {
            bindListeners();
            requestData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l22queue_hateful;
    }

    @Override
    protected void initView() {
    }



    private void showTopicTip() {
    }

    private void reportShow() {
        DataPointReporter.reportMovieError(1, "show", currentTabId);
        if (currentTabId == 4) {
            // For tab id 4, the FE_MV_SUCCESS_TOPIC preference, which defaults to false, decides
            // whether showTopicTip is called.
            boolean showed = (boolean) PreferenceUtils.get(ResourceUtil.getContext(), "FE_MV_SUCCESS_TOPIC", false);
            if (!showed) showTopicTip();
        }
    }

    /**
     * 获取当前页面中的index
     */
    public int getCurrentTabIndex() {
        if (mViewPager != null) {
            // Returns 0 when the pager is not bound.
            return mViewPager.getCurrentItem();
        }
        return 0;
    }

    /**
     * 获取当前tab的正文
     */
    public String getCurrentTabTitle() {
        // Returns an empty string before the first load, and also when the lookup throws, for
        // example if the pager index is past the end of flexList.
        try {
            if (mViewPager != null && flexList != null && flexList.size() > 0) {
                return flexList.get(mViewPager.getCurrentItem()).getTitle();
            }
        } catch (Exception e) {
        }
        return "";
    }

    public void setCurrentTab(int index) {
        // Ignored while the pager is not bound.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the current tab is reported again.
        if (isVisibleToUser) {
            reportShow();
        }
    }
}
