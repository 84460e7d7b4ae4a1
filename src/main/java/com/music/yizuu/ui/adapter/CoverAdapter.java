/*
 * Feeds a list widget from a list of CoverItem, with one row per item showing its icon resource,
 * info text and title. getView inflates a row only when no recycled view is given. It caches the
 * row's three child views in a ViewHolder2 tag, so later binds skip the lookups.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.yizuu.data.bean.CoverItem;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;

public class CoverAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CoverItem> items;

    /**
     * The list is kept by reference, not copied, so changes made by the caller show on later
     * binds; a null list gives a count of zero.
     */
    public CoverAdapter(Context context, ArrayList<CoverItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        View view;
        if(convertView==null){
            holder = new ViewHolder2();
            view = LayoutInflater.from(context).inflate(R.layout.tt_video_ad_cover_layout, null, false);
            holder.coverView = view.findViewById(R.id.dHiQ);
            holder.infoView = view.findViewById(R.id.scale);
            holder.titleView = view.findViewById(com.jaltelor.jaltelor.R.id.screen);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }

        // All three fields are set on every bind, so a recycled row never keeps the previous
        // item's content.
        holder.coverView.setImageResource(items.get(position).getIconRes());
        holder.infoView.setText(items.get(position).getInfo());
        holder.titleView.setText(items.get(position).getTitle());

        return view;
    }


    static class ViewHolder2 {
        ImageView coverView;
        TextView infoView;
        public TextView titleView;
    }
}
