/*
 * Lists the episodes of a full-screen popup as numbered cells, with the number taken from the
 * cell's position and not from the episode data. The playing episode is tracked through each
 * episode object's isPlaying flag. setEpisodes copies the elements into the adapter's own list,
 * and bindItem picks the cell background from the flag. A click clears every flag, notifies the
 * optional listener, marks the clicked episode and redraws the whole list. Cells keep the size
 * given by the inflated layout, since the holder does not resize them.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBean;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTVSeriesPlayerFullScreenPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by setEpisodes; a null argument there leaves it unchanged.
     */
    private List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes=new ArrayList<>();
    private final int screenWidth;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Optional; when it is null, a click still moves the playing mark.
     */
    private FullScreenPopEpisodeListener listener;

    private class FullScreenPopViewHolder extends RecyclerView.ViewHolder{
        public FullScreenPopViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            // Both the root view and the number text are restyled on every bind.
            orderText = (TextView)itemView.findViewById(R.id.tt_item_arrow);
        }
        View rootView;
        TextView orderText;
    }

    public wwtech_MovieTVSeriesPlayerFullScreenPopAdapter(Context context) {
        this.context=context;
        screenWidth= ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setEpisodes(List<wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes) {
        if (episodes!=null) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setListener(FullScreenPopEpisodeListener listener) {
        this.listener = listener;
    }

    private void bindItem(FullScreenPopViewHolder itemViewHolder, int position) {
        // Position 0 shows "1" and position 4 shows "5". The empty-string concatenation makes
        // setText receive a string and not an int, which TextView would treat as a resource id.
        itemViewHolder.orderText.setText(""+(position+1));
        wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 episode=episodes.get(position);

        // Only the background differs between the two states; both branches set the same text
        // color.
        if (episode.isPlaying) {
            itemViewHolder.rootView.setBackgroundResource(R.drawable.c1concern_ease);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
        }else {
            itemViewHolder.rootView.setBackgroundResource(R.drawable.c20fetched_path);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
        }

        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All flags are cleared before the clicked one is set, so at most one episode is
                // marked as playing.
                for (int i=0;i<episodes.size();i++) {
                    episodes.get(i).isPlaying=false;
                }
                // The listener sees the clicked episode while its flag is still false.
                if (listener!=null){
                    listener.onEpisodeClick(episode,position);
                }

                episode.isPlaying=true;
                // Redraws every cell, because the previously playing cell may sit anywhere in the
                // list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FullScreenPopViewHolder){
            bindItem((FullScreenPopViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used when the constructor received null.
        if (context==null){
            context=parent.getContext();
        }
        if (inflater==null){
            inflater=LayoutInflater.from(context);
        }
        View view=inflater.inflate(R.layout.mediation_debugger_ad_unit_detail_activity,parent,false);
        return new FullScreenPopViewHolder(view);
    }

    /**
     * Callback for a cell click, given the episode object and the position it was bound at.
     */
    public interface FullScreenPopEpisodeListener{
        void onEpisodeClick(wwbtech_MovieTVSeriesMyflixerDetailEPSBean.MovieTVSeriesMyflixerDetailEPSBean2 episode,int position);
    }
}
