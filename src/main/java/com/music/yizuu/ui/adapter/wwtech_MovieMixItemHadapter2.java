/*
 * Shows a flat list of movie beans as a RecyclerView grid whose rows hold up to three cells each.
 * setParams stores the click context (source tag, channel, list type, module type, referrer) and
 * passes the list to setMovies. setMovies may append a bean with id "-100" and then splits the
 * list into rows of three. onBindViewHolder hands each row to bindRow, which shows one column per
 * bean and calls that column's binder to fill in the title, cover, rating and status and to attach
 * click listeners that report events and open a page chosen by listType and moduleType. For
 * moduleType "6", each cell also gets a trailer save toggle backed by DownMovieManager.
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
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Uses a single view type, so every row inflates the same three-column layout, and columns without
 * a bean are hidden in bindRow rather than left out of the layout.
 */
public class wwtech_MovieMixItemHadapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created on the first onCreateViewHolder call from the activity and reused for every holder
     * after that.
     */
    private LayoutInflater inflater;

    /**
     * Each inner list is one row of at most three beans, in the order setMovies received them.
     * getItemCount returns the number of rows, not the number of movies. For example, seven movies
     * give three rows holding 3, 3 and 1 beans.
     */
    private List<List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean>> rows = new ArrayList<>();

    /**
     * Used to inflate views, to read colors and drawables, and as the context for every page or
     * list the click listeners open.
     */
    private Activity activity;

    /**
     * Read once in the constructor, before any holder exists, because each MovieViewHolder sizes
     * its three columns from it.
     */
    private final int screenWidth;
    /**
     * This field and the other context fields below are set by setParams and read only when a cell
     * is clicked. A later setParams call therefore changes what listeners that are already
     * attached will send and open.
     */
    private String sourceTag;
    private String channel;
    /**
     * Compared with "mtype" to choose the movie branch of the click routing. Any other value,
     * including null, takes the series branch, because TextUtils.equals handles null.
     */
    private String listType;  //电影为"mtype"
    private String referrer;
    private String tabName;
    /**
     * Chooses the destination in each click branch and, when it is "6", turns on the per-cell
     * download controls.
     */
    private String moduleType;

    /**
     * tabName is fixed for the life of the adapter and goes into every item-click report and list
     * launch. setParams does not take it.
     */
    public wwtech_MovieMixItemHadapter2(Activity activity, String tabName) {
        this.activity = activity;
        this.tabName = tabName;
        screenWidth = com.music.yizuu.util.ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Asks DownMovieManager whether a trailer with this bean's id is stored and paints the text
     * view and the icon to match. The text view's selected flag mirrors the same boolean, so a
     * state-list background or color can follow it. It runs at bind time and again at the end of
     * saveTrailer, so the cell shows the manager's state after every toggle.
     */
    private void updateDownloadState(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean bean, TextView textView, ImageView imageView) {
        boolean isDownloaded = DownMovieManager.getInstance().hasTrailer(bean.getId());
        textView.setSelected(isDownloaded);
        if (isDownloaded) {
            // The downloaded state uses string 471, the same text each holder sets on its download
            // views when it is created. The other state uses string 292, along with its own color
            // and icon.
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
     * Builds a trailer record from the bean's id, cover and title and asks DownMovieManager to
     * toggle it. It then calls hasTrailer to learn which way the toggle went: present means the
     * trailer was just added, absent means it was just removed. Any exception in this sequence is
     * caught and ignored. Because updateDownloadState is the last step, an exception before it
     * leaves the views showing their previous state.
     */
    private void saveTrailer(wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movies20Bean, TextView textView, ImageView imageView) {
        try {
            wwbtech_MovieTrailerBean movieTrailerBean = new wwbtech_MovieTrailerBean();
            movieTrailerBean.videofrom = 0;
            movieTrailerBean.movieId = movies20Bean.getId();
            movieTrailerBean.postUrl = movies20Bean.getCover();
            movieTrailerBean.title = movies20Bean.getTitle();
            com.music.yizuu.downservice.movieservice.DownMovieManager.getInstance().toggleTrailer(movieTrailerBean);
            // The check must come after toggleTrailer, because its result is what tells the add
            // path apart from the remove path.
            if (DownMovieManager.getInstance().hasTrailer(movieTrailerBean.movieId)) {
                // Event 12 is reported on the add path and event 13 on the remove path. Both use
                // the same trailing arguments.
                DataPointReporter.reportMovieEvent(12, movies20Bean.getId(), "", "", "", 3, "", "", "", "");
                // Only the add path sets TV_DOWN_SAVE_RED_DOT to true and posts DOWN_POINT on the
                // RxBus. Nothing in this adapter sets the flag back to false.
                PrefUtil.putBoolean(AppContextHolder.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                RxBus.getInstance().post("DOWN_POINT");
            } else {
                DataPointReporter.reportMovieEvent(13, movies20Bean.getId(), "", "", "", 3, "", "", "", "");
            }
            // Repaints the text and icon from the manager's current state rather than flipping
            // them locally, so the cell matches whatever the toggle actually did.
            updateDownloadState(movies20Bean, textView, imageView);
        } catch (Exception e) {}
    }

    //Item条目绑定: 第一列条目
    private void bindFirstItem(MovieViewHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean firstMovie) {
        //加载更多条目: id == "-100"
        if (TextUtils.equals(firstMovie.getId(), "-100")) {
            // In the sentinel cell the title is cleared, the rating, rating box and status are
            // hidden, and a local drawable is centered on a solid background in place of a remote
            // cover. Holders are recycled between sentinel and normal rows, so the normal branch
            // sets status visibility and scale type back.
            holder.title1.setText("");
            holder.rate1.setVisibility(View.GONE);
            holder.rateBox1.setVisibility(View.GONE);
            holder.status1.setVisibility(View.GONE);
            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover1.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadResource(AppContextHolder.getContext(), holder.cover1, R.drawable.o20title_notify);

            // Column one puts its listener on the whole column, while columns two and three use
            // their cover.
            holder.column1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickGuard reports as fast clicks are ignored before anything is
                    // launched.
                    if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                        return;
                    }
                    // The sentinel passes channel in the list-id position, where normal cells in
                    // moduleType "2" pass the bean's own id. This opens the whole channel's list.
                    wwtech_MovieTVListActivity.launch(activity, channel, sourceTag, listType, moduleType, "1", tabName);
                }
            });
        } else {
            // Normal cell: the title and cover come from the bean, and the status view is made
            // visible again in case this holder last showed a sentinel.
            holder.title1.setText(firstMovie.getTitle());
            holder.status1.setVisibility(View.VISIBLE);
            holder.cover1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrl(AppContextHolder.getContext(), holder.cover1, firstMovie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

            // open_type==1 强制跳转到list（无评分条件）
            if (TextUtils.equals(firstMovie.getOpen_type(), "1")) {
                holder.rate1.setVisibility(View.GONE);
                holder.status1.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.status1.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                // The status shows the count followed by string 740. For example, a getCnts()
                // value of 12 shows as "12 " plus that string.
                holder.status1.setText(firstMovie.getCnts() + " " + LanguageManager.getInstance().getStringById(740));
                holder.status1.setTypeface(Typeface.DEFAULT);

                // Reports the click as item type "5" and always passes "mtype" as the list type,
                // whatever this adapter's listType is.
                holder.column1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataPointReporter.reportItemClick(tabName, "6", firstMovie.getId(), firstMovie.getTitle(), "5", referrer, channel, sourceTag);
                        wwtech_MovieTVListActivity.launchWithShowMovie(activity, firstMovie.getId() + "", firstMovie.getTitle(), "mtype", moduleType, "7", false, tabName);
                    }
                });
            } else {
                // 正常条目
                holder.rate1.setVisibility(View.VISIBLE);
                // The rating box is shown by default and hidden only when the rate is empty. rate1
                // is still set below, with an empty string in that case.
                holder.rateBox1.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(firstMovie.getRate())) {
                    holder.rateBox1.setVisibility(View.GONE);
                } else {
                    // A one-character rate gets ".0" appended: "8" becomes "8.0", while "7.5" is
                    // left as it is. The bean itself is changed, so a later rebind sees a
                    // three-character value and does not pad it again.
                    if (firstMovie.getRate().length() == 1) {
                        firstMovie.setRate(firstMovie.getRate() + ".0");
                    }
                }
                holder.rate1.setText(firstMovie.getRate());

                // When m_type_2 contains "tt", the status shows the episode text from ss_eps. A
                // non-empty new_flag turns it into string 444, then " · ", then ss_eps, in bold
                // and a different color. For example, with ss_eps "E5" the status reads that
                // string followed by " · E5".
                if (firstMovie.getM_type_2().contains("tt")) {
                    if (TextUtils.isEmpty(firstMovie.getNew_flag())) {
                        holder.status1.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                        holder.status1.setText(firstMovie.getSs_eps());
                        holder.status1.setTypeface(Typeface.DEFAULT);
                    } else {
                        holder.status1.setTextColor(activity.getResources().getColor(R.color.aey));
                        holder.status1.setText(LanguageManager.getInstance().getStringById(444) + " · " + firstMovie.getSs_eps());
                        holder.status1.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else {
                    // Any other m_type_2 leaves the status text empty but gives it the same
                    // background drawable as the open_type "1" cells.
                    holder.status1.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                    holder.status1.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                    holder.status1.setText("");
                    holder.status1.setTypeface(Typeface.DEFAULT);
                }

                // The listener is replaced on every bind, so a recycled column always routes
                // clicks for the bean it currently shows.
                holder.column1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                            return;
                        }
                        // Movie lists report the click as item type "1". The destination then
                        // depends on moduleType. A moduleType other than "1", "2", "4" or "6"
                        // reports the click and opens nothing.
                        if (TextUtils.equals("mtype", listType)) {  //电影列表
                            DataPointReporter.reportItemClick(tabName, "6", firstMovie.getId(), firstMovie.getTitle(), "1", referrer, channel, sourceTag);
                            // Modules "1" and "4" open the movie detail page. Module "2" opens a
                            // list keyed by this bean's id. Module "6" reports event 11 instead of
                            // 1 and opens the trailer page.
                            if (TextUtils.equals(moduleType, "1") || TextUtils.equals(moduleType, "4")) {
                                DataPointReporter.reportMovieEvent(1, firstMovie.getId() + "", firstMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openMoviePage(activity, firstMovie.getId() + "", firstMovie.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(moduleType, "2")) {
                                DataPointReporter.reportMovieEvent(1, firstMovie.getId() + "", firstMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                wwtech_MovieTVListActivity.launch(activity, firstMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            } else if (TextUtils.equals(moduleType, "6")) {
                                DataPointReporter.reportMovieEvent(11, firstMovie.getId() + "", firstMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openTrailerPage(activity, firstMovie.getId() + "", firstMovie.getTitle());
                            }
                        } else {        //剧情列表

                            // Series lists report the click as item type "2", and the movie event
                            // carries 4 where the movie branch passes 3. Both reports are sent
                            // before any destination is chosen.
                            DataPointReporter.reportItemClick(tabName, "6", firstMovie.getId(), firstMovie.getTitle(), "2", referrer, channel, sourceTag);
                            DataPointReporter.reportMovieEvent(1, firstMovie.getId() + "", firstMovie.getTitle(), "", "", 4, referrer, sourceTag, "", "");
                            if (TextUtils.equals(moduleType, "1")) {
                                // Under moduleType "1", the fifth openTvPage argument is 2 for
                                // m_type "tt_mflx" and 1 for "m_123". Any other m_type reports the
                                // click and opens no page.
                                if (TextUtils.equals(firstMovie.getM_type(), "tt_mflx")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, firstMovie.getId() + "", "", "", 9, 2, firstMovie.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(firstMovie.getM_type(), "m_123")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, firstMovie.getId() + "", "", "", 9, 1, firstMovie.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(moduleType, "2")) {
                                wwtech_MovieTVListActivity.launch(activity, firstMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            }
                        }
                    }
                });
            }
        }

        // The download control appears only for moduleType "6", and never on the "-100"
        // cell. Only the text view takes clicks; the icon just follows the state.
        if (TextUtils.equals(moduleType, "6") && !TextUtils.equals(firstMovie.getId(), "-100")) {
            // Both views are made visible here because a recycled holder may have hidden them
            // while showing a sentinel or another module.
            holder.downloadText1.setVisibility(View.VISIBLE);
            holder.downloadIcon1.setVisibility(View.VISIBLE);
            updateDownloadState(firstMovie, holder.downloadText1, holder.downloadIcon1);

            // Only the text view takes clicks. The listener holds this bean and these two views,
            // so each bind rebinds the toggle to whatever bean the holder now shows.
            holder.downloadText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(firstMovie, holder.downloadText1, holder.downloadIcon1);
                }
            });
        } else {
            // Hidden for every other module and for the sentinel, so a holder reused from a
            // moduleType "6" row does not keep showing the control.
            holder.downloadText1.setVisibility(View.GONE);
            holder.downloadIcon1.setVisibility(View.GONE);
        }
    }

    //Item条目绑定: 第2列条目
    private void bindSecondItem(MovieViewHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean secondMovie) {
        //加载更多条目: id== "-100"
        if (TextUtils.equals(secondMovie.getId(), "-100")) {
            // Same rules as the first column, except the listeners sit on cover2 rather than the
            // first column.
            holder.title2.setText("");

            // Hides the rating, rating box and status for the sentinel. bindRow has already made
            // column2 visible, so the cover alone carries the placeholder.
            holder.rate2.setVisibility(View.GONE);
            holder.rateBox2.setVisibility(View.GONE);
            holder.status2.setVisibility(View.GONE);
            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover2.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadResource(AppContextHolder.getContext(), holder.cover2, R.drawable.o20title_notify);

            // The listener goes on cover2 rather than on column2, so taps on the title or status
            // area of this column do nothing.
            holder.cover2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                        return;
                    }
                    // Like the first column, this passes channel as the list id and opens the
                    // whole channel list.
                    wwtech_MovieTVListActivity.launch(activity, channel, sourceTag, listType, moduleType, "1", tabName);
                }
            });
        } else {
            // status2 is made visible again because a sentinel bind on this holder may have hidden
            // it.
            holder.title2.setText(secondMovie.getTitle());
            holder.status2.setVisibility(View.VISIBLE);
            holder.cover2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrl(AppContextHolder.getContext(), holder.cover2, secondMovie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

            // open_type==1 强制跳转到list（无评分条件）
            if (TextUtils.equals(secondMovie.getOpen_type(), "1")) {
                // open_type "1" hides the rating and shows the count followed by string 740, just
                // as in the first column.
                holder.rate2.setVisibility(View.GONE);
                holder.status2.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.status2.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                holder.status2.setText(secondMovie.getCnts() + " " + LanguageManager.getInstance().getStringById(740));
                holder.status2.setTypeface(Typeface.DEFAULT);

                // Reports item type "5" and opens the movie list with a fixed "mtype", ignoring
                // listType.
                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataPointReporter.reportItemClick(tabName, "6", secondMovie.getId(), secondMovie.getTitle(), "5", referrer, channel, sourceTag);
                        wwtech_MovieTVListActivity.launchWithShowMovie(activity, secondMovie.getId() + "", secondMovie.getTitle(), "mtype", moduleType, "7", false, tabName);
                    }
                });
            } else {
                // 正常条目
                holder.rate2.setVisibility(View.VISIBLE);
                holder.rateBox2.setVisibility(View.VISIBLE);
                // An empty rate hides the box. A one-character rate such as "9" is stored back on
                // the bean as "9.0".
                if (TextUtils.isEmpty(secondMovie.getRate())) {
                    holder.rateBox2.setVisibility(View.GONE);
                } else {
                    if (secondMovie.getRate().length() == 1) {
                        secondMovie.setRate(secondMovie.getRate() + ".0");
                    }
                }
                holder.rate2.setText(secondMovie.getRate());

                // Uses the same status rules as the first column: episode text, prefixed and bold
                // when new_flag is set, or blank for non-"tt" types.
                if (secondMovie.getM_type_2().contains("tt")) {
                    if (TextUtils.isEmpty(secondMovie.getNew_flag())) {
                        holder.status2.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                        holder.status2.setText(secondMovie.getSs_eps());
                        holder.status2.setTypeface(Typeface.DEFAULT);
                    } else {
                        holder.status2.setTextColor(activity.getResources().getColor(R.color.aey));
                        holder.status2.setText(LanguageManager.getInstance().getStringById(444) + " · " + secondMovie.getSs_eps());
                        holder.status2.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else {
                    holder.status2.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                    holder.status2.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                    holder.status2.setText("");
                    holder.status2.setTypeface(Typeface.DEFAULT);
                }
                // Clicks are routed the same way as in the first column, but only taps on cover2
                // trigger them.
                holder.cover2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                            return;
                        }
                        // In the movie branch, modules "1" and "4" open the detail page, "2" opens
                        // the list and "6" opens the trailer page.
                        if (TextUtils.equals("mtype", listType)) {  //电影列表
                            DataPointReporter.reportItemClick(tabName, "6", secondMovie.getId(), secondMovie.getTitle(), "1", referrer, channel, sourceTag);
                            if (TextUtils.equals(moduleType, "1") || TextUtils.equals(moduleType, "4")) {
                                DataPointReporter.reportMovieEvent(1, secondMovie.getId() + "", secondMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openMoviePage(activity, secondMovie.getId() + "", secondMovie.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(moduleType, "2")) {
                                DataPointReporter.reportMovieEvent(1, secondMovie.getId() + "", secondMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                wwtech_MovieTVListActivity.launch(activity, secondMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            } else if (TextUtils.equals(moduleType, "6")) {
                                DataPointReporter.reportMovieEvent(11, secondMovie.getId() + "", secondMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openTrailerPage(activity, secondMovie.getId() + "", secondMovie.getTitle());
                            }
                        } else {        //剧情列表
                            // In the series branch, the item type "2" click and the movie event
                            // are reported before the moduleType and m_type checks, even when no
                            // page is opened.
                            DataPointReporter.reportItemClick(tabName, "6", secondMovie.getId(), secondMovie.getTitle(), "2", referrer, channel, sourceTag);
                            DataPointReporter.reportMovieEvent(1, secondMovie.getId() + "", secondMovie.getTitle(), "", "", 4, referrer, sourceTag, "", "");
                            if (TextUtils.equals(moduleType, "1")) {
                                if (TextUtils.equals(secondMovie.getM_type(), "tt_mflx")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, secondMovie.getId() + "", "", "", 9, 2, secondMovie.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(secondMovie.getM_type(), "m_123")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, secondMovie.getId() + "", "", "", 9, 1, secondMovie.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(moduleType, "2")) {
                                wwtech_MovieTVListActivity.launch(activity, secondMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            }
                        }
                    }
                });
            }
        }

        // The download control follows the same rule as the other columns: moduleType "6" and not
        // the sentinel.
        if (TextUtils.equals(moduleType, "6") && !TextUtils.equals(secondMovie.getId(), "-100")) {
            holder.downloadText2.setVisibility(View.VISIBLE);
            holder.downloadIcon2.setVisibility(View.VISIBLE);
            updateDownloadState(secondMovie, holder.downloadText2, holder.downloadIcon2);

            // Each bind replaces this listener so that it points at the bean and views of the
            // current bind.
            holder.downloadText2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(secondMovie, holder.downloadText2, holder.downloadIcon2);
                }
            });
        } else {
            // Hidden explicitly so that a recycled holder does not keep the control from an
            // earlier bind.
            holder.downloadText2.setVisibility(View.GONE);
            holder.downloadIcon2.setVisibility(View.GONE);
        }
    }

    //Item条目绑定: 第3列条目
    private void bindThirdItem(MovieViewHolder holder, wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean thirdMovie) {
        //加载更多条目: id== "-100"
        if (TextUtils.equals(thirdMovie.getId(), "-100")) {
            // Same rules as the first column, except the listeners sit on cover3 rather than the
            // first column.
            holder.title3.setText("");

            // The sentinel in the third column is set up like the other two. In a row built by
            // setMovies it can sit here only when the padded list's length is a multiple of three.
            holder.rate3.setVisibility(View.GONE);
            holder.rateBox3.setVisibility(View.GONE);
            holder.status3.setVisibility(View.GONE);
            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.cover3.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadResource(AppContextHolder.getContext(), holder.cover3, R.drawable.o20title_notify);

            // The click target is cover3, matching the second column.
            holder.cover3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                        return;
                    }
                    wwtech_MovieTVListActivity.launch(activity, channel, sourceTag, listType, moduleType, "1", tabName);
                }
            });
        } else {
            // status3 is made visible again because a previous sentinel bind may have hidden it.
            holder.title3.setText(thirdMovie.getTitle());
            holder.status3.setVisibility(View.VISIBLE);
            holder.cover3.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUrl(AppContextHolder.getContext(), holder.cover3, thirdMovie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

            // open_type==1 强制跳转到list（无评分条件）
            if (TextUtils.equals(thirdMovie.getOpen_type(), "1")) {
                // The open_type "1" path hides the rating and shows the count with string 740.
                holder.rate3.setVisibility(View.GONE);
                holder.status3.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.status3.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                holder.status3.setText(thirdMovie.getCnts() + " " + LanguageManager.getInstance().getStringById(740));
                holder.status3.setTypeface(Typeface.DEFAULT);

                // This path has no fast-click check before reporting and launching.
                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataPointReporter.reportItemClick(tabName, "6", thirdMovie.getId(), thirdMovie.getTitle(), "5", referrer, channel, sourceTag);
                        wwtech_MovieTVListActivity.launchWithShowMovie(activity, thirdMovie.getId() + "", thirdMovie.getTitle(), "mtype", moduleType, "7", false, tabName);
                    }
                });
            } else {
                // 正常条目
                holder.rate3.setVisibility(View.VISIBLE);
                holder.rateBox3.setVisibility(View.VISIBLE);
                // An empty rate hides rateBox3. A single-character rate is padded with ".0" on the
                // bean.
                if (TextUtils.isEmpty(thirdMovie.getRate())) {
                    holder.rateBox3.setVisibility(View.GONE);
                } else {
                    if (thirdMovie.getRate().length() == 1) {
                        thirdMovie.setRate(thirdMovie.getRate() + ".0");
                    }
                }
                holder.rate3.setText(thirdMovie.getRate());

                // The episode status is used only when m_type_2 contains "tt". A non-empty
                // new_flag adds the string 444 prefix and bold type.
                if (thirdMovie.getM_type_2().contains("tt")) {
                    if (TextUtils.isEmpty(thirdMovie.getNew_flag())) {
                        holder.status3.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                        holder.status3.setText(thirdMovie.getSs_eps());
                        holder.status3.setTypeface(Typeface.DEFAULT);
                    } else {
                        holder.status3.setTextColor(activity.getResources().getColor(R.color.aey));
                        holder.status3.setText(LanguageManager.getInstance().getStringById(444) + " · " + thirdMovie.getSs_eps());
                        holder.status3.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                } else {
                    holder.status3.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                    holder.status3.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
                    holder.status3.setText("");
                    holder.status3.setTypeface(Typeface.DEFAULT);
                }
                // Routes clicks with the same listType and moduleType rules as the other two
                // columns.
                holder.cover3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (com.music.yizuu.util.ClickGuard.isFastClick()) {
                            return;
                        }
                        if (TextUtils.equals("mtype", listType)) {  //电影列表
                            DataPointReporter.reportItemClick(tabName, "6", thirdMovie.getId(), thirdMovie.getTitle(), "1", referrer, channel, sourceTag);
                            // The movie-branch destinations match the other columns: detail page
                            // for "1" and "4", list for "2", trailer page for "6".
                            if (TextUtils.equals(moduleType, "1") || TextUtils.equals(moduleType, "4")) {
                                DataPointReporter.reportMovieEvent(1, thirdMovie.getId() + "", thirdMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openMoviePage(activity, thirdMovie.getId() + "", thirdMovie.getTitle(), 1, 9, "", "");
                            } else if (TextUtils.equals(moduleType, "2")) {
                                DataPointReporter.reportMovieEvent(1, thirdMovie.getId() + "", thirdMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                wwtech_MovieTVListActivity.launch(activity, thirdMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            } else if (TextUtils.equals(moduleType, "6")) {
                                DataPointReporter.reportMovieEvent(11, thirdMovie.getId() + "", thirdMovie.getTitle(), "", "", 3, referrer, sourceTag, "", "");
                                com.music.yizuu.util.Navigator.openTrailerPage(activity, thirdMovie.getId() + "", thirdMovie.getTitle());
                            }
                        } else {        //剧情列表
                            // The series branch reports first and then opens a TV page only for
                            // module "1" with a known m_type, or a list for module "2".
                            DataPointReporter.reportItemClick(tabName, "6", thirdMovie.getId(), thirdMovie.getTitle(), "2", referrer, channel, sourceTag);
                            DataPointReporter.reportMovieEvent(1, thirdMovie.getId() + "", thirdMovie.getTitle(), "", "", 4, referrer, sourceTag, "", "");
                            if (TextUtils.equals(moduleType, "1")) {
                                if (TextUtils.equals(thirdMovie.getM_type(), "tt_mflx")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, thirdMovie.getId() + "", "", "", 9, 2, thirdMovie.getTitle(), 4, "", "");
                                } else if (TextUtils.equals(thirdMovie.getM_type(), "m_123")) {
                                    com.music.yizuu.util.Navigator.openTvPage(activity, thirdMovie.getId() + "", "", "", 9, 1, thirdMovie.getTitle(), 4, "", "");
                                }
                            } else if (TextUtils.equals(moduleType, "2")) {
                                wwtech_MovieTVListActivity.launch(activity, thirdMovie.getId() + "", sourceTag, listType, moduleType, "1", tabName);
                            }
                        }
                    }
                });
            }
        }

        // The download control is shown only for moduleType "6" cells that are not the sentinel.
        // Its state comes from DownMovieManager.
        if (TextUtils.equals(moduleType, "6") && !TextUtils.equals(thirdMovie.getId(), "-100")) {
            holder.downloadText3.setVisibility(View.VISIBLE);
            holder.downloadIcon3.setVisibility(View.VISIBLE);
            updateDownloadState(thirdMovie, holder.downloadText3, holder.downloadIcon3);

            // The toggle calls saveTrailer with this column's own views, so only this cell is
            // repainted.
            holder.downloadText3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveTrailer(thirdMovie, holder.downloadText3, holder.downloadIcon3);
                }
            });
        } else {
            // Both views are hidden when the control does not apply, so a recycled holder does not
            // show them.
            holder.downloadText3.setVisibility(View.GONE);
            holder.downloadIcon3.setVisibility(View.GONE);
        }
    }

    //Item条目绑定：每行三个
    private void bindRow(MovieViewHolder holder, int position) {
        // The position is a row index into rows, not a movie index. Row n holds movies 3n through
        // 3n+2 of the list given to setMovies.
        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> rowList = rows.get(position);
        //部分条目隐藏重置
        holder.column1.setVisibility(View.GONE);
        // All columns are hidden first because holders are recycled. Without this reset, a final
        // short row would keep showing beans from a full row bound earlier.
        holder.column2.setVisibility(View.GONE);
        holder.column3.setVisibility(View.GONE);
        // Shows exactly as many columns as the row has beans. For example, seven movies leave a
        // last row of one bean, so only column1 is shown and bound.
        for (int i = 0; i < rowList.size(); i++) {
            if (i == 0) {
                holder.column1.setVisibility(View.VISIBLE);
                //第一列条目数据绑定
                bindFirstItem(holder, rowList.get(0));
            } else if (i == 1) {
                holder.column2.setVisibility(View.VISIBLE);
                //第2列条目数据绑定
                bindSecondItem(holder, rowList.get(1));
            } else if (i == 2) {
                holder.column3.setVisibility(View.VISIBLE);
                //第3列条目数据绑定
                bindThirdItem(holder, rowList.get(2));
            }
        }
    }

    //返回行数
    @Override
    public int getItemCount() {
        // Counts rows, so the value is the number of movies divided by three, rounded up, with the
        // sentinel included when setMovies added one.
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so onCreateViewHolder never has to tell
        // layouts apart.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a MovieViewHolder, so every bind reaches bindRow.
        if (holder instanceof MovieViewHolder) {
            bindRow((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built from the activity on first use and kept for every later holder.
        if (inflater == null)
            inflater = LayoutInflater.from(activity);
        // Inflates one three-column row. Column sizes are set in the MovieViewHolder constructor,
        // not in this layout call.
        View v = inflater.inflate(R.layout.max_native_ad_banner_icon_and_text_layout, parent, false);
        return new MovieViewHolder(v);
    }

    /**
     * Null or empty input returns before rows is cleared, so the grid already stored stays as it
     * was. Otherwise rows is rebuilt from scratch. This method does not call any notify method on
     * the adapter.
     */
    public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies, boolean hasLargeImg) {
        if (movies == null || movies.size() <= 0) {
            return;
        }

        rows.clear();
        //如果当前需要展示 加载更多条目。
        if (hasLargeImg && movies.size() > 4) {
            //设置final条目
            wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = new wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean();
            movie.setId("-100");
            movies.add(movie);
        }
        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> row = null;
        for (int i = 0; i < movies.size(); i++) {
            // Indexes 0, 3, 6 and so on start a new row. Index 0 always starts one, so row is
            // never null when add runs.
            if (i % 3 == 0) {
                row = new ArrayList<>();
                rows.add(row);
            }
            row.add(movies.get(i));
        }

    }

    /**
     * Stores the click context before rebuilding the rows, so the listeners created by the next
     * bind find it already set. tabName is not taken here and keeps its constructor value.
     */
    public void setParams(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies,
                          boolean hasLargeImg, String sourceTag,
                          String channel, String listType, String moduleType, String referrer) {
        this.sourceTag = sourceTag;
        this.channel = channel;
        this.listType = listType;
        this.referrer = referrer;
        this.moduleType = moduleType;
        setMovies(movies, hasLargeImg);
    }

    /**
     * Looks up every view of the three columns once and sizes the columns from screenWidth, so
     * bind-time code only sets content, visibility and listeners.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverFrame1, coverFrame2, coverFrame3;
        LinearLayout column1, column2, column3, rateBox1, rateBox2, rateBox3;
        ImageView cover1, cover2, cover3;
        TextView title1, title2, title3, rate1, rate2, rate3, status1, status2, status3, downloadText1, downloadText2, downloadText3;
        ImageView downloadIcon1, downloadIcon2, downloadIcon3;

        public MovieViewHolder(View itemView) {
            super(itemView);

            //第1列
            coverFrame1 = itemView.findViewById(R.id.dgwN);
            cover1 = itemView.findViewById(R.id.dHlR);
            rate1 = itemView.findViewById(R.id.tt_playable_pb_view);
            status1 = itemView.findViewById(R.id.timepicker);
            title1 = itemView.findViewById(R.id.tt_titlebar_close);
            column1 = itemView.findViewById(R.id.dbGh);

            rateBox1 = itemView.findViewById(R.id.dbYs);
            downloadText1 = itemView.findViewById(R.id.tt_reward_ad_download);
            // Each download text starts with string 471, and updateDownloadState replaces it when
            // the control is bound for moduleType "6".
            downloadText1.setText(LanguageManager.getInstance().getStringById(471));
            //设置item宽高
            downloadIcon1 = itemView.findViewById(R.id.dJLV);
            // The width left after subtracting 160 from screenWidth is split across three columns
            // with integer division. For a screen width of 1080, (1080 - 160) / 3 gives 306.
            int col1 = (screenWidth - 16 * 10) / 3;
            ViewGroup.LayoutParams coverParams = coverFrame1.getLayoutParams();
            coverParams.width = col1;
            // The cover keeps a 182:268 width-to-height ratio. Multiplying before dividing keeps
            // the integer result close: 306 * 268 / 182 = 82008 / 182 = 450.
            coverParams.height = col1 * 268 / 182;
            coverFrame1.setLayoutParams(coverParams);
            ViewGroup.LayoutParams paramsColumn1 = column1.getLayoutParams();
            paramsColumn1.width = col1;
            // The column spans the row's height while its width equals the cover's, so the title
            // and status below the cover line up with it.
            paramsColumn1.height = ViewGroup.LayoutParams.MATCH_PARENT;
            column1.setLayoutParams(paramsColumn1);

            //第2列
            coverFrame2 = itemView.findViewById(R.id.dgwO);
            cover2 = itemView.findViewById(R.id.dHng);
            rate2 = itemView.findViewById(R.id.tt_playable_play);
            status2 = itemView.findViewById(com.jaltelor.jaltelor.R.id.title);
            title2 = itemView.findViewById(R.id.tt_titlebar_title);
            column2 = itemView.findViewById(R.id.dbHP);

            rateBox2 = itemView.findViewById(R.id.dbZB);
            downloadText2 = itemView.findViewById(R.id.tt_reward_ad_download_backup);
            downloadText2.setText(LanguageManager.getInstance().getStringById(471));
            //设置item宽高
            downloadIcon2 = itemView.findViewById(R.id.dJLj);
            ViewGroup.LayoutParams coverParams2 = coverFrame2.getLayoutParams();
            // The second column reuses the first column's width and height, so all three covers
            // are the same size.
            coverParams2.width = col1;
            coverParams2.height = col1 * 268 / 182;
            coverFrame2.setLayoutParams(coverParams2);
            ViewGroup.LayoutParams paramsColumn2 = column2.getLayoutParams();
            paramsColumn2.width = col1;
            paramsColumn2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            column2.setLayoutParams(paramsColumn2);

            //第3列
            coverFrame3 = itemView.findViewById(R.id.dgzF);
            cover3 = itemView.findViewById(R.id.dHqM);
            rate3 = itemView.findViewById(R.id.tt_privacy_accept_btn);
            status3 = itemView.findViewById(com.jaltelor.jaltelor.R.id.titleDividerNoCustom);
            title3 = itemView.findViewById(R.id.tt_top_layout_proxy);
            column3 = itemView.findViewById(R.id.dbKw);

            rateBox3 = itemView.findViewById(R.id.dbaw);
            downloadText3 = itemView.findViewById(R.id.tt_reward_ad_download_layout);
            downloadText3.setText(LanguageManager.getInstance().getStringById(471));
            //设置item宽高
            downloadIcon3 = itemView.findViewById(R.id.dJMI);
            ViewGroup.LayoutParams coverParams3 = coverFrame3.getLayoutParams();
            // The third column uses the same computed size, which keeps the grid evenly spaced
            // across the width.
            coverParams3.width = col1;
            coverParams3.height = col1 * 268 / 182;
            coverFrame3.setLayoutParams(coverParams3);
            ViewGroup.LayoutParams paramsColumn3 = column3.getLayoutParams();
            paramsColumn3.width = col1;
            paramsColumn3.height = ViewGroup.LayoutParams.MATCH_PARENT;
            column3.setLayoutParams(paramsColumn3);
        }
    }
}
