/*
 * Shows a list of trailers as full-width posters, each with a title and a formatted count, and
 * reports poster taps to a registered listener by adapter position. setTrailers replaces the
 * backing list. onCreateViewHolder inflates one row layout and sizes its poster from the screen
 * width read in the constructor. onBindViewHolder fills the row through bindItem.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_TrailerBean;
import com.music.yizuu.util.CountFormatUtils;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTrailerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity;
    /**
     * Filled only through setTrailers; getItemCount reports its size.
     */
    private List<wwbtech_TrailerBean.TrailerBean> trailers = new ArrayList<>();
    /**
     * Read once in the constructor; every holder uses it to size its poster.
     */
    private final int screenWidth;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public wwtech_MovieTrailerAdapter(Activity activity){
        this.activity = activity;

        screenWidth = ScreenUtil.getScreenWidth(activity);
    }


    private void bindItem(final TrailerViewHolder holder, final int position){
        final wwbtech_TrailerBean.TrailerBean trailer = trailers.get(position);

        holder.title.setText(trailer.getTitle());

        // A zero count hides the label with INVISIBLE, so the label keeps its space in the row;
        // any other count is shown through CountFormatUtils.formatNumber.
        if(trailer.getCount() == 0 ){
            holder.duration.setVisibility(View.INVISIBLE);
        }else{
            holder.duration.setText(CountFormatUtils.formatNumber(trailer.getCount()));
            holder.duration.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadImage(activity,holder.poster,trailer.getImageUrl(),R.drawable.applovin_ic_mediation_vungle);


        // A new click listener is set on every bind and reports the position given at bind time;
        // taps do nothing while no listener is registered.
        holder.poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }




    /**
     * Clears first, so a null or empty list leaves the adapter empty; no change notification is
     * sent here.
     */
    public void setTrailers(List<wwbtech_TrailerBean.TrailerBean> list){
        trailers.clear();

        if(list != null && list.size() > 0){
            trailers.addAll(list);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TrailerViewHolder){
            bindItem((TrailerViewHolder)holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first holder and reused for every later one.
        if(inflater == null){
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.media2_widget_music_without_title, parent, false);
        return new TrailerViewHolder(view);
    }


    private class TrailerViewHolder extends RecyclerView.ViewHolder{

         ImageView poster;
         TextView duration;
        TextView title;
        public TrailerViewHolder(@NonNull View itemView) {
            super(itemView);

            poster = itemView.findViewById(R.id.dGnk);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            duration = itemView.findViewById(R.id.peekHeight);

            // The poster fills the screen width with an 11:20 height ratio, and the division
            // happens first: a width of 1080 gives 54 * 11 = 594, and 1079 gives 53 * 11 = 583.
            ViewGroup.LayoutParams lp = poster.getLayoutParams();
            lp.width = screenWidth;
            lp.height = (screenWidth/20) * 11;

            poster.setLayoutParams(lp);

        }
    }

    public interface OnItemClickListener{
        public void onItemClick(int position);
    }
}
