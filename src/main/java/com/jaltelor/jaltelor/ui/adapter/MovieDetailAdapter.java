/*
 * Shows a three-column grid of movie entries, each with poster, title, rating and episode text,
 * plus a download label and icon for list type "6". Callers pass the entries with the tab type,
 * list type and reporting values through setMovies, and binding and the click handlers read those
 * stored values at the moment they run. A tap reports a click through DataPointReporter and then
 * opens a list, topic, player or MovieListActivity, chosen by the tab type, the list type and the
 * entry's m_type. The download label adds a task to DownMovieManager and then redraws itself from
 * that manager's downloaded state.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import com.jaltelor.jaltelor.data.bean.MovieListResponse;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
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

public class MovieDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String listType;
    private String subSource;
    private Activity activity;
    /**
     * The adapter owns this list, and setMovies replaces its contents rather than the reference.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Read once in the constructor; each view holder sizes its poster from it, so a later change
     * in screen width is not picked up by existing holders.
     */
    private final int screenWidth;
    private String fromPage;
    private String channel;
    private String section;

    /**
     * channel and section are only forwarded to the click report; the screen width is captured
     * here, before any holder is created.
     */
    public MovieDetailAdapter(Activity activity,String channel,String section) {
        this.activity = activity;
        this.channel = channel;
        this.section = section;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built on the first call and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // The same layout is inflated for every view type; viewType is not read.
        View movie = inflater.inflate(R.layout.n11quote_left, parent, false);
        return new MovieDetailViewHolder(movie);
    }

    private String tabType;
    /**
     * Replaces the entries and the routing values together, and a null list leaves both the old
     * entries and the old values untouched. Nothing here notifies the adapter, so the caller has
     * to call a notify method afterwards for the grid to redraw.
     */
    public void setMovies(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> movies,String tabType,String listType,String fromPage,String sourceName,String subSource) {
        if (movies == null) {
            return;
        }
        this.tabType = tabType;
        this.listType = listType;
        this.subSource = subSource;
        this.sourceName = sourceName;
        this.fromPage = fromPage;
        // Clearing and refilling keeps the same list object, so getItemCount and bindMovie see the
        // new entries at once.
        this.movies.clear();
        this.movies.addAll(movies);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieDetailViewHolder) {
            bindMovie((MovieDetailViewHolder) holder, position);
        }
    }

    private String sourceName;

    /**
     * Sets the label's selected state, text and color, and the icon, from DownMovieManager's
     * downloaded state for the entry's id: string 471 and one drawable when downloaded, string 292
     * and the other when not. Called on bind and after each add, so the pair follows the manager's
     * state at those moments.
     */
    private void refreshDownloadState(final MovieListResponse.DataBeanX.DataBean.Movies20Bean bean, TextView text,ImageView downLoad){
        boolean downloaded = DownMovieManager.getInstance().isDownloaded(bean.getId());
        if (downloaded) {
            text.setSelected(true);
            text.setText(LocaleStrings.getInstance().getString(471));
            text.setTextColor(ResourceUtil.getColor(R.color.afA));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.v6view_oakland);
            downLoad.setImageDrawable(drawable);
        } else {
            text.setSelected(false);
            text.setText(LocaleStrings.getInstance().getString(292));
            text.setTextColor(ResourceUtil.getColor(R.color.aCv));
            Drawable drawable = activity.getResources().getDrawable(R.drawable.r13directed_louisiana);
            downLoad.setImageDrawable(drawable);
        }
    }

    /**
     * Queues a download task for the entry, then asks the manager straight away whether the id
     * counts as downloaded. Code 4 is reported when it does and code 5 when it doesn't. Any
     * exception thrown inside is caught and dropped, and the label is then not redrawn.
     */
    private void addToDownloads(MovieListResponse.DataBeanX.DataBean.Movies20Bean bean,TextView downText,ImageView downImage){
        try {
            DownloadInfo info = new DownloadInfo();
            info.videofrom = 0;
            info.movieId = bean.getId();
            info.postUrl = bean.getCover();
            info.title = bean.getTitle();
            DownMovieManager.getInstance().addTask(info);
            // Only the downloaded case sets the red-dot preference and posts "DOWN_POINT" on
            // RxBus2 for listeners elsewhere.
            if (DownMovieManager.getInstance().isDownloaded(info.movieId)){
                DataPointReporter.reportMovieListType("1",fromPage, 4,bean.getId(),bean.getTitle(),"1",sourceName);
                PrefsHelper.putBoolean(ResourceUtil.getContext(),"TV_DOWN_SAVE_RED_DOT", true);
                RxBus2.getInstance().post("DOWN_POINT");
            }else {
                DataPointReporter.reportMovieListType("1",fromPage, 5,bean.getId(),bean.getTitle(),"1",sourceName);
            }
            refreshDownloadState(bean,downText,downImage);
        }catch (Exception e){

        }
    }

    /**
     * Visibility, text and color are set on each bind because a recycled holder still carries the
     * previous entry's state.
     */
    private void bindMovie(MovieDetailViewHolder holder, final int position) {
        final MovieListResponse.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);
        holder.rateText.setVisibility(View.VISIBLE);
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // An empty rate hides the new-flag frame, and a one-character rate gets ".0" appended, so
        // "8" shows as "8.0". The change is written back into the entry, so the next bind sees
        // "8.0", which has length 3, and appends nothing more.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.newFlagFrame.setVisibility(View.GONE);
        } else {
            if (movie.getRate().length() == 1) {
                movie.setRate(movie.getRate() + ".0");
            }
        }

        // With a new flag, the episode line gets the other color, bold type, and string 444 joined
        // to the episodes by " · "; without one it shows the bare episode text in the default
        // face.
        if(TextUtils.isEmpty(movie.getNew_flag())){
            holder.episodeText.setTextColor(activity.getResources().getColor(R.color.adh));
            holder.episodeText.setText(movie.getSs_eps());
            holder.episodeText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.episodeText.setTextColor(activity.getResources().getColor(R.color.aGM));
            holder.episodeText.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.getSs_eps());
            holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // This runs after the text is set: an empty episode value hides the line whatever its
        // style, and a present one hides the new-flag frame and shows the line.
        if (TextUtils.isEmpty(movie.getSs_eps())) {
            holder.episodeText.setVisibility(View.GONE);
        } else {
            holder.newFlagFrame.setVisibility(View.GONE);
            holder.episodeText.setVisibility(View.VISIBLE);
        }

        holder.rateText.setText(movie.getRate());
        holder.titleText.setText(movie.getTitle());

        ImageLoader.load(ResourceUtil.getContext(), holder.poster, movie.getCover(), R.mipmap.c21border_position);

        // The listener reads tabType, listType and the reporting fields at click time, so a later
        // setMovies changes what an already bound row does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ClickGuard.isFastClick() flags is dropped before any report or
                // navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // On the "mtype" tab the report carries "1". List types "1", "4", "7" and any
                // unmatched type open the movie list, "2" opens MovieListActivity and "6" opens a
                // topic.
                if (TextUtils.equals("mtype",tabType)){
                    DataPointReporter.reportMovieListClick(section,fromPage,1,movie.getId(),movie.getTitle(),
                            "1",sourceName, subSource,channel);
                    if(TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4") || TextUtils.equals(listType, "7")) {
                        MovieNavigator.openMovieList(activity, "" + movie.getId(), movie.getTitle(), 1, 10,"",fromPage);
                    } else if (TextUtils.equals(listType, "2")) {
                        MovieListActivity.start(activity, "" + movie.getId(), movie.getTitle(),tabType,listType,"","");
                    } else if (TextUtils.equals(listType, "6")) {
                        MovieNavigator.openTopic(activity, "" + movie.getId(), movie.getTitle());
                    }else {
                        MovieNavigator.openMovieList(activity, "" + movie.getId(), movie.getTitle(), 1, 10,"",fromPage);
                    }
                }else {
                    // On other tabs the report carries "2" and is sent even when no screen opens.
                    // List type "1" opens the player only for m_type "tt_mflx" or "m_123", each
                    // with its own pair of numeric arguments, and "2" opens MovieListActivity.
                    DataPointReporter.reportMovieListClick(section,fromPage,1,movie.getId(),movie.getTitle(),
                            "2",sourceName, subSource,channel);
                    if (TextUtils.equals(listType, "1")) {
                        if (TextUtils.equals(movie.getM_type(), "tt_mflx")) {
                            MovieNavigator.openPlayer(activity, "" + movie.getId(), "", "", 10, 2, movie.getTitle(), 3,"",fromPage);
                        } else if (TextUtils.equals(movie.getM_type(), "m_123")) {
                            MovieNavigator.openPlayer(activity, "" + movie.getId(), "", "", 10, 1, movie.getTitle(), 2,"",fromPage);
                        }
                    } else if (TextUtils.equals(listType, "2")) {
                        MovieListActivity.start(activity, "" + movie.getId(), movie.getTitle(),tabType,listType,"","");
                    }
                }
            }
        });

        // Only list type "6" shows the download pair and sets the label's listener; for other
        // types the pair is set to GONE, so a listener left from an earlier bind can't be tapped.
        if(TextUtils.equals(listType, "6")){
            holder.downloadLabel.setVisibility(View.VISIBLE);
            holder.downloadIcon.setVisibility(View.VISIBLE);
            refreshDownloadState(movie,holder.downloadLabel,holder.downloadIcon);
            holder.downloadLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures this bind's entry and views; binding the holder again
                    // replaces the listener.
                    addToDownloads(movie,holder.downloadLabel, holder.downloadIcon);
                }
            });
        }else {
            holder.downloadIcon.setVisibility(View.GONE);
            holder.downloadLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the entry's numeric id, or 0 when the id is empty. Every type inflates
        // the same layout, so this only splits the recycle pool, and holders are reused only
        // between entries with the same id.
        if (movies.size() > 0)
            return TextUtils.isEmpty(movies.get(position).getId())?0:Integer.parseInt(movies.get(position).getId());
        return super.getItemViewType(position);
    }

    private class MovieDetailViewHolder extends RecyclerView.ViewHolder {
        View overlay;
        RelativeLayout posterFrame;
        ImageView poster;
        TextView episodeText;
        TextView rateText;
        TextView titleText;
        LinearLayout rateFrame;
        LinearLayout newFlagFrame;
        TextView downloadLabel;
        ImageView downloadIcon;

        /**
         * Looks up the views once per holder and sizes them for three columns. The label starts as
         * string 471 until refreshDownloadState sets it on bind.
         */
        public MovieDetailViewHolder(View itemView) {
            super(itemView);
            overlay = itemView.findViewById(R.id.dbsO);
            posterFrame = (RelativeLayout) itemView.findViewById(R.id.dBiD);
            poster = (ImageView) itemView.findViewById(R.id.dKlz);
            episodeText = (TextView) itemView.findViewById(R.id.dHDV);
            rateText = (TextView) itemView.findViewById(R.id.dhkA);
            titleText = (TextView) itemView.findViewById(R.id.dihK);
            rateFrame = (LinearLayout) itemView.findViewById(R.id.dhcD);
            newFlagFrame = (LinearLayout) itemView.findViewById(R.id.dCYZ);
            downloadLabel = (TextView) itemView.findViewById(R.id.dbGh);
            downloadLabel.setText(LocaleStrings.getInstance().getString(471));
            downloadIcon = (ImageView) itemView.findViewById(R.id.dAmV);

            // three columns
            int width = (screenWidth - 64) / 3;

            ViewGroup.LayoutParams layoutParams = posterFrame.getLayoutParams();
            layoutParams.width = width;
            // Height keeps a 182:268 ratio, and multiplying before dividing keeps the precision:
            // 338 * 268 / 182 = 497.
            layoutParams.height = width * 268 / 182;
            posterFrame.setLayoutParams(layoutParams);

            layoutParams = rateFrame.getLayoutParams();
            layoutParams.width = width;
            // The rating row matches the poster width and takes its height from its content.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rateFrame.setLayoutParams(layoutParams);
        }
    }
}
