/*
 * Shows a screen as a vertical list of sections, where each entry's type field picks a section:
 * download, favorite, ad, trailer or subscribe. Each non-ad section holder hosts its own
 * three-column grid with a nested adapter, and binding pushes that entry's list into the grid. A
 * native ad request is started in the constructor, and the manager's shared third native ad is
 * read right away and shown in ad rows. Section holders are recorded as they are created, so the
 * update methods can find a download holder by index and refresh matching movie rows in its grid.
 * setItems must run before the list is measured, because getItemCount reads items directly.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jaltelor.jaltelor.R;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_DownMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieAndFavBean;
import com.jaltelor.jaltelor.util.StringResolver;
import ads.mediation.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MoviesMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One bean per row: its type field is the view type, and its downloadData, favoriteData,
     * trailerData or subscribeData list fills the matching section.
     */
    private List<wwbtech_MovieAndFavBean> items;

    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Read from NativeAdManager.thirdNativeAd only in the constructor, so ad rows show whatever ad
     * the manager held at that moment; if it was null, bindAdHolder leaves them empty.
     */
    NativeAd nativeAd;
    // Section holders in creation order, looked up by index when download data changes
    private ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>();

    /**
     * The request is started before thirdNativeAd is read, and the read happens immediately after,
     * with no wait in between.
     */
    public wwtech_MoviesMyAdapter(Activity activity) {
        this.activity = activity;
        loadAd();
        nativeAd = NativeAdManager.thirdNativeAd;

    }
    /**
     * Builds a third native ad request tied to this activity and hands it to the shared manager to
     * start.
     */
    private void loadAd() {

        MoPubNative requestNative = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(requestNative);
    }
    /**
     * Dispatches on the holder's runtime class rather than the view type, so a holder of any other
     * class is bound to nothing; ad rows receive only their container and no item data.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DownloadViewHolder) bindDownloadHolder((DownloadViewHolder) holder, position);
        else if (holder instanceof FavoriteViewHolder) bindFavoriteHolder((FavoriteViewHolder) holder, position);
        else if (holder instanceof AdViewHolder) bindAdHolder(((AdViewHolder) holder).container);
        else if (holder instanceof TrailerViewHolder) bindTrailerHolder((TrailerViewHolder) holder, position);
        else if (holder instanceof SubscribeViewHolder) bindSubscribeHolder((SubscribeViewHolder) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created once from the activity rather than the parent's context and reused for every
        // later view type.
        if (inflater == null) inflater = LayoutInflater.from(activity);

        switch (viewType)
        {
            case 0:
                View v1 = inflater.inflate(R.layout.messenger_button_send_blue_large, parent, false);
                DownloadViewHolder ui = new DownloadViewHolder(v1);
                holders.add(ui);
                return ui;

            case 1:
                View v2 = inflater.inflate(R.layout.messenger_button_send_blue_large, parent, false);
                FavoriteViewHolder fh = new FavoriteViewHolder(v2);
                holders.add(fh);
                return fh;

            case 2:
                View v3 = inflater.inflate(com.jaltelor.jaltelor.R.layout.max_native_ad_leader_view, parent, false);
                return new AdViewHolder(v3);

            case 3:
                View v4 = inflater.inflate(R.layout.messenger_button_send_blue_large, parent, false);
                TrailerViewHolder du = new TrailerViewHolder(v4);
                holders.add(du);
                return du;

            case 4:
                View v5 = inflater.inflate(R.layout.messenger_button_send_blue_large, parent, false);
                SubscribeViewHolder dus = new SubscribeViewHolder(v5);
                holders.add(dus);
                return dus;
        }

        return null;

    }

    /**
     * Throws if setItems has not been called, because items starts out null.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The super fallback only runs on an empty list, which has no positions to ask about.
     */
    @Override
    public int getItemViewType(int position) {
        return (items.size()>0) ? items.get(position).type : super.getItemViewType(position);
    }

    /**
     * Keeps the caller's list reference and triggers no refresh, so the caller must notify after
     * replacing or changing it.
     */
    public void setItems(List<wwbtech_MovieAndFavBean> d){
        this.items = d;
    }


    /**
     * Runs on every rebind: it hides the header action again, replaces the grid's data with this
     * row's downloadData and redraws the whole nested grid.
     */
    private void bindDownloadHolder(DownloadViewHolder holder, int position) {

        wwbtech_MovieAndFavBean item = items.get(position);
        holder.actionView.setVisibility(View.GONE);
        holder.downloadAdapter.setData(item.downloadData);
        holder.downloadAdapter.notifyDataSetChanged();

    }

    private void bindTrailerHolder(TrailerViewHolder holder, int position) {

        wwbtech_MovieAndFavBean item = items.get(position);
        holder.actionView.setVisibility(View.GONE);
        holder.trailerAdapter.setData(item.trailerData);
        holder.trailerAdapter.notifyDataSetChanged();

    }

    private void bindSubscribeHolder(SubscribeViewHolder holder, int position) {

        wwbtech_MovieAndFavBean item = items.get(position);
        holder.actionView.setVisibility(View.GONE);
        holder.subscribeAdapter.setData(item.subscribeData);
        holder.subscribeAdapter.notifyDataSetChanged();

    }

    private void bindFavoriteHolder(FavoriteViewHolder holder, int position) {

        wwbtech_MovieAndFavBean item = items.get(position);
        holder.actionView.setVisibility(View.GONE);
        holder.favoriteAdapter.setData(item.favoriteData);
        holder.favoriteAdapter.notifyDataSetChanged();

    }

    /**
     * A new AdapterHelper is built on each bind; with no ad, the container stays as inflated.
     */
    private void bindAdHolder(LinearLayout container) {

        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);

        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(container, nativeAd, adapterHelper);
        }



    }

    /**
     * Header title, hidden action label and a three-column grid of downloads that
     * updateDownloadData and updateDownloadProgress change row by row.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, actionView;
        LinearLayout headerLayout;
        RecyclerView recyclerView;

        wwtech_MovieMyDownloadAdapter downloadAdapter;

        public DownloadViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_titlebar_close);
            headerLayout = itemView.findViewById(com.jaltelor.jaltelor.R.id.daJn);
            actionView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_insert_dislike_icon_img);
            recyclerView = itemView.findViewById(com.jaltelor.jaltelor.R.id.dgXX);
            titleView.setText(StringResolver.getInstance().getStringById(100));
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            downloadAdapter = new wwtech_MovieMyDownloadAdapter(activity);
            recyclerView.setAdapter(downloadAdapter);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            actionView.setText(StringResolver.getInstance().getStringById(270));

        }
    }

    /**
     * Same header and three-column grid as the download section, but the grid is fed from
     * favoriteData and keeps its default change animations.
     */
    private class FavoriteViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, actionView;
        LinearLayout headerLayout;
        RecyclerView recyclerView;
        View divider;

        wwtech_MovieMyFavoriteAdapter favoriteAdapter;

        public FavoriteViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_titlebar_close);
            headerLayout = itemView.findViewById(com.jaltelor.jaltelor.R.id.daJn);
            actionView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_insert_dislike_icon_img);
            recyclerView = itemView.findViewById(com.jaltelor.jaltelor.R.id.dgXX);
            divider = itemView.findViewById(com.jaltelor.jaltelor.R.id.divider);

            titleView.setText(StringResolver.getInstance().getStringById(237));

            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            favoriteAdapter = new wwtech_MovieMyFavoriteAdapter(activity);
            recyclerView.setAdapter(favoriteAdapter);

            actionView.setText(StringResolver.getInstance().getStringById(270));

        }
    }

    /**
     * Same structure as the favorite section, with the grid fed from trailerData.
     */
    private class TrailerViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, actionView;
        LinearLayout headerLayout;
        RecyclerView recyclerView;
        View divider;

        wwtech_MovieMyTrailerAdapter trailerAdapter;

        public TrailerViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_titlebar_close);
            headerLayout = itemView.findViewById(com.jaltelor.jaltelor.R.id.daJn);
            actionView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_insert_dislike_icon_img);
            recyclerView = itemView.findViewById(com.jaltelor.jaltelor.R.id.dgXX);
            divider = itemView.findViewById(com.jaltelor.jaltelor.R.id.divider);

            titleView.setText(StringResolver.getInstance().getStringById(471));

            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            trailerAdapter = new wwtech_MovieMyTrailerAdapter(activity);
            recyclerView.setAdapter(trailerAdapter);

            actionView.setText(StringResolver.getInstance().getStringById(270));

        }
    }

    /**
     * Same structure again, with the grid fed from subscribeData through a subscription adapter.
     */
    private class SubscribeViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, actionView;
        LinearLayout headerLayout;
        RecyclerView recyclerView;
        View divider;

        wwtech_MovieSubAdapter subscribeAdapter;

        public SubscribeViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_titlebar_close);
            headerLayout = itemView.findViewById(com.jaltelor.jaltelor.R.id.daJn);
            actionView = itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_insert_dislike_icon_img);
            recyclerView = itemView.findViewById(com.jaltelor.jaltelor.R.id.dgXX);
            divider = itemView.findViewById(com.jaltelor.jaltelor.R.id.divider);

            titleView.setText(StringResolver.getInstance().getStringById(735));

            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            subscribeAdapter = new wwtech_MovieSubAdapter(activity);
            recyclerView.setAdapter(subscribeAdapter);

            actionView.setText(StringResolver.getInstance().getStringById(270));

        }
    }

    /**
     * Holds only the container that bindAdHolder fills with the native ad.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;


        public AdViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(com.jaltelor.jaltelor.R.id.dKef);

        }
    }

    /**
     * position is an index into holders, not an adapter position, and must name a download holder,
     * or the cast fails. Every row in its grid whose movie id equals data's id is overwritten in
     * place through setData and redrawn alone; duplicates are all updated, and no match changes
     * nothing.
     */
    public void updateDownloadData(int position, wwbtech_DownMovieBean data) {

        DownloadViewHolder holder = (DownloadViewHolder) holders.get(position);
        // This is the nested adapter's own list, so setData changes the beans it draws from and no
        // new list is set.
        List<wwbtech_DownMovieBean> items = holder.downloadAdapter.getData();

        for (int i = 0; i < items.size(); i++) {

            wwbtech_DownMovieBean item = items.get(i);
            if (item.getMovie_id().equals(data.getMovie_id())) {
                item.setData(data);
                holder.downloadAdapter.notifyItemChanged(i);
            }

        }

    }

    /**
     * Looks up the holder the same way, but only copies progress through setDataProgress. A
     * matching row whose status is 300 is left unchanged: with rows for ids a and b and data for
     * b, row 1 is redrawn unless b's status is 300.
     */
    public void updateDownloadProgress(int position, wwbtech_DownMovieBean data) {

        DownloadViewHolder holder = (DownloadViewHolder) holders.get(position);
        List<wwbtech_DownMovieBean> items = holder.downloadAdapter.getData();

        for (int i = 0; i < items.size(); i++) {

            wwbtech_DownMovieBean item = items.get(i);
            if (item.getMovie_id().equals(data.getMovie_id()) && item.getDownStatus() != 300) {
                item.setDataProgress(data);
                holder.downloadAdapter.notifyItemChanged(i);
            }


        }

    }
}
