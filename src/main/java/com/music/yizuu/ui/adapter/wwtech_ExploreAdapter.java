/*
 * Builds the explore screen as a vertical list of sections, each a wwbtech_MovieTabBean whose
 * exploreType is used as the view type. onCreateViewHolder maps that type to a holder, and
 * onBindViewHolder dispatches by holder class. Each bind method then fills its holder from the
 * tab: horizontal carousels for features and genres, a tag flow layout, a history strip, or a
 * header row whose click opens a list page. Section data is replaced through setItems, and a
 * native ad request starts when the adapter is created.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.ui.activity.wwtech_CollectionActivity;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.ui.activity.wwtech_PlayListRecentlyActivity2;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.view.StartSnapHelper;
import com.music.yizuu.view.flowlayout.TagFlowLayout;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * ExploreAdapter
 */

public class wwtech_ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<wwbtech_MovieTabBean> items = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Read once from NativeAdManager.thirdNativeAd in the constructor; later changes to that
     * static field are not seen by this adapter.
     */
    NativeAd nativeAd;
    String label;

    public wwtech_ExploreAdapter(Activity activity) {
        this.activity = activity;
        initAds();
        nativeAd =  NativeAdManager.thirdNativeAd ;
    }

    /**
     * Builds a MoPub native request for the activity through NativeAdManager and starts it.
     */
    private void initAds(){
        MoPubNative requestThirdNativeAd = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID" );
        NativeAdManager.getInstance().startRequest( requestThirdNativeAd );
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * affect it; null is ignored and keeps the current items. No notify call is made here, so the
     * caller has to refresh the RecyclerView.
     */
    public void setItems(List<wwbtech_MovieTabBean> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The section's exploreType doubles as the view type, so it has to be one that
        // onCreateViewHolder handles for a holder to be created.
        return items.get(position).exploreType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type, so types 0, 1 and 6 all bind
        // through bindDetail.
        if (holder instanceof FeatureViewHolder) {
            bindFeature((FeatureViewHolder) holder, position);
        } else if (holder instanceof DetailViewHolder) {
            bindDetail((DetailViewHolder) holder, position);
        } else if (holder instanceof AdViewHolder) {
            bindAd((AdViewHolder) holder, position);
        } else if (holder instanceof TagViewHolder) {
            bindTags((TagViewHolder) holder, position);
        } else if (holder instanceof HistoryViewHolder) {
            bindHistory((HistoryViewHolder) holder, position);
        } else if (holder instanceof GenreViewHolder) {
            bindGenres((GenreViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflater is created on first use and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // Types 2 and 7 inflate the same carousel layout but get different holders and nested
        // adapters; a type not listed here leaves holder null.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
            holder = new FeatureViewHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.list_item_detail, parent, false);
            holder = new TagViewHolder(view);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent, false);
            holder = new HistoryViewHolder(view);
        } else if (viewType == 0
                || viewType == 1
                || viewType == 6) {
            View view = inflater.inflate(R.layout.list_item_right_detail, parent, false);
            holder = new DetailViewHolder(view);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
            holder = new GenreViewHolder(view);
        }
        return holder;
    }

    private void bindGenres(GenreViewHolder holder, int position) {
        wwbtech_MovieTabBean mTab = items.get(position);
        // A new horizontal LinearLayoutManager is set on every bind, replacing the one from an
        // earlier bind of this recycled holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recycler.setLayoutManager(layoutManager);
        holder.genreAdapter.setSections(mTab.exploreGenresData, mTab.data_type);
        holder.genreAdapter.notifyDataSetChanged();
    }

    private class GenreViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        wwtech_ExploreAllMovieOrShowAdapter genreAdapter;
        /**
         * The nested adapter and the snap helper are created once per holder, so bindGenres only
         * swaps data into them.
         */
        public GenreViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.dgXX);
            genreAdapter = new wwtech_ExploreAllMovieOrShowAdapter(activity);
            recycler.setAdapter(genreAdapter);
            new StartSnapHelper().attachToRecyclerView(recycler);
        }
    }

    private void bindFeature(FeatureViewHolder holder, int position) {
        wwbtech_MovieTabBean mTab = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recycler.setLayoutManager(layoutManager);
        // The second argument is true only when the tab has a non-empty moreTitle.
        holder.featureAdapter.setData(mTab.featureData, !TextUtils.isEmpty(mTab.moreTitle), mTab.secdisplayname, mTab.mlist_id, mTab.videoType, mTab.data_type, mTab.secname);
        holder.featureAdapter.notifyDataSetChanged();
    }

    private class FeatureViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        wwtech_ExploreAdapter2 featureAdapter;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.dgXX);
            featureAdapter = new wwtech_ExploreAdapter2(activity);
            recycler.setAdapter(featureAdapter);
            new StartSnapHelper().attachToRecyclerView(recycler);
        }
    }

    private void bindTags(TagViewHolder holder, int position) {
        wwbtech_MovieTabBean mTab = items.get(position);
        // The tag adapter was built around this same list, so the list is cleared and refilled in
        // place and the adapter is then notified; clearing first stops tags from an earlier
        // section piling up in a reused holder.
        holder.tags.clear();
        holder.tags.addAll(mTab.exploreTagData);
        holder.tagAdapter.notifyDataChanged();
        // A tag tap reports the explore event with the topic and opens tag search for that topic.
        holder.tagAdapter.setOnTagClickListener(new TagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String topic) {
                DataPointReporter.reportExplore("4", topic);
                Navigator.openTagSearch(activity, 7, topic);
            }
        });
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        TagFlowLayout tagLayout;
        ArrayList<String> tags = new ArrayList<>();
        TagAdapter tagAdapter;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.dkwi);
            tagAdapter = new TagAdapter(activity, tags);
            tagLayout.setAdapter(tagAdapter);
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dKef);
        }
    }

    private void bindAd(AdViewHolder holder, int position) {
        loadAd(holder.adContainer);
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout container;
        TextView action;
        RecyclerView recycler;
        wwtech_ExplorerHistoryAdapter historyAdapter;

        /**
         * The header container is hidden and the action text is shown once here; the horizontal
         * layout manager is also set once, unlike in the carousel holders.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            action = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            container.setVisibility(View.GONE);
            action.setVisibility(View.VISIBLE);
            recycler = itemView.findViewById(R.id.dgXX);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycler.setLayoutManager(layoutManager);
            historyAdapter = new wwtech_ExplorerHistoryAdapter(activity);
            recycler.setAdapter(historyAdapter);
            action.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    private void bindHistory(HistoryViewHolder holder, int position) {
        wwbtech_MovieTabBean mTab = items.get(position);
        holder.title.setText(LanguageManager.getInstance().getStringById(101));
        // Replaces the inner adapter's history with this tab's historyData and refreshes it fully.
        holder.historyAdapter.setHistory(mTab.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        // The action view opens the history page; its click handler is created again on each bind.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openHistory(activity, 0,0);
            }
        });
    }


    private class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout container;
        ImageView image;
        TextView action;

        public DetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            image = itemView.findViewById(R.id.dIdV);
            action = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            action.setVisibility(View.VISIBLE);
            // bindDetail replaces this label with the tab's moreTitle.
            action.setText(LanguageManager.getInstance().getStringById(238));
        }
    }

    private void bindDetail(DetailViewHolder holder, int position) {
        wwbtech_MovieTabBean tab = items.get(position);
        holder.title.setText(tab.secdisplayname);
        // Both branches set the size, the color and the icon visibility, because a recycled holder
        // may carry the other style. With an icon resource the title is 16sp and the icon shows;
        // without one the title is 20sp and the icon is hidden.
        if (tab.exploreTitleRes != 0) {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            holder.title.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.image.setVisibility(View.VISIBLE);
            holder.image.setImageResource(tab.exploreTitleRes);
        } else {
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            holder.title.setTextColor(activity.getResources().getColor(R.color.afU));
            holder.image.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tab.moreTitle)) {
            holder.action.setVisibility(View.GONE);
        } else {
            holder.action.setVisibility(View.VISIBLE);
        }
        holder.action.setText(tab.moreTitle);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by ClickGuard are dropped, so a page is not opened twice.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                // A tab with type 1 calls openPage with 9 whatever its exploreType. Otherwise
                // exploreType 0 does nothing, 5 and 6 start wwtech_PlayListRecentlyActivity2 and
                // wwtech_CollectionActivity, and any other type launches
                // wwtech_MovieTVListActivity for the tab's list id.
                if (tab.type == 1) {
                    Navigator.openPage(activity, 9);
                } else {
                    int type = tab.exploreType;
                    if (type == 0) {
                        return;
                    }
                    if (type == 5) {
                        DataPointReporter.reportExplore("1", "");
                        wwtech_PlayListRecentlyActivity2.start(activity);
                    } else if (type == 6) {
                        DataPointReporter.reportExplore("2", "");
                        wwtech_CollectionActivity.start(activity);
                    } else {
                        // The reported code is 7 when videoType equals mtype and 8 otherwise; for
                        // example, videoType tv gives 8.
                        DataPointReporter.reportExplore(TextUtils.equals(tab.videoType, "mtype") ? "7" : "8", "");
                        wwtech_MovieTVListActivity.launch(activity, tab.mlist_id, tab.secdisplayname, tab.videoType, tab.data_type,"5","explore");
                    }
                }
            }
        });
    }

    private void loadAd(LinearLayout container) {
        // The ad is shown only when a native ad was available when the adapter was built;
        // otherwise the container is left as it is.
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(container, nativeAd, adapterHelper);
        }
    }
}
