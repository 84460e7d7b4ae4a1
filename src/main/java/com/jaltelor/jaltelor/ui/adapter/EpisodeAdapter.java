/*
 * Shows a series' episodes as numbered cells and marks one as playing through the isPlaying flag
 * stored on the episode beans themselves. A tap clears that flag on every episode, notifies the
 * listener, sets the flag on the tapped episode and redraws the whole list, so the mark moves with
 * each click. setEpisodes replaces the list only for non-null input and leaves refreshing to the
 * caller.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.EpisodeDetailBean;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnEpisodeClickListener clickListener;
    private final int screenWidth;

    public EpisodeAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one, so that
        // inflation and colour lookups have a context.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.q16priest_alignment, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeViewHolder) {
            bindItem((EpisodeViewHolder) holder, position);
        }
    }

    private void bindItem(EpisodeViewHolder holder, int position) {
        // The label is the 1-based position, not a value from the bean, so position 0 shows "1".
        holder.number.setText(position + 1 + "");
        EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2 episodeBean = episodes.get(position);
        // Only the background differs between the playing and idle states; both branches set the
        // same text colour.
        if (episodeBean.isPlaying) {
            holder.root.setBackgroundResource(R.drawable.o5network_player);
            holder.number.setTextColor(context.getResources().getColor(R.color.aeR));
        } else {
            holder.root.setBackgroundResource(R.drawable.b22dotage_suspended);
            holder.number.setTextColor(context.getResources().getColor(R.color.aeR));
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < episodes.size(); i++) {
                    episodes.get(i).isPlaying = false;
                }
                // The listener runs before the tapped episode is flagged, so during the callback
                // every episode still reports isPlaying as false.
                if (clickListener != null) {
                    clickListener.onEpisodeClick(episodeBean, position);
                }
                episodeBean.isPlaying = true;
                // Redraws the whole list because the cell that was playing before can be anywhere
                // in it and must lose its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setEpisodes(List<EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2> episodes) {
        // A null argument keeps the current episodes, while an empty list clears them.
        if (episodes != null) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
        }
    }

    public void setOnEpisodeClickListener(OnEpisodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView number;

        public EpisodeViewHolder(View view) {
            super(view);
            root = view;
            number = root.findViewById(R.id.dcMv);
        }
    }

    public interface OnEpisodeClickListener {
        void onEpisodeClick(EpisodeDetailBean.MovieTVSeriesMyflixerDetailEPSBean2 ep, int position);
    }
}
