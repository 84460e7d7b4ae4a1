/*
 * Shows a list of plain strings, one per row, using the same row layout and text view id as the
 * detail list. Rows are recycled through a ViewHolder2 tag. setItems stores the caller's list by
 * reference, and until it is called getCount returns zero.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.jaltelor.jaltelor.R;

import java.util.LinkedHashMap;
import java.util.List;

public class StringListAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    private LinkedHashMap<Integer, wwbtech_PlayList> selectedItems = new LinkedHashMap<>();

    public StringListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself; positions must be below getCount.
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
            view = LayoutInflater.from(context).inflate(R.layout.mini_controller, null, false);
            holder.textView=view.findViewById(R.id.tt_ad_website);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }
        // Set on every bind, so a reused row shows this position's string.
        holder.textView.setText(items.get(position));
        return view;
    }


    static class ViewHolder2 {
        public TextView textView;
    }
}
