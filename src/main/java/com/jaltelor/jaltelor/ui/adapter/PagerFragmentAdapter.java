/*
 * Serves a fixed list of fragments to a ViewPager, with the page count and each page both read
 * straight from the list given to the constructor.
 */
package com.jaltelor.jaltelor.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, so later changes to the caller's list show up in getCount and getItem.
     */
    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
