/*
 * Binds a list of movie beans into a RecyclerView of poster cards and routes taps to detail,
 * player or list screens. configure stores the section, page type, play mode, list key and tags in
 * fields, then calls setMovies, which copies the list and may append a sentinel item with id
 * "-100". bindItem reads those fields on every bind and click, so configure must run before the
 * list is shown. onCreateViewHolder picks one of two layouts from useFooter, and MovieViewHolder
 * sizes the cover from the screen width captured in the constructor. An optional
 * OnMovieItemClickListener hears about each tap on a normal item before navigation starts.
 */
package com.jaltelor.jaltelor.ui.adapter;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.data.bean.MovieListBean;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Working copy filled by setMovies; it may hold one extra sentinel item at its end that is not
     * part of the caller's list.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity activity;
    private boolean useFooter;
    private String playMode;
    private String section;
    /**
     * Read once in the constructor and used by every MovieViewHolder to size its cover, so it does
     * not follow a later resize.
     */
    private final int screenWidth;
    private String pageType;
    private String listKey;//判断是演员页面还是相关资源页面
    private String statTag;
    private String originTag;
    private OnMovieItemClickListener itemClickListener;

    public MovieListAdapter2(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(this.activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the item's id parsed as an int as the view type, with 0 for an empty id and -100 for
     * the "more" sentinel; onCreateViewHolder ignores the type, so this only splits RecyclerView's
     * recycled-view pools by id.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.size() > 0) {
            return TextUtils.isEmpty(items.get(position).getId()) ? 0 : Integer.parseInt(items.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MovieViewHolder) {
            bindItem((MovieViewHolder) viewHolder, i);
        }
    }

    private void bindItem(MovieViewHolder h, int i) {
        final MovieListBean.DataBeanX.DataBean.Movies20Bean item = items.get(i);
        // Sentinel appended by setMovies: the card shows a fixed icon with no title, rating or
        // tags, and a tap opens the full list screen for the same section.
        if (TextUtils.equals(item.getId(), "-100")) {//更多按钮
            h.titleText.setText("");
            h.rateText.setVisibility(View.GONE);
            h.tagContainer.setVisibility(View.GONE);
            // Set explicitly because holders are reused and the normal branch switches to
            // CENTER_CROP.
            h.cover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            h.cover.setBackgroundColor(activity.getResources().getColor(R.color.aDn));
            ImageLoader.loadDrawable(ResourceUtil.getContext(), h.cover, R.drawable.i24sublimer_path);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击更多，那么跳转到列表页面
                    MovieListActivity.start(activity, originTag, section, pageType, playMode, "1", "");
                }
            });
        } else {
            h.rateText.setVisibility(View.VISIBLE);
            h.tagContainer.setVisibility(View.VISIBLE);
            h.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty rating hides the tag box, and a one-character rating is padded, e.g. "8"
            // becomes "8.0". The bean itself is changed, so a later rebind sees length 3 and does
            // not pad again.
            if (TextUtils.isEmpty(item.getRate())) {
                h.tagContainer.setVisibility(View.GONE);
            } else if (item.getRate().length() == 1) {
                item.setRate(item.getRate() + ".0");
            }
            h.rateText.setText(item.getRate());
            // Any lowercased page type containing "_mtype" also contains "_m", so this is one "_m"
            // test: such pages show the publish date, while others and an empty page type show the
            // episode text.
            if (TextUtils.isEmpty(pageType) || (!pageType.toLowerCase().contains("_mtype") && !pageType.toLowerCase().contains("_m"))) {
                h.subtitleText.setText(item.getSs_eps());
            } else {
                h.subtitleText.setText(item.getPub_date());
            }
            h.titleText.setText(item.getTitle());
            ImageLoader.loadImage(ResourceUtil.getContext(), h.cover, item.getCover(), R.drawable.v12trace_width);
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps too close together are dropped before the listener or any navigation
                    // runs.
                    if (ClickGuard.isFastClick()) return;
                    if (itemClickListener != null) {
                        itemClickListener.onClick();
                    }
                    // Same "_m" test as the subtitle choice: in these pages play mode "1" opens
                    // the movie detail, and "2" opens a nested list screen keyed by the item id.
                    if (!TextUtils.isEmpty(pageType) && (pageType.toLowerCase().contains("_mtype") || pageType.toLowerCase().contains("_m"))) {
                        if (TextUtils.equals(playMode, "1")) {
                            int artistSource;
                            int parentSource;
                            // listKey is compared lowercased. The two matched keys and the
                            // fallback each pick their own pair of numeric codes, and the first
                            // and fallback cases also clear the shared statTag field, which then
                            // stays empty for later clicks on this adapter.
                            if (TextUtils.equals("relatedm_info", listKey.toLowerCase())) {
                                artistSource = 11;
                                parentSource = 19;
                                statTag = "";
                            } else if (TextUtils.equals("cast_minfo", listKey.toLowerCase())) {
                                artistSource = 13;
                                parentSource = 23;
                            } else {
                                artistSource = 12;
                                parentSource = 21;
                                statTag = "";
                            }
                            // The report is sent before navigation, with the same artistSource and
                            // statTag that are passed to the detail screen.
                            DataPointReporter.reportArtistMovie(item.getId(), item.getTitle(), artistSource, parentSource, "", "", 1, 0, statTag, originTag, item.getId());
                            // Prefers the activity App tracks as current and falls back to the
                            // constructor's activity when that is null.
                            MovieNavigator.openMovieDetail(App.currentActivity == null ? activity : App.currentActivity, item.getId() + "", item.getTitle(), 1, artistSource, statTag, originTag);
                        } else if (TextUtils.equals(playMode, "2")) {
                            //跳转列表页面
                            MovieListActivity.start(activity, item.getId() + "", section, pageType, playMode, "1", "");
                        }
                    } else {
                        // Outside "_m" pages, play mode "1" opens the player only for the two
                        // m_type values listed; any other m_type does nothing beyond the listener
                        // call.
                        if (TextUtils.equals(playMode, "1")) {
                            if (TextUtils.equals(item.getM_type(), "tt_mflx")) {
                                MovieNavigator.openPlayer(activity, item.getId() + "", "", "", 9, 2, section, 3, "", "");
                            } else if (TextUtils.equals(item.getM_type(), "m_123")) {
                                MovieNavigator.openPlayer(activity, item.getId() + "", "", "", 9, 1, section, 2, "", "");
                            }
                        } else if (TextUtils.equals(playMode, "2")) {
                            //跳转列表页面
                            MovieListActivity.start(activity, item.getId() + "", section, pageType, playMode, "1", "");
                        }
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Created lazily on first use from the constructor's activity and reused for later
        // holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // useFooter is read when a holder is created, so changing it through configure only
        // affects holders made afterwards.
        View view = useFooter ? inflater.inflate(R.layout.r11rate_credential, viewGroup, false) :
                inflater.inflate(R.layout.b12change_positions, viewGroup, false);
        return new MovieViewHolder(view, useFooter);
    }

    /**
     * Replaces the contents only for a non-null list; null keeps the old items. No change
     * notification is sent here, so the caller must refresh the RecyclerView.
     */
    public void setMovies(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list, boolean canShowMore) {
        if (list != null) {
            items.clear();
            items.addAll(list);

            // The sentinel is added only when the copied list is non-empty and canShowMore is
            // true, so an empty list never shows a lone "more" card.
            if (items.size() > 0 && canShowMore) {//底部显示更多按钮
                MovieListBean.DataBeanX.DataBean.Movies20Bean moreItem = new MovieListBean.DataBeanX.DataBean.Movies20Bean();
                moreItem.setId("-100");
                items.add(moreItem);
            }
        }
    }

    /**
     * Stores every per-list setting before filling the data, so binds and clicks that follow read
     * the new values.
     */
    public void configure(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> list, boolean canShowMore, String section, String originTag, String pageType, String playMode, boolean useFooter, String listKey, String statTag) {
        this.section = section;
        this.useFooter = useFooter;
        this.originTag = originTag;
        this.pageType = pageType;
        this.playMode = playMode;
        this.listKey = listKey;
        this.statTag = statTag;
        setMovies(list, canShowMore);
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        RelativeLayout coverContainer;
        ImageView cover;
        TextView rateText;
        TextView titleText;
        LinearLayout infoContainer;
        TextView subtitleText;
        LinearLayout tagContainer;

        public MovieViewHolder(@NonNull View itemView, boolean useFooter) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.dbsO);
            coverContainer = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            cover = (ImageView) itemView.findViewById(R.id.dKlz);
            rateText = (TextView) itemView.findViewById(R.id.dhkA);
            titleText = (TextView) itemView.findViewById(R.id.dihK);
            infoContainer = (LinearLayout) itemView.findViewById(R.id.dhcD);
            subtitleText = (TextView) itemView.findViewById(R.id.dHDV);
            tagContainer = (LinearLayout) itemView.findViewById(R.id.dCYZ);

            // Footer layout: the width is a third of the screen minus 160 px and the height keeps
            // a 182:268 ratio, so 1080 px gives 306 by 450. The info box gets the same width.
            if (useFooter) {
                int coverWidth = (screenWidth - 160) / 3;
                ViewGroup.LayoutParams lp = coverContainer.getLayoutParams();
                lp.width = coverWidth;
                lp.height = coverWidth * 268 / 182;
                coverContainer.setLayoutParams(lp);

                ViewGroup.LayoutParams lp2 = infoContainer.getLayoutParams();
                lp2.width = coverWidth;
                lp2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                infoContainer.setLayoutParams(lp2);
            } else {
                // Here w is the cover height and the width is derived from it: at 1080 px w is 450
                // and the width is 450*87/115 = 340. A 720 px screen uses 140 and 90/115 instead,
                // giving 580/3 = 193, height 284 and width 222, with integer division truncating
                // at each step.
                int w = (screenWidth - 160) / 3 * 268 / 182;
                if (screenWidth == 720) {
                    w = (screenWidth - 140) / 3 * 268 / 182;
                }
                ViewGroup.LayoutParams lp = coverContainer.getLayoutParams();
                if (screenWidth == 720) {
                    lp.width = w * 90 / 115;
                } else {
                    lp.width = w * 87 / 115;
                }
                lp.height = w;
                coverContainer.setLayoutParams(lp);
            }
        }
    }

    public void setOnItemClickListener(OnMovieItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callback with no arguments, fired for taps on normal items after the fast-click check and
     * before navigation.
     */
    public interface OnMovieItemClickListener {
        void onClick();
    }
}
