/*
 * Binds recommended playlists into rows through the shared BaseAdapter, which supplies context and
 * the datas list. Each row shows name, tag, play count and cover. Tapping the tag reports an event
 * and opens the tag's page, and tapping the row goes to the item listener.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.music.yizuu.data.bean.wwbtech_RecomdBean.RecommendPlaylistBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_RecommendAdapter extends BaseAdapter<RecommendPlaylistBean> {

    /**
     * Optional; row taps are dropped while it is null.
     */
    private OnItemClickListener<RecommendPlaylistBean> itemListener;

    public void setItemListener(OnItemClickListener<RecommendPlaylistBean> itemListener) {
        this.itemListener = itemListener;
    }

    public wwtech_RecommendAdapter(Context context, List<RecommendPlaylistBean> datas) {
        super(context, R.layout.mr_cast_group_item, datas);
    }

    /**
     * Appends a further page to the rows and redraws them.
     */
    public void addData(List<RecommendPlaylistBean> more) {
        // All rows are redrawn, not just the appended range.
        datas.addAll(more);
        notifyDataSetChanged();
    }


    @Override
    public void convertItem(ViewHolder holder, RecommendPlaylistBean item, int position) {

        holder.setText(R.id.dESO, item.getName());
        holder.setText(R.id.tt_reward_playable_loading, item.getTag());
        holder.setText(R.id.transition_position, item.getPlay_cnts());

        ImageView imageView = (ImageView) holder.getView(R.id.dERv);
        ImageLoader.loadImage(context,imageView,item.getCover());
        // Sends the fixed codes 1 and 4 with the playlist id turned into a string, then navigates
        // using both the tag name and the tag id.
        holder.getView(R.id.tt_reward_playable_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPointReporter.sendEvent(
                        1, 4, "" + item.getId()
                );
                Navigator.openTagPage(context, item.getTag(), item.getTag_id());
            }
        });

        // position is the one captured when this row was bound.
        holder.setOnClickListener(R.id.diLb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onItemClick(position, item, v);
                }
            }
        });
    }


}
