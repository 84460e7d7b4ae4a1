/*
 * Shows recommended entries using a single item type, writing each entry's name, play count and
 * cover into the row. BaseMultiItemQuickAdapter picks the layout from each bean's item type. Only
 * type 0 is registered, so every bean must report type 0.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.music.yizuu.data.bean.wwbtech_RecomendBean;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_TagDetailAdapter extends BaseMultiItemQuickAdapter<wwbtech_RecomendBean, BaseViewHolder> {

    private Context context;

    public wwtech_TagDetailAdapter(Context ctx, List<wwbtech_RecomendBean> data) {
        super(data);

        // Kept for ImageLoader, which needs a Context on every bind.
        context = ctx;

        addItemType(0, R.layout.mr_cast_group_volume_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, wwbtech_RecomendBean item) {
        // The name and play count are set in one chain. Neither the item nor its fields are
        // null-checked, so the item must be non-null.
        helper.setText(R.id.dESO, item.getName())
                .setText(R.id.transition_position, item.play_cnts);

        ImageView imageView = helper.getView(R.id.dERv);
        ImageLoader.load(context, imageView, item.getCover());
    }
}
