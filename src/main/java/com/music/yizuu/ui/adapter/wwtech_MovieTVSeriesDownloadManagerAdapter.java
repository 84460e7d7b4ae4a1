/*
 * RecyclerView adapter for one season's episodes, where each row shows the episode title, a
 * highlight when selected and a download state. Each bind looks up a download record through
 * TvDownloadManager using the episode's downloadItem.taskKey, then picks which of the status icon,
 * spinner, sector progress and action icon to show. A tap makes that episode the only selected
 * one, asks for storage permissions and queues its download, redraws the list and reports the tap
 * to the click listener. Callers fill the list with setEpisodes and must set a click listener
 * before any row can be tapped.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_DownMovieTVBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesMyflixerDetailEPSBeanNew;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.mvc.utils.grantor.PermissionCallback;
import com.music.yizuu.mvc.utils.grantor.PermissionsUtil;
import com.music.yizuu.ui.widget.SectorProgressView;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTVSeriesDownloadManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sent as the first id to addMovieDownload for every episode queued from this adapter.
     */
    private final String seriesId;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Supplies the season id and season title that go with each queued download.
     */
    private final wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonDetail;
    /**
     * Supplies the cover and the series title (through its data field) that go with each queued
     * download.
     */
    private final wwbtech_MovieTVSeriesMyflixerDetailBean seriesDetail;
    /**
     * Adapter-owned copy of the caller's list; clicks change the selected flags of these same
     * Episode objects.
     */
    private List<com.music.yizuu.data.bean.Episode> episodes = new ArrayList<>();
    private final int screenWidth;
    NativeAd nativeAd;

    public wwtech_MovieTVSeriesDownloadManagerAdapter(Context context, wwbtech_MovieTVSeriesMyflixerDetailBean movieTVSeriesDetailBean,
                                                      String movieId, wwbtech_MovieTVSeriesMyflixerDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonDetail) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
        this.seriesId = movieId;
        this.seriesDetail = movieTVSeriesDetailBean;
        this.seasonDetail = seasonDetail;
        this.nativeAd = NativeAdManager.thirdNativeAd;
    }

    /**
     * Returns the first record TvDownloadManager holds for the given key, or null when it returns
     * null or an empty list; any later records are ignored.
     */
    private wwbtech_DownMovieTVBean findDownloadBean(String downloadId) {
        List<wwbtech_DownMovieTVBean> downloadList = TvDownloadManager.getInstance().getDownloadsByTvId(downloadId);
        if (downloadList != null && downloadList.size() > 0) {
            return downloadList.get(0);
        }
        return null;
    }

    /**
     * Queues nothing until both storage permissions are granted; on denial the tap only changes
     * the selection.
     */
    private void startDownload(com.music.yizuu.data.bean.Episode episode) {
        PermissionsUtil.requestPermissions(context, new PermissionCallback() {
            @Override
            public void onGranted(String[] strArr) {
                // Season id and episode number are turned into strings by concatenation, so a
                // numeric id of 12 is passed as "12".
                TvDownloadManager.getInstance().addMovieDownload(context, seriesId, seasonDetail.id + "", episode.number + "", seriesDetail.data.cover, seriesDetail.data.title, seasonDetail.title, episode.title);
            }

            @Override
            public void onDenied(String[] strArr) {
                // 拒绝权限
            }
        }, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, false, null);
    }

    /**
     * Sets title and selection background, then chooses the state views from the record found for
     * this episode; rows are recycled, so every branch sets each view it depends on.
     */
    private void bindItem(DownloadItemHolder holder, final int position) {
        final com.music.yizuu.data.bean.Episode episode = episodes.get(position);
        holder.titleText.setText(episode.title);
        if (episode.selected) {
            holder.container.setBackground(ResourcesCompat.getDrawable(AppContextHolder.getResources(), R.drawable.b21devotedly_atlanta, null));
        } else {
            holder.container.setBackground(ResourcesCompat.getDrawable(AppContextHolder.getResources(), R.drawable.avd_show_password, null));
        }
        // Several branches below hide the status icon, so a recycled row must get it back here
        // before the branch that only swaps its image.
        holder.statusIcon.setVisibility(View.VISIBLE);
        // episode.downloadItem (set by the download screen for each episode: its task key, and
        // the task's type, state, size and progress as events come) is read before any check, so
        // every episode must carry one.
        long downloadedBytes = episode.downloadItem.getTotalSize();
        wwbtech_DownMovieTVBean downMovieTVBean = findDownloadBean(episode.downloadItem.taskKey);
        if (downMovieTVBean != null) {
            // The stored record's status (8, 1, 300) and then its type (7) take precedence; the
            // episode's own downloadItem is consulted only when none of these match.
            if (downMovieTVBean.getDownStatus() == 8) {
                holder.progressBar.setVisibility(View.GONE);
                holder.sectorProgress.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(com.jaltelor.jaltelor.R.drawable.notify_panel_notification_icon_bg);
                holder.actionIcon.setVisibility(View.VISIBLE);
            } else if (downMovieTVBean.getDownStatus() == 1) {
                holder.sectorProgress.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.statusIcon.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.GONE);
            } else if (downMovieTVBean.getDownStatus() == 300) {
                holder.progressBar.setVisibility(View.GONE);
                holder.sectorProgress.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(R.drawable.o15feller_trigger);
                holder.actionIcon.setVisibility(View.GONE);
            } else if (downMovieTVBean.type == 7) {
                holder.progressBar.setVisibility(View.GONE);
                holder.sectorProgress.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(R.drawable.o15feller_trigger);
                holder.actionIcon.setVisibility(View.GONE);
            } else if (episode.downloadItem.getStatus() == 8) {
                holder.progressBar.setVisibility(View.GONE);
                holder.sectorProgress.setVisibility(View.GONE);
                holder.statusIcon.setImageResource(com.jaltelor.jaltelor.R.drawable.notify_panel_notification_icon_bg);
                holder.actionIcon.setVisibility(View.VISIBLE);
            } else if (episode.downloadItem.getTaskType() == 3) {
                if (episode.downloadItem.getStatus() != 2 || downloadedBytes <= 0) {
                    if (episode.downloadItem.getStatus() == 8) {
                        holder.statusIcon.setImageResource(com.jaltelor.jaltelor.R.drawable.notify_panel_notification_icon_bg);
                        holder.progressBar.setVisibility(View.GONE);
                        holder.actionIcon.setVisibility(View.VISIBLE);
                        holder.sectorProgress.setVisibility(View.GONE);
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.sectorProgress.setVisibility(View.GONE);
                        holder.statusIcon.setVisibility(View.GONE);
                        holder.actionIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.actionIcon.setVisibility(View.GONE);
                    holder.sectorProgress.setVisibility(View.VISIBLE);
                    // Maps a 0–100 percentage to degrees with integer math, e.g. 25 gives 90 and
                    // 33 gives 118.
                    holder.sectorProgress.setProgress((episode.downloadItem.getProgress() * 360) / 100);
                }
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.sectorProgress.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
                holder.actionIcon.setVisibility(View.GONE);
            }
        } else {
            // No record for this key: only the status icon shows, with the same image used for
            // status 8.
            holder.progressBar.setVisibility(View.GONE);
            holder.sectorProgress.setVisibility(View.GONE);
            holder.statusIcon.setImageResource(com.jaltelor.jaltelor.R.drawable.notify_panel_notification_icon_bg);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.actionIcon.setVisibility(View.GONE);
        }
        // The tap handler captures this episode and position at bind time.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag first so at most one episode stays selected.
                for (int i = 0; i < episodes.size(); i++) {
                    episodes.get(i).selected = false;
                }
                episode.selected = true;
                startDownload(episode);
                // A full refresh is needed because the previously selected row, anywhere in the
                // list, must also redraw its background.
                notifyDataSetChanged();
                // Called without a null check, so setClickListener must run before any row is
                // tapped.
                clickListener.onItemClick(episode, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the default type, so every row uses DownloadItemHolder.
        return super.getItemViewType(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DownloadItemHolder) {
            bindItem((DownloadItemHolder) holder, i);
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created on first use and reused for all later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View inflate = inflater.inflate(R.layout.media2_widget_settings_list, viewGroup, false);
        return new DownloadItemHolder(inflate);
    }

    /**
     * Copies the given list and does not notify, so the caller must refresh the adapter
     * afterwards; a null list makes addAll throw.
     */
    public void setEpisodes(List<com.music.yizuu.data.bean.Episode> episodesList) {
        episodes.clear();
        episodes.addAll(episodesList);
    }

    public interface ItemClickListener {
        void onItemClick(com.music.yizuu.data.bean.Episode data, int position);
    }

    private ItemClickListener clickListener;

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Looks up each child view once when a row is created, so binding does no further lookups.
     */
    private class DownloadItemHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleText;
        View itemRoot;
        ImageView statusIcon;
        ProgressBar progressBar;
        ImageView actionIcon;
        SectorProgressView sectorProgress;

        public DownloadItemHolder(View view) {
            super(view);
            itemRoot = view;
            titleText = view.findViewById(R.id.tt_titlebar_close);
            container = view.findViewById(R.id.dbSh);
            statusIcon = view.findViewById(R.id.dHxv);
            progressBar = view.findViewById(R.id.dHwP);
            actionIcon = view.findViewById(R.id.dHvK);
            sectorProgress = view.findViewById(R.id.btnCancel);
        }
    }
}
