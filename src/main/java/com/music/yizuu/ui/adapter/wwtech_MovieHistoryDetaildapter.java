/*
 * Shows the viewing history as poster cards with a rating, a title and a progress line. The card
 * can switch into a selection mode that shows a check mark on each card. The owner loads data with
 * setData, toggles setSelectMode and reads getItems to find the selected beans. Each tap either
 * flips a bean's isSelect flag or, outside selection mode, opens a movie or series detail screen
 * chosen by the bean's videofrom value. In both cases a registered SelectListener is told about
 * the tap afterwards.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class wwtech_MovieHistoryDetaildapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read during every bind and every click. It controls whether check marks show and whether a
     * tap selects or navigates.
     */
    private boolean selectMode;
    private List<wwbtech_MovieHistoryBean> items = new ArrayList<>();
    private SelectListener listener;
    private LayoutInflater inflater;
    private Activity activity;
    private final int screenWidth;

    public wwtech_MovieHistoryDetaildapter(Activity activity) {
        this.activity = activity;

        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DetailHolder) {
            bindItem((DetailHolder) holder, position);
        }
    }

    /**
     * Builds the row text from the bean's progress fields. For series entries it also adds a
     * season and episode prefix, then applies the selection state.
     */
    private void bindItem(DetailHolder holder, int position) {
        final wwbtech_MovieHistoryBean movie = items.get(position);

        holder.rateText.setText(movie.rate);
        holder.titleText.setText(movie.title);

        ImageLoader.loadImage(AppContextHolder.getContext(), holder.coverImage, movie.postUrl, R.mipmap.z12collection_count);
        //绑定播放进度
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        // The percent instance multiplies the ratio by 100. With at most two fraction digits,
        // progress 30 of 120 formats as 25% and 1 of 3 formats as 33.33%, with symbols that follow
        // the default locale.
        numberFormat.setMaximumFractionDigits(2);
        String stringById = "";
        // A zero total would divide by zero. In that case the literal text 0.01% is appended after
        // the label instead of a computed ratio.
        if (movie.totalPlayProgress != 0) {
            stringById = LanguageManager.getInstance().getStringById(743) + " " + numberFormat.format((float) movie.playProgress / (float) movie.totalPlayProgress);
        } else {
            stringById = LanguageManager.getInstance().getStringById(743) + " " + 0.01 + "%";
        }
        try {

            // Only entries with videofrom 2 get the season and episode prefix. Both names must be
            // non-empty, otherwise the plain progress text is kept.
            if (movie.videofrom == 2) {
                if (!TextUtils.isEmpty(movie.sName) && !TextUtils.isEmpty(movie.eName)) {
                    // For example, sName "Season 3" becomes "S3", and eName "Eps 5: Pilot" is cut
                    // at the first colon to "Eps 5" and then becomes "E5".
                    String sName = movie.sName.replace("Season ", "S");
                    String sN = movie.eName.split(":")[0].replace("Eps ", "E");
                    // A two-character result means a single-digit number, so it is zero-padded:
                    // "S3" becomes "S03" and "E5" becomes "E05", while "S12" is left unchanged.
                    if (!TextUtils.isEmpty(sName) && sName.length() == 2) {
                        sName = sName.replace("S", "S0");
                    }
                    if (!TextUtils.isEmpty(sN) && sN.length() == 2) {
                        sN = sN.replace("E", "E0");
                    }
                    // This produces two lines, for example "S03 E05" above the progress label. If
                    // anything above throws, such as split returning no elements for an eName of
                    // ":", the catch keeps the progress-only text.
                    stringById = sName + " " + sN + "\n" + stringById;
                }
            }
        } catch (Exception e) {

        }
        holder.timeText.setText(stringById);

        // Recycled holders keep their old visibility, so both branches set it explicitly. Changing
        // selectMode only affects rows as they are rebound.
        if (selectMode) {
            holder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkLayout.setVisibility(View.GONE);
        }

        // Both states set a drawable, so a recycled holder never shows the previous bean's check
        // state.
        if (movie.isSelect) {
            holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.n24supported_table));
        } else {
            holder.checkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.n4crosses_images));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    // The flag lives on the bean itself, so the toggled state survives rebinding
                    // and can be read back through getItems.
                    movie.isSelect = !movie.isSelect;
                    // Uses the position captured at bind time to redraw only this row with its new
                    // check icon.
                    notifyItemChanged(position);
                } else {
                    // A videofrom of 0 opens the movie detail. A value of 2 opens the series
                    // detail with 3 as its eighth argument. Any other value opens the series
                    // detail with 2 there.
                    if (movie.videofrom == 0) {
                        Navigator.openMovieDetail(activity, movie.movieId, movie.title, 1, 6, "", "");
                    } else if (movie.videofrom == 2) {
                        Navigator.openSeriesDetail(activity, movie.movieId, "", "", 6, movie.videofrom, movie.title, 3, "", "");
                    } else {
                        Navigator.openSeriesDetail(activity, movie.movieId, "", "", 6, movie.videofrom, movie.title, 2, "", "");
                    }
                }

                // Fires after every tap in both modes and passes the current mode, so the owner
                // can recount selections or react to navigation.
                if (listener != null) {
                    listener.onSelectChanged(selectMode);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it affect what
     * the adapter shows.
     */
    public List<wwbtech_MovieHistoryBean> getItems() {
        return items;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the backing list without notifying observers. The list must not be null.
     */
    public void setData(List<wwbtech_MovieHistoryBean> list) {
        items.clear();
        items.addAll(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.max_native_ad_vertical_media_banner_view, viewGroup, false);
        return new DetailHolder(view);
    }

    /**
     * Only stores the flag. The caller must trigger a rebind so that visible rows show or hide
     * their check layout.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    private class DetailHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverLayout;
        ImageView coverImage;
        TextView rateText;
        TextView titleText;
        TextView timeText;

        RelativeLayout checkLayout;
        ImageView checkIcon;

        public DetailHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            coverLayout = itemView.findViewById(R.id.dgwN);
            coverImage = itemView.findViewById(R.id.dHlR);
            rateText = itemView.findViewById(R.id.tt_playable_pb_view);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            checkLayout = itemView.findViewById(R.id.diOh);
            checkIcon = itemView.findViewById(R.id.dJGf);
            timeText = itemView.findViewById(R.id.timepicker);

            // three columns across the screen
            int width = (screenWidth - 64) / 3;

            // The card uses the same 182:268 ratio as the history adapter but a 64 px margin. On a
            // 1080 px screen the width is (1080 - 64) / 3 = 338 and the height is 338 * 268 / 182
            // = 497.
            ViewGroup.LayoutParams params = coverLayout.getLayoutParams();
            params.width = width;
            params.height = width * 268 / 182;
            coverLayout.setLayoutParams(params);

        }
    }


    /**
     * Implemented by the owner to learn about each row tap. It receives the select mode that was
     * active at the moment of the tap.
     */
    public interface SelectListener {
        void onSelectChanged(boolean selectMode);
    }
}
