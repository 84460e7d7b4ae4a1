/*
 * Shows explore genres as a vertical list of cards, each with a banner, a title and the genre's
 * first three titles ranked 1 to 3, followed by one trailing "more" tile. setGenres filters the
 * incoming genres and appends a sentinel entry with id "-100". getItemViewType turns that sentinel
 * into type -1, and onCreateViewHolder picks the holder class from that type. onBindViewHolder
 * then dispatches on the holder class. Every click reads the shared mode field: "M" opens movies
 * and "T" opens TV shows, each reporting the click first; any other mode ignores the tap. Card
 * sizes are fixed once per holder from the screen width captured in the constructor.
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
import com.jaltelor.jaltelor.data.bean.ExploreResponse;
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.ui.activity.ChartActivity;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy of the filtered genres plus the trailing sentinel; replaced only through
     * setGenres.
     */
    private List<ExploreResponse.GenresBean2> genres = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * Content mode read by every click listener at tap time, not at bind time, so a later
     * setGenres call changes how cards bound earlier react.
     */
    private String mode;

    public GenreAdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The sentinel id "-100" maps to view type -1 (the more tile). Every other genre falls
        // through to the default type 0.
        if (TextUtils.equals(genres.get(position).getId(), "-100")) {
            return -1;
        }
        return super.getItemViewType(position);
    }

    /**
     * A null or empty input leaves the list and mode untouched. Otherwise the list is rebuilt from
     * scratch.
     */
    public void setGenres(List<ExploreResponse.GenresBean2> genres, String mode) {
        if (genres != null && genres.size() > 0) {
            this.mode = mode;
            this.genres.clear();
            for (ExploreResponse.GenresBean2 genre : genres) {
                // Only genres with at least three titles are kept, because bindGenreItem reads
                // titles 0, 1 and 2 unconditionally. For inputs with 5, 2 and 3 titles, the first
                // and third are kept.
                if (genre.getData() != null && genre.getData().size() >= 3) {
                    this.genres.add(genre);
                }
            }
            // The more tile is appended only when at least one genre survived filtering, so a list
            // where every genre was dropped shows nothing at all.
            if (this.genres.size() > 0) {
                ExploreResponse.GenresBean2 genresBean = new ExploreResponse.GenresBean2();
                genresBean.setId("-100");
                this.genres.add(genresBean);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GenreViewHolder) {
            bindGenreItem((GenreViewHolder) holder, position);
        } else if (holder instanceof MoreViewHolder) {
            bindMoreItem((MoreViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // Type -1 comes only from the sentinel; every other type gets the genre card layout.
        if (viewType == -1) {
            View view = inflater.inflate(R.layout.s6forget_maximum, parent, false);
            return new MoreViewHolder(view);
        }
        View view = inflater.inflate(R.layout.f21delay_tube, parent, false);
        return new GenreViewHolder(view);
    }

    private void bindGenreItem(GenreViewHolder holder, int position) {
        ExploreResponse.GenresBean2 genresBean = genres.get(position);
        // Scale type and header visibility are reset on each bind because holders are recycled
        // between positions.
        holder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.headerLayout.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(activity, holder.bannerImage, genresBean.getBg_cover(), R.drawable.v12trace_width);
        holder.titleText.setText(genresBean.getTitle());
        final List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies = genresBean.getData();
        ImageLoader.loadImage(activity, holder.poster1Image,
                movies.get(0).getCover(), R.drawable.v12trace_width);
        holder.title1Text.setText(movies.get(0).getTitle());
        holder.rate1Text.setText(movies.get(0).getRate());
        // Rank labels and rank icons are fixed per slot, so the first three titles always show as
        // 1, 2 and 3 in list order.
        holder.index1Text.setText("1");
        holder.index2Text.setText("2");
        holder.index3Text.setText("3");
        holder.icon1Image.setImageResource(R.drawable.g3register_pages);
        holder.icon2Image.setImageResource(R.drawable.m5disable_setting);
        holder.icon3Image.setImageResource(R.drawable.x25manage_commuted);
        holder.card1Layout.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // In mode "M" the click is reported with type "3" and a movie page opens
                        // for the first title. In mode "T" it is reported with "4" and a TV show
                        // page opens. The second and third cards below repeat this pattern for
                        // titles 1 and 2.
                        if (TextUtils.equals(mode, "M")) {
                            DataPointReporter.reportGenreClick(movies.get(0).getId(), "3",
                                    movies.get(0).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openMovie(activity,
                                    "" + movies.get(0).getId(), movies.get(0).getTitle(), 1, 9, "", "");
                        } else if (TextUtils.equals(mode, "T")) {
                            DataPointReporter.reportGenreClick(movies.get(0).getId(), "4",
                                    movies.get(0).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openTvShow(activity, "" + movies.get(0).getId(), "",
                                    "", 9, 2, movies.get(0).getTitle(), 4, "", "");
                        }
                    }

                });
        ImageLoader.loadImage(activity, holder.poster2Image,
                movies.get(1).getCover(), R.drawable.v12trace_width);
        holder.title2Text.setText(movies.get(1).getTitle());
        holder.rate2Text.setText(movies.get(1).getRate());
        holder.card2Layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(mode, "M")) {
                            DataPointReporter.reportGenreClick(movies.get(1).getId(), "3",
                                    movies.get(1).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openMovie(activity,
                                    "" + movies.get(1).getId(), movies.get(1).getTitle(), 1, 9, "", "");
                        } else if (TextUtils.equals(mode, "T")) {
                            DataPointReporter.reportGenreClick(movies.get(1).getId(), "4",
                                    movies.get(1).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openTvShow(activity, "" + movies.get(1).getId(), "",
                                    "", 9, 2, movies.get(1).getTitle(), 4, "", "");
                        }
                    }
                });
        ImageLoader.loadImage(activity, holder.poster3Image,
                movies.get(2).getCover(), R.drawable.v12trace_width);
        holder.title3Text.setText(movies.get(2).getTitle());
        holder.rate3Text.setText(movies.get(2).getRate());
        holder.card3Layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(mode, "M")) {
                            DataPointReporter.reportGenreClick(movies.get(2).getId(), "3",
                                    movies.get(2).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openMovie(activity,
                                    "" + movies.get(2).getId(), movies.get(2).getTitle(), 1, 9, "", "");
                        } else if (TextUtils.equals(mode, "T")) {
                            DataPointReporter.reportGenreClick(movies.get(2).getId(), "4",
                                    movies.get(2).getTitle(), "3", genresBean.getTitle(), genresBean.getId());
                            MovieNavigator.openTvShow(activity, "" + movies.get(2).getId(), "",
                                    "", 9, 2, movies.get(2).getTitle(), 4, "", "");
                        }
                    }
                });
        // The header's more link opens the chart screen for this genre's id, passing 1 for mode
        // "M" and 2 for "T", after reporting with the same type codes and position "10".
        holder.moreText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(mode, "M")) {
                            DataPointReporter.reportGenreClick("", "3", "", "10", genresBean.getTitle(), genresBean.getId());
                            ChartActivity.start(activity, 1, genresBean.getId());
                        } else if (TextUtils.equals(mode, "T")) {
                            DataPointReporter.reportGenreClick("", "4", "", "10", genresBean.getTitle(), genresBean.getId());
                            ChartActivity.start(activity, 2, genresBean.getId());
                        }
                    }
                });
    }

    /**
     * The sentinel holds only an id, so the title and id reported here are those of the sentinel,
     * not of a real genre.
     */
    private void bindMoreItem(MoreViewHolder holder, int position) {
        final ExploreResponse.GenresBean2 genresBean = genres.get(position);
        holder.moreImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.moreImage.setImageResource(
                R.drawable.k14meta_invalid);
        holder.moreImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(mode, "M")) {
                            DataPointReporter.reportGenreClick("", "3", "", "10", genresBean.getTitle(), genresBean.getId());
                            // Unlike the per-genre more link, this tile opens the chart with the
                            // fixed id "100" rather than a genre id.
                            ChartActivity.start(activity, 1, "100");
                        } else if (TextUtils.equals(mode, "T")) {
                            DataPointReporter.reportGenreClick("", "4", "", "10", genresBean.getTitle(), genresBean.getId());
                            ChartActivity.start(activity, 2, "100");
                        }
                    }
                });
    }

    /**
     * Holder for the trailing more tile; its image is sized once here, not on each bind.
     */
    private class MoreViewHolder extends RecyclerView.ViewHolder {

        ImageView moreImage;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            moreImage = itemView.findViewById(R.id.dgPS);
            ViewGroup.LayoutParams moreLayoutParams = moreImage.getLayoutParams();
            // Multiplying before dividing keeps integer precision. With a 1080 px screen the width
            // is 216 px, and if dpToPx(102) returns 306 the height is 306*18/5 = 1101 px.
            moreLayoutParams.width = screenWidth * 1 / 5;
            moreLayoutParams.height = ResourceUtil.dpToPx(activity, 102.0F) * 18 / 5;
            moreImage.setLayoutParams(moreLayoutParams);
        }
    }

    /**
     * Holder for one genre card. Its view lookups, the more-link text and the layout sizes are all
     * done once at creation, so binds only set content.
     */
    private class GenreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout headerLayout;
        RelativeLayout posterLayout;
        RelativeLayout card1Layout;
        RelativeLayout card2Layout;
        RelativeLayout card3Layout;
        ImageView bannerImage;
        TextView titleText;
        ImageView poster1Image;
        TextView title1Text;
        TextView rate1Text;
        TextView index1Text;
        ImageView icon1Image;
        ImageView poster2Image;
        TextView title2Text;
        TextView rate2Text;
        TextView index2Text;
        ImageView icon2Image;
        ImageView poster3Image;
        TextView title3Text;
        TextView rate3Text;
        TextView index3Text;
        ImageView icon3Image;
        TextView moreText;

        public GenreViewHolder(View itemView) {
            super(itemView);
            headerLayout = itemView.findViewById(R.id.dbHP);
            posterLayout = itemView.findViewById(R.id.dBiD);
            card1Layout = itemView.findViewById(R.id.dEkw);
            card2Layout = itemView.findViewById(R.id.dIKS);
            card3Layout = itemView.findViewById(R.id.djyo);
            bannerImage = itemView.findViewById(R.id.dgPS);
            titleText = itemView.findViewById(R.id.dASn);
            poster1Image = itemView.findViewById(R.id.dheK);
            title1Text = itemView.findViewById(R.id.dHbG);
            rate1Text = itemView.findViewById(R.id.dHhu);
            poster2Image = itemView.findViewById(R.id.dENv);
            title2Text = itemView.findViewById(R.id.dIjV);
            rate2Text = itemView.findViewById(R.id.dgmz);
            poster3Image = itemView.findViewById(R.id.dFYg);
            title3Text = itemView.findViewById(R.id.dbxd);
            rate3Text = itemView.findViewById(R.id.djFi);
            index1Text = itemView.findViewById(R.id.dhqv);
            index2Text = itemView.findViewById(R.id.dgZZ);
            index3Text = itemView.findViewById(R.id.dhsq);
            icon2Image = itemView.findViewById(R.id.dAbX);
            icon1Image = itemView.findViewById(R.id.dACQ);
            icon3Image = itemView.findViewById(R.id.dded);
            moreText = itemView.findViewById(R.id.djJY);
            // The more-link label is loaded once from LocaleStrings when the holder is created,
            // not on each bind.
            moreText.setText(LocaleStrings.getInstance().getString(443));
            ViewGroup.LayoutParams posterLayoutParams = posterLayout.getLayoutParams();
            // The poster block and the banner both take three fifths of the screen width, which is
            // 648 px on a 1080 px screen, so they line up.
            posterLayoutParams.width = screenWidth * 3 / 5;
            posterLayoutParams.height = ResourceUtil.dpToPx(activity, 102.0F) * 18 / 5;
            posterLayout.setLayoutParams(posterLayoutParams);
            ViewGroup.LayoutParams bannerImageLayoutParams = bannerImage.getLayoutParams();
            bannerImageLayoutParams.width = screenWidth * 3 / 5;
            // If dpToPx(100) returns 300, the banner height is 300*33/10 = 990 px, a little
            // shorter than the poster block's 1101 px at the same density.
            bannerImageLayoutParams.height = ResourceUtil.dpToPx(activity, 100.0F) * 33 / 10;
            bannerImage.setLayoutParams(bannerImageLayoutParams);
        }
    }

}
