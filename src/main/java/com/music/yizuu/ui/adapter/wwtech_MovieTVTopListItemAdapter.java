/*
 * Renders rows of a ranked list, each showing a rate, a title, a rank number, a star line with a
 * localized label and a cover image, plus a rank icon that differs for ranks 1, 2 and 3. A click
 * routes on getM_type_2: "myfx" reports the click and opens the movie detail, "tt_mflx" reports it
 * and opens the video detail, and any other value does nothing. listType selects which report call
 * is made and the source number passed to navigation (0 gives 16, anything else gives 15).
 * Navigation runs from App.currentActivity when it is set, and otherwise from the adapter's own
 * activity.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVTopListActivity;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTVTopListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies=new ArrayList<>();
    private Activity activity;
    private final int screenWidth;
    private LayoutInflater inflater;
    /**
     * A value of 0 uses the single-list report; any other value uses the tab report that reads the
     * activity's current tab.
     */
    private int listType;
    /**
     * Passed to both report calls, but in a different argument order: reportTopListItemClick takes
     * referrer before channel, and reportTopListTabItemClick takes channel before referrer.
     */
    private String channel;
    private String referrer;
    private class TopListItemViewHolder extends  RecyclerView.ViewHolder{
        TextView retryText;
        ImageView coverImage;
        ImageView typeIcon;
        TextView descText;
        TextView starsText;
        TextView rateText;

        public TopListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            retryText = (TextView)itemView.findViewById(R.id.tt_video_loading_retry);
            coverImage = (ImageView)itemView.findViewById(R.id.dJWP);
            typeIcon = (ImageView)itemView.findViewById(R.id.dJSd);
            descText = (TextView)itemView.findViewById(R.id.tt_video_retry_des);
            starsText = (TextView)itemView.findViewById(R.id.tt_video_reward_bar);
            rateText = (TextView)itemView.findViewById(R.id.tt_video_retry);
        }
    }

    public wwtech_MovieTVTopListItemAdapter(Activity activity,int listType,String referrer,String channel) {
        this.activity=activity;
        this.listType = listType;
        this.channel = channel;
        this.referrer = referrer;
        screenWidth= ScreenUtil.getScreenWidth(activity);
    }

    /**
     * A null list leaves the current rows unchanged; otherwise the stored rows are replaced with
     * the given elements.
     */
    public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies) {
        if (movies!=null) {
            this.movies.clear();
            this.movies.addAll(movies);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    private void bindItem(TopListItemViewHolder itemViewHolder, int position) {
        wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie=movies.get(position);

        itemViewHolder.rateText.setText(movie.getRate());
        itemViewHolder.descText.setText(movie.getTitle());
        // The order is turned into a string before setText; passing the raw int would make
        // TextView look it up as a resource id.
        itemViewHolder.retryText.setText(""+movie.getOrder());
        // The row shows string 611, then " : ", then the stars value.
        itemViewHolder.starsText.setText(LanguageManager.getInstance().getStringById(611)+" : "+ movie.getStars());

        // The drawable is used as the placeholder while the cover loads.
        ImageLoader.displayImage(activity, itemViewHolder.coverImage, movie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        // Orders 1, 2 and 3 each get their own icon. Any other order, such as 0 or 4, falls
        // through to the last icon, so recycled rows always get one icon set.
        if (movie.getOrder()==1){
            itemViewHolder.typeIcon.setImageResource(R.drawable.quantum_ic_pause_circle_filled_grey600_36);
        }else if (movie.getOrder()==2){
            itemViewHolder.typeIcon.setImageResource(R.drawable.quantum_ic_pause_circle_filled_white_36);
        }else if (movie.getOrder()==3){
            itemViewHolder.typeIcon.setImageResource(R.drawable.quantum_ic_pause_grey600_36);
        }else {
            itemViewHolder.typeIcon.setImageResource(R.drawable.quantum_ic_pause_grey600_48);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts a null type without throwing; a null or unknown type
                // matches neither branch, so the click does nothing.
                if (TextUtils.equals(movie.getM_type_2(), "myfx")) {
                    if(listType == 0) {
                        DataPointReporter.reportTopListItemClick(movie.getId(), movie.getTitle(), 43, 1
                                , referrer, channel);
                    }else{
                        // The tab id and title are static fields read when the click happens, not
                        // when the row was bound, so they reflect whichever tab is current at that
                        // moment.
                        DataPointReporter.reportTopListTabItemClick("3",wwtech_MovieTVTopListActivity.currentTabId
                                ,wwtech_MovieTVTopListActivity.currentTabTitle,channel,referrer
                                ,movie.getId());
                    }
                    // Prefers the activity held in App.currentActivity, and falls back to the
                    // adapter's activity when that is null.
                    Activity ac = App.currentActivity == null ? activity : App.currentActivity;
                    Navigator.openMovieDetail(ac,
                            "" + movie.getId(), movie.getTitle(), 1,
                            listType == 0 ? 16 : 15, "", "");

                } else if (TextUtils.equals(movie.getM_type_2(), "tt_mflx")) {
                    if(listType == 0) {
                        DataPointReporter.reportTopListItemClick(movie.getId(), movie.getTitle(), 43, 3
                                , referrer, channel);
                    }else{
                        DataPointReporter.reportTopListTabItemClick("3",wwtech_MovieTVTopListActivity.currentTabId
                                , wwtech_MovieTVTopListActivity.currentTabTitle,channel,referrer
                                ,movie.getId());
                    }
                    Activity ac = App.currentActivity == null ? activity : App.currentActivity;
                    // Unlike the movie branch, this passes the id, the listType-derived source, 2,
                    // the title and 4 to openVideoDetail.
                    Navigator.openVideoDetail(ac, "" + movie.getId(), "", "",
                            listType == 0 ? 16 : 15, 2, movie.getTitle(), 4, "", "");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopListItemViewHolder){
            bindItem((TopListItemViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built once from the adapter's activity and reused for every row.
        if (inflater==null){
            inflater=LayoutInflater.from(activity);
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view=inflater.inflate(R.layout.mediation_debugger_multi_ad_activity,parent,false);
        return new TopListItemViewHolder(view);
    }
}
