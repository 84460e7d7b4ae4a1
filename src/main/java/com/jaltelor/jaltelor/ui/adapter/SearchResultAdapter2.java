/*
 * Fills a RecyclerView in which every row is a grid of up to nine movie cards, built from a list
 * of rows where each row is itself a list of search results. onCreateViewHolder inflates one
 * layout per row, and MovieViewHolder sizes all nine card slots from the screen width that the
 * constructor captured. onBindViewHolder passes each holder to bindRow, which hides every slot and
 * then fills and shows one slot per movie through bindCard1 to bindCard9. Each card's click
 * handler first reports the movie and a running index to the optional ItemClickListener, then
 * opens a screen through MovieNavigator chosen by the movie's data_type. setItems replaces the row
 * data, and the caller is responsible for telling the adapter to refresh.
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
import com.jaltelor.jaltelor.data.bean.SearchResponse;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses a single view type. Each adapter position is one row that holds up to nine cards, so
 * positions and getItemCount count rows, not movies.
 */
public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor and kept final, so every holder created later sizes its cards
     * from this same value.
     */
    private final int screenWidth;
    private String keyword;
    /**
     * Created lazily on the first onCreateViewHolder call, then reused for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * The outer list has one entry per adapter position, meaning one row. Each inner list holds
     * that row's movies, and only its first nine are displayed. The list starts empty rather than
     * null, so getItemCount returns 0 before setItems is ever called.
     */
    private List<List<SearchResponse.SearceAllSearchMovieDetail>> items = new ArrayList<>();
    /**
     * Optional. Null only skips the callback; card taps still navigate.
     */
    private ItemClickListener listener;
    /**
     * Serves as the Context for colour lookups, for the lazily created inflater and for every
     * MovieNavigator call made from card clicks.
     */
    private Activity activity;


    /**
     * Callback for card taps. onItemClick receives the tapped movie and a running index computed
     * as row position times 9 plus the slot number, which runs from 1 to 9.
     */
    public interface ItemClickListener {
        void onItemClick(SearchResponse.SearceAllSearchMovieDetail movie,int index);
        void onMoreClick();
    }

    /**
     * The width is taken up front because MovieViewHolder's constructor needs it to size each card
     * before any binding happens.
     */
    public SearchResultAdapter2(Activity activity) {
        this.activity = activity;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * The check guards the cast. onCreateViewHolder only ever returns MovieViewHolder, so in
     * practice every holder is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            bindRow((MovieViewHolder) holder, position);
        }

    }

    /**
     * Maps list index z to slot z+1. All nine slot roots are hidden first because holders are
     * recycled: without this, a row with fewer movies than the row previously shown in this holder
     * would keep displaying stale cards. For example, a row of four movies shows root to root4 and
     * leaves root5 to root9 gone. Entries at index 9 or higher match no branch and are never
     * displayed.
     */
    private void bindRow(MovieViewHolder holder, final int position) {
        // Position comes straight from RecyclerView, so it stays within 0 to items.size()-1 as
        // long as the adapter was notified after setItems.
        List<SearchResponse.SearceAllSearchMovieDetail> list = items.get(position);

        holder.root.setVisibility(View.GONE);
        holder.root2.setVisibility(View.GONE);
        holder.root3.setVisibility(View.GONE);
        holder.root4.setVisibility(View.GONE);
        holder.root5.setVisibility(View.GONE);
        holder.root6.setVisibility(View.GONE);
        holder.root7.setVisibility(View.GONE);
        holder.root8.setVisibility(View.GONE);
        holder.root9.setVisibility(View.GONE);



        // An empty inner list skips the loop and leaves the whole row blank. A null inner list
        // would throw at size().
        for (int z = 0; z < list.size(); z++){
            final SearchResponse.SearceAllSearchMovieDetail movie = list.get(z);
            if (z == 0) {
                //初始化卡片1数据
                bindCard1(holder, movie, position);
                // A slot becomes visible only after its bind method has filled all of its views,
                // so a half-filled card is never shown.
                holder.root.setVisibility(View.VISIBLE);
            } else if (z == 1) {
                //初始化卡片2数据
                bindCard2(holder, movie, position);
                holder.root2.setVisibility(View.VISIBLE);
            } else if (z == 2) {
                //初始化卡片3数据
                bindCard3(holder, movie, position);
                holder.root3.setVisibility(View.VISIBLE);
            } else if (z == 3) {
                //初始化卡片4数据
                bindCard4(holder, movie, position);
                holder.root4.setVisibility(View.VISIBLE);
            } else if (z == 4) {
                //初始化卡片5数据
                bindCard5(holder, movie, position);
                holder.root5.setVisibility(View.VISIBLE);
            } else if (z == 5) {
                //初始化卡片6数据
                bindCard6(holder, movie, position);
                holder.root6.setVisibility(View.VISIBLE);
            } else if (z == 6) {
                //初始化卡片7数据
                bindCard7(holder, movie, position);
                holder.root7.setVisibility(View.VISIBLE);
            } else if (z == 7) {
                //初始化卡片8数据
                bindCard8(holder, movie, position);
                holder.root8.setVisibility(View.VISIBLE);
            } else if (z == 8) {
                //初始化卡片9数据
                bindCard9(holder, movie, position);
                holder.root9.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fills slot 1 from one movie and installs its click handler. The subtitle's colour and
     * typeface are reset to the plain style before branching, because a recycled view may still
     * carry the bold highlight from an earlier bind; the data_type 1 and 4 branches rely on this
     * reset. Subtitle cases: data_type 1 shows pub_date with the date icon; data_type 4 shows
     * localized string 736 with the date icon; any other value hides the icon and shows ss_eps,
     * prefixed by localized string 444 and drawn bold in colour aGM when new_flag is non-empty.
     */
    private void bindCard1(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle.setVisibility(View.VISIBLE);

        holder.rate.setText(movie.rate);
        holder.title.setText(movie.title);
        // R.mipmap.c21border_position is the placeholder image. The image context comes from
        // ResourceUtil rather than from the activity field.
        ImageLoader.load(ResourceUtil.getContext(),holder.cover, movie.cover, R.mipmap.c21border_position);

        holder.subtitle.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle.setTypeface(Typeface.DEFAULT);//去除加粗
        // Only the exact value 1 shows the flag. Zero or any other value hides it.
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            // The flag's text was already set once in the holder constructor, so binding only
            // toggles visibility.
            holder.bestFlag.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag.setVisibility(View.VISIBLE);
            holder.boardTag.setText(movie.board);
        }else{
            // A null or empty board hides the tag, so a recycled card does not keep the label of a
            // previously bound movie.
            holder.boardTag.setVisibility(View.GONE);
        }
        // data_type picks the subtitle here and picks the destination again in the click handler.
        // A new type value therefore needs handling in both places, and in all nine bind methods.
        if (movie.data_type == 1) {
            holder.subtitle.setText(movie.pub_date);
            holder.dateIcon.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            // The text comes from the LocaleStrings singleton by numeric key, so it follows that
            // helper's current language.
            holder.subtitle.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon.setVisibility(View.VISIBLE);
        }
        else {
            // Covers every data_type except 1 and 4. This includes 3, which has its own navigation
            // branch but shares this subtitle logic.
            holder.dateIcon.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle.setTypeface(Typeface.DEFAULT);
                // Example: with new_flag empty and ss_eps "12", the card shows "12" in the plain
                // style. With new_flag set, it shows string 444, then " · ", then "12", in bold.
                holder.subtitle.setText(movie.ss_eps);
            }else{
                holder.subtitle.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        // The handler captures this movie and the row position at bind time. The index reported is
        // position*9+1, so row 0 gives 1 and row 3 gives 28.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first. The navigation below runs whether or not a listener
                // is set.
                if (listener!=null){
                    int index=position*9+1;
                    listener.onItemClick(movie,index);
                }
                // Routing: data_type 1 opens the movie screen and 4 opens the topic screen. Type 3
                // and every other value open the player, and the 3 branch passes a different set
                // of numeric arguments from the default branch.
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                }else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 2 with the same rules as bindCard1, using the views ending in 2. Each of the nine
     * bind methods is a separate copy, so a change to a card rule must be repeated in every one of
     * them to keep the slots consistent.
     */
    private void bindCard2(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle2.setVisibility(View.VISIBLE);

        holder.rate2.setText(movie.rate);
        holder.title2.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover2, movie.cover, R.mipmap.c21border_position);

        holder.subtitle2.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle2.setTypeface(Typeface.DEFAULT);//去除加粗
        // As in slot 1, only best equal to 1 shows the recommended flag.
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag2.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag2.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            // The tag text is set only when board has content, and it is hidden otherwise.
            holder.boardTag2.setVisibility(View.VISIBLE);
            holder.boardTag2.setText(movie.board);
        }else{
            holder.boardTag2.setVisibility(View.GONE);
        }
        if (movie.data_type == 1) {
            holder.subtitle2.setText(movie.pub_date);
            holder.dateIcon2.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle2.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon2.setVisibility(View.VISIBLE);
        }
        else {
            holder.subtitle2.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon2.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle2.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle2.setTypeface(Typeface.DEFAULT);
                holder.subtitle2.setText(movie.ss_eps);
            }else{
                holder.subtitle2.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle2.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle2.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        // Replaces any handler left from a previous bind, so each tap always acts on the movie
        // currently shown in slot 2.
        holder.root2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 2 index: position*9+2. For example, row 1 gives 11.
                    int index=position*9+2;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                }  else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 3 with the same subtitle, flag, tag and click rules as the other slots, writing
     * to the views ending in 3.
     */
    private void bindCard3(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle3.setVisibility(View.VISIBLE);

        holder.rate3.setText(movie.rate);
        holder.title3.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover3, movie.cover, R.mipmap.c21border_position);

        holder.subtitle3.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle3.setTypeface(Typeface.DEFAULT);//去除加粗
        // The recommended flag depends only on best, not on data_type.
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag3.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag3.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag3.setVisibility(View.VISIBLE);
            holder.boardTag3.setText(movie.board);
        }else{
            holder.boardTag3.setVisibility(View.GONE);
        }
        if (movie.data_type == 1) {
            holder.subtitle3.setText(movie.pub_date);
            holder.dateIcon3.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            // Topic entries, data_type 4, show a fixed localized line instead of any per-movie
            // date.
            holder.subtitle3.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon3.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle3.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon3.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle3.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle3.setTypeface(Typeface.DEFAULT);
                holder.subtitle3.setText(movie.ss_eps);
            }else{
                holder.subtitle3.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle3.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle3.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 3 index: position*9+3. Row 2 gives 21.
                    int index=position*9+3;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 4, the first card of the row's second group of three in a three-column layout,
     * with the same per-card rules using the views ending in 4.
     */
    private void bindCard4(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle4.setVisibility(View.VISIBLE);

        holder.rate4.setText(movie.rate);
        holder.title4.setText(movie.title);
        // Covers are loaded asynchronously by ImageLoader. The placeholder shows until the image
        // arrives.
        ImageLoader.load(ResourceUtil.getContext(),holder.cover4, movie.cover, R.mipmap.c21border_position);

        holder.subtitle4.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle4.setTypeface(Typeface.DEFAULT);//去除加粗
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag4.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag4.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag4.setVisibility(View.VISIBLE);
            holder.boardTag4.setText(movie.board);
        }else{
            holder.boardTag4.setVisibility(View.GONE);
        }
        // Only data_type 1 and 4 keep the date icon visible. Every other type hides it in the else
        // branch.
        if (movie.data_type == 1) {
            holder.subtitle4.setText(movie.pub_date);
            holder.dateIcon4.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle4.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon4.setVisibility(View.VISIBLE);
        }
        else {
            holder.subtitle4.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon4.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle4.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle4.setTypeface(Typeface.DEFAULT);
                holder.subtitle4.setText(movie.ss_eps);
            }else{
                holder.subtitle4.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle4.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle4.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        // Each bind installs a new anonymous listener, so the movie captured is always the one
        // just bound to this slot.
        holder.root4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 4 index: position*9+4. Row 0 gives 4 and row 5 gives 49.
                    int index=position*9+4;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }
            }
        });
    }

    /**
     * Binds slot 5 with the shared card rules, writing to the views ending in 5.
     */
    private void bindCard5(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle5.setVisibility(View.VISIBLE);

        holder.rate5.setText(movie.rate);
        holder.title5.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover5, movie.cover, R.mipmap.c21border_position);

        holder.subtitle5.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle5.setTypeface(Typeface.DEFAULT);//去除加粗
        // The comparison is against the int value 1, so only that exact value shows the
        // recommended flag.
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag5.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag5.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag5.setVisibility(View.VISIBLE);
            holder.boardTag5.setText(movie.board);
        }else{
            holder.boardTag5.setVisibility(View.GONE);
        }
        if (movie.data_type == 1) {
            holder.subtitle5.setText(movie.pub_date);
            holder.dateIcon5.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle5.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon5.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle5.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon5.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle5.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle5.setTypeface(Typeface.DEFAULT);
                holder.subtitle5.setText(movie.ss_eps);
            }else{
                holder.subtitle5.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle5.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle5.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 5 index: position*9+5. Row 4 gives 41.
                    int index=position*9+5;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }
            }
        });
    }

    /**
     * Binds slot 6 with the shared card rules, writing to the views ending in 6.
     */
    private void bindCard6(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle6.setVisibility(View.VISIBLE);

        holder.rate6.setText(movie.rate);
        holder.title6.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover6, movie.cover, R.mipmap.c21border_position);

        holder.subtitle6.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle6.setTypeface(Typeface.DEFAULT);//去除加粗
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag6.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag6.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag6.setVisibility(View.VISIBLE);
            holder.boardTag6.setText(movie.board);
        }else{
            holder.boardTag6.setVisibility(View.GONE);
        }
        // The date subtitle for type 1 is shown exactly as pub_date arrives, with no formatting
        // applied here.
        if (movie.data_type == 1) {
            holder.subtitle6.setText(movie.pub_date);
            holder.dateIcon6.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle6.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon6.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle6.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon6.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle6.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle6.setTypeface(Typeface.DEFAULT);
                holder.subtitle6.setText(movie.ss_eps);
            }else{
                holder.subtitle6.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle6.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle6.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 6 index: position*9+6. Row 1 gives 15.
                    int index=position*9+6;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 7, the first card of the third group of three, with the shared card rules and the
     * views ending in 7.
     */
    private void bindCard7(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle7.setVisibility(View.VISIBLE);

        holder.rate7.setText(movie.rate);
        holder.title7.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover7, movie.cover, R.mipmap.c21border_position);

        holder.subtitle7.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle7.setTypeface(Typeface.DEFAULT);//去除加粗
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag7.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag7.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag7.setVisibility(View.VISIBLE);
            holder.boardTag7.setText(movie.board);
        }else{
            holder.boardTag7.setVisibility(View.GONE);
        }
        if (movie.data_type == 1) {
            // For type 1, subtitle7 keeps the plain colour and typeface set at the top of the
            // method.
            holder.subtitle7.setText(movie.pub_date);
            holder.dateIcon7.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle7.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon7.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle7.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon7.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle7.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle7.setTypeface(Typeface.DEFAULT);
                holder.subtitle7.setText(movie.ss_eps);
            }else{
                holder.subtitle7.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle7.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle7.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 7 index: position*9+7. Row 2 gives 25.
                    int index=position*9+7;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 8 with the shared card rules, writing to the views ending in 8.
     */
    private void bindCard8(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle8.setVisibility(View.VISIBLE);

        holder.rate8.setText(movie.rate);
        holder.title8.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover8, movie.cover, R.mipmap.c21border_position);

        holder.subtitle8.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle8.setTypeface(Typeface.DEFAULT);//去除加粗
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            holder.bestFlag8.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag8.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag8.setVisibility(View.VISIBLE);
            holder.boardTag8.setText(movie.board);
        }else{
            holder.boardTag8.setVisibility(View.GONE);
        }
        // The branches are mutually exclusive, so exactly one subtitle rule is applied per bind.
        if (movie.data_type == 1) {
            holder.subtitle8.setText(movie.pub_date);
            holder.dateIcon8.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle8.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon8.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle8.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon8.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle8.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle8.setTypeface(Typeface.DEFAULT);
                holder.subtitle8.setText(movie.ss_eps);
            }else{
                holder.subtitle8.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle8.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle8.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 8 index: position*9+8. Row 0 gives 8.
                    int index=position*9+8;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }

    /**
     * Binds slot 9, the last slot a row can show. Any tenth or later movie in the row's list never
     * reaches a bind method.
     */
    private void bindCard9(MovieViewHolder holder, final SearchResponse.SearceAllSearchMovieDetail movie, final int position){
        //处理有更新集数和没有更新集数副标题显示情况
        holder.subtitle9.setVisibility(View.VISIBLE);

        holder.rate9.setText(movie.rate);
        holder.title9.setText(movie.title);
        ImageLoader.load(ResourceUtil.getContext(),holder.cover9, movie.cover, R.mipmap.c21border_position);

        holder.subtitle9.setTextColor(activity.getResources().getColor(R.color.adh));
        holder.subtitle9.setTypeface(Typeface.DEFAULT);//去除加粗
        boolean isBest = movie.best==1;
        //推荐
        if (isBest) {
            // Visibility is set on both paths so recycling never leaves the flag shown in error.
            holder.bestFlag9.setVisibility(View.VISIBLE);
        } else {
            holder.bestFlag9.setVisibility(View.GONE);
        }
        //标签
        if(!TextUtils.isEmpty(movie.board)){
            holder.boardTag9.setVisibility(View.VISIBLE);
            holder.boardTag9.setText(movie.board);
        }else{
            holder.boardTag9.setVisibility(View.GONE);
        }
        if (movie.data_type == 1) {
            holder.subtitle9.setText(movie.pub_date);
            holder.dateIcon9.setVisibility(View.VISIBLE);
        }

        else if (movie.data_type == 4) {
            holder.subtitle9.setText(LocaleStrings.getInstance().getString(736));
            holder.dateIcon9.setVisibility(View.VISIBLE);
        }
        else {

            holder.subtitle9.setText(movie.pub_date + " · " + LocaleStrings.getInstance().getString(187));
            holder.dateIcon9.setVisibility(View.GONE);

            //未收录更新标签
            if (TextUtils.isEmpty(movie.new_flag)){
                holder.subtitle9.setTextColor(activity.getResources().getColor(R.color.adh));
                holder.subtitle9.setTypeface(Typeface.DEFAULT);
                holder.subtitle9.setText(movie.ss_eps);
            }else{
                holder.subtitle9.setTextColor(activity.getResources().getColor(R.color.aGM));
                holder.subtitle9.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                holder.subtitle9.setText(LocaleStrings.getInstance().getString(444) + " · " + movie.ss_eps);
            }
        }

        holder.root9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Slot 9 index: position*9+9. Row 0 gives 9 and row 1 gives 18, which is also
                    // row 2's base value, so every row fills the range from position*9+1 to
                    // position*9+9 without gaps.
                    int index=position*9+9;
                    listener.onItemClick(movie,index);
                }
                if (movie.data_type == 1) {
                    MovieNavigator.openMovie(activity,movie.id,movie.title,1,4,"","");
                } else if (movie.data_type == 4) {
                    MovieNavigator.openTopic(activity,movie.id,movie.title);
                } else if (movie.data_type == 3){
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,2,movie.title,3,"","");
                }
                else {
                    MovieNavigator.openPlayer(activity,movie.id,"","",4,1,movie.title,2,"","");
                }

            }
        });
    }



    /**
     * Counts rows. A list of 3 rows returns 3 even when those rows hold 27 movies in total.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position reports the default type, which matches the single layout that
     * onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the views for all nine card slots of one row. Fields without a suffix belong to slot
     * 1, and a suffix n marks slot n. Being an inner class, it reads the adapter's screenWidth
     * during construction.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {

        /**
         * One cover ImageView per slot, filled by ImageLoader during binding.
         */
        ImageView cover, cover2,cover3,cover4,cover5,cover6,cover7,cover8,cover9;
        TextView bestFlag,boardTag, title,subtitle, subtitle2,bestFlag2,boardTag2,title2,rate,rate2;
        TextView bestFlag3,boardTag3,title3,subtitle3,rate3;
        TextView bestFlag4,boardTag4,title4,subtitle4,rate4;
        TextView bestFlag5,boardTag5,title5,subtitle5,rate5;
        TextView bestFlag6,boardTag6,title6,subtitle6,rate6;
        TextView bestFlag7,boardTag7,title7,subtitle7,rate7;
        TextView bestFlag8,boardTag8,title8,subtitle8,rate8;
        TextView bestFlag9,boardTag9,title9,subtitle9,rate9;
        /**
         * Fixed-size boxes, one per slot. applyCardSize gives each a height of 1.5 times the card
         * width.
         */
        RelativeLayout container,container2, container3, container4, container5, container6, container7, container8, container9;
        /**
         * The roots are the tappable per-slot wrappers whose visibility bindRow toggles. The
         * dateIcon views, declared in the same statement, are shown only for data_type 1 and 4.
         */
        LinearLayout root,root2,root3,dateIcon,dateIcon2,dateIcon3,dateIcon4,dateIcon5,dateIcon6,dateIcon7,dateIcon8,dateIcon9,root4,root5,root6,root7,root8,root9;


        MovieViewHolder(View itemView) {
            super(itemView);
            // Fetched once per holder and written into every slot's best flag below, so binding
            // only has to toggle visibility.
            String bestLabel= LocaleStrings.getInstance().getString(568);
            container=itemView.findViewById(R.id.ddmt);

            cover=itemView.findViewById(R.id.degr);
            subtitle = itemView.findViewById(R.id.dCyp);
            rate = itemView.findViewById(R.id.dJaW);
            title = itemView.findViewById(R.id.dKgB);
            root=itemView.findViewById(R.id.dCGJ);
            dateIcon=itemView.findViewById(R.id.dDUP);
            bestFlag=itemView.findViewById(R.id.dgKa);
            boardTag=itemView.findViewById(R.id.dEvq);
            bestFlag.setText(bestLabel);
            container2=itemView.findViewById(R.id.dAfh);

            cover2=itemView.findViewById(R.id.dghn);
            subtitle2 = itemView.findViewById(R.id.dENS);
            rate2 = itemView.findViewById(R.id.djZy);
            title2 = itemView.findViewById(R.id.dKfb);
            root2=itemView.findViewById(R.id.dCGY);
            dateIcon2=itemView.findViewById(R.id.dDtw);
            bestFlag2=itemView.findViewById(R.id.dgIO);
            boardTag2=itemView.findViewById(R.id.dEUa);
            bestFlag2.setText(bestLabel);

            container3=itemView.findViewById(R.id.ddlR);

            cover3=itemView.findViewById(R.id.deDv);
            subtitle3 = itemView.findViewById(R.id.dEnu);
            rate3 = itemView.findViewById(R.id.dBkT);
            title3 = itemView.findViewById(R.id.dKfR);
            root3=itemView.findViewById(R.id.dChZ);
            dateIcon3=itemView.findViewById(R.id.dfhr);
            bestFlag3=itemView.findViewById(R.id.dgJK);
            boardTag3=itemView.findViewById(R.id.dEuf);
            bestFlag3.setText(bestLabel);

            container4=itemView.findViewById(R.id.dJTo);

            cover4=itemView.findViewById(R.id.djyr);
            subtitle4 = itemView.findViewById(R.id.deQn);
            rate4 = itemView.findViewById(R.id.dgfr);
            title4 = itemView.findViewById(R.id.dEJj);
            root4=itemView.findViewById(R.id.dESk);
            dateIcon4=itemView.findViewById(R.id.deCY);
            bestFlag4=itemView.findViewById(R.id.dDYZ);
            boardTag4=itemView.findViewById(R.id.dEAt);
            bestFlag4.setText(bestLabel);

            container5=itemView.findViewById(R.id.ddvK);

            cover5=itemView.findViewById(R.id.decD);
            subtitle5 = itemView.findViewById(R.id.dFjp);
            rate5 = itemView.findViewById(R.id.dhzj);
            title5 = itemView.findViewById(R.id.dbLw);
            root5=itemView.findViewById(R.id.dGHw);
            dateIcon5=itemView.findViewById(R.id.dFoe);
            bestFlag5=itemView.findViewById(R.id.dhdG);
            boardTag5=itemView.findViewById(R.id.dHBY);
            bestFlag5.setText(bestLabel);

            container6=itemView.findViewById(R.id.dGcQ);

            cover6=itemView.findViewById(R.id.ddnY);
            subtitle6 = itemView.findViewById(R.id.dIAe);
            rate6 = itemView.findViewById(R.id.dleN);
            title6 = itemView.findViewById(R.id.djQO);
            root6=itemView.findViewById(R.id.dJmK);
            dateIcon6=itemView.findViewById(R.id.dItZ);
            bestFlag6=itemView.findViewById(R.id.dfub);
            boardTag6=itemView.findViewById(R.id.diXG);
            bestFlag6.setText(bestLabel);

            container7=itemView.findViewById(R.id.dDca);

            cover7=itemView.findViewById(R.id.dJiH);
            subtitle7 = itemView.findViewById(R.id.dHWN);
            rate7 = itemView.findViewById(R.id.dgrm);
            title7 = itemView.findViewById(R.id.daru);
            root7=itemView.findViewById(R.id.dHpH);
            dateIcon7=itemView.findViewById(R.id.dDbq);
            bestFlag7=itemView.findViewById(R.id.dCuE);
            boardTag7=itemView.findViewById(R.id.dFik);
            bestFlag7.setText(bestLabel);

            container8=itemView.findViewById(R.id.dhjf);

            cover8=itemView.findViewById(R.id.dEQD);
            subtitle8 = itemView.findViewById(R.id.dKrF);
            rate8 = itemView.findViewById(R.id.diIj);
            title8 = itemView.findViewById(R.id.dJGu);
            root8=itemView.findViewById(R.id.dfvS);
            dateIcon8=itemView.findViewById(R.id.dbeb);
            bestFlag8=itemView.findViewById(R.id.dHAK);
            boardTag8=itemView.findViewById(R.id.dkhY);
            bestFlag8.setText(bestLabel);

            container9=itemView.findViewById(R.id.dePt);

            cover9=itemView.findViewById(R.id.dBdX);
            subtitle9 = itemView.findViewById(R.id.dGuk);
            rate9 = itemView.findViewById(R.id.dEWy);
            title9 = itemView.findViewById(R.id.dihx);
            root9=itemView.findViewById(R.id.dIEL);
            dateIcon9=itemView.findViewById(R.id.deOK);
            bestFlag9=itemView.findViewById(R.id.ddjV);
            boardTag9=itemView.findViewById(R.id.dEgk);
            bestFlag9.setText(bestLabel);


            // Subtracts 190 pixels from the screen width and divides by three using integer
            // division. On a 1080-pixel screen this gives (1080-190)/3 = 296, and the container
            // height becomes 296*3/2 = 444.
            int width =(screenWidth-190)/3;
            // 高度为宽度的1.5倍

            applyCardSize(width, container, root);
            applyCardSize(width, container2, root2);
            applyCardSize(width, container3, root3);
            applyCardSize(width, container4, root4);
            applyCardSize(width, container5, root5);
            applyCardSize(width, container6, root6);
            applyCardSize(width, container7, root7);
            applyCardSize(width, container8, root8);
            applyCardSize(width, container9, root9);

        }

        /**
         * Rewrites the layout params that the views already received from the inflated layout; a
         * view without params would fail here. The root gets the same width as the container but
         * wraps its height, so its content decides the card's total height.
         */
        private void applyCardSize(int width, RelativeLayout container, LinearLayout root) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = width;
            // Multiplying before dividing keeps precision. Width 297 gives 445, whereas 297/2*3
            // would give 444.
            params.height = width * 3 / 2;
            // setLayoutParams is called again so the view picks up the changed size.
            container.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = root.getLayoutParams();
            params2.width = width;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(params2);
        }

    }


    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's outer
     * list do not affect the adapter. The inner row lists are still shared by reference. A null
     * argument leaves the current rows unchanged. No notify call happens here, so the caller must
     * notify the adapter afterwards for the new rows to appear.
     */
    public void setItems(List<List<SearchResponse.SearceAllSearchMovieDetail>> newItems) {
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
        }
    }






    /**
     * Can be set at any time. Click handlers read this field when a tap happens, so a new listener
     * also applies to cards that are already bound.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * viewType is ignored because there is only one layout. attachToRoot is false because
     * RecyclerView attaches the row itself, while parent still supplies the layout params that
     * applyCardSize then rewrites.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Lazy creation depends on the activity passed to the constructor.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        View itemView= inflater.inflate(R.layout.k6logout_reachable, parent, false);
        return new MovieViewHolder(itemView);
    }



}
