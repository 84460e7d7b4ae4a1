/*
 * Binds movie or TV entries as rows with a cover, rating, flag badge, tags, country, stars and a
 * date or episode line. A tap reports the click with the stored tracking tags, then opens a detail
 * or list screen. The constructor fixes userTag. setData replaces the list and stores mediaType,
 * listType and the other tracking strings, and the click handler reads these fields when a row is
 * tapped.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieTvListItemdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced only by setData; rows are bound from it by position.
     */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;


    private String mediaType;
    private String listType;
    String extraTag;
    String fromPage;
    private String referrer;
    String sourceTag;
    String sourceId;
    String extraId;
    String subTag;
    String pageTag;
    /**
     * Set once in the constructor and passed to every click report and to the list screen opened
     * for movie listType "2".
     */
    String userTag;

    public wwtech_MovieTvListItemdapter2(Activity activity,String userTag){
        this.activity = activity;
        this.userTag = userTag;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public void setData(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> ls,String type,String listType,
                        String refferer,String fromPage,String sourcetag,String extraTag ,String subtag ,
                        String source ,String extra ,String pageTag){
        // A null list leaves the data and the stored tags as they were; no change notification is
        // sent here.
        if(ls != null){
            this.fromPage = fromPage;
            this.sourceTag = sourcetag;
            this.extraTag = extraTag;
            this.subTag = subtag;
            this.sourceId = source;
            this.mediaType = type;
            this.listType = listType;
            this.extraId = extra;
            this.referrer = refferer;
            this.pageTag = pageTag;
            movies.clear();
            movies.addAll(ls);
        }

    }


    private void bindItem(final ItemViewHolder holder, final int position){
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);

        // An empty rate hides the rating with INVISIBLE, so its space stays reserved in the row.
        if (TextUtils.isEmpty(movie.getRate())) {
            holder.rateView.setVisibility(View.INVISIBLE);
        } else {
            holder.rateView.setVisibility(View.VISIBLE);
        }

        // The null check guards the padding, so "8" becomes "8.0"; the bean is changed, so
        // rebinding does not pad twice.
        if (movie.getRate() != null && movie.getRate().length() == 1) {
            movie.setRate(movie.getRate() + ".0");
        }
        // Flags "1" and "2" each show the badge with their own background; any other value,
        // including null, hides it.
        if (TextUtils.equals(movie.getFlag(), "1")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setBackground(activity.getResources().getDrawable(R.drawable.mtrl_popupmenu_background));
        } else if (TextUtils.equals(movie.getFlag(), "2")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setBackground(activity.getResources().getDrawable(R.drawable.quantum_ic_keyboard_arrow_down_white_36));
        } else {
            holder.flagIcon.setVisibility(View.GONE);
        }
        holder.tagsView.setText(movie.getTags());

        // Country and stars each carry a localized label followed by " : "; an empty country hides
        // its line, while the stars line is always filled.
        if (TextUtils.isEmpty(movie.getCountry())) {
            holder.countryView.setVisibility(View.GONE);
        } else {
            holder.countryView.setVisibility(View.VISIBLE);
            holder.countryView.setText(LanguageManager.getInstance().getStringById(678) + " : " + movie.getCountry());
        }

        holder.starsView.setText(LanguageManager.getInstance().getStringById(611) + " : " + movie.getStars());

        // getM_type_2 must not be null here. A type containing "tt" shows the episode text, bold
        // with a localized prefix when new_flag is set; other types show the publish date in
        // default style on a drawable background.
        if (movie.getM_type_2().contains("tt")) {
            if (TextUtils.isEmpty(movie.getNew_flag())) {
                holder.dateView.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
                holder.dateView.setText(movie.getSs_eps());
                holder.dateView.setTypeface(Typeface.DEFAULT);
            } else {
                holder.dateView.setTextColor(activity.getResources().getColor(R.color.aey));
                holder.dateView.setText(LanguageManager.getInstance().getStringById(444) + " · " + movie.getSs_eps());
                holder.dateView.setTypeface(Typeface.DEFAULT_BOLD);

            }
        } else {
            holder.dateView.setTextColor(activity.getResources().getColor(R.color.tt_ssxinmian8));
            holder.dateView.setBackground(activity.getResources().getDrawable(com.jaltelor.jaltelor.R.drawable.btn_checkbox_unchecked_mtrl));
            holder.dateView.setText(movie.getPub_date());
            holder.dateView.setTypeface(Typeface.DEFAULT);
        }


        holder.rateView.setText(movie.getRate());

        holder.titleView.setText(movie.getTitle());

        // The cover is loaded with the application context and a placeholder resource.
        ImageLoader.loadCover(AppContextHolder.getContext(),holder.cover,movie.getCover(),R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps flagged by ClickGuard are ignored.
                if(ClickGuard.isDoubleClick()){
                    return;
                }

                if (TextUtils.equals("mtype", mediaType)) {//电影
                    // The tap is reported before navigating, with "1" for movies and "2" for TV,
                    // plus every tag stored by setData and userTag.
                    DataPointReporter.reportListItemClick(pageTag,referrer, 1, movie.getId(), movie.getTitle(), "1",fromPage,sourceTag,extraTag,subTag,sourceId, extraId,userTag);

                    // "1", "4", "7" and unknown list types open the movie detail, "2" opens the
                    // list screen with userTag, and "6" opens the plain detail.
                    if (TextUtils.equals(listType, "1") || TextUtils.equals(listType, "4") || TextUtils.equals(listType, "7")) {
                        Navigator.openMovieDetail(activity, movie.getId() + "", movie.getTitle(), 1, 10, "", referrer);
                    } else if (TextUtils.equals(listType, "2")) {
                        wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", movie.getTitle(), mediaType, listType, "", userTag);
                    } else if (TextUtils.equals(listType, "6")) {

                        Navigator.openDetail(activity, movie.getId() + "", movie.getTitle());
                    } else {
                        Navigator.openMovieDetail(activity, movie.getId() + "", movie.getTitle(), 1, 10, "", referrer);
                    }

                } else {//电视剧

                    DataPointReporter.reportListItemClick(pageTag,referrer, 1, movie.getId(), movie.getTitle(), "2",fromPage,sourceTag,extraTag,subTag,sourceId, extraId,userTag);
                    // TV rows always open the TV detail with one fixed argument set, whatever
                    // listType is.
                    Navigator.openTvDetail(activity, movie.getId() + "", "", "",10,2, movie.getTitle(),3,"",referrer);

                }

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder){
            bindItem((ItemViewHolder)holder,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first holder and reused afterwards.
        if(inflater == null){
            inflater = LayoutInflater.from(activity);
        }
        View view = inflater.inflate(R.layout.m4cellular_test, parent, false);
        return new ItemViewHolder(view);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout container;
        ImageView cover,flagIcon;
        TextView tagsView,countryView;
        TextView starsView,dateView;
        TextView titleView,rateView;
        public ItemViewHolder(View view){
            super(view);

            // Views are looked up once per holder, and no size is set here, so the layout's own
            // dimensions apply.
            container = view.findViewById(R.id.diUR);
            cover = view.findViewById(R.id.dGnk);
            flagIcon = view.findViewById(R.id.dIBx);
            titleView = view.findViewById(R.id.textinput_placeholder);
            tagsView = view.findViewById(R.id.textinput_helper_text);
            starsView = view.findViewById(R.id.textinput_error);
            countryView = view.findViewById(R.id.textinput_counter);
            rateView = view.findViewById(R.id.tt_playable_ad_close_layout);
            dateView = view.findViewById(R.id.timepicker);

        }
    }
}
