/*
 * Shows a grid of artist tiles from feature data. setItems or setItemsWithFilters fill the list,
 * adding a trailing "-100" entry on the first page. bindArtistItem draws that entry as a tile that
 * opens the full list, while every other entry shows a star name and cover that opens the artist
 * page. The filter and source strings stored by setItemsWithFilters are used only in click reports
 * and navigation. Each holder sizes its tile from the screen width so that three fit across.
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

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieArtistItemHadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> items = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private final int itemWidth;
    private String subFilter;
    private String mainFilter;
    private String regionFilter;
    private String sortFilter;
    private String sourceId;
    private String sourceName;

    /**
     * Only subFilter is set here; the other filters and sourceId stay null until
     * setItemsWithFilters runs.
     */
    public wwtech_MovieArtistItemHadapter(Activity activity, String subFilter) {
        this.activity = activity;
        this.subFilter = subFilter;
        itemWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() > 0) {
            // The view type is the entry's id parsed as an int: 0 when the id is empty and -100
            // for the trailing tile. Ids must be numeric, or parseInt throws. onCreateViewHolder
            // ignores the type, so every row uses the same holder.
            return TextUtils.isEmpty(items.get(position).getId()) ? 0 : Integer.parseInt(items.get(position).getId());
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArtistItemHolder) {
            ArtistItemHolder artistItemHolder = (ArtistItemHolder) holder;
            bindArtistItem(artistItemHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        view = inflater.inflate(R.layout.k4menu_aspect, parent, false);
        return new ArtistItemHolder(view);
    }


    private void bindArtistItem(ArtistItemHolder holder, int position) {
        wwbtech_FeatureMovieBean.DataBeanX.DataBean dataBean = items.get(position);
        if (TextUtils.equals(dataBean.getId(), "-100")) {
            holder.nameText.setText("");
            // Both branches set the scale type because a holder can be recycled between the
            // trailing tile and an artist tile.
            holder.posterView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.posterView.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadResource(ResourceUtil.getAppContext(), holder.posterView, R.drawable.o20title_notify);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickGuard.isDoubleClick reports a repeated tap.
                    if (ClickGuard.isDoubleClick()) return;
                    // mainFilter, regionFilter, sortFilter and sourceName are the values last
                    // given to setItemsWithFilters; "1" and the empty string are passed as
                    // literals.
                    wwtech_MovieTVListActivity.launch(activity, sourceName, mainFilter, regionFilter, sortFilter, "1", "");
                }
            });
        } else {
            holder.posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.nameText.setText(dataBean.getStar_name());
            ImageLoader.loadImageWithPlaceholder(ResourceUtil.getAppContext(), holder.posterView, dataBean.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isDoubleClick()) return;
                    // Two reports, both keyed by the artist id and name, are sent before the
                    // artist page opens.
                    DataPointReporter.reportFeatureClick(subFilter, "6", dataBean.getId(), dataBean.getStar_name(), "3", sourceId, sourceName, mainFilter);

                    DataPointReporter.reportMovieListClick(14, "" + dataBean.getId(), dataBean.getStar_name(), "", "", 3, sourceId, mainFilter, "", "");
                    Navigator.openArtistPage(activity, dataBean.getId(), dataBean.getStar_name(), dataBean.getCover());
                }
            });
        }
    }


    public void setItemsWithFilters(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> dataList, boolean isFirst, String mainFilter, String sourceName, String regionFilter, String sortFilter, String sourceId) {
        this.mainFilter = mainFilter;
        this.sourceName = sourceName;
        this.regionFilter = regionFilter;
        this.sourceId = sourceId;
        this.sortFilter = sortFilter;
        // The filters are stored before the list is replaced, so the click handlers made on the
        // next bind see them.
        setItems(dataList, isFirst);
    }


    /**
     * Replaces the list, and null leaves it as it was. When isFirst is set and the list is
     * non-empty, one extra tile is appended, so 9 artists give 10 rows. No notify call is made
     * here.
     */
    public void setItems(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> dataList, boolean isFirst) {
        if (dataList != null) {
            items.clear();
            items.addAll(dataList);
            if (dataList.size() > 0 && isFirst) {
                // Trailing entry with id "-100" is shown as a tile that opens the full list
                wwbtech_FeatureMovieBean.DataBeanX.DataBean item = new wwbtech_FeatureMovieBean.DataBeanX.DataBean();
                item.setId("-100");
                items.add(item);
            }
        }
    }

    private class ArtistItemHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        ImageView posterView;
        TextView nameText;
        LinearLayout infoContainer;

        public ArtistItemHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dgwN);
            posterView = itemView.findViewById(R.id.dHlR);
            nameText = itemView.findViewById(R.id.tt_titlebar_close);
            infoContainer = itemView.findViewById(R.id.dbGh);
            // Three tiles share the screen width minus 160, with a 268:182 height ratio. A 1080
            // screen gives (1080-160)/3 = 306 wide and 306*268/182 = 450 tall after integer
            // division.
            int itemW = (itemWidth - 160) / 3;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = itemW;
            params.height = itemW * 268 / 182;
            container.setLayoutParams(params);
            ViewGroup.LayoutParams userParams = infoContainer.getLayoutParams();
            userParams.width = itemW;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the info area fills its parent's
            // height.
            userParams.height = -1;
            infoContainer.setLayoutParams(userParams);
        }
    }

}
