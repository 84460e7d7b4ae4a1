/*
 * Shows a tabbed top-list screen whose tabs are the sub-charts of one group, each page being a
 * wwtech_MovieTVTopListSFragment. newInstance packs the group id, preselected sub id, source, tab
 * name, force flag, a preloaded movie list and the sub list into arguments. onActivityCreated
 * reads them back and builds the tabs at once when the force flag is set; otherwise the base
 * class's loadData hook builds them later. initTabs creates the child pages, links the tab strip
 * to the pager, tracks the visible sub-chart for analytics and reports a page event.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_movietvTopBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVTopListActivity;
import com.music.yizuu.ui.adapter.wwtech_FragmentTabAdapter;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Top list
 */
public class wwtech_MovieTVTopListFragment extends BaseFragment {

    @BindView(R.id.dkoE)
    TabLayout mTabLayout;

    @BindView(R.id.vp_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.dDuS)
    FrameLayout fl_loading;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;

    @BindView(R.id.chip_group)
    Button btn_retry;

    @BindView(R.id.tt_install_btn_no)
    TextView tv_see_all_top;
    @BindView(R.id.dJZL)
    ImageView iv_tr;
    @BindView(R.id.dGhk)
    ImageView iv_close_tab;

    /**
     * Child pages handed to the tab adapter, cleared and refilled in step with tabTitles so index
     * i of both lists describes the same sub-chart.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private boolean forceLoad;
    private ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean> subList;
    private ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieList;

    /**
     * groupId comes from argument "g1". selectedSid starts as argument "g2" and then follows the
     * page the user selects, together with selectedTitle, so page and tab events carry the current
     * sub-chart.
     */
    private String groupId;
    private String source;
    private String tabName;
    private String selectedTitle;
    private String selectedSid;

    /**
     * tabsInitialized keeps loadData from building the tabs again once initTabs has run.
     * argsLoaded keeps loadData from building them before the arguments are read.
     */
    private boolean tabsInitialized = false;
    private boolean argsLoaded = false;

    private void initTabs() {
        tabsInitialized = true;

        forceLoad = false;
        fl_loading.setVisibility(View.GONE);
        int selectIndex = 0;
        if (subList != null && subList.size() > 0) {
            fragments.clear();
            tabTitles.clear();
            for (int i = 0; i < subList.size(); i++) {
                //add tab
                tabTitles.add(subList.get(i).getTitle());
                // Only the tab whose sid matches the preselected one receives the preloaded movies
                // and loads at once. Other tabs get no list and load at once only if they are
                // first. Example: sids a, b, c with b preselected gives b the list, a an immediate
                // load without data, c a deferred load, and selectIndex 1.
                if (TextUtils.equals(selectedSid, subList.get(i).getSid())) {
                    fragments.add(wwtech_MovieTVTopListSFragment.newInstance(subList.get(i).getTitle(), groupId, subList.get(i).getSid(), true, movieList,
                            1));
                    selectIndex = i;
                } else {
                    fragments.add(wwtech_MovieTVTopListSFragment.newInstance(subList.get(i).getTitle(), groupId, subList.get(i).getSid(), i == 0, null,
                            1));
                }
            }

            wwtech_FragmentTabAdapter tabAdapter = new wwtech_FragmentTabAdapter(getChildFragmentManager(), fragments, tabTitles);
            for (int i = 0; i < tabTitles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
            }

            mViewPager.setAdapter(tabAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // An offscreen limit equal to the number of sub-charts keeps every tab page alive, so
            // switching back does not recreate a page and refetch its list.
            mViewPager.setOffscreenPageLimit(subList.size());
            // These are read back from the list, so when no sid matched, tab 0's title and sid
            // replace the preselected value.
            selectedTitle = subList.get(selectIndex).getTitle();
            selectedSid = subList.get(selectIndex).getSid();

            mViewPager.setCurrentItem(selectIndex);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Ignores the callback when the sub list is null. Otherwise it records the
                    // shown sub-chart and sends a tab event with the host activity's static
                    // current tab id and title.
                    if (subList == null || subList.size() < position) {
                        return;
                    }
                    selectedSid = subList.get(position).getSid();
                    selectedTitle = subList.get(position).getTitle();
                    DataPointReporter.sendTopListTabEvent("2", wwtech_MovieTVTopListActivity.currentTabId, wwtech_MovieTVTopListActivity.currentTabTitle,
                            selectedSid, selectedTitle, "");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
        tv_see_all_top.setVisibility(View.GONE);
        // The close icon hands off to the host activity's back handling; the null check covers
        // clicks after the fragment is detached.
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }

            }
        });
        // The page event goes out only when the host's list id equals this group. If the cast or
        // call throws, as under another host or when detached, the event is sent anyway.
        try {
            if (TextUtils.equals(((wwtech_MovieTVTopListActivity) getActivity()).getListId(), groupId)) {
                reportPage();
            }
        } catch (Exception e) {
            reportPage();
        }
    }

    /**
     * Keys must match those read in onActivityCreated: "g1" is the group id and "g2" the sub id to
     * preselect. Both lists travel as Serializable values.
     */
    public static wwtech_MovieTVTopListFragment newInstance(String source, String tabName, String g1, String g2,
                                                            boolean forceLoad, ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> listData, ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean> subInfo) {
        Bundle args = new Bundle();
        args.putString("g1", g1);
        args.putString("g2", g2);
        args.putString("source", source);
        args.putString("tabName", tabName);
        args.putBoolean("forceLoad", forceLoad);
        args.putSerializable("listData", listData);
        args.putSerializable("subData", subInfo);
        wwtech_MovieTVTopListFragment fragment = new wwtech_MovieTVTopListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reportPage() {
        DataPointReporter.sendTopListPageEvent(source, groupId, tabName, selectedSid, selectedTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_default_video_end_card;
    }

    @Override
    protected void initViews() {
        tv_see_all_top.setText(LanguageManager.getInstance().getStringById(238));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        argsLoaded = true;

        if (getArguments() != null) {
            groupId = getArguments().getString("g1");
            selectedSid = getArguments().getString("g2");
            source = getArguments().getString("source");
            tabName = getArguments().getString("tabName");
            forceLoad = getArguments().getBoolean("forceLoad");
            movieList = (ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            subList = (ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean>) getArguments().getSerializable("subData");
        }

        // With forceLoad the tabs are built now; otherwise loadData builds them when the base
        // class triggers it.
        if (forceLoad) {
            initTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // This is the lazy path. It builds the tabs only after the arguments are read and only if
        // the forced path has not built them already.
        if (argsLoaded && !tabsInitialized) {
            initTabs();
        }
    }
}
