/*
 * Shows search results as fixed-size poster cards sized for three per row. Each card gets optional
 * hot and tag badges, title, name, cover and a status line. A tap does three things. It notifies
 * an optional listener. It works out a click type from the badges and sends an analytics report
 * that includes the stored keyword, the static search type from wwtech_SearchMovieFragment and the
 * 1-based position. It then navigates, with item.type choosing the player, a generic detail page
 * or a movie detail page.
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

import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.ui.fragment.wwtech_SearchMovieFragment;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 搜索影视条目Adapter
 */

public class wwtech_SearchMovieItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{



    private List<com.music.yizuu.data.bean.MovieDetailItem> items = new ArrayList<>();

    private OnItemClickListener listener;
    /**
     * Set through setKeyword and sent with every result-click report; it stays null until
     * setKeyword is called.
     */
    private String keyword;

    private Activity activity;
    /**
     * Shared by all rows and recomputed on every click before it is reported, so no value carries
     * over from an earlier tap.
     */
    private int clickType = 0;
    private int clickCount = 0;
    /**
     * Measured once at construction; every ItemHolder derives its card width from it.
     */
    private final int screenWidth;

    public wwtech_SearchMovieItemdapter(Activity activity){
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null){
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.mr_playback_control, parent,false);
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ItemHolder){
            bindItem((ItemHolder)holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindItem(ItemHolder holder, final int position){
        final com.music.yizuu.data.bean.MovieDetailItem item = items.get(position);
        // Every flag is set both ways because holders are recycled, and a hidden badge would
        // otherwise stay shown from an earlier item.
        if(item.hotFlag==1){
            holder.hintText.setVisibility(View.VISIBLE);
        }else{
            holder.hintText.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(item.tag)){
            holder.tagText.setVisibility(View.VISIBLE);
            holder.tagText.setText(item.tag);
        }else{
            holder.tagText.setVisibility(View.GONE);
        }

        holder.statusText.setVisibility(View.VISIBLE);
        holder.titleText.setText(item.title);
        holder.subtitleText.setText(item.name);

        ImageLoader.loadImageWithPlaceholder(AppContextHolder.getContext(), holder.coverImage, item.cover, R.mipmap.z12collection_count);

        // Type 1 items show playInfo in the status line. Other types show info, either plain in
        // the default style or, when highlight is non-empty, bold, in an accent color and prefixed
        // with localized string 444 and " · ".
        if(item.type == 1){
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(item.playInfo);
            holder.tagLayout.setVisibility(View.VISIBLE);
        }else{
            if(TextUtils.isEmpty(item.highlight)){
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.statusText.setTypeface(Typeface.DEFAULT);
                holder.statusText.setText(item.info);
            }else{
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.statusText.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.info);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null){
                    listener.onItemClick(item);
                }
                // Counts taps across all rows for the adapter's lifetime.
                clickCount++;
                // Click type encodes the badges: hot and tag gives 3, tag only gives 2, hot only
                // gives 1, neither gives 0. For example, hotFlag 1 with an empty tag gives 1.
                if(item.hotFlag==1&&!TextUtils.isEmpty(item.tag)){
                    clickType = 3;
                }else if(!TextUtils.isEmpty(item.tag)){
                    clickType = 2;
                }else if(item.hotFlag==1){
                    clickType = 1;
                }else{
                    clickType = 0;
                }
                // Type 1 is reported with result kind 1 and opens the player. Type 4 is reported
                // with kind 3 and opens a generic detail page. Every other type is reported with
                // kind 2 and opens movie detail, where type 3 passes the argument pairs (2, 3) and
                // any other type passes (1, 2). The reported rank is position+1.
                if(item.type == 1){
                    DataPointReporter.reportSearchResultClick(
                        5, item.id, keyword, wwtech_SearchMovieFragment.searchType, 1,
                            item.name, clickType, position+1);
                    Navigator.startPlayer(activity, item.id, item.name, 1, 4, "", "");
                }else if(item.type == 4){
                    DataPointReporter.reportSearchResultClick(
                        5, item.id, keyword, wwtech_SearchMovieFragment.searchType, 3,
                        item.name, clickType, position+1);
                    Navigator.openDetail(activity, item.id, item.name);
                }else{
                    DataPointReporter.reportSearchResultClick(
                        5, item.id, keyword, wwtech_SearchMovieFragment.searchType, 2,
                        item.name, clickType, position+1);
                    if(item.type == 3){
                        Navigator.openMovieDetail(activity, item.id, "", "", 4, 2, item.name, 3, "", "");
                    }else{
                        Navigator.openMovieDetail(activity, item.id, "", "", 4, 1, item.name, 2, "", "");
                    }

                }
            }
        });
    }

    /**
     * A null list is ignored, so the previous items stay in place.
     */
    public void setItems(List<com.music.yizuu.data.bean.MovieDetailItem> items) {
        if(items != null){
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(com.music.yizuu.data.bean.MovieDetailItem item);
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        View container;
        RelativeLayout cardLayout;
        ImageView coverImage;

        LinearLayout tagLayout;
        TextView tagText;
        TextView statusText;
        TextView countText;
        TextView hintText;
        TextView titleText;
        TextView subtitleText;
        LinearLayout infoLayout;

        public ItemHolder(View view) {
            super(view);
            container = view.findViewById(R.id.dcJE);
            cardLayout = (RelativeLayout) view.findViewById(R.id.dgwN);
            coverImage = (ImageView) view.findViewById(R.id.dHlR);

            statusText = (TextView) view.findViewById(com.jaltelor.jaltelor.R.id.progress_bar);
            countText = (TextView) view.findViewById(R.id.timepicker);
            titleText = (TextView) view.findViewById(R.id.tt_playable_pb_view);
            subtitleText = (TextView) view.findViewById(R.id.tt_titlebar_close);
            infoLayout = (LinearLayout) view.findViewById(R.id.dbGh);
            tagLayout = (LinearLayout) view.findViewById(R.id.dbYs);
            hintText = (TextView) view.findViewById(R.id.dGDa);
            tagText = (TextView) view.findViewById(R.id.tt_backup_draw_bg);

            // Set once when the holder is created, because the hint text is the same for every
            // row.
            hintText.setText(LanguageManager.getInstance().getStringById(568));

            // Three cards share the screen width less 64 px, using integer division. On a 1080 px
            // screen w = 338 and the height is 338*268/182 = 497, which keeps a 182:268 card
            // ratio.
            int w = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams lp = cardLayout.getLayoutParams();
            lp.width = w;
            lp.height = w * 268 / 182;
            cardLayout.setLayoutParams(lp);

            // The text block under the card matches the card width and grows to fit its content.
            ViewGroup.LayoutParams lp2 = infoLayout.getLayoutParams();
            lp2.width = w;
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(lp2);
        }
    }



    private LayoutInflater inflater;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
