/*
 * Shows chart data rows whose getType picks the row kind: type 1 rows become a three-column grid
 * of global charts fed to a nested wwtech_ChartsDataAdapter, and type 2 rows become a container
 * for a native ad. The constructor starts an ad request and keeps whatever
 * NativeAdManager.thirdNativeAd holds at that moment for every ad row. When a header view exists,
 * position 0 reports type 0 and item lookups shift down by one. Tapping a chart tile reports a
 * click, opens that playlist and then reports the playlist open.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_ChartBeans;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseRecyclerAdapter;
import com.music.yizuu.util.VideoNavigator;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

import ads.mediation.NativeAdManager;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_ChartsAdapter extends BaseRecyclerAdapter<wwbtech_ChartBeans.DataBean> {

    private Context context;
    private NativeAd nativeAd;

    public wwtech_ChartsAdapter(Context context, ArrayList<wwbtech_ChartBeans.DataBean> chartDatas) {
        setItems(chartDatas);
        this.context = context;
        // The request is only started here, and the next line reads the manager's static field at
        // once; if it is null at that moment, nativeAd stays null and ad rows show nothing.
        loadNativeAd();
        nativeAd = NativeAdManager.thirdNativeAd;
    }

    /**
     * Appends rows after those already shown and redraws the list.
     */
    public void addAll(List<wwbtech_ChartBeans.DataBean> rows) {
        // Rows are appended to the list returned by getItems, and the whole list is redrawn.
        getItems().addAll(rows);
        notifyDataSetChanged();
    }

    private void loadNativeAd() {
        MoPubNative nativeAd = NativeAdManager.getInstance().requestThirdNativeAd(context, "YOUR_MOPUB_NATIVE_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(nativeAd);
    }

    private void bindChartHolder(GridHolder holder, int position) {
        // The row's global_charts list becomes the inner adapter's items, and the notify at the
        // end redraws the grid.
        holder.adapter.setData(getItems().get(position).getGlobal_charts());
        // The listener is replaced on each bind; its position parameter is the tile index in the
        // inner grid, not this row's position.
        holder.adapter.setOnItemAction(new OnItemAction<wwbtech_ChartBeans.DataBean.GlobalChartsBean>() {
            @Override
            public void onItemAction(int position, wwbtech_ChartBeans.DataBean.GlobalChartsBean globalChartsBean) {
                // A tile without a bean or id triggers no report and no navigation.
                if (globalChartsBean == null || globalChartsBean.getId() == null) {
                    return;
                }
                DataPointReporter.reportChartClick(2, 3, globalChartsBean.getId() + "");
                // Joining with "" turns a null name, id or cover into the text "null" rather than
                // passing null on.
                VideoNavigator.openPlaylist(context, globalChartsBean.getName() + "", globalChartsBean.getId() + "", -1, globalChartsBean.getCover() + "", 16);
                DataPointReporter.reportPlaylistOpen(17, "", globalChartsBean.getName(), false, "");
            }
        });
        holder.adapter.notifyDataSetChanged();
    }

    private void bindAdHolder(LinearLayout container) {
        AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);
        // Without an ad, the container keeps its inflated content.
        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(container, nativeAd, adapterHelper);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when one is set; otherwise it falls through to the item
        // lookup.
        if (position == 0) {
            if (getHeaderView() != null) {
                return 0;
            }
        }

        // Item types are looked up one slot after the header when there is one, else at position.
        if (getItems().size() > 0) {
            // With a header, position 3 reads item 2; without one, it reads item 3.
            return getItems().get(getHeaderView() == null ? position : position - 1).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 2 inflates the ad container and type 1 the chart grid, matching the row types read
        // in getItemViewType.
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.max_native_ad_leader_view, parent, false);
            viewHolder = new ContainerHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
            viewHolder = new GridHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, wwbtech_ChartBeans.DataBean data) {
        // The holder's class, fixed by onCreate, picks which bind path runs.
        if (holder instanceof GridHolder) {
            bindChartHolder((GridHolder) holder, position);
        } else if (holder instanceof ContainerHolder) {
            ContainerHolder holder1 = (ContainerHolder) holder;
            LinearLayout container = holder1.container;
            bindAdHolder(container);
        }

    }

    private class ContainerHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        public ContainerHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.dKef);
        }
    }

    class GridHolder extends BaseRecyclerAdapter.Holder {

        RecyclerView recyclerView;
        wwtech_ChartsDataAdapter adapter;

        public GridHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.dgXX);
            // Each grid holder builds its three-column manager and inner adapter once; later binds
            // only swap the inner adapter's data.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            adapter = new wwtech_ChartsDataAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }
}
