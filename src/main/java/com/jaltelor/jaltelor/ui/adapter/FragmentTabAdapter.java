/*
 * Feeds a fixed list of fragments and matching tab titles to a ViewPager; a null list counts as
 * zero pages and null titles give empty tab titles. Titles are read at the same index as
 * fragments, so the array must be at least as long as the fragment list.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    String[] titles;

    public FragmentTabAdapter(FragmentManager fm,ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The null branch returns null, though with a null list getCount is 0 and no page is
        // requested.
        return fragments == null ? null : fragments.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles[position];
    }
    // pages are kept instead of being destroyed
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

}
