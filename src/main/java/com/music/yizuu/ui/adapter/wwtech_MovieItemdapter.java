/*
 * Shows home-screen movie cards, each with a poster, a title and an optional rating badge. The
 * data comes from MovieHomeBean2 entries handed to setData. Cards are sized to a third of the
 * screen width minus a margin, with a fixed poster ratio. Tapping a card reports a play event and
 * opens the movie's detail screen through Navigator.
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

import com.music.yizuu.data.bean.wwbtech_MovieHomeBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int viewMode;
    // 缓存影视数据
    private List<wwbtech_MovieHomeBean.MovieHomeBean2> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Captured once in the constructor so each new holder can size its views without querying the
     * screen again.
     */
    private final int screenWidth;

    public wwtech_MovieItemdapter(Activity activity) {
        this.activity = activity;

        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieHolder) {
            bindItem((MovieHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and the current items stay in place. A non-null list replaces them.
     * Neither case notifies observers, so the caller must refresh the view afterwards.
     */
    public void setData(List<wwbtech_MovieHomeBean.MovieHomeBean2> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created lazily from the activity and then shared by every holder this
        // adapter creates.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.max_native_ad_banner_view, viewGroup, false);
        return new MovieHolder(view);
    }

    private void bindItem(MovieHolder holder, int position) {
        final wwbtech_MovieHomeBean.MovieHomeBean2 movie = items.get(position);


        // An empty or null rating hides the whole rating badge. The text is still set below, so a
        // recycled holder does not keep the previous card's rating.
        if (TextUtils.isEmpty(movie.rate)) {
            holder.rateLayout.setVisibility(View.GONE);
        } else {
            holder.rateLayout.setVisibility(View.VISIBLE);
            // A one-character rating such as "7" is padded to "7.0". The bean itself is changed,
            // so later binds see "7.0" and skip the padding.
            if (movie.rate.length() == 1) {
                movie.rate = movie.rate + ".0";
            }
        }
        holder.rateText.setText(movie.rate);
        holder.titleText.setText(movie.title);

        // The drawable is shown as a placeholder until the cover image loads.
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.coverImage, movie.cover, R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses 1 as the first argument here, while the history adapter uses 4. The event
                // is logged before the detail screen opens.
                DataPointReporter.reportPlay(1, movie.id, movie.title, "", "", 1);
                Navigator.openMovieDetail(activity, movie.id, movie.title, 1, 1, "", "");
            }
        });
    }

    private class MovieHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverLayout;
        ImageView coverImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout rateLayout;

        public MovieHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            coverLayout = itemView.findViewById(R.id.dgwN);
            coverImage = itemView.findViewById(R.id.dHlR);
            rateText = itemView.findViewById(R.id.tt_playable_pb_view);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            infoLayout = itemView.findViewById(R.id.dbGh);
            rateLayout = itemView.findViewById(R.id.dbYs);

            // three columns across the screen
            int width = (screenWidth - 64) / 3;

            // Poster ratio 182:268. On a 1080 px screen the width is (1080 - 64) / 3 = 338 and the
            // height is 338 * 268 / 182 = 497.
            ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            coverLayout.setLayoutParams(params);

            // The info row takes the poster's width so the title and rating stay aligned under it.
            // Its height is left to wrap its content.
            params = infoLayout.getLayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params);
        }
    }

    private class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);

        }
    }
}
