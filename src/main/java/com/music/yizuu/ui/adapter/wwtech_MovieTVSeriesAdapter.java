/*
 * Builds a mixed tab feed in which each wwbtech_MovieTVSeriesTabBean's type picks the row kind: 0
 * is a three-column grid, 1 a horizontal history strip, 2 a native ad banner and 3 a titled row
 * whose button starts wwtech_MovieOrTvScreenActivity. getItemViewType returns the bean's type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder dispatches by
 * holder class to a bind method that fills a nested adapter or wires a button. The constructor
 * starts a native ad request through NativeAdManager and copies whatever ad the manager currently
 * holds, and the banner row renders that ad.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.mediation.NativeAdManager;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesTabBean;
import com.music.yizuu.ui.activity.wwtech_MovieOrTvScreenActivity;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVSeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;

    private final int screenWidth;
    private List<wwbtech_MovieTVSeriesTabBean> items = new ArrayList<>();

    public wwtech_MovieTVSeriesAdapter(Activity ctx) {
        this.activity = ctx;
        screenWidth = ScreenUtil.getScreenWidth(activity);

        // nativeAd is read once, right after the request starts, so it holds whatever
        // NativeAdManager.thirdNativeAd contains at that moment, which may be null.
        loadAd();
        nativeAd = NativeAdManager.thirdNativeAd;
    }

    MoPubNative mopubNative;
    NativeAd nativeAd;

    private void loadAd() {
        final MoPubNative mopubNative = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(mopubNative);

    }


    /**
     * Replaces all rows with the given list, which must not be null because addAll throws on null.
     * The caller must refresh the adapter afterwards.
     */
    public void setItems(List<wwbtech_MovieTVSeriesTabBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These are separate checks, but each holder belongs to exactly one of these classes, so
        // exactly one bind method runs.
        if (holder instanceof ItemsHolder) {
            bindItemsHolder((ItemsHolder) holder, position);
        }
        if (holder instanceof HistoryHolder) {
            bindHistoryHolder((HistoryHolder) holder, position);
        }
        if (holder instanceof MoreHolder) {
            bindMoreHolder((MoreHolder) holder, position);
        }
        if (holder instanceof BannerHolder) {
            bindBannerHolder((BannerHolder) holder, position);
        }
    }

    private class ItemsHolder extends RecyclerView.ViewHolder {
        RecyclerView itemList;
        wwtech_MovieTVSeriesItemAdapter itemAdapter;

        public ItemsHolder(View itemView) {
            super(itemView);
            itemList = itemView.findViewById(R.id.dgXX);

            // The nested grid adapter is created once per holder and refilled with new data on
            // each bind.
            itemList.setLayoutManager(new GridLayoutManager(activity, 3));
            itemAdapter = new wwtech_MovieTVSeriesItemAdapter(activity);
            itemList.setAdapter(itemAdapter);
        }
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView moreButton;
        RecyclerView historyList;
        TextView title;
        wwtech_MovieTVSeriesHistoryAdapter historyAdapter;

        public HistoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreButton.setVisibility(View.VISIBLE);
            historyList = itemView.findViewById(R.id.dgXX);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            historyList.setLayoutManager(layoutManager);

            historyAdapter = new wwtech_MovieTVSeriesHistoryAdapter(activity);
            historyList.setAdapter(historyAdapter);

            moreButton.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    private void bindHistoryHolder(HistoryHolder holder, int position) {
        // The row title comes from a fixed string id, and only the bean's historyData varies
        // between binds.
        wwbtech_MovieTVSeriesTabBean bean = items.get(position);
        holder.title.setText(LanguageManager.getInstance().getStringById(101));
        holder.historyAdapter.setItems(bean.historyData);
        // Refreshes the whole nested list because setItems replaced all of its contents.
        holder.historyAdapter.notifyDataSetChanged();
        // The listener is set again on each bind, so a recycled row replaces the one from its
        // previous binding.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataPointReporter.reportTabAction(5, "", "", "", "", 2);
                Navigator.openHistory(activity, 1, 0);
            }
        });
    }


    private class BannerHolder extends RecyclerView.ViewHolder {
        LinearLayout bannerLayout;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerLayout = itemView.findViewById(R.id.dKef);
        }
    }

    private class MoreHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView moreButton, title;

        public MoreHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreButton.setVisibility(View.VISIBLE);
            // The button label is set once, when the holder is created, because it does not depend
            // on the bound bean.
            moreButton.setText(LanguageManager.getInstance().getStringById(238));
        }
    }

    private void bindMoreHolder(MoreHolder holder, int position) {
        holder.title.setText(LanguageManager.getInstance().getStringById(6));
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieOrTvScreenActivity.startPage(activity, 2);
            }
        });
    }

    private void bindBannerHolder(BannerHolder holder, int position) {
        showAd(holder.bannerLayout);
    }

    private void showAd(LinearLayout bannerLayout) {
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        // With no ad available, the banner layout stays as inflated and nothing is added to it.
        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(bannerLayout, nativeAd, adapterHelper);
        }
    }

    private void bindItemsHolder(ItemsHolder holder, int position) {
        // position indexes items directly because each bean is exactly one row.
        wwbtech_MovieTVSeriesTabBean bean = items.get(position);
        holder.itemAdapter.setItems(bean.dataList);
        holder.itemAdapter.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's type must be 0 to 3, because onCreateViewHolder has cases only for those
        // values. An empty list falls back to the default type.
        if (items.size() > 0) {
            wwbtech_MovieTVSeriesTabBean item = items.get(position);
            return item.type;
        } else {
            return super.getItemViewType(position);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        switch (viewType) {
            case 0:
                // Grid
                View rootView1 = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new ItemsHolder(rootView1);
            case 3:
                // More
                View rootView2 = inflater.inflate(R.layout.media2_widget_music_with_title_portrait, parent, false);
                return new MoreHolder(rootView2);
            case 2:
                // Banner
                View rootView3 = inflater.inflate(R.layout.max_native_ad_leader_view, parent, false);
                return new BannerHolder(rootView3);
            case 1:
                // History
                View rootView4 = inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent, false);
                return new HistoryHolder(rootView4);
        }
        // Reached only for a viewType outside 0 to 3.
        return null;
    }




}
