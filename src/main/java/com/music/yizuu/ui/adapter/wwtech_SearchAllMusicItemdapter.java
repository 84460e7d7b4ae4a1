/*
 * Shows search results as horizontally sized pages, where each adapter position is one page
 * holding up to five music entries taken from a list of lists. onCreateViewHolder inflates the
 * page layout, and the holder trims its width below the screen width. onBindViewHolder passes the
 * page's sublist to bindSlots, which hides all five rows and then fills and reveals one row per
 * entry through bindSlot1 to bindSlot5. Each slot binder reads download-related preferences, the
 * in-memory downloadMap and, when needed, stored download rows from the ORM database to decide
 * which indicator a row shows. Taps go back to the owning screen through SearchItemListener, and a
 * download tap also writes a preference and rebinds every page.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_SearchAllDetailBean;
import com.music.yizuu.ui.widget.SectorProgressView;
import com.music.yizuu.util.CountFormatUtils;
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

/**
 * Keeps no per-row state of its own: everything a row shows is recomputed at bind time from items,
 * downloadMap and shared preferences. A caller that changes any of these must trigger a rebind for
 * the rows to change, and setData does not do that itself.
 */
public class wwtech_SearchAllMusicItemdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Screen width read once when the adapter is built. The holder's width calculation reads the
     * screen width again on its own instead of using this field.
     */
    private final int screenWidth;
    /**
     * Created lazily on the first onCreateViewHolder call from the activity, then reused for every
     * later page, so it always inflates with the activity's theme.
     */
    private LayoutInflater inflater;

    /**
     * The outer list is the pages, one per adapter position, and each inner list is the entries of
     * that page, of which bindSlots shows at most the first five. For example, inner lists sized
     * 5, 5 and 2 give getItemCount 3, and the third page shows rows 1 and 2 with rows 3 to 5
     * hidden.
     */
    private List<List<wwbtech_SearchAllDetailBean.MusicItem>> items = new ArrayList<>();
    private String keyword;
    /**
     * Used as the Context for inflating, preference reads and writes, image loading and count
     * formatting, so it must stay valid while the adapter is attached.
     */
    private Activity activity;
    /**
     * May be null; every click lambda checks it at click time, and a tap with no listener set does
     * nothing at all.
     */
    private SearchItemListener listener;

    /**
     * Replaces the contents of its own list in place rather than keeping the caller's list, so the
     * outer list is copied while the inner page lists are shared references. A null argument
     * leaves the current pages untouched. No notify call is made here, so the caller must refresh
     * the RecyclerView afterwards.
     */
    public void setData(List<List<wwbtech_SearchAllDetailBean.MusicItem>> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }
    /**
     * Keys are compared with item.youtubeId in each slot binder. A non-null value for an item's id
     * takes precedence over the database lookup and shows the ia_ib_refresh icon for that row.
     */
    private Map<String, wwbtech_DownVideoBean> downloadMap = new HashMap<>();

    /**
     * Stores the caller's map reference, so later changes the caller makes to it show up on the
     * next bind. Null is accepted, because every lookup checks downloadMap for null before calling
     * get.
     */
    public void setDownloadMap(Map<String, wwbtech_DownVideoBean> downloadings) {
        this.downloadMap = downloadings;
    }

    /**
     * Keeps the activity for every later context-dependent call and measures the screen once.
     */
    public wwtech_SearchAllMusicItemdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Can be replaced at any time. The click lambdas read the field when the tap happens, not when
     * the row was bound, so the most recently set listener receives the event.
     */
    public void setListener(SearchItemListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks raised by the rows of a page: onItemClick for a tap on the row body, onMoreClick
     * for the row's playButton or moreButton, and onDownloadClick for the row's download area.
     * Each callback receives the entry bound to that row at its last bind.
     */
    public interface SearchItemListener {
        void onItemClick(wwbtech_SearchAllDetailBean.MusicItem item);

        void onMoreClick(wwbtech_SearchAllDetailBean.MusicItem item);

        void onDownloadClick(wwbtech_SearchAllDetailBean.MusicItem item);

        void onRefresh();
    }

    /**
     * Holds the views of all five rows of one page, looked up once by id from the inflated page
     * layout. Rows are numbered 1 to 5 and match sublist indexes 0 to 4. Each row has the same set
     * of views: text fields, a thumbnail, an overlay, a download area holding a status icon, a
     * ProgressBar and a SectorProgressView, and one extra button.
     */
    private class SearchItemViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout1;
        ImageView thumbnail1;
        TextView subtitle1;
        TextView titleText1;
        TextView durationText1;
        TextView artistText1;
        LinearLayout extraLayout1;

        RelativeLayout downloadLayout1;
        AppCompatImageView statusIcon1;
        ProgressBar progressBar1;
        SectorProgressView sectorProgress1;
        View overlayView1;
        AppCompatImageView playButton1;

        LinearLayout rowLayout2;
        ImageView thumbnail2;
        TextView subtitle2;
        TextView titleText2;
        TextView durationText2;
        TextView artistText2;
        LinearLayout extraLayout2;

        RelativeLayout downloadLayout2;
        AppCompatImageView statusIcon2;
        ProgressBar progressBar2;
        SectorProgressView sectorProgress2;
        View overlayView2;
        AppCompatImageView moreButton2;

        LinearLayout rowLayout3;
        ImageView thumbnail3;
        TextView subtitle3;
        TextView titleText3;
        TextView durationText3;
        TextView artistText3;
        LinearLayout extraLayout3;

        RelativeLayout downloadLayout3;
        AppCompatImageView statusIcon3;
        ProgressBar progressBar3;
        SectorProgressView sectorProgress3;
        View overlayView3;
        AppCompatImageView playButton3;

        LinearLayout rowLayout4;
        ImageView thumbnail4;
        TextView subtitle4;
        TextView titleText4;
        TextView durationText4;
        TextView artistText4;
        LinearLayout extraLayout4;

        RelativeLayout downloadLayout4;
        AppCompatImageView statusIcon4;
        ProgressBar progressBar4;
        SectorProgressView sectorProgress4;
        View overlayView4;
        AppCompatImageView playButton4;

        LinearLayout rowLayout5;
        ImageView thumbnail5;
        TextView subtitle5;
        TextView titleText5;
        TextView durationText5;
        TextView artistText5;
        LinearLayout extraLayout5;

        RelativeLayout downloadLayout5;
        AppCompatImageView statusIcon5;
        ProgressBar progressBar5;
        SectorProgressView sectorProgress5;
        View overlayView5;
        AppCompatImageView playButton5;

        /**
         * Resolves every view once at creation, so binding a recycled holder only sets values and
         * never searches the view tree again. Every id listed must exist in the inflated layout,
         * or the matching field stays null and the first bind that touches it throws.
         */
        public SearchItemViewHolder(View itemView) {
            super(itemView);

            rowLayout1 = itemView.findViewById(R.id.dbAc);
            thumbnail1 = itemView.findViewById(R.id.dGox);
            subtitle1 = itemView.findViewById(R.id.search_src_text);
            titleText1 = itemView.findViewById(R.id.textureView);
            durationText1 = itemView.findViewById(R.id.staticLayout);
            artistText1 = itemView.findViewById(R.id.native_cta_button);
            extraLayout1 = itemView.findViewById(R.id.dhpp);

            downloadLayout1 = itemView.findViewById(R.id.dhSs);
            statusIcon1 = itemView.findViewById(R.id.dHEk);
            progressBar1 = itemView.findViewById(R.id.dfny);
            sectorProgress1 = itemView.findViewById(R.id.btnClose);
            overlayView1 = itemView.findViewById(R.id.dCEl);
            playButton1 = itemView.findViewById(R.id.dIIX);

            rowLayout2 = itemView.findViewById(R.id.dbAn);
            thumbnail2 = itemView.findViewById(R.id.dGpf);
            subtitle2 = itemView.findViewById(R.id.search_voice_btn);
            titleText2 = itemView.findViewById(R.id.texture_view);
            durationText2 = itemView.findViewById(R.id.staticPostLayout);
            artistText2 = itemView.findViewById(R.id.native_icon_and_text_layout);
            extraLayout2 = itemView.findViewById(R.id.dhqv);

            downloadLayout2 = itemView.findViewById(R.id.dhTO);
            statusIcon2 = itemView.findViewById(R.id.dHHY);
            progressBar2 = itemView.findViewById(R.id.dfoP);
            sectorProgress2 = itemView.findViewById(R.id.btnForward);
            overlayView2 = itemView.findViewById(R.id.dCEs);
            moreButton2 = itemView.findViewById(R.id.dIJi);

            rowLayout3 = itemView.findViewById(R.id.dbBO);
            thumbnail3 = itemView.findViewById(R.id.dGqt);
            subtitle3 = itemView.findViewById(R.id.second);
            titleText3 = itemView.findViewById(R.id.time);
            durationText3 = itemView.findViewById(R.id.status_bar_latest_event_content);
            artistText3 = itemView.findViewById(R.id.native_icon_image_view);
            extraLayout3 = itemView.findViewById(R.id.dhrt);

            downloadLayout3 = itemView.findViewById(R.id.dhUJ);
            statusIcon3 = itemView.findViewById(R.id.dHIu);
            progressBar3 = itemView.findViewById(R.id.dfpR);
            sectorProgress3 = itemView.findViewById(R.id.btnLayoutBottom);
            overlayView3 = itemView.findViewById(R.id.dCFr);
            playButton3 = itemView.findViewById(R.id.dIKE);

            rowLayout4 = itemView.findViewById(R.id.dbBj);
            thumbnail4 = itemView.findViewById(R.id.dGsc);
            subtitle4 = itemView.findViewById(R.id.seek_bar);
            titleText4 = itemView.findViewById(R.id.time_current);
            durationText4 = itemView.findViewById(R.id.status_text);
            artistText4 = itemView.findViewById(R.id.native_icon_view);
            extraLayout4 = itemView.findViewById(R.id.dhsq);

            downloadLayout4 = itemView.findViewById(R.id.dhVa);
            statusIcon4 = itemView.findViewById(R.id.dHJe);
            progressBar4 = itemView.findViewById(R.id.dfqJ);
            sectorProgress4 = itemView.findViewById(R.id.btnLayoutTop);
            overlayView4 = itemView.findViewById(R.id.dCGI);
            playButton4 = itemView.findViewById(R.id.dIKS);

            rowLayout5 = itemView.findViewById(R.id.dbDJ);
            thumbnail5 = itemView.findViewById(R.id.dGtj);
            subtitle5 = itemView.findViewById(R.id.seek_bar_indicators);
            titleText5 = itemView.findViewById(R.id.time_end);
            durationText5 = itemView.findViewById(R.id.status_textview);
            artistText5 = itemView.findViewById(R.id.native_leader_icon_and_text_layout);
            extraLayout5 = itemView.findViewById(R.id.dhtk);

            downloadLayout5 = itemView.findViewById(R.id.dhWn);
            statusIcon5 = itemView.findViewById(R.id.dHKS);
            progressBar5 = itemView.findViewById(R.id.dfsD);
            sectorProgress5 = itemView.findViewById(R.id.btnOpenExternal);
            overlayView5 = itemView.findViewById(R.id.dCGJ);
            playButton5 = itemView.findViewById(R.id.dIMg);

            // Each page is slightly narrower than the screen so the next one peeks in
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            // The page was inflated with a parent and with attachToRoot false, so it already
            // carries layout params that can be resized here before RecyclerView attaches it.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // A fixed 150 is taken off whatever the screen density. For example, a screen width of
            // 1080 gives pages 930 wide, and a width of 720 gives 570.
            layoutParams.width = screenWidth - 150;
            itemView.setLayoutParams(layoutParams);
        }
    }

    // Looks up a stored download for the id, trying the mp3 entry before the mp4 one
    private wwbtech_DownVideoBean queryDownloadBean(String youtubeId) {
        // whereIn with a single value is an exact match on youtube_id after "mp3" has been
        // appended, so an id "abc" matches stored rows keyed "abcmp3". The query runs on the
        // calling thread, which during binding is the UI thread.
        ArrayList<wwbtech_DownVideoBean> mp3Beans = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereIn("youtube_id", youtubeId + "mp3"));
        // A null result and an empty result both fall through to the mp4 query. If several rows
        // share the key, only the first one returned is used.
        if (mp3Beans != null && mp3Beans.size() > 0) {
            return mp3Beans.get(0);
        }
        // Reached only when no mp3 row exists, so an item stored in both forms always reports the
        // mp3 row's status.
        ArrayList<wwbtech_DownVideoBean> mp4Beans = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_DownVideoBean.class).whereIn("youtube_id", youtubeId + "mp4"));
        if (mp4Beans != null && mp4Beans.size() > 0) {
            return mp4Beans.get(0);
        }
        // A null result tells the slot binder that no stored download exists, which selects the
        // cast_expanded_controller_bg_gradient_light icon.
        return null;
    }

    // A page shows up to five entries; rows without an entry stay hidden
    private void bindSlots(SearchItemViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount as long as every change to
        // items is followed by a notify. An empty sublist skips the loop and leaves all five rows
        // hidden.
        List<wwbtech_SearchAllDetailBean.MusicItem> slots = items.get(position);

        // All rows are hidden first because the holder is recycled and may still be showing rows
        // from an earlier page that had more entries. Without this, a two-entry page could keep
        // stale rows 3 to 5 visible.
        holder.rowLayout1.setVisibility(View.GONE);
        holder.rowLayout2.setVisibility(View.GONE);
        holder.rowLayout3.setVisibility(View.GONE);
        holder.rowLayout4.setVisibility(View.GONE);
        holder.rowLayout5.setVisibility(View.GONE);

        // Entries past index 4 match no branch and are never shown. For example, a sublist of 7
        // fills rows 1 to 5 and drops the last two entries.
        for (int i = 0; i < slots.size(); i++) {
            wwbtech_SearchAllDetailBean.MusicItem slot = slots.get(i);
            if (i == 0) {
                bindSlot1(holder, slot);
                holder.rowLayout1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                bindSlot2(holder, slot);
                holder.rowLayout2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                bindSlot3(holder, slot);
                holder.rowLayout3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                bindSlot4(holder, slot);
                holder.rowLayout4.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                bindSlot5(holder, slot);
                holder.rowLayout5.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills row 1 with the entry's text and image, then picks one download indicator. The decision
     * order is: download mode off gives the ia_sel_mute icon; an id present in downloadMap gives
     * the refresh icon; otherwise the stored row, and then the entry's own status, decide.
     * bindSlot2 to bindSlot5 repeat these steps on their own row's views, so any change made here
     * has to be made in all five.
     */
    private void bindSlot1(SearchItemViewHolder holder, wwbtech_SearchAllDetailBean.MusicItem item) {
        holder.titleText1.setText(item.title);
        holder.artistText1.setText(item.artist);
        holder.subtitle1.setText(item.subtitle);
        // The field named durationText shows item.count passed through CountFormatUtils with the
        // activity context, not a duration.
        holder.durationText1.setText(CountFormatUtils.formatNumberWithContext(activity, item.count));

        // v12trace_width is passed as the placeholder for the thumbnail while item.imageUrl loads.
        ImageLoader.loadImage(activity, holder.thumbnail1, item.imageUrl, R.drawable.v12trace_width);

        // Download mode is on when either preference is true: DOWNLOAD_MODE read through PrefUtil
        // or PRIORITY_SWITCH_STATUS read through PrefsUtil. The (boolean) cast unboxes the Object
        // that PrefsUtil.get returns, so a value stored under that key as anything other than a
        // Boolean throws at bind time.
        boolean isDownloadMode = PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false) || (boolean) PrefsUtil.get(activity, "PRIORITY_SWITCH_STATUS", false);
        // In download mode this value is overwritten a few lines below, so the overlay's final
        // state there depends on DOWN_SEARCH_RED rather than on this line.
        holder.overlayView1.setVisibility(isDownloadMode ? View.VISIBLE : View.GONE);

        AppCompatImageView statusIcon = holder.statusIcon1;
        SectorProgressView sectorProgress = holder.sectorProgress1;
        ProgressBar progressBar = holder.progressBar1;

        // DOWN_SEARCH_RED is written true by a download tap in any row of any page. From then on,
        // the overlay stays hidden on every row while download mode is on.
        boolean isDownSearchRed = PrefUtil.getBoolean(activity, "DOWN_SEARCH_RED", false);

        if (isDownloadMode) {
            // Example: with download mode on and DOWN_SEARCH_RED false, the overlay is visible.
            // After the first download tap writes true and the adapter rebinds, the overlay is
            // gone on all rows.
            if (isDownSearchRed) {
                holder.overlayView1.setVisibility(View.GONE);
            } else {
                holder.overlayView1.setVisibility(View.VISIBLE);
            }

            // The in-memory map is checked before the database, so an id found in it gets the
            // refresh icon without any query being run for that row.
            if (downloadMap != null && downloadMap.get(item.youtubeId) != null) {
                holder.progressBar1.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                // Only used as a guard: the sector view is shown only when the entry's total size
                // is above zero.
                long progress = item.getTotalSize();
                wwbtech_DownVideoBean downloadBean = queryDownloadBean(item.youtubeId);

                // The branches are checked in order and the first match wins: stored status 8,
                // stored status 1, stored status 300, stored type 7, then the entry's own status 8
                // and the entry's downType 3. For example, a stored status of 1 shows the
                // ProgressBar even if item.getDownStatus() returns 2.
                if (downloadBean != null) {
                    // A stored status of 8 shows the same refresh icon as a downloadMap hit, with
                    // both progress views hidden.
                    if (downloadBean.getDownStatus() == 8) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (downloadBean.getDownStatus() == 1) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.GONE);
                    } else if (downloadBean.getDownStatus() == 300) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (downloadBean.type == 7) {
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (item.getDownStatus() == 8) {
                        statusIcon.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (item.getDownType() == 3) {
                        if (item.getDownStatus() == 2 && progress > 0) {
                            statusIcon.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.VISIBLE);
                            // Scales a percentage to degrees of the sector by multiplying before
                            // dividing. For example, a progress of 25 gives 25*360/100 = 90, and
                            // 100 gives a full 360.
                            sectorProgress.setProgress((item.getProgress() * 360) / 100);
                        } else if (item.getDownStatus() == 8) {
                            statusIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    sectorProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ia_sel_mute);
        }

        // The listener field is read inside the lambda, so a listener set after binding still
        // receives the tap.
        holder.playButton1.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(item);
        });

        // A tap anywhere on the row body that is not consumed by a child view reports onItemClick
        // with this row's entry.
        holder.rowLayout1.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });

        // The order matters: the listener is told first, then DOWN_SEARCH_RED is written, then
        // notifyDataSetChanged rebinds every page so each row rereads the preference and hides its
        // overlay. Without the rebind, only rows bound later would change. With no listener set,
        // the preference is not written either.
        holder.downloadLayout1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
                PrefUtil.putBoolean(activity, "DOWN_SEARCH_RED", true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The row 2 counterpart of bindSlot1. Its button field is named moreButton2 rather than
     * playButton2, but it raises the same onMoreClick callback.
     */
    private void bindSlot2(SearchItemViewHolder holder, wwbtech_SearchAllDetailBean.MusicItem item) {
        holder.titleText2.setText(item.title);
        holder.artistText2.setText(item.artist);
        holder.subtitle2.setText(item.subtitle);
        holder.durationText2.setText(CountFormatUtils.formatNumberWithContext(activity, item.count));

        ImageLoader.loadImage(activity, holder.thumbnail2, item.imageUrl, R.drawable.v12trace_width);

        // Each row reads the preferences itself, so binding a full page reads each key five times.
        boolean isDownloadMode = PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false) || (boolean) PrefsUtil.get(activity, "PRIORITY_SWITCH_STATUS", false);
        holder.overlayView2.setVisibility(isDownloadMode ? View.VISIBLE : View.GONE);

        AppCompatImageView statusIcon = holder.statusIcon2;
        SectorProgressView sectorProgress = holder.sectorProgress2;
        ProgressBar progressBar = holder.progressBar2;

        boolean isDownSearchRed = PrefUtil.getBoolean(activity, "DOWN_SEARCH_RED", false);

        if (isDownloadMode) {
            if (isDownSearchRed) {
                holder.overlayView2.setVisibility(View.GONE);
            } else {
                holder.overlayView2.setVisibility(View.VISIBLE);
            }

            if (downloadMap != null && downloadMap.get(item.youtubeId) != null) {
                holder.progressBar2.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                long progress = item.getTotalSize();
                // Each row can issue up to two database queries on every bind, so a full page in
                // download mode can cost up to ten queries on the UI thread.
                wwbtech_DownVideoBean downloadBean = queryDownloadBean(item.youtubeId);

                if (downloadBean != null) {
                    if (downloadBean.getDownStatus() == 8) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (downloadBean.getDownStatus() == 1) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.GONE);
                    } else if (downloadBean.getDownStatus() == 300) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (downloadBean.type == 7) {
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (item.getDownStatus() == 8) {
                        statusIcon.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (item.getDownType() == 3) {
                        if (item.getDownStatus() == 2 && progress > 0) {
                            statusIcon.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.VISIBLE);
                            // Same scaling as row 1: a progress of 50 gives 50*360/100 = 180, a
                            // half sector.
                            sectorProgress.setProgress((item.getProgress() * 360) / 100);
                        } else if (item.getDownStatus() == 8) {
                            statusIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    sectorProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ia_sel_mute);
        }

        // Listeners are reassigned on every bind so that a recycled row never reports the entry it
        // showed before.
        holder.moreButton2.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(item);
        });

        holder.rowLayout2.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });

        holder.downloadLayout2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
                PrefUtil.putBoolean(activity, "DOWN_SEARCH_RED", true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The row 3 counterpart of bindSlot1, using the row-3 views and playButton3.
     */
    private void bindSlot3(SearchItemViewHolder holder, wwbtech_SearchAllDetailBean.MusicItem item) {
        holder.titleText3.setText(item.title);
        holder.artistText3.setText(item.artist);
        holder.subtitle3.setText(item.subtitle);
        holder.durationText3.setText(CountFormatUtils.formatNumberWithContext(activity, item.count));

        ImageLoader.loadImage(activity, holder.thumbnail3, item.imageUrl, R.drawable.v12trace_width);

        boolean isDownloadMode = PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false) || (boolean) PrefsUtil.get(activity, "PRIORITY_SWITCH_STATUS", false);
        holder.overlayView3.setVisibility(isDownloadMode ? View.VISIBLE : View.GONE);

        AppCompatImageView statusIcon = holder.statusIcon3;
        SectorProgressView sectorProgress = holder.sectorProgress3;
        ProgressBar progressBar = holder.progressBar3;

        boolean isDownSearchRed = PrefUtil.getBoolean(activity, "DOWN_SEARCH_RED", false);

        if (isDownloadMode) {
            if (isDownSearchRed) {
                holder.overlayView3.setVisibility(View.GONE);
            } else {
                holder.overlayView3.setVisibility(View.VISIBLE);
            }

            if (downloadMap != null && downloadMap.get(item.youtubeId) != null) {
                holder.progressBar3.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                long progress = item.getTotalSize();
                wwbtech_DownVideoBean downloadBean = queryDownloadBean(item.youtubeId);

                if (downloadBean != null) {
                    if (downloadBean.getDownStatus() == 8) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (downloadBean.getDownStatus() == 1) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.GONE);
                    } else if (downloadBean.getDownStatus() == 300) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        // As in the other rows, a stored status of 300 shows the same icon as a
                        // stored type of 7, so the two cases cannot be told apart on screen.
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (downloadBean.type == 7) {
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (item.getDownStatus() == 8) {
                        statusIcon.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (item.getDownType() == 3) {
                        if (item.getDownStatus() == 2 && progress > 0) {
                            statusIcon.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.VISIBLE);
                            sectorProgress.setProgress((item.getProgress() * 360) / 100);
                        } else if (item.getDownStatus() == 8) {
                            statusIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    sectorProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ia_sel_mute);
        }

        // playButton3 raises onMoreClick, not onItemClick, in the same way as the buttons of the
        // other rows.
        holder.playButton3.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(item);
        });

        holder.rowLayout3.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });

        holder.downloadLayout3.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
                PrefUtil.putBoolean(activity, "DOWN_SEARCH_RED", true);
                // notifyDataSetChanged rebinds all pages, including the one that was just tapped,
                // so this row's own overlay also updates immediately.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The row 4 counterpart of bindSlot1, using the row-4 views and playButton4.
     */
    private void bindSlot4(SearchItemViewHolder holder, wwbtech_SearchAllDetailBean.MusicItem item) {
        holder.titleText4.setText(item.title);
        holder.artistText4.setText(item.artist);
        holder.subtitle4.setText(item.subtitle);
        holder.durationText4.setText(CountFormatUtils.formatNumberWithContext(activity, item.count));

        ImageLoader.loadImage(activity, holder.thumbnail4, item.imageUrl, R.drawable.v12trace_width);

        boolean isDownloadMode = PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false) || (boolean) PrefsUtil.get(activity, "PRIORITY_SWITCH_STATUS", false);
        holder.overlayView4.setVisibility(isDownloadMode ? View.VISIBLE : View.GONE);

        AppCompatImageView statusIcon = holder.statusIcon4;
        SectorProgressView sectorProgress = holder.sectorProgress4;
        ProgressBar progressBar = holder.progressBar4;

        boolean isDownSearchRed = PrefUtil.getBoolean(activity, "DOWN_SEARCH_RED", false);

        if (isDownloadMode) {
            if (isDownSearchRed) {
                holder.overlayView4.setVisibility(View.GONE);
            } else {
                holder.overlayView4.setVisibility(View.VISIBLE);
            }

            // downloadMap is keyed by the bare id, while queryDownloadBean appends "mp3" or "mp4"
            // to the id before querying, so the two lookups use different key forms for the same
            // entry.
            if (downloadMap != null && downloadMap.get(item.youtubeId) != null) {
                holder.progressBar4.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                long progress = item.getTotalSize();
                wwbtech_DownVideoBean downloadBean = queryDownloadBean(item.youtubeId);

                if (downloadBean != null) {
                    if (downloadBean.getDownStatus() == 8) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (downloadBean.getDownStatus() == 1) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.GONE);
                    } else if (downloadBean.getDownStatus() == 300) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (downloadBean.type == 7) {
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (item.getDownStatus() == 8) {
                        statusIcon.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (item.getDownType() == 3) {
                        if (item.getDownStatus() == 2 && progress > 0) {
                            statusIcon.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.VISIBLE);
                            // Example for this row: a progress of 10 gives 10*360/100 = 36.
                            sectorProgress.setProgress((item.getProgress() * 360) / 100);
                        } else if (item.getDownStatus() == 8) {
                            statusIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    sectorProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ia_sel_mute);
        }

        holder.playButton4.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(item);
        });

        holder.rowLayout4.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });

        holder.downloadLayout4.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
                PrefUtil.putBoolean(activity, "DOWN_SEARCH_RED", true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * The row 5 counterpart of bindSlot1, using the row-5 views and playButton5. It is reached
     * only when a page has at least five entries.
     */
    private void bindSlot5(SearchItemViewHolder holder, wwbtech_SearchAllDetailBean.MusicItem item) {
        holder.titleText5.setText(item.title);
        holder.artistText5.setText(item.artist);
        holder.subtitle5.setText(item.subtitle);
        holder.durationText5.setText(CountFormatUtils.formatNumberWithContext(activity, item.count));

        ImageLoader.loadImage(activity, holder.thumbnail5, item.imageUrl, R.drawable.v12trace_width);

        boolean isDownloadMode = PrefUtil.getBoolean(activity, "DOWNLOAD_MODE", false) || (boolean) PrefsUtil.get(activity, "PRIORITY_SWITCH_STATUS", false);
        holder.overlayView5.setVisibility(isDownloadMode ? View.VISIBLE : View.GONE);

        AppCompatImageView statusIcon = holder.statusIcon5;
        SectorProgressView sectorProgress = holder.sectorProgress5;
        ProgressBar progressBar = holder.progressBar5;

        boolean isDownSearchRed = PrefUtil.getBoolean(activity, "DOWN_SEARCH_RED", false);

        if (isDownloadMode) {
            if (isDownSearchRed) {
                holder.overlayView5.setVisibility(View.GONE);
            } else {
                holder.overlayView5.setVisibility(View.VISIBLE);
            }

            if (downloadMap != null && downloadMap.get(item.youtubeId) != null) {
                holder.progressBar5.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                long progress = item.getTotalSize();
                wwbtech_DownVideoBean downloadBean = queryDownloadBean(item.youtubeId);

                if (downloadBean != null) {
                    if (downloadBean.getDownStatus() == 8) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (downloadBean.getDownStatus() == 1) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        statusIcon.setVisibility(View.GONE);
                    } else if (downloadBean.getDownStatus() == 300) {
                        sectorProgress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (downloadBean.type == 7) {
                        progressBar.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.o13recovery_right);
                    } else if (item.getDownStatus() == 8) {
                        statusIcon.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                    } else if (item.getDownType() == 3) {
                        if (item.getDownStatus() == 2 && progress > 0) {
                            statusIcon.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.VISIBLE);
                            // A progress of 0 gives 0 degrees, but the sector view is shown only
                            // when total size is positive and the status is 2.
                            sectorProgress.setProgress((item.getProgress() * 360) / 100);
                        } else if (item.getDownStatus() == 8) {
                            statusIcon.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setImageResource(R.drawable.ia_ib_refresh);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            sectorProgress.setVisibility(View.GONE);
                            statusIcon.setVisibility(View.GONE);
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        sectorProgress.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    sectorProgress.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(R.drawable.cast_expanded_controller_bg_gradient_light);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ia_sel_mute);
        }

        holder.playButton5.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick(item);
        });

        holder.rowLayout5.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });

        holder.downloadLayout5.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDownloadClick(item);
                // The preference write is shared by every page, so a tap here also hides overlays
                // on pages that are not yet on screen when they are next bound.
                PrefUtil.putBoolean(activity, "DOWN_SEARCH_RED", true);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Counts pages, not songs. For example, three pages of five entries give 3.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates SearchItemViewHolder, so this check always passes for
        // holders made by this adapter and guards the cast.
        if (holder instanceof SearchItemViewHolder) {
            bindSlots((SearchItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The super implementation returns 0 for every position, so all pages share one view type
        // and one recycling pool.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // The parent is passed with attachToRoot false, so the page gets layout params the holder
        // can resize, while RecyclerView does the attaching itself.
        View view = inflater.inflate(R.layout.mr_controller_volume_item, parent, false);
        return new SearchItemViewHolder(view);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
