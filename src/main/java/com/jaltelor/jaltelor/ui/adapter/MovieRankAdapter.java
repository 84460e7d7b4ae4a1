/*
 * Shows a ranked movie list with one layout per row: cover, order number, rating, title and a
 * stars line, plus a badge chosen by rank. setData copies the movies in without notifying. A row
 * tap reports an analytics event and opens the movie's detail page, with fromType choosing between
 * two reporting calls and the source code passed to MovieNavigator. Only rows whose m_type_2 is
 * "myfx" or "tt_mflx" react to taps.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.data.bean.RankResponse;
import com.jaltelor.jaltelor.ui.activity.HomeActivity;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class MovieRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<RankResponse.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private final int columnWidth;
    private String pageName;
    private String pageTag;
    /**
     * A value of 0 selects reportItemClick and source code 16; any other value selects
     * reportListItemClick and source code 15.
     */
    private int fromType;

    public MovieRankAdapter(Activity activity, int fromType, String pageName, String pageTag) {
        this.activity = activity;
        this.fromType = fromType;
        this.pageTag = pageTag;
        this.pageName = pageName;
        columnWidth = ScreenUtil.getScreenWidth(activity);
    }

    private void bindMovie(MovieViewHolder viewHolder, int position) {
        final RankResponse.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);
        viewHolder.rateView.setText(movie.getRate());
        viewHolder.titleView.setText(movie.getTitle());
        // Appending "" turns the order number into a String, so setText shows the digits instead
        // of looking up a resource id.
        viewHolder.orderView.setText(movie.getOrder() + "");
        // The stars line is the StringResolver text for id 611, then " : " and the stars value.
        viewHolder.starsView.setText(StringResolver.getInstance().getString(611) + " : " + movie.getStars());
        ImageLoader.loadImage(activity, viewHolder.coverView, movie.getCover(), R.drawable.v12trace_width);
        // Orders 1, 2 and 3 each get their own badge; every other order, including 0, uses the
        // default drawable. Every branch sets an image because a recycled holder would otherwise
        // keep the previous row's badge.
        if (movie.getOrder() == 1) {
            viewHolder.rankIcon.setImageResource(R.drawable.q4started_middle);
        } else if (movie.getOrder() == 2) {
            viewHolder.rankIcon.setImageResource(R.drawable.v13added_cancel);
        } else if (movie.getOrder() == 3) {
            viewHolder.rankIcon.setImageResource(R.drawable.c3updates_rest);
        }else {
            viewHolder.rankIcon.setImageResource(R.drawable.x21insertion_conclude);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example a "myfx" row with fromType 0 calls reportItemClick with 43 and 1,
                // then openDetail with source 16; with fromType 2 it calls reportListItemClick
                // with "3" and opens with source 15. Any other m_type_2 value makes the tap do
                // nothing.
                if (TextUtils.equals(movie.getM_type_2(), "myfx")) {
                    if (fromType == 0) {
                        DataPointReporter.reportItemClick(movie.getId(), movie.getTitle(), 43, 1, pageName, pageTag);
                    }else {
                        DataPointReporter.reportListItemClick("3", HomeActivity.entrySource, HomeActivity.entryPage, pageTag, pageName, movie.getId());
                    }
                    // The detail page is opened from App.currentActivity when one is set, falling
                    // back to the adapter's own activity.
                    MovieNavigator.openDetail(App.currentActivity == null? activity : App.currentActivity, movie.getId() + "", movie.getTitle(), 1, fromType == 0? 16:15, "","");
                } else if (TextUtils.equals(movie.getM_type_2(), "tt_mflx")) {
                    if (fromType == 0) {
                        DataPointReporter.reportItemClick(movie.getId(), movie.getTitle(), 43, 3, pageName, pageTag);
                    }else {
                        DataPointReporter.reportListItemClick("3", HomeActivity.entrySource, HomeActivity.entryPage, pageTag, pageName, movie.getId());
                    }
                    // The "tt_mflx" path passes 3 instead of 1 to reportItemClick and opens
                    // through openDetailWithExtras, with the title placed further down the
                    // argument list.
                    MovieNavigator.openDetailWithExtras(App.currentActivity == null? activity : App.currentActivity, movie.getId() + "", "", "", fromType == 0? 16:15, 2, movie.getTitle(), 4, "", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * A null list leaves the current movies in place; callers must notify the adapter after this.
     */
    public void setData(List<RankResponse.DataBeanX.DataBean.Movies20Bean> data) {
        if (data != null) {
            movies.clear();
            movies.addAll(data);
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView orderView;
        ImageView coverView;
        ImageView rankIcon;
        TextView titleView;
        TextView starsView;
        TextView rateView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            orderView = itemView.findViewById(R.id.danc);
            coverView = itemView.findViewById(R.id.dAee);
            rankIcon = itemView.findViewById(R.id.dKaW);
            titleView = itemView.findViewById(R.id.dJDa);
            starsView = itemView.findViewById(R.id.dGvi);
            rateView = itemView.findViewById(R.id.djCO);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            bindMovie((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused after.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView = inflater.inflate(R.layout.r12nicholas_options, parent, false);
        return new MovieViewHolder(itemView);
    }
}
