/*
 * Gives a ViewPager its fragments and tab titles, taken from a SparseArray keyed by page position
 * and a parallel title array. The page count comes from the fragment array alone, so the titles
 * array must hold at least that many entries.
 */
package com.music.yizuu.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class wwtech_THomeAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;
    private String[] titles;

    public wwtech_THomeAdapter(FragmentManager fm, SparseArray<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment array gives zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();

    }

    @Override
    public Fragment getItem(int position) {
        // SparseArray.get returns null for a missing key, so the keys must be exactly 0 to size-1.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Adds nothing beyond the superclass call.
        super.setPrimaryItem(container, position, object);
    }

}
