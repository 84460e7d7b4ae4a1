/*
 * Shows playback history as poster cards with a rating, title and watched percentage. For episodes
 * it also shows a season and episode prefix. setItems refills the list without notifying the
 * adapter. bindItem formats each card, routes a card tap to the movie or TV detail screen based on
 * videofrom, and sends taps on the more button to the HistoryActionListener along with the media
 * type passed to the constructor and the bound position.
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
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieOrTVHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cleared and refilled in place by setItems. bindItem reads items by position and may rewrite
     * their rate.
     */
    private List<wwbtech_MovieHistoryBean> items = new ArrayList<>();
    private final int screenWidth;
    private Activity activity;
    private LayoutInflater inflater;
    private boolean showProgress = true;
    private HistoryActionListener listener;
    /**
     * Fixed at construction and handed back unchanged with each more-button callback.
     */
    private int mediaType;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public wwtech_MovieOrTVHistoryAdapter(Activity activity,int mediaType) {
        this.activity = activity;
        this.mediaType = mediaType;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * There is no null check: a null list throws from addAll after the clear has emptied the list.
     */
    public void setItems(List<wwbtech_MovieHistoryBean> playHistory) {
        items.clear();
        items.addAll(playHistory);
    }

    public void setListener(HistoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            bindItem((HistoryViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView = inflater.inflate(R.layout.media2_widget_minimal_transport_controls, parent, false);
        return new HistoryViewHolder(itemView);
    }

    private void bindItem(HistoryViewHolder holder, int position) {

        final wwbtech_MovieHistoryBean bean = items.get(position);
        // 1
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.ratingText.setVisibility(View.VISIBLE);
        // 2
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty rate hides the whole progress layout; the empty text is still set below.
        if (TextUtils.isEmpty(bean.rate)) {
            holder.progressLayout.setVisibility(View.GONE);
        } else {
            //补0
            if (bean.rate.length() == 1) {
                // A single-character rate gets a ".0" suffix, so "8" becomes "8.0". This rewrites
                // the bean itself, so later binds see length 3 and do not pad again.
                bean.rate = bean.rate + ".0";
            }
        }
        holder.ratingText.setText(bean.rate);
        // 3
        holder.titleText.setText(bean.title);
        // 4
        String progress = "";
        // The percent formatter keeps at most two fraction digits. For example, 450/1800 formats
        // as "25%" and 1/3 as "33.33%", with locale-dependent symbols.
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMaximumFractionDigits(2);
        if (bean.totalPlayProgress != 0) {
            progress = LanguageManager.getInstance().getStringById(743) + " " + nf.format((float) bean.playProgress / (float) bean.totalPlayProgress);
        } else {
            // A zero total skips the division and shows a fixed "0.01%" after the localized label.
            progress = LanguageManager.getInstance().getStringById(743) + " 0.01%";
        }
        try {
            // For videofrom 2 with both names present, "Season 1" and "Eps 3: Pilot" become "S01
            // E03". That prefix goes on its own line above the percentage. Any exception thrown
            // while building it leaves the plain percentage text.
            if (bean.videofrom == 2 && !TextUtils.isEmpty(bean.sName) && !TextUtils.isEmpty(bean.eName)) {
                String s = bean.sName.replace("Season ", "S");
                // Only the part before the first colon is kept, and "Eps " is shortened to "E".
                String e = bean.eName.split(":")[0].replace("Eps ", "E");
                // A zero is padded only when the short form is exactly two characters, so "S12"
                // stays as it is.
                if (!TextUtils.isEmpty(s) && s.length() == 2) {
                    s = s.replace("S", "S0");
                }
                if (!TextUtils.isEmpty(e) && e.length() == 2) {
                    e = e.replace("E", "E0");
                }
                progress = s + " " + e + "\n" + progress;
            }
        } catch (Exception ignored) {
        }
        holder.progressText.setText(progress);
        // 5
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.posterImage, bean.postUrl,
                R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        // 6
        holder.itemView.setOnClickListener(view -> {
            if (ClickGuard.isDoubleClick()) {
                return;
            }
            // videofrom 0 opens the movie detail screen; every other value opens the TV detail
            // screen, with videofrom passed through.
            if(bean.videofrom == 0){
                Navigator.openMovieDetail(activity,bean.movieId,bean.title,1,5,"","");
            }else if(bean.videofrom == 2){
                Navigator.openTvDetail(activity, bean.movieId, "", "", 5, bean.videofrom, bean.title, 4, "", "");
            }else{
                Navigator.openTvDetail(activity, bean.movieId, "", "", 5, bean.videofrom, bean.title, 4, "", "");
            }
        });
        // 7
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured at bind time, so it can be stale if the
                    // list changes without a rebind.
                    listener.onMoreClick(mediaType,bean, position);
                }
            }
        });
    }


    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        RelativeLayout contentLayout;
        ImageView posterImage;
        TextView ratingText;
        TextView titleText;
        LinearLayout footerLayout;
        TextView progressText;
        AppCompatImageView moreButton;
        LinearLayout progressLayout;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            //1
            itemRoot = itemView.findViewById(R.id.dcJE);
            //2
            contentLayout = itemView.findViewById(R.id.dgwN);
            //3
            posterImage = itemView.findViewById(R.id.dHlR);
            //4
            ratingText = itemView.findViewById(R.id.tt_playable_pb_view);
            //5
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            //6
            footerLayout = itemView.findViewById(R.id.dbGh);
            progressText = itemView.findViewById(R.id.timepicker);
            //7
            moreButton = itemView.findViewById(R.id.dHbG);
            //8
            progressLayout = itemView.findViewById(R.id.dbYs);
            //9
            int i = (screenWidth - 160) / 3;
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
     * Receives the adapter's media type, the tapped bean and its bound position when the more
     * button is pressed.
     */
    public interface HistoryActionListener {
        void onMoreClick(int mediaType, wwbtech_MovieHistoryBean bean, int position);
    }
}
