/*
 * Binds each mood playlist to a row of the base adapter by filling in name, tag, play count and
 * cover image. Tapping the tag view reports the click and opens that tag's page. Tapping the diLb
 * view hands the item and its position to an optional outside listener.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.music.yizuu.data.bean.wwbtech_MoodsBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MoodsAdapter extends BaseAdapter<wwbtech_MoodsBean.MoodsPlaylistBean> {

    private OnItemClickListener<wwbtech_MoodsBean.MoodsPlaylistBean> itemClickListener;

    public wwtech_MoodsAdapter(Context context, List<wwbtech_MoodsBean.MoodsPlaylistBean> list) {
        super(context, R.layout.mr_cast_group_item, list);
    }

    @Override
    public void convert(ViewHolder holder, final wwbtech_MoodsBean.MoodsPlaylistBean data, final int position) {
        // Appending an empty string turns the play count into text, so any numeric count type
        // works here.
        holder.setText(R.id.dESO, data.getName()).setText(R.id.tt_reward_playable_loading, data.getTag()).setText(R.id.transition_position, data.getPlay_cnts() + "");
        ImageView imageView = (ImageView) holder.getView(R.id.dERv);
        ImageLoader.loadImage(context, imageView, data.getCover());
        holder.getView(R.id.tt_reward_playable_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is keyed by the playlist id as a string, while navigation uses the
                // tag name and tag_id.
                DataPointReporter.reportMoodsClick(2, 4, data.getId() + "");
                Navigator.openTagPage(context, data.getTag(), data.getTag_id() + "");
            }
        });

        holder.setOnClickListener(R.id.diLb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set after binding still receives
                // taps. With none set, the tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, data, v);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<wwbtech_MoodsBean.MoodsPlaylistBean> listener) {
        this.itemClickListener = listener;
    }
}
