/*
 * Shows search results as a vertical list whose rows are either a three-column grid of movies or a
 * native ad, chosen per row by each wwbtech_MovieTabBean's type. The constructor asks
 * NativeAdManager to load a MoPub native ad and keeps whatever NativeAdManager.sharedAd holds at
 * that moment. setItems and setKeyword do not refresh the view, so callers must notify the adapter
 * afterwards. On bind, each grid row pushes its movies and the keyword into its own nested
 * adapter.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.jaltelor.jaltelor.R;
import ads.mediation.NativeAdManager;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.ui.adapter.wwtech_SearchMovieItemdapter;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表，支持三列展示与原生广告
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<wwbtech_MovieTabBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private String keyword;

    public SearchAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
        loadNativeAd();
        // Read straight after the load request, so it stays null unless the shared ad already
        // exists by then; nothing in this class assigns it again.
        nativeAd = NativeAdManager.sharedAd;
    }

    private void loadNativeAd() {
        MoPubNative moPubNative = NativeAdManager.getInstance().createMoPubNative(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().loadAd(moPubNative);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the activity on first use and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // wwbtech_MovieTabBean.type picks the row kind: type 0 is a nested three-column list row and type 2 is
        // an ad row.
        switch (viewType) {
            case 0:
                View list = inflater.inflate(R.layout.r23icon_alignment, parent, false);
                return new NestedListViewHolder(list);
            case 2:
                View ad = inflater.inflate(R.layout.y23name_available, parent, false);
                return new AdViewHolder(ad);
        }
        return null;
    }
    public void setItems(List<wwbtech_MovieTabBean> items) {
        // A null list is ignored and the previous rows stay; otherwise the rows are copied into
        // this adapter's own list, replacing the old ones, with no change notification.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Only takes effect when grid rows are next bound, since nothing is redrawn here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NestedListViewHolder) {
            bindListRow((NestedListViewHolder) holder, position);
        }
        if (holder instanceof AdViewHolder) {
            bindAdRow((AdViewHolder) holder, position);
        }
    }

    NativeAd nativeAd;
    /**
     * The position is unused: every ad row renders the same nativeAd.
     */
    private void bindAdRow(AdViewHolder holder, int position) {
        showNativeAd(holder.adContainer);
    }

    private void showNativeAd(LinearLayout contentView) {
        final AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        // While nativeAd is null the container is left as inflated, with no ad drawn into it.
        if (nativeAd != null) {
            NativeAdManager.getInstance().renderAd(contentView, nativeAd, adapterHelper);
        }
    }

    /**
     * Data and keyword are set before notifyDataSetChanged so the nested redraw sees both. Each
     * row holder owns its own wwtech_SearchMovieItemdapter, which is refilled on every bind.
     */
    private void bindListRow(NestedListViewHolder holder, int position) {
        // position indexes the outer row list; that row's SearchData becomes the whole content of
        // the nested grid.
        wwbtech_MovieTabBean item = items.get(position);
        holder.nestedAdapter.setItems(item.SearchData);
        holder.nestedAdapter.setKeyword(keyword);
        holder.nestedAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes straight from the item's type field; super is only consulted when the
        // list is empty.
        if (items.size() > 0)
            return items.get(position).type;
        return super.getItemViewType(position);
    }

    private class NestedListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView nestedList;
        wwtech_SearchMovieItemdapter nestedAdapter;

        public NestedListViewHolder(View itemView) {
            super(itemView);
            nestedList = (RecyclerView) itemView.findViewById(R.id.ddXd);
            // The grid and its adapter are made once per holder, so a recycled row keeps them and
            // only its data is swapped in bindListRow.
            nestedList.setLayoutManager(new GridLayoutManager(activity, 3));
            nestedAdapter = new wwtech_SearchMovieItemdapter(activity);
            nestedList.setAdapter(nestedAdapter);
        }
    }

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = (LinearLayout) itemView.findViewById(R.id.dhgH);
        }
    }
}
