/*
 * Adapts a list of wwbtech_PlayList objects to list rows, using the same row layout and view ids
 * as CloudPlayListAdapter. getView reuses rows through a ViewHolder2 stored as the view tag. It
 * then fills in the playlist name, song count and cover from the playlist's public fields.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class PlayListAdapter extends BaseAdapter {
    private Context context;
    private List<wwbtech_PlayList> playLists;

    public PlayListAdapter(Context context, List<wwbtech_PlayList> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    @Override
    public int getCount() {
        // A null list means no rows; getItem and getView assume a valid index in a non-null list.
        return playLists == null ? 0 : playLists.size();
    }

    @Override
    public Object getItem(int position) {
        return playLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View itemView;
        if (convertView == null) {
            holder = new ViewHolder2();
            // Inflated without a parent, so the root's layout_ attributes do not become layout
            // params.
            itemView = LayoutInflater.from(context).inflate(R.layout.tt_activity_website, null, false);
            holder.coverView =  itemView.findViewById(R.id.dIek);
            holder.nameView =  itemView.findViewById(R.id.triangle);
            holder.countView =  itemView.findViewById(R.id.peekHeight);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ViewHolder2) itemView.getTag();
        }

        holder.nameView.setText("" + playLists.get(position).name);
    // numOfSongs is turned into text and passed to format string 574.
    holder.countView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(574), ""+playLists.get(position).numOfSongs));
        // Unlike in the cloud adapter, the cover value is passed as is, so a null cover reaches
        // ImageLoader as null.
        ImageLoader.loadImage(context, holder.coverView, playLists.get(position).cover, R.mipmap.z12collection_count);
        return itemView;
    }

    static class ViewHolder2 {
        ImageView coverView;
        TextView nameView;
        TextView countView;
    }
}
