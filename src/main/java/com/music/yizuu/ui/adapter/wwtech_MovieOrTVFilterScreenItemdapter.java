/*
 * Shows movie and TV filter results as poster cards that open the matching detail screen when
 * tapped. setItems refills the list (a null list is ignored) without notifying the adapter.
 * bindItem fills each card and attaches a click listener. That listener ignores rapid repeat taps,
 * tells the optional OnItemClickListener, reports analytics tagged with the four static filter
 * tags, then routes by item type. Because the filter tags are static, they are shared by every
 * instance and must be set from outside before clicks are reported.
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

public class wwtech_MovieOrTVFilterScreenItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items shown by the adapter; they are cleared and refilled in place by setItems.
     */
    private List<com.music.yizuu.data.bean.MovieDetailItem> items = new ArrayList<>();
    private String keyword;
    private final int screenWidth;
    private Activity activity;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    /**
     * Static, so a value set here applies to every adapter instance. All four tags are passed to
     * the filter and detail click reports.
     */
    public static String filterTag1;
    public static String filterTag2;
    public static String filterTag3;
    public static String filterTag4;

    @Override
    public int getItemViewType(int position) {
        // Defers to the default, so all rows share one view type and one layout.
        return super.getItemViewType(position);
    }

    public wwtech_MovieOrTVFilterScreenItemdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<com.music.yizuu.data.bean.MovieDetailItem> results) {
        // A null result leaves the current items untouched instead of clearing them.
        if (results != null) {
            items.clear();
            items.addAll(results);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setKeyword(String text) {
        this.keyword = text;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder is created, so this check always passes for holders from this
        // adapter.
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView = inflater.inflate(R.layout.max_native_ad_banner_view, parent, false);
        return new ItemViewHolder(itemView);
    }

    private void bindItem(ItemViewHolder holder, int position) {

        final com.music.yizuu.data.bean.MovieDetailItem item = items.get(position);
        // titleText shows the item's rate and subtitleText its title, matching how the layout ids
        // are wired in ItemViewHolder.
        holder.titleText.setText(item.rate);
        holder.subtitleText.setText(item.title);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.posterImage, item.cover,
                R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        if (TextUtils.isEmpty(item.newFlag)) {
            // Colour, text and typeface are reset on each bind because holders are recycled.
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.statusText.setText(item.ssEps);
            holder.statusText.setTypeface(Typeface.DEFAULT);
        } else {
            // Flagged items get the localized string with id 444 plus the episode text, drawn
            // bold.
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.aey));
            holder.statusText.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.ssEps);
            holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // For type 1 the label replaces the episode text set above but keeps its color and
        // typeface, and the view is always shown.
        if (item.type == 1) {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.label);
        } else {
            if (TextUtils.isEmpty(item.ssEps)) {
                // For items other than type 1, an empty episode string hides the status view.
                holder.statusText.setVisibility(View.GONE);
            } else {
                holder.statusText.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind and captures this item, so tapping a recycled row
        // always acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops a tap that follows too closely after the previous one.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                // The external listener is told before any analytics or navigation.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
                if (item.type == 1) {
                    // The filter click is reported only when filterTag1 is non-empty; the detail
                    // click below is always reported.
                    if (!TextUtils.isEmpty(filterTag1)) {
                        DataPointReporter.reportFilterClick("All Movies", "6", item.id, item.title, "1", "", "", "", filterTag1,filterTag2,filterTag3,filterTag4);
                    }
                    DataPointReporter.reportDetailClick(1, item.id, item.title, "", "", "1", filterTag1,filterTag2,filterTag3,filterTag4);
                    Navigator.openMovieDetail(activity, item.id, item.title, 1, 1, "", "");
                } else {
                    if (!TextUtils.isEmpty(filterTag1)) {
                        DataPointReporter.reportFilterClick("All Movies", "6", item.id, item.title, "2", "", "", "", filterTag1,filterTag2,filterTag3,filterTag4);
                    }

                    // TV items send an extra report that movie items do not.
                    DataPointReporter.reportTvClick(item.id, item.title, 7, 10, 2);

                    DataPointReporter.reportDetailClick(1, item.id, item.title, "", "", "2", filterTag1,filterTag2,filterTag3,filterTag4);
                    // The source value picks which pair of numeric arguments the TV detail screen
                    // gets. item.source must be non-null here.
                    if (item.source.equals("tt_mflx")) {
                        Navigator.openTvDetail(activity, item.id, "", "", 1, 2, item.title, 3, "", "");
                    } else {
                        Navigator.openTvDetail(activity, item.id, "", "", 1, 1, item.title, 2, "", "");
                    }
                }
            }
        });
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        RelativeLayout contentLayout;
        ImageView posterImage;
        TextView titleText;
        TextView statusText;
        TextView subtitleText;
        LinearLayout footerLayout;
        LinearLayout badgeLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            //1
            itemRoot = itemView.findViewById(R.id.dcJE);
            //2
            contentLayout = itemView.findViewById(R.id.dgwN);
            //3
            posterImage = itemView.findViewById(R.id.dHlR);
            //4
            titleText = itemView.findViewById(R.id.tt_playable_pb_view);
            //5
            statusText = itemView.findViewById(R.id.timepicker);
            //6
            subtitleText = itemView.findViewById(R.id.tt_titlebar_close);
            //7
            footerLayout = itemView.findViewById(R.id.dbGh);
            //8
            badgeLayout = itemView.findViewById(R.id.dbYs);
            //9
            int i = (screenWidth - 64) / 3;
            // The card width is a third of (width − 64) px, with the 268/182 ratio for height. For
            // example, 1080 gives 338 × 497.
            ViewGroup.LayoutParams content_layoutParams = contentLayout.getLayoutParams();
            content_layoutParams.width = i;
            content_layoutParams.height = i * 268 / 182;
            contentLayout.setLayoutParams(content_layoutParams);
            ViewGroup.LayoutParams footer_layoutParams = footerLayout.getLayoutParams();
            footer_layoutParams.width = i;
            footer_layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footerLayout.setLayoutParams(footer_layoutParams);
        }
    }

    /**
     * Callback fired on each item tap that passes the guard, before navigation starts.
     */
    public interface OnItemClickListener {
        void onItemClick(com.music.yizuu.data.bean.MovieDetailItem item);
    }
}
