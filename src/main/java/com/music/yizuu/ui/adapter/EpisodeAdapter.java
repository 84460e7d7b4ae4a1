/*
 * Lists episode entries by title and marks the one flagged isPlaying with a different row
 * background. Items come only from setItems and are held by reference. The playing flag is read
 * from each item at bind time, so changed flags take effect the next time those rows are bound.
 * getView reuses recycled rows through a ViewHolder2 tag holding the title view and the row
 * layout.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.jaltelor.jaltelor.R;

import java.util.LinkedHashMap;
import java.util.List;

public class EpisodeAdapter extends BaseAdapter {
    private Context context;
    private List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> items;

    private LinkedHashMap<Integer, wwbtech_PlayList> selectedItems = new LinkedHashMap<>();

    public EpisodeAdapter(Context context) {
        this.context = context;
    }

    public List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> getItems() {
        return items;
    }

    public void setItems(List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Null items, before setItems is called, yield zero rows, so getView is not reached.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check here; positions must be below getCount.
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
            view = LayoutInflater.from(context).inflate(R.layout.media2_widget_sub_settings_list_item, null, false);
            holder.titleView = view.findViewById(R.id.tt_titlebar_close);
            holder.itemLayout = view.findViewById(R.id.dbSh);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }

        holder.titleView.setText(items.get(position).title);
        // A background is set in both branches because a recycled row would otherwise keep the
        // previous episode's highlight.
        if(items.get(position).isPlaying){
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.b21devotedly_atlanta));
        }
        else {
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.avd_show_password));

        }
        return view;
    }


    static class ViewHolder2 {
        public TextView titleView;
        public LinearLayout itemLayout;
    }
}
