/*
 * Shows movie cards in a RecyclerView, each with a cover and a title. Cards are sized from the
 * screen width, measured once in the constructor, so that four cards share that width minus 160
 * pixels. setItems replaces the shown list by copying into an internal list. Binding sets the
 * text, loads the cover and attaches a tap handler. That handler first reports a data point with
 * the source and referer given at construction, then opens the movie page for the tapped item.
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

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MTrailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    /**
     * Read once at construction and used by every holder created later.
     */
    private final int screenWidth;
    private String source;
    private String referer;

    public wwtech_MTrailerAdapter(Activity activity, String mSource, String mRefer) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
        this.source = mSource;
        this.referer = mRefer;

    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base class, so every row has the same view type and onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class TrailerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView cover;
        TextView title;
        LinearLayout footer;
        View root;

        public TrailerViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            footer = itemView.findViewById(R.id.dbGh);
            root = itemView;
            // 计算合适的尺寸以填充屏幕
            int itemWidth = (screenWidth - 160 - 0) / 4;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = itemWidth;
            // For a screen 1080 pixels wide, itemWidth is (1080 - 160) / 4 = 230, and the height
            // is 230 * 268 / 182 = 338 after integer division, which keeps the card near a 182:268
            // ratio.
            params.height = itemWidth * 268 / 182;
            container.setLayoutParams(params);
            // The footer reuses the card width so it lines up under the card, and it fills its
            // parent's height.
            params = footer.getLayoutParams();
            params.width = itemWidth;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            footer.setLayoutParams(params);
        }
    }


    public void setItems(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items) {
        // Copies into the internal list, so later changes to the caller's list do not show. No
        // notify is issued here, so the RecyclerView redraws only when the adapter is notified
        // separately.
        this.items.clear();
        this.items.addAll(items);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onClick();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a TrailerViewHolder, so every holder this adapter
        // creates is bound here.
        if (holder instanceof TrailerViewHolder)
            bindItem((TrailerViewHolder) holder, position);
    }

    private void bindItem(final TrailerViewHolder holder, final int position) {
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean mediaInfo = items.get(position);
        holder.title.setText(mediaInfo.getTitle());
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, mediaInfo.getCover(), R.mipmap.z12collection_count);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //数据打点
                DataPointReporter.setSourceType(3);
                // The source type is set before the report call. The report carries the
                // constructor's source and referer plus the item's id and star name, and the movie
                // page opens only after reporting.
                DataPointReporter.report(14,
                        source + "",
                        referer, "", "",
                        3, "", "",
                        mediaInfo.getId(),
                        mediaInfo.getStar_name());
                Navigator.openMovie(activity, mediaInfo.getId(), mediaInfo.getTitle(), mediaInfo.getCover());
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused for every later row.
        if (inflater == null)
            inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.m22barrier_real, parent, false);
        return new TrailerViewHolder(view);
    }
}
