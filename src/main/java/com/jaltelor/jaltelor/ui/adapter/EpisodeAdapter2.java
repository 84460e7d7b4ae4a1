/*
 * Renders a series' episodes as numbered cells that mark the playing episode and flag those with a
 * download task in status 8. setEpisodes copies the caller's list into the adapter's own list;
 * each bind looks up the episode's task in the TvDownloadManager singleton using a key built from
 * the episode id and seriesId. A click clears every isPlaying flag, sets the clicked one, tells
 * the listener, then redraws the whole list. setEpisodes does not notify, so callers must refresh
 * the adapter themselves after calling it.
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
import com.jaltelor.jaltelor.data.bean.EpisodeListBean;
import com.jaltelor.jaltelor.data.bean.DownloadTask;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 剧集适配器2 - 显示集数、当前播放状态及下载完成标记
 */
public class EpisodeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> episodes = new ArrayList<>();
    private EpisodeClickListener listener;
    private final String seriesId;
    private final int screenWidth;

    public EpisodeAdapter2(Context context, String seriesId) {
        this.context = context;
        this.seriesId = seriesId;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /** 查询下载任务 */
    private DownloadTask findDownloadTask(String idKey) {
        List<DownloadTask> list = com.music.yizuu.downservice.movieservice.TvDownloadManager
                .getInstance().findByKey(idKey);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /** 选集事件 */
    public interface EpisodeClickListener {
        void onEpisodeClick(EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode, int position);
    }

    /** 绑定单个剧集 */
    private void bindEpisode(EpisodeHolder holder, int position) {
        final EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3 episode = episodes.get(position);

        // Concatenating with an empty string hands setText a String whatever eps_num's type is.
        holder.episodeNumber.setText("" + episode.eps_num);

        // Both branches set the same text colour; only the background shows which episode is
        // playing.
        if (episode.isPlaying) {
            holder.root.setBackgroundResource(R.drawable.o5network_player);
            holder.episodeNumber.setTextColor(context.getResources().getColor(R.color.aeR));
        } else {
            holder.root.setBackgroundResource(R.drawable.b22dotage_suspended);
            holder.episodeNumber.setTextColor(context.getResources().getColor(R.color.aeR));
        }

        // 查询下载任务
        String idKey = episode.id + "@@" + seriesId + "@@TV" + "@@" + "mp4";
        DownloadTask task = findDownloadTask(idKey);
        // Every path sets the visibility explicitly, because recycled holders keep the previous
        // cell's mark; INVISIBLE keeps its space in the layout.
        if (task != null) {
            if (task.getDownStatus() == 8) {
                holder.downloadMark.setVisibility(View.VISIBLE);
            } else {
                holder.downloadMark.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.downloadMark.setVisibility(View.INVISIBLE);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves exactly one episode marked as playing after a
                // click.
                for (int i = 0; i < episodes.size(); i++) {
                    episodes.get(i).isPlaying = false;
                }
                episode.isPlaying = true;
                if (listener != null) {
                    listener.onEpisodeClick(episode, position);
                }
                // The whole list is redrawn because the previously playing cell can be at any
                // position.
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
        // Returns the default type, so every row uses EpisodeHolder.
        return super.getItemViewType(position);
    }

    /**
     * Returns the adapter's own list, so changes to it show up on the next bind.
     */
    public List<EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<EpisodeListBean.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps) {
        // A null argument is ignored and the current episodes stay.
        if (eps != null) {
            episodes.clear();
            episodes.addAll(eps);
        }
    }

    public void setOnEpisodeClickListener(EpisodeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeHolder) {
            bindEpisode((EpisodeHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was passed to the constructor.
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.q16priest_alignment, parent, false);
        return new EpisodeHolder(v);
    }

    /** 剧集ViewHolder */
    private class EpisodeHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView episodeNumber;
        public View downloadMark;

        public EpisodeHolder(View itemView) {
            super(itemView);
            root = itemView;
            episodeNumber = (TextView) itemView.findViewById(R.id.dcMv);
            downloadMark = itemView.findViewById(R.id.dkbC);
        }
    }
}
