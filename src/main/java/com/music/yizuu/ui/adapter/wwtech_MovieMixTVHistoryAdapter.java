/*
 * Shows recently watched titles as poster cards in a RecyclerView and adds a trailing tile that
 * opens the full history screen. setData copies the caller's list and, when it is non-empty,
 * appends a sentinel entry with id "-100". bindItem draws that sentinel as an icon tile and every
 * other entry as a poster with its rating. Taps report a history event and open movie detail, TV
 * detail or the history screen, with fromType choosing the reported source code. Callers must
 * notify the adapter after setData.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMixTVHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Holds the caller's entries plus the appended sentinel, so its size is one more than the list
     * passed to setData whenever that list was non-empty.
     */
    private List<wwbtech_MovieHistoryBean> historyList = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private final int screenWidth;
    /**
     * 0 makes both the history-tile report and the full-history launch use source 3; any other
     * value reports 4 and is passed on to Navigator.openHistory.
     */
    private int fromType;
    private boolean showDeleteIcon = true;

    public wwtech_MovieMixTVHistoryAdapter(Activity activity, int fromType) {
        this.activity = activity;
        this.fromType = fromType;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout container;
        ImageView cover;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        AppCompatImageView deleteIcon;
        LinearLayout rateLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dcJE);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            rateText = itemView.findViewById(R.id.tt_playable_pb_view);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            infoLayout = itemView.findViewById(R.id.dbGh);
            deleteIcon = itemView.findViewById(R.id.dHbG);
            rateLayout = itemView.findViewById(R.id.dbYs);
            // Three columns with a 182:268 poster ratio
            int itemWidth = (screenWidth - 160) / 3;

            // Worked example: at width 1080, itemWidth is (1080 - 160) / 3 = 306 and the cover
            // height is 306 * 268 / 182 = 450 in integer math. The info row below takes the same
            // width.
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth * 268 / 182;
            container.setLayoutParams(layoutParams);

            layoutParams = infoLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HistoryViewHolder) {
            bindItem((HistoryViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the default single view type, so holders are shared freely between
        // history entries and the sentinel tile.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.max_native_ad_vertical_leader_view, parent, false);
        return new HistoryViewHolder(view);
    }

    private void bindItem(final HistoryViewHolder holder, final int position) {
        final wwbtech_MovieHistoryBean movieHistory = historyList.get(position);
        // "-100" marks the trailing entry that opens the full history
        if(TextUtils.equals(movieHistory.getMovieId(), "-100")) {
            // The sentinel clears the title and rating, which a recycled poster holder may still
            // carry, and shows a centered icon on a solid background instead of a cropped poster.
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateLayout.setVisibility(View.GONE);

            holder.cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadImageRes(AppContextHolder.getContext(), holder.cover, R.drawable.o20title_notify);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isDoubleClick()) return;
                    if(fromType == 0) {
                        DataPointReporter.reportHistoryEvent(5, "", "", "", "", 3);
                    } else {
                        DataPointReporter.reportHistoryEvent(5, "", "", "", "", 4);
                    }
                    Navigator.openHistory(activity, fromType, 0);
                }
            });
        } else {
            if(!showDeleteIcon) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }

            holder.rateLayout.setVisibility(View.VISIBLE);
            holder.rateText.setVisibility(View.VISIBLE);
            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty rate hides the rating row; a one-character rate is padded in the bean, so
            // "7" becomes "7.0" and is not padded again on rebind.
            if(TextUtils.isEmpty(movieHistory.rate)){
                holder.rateLayout.setVisibility(View.GONE);
            } else if(movieHistory.rate.length() == 1) {
                movieHistory.rate = movieHistory.rate + ".0";
            }
            holder.rateText.setText(movieHistory.rate);

            holder.titleText.setText(movieHistory.title);
            ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, movieHistory.postUrl, R.drawable.smaato_sdk_core_ic_browser_backward_selector);

            // Entries with videofrom 0 open movie detail and report source 3. Any other videofrom
            // reports source 4 and opens TV detail, passing the videofrom value unchanged.
            holder.itemView.setOnClickListener(v -> {
                if (ClickGuard.isDoubleClick()) return;
                if(movieHistory.videofrom == 0) {
                    DataPointReporter.reportHistoryEvent(4, movieHistory.movieId, movieHistory.title, "", "", 3);
                    Navigator.openMovieDetail(activity, movieHistory.movieId, movieHistory.title, 1, 5, "", "");
                } else {
                    DataPointReporter.reportHistoryEvent(4, movieHistory.movieId, movieHistory.title, "", "", 4);
                    // Both branches make the same call, so videofrom 2 and any other non-zero
                    // value navigate the same way.
                    if(movieHistory.videofrom == 2) {
                        Navigator.openTvDetail(activity, movieHistory.movieId, "", "", 5, movieHistory.videofrom, movieHistory.title, 4, "", "");
                    } else {
                        Navigator.openTvDetail(activity, movieHistory.movieId, "", "", 5, movieHistory.videofrom, movieHistory.title, 4, "", "");
                    }
                }
            });
        }
    }

    /**
     * Expects a non-null list. The sentinel is appended only when that list has entries, so an
     * empty history shows no cards at all.
     */
    public void setData(List<wwbtech_MovieHistoryBean> historyList) {
        this.historyList.clear();
        this.historyList.addAll(historyList);
        if(historyList.size() > 0) {
            wwbtech_MovieHistoryBean history = new wwbtech_MovieHistoryBean();
            history.setMovieId("-100");
            this.historyList.add(history);
        }
    }
}
