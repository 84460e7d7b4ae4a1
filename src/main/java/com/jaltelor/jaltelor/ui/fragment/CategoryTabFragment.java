/*
 * Shows a category's sub-categories as swipeable tabs, one SubCategoryFragment per entry of the
 * subData argument. onActivityCreated reads the arguments into fields and builds the tabs at once
 * when forceLoad is set. Otherwise onLazyLoad builds them later, once activityReady is true and
 * loaded is still false. setupTabs preselects the page whose sid equals the g2 argument and gives
 * only that page the preloaded movie list. It then keeps subId and currentTitle in step with the
 * selected page, so the page-show and tab-select reports carry them.
 */
package com.jaltelor.jaltelor.ui.fragment;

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
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.data.bean.BoardResponse;
import com.jaltelor.jaltelor.data.bean.MoviesResponse;
import com.jaltelor.jaltelor.ui.activity.HomeActivity;
import com.jaltelor.jaltelor.ui.adapter.TabPagerAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabFragment extends BaseFragment {
    /**
     * Pages for the pager, kept index-aligned with tabTitles and subBeans: position i in each
     * refers to the same sub-category.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<>();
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

    @BindView(R.id.dkap)
    TextView tv_see_all_top;

    @BindView(R.id.daxU)
    ImageView iv_tr;

    @BindView(R.id.dCsy)
    ImageView iv_close_tab;

    /**
     * Sub-category entries from the subData argument; when null or empty, setupTabs adds no pages
     * or tabs.
     */
    private ArrayList<BoardResponse.ConfBean.SubBean> subBeans;
    private String categoryId;
    /**
     * Sid of the selected sub tab: starts as the g2 argument, is set again by setupTabs and then
     * follows the pager's selection.
     */
    private String subId;


    private boolean forceLoad;
    private boolean loaded = false;
    /**
     * Set only after the arguments are read in onActivityCreated, so onLazyLoad cannot build tabs
     * from fields that are still null.
     */
    private boolean activityReady = false;
    private String source;
    private String tabName;
    private ArrayList<MoviesResponse.DataBeanX.DataBean.Movies20Bean> movieList;
    private String currentTitle;

    /**
     * Clears and refills fragments and tabTitles, so it can run again when the view is recreated.
     * loaded is set first so onLazyLoad does not build them twice.
     */
    private void setupTabs() {
        loaded = true;
        forceLoad = false;
        fragments.clear();
        tabTitles.clear();

        fl_loading.setVisibility(View.GONE);
        if (subBeans != null && subBeans.size() > 0) {
            // Page to preselect; it stays 0 when no entry's sid equals subId, so with three
            // entries and an unmatched g2 the first page is shown.
            int index = 0;
            for (int i = 0; i < subBeans.size(); i++) {

                tabTitles.add(subBeans.get(i).getTitle());
                // The preselected sub tab gets the already loaded movie list
                if (TextUtils.equals(subId, subBeans.get(i).getSid())) {
                    fragments.add(SubCategoryFragment.newInstance(subBeans.get(i).getTitle(), categoryId, subBeans.get(i).getSid(), true, movieList,1));
                    index = i;
                } else {
                    // Non-matching pages get no movie list, and only position 0 gets true as its
                    // fourth argument. If subId matches entry 2, both page 0 and page 2 are
                    // created with true.
                    fragments.add(SubCategoryFragment.newInstance(subBeans.get(i).getTitle(), categoryId, subBeans.get(i).getSid(), i == 0 ? true : false, null,1));
                }
            }
            TabPagerAdapter mAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);


            for (int i = 0; i < tabTitles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
            }

            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the page count keeps every sub page alive once created, so
            // switching tabs does not rebuild them.
            mViewPager.setOffscreenPageLimit(subBeans.size());
            // The tracking fields are seeded here because the listener is attached only after
            // setCurrentItem, so the initial selection never reaches onPageSelected.
            currentTitle = subBeans.get(index).getTitle();
            subId = subBeans.get(index).getSid();
            mViewPager.setCurrentItem(index);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Copies the chosen entry's sid and title into the tracking fields and reports
                    // the selection together with HomeActivity's current group id and tab name.
                    if (subBeans != null && subBeans.size() >= i) {
                        subId = subBeans.get(i).getSid();
                        currentTitle = subBeans.get(i).getTitle();
                        DataPointReporter.reportTabSelected("2", HomeActivity.currentGroupId, HomeActivity.currentTabName, subId, currentTitle, "");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        tv_see_all_top.setVisibility(View.GONE);

        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        try {
            // The page view is reported only when the host HomeActivity's current category equals
            // categoryId. If the cast or the call throws, for example because the host is another
            // activity, the view is reported anyway.
            if (TextUtils.equals(((HomeActivity) getActivity()).getCurrentCategoryId(), categoryId)) {
                trackPageView();
            }

        } catch (Exception e) {
            trackPageView();
        }

    }

    /**
     * Packs the arguments that onActivityCreated reads back: g1 becomes categoryId, g2 the
     * preselected subId, and param the report source; both lists travel as Serializable.
     */
    public static CategoryTabFragment newInstance(String param, String tabName, String g1, String g2, boolean forceLoad,
                                    ArrayList<MoviesResponse.DataBeanX.DataBean.Movies20Bean> listData,
                                    ArrayList<BoardResponse.ConfBean.SubBean> subData) {
        Bundle args = new Bundle();
        args.putString("g1", g1);
        args.putString("g2", g2);
        args.putString("source", param);
        args.putString("tabName", tabName);
        args.putBoolean("forceLoad",forceLoad);
        args.putSerializable("listData", listData);
        args.putSerializable("subData", subData);

        CategoryTabFragment fragment = new CategoryTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void trackPageView() {
        DataPointReporter.reportPageShow(source, categoryId, tabName, subId, currentTitle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityReady = true;
        if (getArguments() != null) {
            categoryId = getArguments().getString("g1");
            subId = getArguments().getString("g2");
            source = getArguments().getString("source");
            tabName = getArguments().getString("tabName");
            forceLoad = getArguments().getBoolean("forceLoad");
            movieList = (ArrayList<MoviesResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            subBeans = (ArrayList<BoardResponse.ConfBean.SubBean>) getArguments().getSerializable("subData");
        }
        // Without forceLoad the tabs wait for onLazyLoad.
        if (forceLoad) {
            setupTabs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b9agreeably_fancy;
    }

    @Override
    protected void onLazyLoad() {
        // Skipped before onActivityCreated has run and once setupTabs has built the tabs.
        if (activityReady && !loaded) {
            setupTabs();
        }

    }

    @Override
    protected void initText() {
        // Fills the see-all label from the localized string table by numeric key; setupTabs hides
        // this view anyway.
        tv_see_all_top.setText(LocaleStrings.getInstance().getString(238));
    }
}
