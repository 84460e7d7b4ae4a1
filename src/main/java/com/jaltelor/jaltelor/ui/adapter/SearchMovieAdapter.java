/*
 * Shows search results as a three-column poster grid with an optional "best" badge and board
 * label. A tap reports the click and opens the page that matches the result's data_type. clickType
 * and clickCount are adapter-wide fields that each tap overwrites or increments, and clickType is
 * recomputed from the tapped item before reporting. The optional item listener is told first,
 * before reporting and navigation; setSearchId supplies the id carried by each report. setMovies
 * replaces the items for non-null input without refreshing the view.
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
import com.jaltelor.jaltelor.data.bean.SearchResponse2;
import com.jaltelor.jaltelor.ui.fragment.MusicSearchFragment;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchResponse2.SearchMovieDetailBean2> movies = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;
    private int clickType = 0; // 0: none, 1: best, 2: board, 3: best + board

    /**
     * Counts taps on any item for the adapter's lifetime; nothing in this adapter resets it.
     */
    private int clickCount = 0;
    /**
     * Stays null until setSearchId is called and is sent with every result click report.
     */
    private String searchId;

    public SearchMovieAdapter(Activity activity) {
        this.activity = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.r18headers_operation, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultViewHolder) {
            bindItem((ResultViewHolder) holder, position);
        }
    }

    private void bindItem(ResultViewHolder holder, int position) {
        SearchResponse2.SearchMovieDetailBean2 bean = movies.get(position);
        // Only best == 1 shows the badge; both branches set visibility because recycled holders
        // may still show a previous item's state.
        if (bean.best == 1) {
            holder.bestBadge.setVisibility(View.VISIBLE);
        } else {
            holder.bestBadge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.board)) {
            holder.boardLabel.setVisibility(View.VISIBLE);
            holder.boardLabel.setText(bean.board);
        } else {
            holder.boardLabel.setVisibility(View.GONE);
        }
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.rating.setText(bean.rate);

        holder.title.setText(bean.title);

        ImageLoader.loadImage(ResourceUtil.getContext(), holder.poster, bean.cover, R.mipmap.c21border_position);

        // data_type 1 shows the publication date and the flag container; every other type shows
        // episode text, styled bold and prefixed when new_flag is set.
        if (bean.data_type == 1) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setText(bean.pub_date);
            holder.flagContainer.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(bean.new_flag)) {
                holder.subtitle.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle.setTypeface(Typeface.DEFAULT);
                holder.subtitle.setText(bean.ss_eps);
            } else {
                holder.subtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);
                holder.subtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + bean.ss_eps);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
                clickCount++;
                // Combines the two markers: best 1 with a board gives 3, a board alone gives 2,
                // best alone gives 1 and neither gives 0.
                if (bean.best == 1 && !TextUtils.isEmpty(bean.board)) {
                    clickType = 3;
                } else if (!TextUtils.isEmpty(bean.board)) {
                    clickType = 2;
                } else if (bean.best == 1) {
                    clickType = 1;
                } else {
                    clickType = 0;
                }

                // data_type 1 opens a movie detail and is reported as 1, and 4 opens a detail page
                // reported as 3. Every other value is reported as 2 and opens a TV detail, with 3
                // using arguments 2 and 3 and the rest using 1 and 2. The reported position is
                // 1-based.
                if (bean.data_type == 1) {
                    DataPointReporter.reportSearchResult(5, bean.id, searchId, MusicSearchFragment.searchType, 1, bean.title, clickType, position + 1);
                    MovieNavigator.openMovieDetail(activity, bean.id, bean.title, 1, 4, "", "");
                } else if (bean.data_type == 4) {
                    DataPointReporter.reportSearchResult(5, bean.id, searchId, MusicSearchFragment.searchType, 3, bean.title, clickType, position + 1);
                    MovieNavigator.openDetailPage(activity, bean.id, bean.title);
                } else {
                    DataPointReporter.reportSearchResult(5, bean.id, searchId, MusicSearchFragment.searchType, 2, bean.title, clickType, position + 1);
                    if (bean.data_type == 3) {
                        MovieNavigator.openTvDetail(activity, bean.id, "", "", 4, 2, bean.title, 3, "", "");
                    } else {
                        MovieNavigator.openTvDetail(activity, bean.id, "", "", 4, 1, bean.title, 2, "", "");
                    }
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

    public void setMovies(List<SearchResponse2.SearchMovieDetailBean2> movies) {
        // A null argument keeps the current results, while an empty list clears them.
        if (movies != null) {
            this.movies.clear();
            this.movies.addAll(movies);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only stores the id; it takes effect from the next tap's report.
     */
    public void setSearchId(String resultId) {
        this.searchId = resultId;
    }

    private class ResultViewHolder extends RecyclerView.ViewHolder {
        View root;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView subtitle, title, rating;
        TextView badgeText;
        LinearLayout infoContainer;
        LinearLayout flagContainer;
        TextView bestBadge;
        TextView boardLabel;

        public ResultViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.dbsO);
            posterContainer = itemView.findViewById(R.id.dBiD);
            poster = itemView.findViewById(R.id.dKlz);
            subtitle = itemView.findViewById(R.id.dDCl);
            badgeText = itemView.findViewById(R.id.dHDV);
            rating = itemView.findViewById(R.id.dhkA);
            title = itemView.findViewById(R.id.dihK);
            infoContainer = itemView.findViewById(R.id.dhcD);
            flagContainer = itemView.findViewById(R.id.dCYZ);
            bestBadge = itemView.findViewById(R.id.dDgr);
            boardLabel = itemView.findViewById(R.id.dJzq);

            // The badge text is set once per holder from localized string 568, so bindItem only
            // toggles its visibility.
            bestBadge.setText(LocaleStrings.getInstance().getString(568));

            // three posters per row with a 268:182 aspect ratio
            int widthDp = (screenWidth - 64) / 3;
            // With a width of 720, each column is (720-64)/3 = 218 and the poster height is
            // 218*268/182 = 321 after integer division.
            ViewGroup.LayoutParams params = posterContainer.getLayoutParams();
            params.width = widthDp;
            params.height = widthDp * 268 / 182;
            posterContainer.setLayoutParams(params);

            // Gives the info block the poster's width so the title and rating wrap within the
            // column.
            ViewGroup.LayoutParams infoParams = infoContainer.getLayoutParams();
            infoParams.width = widthDp;
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoContainer.setLayoutParams(infoParams);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResponse2.SearchMovieDetailBean2 movie);
    }
}
