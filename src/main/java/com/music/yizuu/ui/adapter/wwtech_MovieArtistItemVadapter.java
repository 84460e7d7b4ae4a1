/*
 * Shows artists as fixed-size cards in a RecyclerView and opens the artist page when one is
 * tapped. setData copies the list and the tracking values into the adapter. Each holder sizes its
 * card once, from the screen width read in the constructor. bindView fills in the name and cover
 * and attaches a click handler that sends two tracking events and then navigates. The tracking
 * fields are read only at click time, so they carry whatever setData last stored.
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
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieArtistItemVadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> items = new ArrayList<>();
    private Activity activity;
    private String source;
    /**
     * Read once at construction and used by every holder to size its card, so all cards from this
     * adapter share one size.
     */
    private  final int  screenWidth;
    public wwtech_MovieArtistItemVadapter(Activity activity, String source){
        this.activity = activity;
        this.source  = source;
        screenWidth  = ScreenUtil.getScreenWidth(activity);
    }


    @Override
    public int getItemViewType(int position) {
        // Each item's id, parsed as an int, becomes its view type, and an empty id gives 0;
        // onCreateViewHolder ignores viewType and always inflates the same layout.
        if(items.size()>0)
            return TextUtils.isEmpty(items.get(position).getId())?0: Integer.parseInt(items.get(position).getId());
        else return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private String channel;
    private String sourceTag;
    private String extraOne;

    private String referrer;
    private String extraTwo;
    /**
     * The list goes straight to addAll, so it must not be null. The RecyclerView is not notified
     * here, so the caller must refresh it after calling this.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> list, String from, String channel, String extraOne, String extraTwo, String referrer){
        this.sourceTag = from;
        this.channel = channel;
        this.extraOne = extraOne;
        this.referrer = referrer;
        this.extraTwo = extraTwo;
        items.clear();
        items.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof  ItemViewHolder)
            bindView((ItemViewHolder) holder,position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Created on the first call and reused for every later holder.
        if(inflater==null)
            inflater = LayoutInflater.from(activity);

        View view  = inflater.inflate( R.layout. k2view_maggot,parent,false);

     return  new ItemViewHolder(view);

    }

    private  void bindView(ItemViewHolder holder,int position){
         // The item is captured by the click listener below, so a tap opens the entry that was
         // bound at this position.
         wwbtech_FeatureMovieBean.DataBeanX.DataBean item = items.get(position);

        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.title.setText(item.getStar_name());
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isFastClick() returns true, the handler exits before any event
                // is sent or any page is opened.
                if (ClickGuard.isFastClick()) return;
                DataPointReporter. sendItemClick(source,"6",item.getId(),item.getStar_name(), "3", referrer, channel, sourceTag);

                // The id is joined to an empty string so that this call receives it as a String.
                DataPointReporter.sendItemOpen(14,""+item.getId(),item.getStar_name(),"","",3,referrer,sourceTag,"","");

                Navigator.openArtist(activity, item.getId(), item.getStar_name(), item.getCover());
            }
        });
    }

    private class  ItemViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout container;
        ImageView cover;
        TextView title;
        LinearLayout footer;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            title =itemView.findViewById(R.id.tt_titlebar_close);

            footer = itemView.findViewById(R.id.dbGh);
            // Three columns after 160 px of spacing, with a 182:268 aspect ratio; on a 1080 px
            // screen, w = 920/3 = 306 and h = 306*268/182 = 450.
            int w  = (screenWidth-160)/3;
            int h  = w*268/182;
            // Only an exact 720 px width takes this branch: w = 580/3 = 193 and h = 193*268/182 =
            // 284.
            if(screenWidth==720){
                 w  = (screenWidth-140)/3;
                h  = w*268/182;
            }
            // Width is derived from the card height, not from the column width
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if(screenWidth==720) {
                // On a 720 px screen, width = 284*90/115 = 222. Otherwise the factor is 87/115, so
                // with h = 450 the width is 340.
                params.width = h * 90 / 115;
            }else  params.width = h *87/ 115;
            params.height = h;
            container.setLayoutParams(params);
        }
    }


}
