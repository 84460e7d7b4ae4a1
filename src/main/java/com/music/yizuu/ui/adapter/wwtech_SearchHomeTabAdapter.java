/*
 * Binds trending search entries to rows and starts playback on tap. The list is kept as given, so
 * a change to it shows only after the caller notifies the adapter. On a tap, the row's bean is
 * turned into a one-song play list that Navigator opens in the player.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_DiscoveryBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.List;

/**
 * The trending searches of the search home tab, one row each with its rank, keyword, title and
 * cover. A tap plays the row's song, as the search screen does with a trending search.
 */
public class wwtech_SearchHomeTabAdapter extends RecyclerView.Adapter<wwtech_SearchHomeTabAdapter.ViewHolder> {

    private final Activity activity;
    private final List<wwbtech_DiscoveryBean.TrendingSearchBean> items;

    public wwtech_SearchHomeTabAdapter(Activity activity, List<wwbtech_DiscoveryBean.TrendingSearchBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.tt_video_traffic_tip, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can use it. Each bind sets a new listener, so a recycled row
        // plays its current bean.
        final wwbtech_DiscoveryBean.TrendingSearchBean bean = items.get(position);
        // The rank counts from one: position 0 shows "1. " before the keyword.
        holder.keywordView.setText((position + 1) + ". " + bean.key_word);
        holder.titleView.setText(bean.title);
        ImageLoader.load(activity, holder.coverView, bean.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The song is built only from the bean's title, given three times, an empty string
                // and the bean's yid. The keyword and cover are not passed on.
                wwbtech_SongList song = new wwbtech_SongList(bean.title, bean.title, "", bean.title, bean.yid);
                wwbtech_PlayList playList = new wwbtech_PlayList(song);
                playList.prepare();
                Navigator.openPlayer(activity, playList, 10, 104, 1, null);
            }
        });
    }

    /**
     * Finds the rank line, cover and title once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keywordView;
        ImageView coverView;
        TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.srl_classics_title);
            coverView = itemView.findViewById(R.id.dGnk);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
        }
    }
}
