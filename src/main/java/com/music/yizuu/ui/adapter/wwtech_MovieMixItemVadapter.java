/*
 * Shows a list of feature-movie entries as poster cards in a RecyclerView, sizes each cover from
 * the screen width, and sends taps to movie detail, trailer, TV detail or list screens. setData
 * stores the list together with the page, channel, type key, list mode and source strings, and
 * bindItem's click listeners read those fields to pick a screen and fill analytics reports. When
 * the list mode is "6", each card also shows a download toggle backed by DownMovieManager:
 * toggleDownload flips the saved trailer and updateDownloadState redraws the button from the
 * manager's current state. Callers must notify the adapter after setData for the RecyclerView to
 * refresh.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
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

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieTrailerBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMixItemVadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData clears and refills this list, so later changes to the caller's list do not reach
     * bound rows.
     */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private LayoutInflater inflater;
    private String fromPage;
    private Activity activity;
    /**
     * Read once in the constructor, and every holder sizes its cover from it; a later change in
     * screen width is not picked up by this adapter.
     */
    private final int screenWidth;
    private String channelId;
    private String typeKey;
    /**
     * Steers click routing ("1", "2", "4", "6") and, when "6", shows the download controls on
     * every card.
     */
    private String listMode;
    private String pageSource;
    private String refId;

    /**
     * refId is passed into every item-click report and every list-screen launch made from this
     * adapter.
     */
    public wwtech_MovieMixItemVadapter(Activity activity, String refId) {
        this.activity = activity;
        this.refId = refId;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout coverContainer;
        ImageView cover;
        TextView rateText;
        TextView titleText;
        TextView subText;
        LinearLayout rateLayout;
        LinearLayout rateBox;
        TextView actionText;
        ImageView actionIcon;

        public MovieViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dcJE);
            coverContainer = itemView.findViewById(R.id.dgwN);
            cover = itemView.findViewById(R.id.dHlR);
            rateText = itemView.findViewById(R.id.tt_playable_pb_view);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            subText = itemView.findViewById(R.id.timepicker);
            rateLayout = itemView.findViewById(R.id.dbGh);
            rateBox = itemView.findViewById(R.id.dbYs);
            actionText = itemView.findViewById(R.id.tt_reward_ad_download);
            // Initial label only; in list mode "6", updateDownloadState replaces it on every bind,
            // and in other modes the view is hidden.
            actionText.setText(LanguageManager.getInstance().getStringById(471));
            actionIcon = itemView.findViewById(R.id.dJLV);

            // Cover height derived from a three-column grid with a 182:268 poster ratio
            int itemWidth = (screenWidth - 160) / 3 * 268 / 182;
            // Worked example: at width 1080, (1080 - 160) / 3 = 306, then 306 * 268 / 182 = 450 in
            // integer math; at width 720 the margin is 140, giving 580 / 3 = 193 and 193 * 268 /
            // 182 = 284.
            if (screenWidth == 720) {
                itemWidth = (screenWidth - 140) / 3 * 268 / 182;
            }

            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            // The width is taken back from the height: 450 * 87 / 115 = 340 at width 1080, and 284
            // * 90 / 115 = 222 at width 720.
            if (screenWidth == 720) {
                layoutParams.width = (itemWidth * 90 / 115);
            } else {
                layoutParams.width = (itemWidth * 87 / 115);
            }
            layoutParams.height = itemWidth;
            coverContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds MovieViewHolder, so this check passes for every
        // holder this adapter creates.
        if(holder instanceof MovieViewHolder) {
            bindItem((MovieViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the numeric movie id, or 0 for an empty id, so ids must parse as an int
        // or parseInt throws NumberFormatException. Each distinct id gets its own type, so a
        // holder is recycled only for a card with the same id; onCreateViewHolder ignores the
        // type.
        if(movies.size() > 0) {
            return TextUtils.isEmpty(movies.get(position).getId()) ? 0 : Integer.parseInt(movies.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on the first holder and then reused for every later one.
        if(inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.m7devotedly_next, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * Builds a trailer record with videofrom 0 from the movie's id, cover and title and hands it
     * to DownMovieManager to add or remove. Any exception from the manager, the reports or the UI
     * update is swallowed, so a failure leaves the button showing its previous state.
     */
    private void toggleDownload(final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie, TextView actionText, ImageView actionIcon) {
        try {
            wwbtech_MovieTrailerBean mTrailer = new wwbtech_MovieTrailerBean();
            mTrailer.videofrom = 0;
            mTrailer.movieId = movie.getId();
            mTrailer.postUrl = movie.getCover();
            mTrailer.title = movie.getTitle();

            DownMovieManager.getInstance().toggleTrailer(mTrailer);

            // Checking after the toggle shows which way it went: present now means it was just
            // saved and gets event 12, absent means it was removed and gets event 13.
            if (DownMovieManager.getInstance().hasTrailer(mTrailer.movieId)) {
                DataPointReporter.reportMovieEvent(12, movie.getId(), "", "", "", 3, "", "","", "");
                // Only a save sets the stored red-dot flag and posts "DOWN_POINT" on RxBus; a
                // removal changes neither.
                PrefUtil.putBoolean(AppContextHolder.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                RxBus.getInstance().post("DOWN_POINT");
            } else {
                DataPointReporter.reportMovieEvent(13, movie.getId(), "", "", "", 3, "", "","", "");
            }

            // Redraws the button from the manager's state rather than guessing, so the label
            // matches what was actually stored.
            updateDownloadState(movie, actionText, actionIcon);
        } catch (Exception e) {
        }
    }

    /**
     * Fills one card and installs its click listeners. The listeners read fromPage, channelId,
     * typeKey, listMode and pageSource when clicked rather than when bound, so a later setData
     * changes how cards that are already bound navigate.
     */
    private void bindItem(final MovieViewHolder holder, final int position) {
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);

        holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.titleText.setText(movie.getTitle());
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.cover, movie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        // Entries with open_type "1" hide the rating, show a count plus a localized label, and
        // always open the list screen through launchWithShowMovie, whatever the list mode.
        if(TextUtils.equals(movie.getOpen_type(), "1")) {
            holder.rateText.setVisibility(View.GONE);
            holder.subText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.subText.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
            holder.subText.setText(movie.getCnts() + " " + LanguageManager.getInstance().getStringById(740));
            holder.subText.setTypeface(Typeface.DEFAULT);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isDoubleClick()) return;
                    DataPointReporter.reportItemClick(refId, "6", movie.getId(), movie.getTitle(),"5", pageSource, channelId, fromPage);
                    DataPointReporter.reportMovieEvent(1, movie.getId() + "", movie.getTitle(), "", "", 3, pageSource, fromPage, "", "");
                    wwtech_MovieTVListActivity.launchWithShowMovie(activity, movie.getId() + "", movie.getTitle(), "mtype", listMode, "7",false, refId);
                }
            });
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateBox.setVisibility(View.VISIBLE);
            // An empty rate hides the rating box; a one-character rate is padded, so "8" becomes
            // "8.0". The padding is written back into the bean, so a rebind sees length 3 and does
            // not pad again.
            if(TextUtils.isEmpty(movie.getRate())){
                holder.rateBox.setVisibility(View.GONE);
            } else if(movie.getRate().length() == 1) {
                movie.setRate(movie.getRate() + ".0");
            }
            holder.rateText.setText(movie.getRate());

			// For "tt" types, a non-empty new flag adds a bold localized prefix before the
			// season/episode text, for example a prefix, then " · ", then the getSs_eps value.
			// Other types show an empty sub-line.
			if (movie.getM_type_2().contains("tt")) {
				if (!TextUtils.isEmpty(movie.getNew_flag())) {
					holder.subText.setTextColor(activity.getResources().getColor(R.color.aey));
					holder.subText.setText(LanguageManager.getInstance().getStringById(444) + " · " + movie.getSs_eps());
					holder.subText.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					holder.subText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
					holder.subText.setText(movie.getSs_eps());
					holder.subText.setTypeface(Typeface.DEFAULT);
				}
			} else {
				holder.subText.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
				holder.subText.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
				holder.subText.setText("");
				holder.subText.setTypeface(Typeface.DEFAULT);
			}

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isDoubleClick()) return;
                    // With type key "mtype", modes "1" and "4" open movie detail, "2" opens the
                    // list screen and "6" opens the trailer. Any other mode only sends the
                    // item-click report.
                    if(TextUtils.equals("mtype", typeKey)) {
                        DataPointReporter.reportItemClick(refId, "6",movie.getId(),movie.getTitle(), "1", pageSource, channelId, fromPage);
                        if (TextUtils.equals(listMode, "1") || TextUtils.equals(listMode, "4")) {
                            DataPointReporter.reportMovieEvent(1, movie.getId() + "", movie.getTitle(), "", "", 3, pageSource, fromPage, "", "");
                            Navigator.openMovieDetail(activity, movie.getId() + "", movie.getTitle(), 1, 9, "", "");
                        } else if (TextUtils.equals(listMode, "2")) {
                            DataPointReporter.reportMovieEvent(1, movie.getId() + "", movie.getTitle(), "", "", 3, pageSource, fromPage, "", "");
                            wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", fromPage, typeKey, listMode, "1", refId);
                        } else if (TextUtils.equals(listMode, "6")) {
                            DataPointReporter.reportMovieEvent(11, movie.getId() + "", movie.getTitle(), "", "", 3, pageSource, fromPage, "", "");
                            Navigator.openMovieTrailer(activity, movie.getId() + "", movie.getTitle());
                        }
                    } else {
                        // Any type key other than "mtype" reports both the item click and the
                        // movie event before routing, even when no screen then opens.
                        DataPointReporter.reportItemClick(refId, "6",movie.getId(),movie.getTitle(), "2", pageSource, channelId, fromPage);
                        DataPointReporter.reportMovieEvent(1, movie.getId() + "", movie.getTitle(), "", "", 4, pageSource, fromPage, "", "");
                        if(TextUtils.equals(listMode, "1")) {
                            // In mode "1", only m_type "tt_mflx" (passed as 2) and "m_123" (passed
                            // as 1) open TV detail; any other m_type opens nothing.
                            if(TextUtils.equals(movie.getM_type(), "tt_mflx")) {
                                Navigator.openTvDetail(activity, movie.getId() + "", "", "", 9, 2, movie.getTitle(), 4, "", "");
                            } else if(TextUtils.equals(movie.getM_type(), "m_123")) {
                                Navigator.openTvDetail(activity, movie.getId() + "", "", "", 9, 1, movie.getTitle(), 4, "", "");
                            }
                        } else if(TextUtils.equals(listMode, "2")) {
                            wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", fromPage, typeKey, listMode, "1", refId);
                        }
                    }
                }
            });
        }

        // Download controls are shown only in list mode "6". Other modes hide them but leave any
        // listener set by an earlier bind on the recycled view.
        if(TextUtils.equals(listMode, "6")) {
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionIcon.setVisibility(View.VISIBLE);

            updateDownloadState(movie, holder.actionText, holder.actionIcon);

            holder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isDoubleClick()) return;
                    toggleDownload(movie, holder.actionText, holder.actionIcon);
                }
            });
        } else {
            holder.actionText.setVisibility(View.GONE);
            holder.actionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The manager's hasTrailer result drives the selected state, label, text color and icon
     * together, so all four always agree for the same movie id.
     */
    private void updateDownloadState(final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie, TextView actionText, ImageView actionIcon) {
        boolean isDownloaded = DownMovieManager.getInstance().hasTrailer(movie.getId());
        actionText.setSelected(isDownloaded);
        if(isDownloaded) {
            actionText.setText(LanguageManager.getInstance().getStringById(471));
            actionText.setTextColor(AppContextHolder.getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            actionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_30_grey600_36));
        } else {
            actionText.setText(LanguageManager.getInstance().getStringById(292));
            actionText.setTextColor(AppContextHolder.getColor(R.color.tt_ssxinzi9));
            actionIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_10_white_24));
        }
    }

    /**
     * Replaces the list and the routing strings in one call. A null or empty list leaves the
     * adapter empty but still updates the strings.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies, String fromPage, String channelId, String typeKey, String listMode, String pageSource) {
        this.fromPage = fromPage;
        this.channelId = channelId;
        this.typeKey = typeKey;
        this.pageSource = pageSource;
        this.listMode = listMode;
        this.movies.clear();
        if(movies != null && movies.size() > 0) {
            this.movies.addAll(movies);
        }
    }
}
