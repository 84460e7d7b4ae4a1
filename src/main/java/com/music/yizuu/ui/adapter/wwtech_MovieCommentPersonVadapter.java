/*
 * Shows trailer entries as wide cards with a view count, rating and badge, and opens the trailer
 * player on tap. setData replaces the list and stores the tracking values. Each holder sizes its
 * card once from the screen width read in a constructor. A tap either opens the player by position
 * and channel, or hands it a copy of the current list, depending on the autoPlay value given to
 * the three-argument constructor. The one-argument constructor leaves autoPlay false and source
 * null.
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
import com.music.yizuu.ui.activity.wwtech_MovieTrailerPlayerActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.CountFormatUtils;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieCommentPersonVadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    private Activity activity;
    private final int screenWidth;

    public wwtech_MovieCommentPersonVadapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }


    @Override
    public int getItemViewType(int position) {
        // The id is turned into an int view type, and an empty id gives 0; onCreateViewHolder does
        // not branch on it.
        if (items.size() > 0)
            return TextUtils.isEmpty(items.get(position).getId()) ? 0 : Integer.parseInt(items.get(position).getId());
        else return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String type;
    private String channel;
    private String sourceTag;
    private String referrer;
    /**
     * Set only by the three-argument constructor. When it is false, a tap passes the player a copy
     * of the whole list rather than a channel.
     */
    private boolean autoPlay;
    private  String source;
    /**
     * The items are always cleared, so a null or empty list leaves the adapter empty. The tracking
     * values are overwritten either way, and the caller must notify the RecyclerView afterwards.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> list, String from, String channel, String referrer, String type) {
        this.sourceTag = from;
        this.channel = channel;
        this.referrer = referrer;
        this.type = type;
        items.clear();
        if (list != null && list.size() > 0) items.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommentPersonViewHolder)
            bindView((CommentPersonViewHolder) holder, position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated lazily on the first holder and kept for reuse.
        if (inflater == null)
            inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.max_native_ad_mrec_view, parent, false);

        return new CommentPersonViewHolder(view);

    }

    private void bindView(CommentPersonViewHolder holder, int position) {
        wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = items.get(position);
        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.title.setText(item.getTitle());
        // An empty or "0" view count hides the text with INVISIBLE, so its space stays in the
        // layout. Any other value goes through Long.parseLong before CountFormatUtils formats it.
        if (!TextUtils.isEmpty(item.getViews())&& !TextUtils.equals(item.getViews(),"0")) {
            holder.views.setVisibility(View.VISIBLE);
            holder.views.setText(CountFormatUtils.formatNumber(Long.parseLong(item.getViews())));
        } else
            holder.views.setVisibility(View.INVISIBLE);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, item.getCover(), R.mipmap.z12collection_count);
        // A rate that is empty or exactly "0" removes the rating view with GONE, so the row closes
        // the gap.
        if (TextUtils.isEmpty(item.getRate())|| TextUtils.equals("0",item.getRate()))
            holder.rating.setVisibility(View.GONE);
        else {
            holder.rating.setText(item.getRate());
            holder.rating.setVisibility(View.VISIBLE);
        }
        holder.badge.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                // The click event is sent only when the type from setData is "2"; it uses the
                // item's yid and the constructor's source.
                if(TextUtils.equals(type,"2")) {
                    DataPointReporter. sendItemClick(source,"6",item.getYid(),item.getTitle(), "4", referrer, channel, sourceTag);
                }

                // The position is the one captured at bind time. ListUtils.copyList means the
                // player gets its own list, so a later setData here does not change it.
                if (autoPlay)
                    wwtech_MovieTrailerPlayerActivity.launch(activity, position, channel, type);
                else
                    wwtech_MovieTrailerPlayerActivity.launchWithList(activity, position, ListUtils.copyList(items), type);
            }
        });
    }

    private class CommentPersonViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout container;
        ImageView cover;
        TextView rating;
        TextView title;
        TextView views;
        TextView timeText;
        LinearLayout footer;
        LinearLayout badge;

        public CommentPersonViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dcJE);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            rating = itemView.findViewById(R.id.tt_playable_pb_view);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            views = itemView.findViewById(R.id.view_tree_view_model_store_owner);
            timeText = itemView.findViewById(R.id.timepicker);
            footer = itemView.findViewById(R.id.dbGh);
            badge = itemView.findViewById(R.id.dbYs);

            // Card takes 19/40 of the screen width, height is half the width
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // The division runs first, so the width is a multiple of 19. On a 1080 px screen,
            // 1080/40 = 27, giving 513 wide and 256 high; on a 1000 px screen, 25*19 = 475.
            params.width = screenWidth / 40 * 19;
            params.height = params.width / 2;

            container.setLayoutParams(params);
        }
    }

    public wwtech_MovieCommentPersonVadapter(Activity activity, boolean autoPlay, String source){
        this.activity = activity;
        this.autoPlay = autoPlay;
        this.source   = source;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }


}
