/*
 * Lists watch-history entries in a RecyclerView as poster cards of one layout. setHistory copies
 * the given list into the adapter. Each bind shows the entry's rate and title, a progress
 * percentage and, for entries with videofrom 2, a season and episode line. Tapping a card opens a
 * movie page for videofrom 0 or a series page for videofrom 2.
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
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class wwtech_ExplorerHistoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ROW = 0;

    /**
     * Owned by the adapter; setHistory copies into it rather than keeping the caller's list.
     */
    private List<wwbtech_MovieHistoryBean> history = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;

    public wwtech_ExplorerHistoryAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ROW;
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them. No change
     * notification is raised here.
     */
    public void setHistory(List<wwbtech_MovieHistoryBean> list) {
        if (list == null) return;
        history.clear();
        history.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryRowHolder) {
            bindHistoryRow((HistoryRowHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View v = inflater.inflate(R.layout.max_native_ad_vertical_leader_view, parent, false);
        return new HistoryRowHolder(v);
    }

    private void bindHistoryRow(HistoryRowHolder holder, int position) {
        wwbtech_MovieHistoryBean bean = history.get(position);

        // The rate goes into the view named progressText and the title into closeText; these view
        // names do not match the data they show.
        holder.progressText.setText(bean.rate);
        holder.closeText.setText(bean.title);

        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(2);
        String timeStr;
        // Progress is playProgress / totalPlayProgress, formatted as a percentage with at most two
        // decimals; for example, 30 of 120 formats as 25% in a typical locale.
        if (bean.totalPlayProgress != 0) {
            timeStr = LanguageManager.getInstance().getStringById(743) + " "
                    + percentFormat.format((float) bean.playProgress / (float) bean.totalPlayProgress);
        } else {
            // A total of zero skips the division and shows a fixed "0.01%" instead.
            timeStr = LanguageManager.getInstance().getStringById(743) + " " + "0.01%";
        }
        try {
            // Only series entries with both names present get the episode prefix. Any exception
            // thrown while building it is swallowed, and timeStr keeps just the progress text
            // because it is reassigned only at the end.
            if (bean.videofrom == 2 && !TextUtils.isEmpty(bean.sName) && !TextUtils.isEmpty(bean.eName)) {
                String season = bean.sName.replace("Season ", "S");
                // Keeps the text before the first colon; for example, "Eps 3: Pilot" becomes "E3".
                String eps = bean.eName.split(":")[0].replace("Eps ", "E");
                // Pads single digits only: "Season 1" turns into "S1" and then "S01", while "S12"
                // is three characters long and stays as it is.
                if (!TextUtils.isEmpty(season) && season.length() == 2) {
                    season = season.replace("S", "S0");
                }
                if (!TextUtils.isEmpty(eps) && eps.length() == 2) {
                    eps = eps.replace("E", "E0");
                }
                timeStr = season + " " + eps + "\n" + timeStr;
            }
        } catch (Exception ignored) {
        }
        holder.timeText.setText(timeStr);

        // Loads the poster with the application context rather than the activity.
        ImageLoader.loadImage(AppContextHolder.getAppContext(), holder.poster, bean.postUrl,
                R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.itemView.setOnClickListener(v -> {
            // Only videofrom 0 and 2 open a page; any other value makes the tap do nothing.
            switch (bean.videofrom) {
                case 0:
                    Navigator.openMovie(activity, bean.movieId, bean.title,
                            1, 6,  "", "");
                    break;
                case 2:
                    Navigator.openSeries(activity, bean.movieId, "", "", 6, bean.videofrom, bean.title, 3,"","");
                    break;
                default:
                    break;
            }
        });
    }

    private class HistoryRowHolder extends RecyclerView.ViewHolder {
        View cardRoot;          // dcJE
        RelativeLayout cardContainer; // dgwN
        ImageView poster;       // dHlR
        TextView timeText;      // timepicker
        TextView progressText;  // tt_playable_pb_view
        TextView closeText;     // tt_titlebar_close
        LinearLayout infoBar;   // dbGh

        public HistoryRowHolder(View itemView) {
            super(itemView);
            cardRoot = itemView.findViewById(R.id.dcJE);
            cardContainer = itemView.findViewById(R.id.dgwN);
            poster = itemView.findViewById(R.id.dHlR);
            timeText = itemView.findViewById(R.id.timepicker);
            progressText = itemView.findViewById(R.id.tt_playable_pb_view);
            closeText = itemView.findViewById(R.id.tt_titlebar_close);
            infoBar = itemView.findViewById(R.id.dbGh);

            // Splits the screen width minus 144 px across three cards; for example, (1080 - 144) /
            // 3 = 312 px.
            int posterWidth = (screenWidth - 144) / 3;
            ViewGroup.LayoutParams layoutParams = cardContainer.getLayoutParams();
            layoutParams.width = posterWidth;
            // Keeps a 182:268 width-to-height ratio: 312 * 268 / 182 = 459 px after integer
            // division.
            layoutParams.height = posterWidth * 268 / 182;
            cardContainer.setLayoutParams(layoutParams);

            // Matches the info bar's width to the card, while its height wraps its content.
            ViewGroup.LayoutParams layoutParams2 = infoBar.getLayoutParams();
            layoutParams2.width = posterWidth;
            layoutParams2.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
            infoBar.setLayoutParams(layoutParams2);
        }
    }
}
