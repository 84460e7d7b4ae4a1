/*
 * Lists subtitle choices, showing a check icon on the selected one and the displayName, or the
 * name when displayName is empty. A tap clears the selected flag on every item, sets it on the
 * tapped one, passes that item to the listener and redraws, so at most one is checked after a tap.
 * setData copies the given items into the adapter's own list without notifying. The context comes
 * from the constructor or, failing that, from the parent view.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieSubittleInfoBean;
import com.music.yizuu.ui.dialogs.wwtech_MovieSubtitleDialog;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_DialogMovieSubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<com.music.yizuu.data.bean.SubtitleItem> subtitles = new ArrayList<>();
    private LayoutInflater inflater;
    private wwtech_MovieSubtitleDialog.SubtitleListener listener;

    public wwtech_DialogMovieSubtitleAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return subtitles.size();
    }


    public void setOnSubtitleSelectedListener(wwtech_MovieSubtitleDialog.SubtitleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Holders are recycled, so the icon is reset first; INVISIBLE keeps its space so titles
        // stay aligned.
        itemHolder.checkIcon.setVisibility(View.INVISIBLE);
        com.music.yizuu.data.bean.SubtitleItem data = subtitles.get(position);
        if (data.selected) {
            itemHolder.checkIcon.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty counts both null and "" as empty, and either case falls back to name.
        if (TextUtils.isEmpty(data.displayName)) {
            itemHolder.titleView.setText(data.name);
        } else {
            itemHolder.titleView.setText(data.displayName);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was set.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.l13query_openwork, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Copies the item references into the adapter's own list; the caller must notify, and the
     * selected flag is changed on those same objects.
     */
    public void setData(List<com.music.yizuu.data.bean.SubtitleItem> datas) {
        subtitles.clear();
        subtitles.addAll(datas);
    }

    private Context context;
    private final int screenWidth;

    private class ItemHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        ImageView checkIcon;
        private final View rootView;

        public ItemHolder(View itemView) {
            super(itemView);
            checkIcon = (ImageView) itemView.findViewById(R.id.dJGf);
            titleView = (TextView) itemView.findViewById(R.id.tt_titlebar_close);
            this.rootView = itemView;
            setupClickListener();
        }

        private void setupClickListener() {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared before the tapped one is set, so only one item stays
                    // selected.
                    for (int i = 0; i < subtitles.size(); i++) {
                        subtitles.get(i).selected = false;
                    }
                    int position = getLayoutPosition();
                    com.music.yizuu.data.bean.SubtitleItem data = subtitles.get(position);
                    data.selected = true;
                    // The listener is called with no null check, so setOnSubtitleSelectedListener
                    // must run before the first tap.
                    listener.onSubtitleChosen(data);
                    notifyDataSetChanged();
                }
            });
        }


    }
}
