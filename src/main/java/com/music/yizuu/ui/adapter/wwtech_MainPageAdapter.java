/*
 * Pages a ViewPager over a caller-supplied fragment list: the count is the list size, and page i
 * is the fragment at index i, read from the same list object the caller passed.
 */
package com.music.yizuu.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class wwtech_MainPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public wwtech_MainPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        fragments = fragmentList;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
