/*
 * Feeds a RecyclerView with songs, each shown as a square cover with its title and a status icon
 * for its download state. Binding reads two preference flags to decide whether download state is
 * shown at all. When it is, the state comes first from the map given to setDownloadMap, then from
 * a downloaded-video record looked up in the LiteOrm database, then from the song's own status
 * fields. Taps on the row, its action area and its delete button go to one OnItemActionListener;
 * until setListener is called, every tap is ignored.
 */
package com.music.yizuu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.ui.widget.SectorProgressView;
import com.music.yizuu.util.DimenUtils;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import app.billing.DatabaseProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class wwtech_RecentPlayListdapter extends RecyclerView.Adapter<wwtech_RecentPlayListdapter.ViewHolder> {
    /**
     * Used for inflation, preference reads and image loading, and read by each ViewHolder for its
     * size calculation; the constructor sets it before any holder can exist.
     */
    private Context context;
    /**
     * Adapter-owned copy of the rows; setData replaces its contents but the list object itself is
     * never reassigned.
     */
    private List<wwbtech_SongList> songs = new ArrayList<>();
    /**
     * Set only through setMode and read only by getItemCount; the default 0 counts exactly the
     * songs.
     */
    private int mode;
    /**
     * Receiver for all three tap kinds; stays null until setListener, and every click handler
     * checks it first.
     */
    private OnItemActionListener listener;

    /**
     * Each callback gets the song and the adapter position the row had when it was bound.
     */
    public interface OnItemActionListener {
        void onDownloadClick(wwbtech_SongList song, int position);
        void onItemClick(View view, wwbtech_SongList song, int position);
        void onMenuClick(View view, wwbtech_SongList song, int position);
    }

    /**
     * Inner (non-static) so its constructor can read the adapter's context; sizes are computed
     * once per holder, at creation, from the screen width at that moment.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RelativeLayout actionLayout;
        AppCompatImageView statusIcon, deleteButton;
        View coverContainer, redDot;
        ImageView coverImage;
        ProgressBar progressBar;
        SectorProgressView sectorProgress;

        public ViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.dFmq);
            actionLayout = itemView.findViewById(R.id.dhPS);
            statusIcon = itemView.findViewById(R.id.dHEV);
            redDot = itemView.findViewById(R.id.dCEh);
            coverContainer = itemView.findViewById(R.id.dbUu);
            progressBar = itemView.findViewById(R.id.dfnc);
            deleteButton = itemView.findViewById(R.id.dHbG);

            sectorProgress = itemView.findViewById(R.id.btnCancel);
            coverImage = itemView.findViewById(R.id.dHDV);

            // Three covers per row, minus the horizontal margins
            int itemSize = (ScreenUtil.getScreenWidth(context) - DimenUtils.dp2px(context,44))/3;
            // For a 1080-pixel-wide screen where 44dp is 132 pixels, itemSize is (1080 - 132) / 3
            // = 316, used for both width and height so the cover is square.
            ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
            layoutParams.width  = itemSize;
            layoutParams.height = itemSize;
            coverImage.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = coverContainer.getLayoutParams();
            layoutParams2.width  = itemSize;
            // The container is the cover size plus 100 (416 in the example above), and that 100 is
            // in raw pixels, not dp.
            layoutParams2.height = itemSize + 100;
            coverContainer.setLayoutParams(layoutParams2);


        }
    }


    public wwtech_RecentPlayListdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.mr_cast_dialog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int index) {
        holder.coverContainer.setVisibility(View.VISIBLE);
            final wwbtech_SongList song = songs.get(index);
            holder.titleView.setText(song.getSong_name().trim().toString());
            // The cover address is built from youtube_id rather than read from a stored cover
            // field.
            String coverUrl = "https://i.ytimg.com/vi/"+song.youtube_id+"/mqdefault.jpg";
            ImageLoader.loadImageWithPlaceholder(context, holder.coverImage, coverUrl, R.mipmap.z12collection_count);
            // Download state is shown when either flag is on; both default to false, so with
            // neither preference stored the row takes the final else branch and shows the fixed
            // ia_sel_mute icon.
            boolean isDownloadMode = PrefUtil.getBoolean(context, "DOWNLOAD_MODE", false);
            boolean isPriorityModeOn = (boolean) PrefsUtil.get(context, "PRIORITY_SWITCH_STATUS", false);
            boolean isDownloadEnabled = isDownloadMode || isPriorityModeOn;

            if (isDownloadEnabled) {
                // DOWN_SEARCH_RED starts false, so the red dot shows until the action area is
                // tapped once; that tap stores true and the dot then stays hidden on every later
                // bind.
                if (PrefUtil.getBoolean(context, "DOWN_SEARCH_RED", false)) {
                    holder.redDot.setVisibility(View.GONE);
                } else {
                    holder.redDot.setVisibility(View.VISIBLE);
                }
                // An entry in the supplied map takes precedence over the database, so such a song
                // shows the refresh icon without any query; the null check covers
                // setDownloadMap(null).
                if (downloadMap != null && song.getYoutube_id() != null && downloadMap.get(song.getYoutube_id()) != null) {
                    holder.statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                } else {

                    // total is read here but used only by the sector-progress case below.
                    long total = song.getTotalSize();
                    // This runs up to two database queries for each row bound.
                    wwbtech_DownVideoBean videoBean = findDownloadedVideo(song.getYoutube_id());
                    if (videoBean != null) {
                        // The record's status is tested before its type, so a record with status 8
                        // and type 7 shows the refresh icon, not o13recovery_right.
                        if (videoBean.getDownStatus() == 8) {
                            holder.sectorProgress.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.GONE);
                            holder.statusIcon.setVisibility(View.VISIBLE);
                            holder.statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else if (videoBean.getDownStatus() == 1) {
                            holder.sectorProgress.setVisibility(View.GONE);
                            holder.statusIcon.setVisibility(View.GONE);
                            holder.progressBar.setVisibility(View.VISIBLE);
                        } else if (videoBean.getDownStatus() == 300) {
                            holder.sectorProgress.setVisibility(View.GONE);
                            holder.statusIcon.setVisibility(View.VISIBLE);
                            holder.progressBar.setVisibility(View.GONE);
                            holder.statusIcon.setImageResource(R.drawable.o13recovery_right);
                        }else if (videoBean.type == 7) {
                            holder.progressBar.setVisibility(View.GONE);
                            holder.sectorProgress.setVisibility(View.GONE);
                            holder.statusIcon.setVisibility(View.VISIBLE);
                            holder.statusIcon.setImageResource(R.drawable.o13recovery_right);
                        } else {
                            // When the record settles nothing, the song's own fields decide, in
                            // order: status 8, then download type 3, then a plain spinner.
                            if (song.getDownStatus() == 8) {
                                holder.sectorProgress.setVisibility(View.GONE);
                                holder.progressBar.setVisibility(View.GONE);
                                holder.statusIcon.setVisibility(View.VISIBLE);
                                holder.statusIcon.setImageResource(R.drawable.ia_ib_refresh);

                            } else if (song.getDownType() == 3) {
                                // The sector is filled in degrees, and the percentage is
                                // multiplied before dividing: 25 gives 25 * 360 / 100 = 90 and 1
                                // gives 3, where dividing first would give 0 in integer math.
                                if (song.getDownStatus() == 2 && total > 0) {
                                    holder.statusIcon.setVisibility(View.GONE);
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.sectorProgress.setVisibility(View.VISIBLE);
                                    holder.sectorProgress.setProgress(song.getProgress() * 360 / 100);
                                } else if (song.getDownStatus() == 8) {
                                    holder.sectorProgress.setVisibility(View.GONE);
                                    holder.statusIcon.setVisibility(View.VISIBLE);
                                    holder.progressBar.setVisibility(View.GONE);
                                    holder.statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                                } else {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    holder.sectorProgress.setVisibility(View.GONE);
                                    holder.statusIcon.setVisibility(View.GONE);
                                }
                            } else {
                                holder.sectorProgress.setVisibility(View.GONE);
                                holder.statusIcon.setVisibility(View.GONE);
                                holder.progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // No stored record for either suffix, so a static icon replaces any
                        // progress view.
                        holder.progressBar.setVisibility(View.GONE);
                        holder.sectorProgress.setVisibility(View.GONE);
                        holder.statusIcon.setVisibility(View.VISIBLE);
                        holder.statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                    }
                }
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setImageResource(R.drawable.ia_sel_mute);
            }

            // Runs after the whole status branch so that rows without a youtube id end with no red
            // dot and no status icon, whatever the flags said.
            if (song.getYoutube_id() == null || song.getYoutube_id().isEmpty()) {
                holder.redDot.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
            }

        // A tap stores that the dot was seen and redraws every row, so the dot disappears from all
        // rows at once, not only this one; without a listener nothing at all happens, including
        // the preference write.
        holder.actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    PrefUtil.putBoolean(context, "DOWN_SEARCH_RED", true);
                    listener.onMenuClick(v, song, index);
                    notifyDataSetChanged();
                }
            }
        });

        // Tapping anywhere else on the row forwards the view, the song and the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, song, index);
                }
            }
        });


        // The delete button is reported through onDownloadClick.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownloadClick(song, index);
                }
            }
        });


    }


    /**
     * Starts empty rather than null; setDownloadMap may replace it with any map, including null,
     * which bind tolerates.
     */
    private Map<String, wwbtech_DownVideoBean> downloadMap = new HashMap<>();

    private List<wwbtech_SongList> checkedSongs = new ArrayList<>();

    /**
     * Returns the list itself, so callers see and make changes in place.
     */
    public List<wwbtech_SongList> getCheckedSongs() {
        return checkedSongs;
    }


    @Override
    public int getItemCount() {
        // Modes 1 and 2 count one row beyond the songs, e.g. 5 songs report 6 rows; any other mode
        // reports exactly the song count.
        if (mode == 1 || mode == 2) {
            return songs == null ? 1 : songs.size() + 1;
        }
        return songs == null ? 0 : songs.size();
    }

    /**
     * Stored by reference, so later changes to the caller's map show on the next bind; nothing is
     * redrawn here.
     */
    public void setDownloadMap(Map<String, wwbtech_DownVideoBean> map) {
        this.downloadMap = map;
    }


    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise the elements are copied into
     * the adapter's own list, so later edits to songList need another call to show.
     */
    public void setData(List<wwbtech_SongList> songList) {
        if (songList != null) {
            songs.clear();
            songs.addAll(songList);
            notifyDataSetChanged();
        }
    }

    // Downloads are stored under the youtube id with an "mp3" or "mp4" suffix
    private wwbtech_DownVideoBean findDownloadedVideo(String youtubeId) {
        // whereIn with a single value matches rows whose youtube_id equals it; the audio key is
        // tried first, so if both exist the mp3 record wins, and only the first row of each result
        // is used.
        List<wwbtech_DownVideoBean> videos = DatabaseProvider.getLiteOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                .whereIn("youtube_id", youtubeId + "mp3"));

        if (videos != null && videos.size() > 0) {
            return videos.get(0);
        }

        videos = DatabaseProvider.getLiteOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class)
                .whereIn("youtube_id", youtubeId + "mp4"));

        if (videos != null && videos.size() > 0) {
            return videos.get(0);
        }

        // null means neither suffix has a stored record, which bind shows with the static icon.
        return null;
    }


}
