/*
 * Fetches the movie tab configuration from the server and turns it into a tab strip backed by a
 * ViewPager of child fragments, one per tab item. The first load starts either in
 * onActivityCreated, when the forceLoad argument is true, or later through loadData once the view
 * exists and no load has begun; both paths bind the click listeners and then call
 * loadFeaturedData. On success the response's default_set is parsed into a bean, the tabs and
 * pages are built, and a guide dialog may be shown once per distinct guide. Each page selection
 * updates currentTabType from the tab's code and reports a show event. A show on type 3 also
 * subscribes to a push topic until one subscription has succeeded.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.FeaturedBean;
import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieOrTVScreenBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.ui.adapter.wwtech_FragmentTabAdapter;
import com.music.yizuu.ui.dialogs.wwtech_GuidePlayMusicDialog;
import com.music.yizuu.ui.dialogs.wwtech_TabSelectDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.SpUtil;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTabFragment extends BaseFragment {

    /**
     * Type codes compared with each tab item's getType in setupTabs and with the response's
     * default type in parseDefaultSet; types 8, 9 and 10 also pass the item's extra to their
     * fragment.
     */
    private static final String TYPE_MOVIE_SCREEN = "1"; //顶部搜索UI
    private static final String TYPE_FEATURE = "3";//精选Tab
    private static final String TYPE_TOPIC = "5";//热议Tab
    private static final String TYPE_STAR = "6";//星球Tab
    private static final String TYPE_TRAILER = "7";//精彩预告Tab
    private static final String TYPE_SCREEN_COMMON = "8";
    private static final String TYPE_FEATURE_COMMON = "9";
    private static final String TYPE_TOPIC_COMMON = "10";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.fl_loading)
    FrameLayout fl_loading;
    @BindView(R.id.ly_progress)
    LinearLayout ly_progress;
    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.iv_show_all_tab)
    ImageView iv_show_all_tab;

    /**
     * Filled in step by setupTabs and handed to the pager adapter, so index i in fragments and
     * tabTitles describes the same page as tabItems.get(i).
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Null until setupTabs receives a non-empty list, which is why onPageSelected and
     * getCurrentTabId check it before indexing.
     */
    private List<FeaturedBean.Data.TabItem> tabItems;
    private wwtech_TabSelectDialog tabSelectDialog;

    /**
     * Filled by parseDefaultSet before setupTabs runs, so featureBean is already set when the
     * feature tab's fragment is created.
     */
    wwbtech_MovieOrTVScreenBean screenBean;
    wwbtech_FeatureMovieBean featureBean;
    ShowDetail topicBean;

    /**
     * Holds the selected tab's code parsed as an int, or the page position when there are no
     * items; reportShow subscribes to the push topic only while it equals 3.
     */
    private int currentTabType = 3;//默认是精选

    /**
     * forceLoad is copied from the arguments in onActivityCreated and cleared by loadFeaturedData;
     * loadStarted is set on the first load and not reset here, so loadData starts at most one
     * load; viewCreated keeps loadData from touching views before onActivityCreated.
     */
    private boolean forceLoad;
    private boolean loadStarted = false;
    private boolean viewCreated = false;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_buffering_overlay;
    }

    /**
     * Clears the selected flag on every item, then sets it on the one at position; position must
     * be a valid index into tabItems or get throws.
     */
    private void selectTab(int position) {

        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelected(false);
        }
        tabItems.get(position).setSelected(true);
    }

    /**
     * Parses the whole response a second time, reads data.default_set as a raw JSON string and
     * deserialises it into the bean chosen by type; for example type "3" fills featureBean and
     * type "1" fills screenBean, while a type matching no branch leaves all beans unchanged.
     */
    private void parseDefaultSet(String dataJson, String type) {

        JSONObject resultJson = JSON.parseObject(dataJson);
        dataJson = resultJson.getJSONObject("data").getString("default_set");
        if (TextUtils.equals(type, TYPE_FEATURE) || TextUtils.equals(type, TYPE_TOPIC)) {

            featureBean = JsonUtil.fromJson(dataJson, wwbtech_FeatureMovieBean.class);

        } else if (TextUtils.equals(type, TYPE_MOVIE_SCREEN)) {

            screenBean = JsonUtil.fromJson(dataJson, wwbtech_MovieOrTVScreenBean.class);

        } else if (TextUtils.equals(type, TYPE_TOPIC)) {//热议

            topicBean = JsonUtil.fromJson(dataJson, ShowDetail.class);

        }
    }

    /**
     * Builds one child fragment per tab item; a null or empty list returns at once, so no tabs or
     * pages are created.
     */
    private void setupTabs(List<FeaturedBean.Data.TabItem> tabItems) {
        if (tabItems == null || tabItems.size() <= 0) {
            return;
        }

        this.tabItems = tabItems;

        // Marks the first item selected to match the pager's initial page 0, since onPageSelected
        // does not fire for that first page.
        tabItems.get(0).setSelected(true);

        for (int i = 0; i < tabItems.size(); i++) {
            tabTitles.add(tabItems.get(i).getName());
            switch (tabItems.get(i).getType()) {
                case TYPE_MOVIE_SCREEN://顶部搜索UI
                    // Every factory receives i == 0, so only the fragment for the first page is
                    // given true.
                    fragments.add(wwtech_MovieOrTVNewScreenFragment.newInstanceByTab(1, i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_FEATURE://精选
                    fragments.add(wwtech_MovieFeatureFragment.newInstance(i == 0, featureBean, tabItems.get(i).getName()));
                    break;
                case TYPE_TOPIC://热议
                    fragments.add(wwtech_MovieOrTVTopicFragment.newInstance(i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_STAR://星球
                    fragments.add(wwtech_MovieStarFragment.newInstance(i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_TRAILER:
                    fragments.add(wwtech_MovieTrailerFragment.newInstance(i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_SCREEN_COMMON:
                    fragments.add(wwtech_CommonScreen9Fragment.newInstance(tabItems.get(i).getExtra(), i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_FEATURE_COMMON:
                    fragments.add(wwtech_CommonFeatureFragment.newInstance(tabItems.get(i).getExtra(), i == 0, tabItems.get(i).getName()));
                    break;
                case TYPE_TOPIC_COMMON:
                    fragments.add(wwtech_CommonTopicFragment.newInstance(tabItems.get(i).getExtra(), i == 0, tabItems.get(i).getName()));
                    break;
            }
        }

        wwtech_FragmentTabAdapter adapter = new wwtech_FragmentTabAdapter(getChildFragmentManager(), fragments, tabTitles);
        // setupWithViewPager rebuilds the TabLayout's tabs from the adapter, replacing the tabs
        // added in this loop.
        for (int i = 0; i < tabTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
        }

        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the tab count keeps every page's fragment attached instead of
        // destroying it when swiped away; with 5 tabs, up to 5 pages on each side are retained.
        mViewPager.setOffscreenPageLimit(this.tabItems.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                List<FeaturedBean.Data.TabItem> tabItems = wwtech_MovieTabFragment.this.tabItems;
                if (tabItems != null && tabItems.size() > 0) {
                    selectTab(position);
                    currentTabType = Integer.parseInt(tabItems.get(position).getCode());
                } else {
                    currentTabType = position;
                }
                reportShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Called from whichever of onActivityCreated or loadData starts the first load; the retry
     * button reloads directly without binding again.
     */
    private void bindListeners() {
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_retry.setVisibility(View.GONE);
                ly_progress.setVisibility(View.VISIBLE);
                loadFeaturedData();
            }
        });
        iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 12 : 全部tab点击
                DataPointReporter.reportTabAction(getCurrentTabId(), "12");
                // A new dialog is built on every tap from the current tabItems; choosing a
                // position dismisses it and moves the pager, which runs onPageSelected whenever
                // the position changes.
                tabSelectDialog = new wwtech_TabSelectDialog(getActivity(), tabItems, new wwtech_TabSelectDialog.TabSelectListener() {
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

    /**
     * Marks the load as started, shows the loading overlay and spinner, and requests the tab
     * configuration; the callbacks either build the tabs or show the retry button.
     */
    private void loadFeaturedData() {
        loadStarted = true;
        forceLoad = false;
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.VISIBLE);
        // Used to report how long the request took; a request sent at 1000 ms whose callback runs
        // at 1350 ms reports "350".
        long startTime = System.currentTimeMillis();
        MusicApi.getMTabFlex180(new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                long duration = System.currentTimeMillis() - startTime;
                FeaturedBean resultBean = JsonUtil.fromJson(msg, FeaturedBean.class);
                // The overlay is hidden only when both the bean and its data are present.
                // parseDefaultSet must run before setupTabs so that featureBean is ready for the
                // feature fragment.
                if (resultBean != null && resultBean.getData() != null) {
                    fl_loading.setVisibility(View.GONE);
                    parseDefaultSet(msg, resultBean.getData().getDefaultType());
                    setupTabs(resultBean.getData().getTabs());

                    showGuideDialog(resultBean.getData().getGuideType(), resultBean.getData().getGuideCover(), resultBean.getData().getGuideId(), resultBean.getData().getGuideName(), resultBean.getData().getGuideBody(), duration);
                } else {
                    DataPointReporter.reportPageLoad("3", "", "Featured", duration + "");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                long duration = System.currentTimeMillis() - startTime;
                // A failure code of -2 is reported as "2" with an empty message; any other code is
                // reported as "4" with the server message.
                if (code == -2)
                    DataPointReporter.reportPageLoad("2", "", "Featured", duration + "");
                else
                    DataPointReporter.reportPageLoad("4", msg, "Featured", duration + "");

                // Keeps the overlay visible but swaps the spinner for the retry button, whose
                // click restarts loadFeaturedData.
                fl_loading.setVisibility(View.VISIBLE);
                ly_progress.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * onActivityCreated reads forceLoad from getArguments without a null check, so instances must
     * be created through this method.
     */
    public static wwtech_MovieTabFragment newInstance(boolean forceLoad) {
        Bundle args = new Bundle();
        args.putBoolean("forceLoad", forceLoad);
        wwtech_MovieTabFragment fragment = new wwtech_MovieTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reports a show for currentTabType. The subscription is retried on each show of type 3 until
     * subscribeTopic's callback stores the success flag.
     */
    private void reportShow() {
        DataPointReporter.reportTabShow(1, "show", currentTabType);
        if (currentTabType == 3 && !(boolean) SpUtil.get(AppContextHolder.getContext(), "FE_MV_SUCCESS_TOPIC", false))
            subscribeTopic();
    }

    /**
     * No dialog is shown when the cover is empty, when the activity is gone or finishing, or when
     * id + name + body equals the last stored key; for example id "12", name "A" and body "B" give
     * the key "12AB", so that guide is shown at most once. Each skip is reported with "2", and a
     * shown dialog with "1".
     */
    private void showGuideDialog(String type, String coverImg, String id, String name, String body, long duration) {
        if (TextUtils.isEmpty(coverImg)) {
            DataPointReporter.reportGuideLoad("1", "", "Featured", duration + "", "2");
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || TextUtils.equals(id + name + body, PrefUtil.getString(getContext(), "SHOW_MOVIE_GUIDE", "0"))) {
            DataPointReporter.reportGuideLoad("1", "", "Featured", duration + "", "2");
            return;
        }

        // The key is stored before the dialog is shown, so the guide counts as shown even if the
        // user never taps through.
        PrefUtil.putString(getContext(), "SHOW_MOVIE_GUIDE", id + name + body);
        wwtech_GuidePlayMusicDialog guideDialog = new wwtech_GuidePlayMusicDialog(getActivity(), coverImg);
        // Reports the click, then opens a movie or TV detail page or list according to type; a
        // type other than the four cases is only reported.
        guideDialog.setCloseListener(() -> {
            DataPointReporter.reportItemClick("Featured", "6", id, "", "10", "", "", "");
            switch (type) {
                case "mid":
                    //跳转到电影详情
                    Navigator.openMovieDetail(getActivity(), id, "", 1, 9, "", "");
                    break;
                case "tid":
                    //跳转到电视剧详情
                    Navigator.openTvDetail(getActivity(), id, name, body, 9, 2, "", 4, "", "");
                    break;
                case "mlist":
                    //跳转到电影列表
                    wwtech_MovieTVListActivity.launch(getActivity(), id, "", "mtype", "1", "1", "Featured");
                    break;
                case "tlist":
                    //跳转到电视剧列表
                    wwtech_MovieTVListActivity.launch(getActivity(), id, "", "tttype", "1", "1", "Featured");
                    break;
            }

        });
        DataPointReporter.reportGuideLoad("1", "", "Featured", duration + "", "1");
        guideDialog.show();
    }

    /**
     * 订阅推送主题，成功后记录下来
     */
    private void subscribeTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("behavm_tpicclk")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            SpUtil.put(AppContextHolder.getContext(), "FE_MV_SUCCESS_TOPIC", true);
                        }
                    }
                });
    }

    /**
     * Falls back to 0 when the pager is not bound, either before binding or after unbind.
     */
    public int getCurrentItemIndex() {
        if (this.mViewPager != null) {
            return this.mViewPager.getCurrentItem();
        } else
            return 0;
    }

    /**
     * Returns the selected tab's name rather than an id; it returns "" when the pager or items are
     * missing and also when any exception is thrown.
     */
    public String getCurrentTabId() {
        try {
            if (this.mViewPager != null && tabItems != null && tabItems.size() > 0) {
                return tabItems.get(this.mViewPager.getCurrentItem()).getName();
            }
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        forceLoad = getArguments().getBoolean("forceLoad");
        // Only a forced load starts here; otherwise loadData starts the first load later, and
        // loadStarted stops both paths from loading twice.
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
        // Starts the first load only after onActivityCreated has run, and only if no load has
        // begun yet.
        if (viewCreated && !loadStarted) {
            bindListeners();
            loadFeaturedData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a show each time the fragment becomes visible; before any tab is selected this
        // uses the initial type 3.
        if (isVisibleToUser) {
            reportShow();
        }
    }
}
