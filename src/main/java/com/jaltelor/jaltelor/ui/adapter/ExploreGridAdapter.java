/*
 * Shows a flat list of movie entries as a grid whose rows hold up to three posters. setData stores
 * the list's context strings and passes the entries to groupIntoRows, which splits them into
 * chunks of three; each chunk is one adapter position. For each position bindRow hides all three
 * columns, then shows and fills one column per entry. Each column binder sets the poster, title,
 * rating and subtitle and attaches a click handler. That handler reports the click and picks a
 * target screen from listType, displayType and the entry's m_type. Holders size their cards from
 * the screen width read when the adapter is built.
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
import com.jaltelor.jaltelor.data.bean.MovieListBean;
import com.jaltelor.jaltelor.ui.activity.ExploreActivity;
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
 * 电影网格适配器 - 将 Movies20Bean 列表按每行三列分组渲染
 */
public class ExploreGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created from the activity on the first onCreateViewHolder call and reused for every later
     * holder.
     */
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Set by setData and passed unchanged to ExploreActivity.start when a column opens a nested
     * explore list.
     */
    private String source;
    private String sectionName;
    /**
     * Each click handler compares this with "mtype". That value selects the first routing branch
     * and report code "1". Any other value, null included, selects the second branch and code "2".
     */
    private String listType;
    private String tabName;
    /**
     * Picks the click target together with listType. A value that no branch matches makes a click
     * send its report and open nothing.
     */
    private String displayType;
    /**
     * Read once in the constructor. Every holder derives its column width from this value.
     */
    private final int screenWidth;
    /**
     * One inner list per adapter position, each with one to three entries kept in their original
     * order.
     */
    private List<List<MovieListBean.DataBeanX.DataBean.Movies20Bean>> rows = new ArrayList<>();

    /**
     * The activity is kept for inflating, for resources and colors, and as the starting point of
     * every navigation call.
     */
    public ExploreGridAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the default type, so every position uses the same three-column row
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts rows, not movies: seven entries give three positions.
        return rows.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a MovieRowHolder, so this check passes for
        // every position.
        if (holder instanceof MovieRowHolder) {
            bindRow((MovieRowHolder) holder, position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(activity);
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View v = inflater.inflate(R.layout.s19policy_next, parent, false);
        return new MovieRowHolder(v);
    }

    /** 绑行 → 三列分别绑定 */
    private void bindRow(MovieRowHolder holder, int position) {
        List<MovieListBean.DataBeanX.DataBean.Movies20Bean> rowData = rows.get(position);
        // All three columns are hidden first because holders are recycled. A holder that last
        // showed three movies and now binds a final row of one would otherwise keep its old second
        // and third columns.
        holder.firstColumn.setVisibility(View.GONE);
        holder.secondColumn.setVisibility(View.GONE);
        holder.thirdColumn.setVisibility(View.GONE);

        // Example: a row of two entries shows the first and second columns, and the third stays
        // hidden. An index above 2 cannot occur because groupIntoRows caps each row at three.
        for (int idx = 0; idx < rowData.size(); idx++) {
            if (idx == 0) {
                holder.firstColumn.setVisibility(View.VISIBLE);
                bindFirstColumn(holder, rowData.get(0));
            } else if (idx == 1) {
                holder.secondColumn.setVisibility(View.VISIBLE);
                bindSecondColumn(holder, rowData.get(1));
            } else if (idx == 2) {
                holder.thirdColumn.setVisibility(View.VISIBLE);
                bindThirdColumn(holder, rowData.get(2));
            }
        }
    }

    /** 第一列 */
    private void bindFirstColumn(MovieRowHolder holder, final MovieListBean.DataBeanX.DataBean.Movies20Bean bean) {
        holder.firstTitle.setText(bean.getTitle());
        holder.firstPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The placeholder drawable stays until the cover loads. The loader gets the application
        // context from ResourceUtil, not the activity.
        ImageLoader.loadImage(ResourceUtil.getContext(), holder.firstPoster, bean.getCover(), R.drawable.v12trace_width);
        // Both views are set visible again because a recycled holder may have had the box hidden
        // for an earlier movie with no rating.
        holder.firstRating.setVisibility(View.VISIBLE);
        holder.firstRatingBox.setVisibility(View.VISIBLE);
        // An empty or null rate hides the box. A one-character rate gets ".0": "8" becomes "8.0",
        // while "7.5" stays as it is. The padded value is written back into the bean, so a later
        // bind of the same entry sees "8.0" and skips the padding.
        if (TextUtils.isEmpty(bean.getRate())) {
            holder.firstRatingBox.setVisibility(View.GONE);
        } else if (bean.getRate().length() == 1) {
            bean.setRate(bean.getRate() + "." + 0);
        }
        holder.firstRating.setText(bean.getRate());

        // If m_type_2 contains "tt", the subtitle shows episode text; otherwise it shows the
        // publication date on a background drawable. getM_type_2 must return non-null here, or
        // contains throws.
        if (bean.getM_type_2().contains("tt")) {
            // Without a new flag, the episode text is drawn plain in the normal color. With a
            // flag, localized string 444 comes first, then " · ", then the episode text, drawn
            // bold in the other color.
            if (TextUtils.isEmpty(bean.getNew_flag())) {
                holder.firstSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.firstSubtitle.setText(bean.getSs_eps());
                holder.firstSubtitle.setTypeface(Typeface.DEFAULT);
            } else {
                holder.firstSubtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.firstSubtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + bean.getSs_eps());
                holder.firstSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            // Only this branch sets a background on the subtitle. The two episode branches change
            // text, color and typeface only.
            holder.firstSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
            holder.firstSubtitle.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
            holder.firstSubtitle.setText(bean.getPub_date());
            holder.firstSubtitle.setTypeface(Typeface.DEFAULT);
        }

        // In this column the whole column container takes the click. The second and third columns
        // attach their listener to the poster only.
        holder.firstColumn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Returns at once when ClickGuard reports a fast click, so the repeated tap sends
                // no report and opens nothing.
                if (ClickGuard.isFastClick()) return;
                // In the "mtype" branch the click is reported with code "1". Display type 1 or 4
                // opens movie detail. Type 2 opens a nested explore list for this id, with page
                // "1" and the tag "explore". Type 6 opens a list screen. Any other type only
                // reports.
                if (TextUtils.equals("mtype", listType)) {
                    DataPointReporter.reportMovieClick(bean.getId(), "1", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1") || TextUtils.equals(displayType, "4")) {
                        MovieNavigator.openMovieDetail(activity, bean.getId() + "",
                                bean.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    } else if (TextUtils.equals(displayType, "6")) {
                        MovieNavigator.openList(activity, bean.getId() + "", bean.getTitle());
                    }
                } else {
                    // For every other list type the click is reported with code "2", and only
                    // display types 1 and 2 navigate. Under type 1, m_type "tt_mflx" opens video
                    // detail with kind 2 and "m_123" with kind 1. Any other m_type opens nothing.
                    DataPointReporter.reportMovieClick(bean.getId(), "2", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1")) {
                        if (TextUtils.equals(bean.getM_type(), "tt_mflx")) {
                            MovieNavigator.openVideoDetail(activity, "" + bean.getId(), "", "",
                                    9, 2, bean.getTitle(), 4, "", "");
                        } else if (TextUtils.equals(bean.getM_type(), "m_123")) {
                            MovieNavigator.openVideoDetail(activity, bean.getId() + "", "", "",
                                    9, 1, bean.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    }
                }
            }
        });
    }

    /** 第二列 */
    private void bindSecondColumn(MovieRowHolder holder, final MovieListBean.DataBeanX.DataBean.Movies20Bean bean) {
        // Same steps as the first column, applied to the second column's views.
        holder.secondTitle.setText(bean.getTitle());
        holder.secondPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(ResourceUtil.getContext(), holder.secondPoster, bean.getCover(), R.drawable.v12trace_width);
        holder.secondRating.setVisibility(View.VISIBLE);
        holder.secondRatingBox.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getRate())) {
            holder.secondRatingBox.setVisibility(View.GONE);
        } else if (bean.getRate().length() == 1) {
            bean.setRate(bean.getRate() + "." + 0);
        }
        holder.secondRating.setText(bean.getRate());

        if (bean.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(bean.getNew_flag())) {
                holder.secondSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.secondSubtitle.setText(bean.getSs_eps());
                holder.secondSubtitle.setTypeface(Typeface.DEFAULT);
            } else {
                holder.secondSubtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.secondSubtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + bean.getSs_eps());
                holder.secondSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.secondSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
            holder.secondSubtitle.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
            holder.secondSubtitle.setText(bean.getPub_date());
            holder.secondSubtitle.setTypeface(Typeface.DEFAULT);
        }

        // Only the poster takes the click here, so taps on this column's title or rating do
        // nothing.
        holder.secondPoster.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (TextUtils.equals("mtype", listType)) {
                    DataPointReporter.reportMovieClick(bean.getId(), "1", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1") || TextUtils.equals(displayType, "4")) {
                        MovieNavigator.openMovieDetail(activity, bean.getId() + "",
                                bean.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    } else if (TextUtils.equals(displayType, "6")) {
                        MovieNavigator.openList(activity, bean.getId() + "", bean.getTitle());
                    }
                } else {
                    DataPointReporter.reportMovieClick(bean.getId(), "2", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1")) {
                        if (TextUtils.equals(bean.getM_type(), "tt_mflx")) {
                            MovieNavigator.openVideoDetail(activity, "" + bean.getId(), "", "",
                                    9, 2, bean.getTitle(), 4, "", "");
                        } else if (TextUtils.equals(bean.getM_type(), "m_123")) {
                            MovieNavigator.openVideoDetail(activity, bean.getId() + "", "", "",
                                    9, 1, bean.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    }
                }
            }
        });
    }

    /** 第三列 */
    private void bindThirdColumn(MovieRowHolder holder, final MovieListBean.DataBeanX.DataBean.Movies20Bean bean) {
        // Same steps as the first column, applied to the third column's views.
        holder.thirdTitle.setText(bean.getTitle());
        holder.thirdPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImage(ResourceUtil.getContext(), holder.thirdPoster, bean.getCover(), R.drawable.v12trace_width);
        holder.thirdRating.setVisibility(View.VISIBLE);
        holder.thirdRatingBox.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(bean.getRate())) {
            holder.thirdRatingBox.setVisibility(View.GONE);
        } else if (bean.getRate().length() == 1) {
            bean.setRate(bean.getRate() + "." + 0);
        }
        holder.thirdRating.setText(bean.getRate());

        if (bean.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(bean.getNew_flag())) {
                holder.thirdSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.thirdSubtitle.setText(bean.getSs_eps());
                holder.thirdSubtitle.setTypeface(Typeface.DEFAULT);
            } else {
                holder.thirdSubtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.thirdSubtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + bean.getSs_eps());
                holder.thirdSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            }
        } else {
            holder.thirdSubtitle.setTextColor(activity.getResources().getColor(R.color.adh));
            holder.thirdSubtitle.setBackground(activity.getResources().getDrawable(R.drawable.v22agent_cancel));
            holder.thirdSubtitle.setText(bean.getPub_date());
            holder.thirdSubtitle.setTypeface(Typeface.DEFAULT);
        }

        // Like the second column, only the poster is clickable; the routing below matches the
        // first column's.
        holder.thirdPoster.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ClickGuard.isFastClick()) return;
                if (TextUtils.equals("mtype", listType)) {
                    DataPointReporter.reportMovieClick(bean.getId(), "1", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1") || TextUtils.equals(displayType, "4")) {
                        MovieNavigator.openMovieDetail(activity, bean.getId() + "",
                                bean.getTitle(), 1, 9, "", "");
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    } else if (TextUtils.equals(displayType, "6")) {
                        MovieNavigator.openList(activity, bean.getId() + "", bean.getTitle());
                    }
                } else {
                    DataPointReporter.reportMovieClick(bean.getId(), "2", bean.getTitle(),
                            "", "3");
                    if (TextUtils.equals(displayType, "1")) {
                        if (TextUtils.equals(bean.getM_type(), "tt_mflx")) {
                            MovieNavigator.openVideoDetail(activity, "" + bean.getId(), "", "",
                                    9, 2, bean.getTitle(), 4, "", "");
                        } else if (TextUtils.equals(bean.getM_type(), "m_123")) {
                            MovieNavigator.openVideoDetail(activity, bean.getId() + "", "", "",
                                    9, 1, bean.getTitle(), 4, "", "");
                        }
                    } else if (TextUtils.equals(displayType, "2")) {
                        ExploreActivity.start(activity, bean.getId() + "", source, listType, displayType, "1", "explore");
                    }
                }
            }
        });
    }

    /** 切换下载状态 */
    private void toggleDownload(MovieListBean.DataBeanX.DataBean.Movies20Bean bean, TextView downloadBtn, ImageView downloadIcon) {
        // Any exception from the manager calls or the reports is caught and dropped. If the
        // failure comes before updateDownloadButton, the button keeps its old state.
        try {
            // Only the id, cover, title and videofrom 0 are filled in. The manager gets this new
            // object, not the bean.
            DownloadInfo info = new DownloadInfo();
            info.videofrom = 0;
            info.movieId = bean.getId();
            info.postUrl = bean.getCover();
            info.title = bean.getTitle();
            com.music.yizuu.downservice.movieservice.DownMovieManager.getInstance().toggleCollect(info);
            // The state is read back after the toggle, so it is the result: an entry that was not
            // collected before is collected now and takes the first branch.
            boolean isCollected = com.music.yizuu.downservice.movieservice.DownMovieManager.getInstance()
                    .isCollected(info.movieId);
            if (isCollected) {
                // Collecting reports event 12, sets the TV_DOWN_SAVE_RED_DOT preference to true
                // and posts "DOWN_POINT" on RxBus2 for its subscribers. Removing reports event 13
                // and leaves the preference as it was.
                DataPointReporter.reportDownloadEvent(12, bean.getId(), "", "", "", 3, "", "","", "");
                PrefsHelper.putBoolean(ResourceUtil.getContext(), "TV_DOWN_SAVE_RED_DOT", true);
                RxBus2.getInstance().post("DOWN_POINT");
            } else {
                DataPointReporter.reportDownloadEvent(13, bean.getId(), "", "", "", 3, "", "","", "");
            }
            // Redraws the passed views from the manager's current state, not from the isCollected
            // value above.
            updateDownloadButton(bean, downloadBtn, downloadIcon);
        } catch (Exception e) {
            // 忽略
        }
    }

    /** 更新下载按钮 */
    private void updateDownloadButton(MovieListBean.DataBeanX.DataBean.Movies20Bean bean, TextView downloadBtn, ImageView downloadIcon) {
        boolean isCollected = com.music.yizuu.downservice.movieservice.DownMovieManager.getInstance()
                .isCollected(bean.getId());
        // The selected state, text, color and icon all follow one isCollected value read from the
        // manager.
        downloadBtn.setSelected(isCollected);
        if (isCollected) {
            downloadBtn.setText(LocaleStrings.getInstance().getString(471));
            downloadBtn.setTextColor(ResourceUtil.getColor(R.color.afA));
            downloadIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.v6view_oakland));
        } else {
            downloadBtn.setText(LocaleStrings.getInstance().getString(292));
            downloadBtn.setTextColor(ResourceUtil.getColor(R.color.aCv));
            downloadIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.r13directed_louisiana));
        }
    }

    /**
     * 将movies20Bean列表按3列分组成行数据
     */
    public void groupIntoRows(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> beans, boolean isTv) {
        // A null or empty list returns without clearing, so the previous rows stay. Otherwise the
        // old rows are dropped before regrouping. The adapter is not notified here, so the
        // RecyclerView shows the new rows only after a notify call.
        if (beans != null && beans.size() > 0) {
            rows.clear();
            List<MovieListBean.DataBeanX.DataBean.Movies20Bean> currentRow = null;
            for (int i = 0; i < beans.size(); i++) {
                // Each index divisible by three starts a new row: entries 0 to 6 give [0,1,2],
                // [3,4,5] and [6]. Index 0 always takes this branch first, so currentRow is never
                // null when the add runs.
                if (i % 3 == 0) {
                    currentRow = new ArrayList<>();
                    rows.add(currentRow);
                }
                currentRow.add(beans.get(i));
            }
        }
    }

    /**
     * 外部调用设置数据
     */
    public void setData(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> beans,
                        boolean isTv, String source, String sectionName, String listType,
                        String displayType, String tabName) {
        // The click handlers read these adapter fields when a click happens, not when they are
        // bound. A later setData therefore also changes where already bound columns lead.
        this.source = source;
        this.sectionName = sectionName;
        this.listType = listType;
        this.tabName = tabName;
        this.displayType = displayType;
        groupIntoRows(beans, isTv);
    }

    /** 三列视图 */
    private class MovieRowHolder extends RecyclerView.ViewHolder {
        /**
         * Each column has a card sized to the poster ratio, poster, rating text and its box,
         * subtitle, title, a container that bindRow shows or hides, a label and a badge.
         */
        public RelativeLayout firstCard;
        public ImageView firstPoster;
        public TextView firstRating;
        public TextView firstSubtitle;
        public TextView firstTitle;
        public LinearLayout firstColumn;
        public LinearLayout firstRatingBox;
        public TextView firstLabel;
        public ImageView firstBadge;

        public RelativeLayout secondCard;
        public ImageView secondPoster;
        public TextView secondRating;
        public TextView secondTitle;
        public TextView secondSubtitle;
        public LinearLayout secondColumn;
        public LinearLayout secondRatingBox;
        public TextView secondLabel;
        public ImageView secondBadge;

        public RelativeLayout thirdCard;
        public ImageView thirdPoster;
        public TextView thirdRating;
        public TextView thirdSubtitle;
        public TextView thirdTitle;
        public LinearLayout thirdColumn;
        public LinearLayout thirdRatingBox;
        public TextView thirdLabel;
        public ImageView thirdBadge;

        public MovieRowHolder(View itemView) {
            super(itemView);

            // 第一列
            firstCard = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            firstPoster = (ImageView) itemView.findViewById(R.id.dKlz);
            firstRating = (TextView) itemView.findViewById(R.id.dhkA);
            firstSubtitle = (TextView) itemView.findViewById(R.id.dHDV);
            firstTitle = (TextView) itemView.findViewById(R.id.dihK);
            firstColumn = (LinearLayout) itemView.findViewById(R.id.dhcD);
            firstRatingBox = (LinearLayout) itemView.findViewById(R.id.dCYZ);
            firstLabel = (TextView) itemView.findViewById(R.id.dbGh);
            // The label text is set once, when the holder is created, because it does not depend
            // on the movie.
            firstLabel.setText(LocaleStrings.getInstance().getString(471));
            firstBadge = (ImageView) itemView.findViewById(R.id.dAmV);

            // 列宽 = (屏幕宽度 - 160) / 3，海报宽高比 182:268
            int columnWidth = (screenWidth - 160) / 3;
            ViewGroup.LayoutParams cardParams = firstCard.getLayoutParams();
            cardParams.width = columnWidth;
            cardParams.height = (columnWidth*268)/182;
            firstCard.setLayoutParams(cardParams);

            // The container gets the same width as its card and fills the row's height, so the
            // three columns line up.
            ViewGroup.LayoutParams colParams = firstColumn.getLayoutParams();
            colParams.width = columnWidth;
            colParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            firstColumn.setLayoutParams(colParams);

            // 第二列
            secondCard = (RelativeLayout) itemView.findViewById(R.id.ddmt);
            secondPoster = (ImageView) itemView.findViewById(R.id.degr);
            secondRating = (TextView) itemView.findViewById(R.id.dJaW);
            secondTitle = (TextView) itemView.findViewById(R.id.dKgB);
            secondSubtitle = (TextView) itemView.findViewById(R.id.dEtF);
            secondColumn = (LinearLayout) itemView.findViewById(R.id.dCGJ);
            secondRatingBox = (LinearLayout) itemView.findViewById(R.id.dDUP);
            secondLabel = (TextView) itemView.findViewById(R.id.dgzF);
            secondLabel.setText(LocaleStrings.getInstance().getString(471));
            secondBadge = (ImageView) itemView.findViewById(R.id.dckW);

            // Reuses columnWidth from the first block, so all three cards get the same size.
            ViewGroup.LayoutParams cardParams2 = secondCard.getLayoutParams();
            cardParams2.width = columnWidth;
            cardParams2.height = (columnWidth*268)/182;
            secondCard.setLayoutParams(cardParams2);

            ViewGroup.LayoutParams colParams2 = secondColumn.getLayoutParams();
            colParams2.width = columnWidth;
            colParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            secondColumn.setLayoutParams(colParams2);

            // 第三列
            thirdCard = (RelativeLayout) itemView.findViewById(R.id.dAfh);
            thirdPoster = (ImageView) itemView.findViewById(R.id.dghn);
            thirdRating = (TextView) itemView.findViewById(R.id.djZy);
            thirdTitle = (TextView) itemView.findViewById(R.id.dKfb);
            thirdSubtitle = (TextView) itemView.findViewById(R.id.dhyF);
            thirdColumn = (LinearLayout) itemView.findViewById(R.id.dCGY);
            thirdRatingBox = (LinearLayout) itemView.findViewById(R.id.dDtw);
            thirdLabel = (TextView) itemView.findViewById(R.id.dFNi);
            thirdLabel.setText(LocaleStrings.getInstance().getString(471));
            thirdBadge = (ImageView) itemView.findViewById(R.id.djRu);

            // The third card gets the same width and the same 268:182 height as the other two.
            ViewGroup.LayoutParams cardParams3 = thirdCard.getLayoutParams();
            cardParams3.width = columnWidth;
            cardParams3.height = (columnWidth*268)/182;
            thirdCard.setLayoutParams(cardParams3);

            ViewGroup.LayoutParams colParams3 = thirdColumn.getLayoutParams();
            colParams3.width = columnWidth;
            colParams3.height = ViewGroup.LayoutParams.MATCH_PARENT;
            thirdColumn.setLayoutParams(colParams3);
        }
    }
}
