/*
 * Shows a list of movie items as fixed-size poster cards and routes taps to a detail screen.
 * setItems copies the caller's list into the adapter's own list, and getItemCount and bindItem
 * read that list. MovieViewHolder sizes each card from the screen width read once in the
 * constructor. bindItem fills the subtitle and attaches a click handler for each item. Every row
 * uses the same layout, because getItemViewType falls back to the default type.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 影视公共子项适配器
 *
 * <p>三列海报列表：海报 + 标题 + 评分/副标题。</p>
 *
 * <p>1. 通过 {@link MovieViewHolder} 缓存子项视图引用，避免重复 findViewById</p>
 * <p>2. 海报宽度根据屏幕宽度动态计算，保持 268:182 宽高比</p>
 */
public class wwtech_MovieCommonItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 影视数据列表 */
    private List<com.music.yizuu.data.bean.MovieDetailItem> items = new ArrayList<>();
    /** 布局加载器 */
    private LayoutInflater inflater;
    /** 上下文 */
    private Activity activity;
    /** 数据来源标识 */
    private String source;
    /** 屏幕宽度，用于海报尺寸计算 */
    private final int screenWidth;

    /** 子项点击监听 */
    private OnItemClickListener clickListener;

    /**
     * Called on each tap that ClickGuard accepts, before the adapter reports the click and opens a
     * detail screen itself, so a listener cannot stop that navigation.
     */
    public interface OnItemClickListener {
        void onItemClick(com.music.yizuu.data.bean.MovieDetailItem item);
    }

    /**
     * 构造函数，初始化屏幕宽度
     */
    public wwtech_MovieCommonItemdapter(Activity activity, String source) {
        this.source = source;
        this.activity = activity;
        // Read once here; every holder created later sizes its poster from this value.
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the activity when the first holder is made and is reused
        // for all later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.max_native_ad_banner_view, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            bindItem((MovieViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so all rows share one holder pool and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 绑定子项数据到视图
     *
     * <p>1. 设置海报、标题、评分</p>
     * <p>2. 副标题：有高亮文字时加粗并带前缀，类型为 1 时显示标签</p>
     * <p>3. 注册点击事件分发</p>
     */
    private void bindItem(MovieViewHolder holder, int position) {
        // position comes from RecyclerView and must fall within items, which only setItems
        // changes.
        final com.music.yizuu.data.bean.MovieDetailItem item = items.get(position);

        holder.rating.setText(item.rate);
        holder.title.setText(item.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.poster, item.cover, R.mipmap.z12collection_count);

        // 根据类型填充副标题
        if (TextUtils.isEmpty(item.highlight)) {
            // Without a highlight, the subtitle is the plain info text in regular weight.
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.subtitle.setText(item.info);
            holder.subtitle.setTypeface(Typeface.DEFAULT);
        } else {
            // The highlight value itself is never shown; it only switches to the accent color and
            // bold weight and prefixes info with LanguageManager string 444, e.g. "<string 444> ·
            // 2019".
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.aey));
            holder.subtitle.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.info);
            holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // The text set above is overridden when type is 1: the label replaces it and the view
        // stays visible even if info is empty. Otherwise an empty info hides the subtitle, so a
        // highlighted item with empty info is hidden despite its " · " text.
        if (item.type == 1) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(item.label);
        } else if (TextUtils.isEmpty(item.info)) {
            holder.subtitle.setVisibility(View.GONE);
        } else {
            holder.subtitle.setVisibility(View.VISIBLE);
        }

        // 子项点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops taps it judges too close together, before the listener or any
                // navigation runs.
                if (ClickGuard.isDoubleClick()) return;
                if (clickListener != null) clickListener.onItemClick(item);
                // An mType of "tt_mflx" opens the source detail screen and is reported with "2".
                // Any other value, including null, opens the movie detail screen and is reported
                // with "1".
                if (TextUtils.equals(item.mType, "tt_mflx")) {
                    DataPointReporter.reportItemClick(source, "6", item.id, item.title, "2", "", "", "");
                    Navigator.openSourceDetail(activity, item.id, "", "", 1, 2, item.title, 3, "", "");
                } else {
                    DataPointReporter.reportItemClick(source, "6", item.id, item.title, "1", "", "", "");
                    Navigator.openMovieDetail(activity, item.id, item.title, 1, 1, "", "");
                }
            }
        });
    }

    /**
     * 缓存子项视图引用，避免 RecyclerView 滚动时重复 findViewById
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        View container;
        RelativeLayout imageContainer;
        ImageView poster;
        TextView rating;
        TextView subtitle;
        TextView title;
        LinearLayout ratingContainer;
        LinearLayout infoContainer;

        public MovieViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dcJE);
            imageContainer = itemView.findViewById(R.id.dgwN);
            poster = itemView.findViewById(R.id.dHlR);
            rating = itemView.findViewById(R.id.tt_playable_pb_view);
            subtitle = itemView.findViewById(R.id.timepicker);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            ratingContainer = itemView.findViewById(R.id.dbGh);
            infoContainer = itemView.findViewById(R.id.dbYs);

            // 海报宽度计算：三列均分，保持 268:182 宽高比
            int posterWidth = (screenWidth - 64) / 3;
            // Three columns share the screen width minus 64 px, and the card keeps a 268:182
            // height-to-width ratio with integer truncation. For example, a width of 1080 gives
            // (1080-64)/3 = 338 and a height of 338*268/182 = 497.
            ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
            params.width = posterWidth;
            params.height = posterWidth * 268 / 182;
            imageContainer.setLayoutParams(params);

            // 评分容器与海报等宽
            ViewGroup.LayoutParams ratingParams = ratingContainer.getLayoutParams();
            ratingParams.width = posterWidth;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the rating row is as wide as the
            // poster and as tall as its content.
            ratingParams.height = -2;
            ratingContainer.setLayoutParams(ratingParams);
        }
    }

    /**
     * 设置数据列表
     *
     * @param data 影视数据列表
     */
    public void setItems(List<com.music.yizuu.data.bean.MovieDetailItem> data) {
        // A null list is ignored and the current items are kept. Otherwise the contents are
        // copied, so later changes to the caller's list do not reach the adapter. No change
        // notification is sent here.
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    /**
     * 注册子项点击监听
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }
}
