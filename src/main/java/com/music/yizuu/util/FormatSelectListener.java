/*
 * Turns a tap in the format list into a download by resolving the tapped StreamEntry's URL through
 * StreamFetcher and passing the result to a WifiCheckSubscriber.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.content.DialogInterface;

import com.music.yizuu.util.core.StreamFetcher;
import com.music.yizuu.util.core.entity.StreamEntry;

import java.util.List;

class FormatSelectListener implements DialogInterface.OnClickListener {


    final List streamEntries;
    final Context context;
    final DownloadHelper helper;
    FormatSelectListener(DownloadHelper helper, List str, Context context) {

        this.helper = helper;

        streamEntries = str;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row; it matches the list index because the labels were built in list
        // order.
        StreamEntry streamEntry = (StreamEntry)streamEntries.get(which);
        StreamFetcher.resolveUrl(streamEntry, new WifiCheckSubscriber(this,streamEntry));
    }


}
