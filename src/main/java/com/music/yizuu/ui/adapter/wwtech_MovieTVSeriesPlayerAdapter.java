/*
 * Shows a series' episodes as square cells, eight per row, each displaying the episode's order
 * text. Which episode is marked as playing is held in the isPlaying flag on each episode object.
 * setEpisodes copies the element references into the adapter's list, so flag changes made here are
 * seen by anyone holding the same objects. Binding styles each cell by its flag. A click clears
 * every flag, notifies the optional listener, marks the clicked episode and redraws all cells.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesDetailBean;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTVSeriesPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2> episodes=new ArrayList<>();
    private final int screenWidth;
    private LayoutInflater inflater;
    /**
     * May be replaced in onCreateViewHolder with the parent's context when it is null; it is used
     * both for inflation and for color lookups.
     */
    private Context context;

    /**
     * Optional; clicks still update the playing flags when it is null.
     */
    private PlayerEpisodeListener listener;

    private class PlayerViewHolder extends RecyclerView.ViewHolder{
        View rootView;
        TextView orderText;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            orderText = (TextView)itemView.findViewById(com.jaltelor.jaltelor.R.id.tt_item_arrow);

            int col=8;
            int spacing=16*9;
            // For a 1080-pixel screen, (1080 - 144) / 8 = 936 / 8 = 117, so every cell is 117 x
            // 117 pixels.
            int itemWidth =(screenWidth-spacing)/col;

            ViewGroup.LayoutParams params=rootView.getLayoutParams();
            params.width=itemWidth;
            params.height=itemWidth;
            rootView.setLayoutParams(params);
        }
    }

    public wwtech_MovieTVSeriesPlayerAdapter(Context context) {
        this.context=context;
        screenWidth=ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setEpisodes(List<wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2> episodes) {
        if (episodes!=null) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setListener(PlayerEpisodeListener listener) {
        this.listener = listener;
    }

    private void bindItem(PlayerViewHolder itemViewHolder, int position) {
        wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode=episodes.get(position);

        // order is passed straight to setText.
        itemViewHolder.orderText.setText(episode.order);

        // Both branches set the background and the text color, so a recycled cell never keeps the
        // playing style of an earlier episode.
        if (episode.isPlaying) {
            itemViewHolder.rootView.setBackgroundResource(R.drawable.btn_radio_off_mtrl);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.mr_dynamic_dialog_background_light));
        }else {
            itemViewHolder.rootView.setBackgroundResource(com.jaltelor.jaltelor.R.drawable.c17policy_from);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(com.jaltelor.jaltelor.R.color.tt_ssxinzi4));
        }

        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared first so at most one episode ends up marked, whatever was
                // marked before.
                for (int i=0;i<episodes.size();i++) {
                    episodes.get(i).isPlaying=false;
                }

                // The listener runs while every flag is false; the clicked episode is marked only
                // after the listener returns.
                if (listener!=null){
                    // position is the adapter position captured when this cell was last bound.
                    listener.onEpisodeClick(episode,position);
                }

                episode.isPlaying=true;
                // A full redraw is needed because the cell that was playing before may be anywhere
                // in the list and must lose its style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlayerViewHolder){
            bindItem((PlayerViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This fallback covers an adapter built with a null context.
        if (context==null){
            context=parent.getContext();
        }
        if (inflater==null){
            inflater=LayoutInflater.from(context);
        }
        View view=inflater.inflate(com.jaltelor.jaltelor.R.layout.media2_widget_settings_list_item,parent,false);
        return new PlayerViewHolder(view);
    }

    /**
     * Callback for episode clicks, given the clicked episode and its bound position.
     */
    public interface PlayerEpisodeListener{
        void onEpisodeClick(wwbtech_MovieTVSeriesDetailBean.MovieTVSeriesDetailBean2 episode,int position);
    }
}
