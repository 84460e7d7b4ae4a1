/*
 * Lists trending-search entries, each showing a keyword, a cover image and a title, and reports a
 * tap on each of those three views through its own TrendClickListener method. onCreateViewHolder
 * inflates a row, and the ViewHolder finds the three views once. onBindViewHolder fills them from
 * the list at the given position and attaches new click handlers. The callbacks carry only the
 * view and the position, so the receiver must map the position back to the list itself.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_TendSearchAdapter extends RecyclerView.Adapter<wwtech_TendSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored by reference, not copied. Changes to it show up after the caller
     * notifies the adapter.
     */
    private List<wwbtech_DiscoveryBean.TrendingSearchBean> items;
    /**
     * Optional. Each handler checks it for null when the tap happens, so it can be set or replaced
     * after rows are bound.
     */
    private TrendClickListener listener;

    public wwtech_TendSearchAdapter(Context context, List<wwbtech_DiscoveryBean.TrendingSearchBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(holder != null) {
            // Concatenating with "" turns a null key_word into the text "null" instead of passing
            // null to setText.
            holder.keywordView.setText(items.get(position).key_word + "");
            ImageLoader.load(context, holder.coverView, items.get(position).cover);
            holder.titleView.setText(items.get(position).title);

            // Each bind replaces the handlers on all three views, so a rebound row reports the
            // position it now holds.
            holder.keywordView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onKeywordClick(v, position);
                    }
                }
            });

            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onCoverClick(v, position);
                    }
                }
            });

            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onTitleClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.tt_video_traffic_tip, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Holds the three child views so that binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView keywordView;
        public ImageView coverView;
        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);

            keywordView = itemView.findViewById(R.id.srl_classics_title);
            coverView = itemView.findViewById(R.id.dGnk);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
        }
    }

    public void setListener(TrendClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback per tappable view. The position is the one the row was bound at.
     */
    public interface TrendClickListener {
        void onKeywordClick(View v, int position);
        void onCoverClick(View v, int position);
        void onTitleClick(View v, int position);
    }
}
