/*
 * Shows movie search results as cards sized for three per row and opens the player or a movie
 * detail page on tap. Construction starts a native-ad request and keeps the ad found at that
 * moment in NativeAdManager.thirdNativeAd. onBindViewHolder picks its work by holder class: movie
 * holders get item data and a click handler, and ad holders get the cached native ad placed in
 * their container.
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

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索电影条目Adapter
 */

public class wwtech_SearchScreenMovieDetaildapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<com.music.yizuu.data.bean.MovieDetailItem> items = new ArrayList<>();
    NativeAd nativeAd;
    private String keyword;

    private Activity activity;

    private final int screenWidth;

    public wwtech_SearchScreenMovieDetaildapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
        // The ad field is read right after the request starts, so it may still be null. In that
        // case bindAd does nothing.
        loadAd();
        nativeAd = NativeAdManager.thirdNativeAd;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        // Every row uses this layout in a MovieHolder, whatever viewType is passed in.
        View view = inflater.inflate(R.layout.max_native_ad_banner_view, parent, false);
        return new MovieHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieHolder) {
            bindMovieItem((MovieHolder) holder, position);
        }
        // Checked separately from MovieHolder because the holder's class alone decides which
        // binding runs.
        if (holder instanceof AdHolder) {
            bindAdHolder((AdHolder) holder, position);
        }

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void loadAd(){
        MoPubNative moPubNative = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(moPubNative);
    }

    private void bindAdHolder(AdHolder holder, int position){
        LinearLayout container = holder.adContainer;
        bindAd(container);
    }
    /**
     * When no ad is cached the method returns and the container is left unchanged.
     */
    private void bindAd(LinearLayout container){
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0,3);
        if (nativeAd==null) return;
        NativeAdManager.getInstance().showNativeAd(container,nativeAd,adapterHelper);
    }

    private void bindMovieItem(MovieHolder holder, int position) {
        final com.music.yizuu.data.bean.MovieDetailItem item = items.get(position);
        holder.titleText.setText(item.title);
        holder.subtitleText.setText(item.name);

        ImageLoader.loadImageWithPlaceholder(AppContextHolder.getContext(), holder.coverImage, item.cover, R.mipmap.z12collection_count);
        // The tag block is set in both branches so recycled holders do not keep it from an earlier
        // type-1 item.
        if (item.type == 1) {
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the player. Other types open movie detail, where category "tt_mflx"
                // passes the argument pairs (2, 3) and anything else passes (1, 2). A null
                // category on a non-type-1 item throws at equals.
                if (item.type == 1) {
                    Navigator.startPlayer(activity, item.id, item.name, 1, 4, "", "");
                } else {
                    if (item.category.equals("tt_mflx")){
                        Navigator.openMovieDetail(activity, item.id, "", "", 4, 2, item.name, 3, "", "");
                    }else {
                        Navigator.openMovieDetail(activity, item.id, "", "", 4, 1, item.name, 2, "", "");
                    }
                }
            }
        });
    }


    /**
     * A null list is ignored and the current items are kept.
     */
    public void setItems(List<com.music.yizuu.data.bean.MovieDetailItem> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    private class MovieHolder extends RecyclerView.ViewHolder {
        View container;
        RelativeLayout cardLayout;
        ImageView coverImage;

        LinearLayout tagLayout;
        TextView titleText;
        TextView subtitleText;
        LinearLayout infoLayout;

        public MovieHolder(View view) {
            super(view);
            container = view.findViewById(R.id.dcJE);
            cardLayout = (RelativeLayout) view.findViewById(R.id.dgwN);
            coverImage = (ImageView) view.findViewById(R.id.dHlR);

            titleText = (TextView) view.findViewById(R.id.tt_playable_pb_view);
            subtitleText = (TextView) view.findViewById(R.id.tt_titlebar_close);
            infoLayout = (LinearLayout) view.findViewById(R.id.dbGh);
            tagLayout = (LinearLayout) view.findViewById(R.id.dbYs);

            // Card width is (screenWidth - 64) / 3 and height is w*268/182. For example, 720 px
            // gives w = 218 and height 321.
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams lp = cardLayout.getLayoutParams();
            lp.width = w;
            lp.height = w * 268 / 182;
            cardLayout.setLayoutParams(lp);

            ViewGroup.LayoutParams lp2 = infoLayout.getLayoutParams();
            lp2.width = w;
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(lp2);
        }
    }

    /**
     * Holds the container view into which bindAd places the native ad.
     */
    private class AdHolder extends RecyclerView.ViewHolder{

        LinearLayout adContainer;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = (LinearLayout)itemView.findViewById(R.id.dKef);
        }
    }

    private LayoutInflater inflater;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
