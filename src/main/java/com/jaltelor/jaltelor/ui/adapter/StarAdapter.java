/*
 * Shows a row of star (cast) cards with cover and name, optionally followed by a "view all" tile
 * marked by the sentinel id "-100". setStars or setStarsWithSource fill the list. Every item uses
 * the same layout; bindStarItem chooses between the view-all look and the star look by checking
 * the id. Tapping a star reports two click events and opens that star's page. Tapping the view-all
 * tile opens a movie list using the source fields stored by setStarsWithSource.
 */
package com.jaltelor.jaltelor.ui.adapter;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy of the items given to setStars plus the optional sentinel.
     */
    private List<MovieListResponse.DataBeanX.DataBean> stars = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * Reporting and navigation context. The click listeners read these fields at tap time, so
     * values set after binding are still used.
     */
    private String refererId;
    private String source;
    private String channel;
    private String section;
    private String subsection;
    private String tag;

    public StarAdapter(Activity activity, String refererId) {
        this.activity = activity;
        this.refererId = refererId;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return stars.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (stars.size() > 0) {
            // The view type is the numeric id itself, or 0 for an empty id, so every id must be
            // empty or parse as an int or parseInt throws. The sentinel yields -100. Each distinct
            // id is its own view type, so holders are recycled only between items with equal ids.
            return TextUtils.isEmpty(stars.get(position).getId()) ? 0 : Integer.parseInt(stars.get(position).getId()) ;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * A null list leaves the current items as they are. A non-null list replaces them entirely,
     * even when it is empty.
     */
    public void setStars(List<MovieListResponse.DataBeanX.DataBean> stars, boolean isShowViewAll) {
        if (stars != null) {
            this.stars.clear();
            this.stars.addAll(stars);
            // The view-all tile is added only for a non-empty list with isShowViewAll set. Five
            // stars then give six items, the last being the tile.
            if (stars.size() > 0 && isShowViewAll) {
                MovieListResponse.DataBeanX.DataBean dataBean = new MovieListResponse.DataBeanX.DataBean();
                dataBean.setId("-100");
                this.stars.add(dataBean);
            }
        }
    }

    /**
     * Stores the values used for reporting and navigation, then sets the list.
     */
    public void setStarsWithSource(List<MovieListResponse.DataBeanX.DataBean> stars, boolean isShowViewAll, String source, String channel, String section, String subsection, String tag) {
        // All context fields are stored before setStars runs, so they are in place before any item
        // is bound.
        this.source = source;
        this.channel = channel;
        this.section = section;
        this.tag = tag;
        this.subsection = subsection;
        setStars(stars, isShowViewAll);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StarViewHolder) {
            bindStarItem((StarViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // viewType is ignored here: the sentinel and real stars share one layout and differ only
        // in how bindStarItem fills it.
        View view = inflater.inflate(R.layout.o11serial_ease, parent, false);
        return new StarViewHolder(view);
    }

    private void bindStarItem(StarViewHolder holder, int position) {
        final MovieListResponse.DataBeanX.DataBean starsBean = stars.get(position);
        // Both branches set the name, the scale type and the click listener, because a recycled
        // holder keeps whatever the previous item left on it.
        if (TextUtils.equals(starsBean.getId(), "-100")) {
            holder.nameText.setText("");
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage.setBackgroundColor(activity.getResources().getColor(R.color.aDn));
            ImageLoader.loadDrawable(ResourceUtil.getContext(), holder.coverImage, R.drawable.i24sublimer_path);
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When ClickGuard.isFastClick() reports true the tap is dropped, so
                            // rapid repeat taps do not open several screens.
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            MovieListActivity.start(activity, channel, source,section, subsection, "1", "");
                        }

                    });
        } else {
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.nameText.setText(starsBean.getStar_name());
            ImageLoader.displayImage(ResourceUtil.getContext(), holder.coverImage,
                    starsBean.getCover(), R.drawable.v12trace_width);
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            // Two separate reports are sent before navigating: one star-click
                            // event and one content-click event, both carrying the star id and
                            // name.
                            DataPointReporter.reportStarClick(refererId,
                                    "6", starsBean.getId(), starsBean.getStar_name(), "3", tag, channel, source);
                            DataPointReporter.reportContentClick(14,
                                    "" + starsBean.getId(), starsBean.getStar_name(), "", "", 3, tag, source, "", "");
                            MovieNavigator.openStar(activity, starsBean.getId(),
                                    starsBean.getStar_name(), starsBean.getCover());

                        }
                    });
        }
    }

    private class StarViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout cardLayout;
        ImageView coverImage;
        TextView nameText;
        LinearLayout infoLayout;

        public StarViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.dBiD);
            coverImage = itemView.findViewById(R.id.dKlz);
            nameText = itemView.findViewById(R.id.dihK);
            infoLayout = itemView.findViewById(R.id.dhcD);
            // Three cards share the screen width minus 160 px. On a 1080 px screen each is 920/3 =
            // 306 px wide, and 306*268/182 = 450 px tall after integer division.
            int movieItemWidth = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams cardLayoutParams = cardLayout.getLayoutParams();
            cardLayoutParams.width = movieItemWidth;
            // Height keeps a 182:268 width-to-height ratio of the computed width.
            cardLayoutParams.height = movieItemWidth * 268 / 182;
            cardLayout.setLayoutParams(cardLayoutParams);
            ViewGroup.LayoutParams layoutParams = infoLayout.getLayoutParams();
            // The info block matches the card width so the name stays aligned under the cover.
            layoutParams.width = movieItemWidth;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            infoLayout.setLayoutParams(layoutParams);
        }
    }

}
