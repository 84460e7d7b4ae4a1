/*
 * Lays out a flat list of movies as a grid of three cells per RecyclerView row and routes taps to
 * detail, list, description or player screens. setData stores the filter strings and calls
 * setMovies, which splits the movies into rows that back getItemCount and bindRow. bindRow shows
 * one cell per item and hands each item to its bind method, which fills the views and attaches a
 * listener that reads mediaType, listType and category at tap time. MovieHolder sizes every cell
 * from the screen width read in the constructor. downloadMovie toggles a trailer in
 * DownMovieManager, and updateDownloadState restyles a text and an icon to match.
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

/**
 * Adapter positions index rows, not movies: position n maps to rows.get(n), which holds movies 3n
 * to 3n+2 of the list last passed to setMovies.
 */
public class wwtech_ExploreAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Rows of one to three movies built by setMovies. Only the last row can be short, and its size
     * decides how many of the three cells bindRow shows.
     */
    private List<List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean>> rows;
    /**
     * Filter values stored by setData. The click listeners read listType, mediaType and category
     * when a cell is tapped, not when it is bound, so a later setData also changes what already
     * bound cells do.
     */
    private String listType;
    private String category;
    private String subTab;
    private String mediaType;
    private String tabName;
    /**
     * Screen width, read once here. Every MovieHolder derives its cell width and height from this
     * value.
     */
    private final int screenWidth;

    public wwtech_ExploreAdapter2(Activity activity) {
        this.rows = new ArrayList<>();
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Stores the context values before regrouping the movies, so the fields and the rows are both
     * in place when the list is redrawn. Neither this method nor setMovies notifies RecyclerView,
     * so the caller must do that.
     */
    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies, boolean isRefresh,
                        String category, String subTab, String mediaType, String listType, String tabName) {
        this.category = category;
        this.subTab = subTab;
        this.mediaType = mediaType;
        this.tabName = tabName;
        this.listType = listType;
        setMovies(movies, isRefresh);
    }

    /**
     * Rebuilds rows from movies in chunks of three. A null or empty list returns without touching
     * rows, while any non-empty list clears the old rows and replaces them completely.
     */
    public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies, boolean isRefresh) {
        if (movies != null) {
            if (movies != null && movies.size() > 0) {
                rows.clear();
                // Group the movies into rows of three
                List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> row = null;
                // Example: seven movies give the rows [0,1,2], [3,4,5] and [6]. Index 0 is
                // divisible by three, so a new row always exists before the first add runs.
                for (int i = 0; i < movies.size(); i++) {
                    if (i % 3 == 0) {
                        row = new ArrayList<>();
                        rows.add(row);
                    }
                    row.add(movies.get(i));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the RecyclerView default of 0 for every position, so onCreateViewHolder always
        // receives the same type and all rows share one layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts rows, not movies: seven movies give 3.
        return rows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieHolder) {
            bindRow((MovieHolder) holder, position);
        }
    }

    private void bindRow(MovieHolder holder, int position) {
        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> rowItems = rows.get(position);

        // All three cells are hidden first because holders are recycled. Without this, a one-item
        // row that reuses a holder last bound to a full row would still show the old second and
        // third cells.
        holder.firstLayout.setVisibility(View.GONE);
        holder.secondLayout.setVisibility(View.GONE);
        holder.thirdLayout.setVisibility(View.GONE);

        // The loop index only selects the cell. For a row of two, cells one and two are shown and
        // bound, and the third stays hidden.
        for (int i = 0; i < rowItems.size(); i++) {
            if (i == 0) {
                holder.firstLayout.setVisibility(View.VISIBLE);
                final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = rowItems.get(0);
                bindFirstItem(holder, item);
            } else if (i == 1) {
                holder.secondLayout.setVisibility(View.VISIBLE);
                final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = rowItems.get(1);
                bindSecondItem(holder, item);
            } else if (i == 2) {
                holder.thirdLayout.setVisibility(View.VISIBLE);
                final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item = rowItems.get(2);
                bindThirdItem(holder, item);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the activity on the first call and reused for every later
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.max_native_ad_banner_icon_and_text_layout, parent, false);
        return new MovieHolder(view);
    }

    /**
     * Declared as an inner class, not a static one, because the constructor reads the adapter's
     * screenWidth. It looks up the views of all three cells once, so each bind only has to set
     * data.
     */
    private class MovieHolder extends RecyclerView.ViewHolder {
        LinearLayout firstLayout;
        LinearLayout secondLayout;
        LinearLayout thirdLayout;

        RelativeLayout firstItem;
        ImageView firstCover;
        TextView firstRate;
        TextView firstTitle;
        TextView firstTag;
        LinearLayout firstTagLayout;
        ImageView firstRateLayout;
        TextView firstDownText;

        RelativeLayout secondItem;
        ImageView secondCover;
        TextView secondRate;
        TextView secondTitle;
        TextView secondTag;
        LinearLayout secondTagLayout;
        ImageView secondRateLayout;
        TextView secondDownText;

        RelativeLayout thirdItem;
        ImageView thirdCover;
        TextView thirdRate;
        TextView thirdTitle;
        TextView thirdTag;
        LinearLayout thirdTagLayout;
        ImageView thirdRateLayout;
        TextView thirdDownText;

        public MovieHolder(View itemView) {
            super(itemView);
            firstItem = (RelativeLayout) itemView.findViewById(R.id.dgwN);
            firstCover = (ImageView) itemView.findViewById(R.id.dHlR);
            firstRate = (TextView) itemView.findViewById(R.id.tt_playable_pb_view);
            firstTitle = (TextView) itemView.findViewById(R.id.tt_titlebar_close);
            firstTag = (TextView) itemView.findViewById(R.id.timepicker);
            firstLayout = (LinearLayout) itemView.findViewById(R.id.dbGh);
            firstTagLayout = (LinearLayout) itemView.findViewById(R.id.dbYs);
            firstDownText = itemView.findViewById(R.id.tt_reward_ad_download);
            // Each cell's download text is set here when the holder is created, not at bind time.
            // The bind methods here leave it unchanged.
            firstDownText.setText(LanguageManager.getInstance().getStringById(471));
            firstRateLayout = itemView.findViewById(R.id.dJLV);

            // The cell width takes 160 px off the screen width and splits the rest into three; the
            // height keeps a 182:268 ratio. Example: a 1080 px screen gives (1080 - 160) / 3 = 306
            // and 306 * 268 / 182 = 450, both by integer division.
            int itemWidth = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams itemParam = firstItem.getLayoutParams();
            itemParam.width = itemWidth;
            int itemHeight = (itemWidth * 268) / 182;
            itemParam.height = itemHeight;
            firstItem.setLayoutParams(itemParam);

            ViewGroup.LayoutParams layoutParams = firstLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the column fills the row height while
            // its width matches the cover width.
            layoutParams.height = -1;
            firstLayout.setLayoutParams(layoutParams);

            secondItem = (RelativeLayout) itemView.findViewById(R.id.dgwO);
            secondCover = (ImageView) itemView.findViewById(R.id.dHng);
            secondRate = (TextView) itemView.findViewById(R.id.tt_playable_play);
            secondTitle = (TextView) itemView.findViewById(R.id.tt_titlebar_title);
            secondTag = (TextView) itemView.findViewById(com.jaltelor.jaltelor.R.id.title);
            secondLayout = (LinearLayout) itemView.findViewById(R.id.dbHP);
            secondTagLayout = (LinearLayout) itemView.findViewById(R.id.dbZB);
            secondDownText = itemView.findViewById(R.id.tt_reward_ad_download_backup);
            secondDownText.setText(LanguageManager.getInstance().getStringById(471));
            secondRateLayout = itemView.findViewById(R.id.dJLj);

            // The second and third cells reuse itemWidth and itemHeight from the first, so all
            // three columns are the same size.
            layoutParams = secondItem.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            secondItem.setLayoutParams(layoutParams);

            layoutParams = secondLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = -1;
            secondLayout.setLayoutParams(layoutParams);

            thirdItem = (RelativeLayout) itemView.findViewById(R.id.dgzF);
            thirdCover = (ImageView) itemView.findViewById(R.id.dHqM);
            thirdRate = (TextView) itemView.findViewById(R.id.tt_privacy_accept_btn);
            thirdTitle = (TextView) itemView.findViewById(R.id.tt_top_layout_proxy);
            thirdTag = (TextView) itemView.findViewById(com.jaltelor.jaltelor.R.id.titleDividerNoCustom);
            thirdLayout = (LinearLayout) itemView.findViewById(R.id.dbKw);
            thirdTagLayout = (LinearLayout) itemView.findViewById(R.id.dbaw);
            thirdDownText = itemView.findViewById(R.id.tt_reward_ad_download_layout);
            thirdDownText.setText(LanguageManager.getInstance().getStringById(471));
            thirdRateLayout = itemView.findViewById(R.id.dJMI);

            layoutParams = thirdItem.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            thirdItem.setLayoutParams(layoutParams);

            layoutParams = thirdLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = -1;
            thirdLayout.setLayoutParams(layoutParams);

        }
    }

    /**
     * Fills the first cell with title, cover, rating and tag, then attaches its tap routing.
     * bindSecondItem and bindThirdItem repeat these steps on their own views, so a rule changed
     * here must be changed in all three methods to keep the columns consistent.
     */
    private void bindFirstItem(MovieHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item) {
        holder.firstTitle.setText(item.getTitle());
        holder.firstCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.firstCover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        // Visibility is reset to VISIBLE before the checks because a recycled holder may still
        // have the tag layout hidden from an earlier item that had no rating.
        holder.firstRate.setVisibility(View.VISIBLE);
        holder.firstTagLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getRate())) {
            holder.firstTagLayout.setVisibility(View.GONE);
        } else {
            // A one-character rating gets a decimal, so 7 becomes 7.0, while 7.5 stays as it is.
            // The padded value is written back into the bean, so a later bind sees length 3 and
            // does not append again.
            if (item.getRate().length() == 1) {
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.firstRate.setText(item.getRate());

        // When m_type_2 contains tt, the tag shows ss_eps. A non-empty new_flag makes that tag
        // bold, colors it with aey and puts the string with id 444 and a middle dot in front of
        // it. All other entries show pub_date in the default face on a drawable background.
        if (item.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(item.getNew_flag())) {
                holder.firstTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.firstTag.setText(item.getSs_eps());
                holder.firstTag.setTypeface(Typeface.DEFAULT);
            } else {
                holder.firstTag.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.firstTag.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.getSs_eps());
                holder.firstTag.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.firstTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.firstTag.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
            holder.firstTag.setText(item.getPub_date());
            holder.firstTag.setTypeface(Typeface.DEFAULT);
        }

        // This listener is on the first column, while the second and third cells listen only on
        // their covers.
        holder.firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard reports a repeated tap, so a double tap cannot
                // open two screens.
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                // For media type mtype, the click is reported with 1 and the target depends on
                // listType: 1 or 4 opens the movie detail, 2 opens the list activity with the
                // current category, and 6 opens the description. Any other listType only reports
                // the click.
                if (TextUtils.equals("mtype", mediaType)) {
                    DataPointReporter.reportMovieClick(item.getId(), "1", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                        Navigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    } else if (TextUtils.equals(listType, "6")) {
                        Navigator.openDescription(activity, "" + item.getId(), item.getTitle());
                    }
                } else {
                    // Every other media type is reported with 2. For listType 1, the player opens
                    // with 2 when m_type is tt_mflx and with 1 when it is m_123. Because m_type is
                    // concatenated into a string first, a null m_type becomes the text null and
                    // matches neither. listType 2 opens the list activity.
                    DataPointReporter.reportMovieClick(item.getId(), "2", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1")) {
                        if (TextUtils.equals("tt_mflx", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 2, item.getTitle(), 4, "", "");
                        } else if (TextUtils.equals("m_123", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 1, item.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    }
                }

            }
        });
    }


    /**
     * Applies the same steps as bindFirstItem to the second column's views.
     */
    private void bindSecondItem(MovieHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item) {
        holder.secondTitle.setText(item.getTitle());
        holder.secondCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.secondCover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.secondRate.setVisibility(View.VISIBLE);
        holder.secondTagLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getRate())) {
            holder.secondTagLayout.setVisibility(View.GONE);
        } else {
            if (item.getRate().length() == 1) {
                // This changes the shared bean just as in the first cell, so the padded rating
                // stays when the row is bound again.
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.secondRate.setText(item.getRate());

        if (item.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(item.getNew_flag())) {
                holder.secondTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.secondTag.setText(item.getSs_eps());
                holder.secondTag.setTypeface(Typeface.DEFAULT);
            } else {
                holder.secondTag.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.secondTag.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.getSs_eps());
                holder.secondTag.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.secondTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.secondTag.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
            holder.secondTag.setText(item.getPub_date());
            holder.secondTag.setTypeface(Typeface.DEFAULT);
        }

        // Routing matches bindFirstItem: the same report codes, list types and player arguments,
        // using the item this listener captured when it was bound.
        holder.secondCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                if (TextUtils.equals("mtype", mediaType)) {
                    DataPointReporter.reportMovieClick(item.getId(), "1", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                        Navigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    } else if (TextUtils.equals(listType, "6")) {
                        Navigator.openDescription(activity, "" + item.getId(), item.getTitle());
                    }
                } else {
                    DataPointReporter.reportMovieClick(item.getId(), "2", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1")) {
                        if (TextUtils.equals("tt_mflx", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 2, item.getTitle(), 4, "", "");
                        } else if (TextUtils.equals("m_123", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 1, item.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    }
                }

            }
        });

    }

    /**
     * Applies the same steps as the other two bind methods to the third column's views.
     */
    private void bindThirdItem(MovieHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item) {
        holder.thirdTitle.setText(item.getTitle());
        holder.thirdCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(AppContextHolder.getContext(), holder.thirdCover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.thirdRate.setVisibility(View.VISIBLE);
        holder.thirdTagLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(item.getRate())) {
            holder.thirdTagLayout.setVisibility(View.GONE);
        } else {
            if (item.getRate().length() == 1) {
                // The one-character padding is written back into the bean here as well, so a
                // rebind never produces 7.0.0.
                item.setRate(item.getRate() + ".0");
            }
        }
        holder.thirdRate.setText(item.getRate());

        if (item.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(item.getNew_flag())) {
                holder.thirdTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.thirdTag.setText(item.getSs_eps());
                holder.thirdTag.setTypeface(Typeface.DEFAULT);
            } else {
                holder.thirdTag.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.thirdTag.setText(LanguageManager.getInstance().getStringById(444) + " · " + item.getSs_eps());
                holder.thirdTag.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.thirdTag.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.thirdTag.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
            holder.thirdTag.setText(item.getPub_date());
            holder.thirdTag.setTypeface(Typeface.DEFAULT);
        }

        // Tap routing is identical to the other two cells and is read from the adapter fields at
        // tap time.
        holder.thirdCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) {
                    return;
                }
                if (TextUtils.equals("mtype", mediaType)) {
                    DataPointReporter.reportMovieClick(item.getId(), "1", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4")) {
                        Navigator.openMovieDetail(activity, "" + item.getId(), item.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    } else if (TextUtils.equals(listType, "6")) {
                        Navigator.openDescription(activity, "" + item.getId(), item.getTitle());
                    }
                } else {
                    DataPointReporter.reportMovieClick(item.getId(), "2", item.getTitle(), "", "3");

                    if (TextUtils.equals(listType, "1")) {
                        if (TextUtils.equals("tt_mflx", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 2, item.getTitle(), 4, "", "");
                        } else if (TextUtils.equals("m_123", item.getM_type() + "")) {
                            Navigator.openPlayer(activity, item.getId() + "", "", "", 9, 1, item.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, "" + item.getId(), category, mediaType, listType, "1", "explore");
                    }
                }

            }
        });

    }


    /**
     * Reads the current saved state from DownMovieManager and styles the pair to match. When the
     * trailer is present, the text is selected and gets string 471, one color and one icon. When
     * it is absent, the text is unselected and gets string 292, another color and another icon.
     */
    private void updateDownloadState(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item, TextView textView, ImageView imageView) {
        boolean isAdd = DownMovieManager.getInstance().hasTrailer(item.getId());
        textView.setSelected(isAdd);
        if (isAdd) {
            textView.setText(LanguageManager.getInstance().getStringById(471));
            textView.setTextColor(AppContextHolder.getColor(com.jaltelor.jaltelor.R.color.com_facebook_primary_button_disabled_text_color));
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_30_grey600_36));
        } else {
            textView.setText(LanguageManager.getInstance().getStringById(292));
            textView.setTextColor(AppContextHolder.getColor(R.color.tt_ssxinzi9));
            imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.quantum_ic_forward_10_white_24));
        }
    }


    /**
     * Toggles the movie's trailer in DownMovieManager: one call adds it when it is absent and
     * removes it when it is present.
     */
    private void downloadMovie(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean item, TextView textView, ImageView imageView) {
        try {
            wwbtech_MovieTrailerBean wwbtech_MovieTrailerBean = new wwbtech_MovieTrailerBean();
            // The bean carries only source 0, the movie id, the cover as the poster URL, and the
            // title.
            wwbtech_MovieTrailerBean.videofrom = 0;
            wwbtech_MovieTrailerBean.movieId = item.getId();
            wwbtech_MovieTrailerBean.postUrl = item.getCover();
            wwbtech_MovieTrailerBean.title = item.getTitle();
            DownMovieManager.getInstance().toggleTrailer(wwbtech_MovieTrailerBean);

            // The state is read again after the toggle to learn which way it went. Present means
            // it was added, so code 12 is reported, the TV_DOWN_SAVE_RED_DOT preference is set and
            // DOWN_POINT is posted on RxBus. Absent means it was removed, so code 13 is reported.
            if (DownMovieManager.getInstance().hasTrailer(wwbtech_MovieTrailerBean.movieId)) {
                DataPointReporter.reportDownload(12, item.getId(), "", "", "", 3, "", "", "", "");
                PrefUtil.putBoolean(AppContextHolder.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                RxBus.getInstance().post("DOWN_POINT");
            } else {
                DataPointReporter.reportDownload(13, item.getId(), "", "", "", 3, "", "", "", "");
            }

            // The text and icon are refreshed last, from the manager's state rather than from the
            // branch above, so the views match what was actually stored.
            updateDownloadState(item, textView, imageView);

        } catch (Exception e) {
            // errors while toggling the download are ignored
        }
    }
}
