/*
 * Hosts two tabs in a ViewPager, a NewsListFragment at position 0 and a MovieGridFragment at
 * position 1, with one shared search box and a settings button. setupTabs runs from
 * onActivityCreated and builds the pager. It also keeps currentTab in step with the selected page
 * and switches the search hint to match. Each text change may send a refresh broadcast, then
 * passes the text to filterByTitle on the current tab's fragment only.
 */
package com.jaltelor.jaltelor.ui.x;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.ui.activity.MainActivity2;
import com.jaltelor.jaltelor.ui.adapter.TabPagerAdapter;
import com.jaltelor.jaltelor.util.MovieNavigator;

import java.util.ArrayList;

/**
 * Search interface with dual tabs for TV shows and movies.
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.dAPh)
    ImageView imgSetting;
    @BindView(R.id.dkYg)
    EditText edit_search;
    /**
     * Pager contents; their order fixes the positions that currentTab and the hint switch rely on.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.dEPJ)
    TabLayout mTabLayout;
    @BindView(R.id.dFwo)
    ViewPager mViewPager;

    private String[] tabTitles;
    /**
     * Mirrors the selected page; it starts at 0 to match the pager's first page.
     */
    private int currentTab = 0;
    private MovieGridFragment movieFragment;
    private NewsListFragment tvFragment;

    @Override
    protected void loadData() {
    }

    /**
     * Configure tab layout with TV shows and movies sections.
     * Initializes fragment list with both content types.
     */
    private void setupTabs() {
        movieFragment = new MovieGridFragment();
        tvFragment = new NewsListFragment();
        // Tab titles are literal strings, while the search hints come from resources.
        tabTitles = new String[]{
                "TV Shows",
                "Movies"
        };
        // Cleared before adding so a repeated setup doesn't leave stale fragments in the list.
        fragments.clear();
        // TV first: position 0 is TV and 1 is movies, matching the checks in both listeners below.
        fragments.add(tvFragment);
        fragments.add(movieFragment);
        TabPagerAdapter mTabAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        for (int j = 0; j < tabTitles.length; j++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[j]));
        }
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Switching tabs doesn't run the filter again, so the newly shown fragment keeps
                // whatever text it last received.
                currentTab = position;
                if (position == 0) {
                    edit_search.setHint(getResources().getString(R.string.Search_for_TV_shows));
                } else if (position == 1) {
                    edit_search.setHint(getResources().getString(R.string.Search_for_Movies));
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.getInstance().isKeywordChanged(s.toString())) {
                    // isAdded and the activity check keep the broadcast from being sent while the
                    // fragment is detached.
                    if (isAdded()) {
                        Intent it = new Intent();
                        it.setAction(MainActivity2.REFRESH_UI_ACTION);
                        it.putExtra("showtype", 2);
                        if (getActivity() != null)
                            getActivity().sendBroadcast(it);
                    }
                }
                // Only the visible tab's fragment is filtered; typing on the Movies tab leaves the
                // TV list as it was.
                if (currentTab == 0) {
                    if (tvFragment != null)
                        tvFragment.filterByTitle(s.toString());
                } else if (currentTab == 1) {
                    if (movieFragment != null)
                        movieFragment.filterByTitle(s.toString());
                }
            }
        });
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabs();
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.dAPh)
    public void onClick() {
        // Opens the settings screen through MovieNavigator using this fragment's context.
        MovieNavigator.openSettings(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m17days_next;
    }
}
