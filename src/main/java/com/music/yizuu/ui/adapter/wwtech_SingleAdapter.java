/*
 * Binds each recommended-playing item to a row, filling in its name and cover image and passing
 * taps on the row to an optional listener. BaseAdapter supplies the context and the layout and
 * calls convert for each position. The listener is read when the tap happens, so setting it after
 * rows are bound still takes effect.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.music.yizuu.data.bean.wwbtech_PlayingRecBean;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseAdapter;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.ViewHolder;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_SingleAdapter extends BaseAdapter<wwbtech_PlayingRecBean.DataBean> {
    /**
     * Null until setClickListener runs; until then, taps are ignored.
     */
    private OnItemClickListener<wwbtech_PlayingRecBean.DataBean> clickListener;

    public wwtech_SingleAdapter(Context context, List<wwbtech_PlayingRecBean.DataBean> datas) {
        super(context, R.layout.o13visible_load, datas);
    }

    @Override
    public void convert(ViewHolder holder, final wwbtech_PlayingRecBean.DataBean item, final int position) {
        // If the item or its name is null, nothing is written, so the text view keeps whatever
        // text it already held.
        if(item != null && item.getName() != null) holder.setText(R.id.startHorizontal, item.getName() + "");

        if(item != null && item.getCover() != null) {
            ImageView imageView = holder.getView(R.id.dIAe);
            ImageLoader.load(context, imageView, item.getCover() + "");
        }

        // The listener receives the position captured at bind time. Exceptions it throws are
        // caught and printed here rather than passed on to the view's click dispatch.
        holder.setOnClickListener(R.id.daUC, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, item, v);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setClickListener(OnItemClickListener<wwbtech_PlayingRecBean.DataBean> clickListener) {
        this.clickListener = clickListener;
    }
}
