/*
 * Shows artists from Movies20Bean items as three-column cards and opens the artist page on tap.
 * setData stores the list and tracking values, but only when the list is non-null. Each holder
 * sizes both the card and its footer to one column width from the screen width read in the
 * constructor. bindView sets the name and cover and attaches a click handler that may send a click
 * event, then navigates.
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

public class wwtech_MovieArtistListItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    private Activity activity;
    private String source;
    /**
     * Captured once in the constructor and shared by every holder's size calculation.
     */
    private  final int  screenWidth;
    public wwtech_MovieArtistListItemdapter(Activity activity, String source){
        this.activity = activity;
        this.source  = source;
        screenWidth  = ScreenUtil.getScreenWidth(activity);
    }


    @Override
    public int getItemViewType(int position) {
        // Converts the item id to an int view type, with 0 for an empty id; every type still gets
        // the same holder in onCreateViewHolder.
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
    private String referrer;
    /**
     * A null list leaves the items and the tracking fields unchanged. The adapter is not notified
     * here, so the caller must refresh the RecyclerView.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> list, String from, String referrer, String channel){
        if(list!=null) {
            this.sourceTag = from;
            this.referrer = referrer;
            this.channel = channel;
            items.clear();
            items.addAll(list);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof  ListItemViewHolder)
            bindView((ListItemViewHolder) holder,position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Built lazily on the first holder creation and reused after that.
        if(inflater==null)
            inflater = LayoutInflater.from(activity);

        View view  = inflater.inflate( R.layout. k2publish_effect,parent,false);

     return  new ListItemViewHolder(view);

    }

    private  void bindView(ListItemViewHolder holder,int position){
         wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = items.get(position);

        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.title.setText(item.getStar_name());
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard.isFastClick() is true, the tap is dropped before reporting or
                // navigating.
                if (ClickGuard.isFastClick()) return;
                // The click event is sent only when a non-empty source was passed to the
                // constructor, and its last three tracking arguments are always empty strings
                // here. Navigation happens either way.
                if(!TextUtils.isEmpty(source)) {
                    DataPointReporter. sendItemClick(source,"6",item.getId(),item.getStar_name(), "3", "", "", "");
                }
                Navigator.openArtist(activity, item.getId(), item.getStar_name(), item.getCover());
            }
        });
    }

    private class  ListItemViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout container;
        ImageView cover;
        TextView title;
        LinearLayout footer;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            title =itemView.findViewById(R.id.tt_titlebar_close);

            footer = itemView.findViewById(R.id.dbGh);
            // Three columns with 64 px of total spacing and a 182:268 aspect ratio. On a 1080 px
            // screen, w = 1016/3 = 338 and h = 338*268/182 = 497.
            int w  = (screenWidth-64)/3;
            int h  = w*268/182;
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = w;
            params.height = h;
            container.setLayoutParams(params);

            // The footer is held to the card's width so the text below lines up with the cover,
            // and its height follows its content.
            params = footer.getLayoutParams();
            params.width = w ;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            footer.setLayoutParams(params);

        }
    }

}
