/*
 * Displays a list of movie beans as a RecyclerView grid with three cells to a row. bindData stores
 * the page context strings and then buildRows splits the items into rows of up to three,
 * optionally adding a placeholder tile at the end. When a row is bound, bindRow hands each item to
 * bindLeftCell, bindMiddleCell or bindRightCell, which fill the cover, rating and status views and
 * attach click handlers that send analytics and open a screen chosen by tabType, listType and
 * fields of the item. When listType is "6", each cell also shows a download toggle that runs
 * through addToDownloads and updateDownloadButton against DownMovieManager. The click handlers
 * read the context fields at tap time, so bindData must run before rows are bound and tapped.
 */
package com.jaltelor.jaltelor.ui.adapter;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.data.bean.DownloadInfo;
import com.jaltelor.jaltelor.data.bean.MovieSectionBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type; the item list lives in rows and every view lookup and size is fixed in
 * MovieViewHolder.
 */
public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Width in pixels, read once in the constructor. MovieViewHolder divides it to size cells, so
     * holders created later still use this value even if the screen size changes.
     */
    private final int screenWidth;

    /**
     * Null until the first onCreateViewHolder call, which creates it from activity and keeps it
     * for every later inflation.
     */
    private LayoutInflater inflater;

    private Activity activity;
    /**
     * Context strings set by bindData. The anonymous click listeners read these fields when a tap
     * happens, not when the row is bound, so a later bindData call changes what rows that are
     * already on screen report and open.
     */
    private String pageName, channelId;
    private String sectionId;
    /**
     * tabType and listType choose the branch every click handler takes; listType "6" also turns on
     * the per-cell download controls.
     */
    private String tabType, listType;
    /**
     * Passed unchanged to each click report and to each MovieListActivity started from this
     * adapter.
     */
    private String referrer;

    /**
     * Filled only by buildRows; each inner list holds one to three items in display order, and its
     * size is the item count seen by RecyclerView.
     */
    private List<List<MovieSectionBean.DataBeanX.DataBean.Movies20Bean>> rows = new ArrayList<>();

    /**
     * Keeps the activity for inflation, resources and navigation, and captures the screen width
     * before any holder is created, since the holder constructor needs it.
     */
    public MovieGridAdapter(Activity activity, String referrer) {
        this.activity = activity;
        this.referrer = referrer;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Fills the left column of a row from one item. A placeholder item (id "-100") gets an empty
     * title, a fixed drawable and a click that opens the full section list; any other item gets
     * its cover, title, rating and status, plus a click handler chosen by open_type, tabType,
     * listType and m_type. Because holders are recycled, each branch sets the visibility, text,
     * typeface and listener it depends on, and the download controls at the end are either set up
     * or hidden on every call.
     */
    private void bindLeftCell(final MovieViewHolder holder1, final MovieSectionBean.DataBeanX.DataBean.Movies20Bean item) {
        // TextUtils.equals compares by content and accepts null, so an item with a null id takes
        // the normal branch.
        if (TextUtils.equals(item.getId(), "-100")) {
            holder1.leftTitle.setText("");
            holder1.leftRating.setVisibility(View.GONE);
            holder1.leftRatingBox.setVisibility(View.GONE);
            holder1.leftStatus.setVisibility(View.GONE);
            // CENTER_INSIDE keeps the whole placeholder drawable visible inside the cell; the
            // normal branch switches back to CENTER_CROP.
            holder1.leftCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder1.leftCover.setBackgroundColor(activity.getResources().getColor(R.color.aDn));
            ImageLoader.loadDrawable(ResourceUtil.getContext(), holder1.leftCover, R.drawable.i24sublimer_path);
            // The listener replaces whatever listener a previous item left on this recycled view.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard.isFastClick drops a tap that comes too soon after the last one,
                    // so one double tap does not start two screens.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // Uses the section's own sectionId rather than an item id, so the new list
                    // shows the whole section the grid was built from.
                    MovieListActivity.start(activity, sectionId, pageName, tabType, listType, "1", referrer);
                }
            });
        } else {
            holder1.leftTitle.setText(item.getTitle());
            // Status was hidden if this holder last showed a placeholder, so it is made visible
            // again before any branch fills it.
            holder1.leftStatus.setVisibility(View.VISIBLE);
            holder1.leftCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The last argument is a drawable resource passed to ImageLoader together with the
            // cover URL.
            ImageLoader.loadImage(ResourceUtil.getContext(), holder1.leftCover, item.getCover(), R.drawable.v12trace_width);

            // An open_type of "1" marks a tile that opens its own list instead of a detail page;
            // it shows no rating and uses the status line for a count.
            if (TextUtils.equals(item.getOpen_type(), "1")) {
                holder1.leftRating.setVisibility(View.GONE);
                holder1.leftStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                holder1.leftStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                // The count comes from getCnts and is joined with a space to a localized string; a
                // null count is printed as the text "null" by string concatenation.
                holder1.leftStatus.setText(item.getCnts() + " " + LocaleStrings.getInstance().getString(740));
                Typeface tf = Typeface.DEFAULT;
                holder1.leftStatus.setTypeface(tf);
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the tap with type "5", unlike the "1" and "2" used in the other
                        // branch, and then opens a titled list for this item's id.
                        DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "5", channelId, sectionId, pageName);
                        MovieListActivity.startWithTitle(activity, "" + item.getId(), item.getTitle(), "mtype", listType, "7", false, referrer);
                    }
                });
            } else {
                // Rating and its box are both shown first, so a recycled holder does not keep an
                // earlier item's hidden state; the box is hidden again just below when there is no
                // rate.
                holder1.leftRating.setVisibility(View.VISIBLE);
                holder1.leftRatingBox.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getRate())) {
                    holder1.leftRatingBox.setVisibility(View.GONE);
                } else if (item.getRate().length() == 1) {
                    // A single-character rate such as "8" becomes "8.0". The bean itself is
                    // changed, so a later bind of the same item sees a length of 3 and skips this
                    // step.
                    item.setRate(item.getRate() + ".0");
                }
                // Runs even when the box is hidden, so an empty rate simply sets empty text on a
                // view that is not visible.
                holder1.leftRating.setText(item.getRate());

                // Any m_type_2 containing "tt" gets episode text from getSs_eps; every other item
                // gets an empty status with the same background as the open_type "1" tiles.
                if (item.getM_type_2().contains("tt")) {
                    // An empty or null new_flag shows plain episode text; a non-empty one adds a
                    // localized prefix joined with " · ", another colour and a bold typeface.
                    if (TextUtils.isEmpty(item.getNew_flag())) {
                        holder1.leftStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                        holder1.leftStatus.setText(item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT;
                        holder1.leftStatus.setTypeface(tf);
                    } else {
                        holder1.leftStatus.setTextColor(activity.getResources().getColor(R.color.aGM));
                        holder1.leftStatus.setText(LocaleStrings.getInstance().getString(444) + " · " + item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT_BOLD;
                        holder1.leftStatus.setTypeface(tf);
                    }
                } else {
                    holder1.leftStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                    holder1.leftStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                    holder1.leftStatus.setText("");
                    Typeface tf = Typeface.DEFAULT;
                    holder1.leftStatus.setTypeface(tf);
                }
                // The click path depends on tabType first and listType second, all read when the
                // tap happens.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // For tabType "mtype": listType "1" or "4" opens the movie detail, "2"
                        // opens a list for this item's id, and "6" reports event 11 and opens the
                        // download detail. Any other listType reports the item click and opens
                        // nothing.
                        if (TextUtils.equals("mtype", tabType)) {
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "1", channelId, sectionId, pageName);
                            if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(listType, "2")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            } else if (TextUtils.equals(listType, "6")) {
                                DataPointReporter.reportMovieEvent(11, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openDownloadDetail(activity, "" + item.getId(), item.getTitle());
                            }
                        } else {
                            // For every other tabType, both reports are sent before the listType
                            // check, so a tap is counted even when no screen opens.
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "2", channelId, sectionId, pageName);
                            DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 4, channelId, pageName, "", "");
                            // With listType "1", m_type "tt_mflx" passes 2 and "m_123" passes 1 as
                            // the sixth argument to openDetailByType; any other m_type opens
                            // nothing.
                            if (TextUtils.equals(listType, "1")) {
                                if (TextUtils.equals(item.getM_type(), "tt_mflx")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 2, item.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(item.getM_type(), "m_123")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 1, item.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(listType, "2")) {
                                // listType "2" starts the same list screen as in the "mtype"
                                // branch, with the item's id in place of sectionId.
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            }
                        }
                    }
                });
            }
        }

        // Download controls are shown only for listType "6" and never for the placeholder. The
        // else branch hides them, so a recycled holder does not keep them from an earlier bind.
        if (TextUtils.equals(listType, "6") && !TextUtils.equals(item.getId(), "-100")) {
            holder1.leftDownloadText.setVisibility(View.VISIBLE);
            holder1.leftDownloadIcon.setVisibility(View.VISIBLE);
            // Sets the initial text, colour and icon from the current download state before any
            // tap.
            updateDownloadButton(item, holder1.leftDownloadText, holder1.leftDownloadIcon);

            // The tap goes to the text view, not the icon, and passes both views so addToDownloads
            // can refresh them after toggling.
            holder1.leftDownloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToDownloads(item, holder1.leftDownloadText, holder1.leftDownloadIcon);
                }
            });

        } else {
            holder1.leftDownloadText.setVisibility(View.GONE);
            holder1.leftDownloadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as bindLeftCell for the middle column: placeholder or normal item, rating, status
     * and download controls, with each visibility and listener set again on every bind. Here the
     * click listeners are attached to middleCover.
     */
    private void bindMiddleCell(final MovieViewHolder holder1, final MovieSectionBean.DataBeanX.DataBean.Movies20Bean item) {
        if (TextUtils.equals(item.getId(), "-100")) {
            holder1.middleTitle.setText("");
            holder1.middleRating.setVisibility(View.GONE);
            holder1.middleRatingBox.setVisibility(View.GONE);
            holder1.middleStatus.setVisibility(View.GONE);
            holder1.middleCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder1.middleCover.setBackgroundColor(activity.getResources().getColor(R.color.aDn));
            ImageLoader.loadDrawable(ResourceUtil.getContext(), holder1.middleCover, R.drawable.i24sublimer_path);
            // Replaces any listener a previous bind left on the cover, so a tap opens the full
            // section list for the placeholder.
            holder1.middleCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    MovieListActivity.start(activity, sectionId, pageName, tabType, listType, "1", referrer);
                }
            });
        } else {
            holder1.middleTitle.setText(item.getTitle());
            holder1.middleStatus.setVisibility(View.VISIBLE);
            holder1.middleCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(ResourceUtil.getContext(), holder1.middleCover, item.getCover(), R.drawable.v12trace_width);
            // open_type "1" again shows the count in the status line and opens a titled list when
            // tapped.
            if (TextUtils.equals(item.getOpen_type(), "1")) {
                holder1.middleRating.setVisibility(View.GONE);
                holder1.middleStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                holder1.middleStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                holder1.middleStatus.setText(item.getCnts() + " " + LocaleStrings.getInstance().getString(740));
                Typeface tf = Typeface.DEFAULT;
                holder1.middleStatus.setTypeface(tf);
                holder1.middleCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "5", channelId, sectionId, pageName);
                        MovieListActivity.startWithTitle(activity, "" + item.getId(), item.getTitle(), "mtype", listType, "7", false, referrer);
                    }
                });
            } else {
                holder1.middleRating.setVisibility(View.VISIBLE);
                holder1.middleRatingBox.setVisibility(View.VISIBLE);
                // An empty rate hides the box; a one-character rate gets ".0" appended to the
                // bean, as in the left cell.
                if (TextUtils.isEmpty(item.getRate())) {
                    holder1.middleRatingBox.setVisibility(View.GONE);
                } else if (item.getRate().length() == 1) {
                    item.setRate(item.getRate() + ".0");
                }
                holder1.middleRating.setText(item.getRate());

                // Episode text for m_type_2 values containing "tt", with the localized prefix and
                // bold type only when new_flag is set.
                if (item.getM_type_2().contains("tt")) {
                    if (TextUtils.isEmpty(item.getNew_flag())) {
                        holder1.middleStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                        holder1.middleStatus.setText(item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT;
                        holder1.middleStatus.setTypeface(tf);
                    } else {
                        holder1.middleStatus.setTextColor(activity.getResources().getColor(R.color.aGM));
                        holder1.middleStatus.setText(LocaleStrings.getInstance().getString(444) + " · " + item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT_BOLD;
                        holder1.middleStatus.setTypeface(tf);
                    }
                } else {
                    holder1.middleStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                    holder1.middleStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                    holder1.middleStatus.setText("");
                    Typeface tf = Typeface.DEFAULT;
                    holder1.middleStatus.setTypeface(tf);
                }
                holder1.middleCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }
                        // Same dispatch as the left cell: tabType "mtype" is split by listType
                        // into detail, list or download detail, and any other tabType reports both
                        // events and then picks by listType and m_type.
                        if (TextUtils.equals("mtype", tabType)) {
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "1", channelId, sectionId, pageName);
                            if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(listType, "2")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            } else if (TextUtils.equals(listType, "6")) {
                                DataPointReporter.reportMovieEvent(11, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openDownloadDetail(activity, "" + item.getId(), item.getTitle());
                            }
                        } else {
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "2", channelId, sectionId, pageName);
                            DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 4, channelId, pageName, "", "");
                            if (TextUtils.equals(listType, "1")) {
                                if (TextUtils.equals(item.getM_type(), "tt_mflx")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 2, item.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(item.getM_type(), "m_123")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 1, item.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(listType, "2")) {
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            }
                        }
                    }
                });
            }
        }

        // Download controls appear only for listType "6" and non-placeholder items; otherwise both
        // views are hidden.
        if (TextUtils.equals(listType, "6") && !TextUtils.equals(item.getId(), "-100")) {
            holder1.middleDownloadText.setVisibility(View.VISIBLE);
            holder1.middleDownloadIcon.setVisibility(View.VISIBLE);
            updateDownloadButton(item, holder1.middleDownloadText, holder1.middleDownloadIcon);
            holder1.middleDownloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToDownloads(item, holder1.middleDownloadText, holder1.middleDownloadIcon);
                }
            });
        } else {
            holder1.middleDownloadText.setVisibility(View.GONE);
            holder1.middleDownloadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Same rules as bindLeftCell for the right column, with click listeners attached to
     * rightCover. bindRow calls it only when a row holds a third item.
     */
    private void bindRightCell(final MovieViewHolder holder1, final MovieSectionBean.DataBeanX.DataBean.Movies20Bean item) {
        if (TextUtils.equals(item.getId(), "-100")) {
            holder1.rightTitle.setText("");
            holder1.rightRating.setVisibility(View.GONE);
            holder1.rightRatingBox.setVisibility(View.GONE);
            holder1.rightStatus.setVisibility(View.GONE);
            holder1.rightCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder1.rightCover.setBackgroundColor(activity.getResources().getColor(R.color.aDn));
            ImageLoader.loadDrawable(ResourceUtil.getContext(), holder1.rightCover, R.drawable.i24sublimer_path);
            holder1.rightCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    MovieListActivity.start(activity, sectionId, pageName, tabType, listType, "1", referrer);
                }
            });
        } else {
            holder1.rightTitle.setText(item.getTitle());
            holder1.rightStatus.setVisibility(View.VISIBLE);
            holder1.rightCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(ResourceUtil.getContext(), holder1.rightCover, item.getCover(), R.drawable.v12trace_width);
            // open_type "1" shows the count and opens a titled list, with no fast-click check
            // before the report.
            if (TextUtils.equals(item.getOpen_type(), "1")) {
                holder1.rightRating.setVisibility(View.GONE);
                holder1.rightStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                holder1.rightStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                holder1.rightStatus.setText(item.getCnts() + " " + LocaleStrings.getInstance().getString(740));
                Typeface tf = Typeface.DEFAULT;
                holder1.rightStatus.setTypeface(tf);
                holder1.rightCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "5", channelId, sectionId, pageName);
                        MovieListActivity.startWithTitle(activity, "" + item.getId(), item.getTitle(), "mtype", listType, "7", false, referrer);
                    }
                });
            } else {
                holder1.rightRating.setVisibility(View.VISIBLE);
                holder1.rightRatingBox.setVisibility(View.VISIBLE);
                // Same rate handling as the other columns: an empty rate hides the box, and a
                // single character gets ".0" appended in the bean.
                if (TextUtils.isEmpty(item.getRate())) {
                    holder1.rightRatingBox.setVisibility(View.GONE);
                } else if (item.getRate().length() == 1) {
                    item.setRate(item.getRate() + ".0");
                }
                holder1.rightRating.setText(item.getRate());

                // Status text follows m_type_2 and new_flag exactly as in the left and middle
                // cells.
                if (item.getM_type_2().contains("tt")) {
                    if (TextUtils.isEmpty(item.getNew_flag())) {
                        holder1.rightStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                        holder1.rightStatus.setText(item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT;
                        holder1.rightStatus.setTypeface(tf);
                    } else {
                        holder1.rightStatus.setTextColor(activity.getResources().getColor(R.color.aGM));
                        holder1.rightStatus.setText(LocaleStrings.getInstance().getString(444) + " · " + item.getSs_eps());
                        Typeface tf = Typeface.DEFAULT_BOLD;
                        holder1.rightStatus.setTypeface(tf);
                    }
                } else {
                    holder1.rightStatus.setTextColor(activity.getResources().getColor(R.color.adh));
                    holder1.rightStatus.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
                    holder1.rightStatus.setText("");
                    Typeface tf = Typeface.DEFAULT;
                    holder1.rightStatus.setTypeface(tf);
                }
                holder1.rightCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.isFastClick()) {
                            return;
                        }

                        // Same tabType, listType and m_type dispatch as the other two columns,
                        // with the same report codes.
                        if (TextUtils.equals("mtype", tabType)) {
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "1", channelId, sectionId, pageName);
                            if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(listType, "2")) {
                                DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            } else if (TextUtils.equals(listType, "6")) {
                                DataPointReporter.reportMovieEvent(11, "" + item.getId(), item.getTitle(), "", "", 3, channelId, pageName, "", "");
                                MovieNavigator.openDownloadDetail(activity, "" + item.getId(), item.getTitle());
                            }
                        } else {
                            DataPointReporter.reportItemClick(referrer, "6", item.getId(), item.getTitle(), "2", channelId, sectionId, pageName);
                            DataPointReporter.reportMovieEvent(1, "" + item.getId(), item.getTitle(), "", "", 4, channelId, pageName, "", "");
                            if (TextUtils.equals(listType, "1")) {
                                if (TextUtils.equals(item.getM_type(), "tt_mflx")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 2, item.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(item.getM_type(), "m_123")) {
                                    MovieNavigator.openDetailByType(activity, "" + item.getId(), "", "", 9, 1, item.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(listType, "2")) {
                                MovieListActivity.start(activity, "" + item.getId(), pageName, tabType, listType, "1", referrer);
                            }
                        }
                    }
                });
            }
        }

        // Shows and wires the download toggle only for listType "6" and non-placeholder items, and
        // hides it otherwise.
        if (TextUtils.equals(listType, "6") && !TextUtils.equals(item.getId(), "-100")) {
            holder1.rightDownloadText.setVisibility(View.VISIBLE);
            holder1.rightDownloadIcon.setVisibility(View.VISIBLE);
            updateDownloadButton(item, holder1.rightDownloadText, holder1.rightDownloadIcon);
            holder1.rightDownloadText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToDownloads(item, holder1.rightDownloadText, holder1.rightDownloadIcon);
                }
            });
        } else {
            holder1.rightDownloadText.setVisibility(View.GONE);
            holder1.rightDownloadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the item to downloads or removes it through DownMovieManager, reports which of the two
     * happened, and then redraws the given text and icon. The state is read back after the toggle,
     * so the report follows the manager's actual result rather than the state shown before the
     * tap.
     */
    private void addToDownloads(final MovieSectionBean.DataBeanX.DataBean.Movies20Bean item, TextView textView, ImageView imageView) {
        try {
            // Only the id, cover URL, title and the videofrom value 0 are filled in; the item's
            // other fields are not copied.
            DownloadInfo downloadInfo = new DownloadInfo();

            downloadInfo.videofrom = 0;
            downloadInfo.movieId = item.getId();
            downloadInfo.postUrl = (item.getCover());
            downloadInfo.title = (item.getTitle());

            DownMovieManager.getInstance().toggleDownload(downloadInfo);

            // After the toggle, true means the item has just been added (event 12) and false means
            // it has just been removed (event 13).
            if (DownMovieManager.getInstance().isDownloaded(downloadInfo.movieId)) {
                DataPointReporter.reportMovieEvent(12, item.getId(), "", "", "", 3, "", "", "", "");
                // An add stores a boolean preference and posts "DOWN_POINT" on RxBus2, so code
                // listening elsewhere in the app can react to the new download.
                PrefsHelper.putBoolean(ResourceUtil.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                RxBus2.getInstance().post("DOWN_POINT");
            } else {
                DataPointReporter.reportMovieEvent(13, item.getId(), "", "", "", 3, "", "", "", "");
            }

            // Redraws from the manager's state, so the button matches whatever toggleDownload did.
            updateDownloadButton(item, textView, imageView);
        } catch (Exception e) {

        }
    }

    /**
     * Holds the views for all three cells of one row. It is a non-static inner class so its
     * constructor can read screenWidth, and it fixes each cell's size once, when the holder is
     * created.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout leftCellContainer;
        ImageView leftCover;
        TextView leftTitle, leftRating, leftStatus;

        RelativeLayout middleCellContainer;
        ImageView middleCover;
        TextView middleTitle, middleRating, middleStatus;

        RelativeLayout rightCellContainer;
        ImageView rightCover;
        TextView rightTitle, rightRating, rightStatus;

        LinearLayout leftInfoPanel, middleInfoPanel, rightInfoPanel;
        LinearLayout leftRatingBox, middleRatingBox, rightRatingBox;

        TextView leftDownloadText, middleDownloadText, rightDownloadText;
        ImageView leftDownloadIcon, middleDownloadIcon, rightDownloadIcon;

        /**
         * Looks up every view for the three cells, sets the initial download text and applies the
         * same width to each cell container and info panel. Size work happens here, not in
         * binding, so recycled holders keep their size.
         */
        public MovieViewHolder(View itemView) {
            super(itemView);

            leftCellContainer = itemView.findViewById(R.id.dBiD);
            leftCover = itemView.findViewById(R.id.dKlz);
            leftRating = itemView.findViewById(R.id.dhkA);
            leftStatus = itemView.findViewById(R.id.dHDV);
            leftTitle = itemView.findViewById(R.id.dihK);
            leftInfoPanel = itemView.findViewById(R.id.dhcD);
            leftRatingBox = itemView.findViewById(R.id.dCYZ);
            leftDownloadText = itemView.findViewById(R.id.dbGh);
            // Initial localized text; updateDownloadButton replaces it when listType is "6".
            leftDownloadText.setText(LocaleStrings.getInstance().getString(471));
            leftDownloadIcon = itemView.findViewById(R.id.dAmV);

            // Three cells per row; each cover keeps a 182:268 aspect ratio
            int leftWidth = (screenWidth - 160) / 3;
            // For a 1080-pixel screen: (1080 - 160) / 3 = 306 by integer division, and the height
            // is 306 * 268 / 182 = 450, with the remainder dropped.
            ViewGroup.LayoutParams layoutParams1 = leftCellContainer.getLayoutParams();
            layoutParams1.width = leftWidth;
            // The multiplication runs before the division so the fraction is not lost too early;
            // with typical screen widths it stays far inside int range.
            layoutParams1.height = leftWidth * 268 / 182;
            leftCellContainer.setLayoutParams(layoutParams1);

            ViewGroup.LayoutParams layoutParams10 = leftInfoPanel.getLayoutParams();
            layoutParams10.width = leftWidth;
            // The info panel shares the cover's width and fills its parent's height, so title,
            // rating and status line up under each cover.
            layoutParams10.height = ViewGroup.LayoutParams.MATCH_PARENT;
            leftInfoPanel.setLayoutParams(layoutParams10);

            middleCellContainer = itemView.findViewById(R.id.ddmt);
            middleCover = itemView.findViewById(R.id.degr);
            middleRating = itemView.findViewById(R.id.dJaW);
            middleStatus = itemView.findViewById(R.id.dEtF);
            middleTitle = itemView.findViewById(R.id.dKgB);
            middleInfoPanel = itemView.findViewById(R.id.dCGJ);
            middleRatingBox = itemView.findViewById(R.id.dDUP);
            middleDownloadText = itemView.findViewById(R.id.dgzF);
            middleDownloadText.setText(LocaleStrings.getInstance().getString(471));
            middleDownloadIcon = itemView.findViewById(R.id.dckW);

            ViewGroup.LayoutParams layoutParams2 = middleCellContainer.getLayoutParams();
            // Uses leftWidth for the middle and right cells too, so all three columns share one
            // width.
            layoutParams2.width = leftWidth;
            layoutParams2.height = leftWidth * 268 / 182;
            middleCellContainer.setLayoutParams(layoutParams2);

            ViewGroup.LayoutParams layoutParams20 = middleInfoPanel.getLayoutParams();
            layoutParams20.width = leftWidth;
            layoutParams20.height = ViewGroup.LayoutParams.MATCH_PARENT;
            middleInfoPanel.setLayoutParams(layoutParams20);

            rightCellContainer = itemView.findViewById(R.id.dAfh);
            rightCover = itemView.findViewById(R.id.dghn);
            rightRating = itemView.findViewById(R.id.djZy);
            rightStatus = itemView.findViewById(R.id.dhyF);
            rightTitle = itemView.findViewById(R.id.dKfb);
            rightInfoPanel = itemView.findViewById(R.id.dCGY);
            rightRatingBox = itemView.findViewById(R.id.dDtw);
            rightDownloadText = itemView.findViewById(R.id.dFNi);
            rightDownloadText.setText(LocaleStrings.getInstance().getString(471));
            rightDownloadIcon = itemView.findViewById(R.id.djRu);

            ViewGroup.LayoutParams layoutParams3 = rightCellContainer.getLayoutParams();
            // The right cell gets the same width and height as the others.
            layoutParams3.width = leftWidth;
            layoutParams3.height = leftWidth * 268 / 182;
            rightCellContainer.setLayoutParams(layoutParams3);

            ViewGroup.LayoutParams layoutParams30 = rightInfoPanel.getLayoutParams();
            layoutParams30.width = leftWidth;
            layoutParams30.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightInfoPanel.setLayoutParams(layoutParams30);
        }
    }

    /**
     * Binds the row at position and shows only as many cells as the row holds. For a last row of
     * two items, the right info panel stays hidden and bindRightCell is not called.
     */
    private void bindRow(MovieViewHolder holder, int position) {
        List<MovieSectionBean.DataBeanX.DataBean.Movies20Bean> row = rows.get(position);
        // All three panels are hidden first because the holder may have shown a full row before;
        // the loop then shows one panel per item present.
        holder.leftInfoPanel.setVisibility(View.GONE);
        holder.middleInfoPanel.setVisibility(View.GONE);
        holder.rightInfoPanel.setVisibility(View.GONE);
        // buildRows never makes a row longer than three, so indexes 0 to 2 cover every case.
        for (int i = 0; i < row.size(); i++) {
            if (i == 0) {
                holder.leftInfoPanel.setVisibility(View.VISIBLE);
                bindLeftCell(holder, row.get(0));
            } else if (i == 1) {
                holder.middleInfoPanel.setVisibility(View.VISIBLE);
                bindMiddleCell(holder, row.get(1));
            } else if (i == 2) {
                holder.rightInfoPanel.setVisibility(View.VISIBLE);
                bindRightCell(holder, row.get(2));
            }
        }
    }

    /**
     * Sets the download text and icon from DownMovieManager.isDownloaded for the item's id. Called
     * when a cell binds and again after each toggle, so the button follows the manager's state
     * rather than local state.
     */
    private void updateDownloadButton(MovieSectionBean.DataBeanX.DataBean.Movies20Bean item, TextView textView, ImageView mDownImg) {
        boolean isDownloaded = DownMovieManager.getInstance().isDownloaded(item.getId());
        // The selected state follows the download state, so a state-list background on the text
        // view can change along with the text.
        textView.setSelected(isDownloaded);
        if (isDownloaded) {
            textView.setText(LocaleStrings.getInstance().getString(471));
            textView.setTextColor(ResourceUtil.getColor(R.color.afA));
            mDownImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.v6view_oakland));
        } else {
            textView.setText(LocaleStrings.getInstance().getString(292));
            textView.setTextColor(ResourceUtil.getColor(R.color.aCv));
            mDownImg.setImageDrawable(activity.getResources().getDrawable(R.drawable.r13directed_louisiana));
        }
    }

    /**
     * Returns the base class value for every position, so all rows share one view type and one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Counts rows, not items: seven items give three rows.
     */
    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * The instanceof check skips any holder of another class; onCreateViewHolder here only makes
     * MovieViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            bindRow((MovieViewHolder) holder, position);
        }
    }

    /**
     * Creates one three-cell row view. attachToRoot is false because RecyclerView attaches the
     * view itself; parent is still passed so the root's layout params are read.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on first use and kept, so later calls skip LayoutInflater.from.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View view = inflater.inflate(R.layout.s19policy_next, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * Splits items into rows of three for the grid. A null or empty list returns at once and
     * leaves rows as they were; otherwise rows are cleared and rebuilt. No change notification is
     * sent from here.
     */
    public void buildRows(List<MovieSectionBean.DataBeanX.DataBean.Movies20Bean> items, boolean isAll) {
        // Clearing happens only inside this check, so passing an empty list does not empty the
        // grid.
        if (items != null && items.size() > 0) {
            rows.clear();

            // Append a placeholder tile (id "-100") that opens the full list
            if (isAll && items.size() > 4) {
                // A bare bean whose only field set is id "-100"; the bind methods check that id
                // before reading other fields.
                MovieSectionBean.DataBeanX.DataBean.Movies20Bean pookGifBean = new MovieSectionBean.DataBeanX.DataBean.Movies20Bean();
                pookGifBean.setId("-100");
                // The placeholder is appended to the caller's list, not a copy, so the caller sees
                // it too and a second call with the same list would add another. Example: seven
                // items with isAll become eight, giving rows of 3, 3 and 2, with the placeholder
                // last; four items with isAll get no placeholder.
                items.add(pookGifBean);
            }

            // Starts as null; the loop's first step always creates a row, since 0 % 3 == 0, before
            // anything is added.
            List<MovieSectionBean.DataBeanX.DataBean.Movies20Bean> temp = null;
            for (int i = 0; i < items.size(); i++) {
                // A new row starts at indexes 0, 3, 6 and so on, so every row but the last holds
                // three items and the last holds one to three.
                if (i % 3 == 0) {
                    temp = new ArrayList<>();
                    rows.add(temp);
                }

                temp.add(items.get(i));
            }
        }
    }

    /**
     * Stores the context used by every click and download check, then rebuilds rows from items.
     * The fields are set before buildRows, and because listeners read them at tap time, the new
     * values apply at once to rows already on screen.
     */
    public void bindData(List<MovieSectionBean.DataBeanX.DataBean.Movies20Bean> items, boolean isAll,
                         String pageName, String sectionId, String tabType, String listType, String channelId) {
        this.pageName = pageName;
        this.sectionId = sectionId;
        this.tabType = tabType;
        this.channelId = channelId;
        this.listType = listType;
        // Rebuilds the rows only; nothing here calls notifyDataSetChanged, so the RecyclerView
        // redraws only after a notification.
        buildRows(items, isAll);
    }
}
