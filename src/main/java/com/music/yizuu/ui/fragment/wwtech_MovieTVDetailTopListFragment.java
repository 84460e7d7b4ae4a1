/*
 * Shows a tabbed set of top lists inside a movie detail screen. onActivityCreated reads the movie,
 * group, selected sid, preloaded movies and sub-items from the arguments, then setupTabs builds
 * one wwtech_MovieTVTopListSFragment per sub-item into a ViewPager linked to the TabLayout. The
 * tab whose sid matches the selected sid gets the preloaded movies and opens first. Page changes
 * update selectedSid, which the "see all" click uses for its report and to launch
 * wwtech_MovieTVTopListActivity. Page views are reported when the fragment becomes visible and
 * when a page is selected.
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

public class wwtech_MovieTVDetailTopListFragment extends BaseFragment {
    /**
     * Parallel to tabTitles: index i holds the fragment for sub-item i.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    @BindView(R.id.dkoE)
    TabLayout mTabLayout;
    @BindView(2131298355)    ViewPager mViewPager;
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
    private int movieType;
    private String title;
    private String movieId;
    private int source;
    private String group1;
    /**
     * Starts from the "g2" argument and afterwards follows the page selected in the pager.
     */
    private String selectedSid;
    /**
     * Assigned only in setupTabs, and only when a sub-item matches the initial selectedSid.
     */
    private String selectedTitle;
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean> subItems;
    private ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movieItems;

    /**
     * The keys written here, including "g1" for group and "g2" for sid, are the ones
     * onActivityCreated reads back; both lists are stored as Serializable ArrayLists.
     */
    public static wwtech_MovieTVDetailTopListFragment newInstance(String movieId, String title, int source, int movieType, String group, String sid, ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies20Beans, ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean> subBeans) {
        wwtech_MovieTVDetailTopListFragment fragment = new wwtech_MovieTVDetailTopListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("g1", group);
        bundle.putString("g2", sid);
        bundle.putString("movieId", movieId);
        bundle.putString("title", title);
        bundle.putInt("source", source);
        bundle.putInt("movieType", movieType);
        bundle.putSerializable("listData", movies20Beans);
        bundle.putSerializable("subData", subBeans);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears titles and fragments first so that a repeat call does not add duplicates to those
     * lists.
     */
    private void setupTabs() {
        fl_loading.setVisibility(View.GONE);
        tabTitles.clear();
        tabFragments.clear();
        if (subItems != null && subItems.size() > 0) {
            int selIndex = -1;
            for (int i = 0; i < subItems.size(); i++) {
                tabTitles.add(subItems.get(i).getTitle());
                // For sids [a, b, c] with selectedSid b, tab 1 gets movieItems, a true flag and
                // selIndex 1, tab 0 gets a true flag only because i is 0, and tab 2 gets false.
                // When nothing matches, selIndex stays -1, only tab 0 gets the true flag, and the
                // pager stays on page 0.
                if (TextUtils.equals(selectedSid, subItems.get(i).getSid())) {
                    tabFragments.add(wwtech_MovieTVTopListSFragment.newInstance(subItems.get(i).getTitle(), group1, subItems.get(i).getSid(), true, movieItems, 0));
                    selIndex = i;
                } else
                    tabFragments.add(wwtech_MovieTVTopListSFragment.newInstance(subItems.get(i).getTitle(), group1, subItems.get(i).getSid(), i == 0, null, 0));
            }
            wwtech_FragmentTabAdapter adapter = new wwtech_FragmentTabAdapter(getChildFragmentManager(), tabFragments, tabTitles);
            for (int i = 0; i < tabTitles.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
            }
            mViewPager.setAdapter(adapter);
            mTabLayout.setupWithViewPager(mViewPager);
            // A limit equal to the number of tabs keeps every tab fragment alive instead of
            // rebuilding it on swipe.
            mViewPager.setOffscreenPageLimit(subItems.size());
            if (selIndex != -1) {
                selectedTitle = subItems.get(selIndex).getTitle();
                mViewPager.setCurrentItem(selIndex);
            }
            // Added after setCurrentItem, so the initial selection does not trigger this listener
            // or its report.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The report runs before selectedSid is changed below, so it carries the sid
                    // that was selected until now.
                    reportPageView();
                    if (subItems != null && subItems.size() >= position) {
                        selectedSid = subItems.get(position).getSid();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // These controls are shown even when there are no sub-items and no tabs were built.
        tv_see_all_top.setVisibility(View.VISIBLE);
        iv_tr.setVisibility(View.VISIBLE);
        iv_close_tab.setVisibility(View.VISIBLE);
        tv_see_all_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event 44 with the current selection, then opens the full top list for
                // group1 at the selected sid.
                DataPointReporter.reportMovieEvent(movieId, title, source, 44, "", "", movieType, 0, "", "1", selectedTitle, selectedSid);
                wwtech_MovieTVTopListActivity.launch(wwtech_MovieTVDetailTopListFragment.this.getActivity(), "2", group1, selectedSid);
            }
        });
        iv_close_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked because the fragment can be detached from its activity when the click
                // arrives.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

    }

    /**
     * Event 42 carries whatever title and sid are selected at the moment of the call.
     */
    private void reportPageView() {
        DataPointReporter.reportMovieEvent(movieId, title, source, 42, "", "", movieType, 0, "", "1", selectedTitle, selectedSid);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be read before setupTabs, which depends on subItems, selectedSid,
        // movieItems and group1; without arguments subItems stays null and no tabs are built.
        if (getArguments() != null) {
            movieId = getArguments().getString("movieId");
            title = getArguments().getString("title");
            source = getArguments().getInt("source");
            movieType = getArguments().getInt("movieType");
            group1 = getArguments().getString("g1");
            selectedSid = getArguments().getString("g2");
            movieItems = (ArrayList<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean>) getArguments().getSerializable("listData");
            subItems = (ArrayList<wwbtech_movietvTopBean.ConfBean.SubBean>) getArguments().getSerializable("subData");
        }
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ia_default_video_end_card;
    }

    @Override
    protected void initViews() {
        // Sets the see-all label from LanguageManager by numeric string id.
        tv_see_all_top.setText(LanguageManager.getInstance().getStringById(238));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a page view each time the hint turns visible, not only the first time.
        if (isVisibleToUser) {
            reportPageView();
        }
    }
}
