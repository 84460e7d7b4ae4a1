/*
 * Renders a three-column grid of series cards, each showing a label, a title, a cover image with a
 * placeholder, and an info line whose text, color and weight depend on whether the item has a
 * highlight value. setItems fills the adapter's own list. onCreateViewHolder inflates one layout,
 * and the holder sizes the poster and text container from the screen width read in the
 * constructor, so every card has the same width. A click on a card reports the item and then opens
 * the video detail screen, with arguments chosen by the item's mType.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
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

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHomeBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVSeriesItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called with a non-null list.
     */
    private List<wwbtech_MovieTVSeriesHomeBean.SeriesItem> items=new ArrayList<>();
    private Activity activity;
    private final int screenWidth;

    /**
     * Created on the first onCreateViewHolder call and reused for every later holder.
     */
    private LayoutInflater inflater;
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            posterLayout = (RelativeLayout)itemView.findViewById(R.id.dgwN);
            posterImage = (ImageView)itemView.findViewById(R.id.dHlR);
            titleView = (TextView)itemView.findViewById(R.id.tt_playable_pb_view);
            subtitleView = (TextView)itemView.findViewById(R.id.tt_titlebar_close);
            infoView = (TextView)itemView.findViewById(R.id.timepicker);
            badgeView = itemView.findViewById(R.id.dbYs);
            container = (LinearLayout)itemView.findViewById(R.id.dbGh);

            int col=3;
            int spacing=64;
            // Integer division truncates; for a 1080-pixel screen, (1080 - 64) / 3 = 1016 / 3 =
            // 338.
            int itemWidth =(screenWidth-spacing)/col;

            ViewGroup.LayoutParams params=posterLayout.getLayoutParams();
            params.width=itemWidth;
            // The multiplication comes before the division so the ratio keeps its precision; with
            // a width of 338, 338 * 268 / 182 = 90584 / 182 = 497.
            params.height=itemWidth*268/182;
            posterLayout.setLayoutParams(params);

            // The text block gets the same width as the poster so the texts line up under it, and
            // its height wraps so longer text makes the card taller.
            ViewGroup.LayoutParams params1=container.getLayoutParams();
            params1.width=itemWidth;
            params1.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            container.setLayoutParams(params1);
        }

        View rootView;
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView titleView;
        TextView subtitleView;
        TextView infoView;
        View badgeView;
        LinearLayout container;
    }

    public wwtech_MovieTVSeriesItemAdapter(Activity activity) {
        this.activity=activity;
        screenWidth=ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A null list leaves the current items unchanged; otherwise the stored contents are replaced
     * with the elements of the given list.
     */
    public void setItems(List<wwbtech_MovieTVSeriesHomeBean.SeriesItem> items) {
        if (items!=null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindItem(ItemViewHolder itemViewHolder, int position) {
        // Declared final so the click listener below captures this exact item.
        final wwbtech_MovieTVSeriesHomeBean.SeriesItem item = items.get(position);

        // 设置标题
        itemViewHolder.titleView.setText(item.label);

        // 设置副标题
        itemViewHolder.subtitleView.setText(item.title);

        // 加载封面图片
        ImageLoader.loadImage(
                AppContextHolder.getContext(),
                itemViewHolder.posterImage,
                item.cover,
                R.mipmap.z12collection_count
                );

        // Hidden on every bind, so a recycled holder never carries a visible badge over from an
        // earlier item.
        itemViewHolder.badgeView.setVisibility(View.GONE);

        // 设置信息文本（类型和信息）
        if (!TextUtils.isEmpty(item.highlight)) {
            // With a non-empty highlight, the text is string 444 followed by " · " and the info,
            // in bold. Both branches set the color, text and typeface, so a recycled view never
            // keeps the style of the previous item.
            itemViewHolder.infoView.setTextColor(activity.getResources().getColor(R.color.aey));
            itemViewHolder.infoView.setText(LanguageManager.getInstance().getStringById(444) + " · "+item.info);
            itemViewHolder.infoView.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            itemViewHolder.infoView.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            itemViewHolder.infoView.setText(item.info);
            itemViewHolder.infoView.setTypeface(Typeface.DEFAULT);
        }

        // 处理信息文本的显示逻辑
        if (TextUtils.isEmpty(item.info)) {
            // Visibility depends only on info. A highlighted item with empty info is still hidden,
            // even though the prefix text was set above.
            itemViewHolder.infoView.setVisibility(View.GONE);
        } else {
            itemViewHolder.infoView.setVisibility(View.VISIBLE);
        }

        // 设置点击事件
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before navigation, for either mType branch.
                DataPointReporter.reportSeriesItemClick(1,item.id,item.title,"","",2);

                // The isEmpty check guards the equals call against a null mType. "tv_mflx" passes
                // 2 and 3 to openVideoDetail; any other value, including null, passes 1 and 2.
                if (!TextUtils.isEmpty(item.mType)&&item.mType.equals("tv_mflx")){
                    Navigator.openVideoDetail(activity, item.id, "", "", 1, 2, item.title, 3, "", "");
                }else {
                    Navigator.openVideoDetail(activity, item.id, "", "", 1, 1, item.title, 2, "", "");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ItemViewHolder, so this check passes for every holder
        // made here.
        if (holder instanceof ItemViewHolder){
            bindItem((ItemViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater==null){
            inflater=LayoutInflater.from(activity);
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root gets matching layout params.
        View view=inflater.inflate(R.layout.max_native_ad_banner_view,parent,false);
        return new ItemViewHolder(view);
    }
}
