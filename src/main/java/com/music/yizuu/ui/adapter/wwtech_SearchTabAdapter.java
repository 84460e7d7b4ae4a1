/*
 * Supplies a ViewPager with the fragments and tab titles it was given and keeps every page alive.
 * A null fragment list gives zero pages and a null title array gives empty titles. The adapter
 * keeps the caller's list reference, so later changes to that list show in getCount.
 */
package com.music.yizuu.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class wwtech_SearchTabAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;
    String[] titles;

    public wwtech_SearchTabAdapter(FragmentManager manager, ArrayList<Fragment> fragments, String[] titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        ArrayList<Fragment> fragments = this.fragments;
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        ArrayList<Fragment> fragments = this.fragments;
        // A position outside the list throws. The pager asks only for positions below getCount.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String[] titles = this.titles;
        // The title array needs at least as many entries as there are fragments, or this index
        // throws.
        return titles == null ? "" : titles[position];
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {}
}
