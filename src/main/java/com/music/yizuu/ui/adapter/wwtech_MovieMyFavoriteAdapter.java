/*
 * Shows favorite movies and series as a grid of three cards per row with a poster, a title, and an
 * episode label that is highlighted when the bean carries a new flag. Tapping a cover opens the
 * movie detail screen for videofrom 0 and the series detail screen for any other value, with the
 * list type chosen from videofrom. The more button opens a dialog whose delete action removes the
 * row and passes the bean to DownMovieManager.toggleFavorite. The list is owned by the adapter and
 * is refilled with setData.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_MovieFavoriteBean;
import com.music.yizuu.data.bean.wwbtech_RadioTalkInfoBean;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.ui.dialogs.wwtech_MovieMoreDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMyFavoriteAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * Backing list for the grid, refilled in place by setData and indexed by layout position in
     * the click handlers.
     */
    private List<wwbtech_MovieFavoriteBean> movies = new ArrayList<>();

    public wwtech_MovieMyFavoriteAdapter(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // Inflates a layout distinct from the download grid's, but the holder looks up several of
        // the same view ids.
        View itemView = inflater.inflate(com.jaltelor.jaltelor.R.layout.messenger_button_send_blue_small, parent, false);
        return new FavoriteViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        wwbtech_MovieFavoriteBean movie = movies.get(position);

        // 设置标题
        favoriteViewHolder.titleText.setText(movie.title);

        // 设置封面图

        if (movie.videofrom == 1) {
            // The status area is hidden only for videofrom 1 and shown for every other value, and
            // it is set on each bind so a recycled card never keeps the previous row's state.
            favoriteViewHolder.statusLayout.setVisibility(View.GONE);
        } else {
            favoriteViewHolder.statusLayout.setVisibility(View.VISIBLE);
        }
        ImageLoader.load(
                AppContextHolder.getContext(),
                favoriteViewHolder.poster,
                movie.postUrl,
                R.mipmap.z12collection_count);
        // An empty new flag gives plain styling, a transparent background and the bare episode
        // text; a set flag gives bold text on a coloured background, reading string 444, then " ·
        // ", then the episode text.
        if (TextUtils.isEmpty(movie.getNew_flag())) {
            favoriteViewHolder.epsText.setTextColor(
                    activity.getResources().getColor(R.color.tt_ssxinmian8));
            favoriteViewHolder.epsText.setBackgroundColor(
                    activity.getResources().getColor(R.color.tt_transparent));
            favoriteViewHolder.epsText.setText(movie.getSs_eps());
            favoriteViewHolder.epsText.setTypeface(Typeface.DEFAULT);
        } else {
            favoriteViewHolder.epsText.setTextColor(
                    activity.getResources().getColor(R.color.mtrl_chip_ripple_color));
            favoriteViewHolder.epsText.setBackgroundColor(
                    activity.getResources().getColor(R.color.aey));
            favoriteViewHolder.epsText.setText(
                    LanguageManager.getInstance().getStringById(444)
                            + " · "
                            + movie.getSs_eps());
            favoriteViewHolder.epsText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Visibility is decided after the styling, so an empty episode text hides the label even
        // when the new flag is set.
        if (TextUtils.isEmpty(movie.getSs_eps())) {
            favoriteViewHolder.epsText.setVisibility(View.GONE);
        } else {
            favoriteViewHolder.epsText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    private class FavoriteViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RelativeLayout coverLayout;
        ImageView poster;
        TextView epsText;
        TextView titleText;
        LinearLayout itemLayout;
        AppCompatImageView moreButton;
        LinearLayout statusLayout;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.dcJE);
            coverLayout = (RelativeLayout) itemView.findViewById(R.id.dgwN);
            poster = (ImageView) itemView.findViewById(R.id.dHlR);
            epsText = (TextView) itemView.findViewById(R.id.timepicker);
            titleText = (TextView) itemView.findViewById(R.id.tt_titlebar_close);
            moreButton = (AppCompatImageView) itemView.findViewById(R.id.dIHs);
            statusLayout = (LinearLayout) itemView.findViewById(R.id.dbYs);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.dbGh);

            // 每行三列
            int itemWidth = (screenWidth - 64) / 3;

            // 设置封面布局尺寸
            ViewGroup.LayoutParams coverParams = coverLayout.getLayoutParams();
            // Same sizing as the download grid: (screenWidth - 64) / 3 wide and a 182:268 cover,
            // so 1080 px gives a 338 by 497 px cover.
            coverParams.width = itemWidth;
            coverParams.height = itemWidth * 268 / 182;
            coverLayout.setLayoutParams(coverParams);

            // 设置 item 宽度（高度可设置为包裹高度）
            ViewGroup.LayoutParams itemParams = itemLayout.getLayoutParams();
            itemParams.width = itemWidth;
            // 高度设为包裹内容
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemLayout.setLayoutParams(itemParams);
            bindListeners();
        }

        private void bindListeners() {
            moreButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row is looked up when clicked, so a recycled holder opens the
                            // dialog for the row it currently shows.
                            int position = getLayoutPosition();
                            wwbtech_MovieFavoriteBean movie = movies.get(position);
                            showMoreDialog(movie, position);
                            DataPointReporter.report(3, 2);
                        }
                    });

            coverLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = getLayoutPosition();
                            wwbtech_MovieFavoriteBean movie = movies.get(position);

                            // videofrom 0 opens the movie detail screen with source argument 3,
                            // where the download grid passes 2.
                            if (movie.videofrom == 0) {
                                DataPointReporter.report(2, 2);
                                Navigator.openMovieDetail(
                                        activity,
                                        movie.movieId,
                                        movie.title,
                                        1,
                                        3,
                                        "",
                                        "");
                            } else {
                                // Series ids are passed through removeExtension before navigation,
                                // and the result is used as the series path.
                                String path = TvDownloadManager.getInstance().removeExtension(movie.movieId);

                                // Both branches open the same series screen and differ only in the
                                // eighth argument: 3 for videofrom 2 and 2 for every other value.
                                if (movie.videofrom == 2) {
                                    Navigator.openSeriesDetail(
                                            activity,
                                            path,
                                            "",
                                            "",
                                            3,
                                            movie.videofrom,
                                            movie.title,
                                            3,
                                            "",
                                            "");
                                } else {
                                    Navigator.openSeriesDetail(
                                            activity,
                                            path,
                                            "",
                                            "",
                                            3,
                                            movie.videofrom,
                                            movie.title,
                                            2,
                                            "",
                                            "");
                                }
                            }
                        }
                    });
        }
    }

    private void showMoreDialog(wwbtech_MovieFavoriteBean movie, int position) {
        wwtech_MovieMoreDialog moreDialog =
                new wwtech_MovieMoreDialog(
                        activity,
                        movie.movieId,
                        movie.title,
                        0,
                        0);
        moreDialog.setListener(
                new wwtech_MovieMoreDialog.MovieMoreListener() {
                    @Override
                    public void onItemPicked(wwbtech_RadioTalkInfoBean item) {

                    }

                    @Override
                    public void onDelete() {

                        // The bounds check makes the removal skip a position the list has shrunk
                        // below since the dialog opened.
                        if (movies != null && movies.size() > position) {
                            movies.remove(position);
                        }
                        // The same bean is passed to toggleFavorite after the row is removed, and
                        // the grid is then fully redrawn.
                        DownMovieManager.getInstance().toggleFavorite(movie);

                        notifyDataSetChanged();

                        DataPointReporter.report(4, 2);
                    }
                });
        moreDialog.show();
    }

    /**
     * Copies the given favorites into the existing list without notifying the adapter, so the
     * caller must trigger the redraw.
     */
    public void setData(List<wwbtech_MovieFavoriteBean> data) {
        this.movies.clear();
        this.movies.addAll(data);
    }
}
