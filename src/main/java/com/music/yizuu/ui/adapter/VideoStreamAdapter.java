/*
 * Lists a video's available streams in a Spinner, each labelled with LanguageManager string 208
 * followed by the stream's resolution. The collapsed spinner always shows the currently selected
 * stream, while the drop-down shows each stream at its own position.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import java.util.List;

import org.schabi.newpipe.extractor.stream.VideoStream;

public class VideoStreamAdapter extends BaseAdapter {
    private final Context context;
    private final List<VideoStream> videos;

    public VideoStreamAdapter(Context context, List<VideoStream> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        // The stream list must be non-null; there is no empty fallback.
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores position and renders the spinner's selected item; parent must be a Spinner or
        // the cast fails.
        return createView(((Spinner) parent).getSelectedItemPosition(), convertView, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent, true);
    }

    private View createView(int position, View convertView, ViewGroup parent, boolean b) {
        View v = convertView;
        if (v == null) {
            LayoutInflater li = LayoutInflater.from(context);
            // The inflated layout must contain a TextView with id android.R.id.text1.
            v = li.inflate(R.layout.tt_browser_download_layout, parent, false);
        }

        TextView resTextView = v.findViewById(android.R.id.text1);
        VideoStream item = (VideoStream) getItem(position);
        // For a stream whose resolution is 720p, the text is the label, a space, then 720p.
        resTextView.setText(LanguageManager.getInstance().getStringById(208) + " " + item.resolution);
        return v;
    }
}
