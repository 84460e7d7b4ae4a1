package com.music.yizuu.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * wwtech_SearchTabAdapter for callers that hold their tab titles in a list. The titles are read
 * when the adapter is made, so they must be complete by then.
 */
public class wwtech_FragmentTabAdapter extends wwtech_SearchTabAdapter {

    public wwtech_FragmentTabAdapter(FragmentManager manager, ArrayList<Fragment> fragments, List<String> titles) {
        super(manager, fragments, titles == null ? null : titles.toArray(new String[0]));
    }
}
