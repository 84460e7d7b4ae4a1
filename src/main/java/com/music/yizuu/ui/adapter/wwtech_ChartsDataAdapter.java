/*
 * Binds global chart entries into square tiles for the three-column grid, with a name, an update
 * text and a cover loaded from its URL string. Each holder computes the tile size once from the
 * screen width and applies it to both the cover and the tile layout. setData replaces the items
 * through the base class; the caller redraws.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_ChartBeans;
import com.music.yizuu.ui.widget.refreshrecyclerview.adapter.BaseRecyclerAdapter;
import com.music.yizuu.util.DimenUtils;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_ChartsDataAdapter extends BaseRecyclerAdapter<wwbtech_ChartBeans.DataBean. GlobalChartsBean> {

    private Context context;

    public wwtech_ChartsDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.l12bakers_been, parent, false);
        viewHolder = new ItemHolder(view);
        return viewHolder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, wwbtech_ChartBeans.DataBean.GlobalChartsBean globalChartsBean) {
        if (holder instanceof ItemHolder) {
            ItemHolder viewHolder = (ItemHolder) holder;
            // Joining with "" shows a null name or update text as "null" instead of passing null
            // to setText.
            viewHolder.title.setText(globalChartsBean.getName() + "");
            viewHolder.updateTime.setText(globalChartsBean.getUpdate_str() + "");
            ImageLoader.load(context, viewHolder.cover, globalChartsBean.getCover() + "");
        }
    }

    /**
     * Sets the items without notifying; wwtech_ChartsAdapter.bindChartHolder calls
     * notifyDataSetChanged right after.
     */
    public void setData(List<wwbtech_ChartBeans.DataBean.GlobalChartsBean> globalChartsBeans) {
        setItems(globalChartsBeans);
    }


    class ItemHolder extends Holder {

        RelativeLayout itemLayout;
        ImageView cover;
        TextView title;
        TextView updateTime;

        public ItemHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.diLb);
            cover = (ImageView) itemView.findViewById(R.id.dGnk);
            title = (TextView) itemView.findViewById(R.id.rounded);
            updateTime = (TextView) itemView.findViewById(com.jaltelor.jaltelor.R.id.up);
            // Three tiles plus 44dp of spacing fill the screen width, using integer division; at
            // 1080px wide and 3x density, (1080 - 132) / 3 = 316px per side.
            int size = (ScreenUtil.getScreenWidth(context) - DimenUtils.dp2px(context, 44.0F)) / 3;
            ViewGroup.LayoutParams coverParams = cover.getLayoutParams();
            coverParams.width = size;
            coverParams.height = size;
            cover.setLayoutParams(coverParams);

            // The tile layout gets the same size as the cover, so each tile is square.
            ViewGroup.LayoutParams params = itemLayout.getLayoutParams();
            params.width = size;
            params.height = size;
            itemLayout.setLayoutParams(params);
        }
    }
}
