/*
 * RecyclerView adapter for the full watch-history grid, with a selection mode for choosing
 * entries. Each tile shows a rate, a title, a poster and a text of watched percentage, and items
 * whose videofrom is 2 also get a short season and episode tag. In selection mode, a tap flips the
 * item's isSelect flag and redraws only that tile. Otherwise a tap opens the detail screen. The
 * selection listener hears the current mode after every tap. Callers read the chosen entries from
 * the live list returned by getItems.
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

import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieTVSeriesHistoryDetaildapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<wwbtech_MovieTVSeriesHistoryBean> items = new ArrayList<>();
    /**
     * Set through setSelectMode; it decides both what a tap does and whether the selection overlay
     * shows.
     */
    private boolean selectMode;
    private SelectionListener selectionListener;
    private final int screenWidth;

    public wwtech_MovieTVSeriesHistoryDetaildapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Builds the progress text first, adds a season and episode tag to it when that applies, then
     * sets the selection views and the tap handler.
     */
    private void bindItem(DetailItemHolder holder, final int position) {
        String progressInfo;
        final wwbtech_MovieTVSeriesHistoryBean item = items.get(position);
        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);
        ImageLoader.displayImage(AppContextHolder.getContext(), holder.posterImage, item.postUrl, R.mipmap.z12collection_count);
        // Percent format with at most two decimals; a playProgress of 1234 out of 5000 gives
        // 0.2468, shown as 24.68% (the exact symbols depend on the device locale).
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The cast makes the division floating point; a total of 0 skips the division and shows a
        // fixed 0.01% instead.
        if (item.totalPlayProgress != 0) {
            progressInfo = LanguageManager.getInstance().getStringById(743) + " " + numberFormat.format((float) item.playProgress / item.totalPlayProgress);
        } else {
            progressInfo = LanguageManager.getInstance().getStringById(743) + " 0.01%";
        }
        try {
            // Shortens the names and pads a single digit with a zero: "Season 3" becomes "S3" then
            // "S03", and "Eps 5: Pilot" is cut at the colon to "Eps 5", then becomes "E5" and
            // "E05"; "Season 12" stays "S12" because only two-character results are padded.
            if (item.videofrom == 2 && !TextUtils.isEmpty(item.sName) && !TextUtils.isEmpty(item.eName)) {
                String seasonName = item.sName;
                seasonName = seasonName.replace("Season ", "S");
                // An eName made only of colons splits into an empty array, so indexing throws and
                // the catch below leaves the plain progress text in place.
                String episodeName = item.eName.split(":")[0];
                episodeName = episodeName.replace("Eps ", "E");
                if (!TextUtils.isEmpty(seasonName) && seasonName.length() == 2) {
                    seasonName = seasonName.replace("S", "S0");
                }
                if (!TextUtils.isEmpty(episodeName) && episodeName.length() == 2) {
                    episodeName = episodeName.replace("E", "E0");
                }
                // The tag goes on its own line above the progress text, e.g. "S03 E05" then the
                // percentage.
                progressInfo = seasonName + " " + episodeName + "\n" + progressInfo;
            }
        } catch (Exception e) {
        }

        holder.timeText.setText(progressInfo);
        holder.overlay.setVisibility(View.GONE);
        // Both branches set the overlay because rows are recycled between modes.
        if (selectMode) {
            holder.selectOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectOverlay.setVisibility(View.GONE);
        }
        // The icon follows the item's own flag even when the overlay is hidden, so flags stay
        // visible when selection mode returns.
        if (item.isSelect) {
            holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.n24supported_table));
        } else {
            holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.n4crosses_images));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In selection mode only this tile's flag flips, and notifyItemChanged rebinds
                // just this position to swap the check icon.
                if (selectMode) {
                    item.isSelect = !item.isSelect;
                    notifyItemChanged(position);
                } else {
                    if (item.videofrom == 2) {
                        Navigator.openDetail(activity, item.movieId, "", "", 6, item.videofrom, item.title, 3, "", "");
                    } else {
                        Navigator.openDetail(activity, item.movieId, "", "", 6, item.videofrom, item.title, 2, "", "");
                    }
                }
                // Sent on every tap in either mode with the unchanged current mode, and only when
                // a listener is set.
                if (selectionListener != null) {
                    selectionListener.onSelectModeChanged(selectMode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see each tap's isSelect change and
     * any change they make shows in the adapter.
     */
    public List<wwbtech_MovieTVSeriesHistoryBean> getItems() {
        return items;
    }

    public interface SelectionListener {
        void onSelectModeChanged(boolean z);
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Copies the given list without notifying; the caller must refresh, and a null list makes
     * addAll throw.
     */
    public void setItems(List<wwbtech_MovieTVSeriesHistoryBean> items2) {
        items.clear();
        items.addAll(items2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DetailItemHolder) {
            bindItem((DetailItemHolder) viewHolder, i);
        }
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        return new DetailItemHolder(inflater.inflate(R.layout.max_native_ad_vertical_media_banner_view, viewGroup, false));
    }

    /**
     * Does not notify, so visible tiles keep their old overlay state until the caller refreshes
     * the adapter.
     */
    public void setSelectMode(boolean z) {
        selectMode = z;
    }

    private class DetailItemHolder extends RecyclerView.ViewHolder {
        ImageView checkIcon;
        View cardView;
        RelativeLayout container;
        ImageView posterImage;
        TextView rateText;
        RelativeLayout selectOverlay;
        TextView timeText;
        TextView titleText;
        LinearLayout infoPanel;
        View overlay;

        public DetailItemHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.dcJE);
            container = view.findViewById(R.id.dgwN);
            timeText = view.findViewById(R.id.timepicker);
            posterImage = view.findViewById(R.id.dHlR);
            rateText = view.findViewById(R.id.tt_playable_pb_view);
            titleText = view.findViewById(R.id.tt_titlebar_close);
            overlay = view.findViewById(R.id.dbYs);
            infoPanel = view.findViewById(R.id.dbGh);
            selectOverlay = view.findViewById(R.id.diOh);
            checkIcon = view.findViewById(R.id.dJGf);
            // Uses only 64 pixels of spacing before dividing by three; a 1080-pixel screen gives
            // 1016 / 3 = 338 wide and 338 * 268 / 182 = 497 high.
            int mediaWidth = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = mediaWidth;
            layoutParams.height = (mediaWidth * 268) / 182;
            container.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams layoutParams2 = infoPanel.getLayoutParams();
            layoutParams2.width = mediaWidth;
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the info panel matches the poster
            // width and takes the height its text needs.
            layoutParams2.height = -2;
            infoPanel.setLayoutParams(layoutParams2);
        }
    }
}
