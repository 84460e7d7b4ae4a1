/*
 * Shows explore sections in a RecyclerView: one row for each chart album, each with a hero image,
 * a title and three numbered movie tiles, plus a final arrow-only row. setSections drops albums
 * with fewer than three entries and appends a synthetic album whose chart id is "-100".
 * getItemViewType uses that id to choose the arrow layout. Each row's click handlers use the
 * shared contentType: "M" opens a movie page and "T" opens a series page, each after a
 * DataPointReporter call; any other value makes every click do nothing.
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

import com.music.yizuu.data.bean.ChartBean;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieOrTvScreenActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_ExploreAllMovieOrShowAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION = 0;    // 正常分节（3部电影+标题+更多）
    private static final int TYPE_LAST_SECTION = -1; // 末尾“更多”项（仅箭头）

    /**
     * Holds the kept albums, followed by the synthetic "-100" album whenever at least one album
     * was kept, so its size is either zero or the kept count plus one.
     */
    private List<ChartBean.Album> sections = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Set only by setSections and read when a click happens, not at bind time, so every click
     * handler uses the latest value.
     */
    private String contentType;
    /**
     * Read once in the constructor; both holder constructors size their views from it.
     */
    private final int screenWidth;

    public wwtech_ExploreAllMovieOrShowAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * The view type depends only on the chart id, so any album whose id is "-100" gets the arrow
     * layout, whatever position it sits at.
     */
    @Override
    public int getItemViewType(int position) {
        List<ChartBean.Album> list = sections;
        if (TextUtils.equals(list.get(position).getChartId(), "-100")) {
            return TYPE_LAST_SECTION;
        }
        return TYPE_SECTION;
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Replaces the adapter's rows and sets contentType; it raises no change notification itself.
     */
    public void setSections(List<ChartBean.Album> albumList, String type) {
        // A null or empty list returns before anything changes, so the previous sections and
        // contentType stay as they were.
        if (albumList == null || albumList.size() <= 0) {
            return;
        }
        this.contentType = type;
        sections.clear();
        // 过滤掉不足 3 部电影的分节
        for (ChartBean.Album a : albumList) {
            // Albums with a null or short list are dropped here, which lets bindMovieRow read
            // indices 0, 1 and 2 without checks; for example, inputs with 5, 2 and 3 movies leave
            // two sections.
            if (a.getChartName() != null && a.getChartName().size() >= 3) {
                sections.add(a);
            }
        }
        // 末尾追加“更多”节
        if (sections.size() > 0) {
            // Only the chart id is set on this synthetic album; bindArrowRow reads its label
            // without setting one.
            ChartBean.Album moreSection = new ChartBean.Album();
            moreSection.setChartId("-100");
            sections.add(moreSection);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class picked in onCreateViewHolder decides which bind method runs; no other
        // holder types are created.
        if (holder instanceof MovieHolder) {
            bindMovieRow((MovieHolder) holder, position);
        } else if (holder instanceof ArrowHolder) {
            bindArrowRow((ArrowHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use from the activity and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        if (viewType == TYPE_LAST_SECTION) {
            View v = inflater.inflate(R.layout.layout_basepickerview, parent, false);
            return new ArrowHolder(v);
        } else {
            View v = inflater.inflate(R.layout.l8tracking_animation, parent, false);
            return new MovieHolder(v);
        }
    }

    /**
     * Binds one album into a recycled row; every view and listener is set again on each bind, so
     * data from the row's previous album is not left behind.
     */
    private void bindMovieRow(MovieHolder holder, int position) {
        ChartBean.Album chart = sections.get(position);

        holder.heroImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Forced visible on each bind because the holder may be reused.
        holder.rowContainer.setVisibility(View.VISIBLE);
        String cover = chart.getChartData();
        // The hero image comes from the album's chart data string, with the same placeholder
        // drawable that the tiles use.
        ImageLoader.load(activity, holder.heroImage, cover, R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.chartTitleText.setText(chart.getChartLabel());
        List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = chart.getChartName();

        // ---------- item0 ----------
        ImageLoader.load(activity, holder.item0Cover,
                movies.get(0).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.item0Title.setText(movies.get(0).getTitle());
        holder.item0Rate.setText(movies.get(0).getRate());
        // The rank labels and badge drawables are fixed for each slot and do not depend on the
        // album's data.
        holder.item0Index.setText("1");
        holder.item1Index.setText("2");
        holder.item2Index.setText("3");
        holder.item0Badge.setImageResource(R.drawable.mtrl_dialog_background);
        holder.item1Badge.setImageResource(R.drawable.mtrl_dropdown_arrow);
        holder.item2Badge.setImageResource(R.drawable.mtrl_ic_arrow_drop_down);

        // Captures movies and chart from this bind; a later bind of the same holder replaces the
        // listener.
        holder.item0Container.setOnClickListener(v -> {

            if (TextUtils.equals(contentType, "M")) {
                // Movies report "3" and series report "4" in the second argument; tile clicks pass
                // "3" in the fourth argument, while the more-link and arrow clicks pass "10".
                DataPointReporter.report(movies.get(0).getId(), "3",
                        movies.get(0).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openMovie(activity, movies.get(0).getId() + "",
                        movies.get(0).getTitle(),
                        1, 9,  "", "");
            } else if (TextUtils.equals(contentType, "T")) {
                DataPointReporter.report(movies.get(0).getId(), "4",
                        movies.get(0).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openSeries(activity, movies.get(0).getId() + "", "", "", 9,
                        2, movies.get(0).getTitle(), 4, "", "");
            }
        });
        // ---------- item1 ----------
        ImageLoader.load(activity, holder.item1Cover,
                movies.get(1).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.item1Title.setText(movies.get(1).getTitle());
        holder.item1Rate.setText(movies.get(1).getRate());
        // Same flow as the first tile, using the movie at index 1.
        holder.item1Container.setOnClickListener(v -> {
            if (TextUtils.equals(contentType, "M")) {
                DataPointReporter.report(movies.get(1).getId(), "3",
                        movies.get(1).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openMovie(activity, movies.get(1).getId() + "",
                        movies.get(1).getTitle(),
                        1, 9, "", "");
            } else if (TextUtils.equals(contentType, "T")) {
                DataPointReporter.report(movies.get(1).getId(), "4",
                        movies.get(1).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openSeries(activity, movies.get(1).getId() + "", "", "", 9,
                        2, movies.get(1).getTitle(), 4, "", "");
            }
        });
        // ---------- item2 ----------
        ImageLoader.load(activity, holder.item2Cover,
                movies.get(2).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.item2Title.setText(movies.get(2).getTitle());
        holder.item2Rate.setText(movies.get(2).getRate());
        // Same flow as the first tile, using the movie at index 2.
        holder.item2Container.setOnClickListener(v -> {
            if (TextUtils.equals(contentType, "M")) {
                DataPointReporter.report(movies.get(2).getId(), "3",
                        movies.get(2).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openMovie(activity, movies.get(2).getId() + "",
                        movies.get(2).getTitle(),
                        1, 9, "",  "");
            } else if (TextUtils.equals(contentType, "T")) {
                DataPointReporter.report(movies.get(2).getId(), "4",
                        movies.get(2).getTitle(),
                        "3", chart.getChartLabel(), chart.getChartId());
                Navigator.openSeries(activity, movies.get(2).getId() + "", "", "", 9,
                        2, movies.get(2).getTitle(), 4, "", "");
            }
        });

        // Opens the screen activity for this album's chart id, passing 1 for movies and 2 for
        // series.
        holder.moreText.setOnClickListener(v -> {

            if (TextUtils.equals(contentType, "M")) {
                DataPointReporter.report("", "3", "", "10", chart.getChartLabel(), chart.getChartId());
                wwtech_MovieOrTvScreenActivity.startWithGenre(activity, 1, chart.getChartId());
            } else if ((TextUtils.equals(contentType, "T"))) {
                DataPointReporter.report("", "4", "", "10", chart.getChartLabel(), chart.getChartId());
                wwtech_MovieOrTvScreenActivity.startWithGenre(activity, 2, chart.getChartId());
            }
        });

    }

    /**
     * Binds the trailing arrow row. Its click reports the synthetic album's label and id.
     */
    private void bindArrowRow(ArrowHolder holder, int position) {
        ChartBean.Album more = sections.get(position);
        holder.arrowImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.arrowImage.setImageResource(R.drawable.mtrl_ic_arrow_drop_up);

        holder.arrowImage.setOnClickListener(v -> {
            if (TextUtils.equals(contentType, "M")) {
                DataPointReporter.report("", "3", "", "10", more.getChartLabel(), more.getChartId());
                // Passes the fixed id "100" rather than the synthetic album's "-100" chart id.
                wwtech_MovieOrTvScreenActivity.startWithGenre(activity, 1, "100");
            } else if ((TextUtils.equals(contentType, "T"))) {
                DataPointReporter.report("", "4", "", "10", more.getChartLabel(), more.getChartId());
                wwtech_MovieOrTvScreenActivity.startWithGenre(activity, 2, "100");
            }
        });
    }

    /**
     * Looks up every row view once. It reads screenWidth and activity from the enclosing adapter,
     * which is why it is an inner class.
     */
    private class MovieHolder extends RecyclerView.ViewHolder {
        LinearLayout rowContainer;    // daaD
        RelativeLayout heroContainer; // dgwN
        RelativeLayout item0Container, item1Container, item2Container; // dhbI dhcJ dhcD
        ImageView heroImage;          // dHuT
        TextView chartTitleText;      // smaato_sdk_video_mute_button
        ImageView item0Cover, item1Cover, item2Cover;          // dIAg dIBP dIBw
        ImageView item0Badge, item1Badge, item2Badge;  // dJTA dJTo dJUq
        TextView item0Title, item1Title, item2Title;           // sub_text submit_area subtitle_view
        TextView item0Rate, item1Rate, item2Rate;              // stretch submenuarrow subtitle
        TextView item0Index, item1Index, item2Index;            // tt_video_loading_retry_layout tt_video_play tt_video_progress
        TextView moreText;            // tt_insert_express_ad_fl

        public MovieHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.daaD);
            heroContainer = itemView.findViewById(R.id.dgwN);
            item0Container = itemView.findViewById(R.id.dhbI);
            item1Container = itemView.findViewById(R.id.dhcJ);
            item2Container = itemView.findViewById(R.id.dhcD);

            heroImage = itemView.findViewById(R.id.dHuT);
            chartTitleText = itemView.findViewById(R.id.smaato_sdk_video_mute_button);

            item0Cover = itemView.findViewById(R.id.dIAg);
            item0Title = itemView.findViewById(R.id.sub_text);
            item0Rate = itemView.findViewById(R.id.stretch);
            item1Cover = itemView.findViewById(R.id.dIBP);
            item1Title = itemView.findViewById(com.jaltelor.jaltelor.R.id.submit_area);
            item1Rate = itemView.findViewById(com.jaltelor.jaltelor.R.id.submenuarrow);
            item2Cover = itemView.findViewById(R.id.dIBw);
            item2Title = itemView.findViewById(R.id.subtitle_view);
            item2Rate = itemView.findViewById(R.id.subtitle);

            item0Index = itemView.findViewById(R.id.tt_video_loading_retry_layout);
            item1Index = itemView.findViewById(R.id.tt_video_play);
            item2Index = itemView.findViewById(R.id.tt_video_progress);
            item1Badge = itemView.findViewById(R.id.dJTo);
            item0Badge = itemView.findViewById(R.id.dJTA);
            item2Badge = itemView.findViewById(R.id.dJUq);
            moreText = itemView.findViewById(R.id.tt_insert_express_ad_fl);
            // The label is set once when the holder is created, so rebinding does not refresh it.
            moreText.setText(LanguageManager.getInstance().getStringById(443));
            ViewGroup.LayoutParams layoutParams = heroContainer.getLayoutParams();
            // Multiplication comes before integer division to keep precision; on a 1080 px wide
            // screen the width is 648 px.
            layoutParams.width = screenWidth * 3 / 5;
            // With dpToPx(102) returning 306 px, the height is 306 * 18 / 5 = 1101 px, the
            // fraction being dropped.
            layoutParams.height = AppContextHolder.dpToPx(activity, 102.0F) * 18 / 5;
            heroContainer.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = heroImage.getLayoutParams();
            layoutParams2.width = screenWidth * 3 / 5;
            // The image is as wide as its container but shorter; with dpToPx(100) at 300 px the
            // height is 300 * 33 / 10 = 990 px.
            layoutParams2.height = AppContextHolder.dpToPx(activity, 100.0F) * 33 / 10;
            heroImage.setLayoutParams(layoutParams2);
        }
    }

    private class ArrowHolder extends RecyclerView.ViewHolder {
        ImageView arrowImage;

        public ArrowHolder(@NonNull View itemView) {
            super(itemView);
            arrowImage = itemView.findViewById(R.id.dHuT);
            ViewGroup.LayoutParams layoutParams = arrowImage.getLayoutParams();
            // Uses a fifth of the screen width, for example 216 px on a 1080 px screen, and the
            // same height as the movie row's hero container.
            layoutParams.width = screenWidth * 1 / 5;
            layoutParams.height = AppContextHolder.dpToPx(activity, 102.0F) * 18 / 5;
            arrowImage.setLayoutParams(layoutParams);
        }
    }
}
