/*
 * Shows a three-column grid of entries by poster and star name, and each tap opens that entry's
 * detail screen. setMovies stores the list and its ids, the bind writes the poster and name, and
 * the click listener reports a category click when a source page is set before it navigates.
 * Holders are sized once, from the screen width read in the constructor.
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
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    private String fromPage;

    /**
     * from is the source page for the click report; an empty or null value turns the report off.
     */
    public MovieGridAdapter2(Activity activity,String from) {
        this.activity = activity;
        fromPage = from;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // One layout for every view type; viewType is not read.
        View movie5 = inflater.inflate(R.layout.r25strewed_requires, parent, false);
        return new MovieGridViewHolder(movie5);
    }

    private String typeId;
    private String subjectId;
    private String sourceName;
    /**
     * A null list is ignored and keeps the previous entries and ids. The entries are copied into
     * the adapter's own list, and nothing here notifies the adapter, so the caller has to do that.
     */
    public void setMovies(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies,String typeId,String subjectId,String sourceName) {
        if (movies == null) {
            return;
        }
        this.typeId = typeId;
        this.subjectId = subjectId;
        this.sourceName = sourceName;
        this.movies.clear();
        this.movies.addAll(movies);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieGridViewHolder) {
            bindMovie((MovieGridViewHolder) holder, position);
        }
    }

    private void bindMovie(MovieGridViewHolder holder, final int position) {
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean bean = movies.get(position);
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The label shows the star name, and the cover loads into the poster with a drawable
        // placeholder.
        holder.title.setText(bean.getStar_name());
        ImageLoader.load(ResourceUtil.getContext(), holder.poster, bean.getCover(), R.drawable.v12trace_width);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()){
                    return;
                }
                // The report needs a source page; without one the tap still opens the detail
                // screen, passing the id, star name and cover.
                if (!TextUtils.isEmpty(fromPage)){
                    DataPointReporter.reportCategoryClick(fromPage,"6",bean.getId(),bean.getStar_name(),"3","","","");
                }
                MovieNavigator.openDetail(activity, bean.getId(), bean.getStar_name(), bean.getCover());
            }
        });

    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the numeric id, or 0 for an empty id. Every type shares one layout, so
        // holders are reused only between entries with equal ids.
        if (movies.size() > 0)
            return TextUtils.isEmpty(movies.get(position).getId())?0:Integer.parseInt(movies.get(position).getId());
        return super.getItemViewType(position);
    }

    private class MovieGridViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout frame;
        ImageView poster;
        TextView title;
        LinearLayout infoFrame;

        public MovieGridViewHolder(View itemView) {
            super(itemView);

            frame = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            poster = (ImageView) itemView.findViewById(R.id.dKlz);
            title = (TextView) itemView.findViewById(R.id.dihK);
            infoFrame = (LinearLayout) itemView.findViewById(R.id.dhcD);

            // three columns
            int width = (screenWidth - 64) / 3;

            ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 268 / 182;
            frame.setLayoutParams(layoutParams);

            // The info row is as wide as the poster and takes its height from its content.
            layoutParams = infoFrame.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoFrame.setLayoutParams(layoutParams);
        }
    }
}
