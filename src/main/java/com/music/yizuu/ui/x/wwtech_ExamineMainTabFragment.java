/*
 * Hosts two pages in a tabbed ViewPager, wwtech_ExamineMainTVFragment first and MovieGridFragment
 * second, plus a search box whose text goes to whichever page is current. setupViewPager, called
 * from onActivityCreated, creates the children and attaches the adapter and tabs. It also tracks
 * the selected page in currentTabIndex and swaps the search hint to match. After each text change,
 * a keyword match from AdConfig2 sends an ACTION_REFRESH_UI broadcast with showtype 2, and the
 * text is then passed to the current page's filter method.
 */
package com.music.yizuu.ui.x;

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
import com.music.yizuu.base.BaseFragment;
import com.jaltelor.jaltelor.ui.x.MovieGridFragment;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.adapter.wwtech_SearchTabAdapter;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;

import java.util.ArrayList;

public class wwtech_ExamineMainTabFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.edit_search)
    EditText edit_search;

    @BindView(R.id.img_setting)
    ImageView imgSetting;


    private String[] tabTitles;

    private wwtech_ExamineMainTVFragment tvFragment;
    private MovieGridFragment movieFragment;

    /**
     * Children in page order; each index matches both currentTabIndex and tabTitles.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examine_main_tab;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Changed only by onPageSelected; it starts at 0, the TV page that the pager opens on.
     */
    private int currentTabIndex = 0;

    private void setupViewPager() {

        movieFragment = new MovieGridFragment();
        tvFragment = new wwtech_ExamineMainTVFragment();

        tabTitles = new String[]{"TV Shows", "Movies"};

        // 添加子Fragment
        fragments.add(tvFragment);
        fragments.add(movieFragment);

        wwtech_SearchTabAdapter searchAdapter = new wwtech_SearchTabAdapter(getChildFragmentManager(), fragments, tabTitles);
        // setupWithViewPager below rebuilds the tabs from the pager adapter, replacing the tabs
        // added here.
        for (int i = 0; i < tabTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        }
        mViewPager.setAdapter(searchAdapter);
        mTabLayout.setupWithViewPager(mViewPager);


        // 添加 ViewPager 的 OnPageChangeListener
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // One hint string per page, each looked up by numeric resource id.
                if (position == 0) {
                    edit_search.setHint(getResources().getString(2131755111));//换个提示语
                } else if (position == 1) {
                    edit_search.setHint(getResources().getString(2131755110));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Checked before filtering; the broadcast is sent only while this fragment is
                // attached and has an activity.
                if (AdConfig2.getInstance().matchesKeyword(editable.toString())) {
                    if (isAdded()) {
                        Intent intent = new Intent();
                        intent.setAction(wwtech_MainActivity.ACTION_REFRESH_UI);
                        intent.putExtra("showtype", 2);
                        if (getActivity() != null) {
                            getActivity().sendBroadcast(intent);
                        }
                    }
                }
                // Only the visible page is filtered; the other page keeps its previous filter
                // until it is selected and the text changes again.
                if (currentTabIndex == 0) {
                    if (tvFragment != null)
                        tvFragment.filterReviews(editable.toString());
                } else if (currentTabIndex == 1) {
                    if (movieFragment != null)
                        movieFragment.filterByTitle(editable.toString());
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the pager, tabs and listeners once the host activity has been created.
        setupViewPager();
    }


    @OnClick(R.id.img_setting)
    public void onClick() {
        // Opens settings through Navigator; this method is reached through the debounced click
        // listener set in the binding class.
        Navigator.openSettings(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
