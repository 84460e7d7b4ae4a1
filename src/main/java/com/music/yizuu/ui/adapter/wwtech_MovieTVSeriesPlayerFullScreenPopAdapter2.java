/*
 * Shows a full-screen popup's episodes as numbered cells, marking the selected one and showing a
 * downloaded icon. Selection is kept in each episode's selected flag. On every bind the adapter
 * builds a download key from the episode id and seriesKey, then asks TvDownloadManager for tasks
 * under that key; the icon is shown only when the first task has status 8. A click clears every
 * selection, selects the clicked episode, notifies the optional listener and redraws all cells.
 * getEpisodes hands out the adapter's own list, so callers can read and change the selection state
 * directly.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<com.music.yizuu.data.bean.Episode> episodes=new ArrayList<>();
    private final int screenWidth;
    /**
     * Fixed for the adapter's lifetime and built into every download key in bindItem.
     */
    private final String seriesKey;
    private LayoutInflater inflater;
    private Context context;

    private FullScreenPop2EpisodeListener listener;

    private class FullScreenPop2ViewHolder extends RecyclerView.ViewHolder{
        public FullScreenPop2ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            orderText = (TextView)itemView.findViewById(R.id.tt_item_arrow);
            downloadedIcon=itemView.findViewById(R.id.dhgH);
        }
        View rootView;
        TextView orderText;
        View downloadedIcon;
    }

    public wwtech_MovieTVSeriesPlayerFullScreenPopAdapter2(Context context, String seriesKey) {
        this.context=context;
        this.seriesKey=seriesKey;
        screenWidth= ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the internal list itself, not a copy; changes to it show up at the next rebind.
     */
    public List<com.music.yizuu.data.bean.Episode> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<com.music.yizuu.data.bean.Episode> episodes) {
        if (episodes!=null) {
            this.episodes.clear();
            this.episodes.addAll(episodes);
        }
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    public void setListener(FullScreenPop2EpisodeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the first task registered under the key, or null when the manager returns null or an
     * empty list. The argument receives the full composed key built in bindItem.
     */
    private wwbtech_DownMovieTVBean findDownloadTask(String videoId){
        wwbtech_DownMovieTVBean downloadBean;
        List<wwbtech_DownMovieTVBean> downBeans=TvDownloadManager.getInstance().getDownloadsByTvId(videoId);
        if (downBeans!=null&&downBeans.size()>0){
            downloadBean=downBeans.get(0);
            return downloadBean;
        }
        return null;
    }

    private void bindItem(FullScreenPop2ViewHolder itemViewHolder, int position) {
        com.music.yizuu.data.bean.Episode episode=episodes.get(position);
        // The empty-string concatenation turns number into its string form before setText.
        itemViewHolder.orderText.setText(""+episode.number);

        // Only the background differs between selected and unselected; the text color is the same
        // in both branches.
        if (episode.selected) {
            itemViewHolder.rootView.setBackgroundResource(R.drawable.c1concern_ease);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
        }else {
            itemViewHolder.rootView.setBackgroundResource(R.drawable.c20fetched_path);
            itemViewHolder.orderText.setTextColor(context.getResources().getColor(R.color.tt_ssxinzi4));
        }

        // For an id of 7 and a seriesKey of "abc", the key is "7@@abc@@TV@@mp4". The lookup runs
        // on every bind, so scrolling queries the download manager once per bound cell.
        String tvId=episode.id+"@@"+seriesKey+"@@TV@@mp4";
        wwbtech_DownMovieTVBean downloadBean= findDownloadTask(tvId);
        if (downloadBean!=null){
            // Only status 8 shows the icon. Any other status, or no task at all, makes it
            // INVISIBLE, which keeps its space in the layout so cells do not shift.
            if (downloadBean.getDownStatus()==8){
                itemViewHolder.downloadedIcon.setVisibility(View.VISIBLE);
            }else {
                itemViewHolder.downloadedIcon.setVisibility(View.INVISIBLE);
            }
        }else {
            itemViewHolder.downloadedIcon.setVisibility(View.INVISIBLE);
        }

        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared first so only the clicked episode stays selected.
                for (int i=0;i<episodes.size();i++) {
                    episodes.get(i).selected=false;
                }

                // Selection is set before the listener runs, so the listener already sees the new
                // state in getEpisodes.
                episode.selected=true;

                if (listener!=null){
                    listener.onEpisodeClick(episode,position);
                }

                // A full redraw restyles both the old and the new selected cells, wherever they
                // are.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FullScreenPop2ViewHolder){
            bindItem((FullScreenPop2ViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context so inflation and color lookups still work when the
        // constructor received null.
        if (context==null){
            context=parent.getContext();
        }
        if (inflater==null){
            inflater=LayoutInflater.from(context);
        }
        View view=inflater.inflate(R.layout.mediation_debugger_ad_unit_detail_activity,parent,false);
        return new FullScreenPop2ViewHolder(view);
    }

    public interface FullScreenPop2EpisodeListener{
        void onEpisodeClick(com.music.yizuu.data.bean.Episode episode, int position);
    }
}
