/*
 * Shows a three-column grid of movie and TV posters with a title, a rating and a subtitle whose
 * text depends on the item's m_type and new_flag. setMovies replaces the items and stores four
 * tracking strings that each click passes to reportMovieActorFavorite; refreshing the view is left
 * to the caller. Holders size their poster and info blocks from the screen width read once in the
 * constructor. A tap on type "myfx" or "m_123" opens a movie detail and "tt_mflx" opens a TV
 * detail, each after one tracking report; other types do nothing.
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
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;
    private final String sourceName;
    private final String sourcePage;
    /**
     * trackParam1 to trackParam4 are set only by setMovies and are read on each click report.
     */
    String trackParam1;
    String trackParam2;
    String trackParam5;
    String trackParam3;
    String trackParam4;

    public MovieListAdapter(Activity activity, String sourceName, String sourcePage) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
        this.sourceName = sourceName;
        this.sourcePage = sourcePage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.n11quote_left, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            bindItem((MovieViewHolder) holder, position);
        }
    }

    private void bindItem(MovieViewHolder holder, int position) {
        MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = movies.get(position);

        holder.rating.setVisibility(View.VISIBLE);
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP); //固定居中。遮挡小了，就从中心向四周裁减
        // A null or empty rate hides the flag container; otherwise the container is shown and the
        // rate may be padded.
        if (TextUtils.isEmpty(bean.getRate())) {
            holder.flagContainer.setVisibility(View.GONE);
        } else {
            holder.flagContainer.setVisibility(View.VISIBLE);
            // single-digit ratings get a ".0" suffix
            if (bean.getRate().length() == 1) {
                // Changes the bean itself, so the padding persists across binds; "7" becomes
                // "7.0", whose length of 3 stops a second append on rebind.
                bean.setRate(bean.getRate() + ".0");
            }
        }

        // With a new_flag set, the subtitle is bold and highlighted and reads localized string
        // 444, then " · ", then ss_eps.
        if (TextUtils.isEmpty(bean.getNew_flag())) {
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.adh));
            holder.subtitle.setText(bean.getSs_eps());
            holder.subtitle.setTypeface(Typeface.DEFAULT);
        } else {
            holder.subtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
            holder.subtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + bean.getSs_eps());
            holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // For every type except "tt_mflx", the publication date replaces the episode text set
        // above, while the colour and typeface from the new_flag branch remain.
        if(!TextUtils.equals(bean.getM_type(), "tt_mflx")){
            holder.subtitle.setText(bean.getPub_date());
        }

        holder.rating.setText(bean.getRate());
        holder.title.setText(bean.getTitle());

        // Loads the cover through the ResourceUtil context rather than the activity, showing the
        // given drawable as a placeholder.
        ImageLoader.loadImage(ResourceUtil.getContext(), holder.poster, bean.getCover(), R.drawable.v12trace_width);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a String by appending "" before it is handed to the
                // navigator.
                if(TextUtils.equals(bean.getM_type(), "myfx") || TextUtils.equals(bean.getM_type(), "m_123")){
                    DataPointReporter.reportMovieActorFavorite(1, bean.getId(), bean.getTitle(), sourceName, sourcePage, 1, trackParam1, trackParam2, trackParam3, trackParam4);
                    MovieNavigator.openMovieDetail(activity, bean.getId() + "", bean.getTitle(), 1, 14, "", "");
                }else  if(TextUtils.equals(bean.getM_type(), "tt_mflx")){
                    DataPointReporter.reportMovieActorFavorite(1, bean.getId(), bean.getTitle(), sourceName, sourcePage, 2, trackParam1, trackParam2, trackParam3, trackParam4);
                    MovieNavigator.openTvDetail(activity, bean.getId() + "", "", "", 14, 2, bean.getTitle(), 3, "", "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setMovies(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies,String trackParam1,String trackParam2,String trackParam3, String trackParam4) {
        // A null list leaves both the items and the tracking strings unchanged, so the strings are
        // only replaced together with a new list.
        if (movies != null) {
            this.trackParam1 = trackParam1;
            this.trackParam2 = trackParam2;
            this.trackParam3 = trackParam3;
            this.trackParam4 = trackParam4;
            this.movies.clear();
            this.movies.addAll(movies);
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView subtitle, title, rating;
        TextView actionLabel;
        LinearLayout ratingContainer;
        LinearLayout flagContainer;

        public MovieViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dbsO);
            posterContainer = itemView.findViewById(R.id.dBiD);
            poster = itemView.findViewById(R.id.dKlz);
            subtitle = itemView.findViewById(R.id.dHDV);
            rating = itemView.findViewById(R.id.dhkA);
            title = itemView.findViewById(R.id.dihK);
            ratingContainer = itemView.findViewById(R.id.dhcD);
            flagContainer = itemView.findViewById(R.id.dCYZ);
            actionLabel = itemView.findViewById(R.id.dbGh);
            // The action label text is set once per holder from localized string 471 and is not
            // touched in bindItem.
            actionLabel.setText(LocaleStrings.getInstance().getString(471));
            // Splits the screen width minus 64 into three columns; with a width of 1080, each
            // column is (1080-64)/3 = 338 and the height is 338*268/182 = 497 after integer
            // division.
            int widthDp = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams params = posterContainer.getLayoutParams();
            params.width = widthDp;
            params.height = widthDp * 268 / 182;
            posterContainer.setLayoutParams(params);

            // The info block takes the poster's width so its text lines up under the poster, and
            // its height wraps the content.
            ViewGroup.LayoutParams infoParams = ratingContainer.getLayoutParams();
            infoParams.width = widthDp;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ratingContainer.setLayoutParams(infoParams);
        }
    }
}
