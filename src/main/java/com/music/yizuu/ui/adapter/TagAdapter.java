/*
 * Binds each word of the list given to the constructor to its own freshly inflated tag view and
 * leaves placing the tags to the flow layout. The click listener is read when the tap happens, not
 * at bind time, so it can be set or replaced after the tags are drawn.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.music.yizuu.view.flowlayout.FlowLayout;
import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * Shows words (trending searches, explore topics) as tags in a TagFlowLayout. A tap on a tag hands
 * its word to the OnTagClickListener.
 */
public class TagAdapter extends com.music.yizuu.view.flowlayout.TagAdapter<String> {

    private final Context context;
    private OnTagClickListener onTagClickListener;

    public TagAdapter(Context context, List<String> tags) {
        super(tags);
        this.context = context;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, int position, final String tag) {
        // Inflating against the parent without attaching lets the tag's layout parameters from the
        // layout file apply, while adding the view is left to the caller.
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.integ_movies_tag, parent, false);
        view.setText(tag);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            }
        });
        return view;
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
