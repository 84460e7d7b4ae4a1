/*
 * Lists play lists as rows with cover, name, song count and a check box, and keeps track of which
 * ones are checked. Each play list's isChecked flag holds the check state, and selectedItems maps
 * row position to play list for the checked rows. getView refills the map for each checked row it
 * binds, and the check box listeners keep the flag and the map in step. Callers read the result
 * through getSelectedItems.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;

import java.util.LinkedHashMap;
import java.util.List;

public class PlaylistCheckAdapter extends BaseAdapter {
    private Context context;
    private List<wwbtech_PlayList> items;

    /**
     * Keyed by row position, so rebinding a row puts the same entry in again instead of adding a
     * duplicate.
     */
    private LinkedHashMap<Integer, wwbtech_PlayList> selectedItems = new LinkedHashMap<>();

    public PlaylistCheckAdapter(Context context, List<wwbtech_PlayList> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the live map, not a copy, so later checks and unchecks show up in it.
     */
    public LinkedHashMap<Integer, wwbtech_PlayList> getSelectedItems() {
        return selectedItems;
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
            view = LayoutInflater.from(context).inflate(R.layout.messenger_button_send_white_small, null, false);
            holder.coverView = view.findViewById(com.jaltelor.jaltelor.R.id.dIek);
            holder.nameView = view.findViewById(com.jaltelor.jaltelor.R.id.triangle);
            holder.countView = view.findViewById(com.jaltelor.jaltelor.R.id.peekHeight);
            holder.checkBox = view.findViewById(R.id.customPanel);
            holder.divider = view.findViewById(R.id.dividerMiddle);
            view.setTag(holder);
        }
        else {
            view = convertView;
            holder = (ViewHolder2) view.getTag();
        }
        holder.nameView.setText(items.get(position).name + "");

        holder.countView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(574),items.get(position).numOfSongs + ""));
        ImageLoader.loadImageWithPlaceholder(context, holder.coverView, items.get(position).cover, com.jaltelor.jaltelor.R.mipmap.z12collection_count);
        // Clearing the old listener first keeps setChecked on a recycled row from changing
        // selectedItems for the position that view showed before.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(items.get(position).isChecked);
        if(holder.checkBox.isChecked()){
            holder.nameView.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.ada));
        }
        else {
            holder.nameView.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.aGR));
        }
        // A tap flips the item's own isChecked flag, so the state survives scrolling and
        // rebinding.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).isChecked = !items.get(position).isChecked;
                notifyDataSetChanged();
            }
        });
        // Unchecking here is the only path that removes a position from selectedItems.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedItems.put(position, items.get(position));
                }
                else {
                    selectedItems.remove(position);
                }
                notifyDataSetChanged();
            }
        });

        // Also records rows whose isChecked flag was already set before they were first drawn.
        if (holder.checkBox.isChecked()) {
            selectedItems.put(position, items.get(position));
        }

        // Only the last row hides its divider: with 4 items, position 3 hides it and positions 0
        // to 2 show it. The else branch restores the divider on recycled views.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }
        else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }


    /**
     * Kept in the view's tag so a recycled row skips findViewById.
     */
    static class ViewHolder2 {
        ImageView coverView;
        TextView nameView;
        TextView countView;
        public CheckBox checkBox;
        public View divider;
    }
}
