/*
 * Shows a row of sub-tabs, each backed by a MovieListFragment in a ViewPager, built from the lists
 * and ids passed in through newInstance. onActivityCreated copies the arguments into fields and
 * then calls setupTabs, which creates the pages, selects the one whose sid matches the given sub
 * id, and wires the buttons. currentSubId is shared state: it starts as the g2 argument, is
 * updated on every page swipe, and is read by the event reports and by the see-all button.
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
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.ui.activity.HomeActivity;
import com.jaltelor.jaltelor.ui.adapter.TabPagerAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

public class MovieTabsFragment extends BaseFragment {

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
     * Pages handed to TabPagerAdapter, kept index-aligned with titles; setupTabs clears and
     * refills both lists together.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ArrayList<BoardResponse.ConfBean.SubBean> subTabs;
    private ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies;
    private String movieId;
    private String title;
    private int source;
    private int movieType;
    private String group1Id;
    /**
     * Sid of the selected sub-tab, null until the arguments are read; it keeps the passed value
     * until the user swipes to another page.
     */
    private String currentSubId;
    private String currentTitle;

    /**
     * Packs every input into the argument bundle so it is kept if the fragment is recreated; g1
     * becomes group1Id and g2 becomes the initially selected sub id. Both lists are stored as
     * Serializable and read back later with unchecked casts.
     */
    public static MovieTabsFragment newInstance(String id, String title, int source, int movieType, String g1, String g2, ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies, ArrayList<BoardResponse.ConfBean.SubBean> subs) {
        Bundle args = new Bundle();
        args.putString("g1", g1);
        args.putString("g2", g2);
        args.putString("movieId", id);
        args.putString("title", title);
        args.putInt("source", source);
        args.putInt("movieType", movieType);
        args.putSerializable("listData", movies);
        args.putSerializable("subData", subs);
        MovieTabsFragment fragment = new MovieTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupTabs() {
        fl_loading.setVisibility(View.GONE);

        // With a null or empty sub-tab list no pages are built, but the buttons further down are
        // still shown and wired.
        if (subTabs != null && subTabs.size() > 0) {
            int selectIndex = -1;
            titles.clear();
            fragments.clear();
            for (int i = 0; i < subTabs.size(); i++) {
                titles.add(subTabs.get(i).getTitle());
                // Only the tab whose sid equals currentSubId receives the passed-in movie list.
                // For example, sids a, b and c with currentSubId b give tab 1 the movies and set
                // selectIndex to 1, while tabs 0 and 2 get null, and tab 0 still gets true as its
                // fourth argument.
                if (TextUtils.equals(currentSubId, subTabs.get(i).getSid())) {

                    fragments.add(MovieListFragment.newInstance(subTabs.get(i).getTitle(), group1Id, subTabs.get(i).getSid(), true, movies, 0));
                    selectIndex = i;
                } else {
                    fragments.add(MovieListFragment.newInstance(subTabs.get(i).getTitle(), group1Id, subTabs.get(i).getSid(), i == 0, null, 0));
                }

            }

            TabPagerAdapter fragmentPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
            for (int i = 0; i < titles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            }
            mViewPager.setAdapter(fragmentPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the tab count keeps every page alive instead of recreating pages as
            // the user swipes.
            mViewPager.setOffscreenPageLimit(subTabs.size());
            // selectIndex stays -1 when no sid matches; the pager then remains on page 0 and
            // currentTitle stays null.
            if (selectIndex != -1) {
                currentTitle = subTabs.get(selectIndex).getTitle();
                mViewPager.setCurrentItem(selectIndex);
            }
            // The listener is added after setCurrentItem, so the initial jump to selectIndex does
            // not fire a page-view report.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    // The report is sent before currentSubId changes, so the event carries the sub
                    // id that was selected before this swipe.
                    reportPageView();

                    if (subTabs != null && subTabs.size() >= i) {
                        currentSubId = subTabs.get(i).getSid();
                    }

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        tv_see_all_top.setVisibility(View.VISIBLE);
        iv_tr.setVisibility(View.VISIBLE);
        iv_close_tab.setVisibility(View.VISIBLE);

        tv_see_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPointReporter.reportMovieListEvent(movieId, title, source, 44, "", "", movieType, 0, "", "1", currentTitle, currentSubId);
                // Opens HomeActivity with the latest selected sub id, which is not necessarily the
                // one the fragment started with.
                HomeActivity.start(getActivity(), "2", group1Id, currentSubId);
            }
        });

        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so the click does
                // nothing in that case.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.b9agreeably_fancy;
    }

    @Override
    protected void initView() {
        tv_see_all_top.setText(LocaleStrings.getInstance().getString(238));
    }

    /**
     * Nothing is fetched here; all content comes from the arguments read in onActivityCreated.
     */
    @Override
    protected void loadData() {

    }

    private void reportPageView() {
        DataPointReporter.reportMovieListEvent(movieId, title, source, 42, "", "", movieType, 0, "", "1", currentTitle, currentSubId);

    }

    /**
     * Runs after the fragment's view exists, so setupTabs can work with the layout's views. The
     * arguments are read first because setupTabs depends on these fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            movieId = getArguments().getString("movieId");
            title = getArguments().getString("title");
            source = getArguments().getInt("source");
            movieType = getArguments().getInt("movieType");
            group1Id = getArguments().getString("g1");
            currentSubId = getArguments().getString("g2");
            // A missing key yields null; a null subTabs makes setupTabs skip building pages.
            movies = (ArrayList<MovieListResponse.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            subTabs = (ArrayList<BoardResponse.ConfBean.SubBean>) getArguments().getSerializable("subData");
        }

        setupTabs();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Sends a page-view report each time the enclosing pager marks this fragment as visible to the
     * user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reportPageView();
        }
    }

}
