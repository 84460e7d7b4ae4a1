/*
 * Builds the featured screen's tab pager from a tab list fetched by MusicApi.getMTabFlex180.
 * Loading starts right after onActivityCreated when the forceLoad argument is true, or otherwise
 * from loadData once the fragment is attached. The loadStarted flag keeps either path from issuing
 * a second request, and the retry button shown after a failure starts a new one. A successful body
 * is read twice: as a FeaturedResponse for the tab list and guide fields, and as raw JSON for the
 * default_set config handed to choice pages. Page changes keep the select flags in flexTabs and
 * currentTabIndex in step and report the shown tab through DataPointReporter.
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
import com.jaltelor.jaltelor.core.json.JsonUtils;
import com.music.yizuu.data.bean.SearchConfig;
import com.jaltelor.jaltelor.data.bean.FeaturedResponse;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.data.bean.ListConfig;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.ui.adapter.TabPagerAdapter;
import com.jaltelor.jaltelor.ui.dialogs.CoverDialog;
import com.jaltelor.jaltelor.ui.dialogs.TabListDialog;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

public class FeaturedTabFragment extends BaseFragment {

    @BindView(R.id.dEPJ)
    TabLayout mTabLayout;
    @BindView(R.id.dFwo)
    ViewPager mViewPager;
    @BindView(R.id.dBCI)
    FrameLayout fl_loading;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.dGRg)
    ImageView iv_show_all_tab;

    /**
     * Filled by applyDefaultSet and passed to ChoicesFragment pages at creation, so it must be
     * parsed before setupTabs runs.
     */
    ListConfig listConfig;
    SearchConfig searchConfig;
    MovieListResponse bannerConfig;

    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Tab list from the last response; it stays null until a non-empty list arrives, which is why
     * getCurrentTitle and the page listener check it.
     */
    private List<FeaturedResponse.DataBean.FlexBean> flexTabs;
    private boolean forceLoad;
    private TabListDialog tabSelectDialog;
    /**
     * Holds the selected tab's id once pages change, or the page position when no tab list is
     * held; it starts at 3, the value reportTabShown checks against.
     */
    private int currentTabIndex = 3;

    /**
     * Clears every tab's select flag and then sets only the one at position, so exactly one tab is
     * marked; position must be within flexTabs.
     */
    private void setSelectedTab(int position) {
        for (int i = 0; i < flexTabs.size(); i++) {
            flexTabs.get(i).setSelect(false);
        }
        flexTabs.get(position).setSelect(true);
    }

    // Parses the "default_set" section of the response into the config matching the flag
    private void applyDefaultSet(String flex, String flag) {
        // Reads data.default_set from the raw body as a string so it can be parsed again into
        // whichever config type the flag names.
        JSONObject df1 = JSON.parseObject(flex);
        String df1Config = df1.getJSONObject("data").getString("default_set");
        // Flags 3 and 5 yield a ListConfig and flag 1 a SearchConfig; any other flag leaves the
        // configs unchanged.
        if (TextUtils.equals(flag, FLAG_THREE) || TextUtils.equals(flag, FLAG_FIVE)) {
            listConfig = JsonUtils.parse(df1Config, ListConfig.class);
        } else if (TextUtils.equals(flag, FLAG_ONE)) {
            searchConfig = JsonUtils.parse(df1Config, SearchConfig.class);
        } else if (TextUtils.equals(flag, FLAG_FIVE)) {
            bannerConfig = JsonUtils.parse(df1Config, MovieListResponse.class);
        }
    }

    /**
     * These strings are matched against each tab's dp_type in setupTabs to choose the page class,
     * and some are also matched against the response flag.
     */
    private static final String FLAG_ONE = "1";
    private static final String FLAG_THREE = "3";
    private static final String FLAG_FIVE = "5";
    private static final String FLAG_SIX = "6";
    private static final String FLAG_SEVEN = "7";
    private static final String FLAG_EIGHT = "8";
    private static final String FLAG_NINE = "9";
    private static final String FLAG_TEN = "10";

    private void setupTabs(List<FeaturedResponse.DataBean.FlexBean> flex) {
        // A null or empty list returns before anything is stored, so the pager gets no adapter and
        // flexTabs stays as it was.
        if (flex == null || flex.size() <= 0) {
            return;
        }
        flexTabs = flex;
        // The first tab starts selected, matching the i == 0 value each page factory receives to
        // mark the initial page.
        flex.get(0).setSelect(true);
        for (int i = 0; i < flex.size(); i++) {
            tabTitles.add(flex.get(i).getTitle());
            // dp_type picks the page class; types 8, 9 and 10 also receive the tab's api value.
            switch (flex.get(i).getDp_type()) {
                case FLAG_ONE:
                    fragments.add(MovieListFragment.newTabInstance(1, i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_THREE:
                    fragments.add(ChoicesFragment.newInstance(i == 0, listConfig, flex.get(i).getTitle()));
                    break;
                case FLAG_FIVE:
                    fragments.add(TopicFeedFragment.newInstance(i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_SIX:
                    fragments.add(VerticalChoicesFragment2.newInstance(i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_SEVEN:
                    fragments.add(TrailerListFragment.newInstance(i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_EIGHT:
                    fragments.add(MovieListFragment2.newInstance(flex.get(i).getApi(), i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_NINE:
                    fragments.add(UrlListFragment.newInstance(flex.get(i).getApi(), i == 0, flex.get(i).getTitle()));
                    break;
                case FLAG_TEN:
                    fragments.add(TopicsFragment.newInstance(flex.get(i).getApi(), i == 0, flex.get(i).getTitle()));
                    break;
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every created page alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(flex.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (flexTabs == null || flexTabs.size() <= 0) {
                    currentTabIndex = position;
                } else {
                    setSelectedTab(position);
                    // The tab's id string is parsed as an integer to become the reported tab
                    // index, so ids are expected to be numeric.
                    currentTabIndex = Integer.parseInt(flexTabs.get(position).getId());
                }
                reportTabShown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void bindListeners() {
        // Retry swaps the button for the progress view and reruns the request, which shows the
        // loading overlay again itself.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadFeaturedData();
            }
        });
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click against the current page title before opening the dialog.
                DataPointReporter.reportTabKid(getCurrentTitle(), "12");
                // The dialog lists flexTabs; choosing an entry dismisses it and moves the pager,
                // which fires onPageSelected when the page actually changes.
                tabSelectDialog = new TabListDialog(getActivity(), flexTabs, new TabListDialog.OnTabSelectListener() {
                    @Override
                    public void onTabSelected(int position) {
                        tabSelectDialog.dismiss();
                        mViewPager.setCurrentItem(position);
                    }
                });
                tabSelectDialog.show();
            }
        });
    }

    private void loadFeaturedData() {
        // Marking the load as started first keeps loadData from issuing another request while this
        // one is running.
        loadStarted = true;
        forceLoad = false;

        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);

        // The time elapsed from here is attached to every load-result report, on success and on
        // failure.
        final long startTime = System.currentTimeMillis();
        MusicApi.getMTabFlex180(new ResultCallback() {
            @Override
            public void onFailure(int code, String errorMsg) {
                long loadTime = System.currentTimeMillis() - startTime;
                // Code -2 is reported as result 2 with no message; any other failure as result 4
                // with the error message.
                if (code == -2) {
                    DataPointReporter.reportLoadResult("2", "", "Featured", loadTime + "");
                } else {
                    DataPointReporter.reportLoadResult("4", errorMsg, "Featured", loadTime + "");
                }
                // The overlay stays up, with the spinner replaced by the retry button.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String body) {
                long loadTime = System.currentTimeMillis() - startTime;
                FeaturedResponse response = JsonUtils.parse(body, FeaturedResponse.class);
                // A body that cannot be parsed, or one without data, is reported as result 3 and
                // returns before any view changes.
                if (response == null || response.getData() == null) {
                    DataPointReporter.reportLoadResult("3", "", "Featured", loadTime + "");
                    return;
                }
                fl_loading.setVisibility(View.GONE);
                // The default set is applied before the tabs are built because ChoicesFragment
                // pages receive listConfig when they are created.
                applyDefaultSet(body, response.getData().getFlag());

                setupTabs(response.getData().getFlex());

                // Every path through showGuide sends a load-result report, so each successful load
                // is reported exactly once there.
                showGuide(response.getData().getType(), response.getData().getGuide_img(), response.getData().getId(), response.getData().getS_id(), response.getData().getE_id(), loadTime);

            }
        });
    }

    public static FeaturedTabFragment newInstance(boolean forceLoad) {
        // The flag is kept in the arguments bundle so it survives fragment recreation and is read
        // back in onActivityCreated.
        Bundle bundle = new Bundle();
        bundle.putBoolean("forceLoad", forceLoad);
        FeaturedTabFragment fragment = new FeaturedTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void reportTabShown() {
        // Reports a show event for currentTabIndex; for index 3 it also reads FE_MV_SUCCESS_TOPIC,
        // defaulting to false, and calls showTopicGuide while it is not set.
        DataPointReporter.reportMovieError(1, "show", currentTabIndex);
        if (currentTabIndex == 3) {
            Object success = PreferenceUtils.get(ResourceUtil.getAppContext(), "FE_MV_SUCCESS_TOPIC", false);
            if (!(boolean) success) {
                showTopicGuide();
            }
        }
    }

    /**
     * loadStarted blocks repeat loads; attached is set in onActivityCreated so loadData waits
     * until the views are bound.
     */
    private boolean loadStarted = false;
    private boolean attached = false;

    // Shows the guide dialog once per id combination; it opens the promoted item when clicked
    private void showGuide(final String type, String imgUrl, final String id, final String sId, final String eId, long loadTime) {
        // Each early exit still reports the load, using recommend value 2 for every path that
        // shows no dialog and 1 when the dialog is shown.
        if (TextUtils.isEmpty(imgUrl)) {
            DataPointReporter.reportLoadResultWithRecommend("1", "", "Featured", loadTime + "", "2");
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            DataPointReporter.reportLoadResultWithRecommend("1", "", "Featured", loadTime + "", "2");
            return;
        }
        // The stored key is id, sId and eId concatenated; with id "12", sId "3" and eId "" it is
        // "123", and a stored key equal to it skips the dialog. "0" is returned when nothing is
        // stored.
        if (TextUtils.equals(id + sId + eId, PrefsHelper.getString(getContext(), "SHOW_MOVIE_GUIDE", "0"))) {
            DataPointReporter.reportLoadResultWithRecommend("1", "", "Featured", loadTime + "", "2");
            return;
        }
        // The key is saved before the dialog is shown, so it appears once per combination even if
        // it is never clicked.
        PrefsHelper.putString(getContext(), "SHOW_MOVIE_GUIDE", id + sId + eId);
        CoverDialog coverDialog = new CoverDialog(getActivity(), imgUrl);
        coverDialog.setListener(() -> {
            DataPointReporter.reportCategoryClick("Featured", "6", id, "", "10", "", "", "");
            // type selects the target: mid opens a movie by id, tid opens it with sId and eId, and
            // mlist and tlist open the list activity with different type strings. Any other type
            // only records the click.
            switch (type) {
                case "mid":
                    MovieNavigator.openMovie(getActivity(), id, "", 1, 9, "", "");
                    break;
                case "tid":
                    MovieNavigator.openMovieWithSource(getActivity(), id, sId, eId, 9, 2, "", 4, "", "");
                    break;
                case "mlist":
                    MovieListActivity.start(getActivity(), id, "", "mtype", "1", "1", "Featured");
                    break;
                case "tlist":
                    MovieListActivity.start(getActivity(), id, "", "tttype", "1", "1", "Featured");
                    break;
            }
        });
        DataPointReporter.reportLoadResultWithRecommend("1", "", "Featured", loadTime + "", "1");
        coverDialog.show();
    }

    public int getCurrentPosition() {
        // Returns 0 while no pager is bound, before view binding or after unbinding.
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    public String getCurrentTitle() {
        try {
            // An empty title is returned when no tabs are loaded, and any exception while reading,
            // such as a position past the end of flexTabs, also yields an empty string.
            if (mViewPager == null || flexTabs == null || flexTabs.size() <= 0) {
                return "";
            }
            return flexTabs.get(mViewPager.getCurrentItem()).getTitle();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        attached = true;
        // Expects the arguments set by newInstance; with forceLoad the listeners are bound and
        // data requested immediately instead of waiting for loadData.
        forceLoad = getArguments().getBoolean("forceLoad");
        if (forceLoad) {
            bindListeners();
            loadFeaturedData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // Runs the first load for fragments created without forceLoad, but only after
        // onActivityCreated and only if no load has begun.
        if (attached && !loadStarted) {
            bindListeners();
            loadFeaturedData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reports the current tab again, even before any tab list has loaded.
        if (isVisibleToUser) {
            reportTabShown();
        }
    }

    private void showTopicGuide() {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.m25welcomed_rest;
    }
}
