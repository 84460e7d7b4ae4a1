/*
 * RecyclerView adapter showing watch history as poster tiles, each with a rate, a title and a
 * poster image. Each tile is sized once when its holder is created so that three fit across the
 * screen width. Tapping a tile reports an event through DataPointReporter and opens the detail
 * screen, and both calls get code 3 when videofrom is 2 and 2 otherwise.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVSeriesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Adapter-owned copy replaced by setItems.
     */
    private List<wwbtech_MovieTVSeriesHistoryBean> items = new ArrayList<>();
    private final int screenWidth;

    public wwtech_MovieTVSeriesHistoryAdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Fills one tile and attaches a tap handler bound to this item.
     */
    private void bindItem(HistoryItemHolder holder, int position) {
        final wwbtech_MovieTVSeriesHistoryBean item = items.get(position);
        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);
        ImageLoader.displayImage(AppContextHolder.getContext(), holder.posterImage, item.postUrl, R.mipmap.z12collection_count);
        // Hidden on every bind, so this adapter never shows the overlay.
        holder.overlay.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The early return keeps the videofrom 2 case from also reaching the report and
                // navigation calls below.
                if (item.videofrom == 2) {
                    DataPointReporter.reportEvent(4, item.movieId, item.title, "", "", 3);
                    Navigator.openDetail(activity, item.movieId, "", "", 5, item.videofrom, item.title, 3, "", "");
                    return;
                }
                DataPointReporter.reportEvent(4, item.movieId, item.title, "", "", 2);
                Navigator.openDetail(activity, item.movieId, "", "", 5, item.videofrom, item.title, 2, "", "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Replaces the contents with a copy of the given list without notifying; the caller must
     * refresh, and a null list makes addAll throw.
     */
    public void setItems(List<wwbtech_MovieTVSeriesHistoryBean> items2) {
        items.clear();
        items.addAll(items2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HistoryItemHolder) {
            bindItem((HistoryItemHolder) holder, i);
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created on first use and reused for all later tiles.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        return new HistoryItemHolder(inflater.inflate(R.layout.max_native_ad_vertical_leader_view, viewGroup, false));
    }

    private class HistoryItemHolder extends RecyclerView.ViewHolder {
        View cardView;
        RelativeLayout container;
        ImageView posterImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoPanel;
        View overlay;

        public HistoryItemHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.dcJE);
            container = view.findViewById(R.id.dgwN);
            posterImage = view.findViewById(R.id.dHlR);
            rateText = view.findViewById(R.id.tt_playable_pb_view);
            titleText = view.findViewById(R.id.tt_titlebar_close);
            infoPanel = view.findViewById(R.id.dbGh);
            overlay = view.findViewById(R.id.dbYs);
            // Width is a third of the screen after 144 pixels of spacing, and height keeps a
            // 182:268 ratio; a 1080-pixel screen gives 936 / 3 = 312 wide and 312 * 268 / 182 =
            // 459 high.
            int mediaWidth = (screenWidth - 144) / 3;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = mediaWidth;
            layoutParams.height = (mediaWidth * 268) / 182;
            container.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = infoPanel.getLayoutParams();
            layoutParams2.width = mediaWidth;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the info panel matches the poster
            // width and takes the height its text needs.
            layoutParams2.height = -2;
            infoPanel.setLayoutParams(layoutParams2);
        }
    }
}
