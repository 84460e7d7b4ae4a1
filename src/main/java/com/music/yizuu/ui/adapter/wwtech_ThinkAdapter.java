/*
 * Shows each result's key as text in a single view, which is also the tap target, and passes taps
 * to an item listener set through setClickListener. The listener is read at tap time, so it can be
 * set after binding.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.music.yizuu.data.bean.wwbtech_ThinkBeans;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_ThinkAdapter extends BaseAdapter<wwbtech_ThinkBeans.GossipBean.ResultsBean> {

    private OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean> clickListener;

    public wwtech_ThinkAdapter(Context context, List<wwbtech_ThinkBeans.GossipBean.ResultsBean> data) {
        super(context, R.layout.mtrl_alert_dialog_actions, data);
    }

    @Override
    public void convert(ViewHolder holder, wwbtech_ThinkBeans.GossipBean.ResultsBean item, final int position) {
        // For a null item, no text and no handler are set, so the view keeps whatever it held
        // before.
        if (item != null) {
            // Concatenating with "" makes a null key show as "null".
            holder.setText(R.id.tt_root_view, item.getKey() + "");
            holder.setOnClickListener(R.id.tt_root_view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // item is not declared final but is effectively final, which the anonymous
                        // class needs in order to capture it. Assigning to it anywhere in this
                        // method would break compilation.
                        clickListener.onItemClick(position, item, v);
                    }
                }
            });
        }
    }

    public void setClickListener(OnItemClickListener<wwbtech_ThinkBeans.GossipBean.ResultsBean> clickListener) {
        this.clickListener = clickListener;
    }
}
