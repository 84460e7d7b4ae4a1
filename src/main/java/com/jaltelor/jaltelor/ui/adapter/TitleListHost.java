package com.jaltelor.jaltelor.ui.adapter;

/**
 * The host of a TitleListAdapter: it hears which title was tapped.
 */
public interface TitleListHost {

    interface TitleClickListener {
        void onTitleClick(String title);
    }
}
