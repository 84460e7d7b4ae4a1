/*
 * Builds the rows of a mixed explore feed in a RecyclerView, choosing each row's layout and holder
 * from the FeedItem's exploreType: 0, 1 and 6 become headers, 2 a horizontal feature strip, 3 a
 * tag flow, 5 a history strip and 7 a genre strip. onCreateViewHolder picks the holder for a type,
 * and onBindViewHolder routes by holder class to a bind method that reads the FeedItem at the same
 * position. Nested adapters for strips and tags are created once per holder and refilled on each
 * bind. The constructor starts a native ad load and keeps the ad cached at that moment for showAd
 * to render.
 */
package com.jaltelor.jaltelor.ui.adapter;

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
import androidx.recyclerview.widget.SnapHelper;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ads.mopub.nativeads.NativeAdManager;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.jaltelor.jaltelor.ui.activity.FragmentHostActivity;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.StringResolver;
import com.music.yizuu.view.StartSnapHelper;
import com.music.yizuu.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<FeedItem> items = new ArrayList<>();
    /**
     * Assigned only in the constructor from NativeAdManager.cachedAd, so ads cached later never
     * reach this adapter; while it is null, ad rows stay empty.
     */
    NativeAd nativeAd;

    String pageTag;

    /**
     * loadAd runs before the cache is read, so nativeAd holds whatever the manager has cached
     * right after the load is requested.
     */
    public HomeExploreAdapter(Activity activity) {
        this.activity = activity;
        loadAd();
        nativeAd = NativeAdManager.cachedAd;
    }

    private void loadAd() {
        MoPubNative mpn = NativeAdManager.getInstance().createNative(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().loadNative(mpn);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned exploreType is the viewType later passed to onCreateViewHolder, so an
        // item's exploreType fixes both its layout and its holder class.
        return items.get(position).exploreType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list keeps the current rows, and a non-null one is copied into items. Nothing is
     * notified here, so callers must call a notify method afterwards for the RecyclerView to
     * redraw.
     */
    public void setData(List<FeedItem> data) {
        if (data != null) {
            items.clear();
            items.addAll(data);
        }
    }

    private void bindHistory(HistoryViewHolder viewHolder, int position) {
        FeedItem feed = items.get(position);
        // The title comes from StringResolver rather than from the FeedItem, so every history row
        // shows the same heading.
        viewHolder.titleView.setText(StringResolver.getInstance().getString(101));
        viewHolder.historyAdapter.setData(feed.historyData);
        // The inner adapter is refreshed right after its data is replaced so the strip shows this
        // item's historyData.
        viewHolder.historyAdapter.notifyDataSetChanged();
        viewHolder.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MovieNavigator.openHistory(activity, 0, 0);
            }
        });
    }


    /**
     * The position is not used: every ad row renders the same nativeAd.
     */
    private void bindAd(AdViewHolder viewHolder, int position) {
        showAd(viewHolder.container);
    }


    private void bindGenres(GenreViewHolder viewHolder, int position) {
        FeedItem feed = items.get(position);
        // A fresh horizontal LinearLayoutManager is set on every bind, replacing the one from the
        // previous bind of this recycled holder.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(layoutManager);
        viewHolder.genreAdapter.setGenres(feed.exploreGenresData, feed.data_type);
        viewHolder.genreAdapter.notifyDataSetChanged();
    }

    private void bindFeature(FeatureViewHolder viewHolder, int position) {
        FeedItem feed = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(layoutManager);
        // The second argument is true only when moreTitle has text; for example a moreTitle of ""
        // or null passes false.
        viewHolder.featureAdapter.setData(feed.featureData, !TextUtils.isEmpty(feed.moreTitle), feed.secdisplayname, feed.mlist_id, feed.videoType, feed.data_type, feed.secname);
        viewHolder.featureAdapter.notifyDataSetChanged();
    }

    private void bindTags(TagViewHolder viewHolder, int position) {
        FeedItem feed = items.get(position);
        // The tags list is the one handed to HotTagAdapter when the holder was built, so it is
        // cleared and refilled in place instead of being reassigned, and the adapter is then told
        // its data changed.
        viewHolder.tags.clear();
        viewHolder.tags.addAll(feed.exploreTagData);
        viewHolder.tagAdapter.notifyDataChanged();
        // A new listener is set on every bind; the tapped tag name is reported with code "4" and
        // then opened through MovieNavigator.openTag.
        viewHolder.tagAdapter.setOnTagClickListener(new HotTagAdapter.OnTagClickListener() {
            @Override
            public void onTagClick(String name) {
                DataPointReporter.reportExploreClick("4", name);
                MovieNavigator.openTag(activity, 7, name);
            }
        });

    }

    private void bindTitle(HeaderViewHolder viewHolder, int position) {
        final FeedItem feed = items.get(position);
        viewHolder.titleView.setText(feed.secdisplayname);
        // A non-zero exploreTitleRes marks a header with an icon: 16sp text, the adh color and the
        // icon shown; otherwise 20sp text in the afU color with the icon removed from layout. Both
        // branches set all three properties because holders are recycled between both kinds of
        // header.
        if (feed.exploreTitleRes != 0) {
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.adh));
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.iconView.setImageResource(feed.exploreTitleRes);
        } else {
            viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.afU));
            viewHolder.iconView.setVisibility(View.GONE);
        }
        // The more label is shown only when moreTitle has text; the setText below still runs when
        // it is hidden.
        if (TextUtils.isEmpty(feed.moreTitle)) {
            viewHolder.moreView.setVisibility(View.GONE);
        } else {
            viewHolder.moreView.setVisibility(View.VISIBLE);
        }
        viewHolder.moreView.setText(feed.moreTitle);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickGuard.isFastClick rejects do nothing.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                // The checks run in this order, so feed.type 1 wins even when exploreType is 0:
                // such a row still reports code "1" and opens section 9.
                if (feed.type == 1) {
                    DataPointReporter.reportExploreClick("1", "");
                    MovieNavigator.openSection(activity, 9);
                    return;
                }
                // Header holders exist only for exploreType 0, 1 and 6, so after the checks for 0
                // and 6 the movie-list branch below serves exploreType 1 rows whose type is not 1.
                if (feed.exploreType == 0) {
                    return;
                }

                if (feed.exploreType == 6) {
                    DataPointReporter.reportExploreClick("2", "");
                    FragmentHostActivity.start(activity);
                    return;
                }

                // Report code "7" when videoType equals "mtype", otherwise "8"; a null videoType
                // gives "8".
                String nameCode = "";
                if (TextUtils.equals(feed.videoType, "mtype")) {
                    nameCode = "7";
                } else {
                    nameCode = "8";
                }
                DataPointReporter.reportExploreClick(nameCode, "");
                MovieListActivity.start(activity, feed.mlist_id, feed.secdisplayname, feed.videoType, feed.data_type, "5", "explore");
            }
        });
    }

    /**
     * Uses the same layout and recycler id as the feature strip; a StartSnapHelper is attached
     * once per holder here, while the layout manager is set in bindGenres.
     */
    private class GenreViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        GenreAdapter genreAdapter;

        public GenreViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.ddXd);
            genreAdapter = new GenreAdapter(activity);
            recycler.setAdapter(genreAdapter);

            SnapHelper startSnap = new StartSnapHelper();
            startSnap.attachToRecyclerView(recycler);
        }
    }

    private class FeatureViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        ExploreGridAdapter featureAdapter;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.ddXd);
            featureAdapter = new ExploreGridAdapter(activity);
            recycler.setAdapter(featureAdapter);

            SnapHelper startSnap = new StartSnapHelper();
            startSnap.attachToRecyclerView(recycler);
        }
    }

    /**
     * Unlike the other strips, the horizontal layout manager is set once here, so bindHistory only
     * swaps data. The daqv container is hidden and the more label is forced visible with the
     * StringResolver text for id 443.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        LinearLayout container;
        RecyclerView recycler;
        TextView moreView;
        HistoryAdapter historyAdapter;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dihK);
            container = itemView.findViewById(R.id.daqv);
            moreView = itemView.findViewById(R.id.dBTN);
            container.setVisibility(View.GONE);
            moreView.setVisibility(View.VISIBLE);
            recycler = itemView.findViewById(R.id.ddXd);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycler.setLayoutManager(layoutManager);

            historyAdapter = new HistoryAdapter(activity);
            recycler.setAdapter(historyAdapter);
            moreView.setText(StringResolver.getInstance().getString(443));
        }
    }

    private class TagViewHolder extends RecyclerView.ViewHolder {
        TagFlowLayout flowLayout;
        HotTagAdapter tagAdapter;
        /**
         * Created with the holder and passed to HotTagAdapter, so bindTags changes this list's
         * contents instead of replacing it.
         */
        ArrayList<String> tags = new ArrayList<>();

        public TagViewHolder(View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.dfsD);
            tagAdapter = new HotTagAdapter(activity, tags);
            flowLayout.setAdapter(tagAdapter);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, moreView;
        RelativeLayout container;
        ImageView iconView;

        /**
         * The visibility and text set here are defaults only; bindTitle overwrites both on every
         * bind from the FeedItem's moreTitle.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.dihK);
            container = itemView.findViewById(R.id.daqv);
            iconView = itemView.findViewById(R.id.dJjn);
            moreView = itemView.findViewById(R.id.dBTN);
            moreView.setVisibility(View.VISIBLE);
            moreView.setText(StringResolver.getInstance().getString(238));
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        public AdViewHolder(View itemView) {
            super(itemView);
            // The LinearLayout that showAd renders the native ad into.
            container = itemView.findViewById(R.id.dhgH);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder classes are all distinct, so the order of these checks does not matter; a
        // holder of any other class is left unbound.
        if (holder instanceof FeatureViewHolder) {
            bindFeature((FeatureViewHolder) holder, position);
        } else if (holder instanceof HeaderViewHolder) {
            bindTitle((HeaderViewHolder) holder, position);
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
        // The inflater is created on the first call and reused after.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View itemView;
        // Types 2 and 7 inflate the same layout but get different holders and nested adapters.
        if (viewType == 0 || viewType == 1 || viewType == 6) {
            itemView = inflater.inflate(R.layout.l22refreshing_position, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (viewType == 2) {
            itemView = inflater.inflate(R.layout.r23icon_alignment, parent, false);
            return new FeatureViewHolder(itemView);
        } else if (viewType == 3) {
            itemView = inflater.inflate(R.layout.b2reacquire_property, parent, false);
            return new TagViewHolder(itemView);
        } else if (viewType == 5) {
            itemView = inflater.inflate(R.layout.i5morsels_conclude, parent, false);
            return new HistoryViewHolder(itemView);
        } else if (viewType == 7) {
            itemView = inflater.inflate(R.layout.r23icon_alignment, parent, false);
            return new GenreViewHolder(itemView);
        }
        return null;
    }


    private void showAd(LinearLayout container) {
        // If nativeAd is null the container is left as it was and nothing is rendered.
        AdapterHelper helper = new AdapterHelper(activity, 0, 3);
        if (nativeAd != null) {
            NativeAdManager.getInstance().renderAd(container, nativeAd, helper);
        }
    }

}
