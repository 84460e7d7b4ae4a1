/*
 * Fills a popup list of recommended collections, where each row is one wwbtech_MovieRecommendBean2
 * showing the collection cover and up to four movie slots from its cmlist. Tapping the cover calls
 * PopupActionListener.onCancel and then opens the collection page. Tapping a slot calls onRefresh
 * and then opens that movie's page. Each row is one quarter of the screen width wide.
 * setRecommendItems replaces the data without notifying, so the caller refreshes the list.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieRecommendBean;
import com.music.yizuu.ui.popwindow.MovieRecommendPop;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieFullScreenSelectRecommendPopAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order. The setter copies into this list, so it is never null.
     */
    private List<wwbtech_MovieRecommendBean.wwbtech_MovieRecommendBean2> recommendItems = new ArrayList<>();

    private String categoryName;
    private LayoutInflater inflater;
    private Context context;
    private final int screenWidth, screenHeight;
    /**
     * Receives onCancel when the cover is tapped and onRefresh when a slot is tapped, in each case
     * before navigation starts.
     */
    private final MovieRecommendPop.PopupActionListener popWindow;

    /**
     * Screen size is read once here, so row width stays the same even if the screen size changes
     * later. Slot taps cast context to Activity, so an Activity must be passed.
     */
    public wwtech_MovieFullScreenSelectRecommendPopAdapter(@NonNull Context context, MovieRecommendPop.PopupActionListener popWindow){
        super();
        this.context = context;
        screenWidth= ScreenUtil.getScreenWidth(context);
        screenHeight=ScreenUtil.getScreenHeight(context);
        this.popWindow = popWindow;
    };
    @Override
    public  @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first call and reused afterwards.
        if(inflater == null)inflater = LayoutInflater.from(context);
        // Every row uses this one layout, since there is a single view type.
        View view = inflater.inflate(R.layout.max_native_ad_vertical_banner_view, parent,false);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendViewHolder) {
            bindItemHolder((RecommendViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return recommendItems.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
    /**
     * A null list is ignored and the current rows stay.
     */
    public void setRecommendItems(List<wwbtech_MovieRecommendBean.wwbtech_MovieRecommendBean2> items) {
        if (items!=null) {
            this.recommendItems.clear();
            this.recommendItems.addAll(items);
        }
    }

    /**
     * All four slots are hidden first so that a recycled holder shows no slot from its previous
     * row. The loop then shows one slot for each cmlist entry. For example, a cmlist of size 2
     * shows slots 1 and 2, while 3 and 4 stay INVISIBLE and still take their space. Entries after
     * the fourth are skipped.
     */
    private void bindItemHolder(RecommendViewHolder holder, int position) {
        wwbtech_MovieRecommendBean.wwbtech_MovieRecommendBean2 recommendItem = recommendItems.get(position);
        holder.slot1Button.setVisibility(View.INVISIBLE);
        holder.slot2Button.setVisibility(View.INVISIBLE);
        holder.slot3Button.setVisibility(View.INVISIBLE);
        holder.slot4Button.setVisibility(View.INVISIBLE);
        // The cover is loaded with the application context, with a placeholder shown while it
        // loads.
        ImageLoader.loadCoverImage(AppContextHolder.getContext(),holder.coverImage,recommendItem.ccover,R.mipmap.z12collection_count);


        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onCancel runs before the collection page is opened.
                wwtech_MovieFullScreenSelectRecommendPopAdapter.this.popWindow.onCancel();
                Navigator.openCollectionPage(context, recommendItem.cid, recommendItem.cname, recommendItem.ccover);
            }
        });
        // A null cmlist is not checked here.
        for (int i = 0; i < recommendItem.cmlist.size(); i++) {
            com.music.yizuu.data.bean.RecommendItem recommendItem1 = recommendItem.cmlist.get(i);
            if (i == 0) {
                bindSlot1(holder, recommendItem1);
                holder.slot1Button.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                        bindSlot2(holder, recommendItem1);
                        holder.slot2Button.setVisibility(View.VISIBLE);

            } else if (i == 2) {
                        bindSlot3(holder, recommendItem1);
                        holder.slot3Button.setVisibility(View.VISIBLE);

            } else if (i == 3) {
                        bindSlot4(holder, recommendItem1);
                        holder.slot4Button.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the cover image plus four sets of slot views: container, poster, badge, title,
     * subtitle, clickable button and footer.
     */
    private class RecommendViewHolder extends RecyclerView.ViewHolder{
       ImageView coverImage, slot1Image, slot2Image, slot3Image, slot4Image;
        TextView slot1Title, slot1Badge,slot1Subtitle,
                slot2Title, slot2Badge,slot2Subtitle,
                slot3Title, slot3Badge, slot3Subtitle
                , slot4Title, slot4Badge, slot4Subtitle;
       RelativeLayout slot1Container;
        RelativeLayout slot2Container;
        RelativeLayout slot3Container;
      RelativeLayout slot4Container;
        LinearLayout slot1Button;
        LinearLayout slot2Button;
        LinearLayout slot3Button;
        LinearLayout slot4Button;
        LinearLayout slot1Footer;
        LinearLayout slot2Footer;
        LinearLayout slot3Footer;
        LinearLayout slot4Footer;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
           coverImage=itemView.findViewById(R.id.dHlR);
            slot1Container = itemView.findViewById(R.id.dgwO);
            slot1Image = itemView.findViewById(R.id.dHng);
           slot1Badge=itemView.findViewById(com.jaltelor.jaltelor.R.id.progress_circular);
            slot1Title=itemView.findViewById(R.id.tt_playable_play);
            slot1Subtitle=itemView.findViewById(R.id.tt_titlebar_title);
            slot1Button = itemView.findViewById(R.id.dbHP);
            slot1Footer = itemView.findViewById(R.id.dbZB);

            slot2Container = itemView.findViewById(R.id.dgzF);
            slot2Image = itemView.findViewById(R.id.dHqM);
            slot2Badge=itemView.findViewById(R.id.ratio);
            slot2Title=itemView.findViewById(R.id.tt_privacy_accept_btn);
            slot2Subtitle=itemView.findViewById(R.id.tt_top_layout_proxy);
            slot2Button = itemView.findViewById(R.id.dbKw);
            slot2Footer = itemView.findViewById(R.id.dbaw);

            slot3Container = itemView.findViewById(R.id.dgwt);
            slot3Image = itemView.findViewById(R.id.dHoD);
            slot3Badge=itemView.findViewById(com.jaltelor.jaltelor.R.id.progress_horizontal);
            slot3Title=itemView.findViewById(R.id.tt_playable_progress_tip);
            slot3Subtitle=itemView.findViewById(R.id.tt_top_countdown);
            slot3Button = itemView.findViewById(R.id.dbHf);
            slot3Footer = itemView.findViewById(R.id.dbZw);

            slot4Container = itemView.findViewById(R.id.dhBa);
            slot4Image = itemView.findViewById(R.id.dHqa);
            slot4Badge=itemView.findViewById(R.id.ratio_frame_layout);
            slot4Title=itemView.findViewById(R.id.tt_privacy_back);
            slot4Subtitle=itemView.findViewById(R.id.tt_top_mute);

            slot4Button = itemView.findViewById(R.id.dbLg);
            slot4Footer = itemView.findViewById(R.id.dbcF);

            // Integer division. For example, a 1080 px wide screen gives each row 270 px.
            int singleWidth = screenWidth / 4;
            // The view was inflated with its parent, so it already has layout params that can be
            // changed here.
            itemView.getLayoutParams().width = singleWidth;
        }
        /**
         * Sets the slot container to the given width with a 2:3 width-to-height ratio, computed as
         * 3 * width / 2 in integer math. For example, width 200 gives height 300, and width 201
         * gives 603 / 2 = 301. The footer matches the width and wraps its content in height.
         */
        private void updateSlotSize(int width, RelativeLayout slotContiner, LinearLayout slotFooter) {
            ViewGroup.LayoutParams layoutParams = slotContiner.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = 3 * width / 2;
            slotContiner.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams footerParams = slotFooter.getLayoutParams();
            footerParams.width = width;
            footerParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            slotFooter.setLayoutParams(footerParams);
        }
    }
    /**
     * Shows the badge and footer, sets the title and name, and loads the poster. A tap calls
     * onRefresh and then opens the movie page, which requires context to be an Activity.
     */
    private void bindSlot1(RecommendViewHolder viewHolder, com.music.yizuu.data.bean.RecommendItem recommendItem1) {
        viewHolder.slot1Badge.setVisibility(View.VISIBLE);
        viewHolder.slot1Title.setText(recommendItem1.title);
        viewHolder.slot1Subtitle.setText(recommendItem1.name);
        ImageLoader.loadPosterImage(AppContextHolder.getContext(),viewHolder.slot1Image,recommendItem1.cover,R.mipmap.z12collection_count);
        viewHolder.slot1Footer.setVisibility(View.VISIBLE);
        viewHolder.slot1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieFullScreenSelectRecommendPopAdapter.this.popWindow.onRefresh();
                Navigator.openMoviePage((Activity) context, recommendItem1.id,recommendItem1.name,1,15,"","");
            }
        });
    }
    /**
     * Same as bindSlot1, for the second slot's views.
     */
    private void bindSlot2(RecommendViewHolder viewHolder, com.music.yizuu.data.bean.RecommendItem recommendItem) {
        viewHolder.slot2Badge.setVisibility(View.VISIBLE);
        viewHolder.slot2Title.setText(recommendItem.title);
        viewHolder.slot2Subtitle.setText(recommendItem.name);
        ImageLoader.loadPosterImage(AppContextHolder.getContext(),viewHolder.slot2Image,recommendItem.cover,R.mipmap.z12collection_count);
        viewHolder.slot2Footer.setVisibility(View.VISIBLE);
        viewHolder.slot2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieFullScreenSelectRecommendPopAdapter.this.popWindow.onRefresh();
                Navigator.openMoviePage((Activity) context,recommendItem.id,recommendItem.name,1,15,"","");
            }
        });
    }
    /**
     * Same as bindSlot1, for the third slot's views.
     */
    private void bindSlot3(RecommendViewHolder viewHolder, com.music.yizuu.data.bean.RecommendItem recommendItem) {
        viewHolder.slot3Badge.setVisibility(View.VISIBLE);
        viewHolder.slot3Title.setText(recommendItem.title);
        viewHolder.slot3Subtitle.setText(recommendItem.name);
        ImageLoader.loadPosterImage(AppContextHolder.getContext(),viewHolder.slot3Image,recommendItem.cover,R.mipmap.z12collection_count);
        viewHolder.slot3Footer.setVisibility(View.VISIBLE);
        viewHolder.slot3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieFullScreenSelectRecommendPopAdapter.this.popWindow.onRefresh();
                Navigator.openMoviePage((Activity) context,recommendItem.id,recommendItem.name,1,15,"","");
            }
        });
    }
    /**
     * Same as bindSlot1, for the fourth slot's views.
     */
    private void bindSlot4(RecommendViewHolder viewHolder, com.music.yizuu.data.bean.RecommendItem recommendItem) {
        viewHolder.slot4Badge.setVisibility(View.VISIBLE);
        viewHolder.slot4Title.setText(recommendItem.title);
        viewHolder.slot4Subtitle.setText(recommendItem.name);
        ImageLoader.loadPosterImage(AppContextHolder.getContext(),viewHolder.slot4Image,recommendItem.cover,R.mipmap.z12collection_count);
        viewHolder.slot4Footer.setVisibility(View.VISIBLE);
        viewHolder.slot4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieFullScreenSelectRecommendPopAdapter.this.popWindow.onRefresh();
                Navigator.openMoviePage((Activity) context,recommendItem.id,recommendItem.name,1,15,"","");
            }
        });
    }


    /**
     * Replaces any listener set earlier.
     */
    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Stores the name, replacing the previous value.
     */
    public void setCategoryName(String categoryName) {
        this.categoryName=categoryName;
    }
}
