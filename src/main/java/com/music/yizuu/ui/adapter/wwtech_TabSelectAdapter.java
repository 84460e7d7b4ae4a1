/*
 * Renders a list of tabs, giving the selected tab's title one background and every other tab
 * another, and reports taps to a listener. Selection state lives on each TabItem through
 * isSelected, and tapping does not change it here. To move the selection, the caller updates the
 * items and rebinds.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.music.yizuu.data.bean.FeaturedBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_TabSelectAdapter extends BaseAdapter<FeaturedBean.Data.TabItem> {

    /**
     * Package-private and null until setClickListener is called; it is checked at tap time.
     */
    OnItemClickListener<FeaturedBean.Data.TabItem> clickListener;

    public wwtech_TabSelectAdapter(Context context, List<FeaturedBean.Data.TabItem> data) {
        super(context, R.layout.m11rosary_real, data);
    }

    @Override
    public void convert(ViewHolder holder, final FeaturedBean.Data.TabItem item, final int position) {
        // The item must be non-null, because it is dereferenced without a check.
        holder.setText(R.id.tt_titlebar_close, item.getTitle());
        TextView t = holder.getView(R.id.tt_titlebar_close);
        // Both branches set a background, so a rebound view always shows the state of its current
        // item.
        if (item.isSelected()) {
            t.setBackground(context.getResources().getDrawable(R.drawable.c11parent_resource));
        } else {
            t.setBackground(context.getResources().getDrawable(R.drawable.c11execution_rest));
        }

        // The tap target is the view diLb, not the title view. The position passed on is the one
        // captured when the row was bound.
        holder.setOnClickListener(R.id.diLb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position, item, v);
                }
            }
        });

    }

    public void setClickListener(OnItemClickListener<FeaturedBean.Data.TabItem> clickListener) {
        this.clickListener = clickListener;
    }
}
