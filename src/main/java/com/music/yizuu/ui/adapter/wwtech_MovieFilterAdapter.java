/*
 * Renders a vertical list of sections, one per wwbtech_MovieTabBean, where each bean's type picks
 * the row: a 3-column grid of movies, TV items or search results, a horizontal history strip, a
 * titled header row, or a native ad row. An optional header view takes adapter position 0 and
 * shifts every data index down by one, and getItemViewType, getItemCount and onBindViewHolder all
 * apply that shift. The constructor starts a native ad request and keeps
 * NativeAdManager.thirdNativeAd for the ad row. Filter ids given to setItemsWithFilters reach the
 * TV grid rows, and search result clicks go out through OnSearchClickListener.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.mediation.NativeAdManager;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.music.yizuu.ui.activity.wwtech_MovieOrTvScreenActivity;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept apart from the section type values 0, 1, 2, 3, 6 and 7 that onCreateViewHolder handles,
     * so the header type never matches a bean's type.
     */
    public static final int VIEW_TYPE_HEADER = 101;
   /**
    * Sections in display order. The setters copy into this list rather than replacing it, so the
    * field is never null.
    */
   private List<wwbtech_MovieTabBean> items = new ArrayList<>();
    /**
     * categoryId, genreId and yearId are set only together by setItemsWithFilters and are read
     * only by bindTvListHolder.
     */
    private String categoryId;
    private String genreId;
    private String yearId;
    /**
     * When non-null, this view occupies adapter position 0 and every bean is found one position
     * later.
     */
    private View headerView;
    private String source;
    /**
     * Compared with "1" in bindTvListHolder: "1" gives typeFrom "1", and any other value,
     * including null, gives "2".
     */
    private String mode;
    private final int screenWidth;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Read once in the constructor and never reassigned in this class, so the ad row always shows
     * whatever ad the manager held at that moment, or nothing if it was null.
     */
    NativeAd nativeAd;
    /**
     * The ad request is started before thirdNativeAd is read.
     */
    public wwtech_MovieFilterAdapter(Activity context, String mode,String source){
        super();
        this.activity = context;
        this.mode=mode;
        this.source=source;
        screenWidth= ScreenUtil.getScreenWidth(context);
        loadNativeAd();
         nativeAd = NativeAdManager.thirdNativeAd;
    }

    /**
     * Builds a request for the unit id through the manager and starts it right away. Any loaded ad
     * is kept by NativeAdManager, not returned here.
     */
    private void loadNativeAd() {
        String nativeAdUnitId = "YOUR_MOPUB_AD_UNIT_ID";
        MoPubNative moPubNative = NativeAdManager.getInstance().requestThirdNativeAd(activity,nativeAdUnitId);
        NativeAdManager.getInstance().startRequest(moPubNative);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only while a header view is set.
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        // With a header, adapter position p maps to items index p - 1. For example, position 3
        // reads items[2].
        if (items.size() > 0 && headerView != null){
            wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(position - 1);
            return wwbtech_MovieTabBean.type;
        } else if (items.size() > 0) {
            wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(position);
            return wwbtech_MovieTabBean.type;
        } else {
            // With no items, the default type 0 is returned.
            return super.getItemViewType(position);
        }
    }
    /**
     * Replaces the list contents but leaves the filter ids as they were. No notify call is made,
     * so the caller must refresh the view.
     */
    public void setItems(List<wwbtech_MovieTabBean> items){
        this.items.clear();
        this.items.addAll(items);
    }
    /**
     * A null dataList is ignored as a whole: the filter ids and the list only change together.
     */
    public void setItemsWithFilters(List<wwbtech_MovieTabBean> dataList, String categoryId, String genreId, String yearId) {
        if (dataList != null){
            this.categoryId = categoryId;
            this.genreId = genreId;
            this.yearId = yearId;
            this.items.clear();
            this.items.addAll(dataList);
        }
    }


    private class HeaderViewHolder extends RecyclerView.ViewHolder{
        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * notifyItemInserted(0) tells RecyclerView that every existing row moved down by one.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }
@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Turns the adapter position into an items index. For the header row this gives -1, but
    // HeaderViewHolder matches no branch below, so that value is never used.
    if (headerView != null) {
        position--;
    }
    if (holder instanceof MovieListViewHolder) {
        bindMovieHolder((MovieListViewHolder) holder, position);
    } else if (holder instanceof TvListViewHolder) {
        bindTvListHolder((TvListViewHolder) holder, position);
    } else if (holder instanceof HistoryViewHolder) {
        bindHistoryHolder((HistoryViewHolder) holder, position);
    } else if (holder instanceof FilterHeaderViewHolder) {
        bindHeaderHolder((FilterHeaderViewHolder) holder, position);
    } else if (holder instanceof NativeAdViewHolder) {
        bindAdHolder((NativeAdViewHolder) holder, position);
    } else if (holder instanceof FilterViewHolder) {
        bindFilterHolder((FilterViewHolder) holder, position);
    }
}

    @Override
    public int getItemCount() {
        return headerView == null ? items.size() : items.size() + 1;
    }
    /**创建ViewHolderView*/
    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first call and reused for every later row.
        if(inflater == null)inflater = LayoutInflater.from(activity);
        View view = null;
        // viewType is a bean's type value. Types 0, 6 and 7 inflate the same layout but get
        // different holders, each with its own inner adapter.
        switch (viewType){
            case 0:{
                 view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent,false);
                return new MovieListViewHolder(view);
            }
            case 1:{
                 view = inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent,false);
                return new HistoryViewHolder(view);
            }
            case 3:{
                 view = inflater.inflate(R.layout.media2_widget_music_with_title_portrait, parent,false);
                return new FilterHeaderViewHolder(view);
            }
            case 2:{
                 view = inflater.inflate(R.layout.max_native_ad_leader_view, parent,false);
                return new NativeAdViewHolder(view);
            }
            case 7:{
                 view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent,false);
                return new FilterViewHolder(view);
            }
            case 6:{
                 view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent,false);
                return new TvListViewHolder(view);
            }
            case VIEW_TYPE_HEADER:{
                 // Wraps the one supplied header view instance instead of inflating a new one.
                 return new HeaderViewHolder(headerView);
            }

        }
       return null;
    }
    /**
     * Hands the bean's dataList to the row's own grid adapter and redraws the whole grid.
     */
    private void bindMovieHolder(MovieListViewHolder movieListViewHolder,int postion){
        wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(postion);
        movieListViewHolder.movieAdapter.setData(wwbtech_MovieTabBean.dataList);
        movieListViewHolder.movieAdapter.notifyDataSetChanged();
    }
    private void bindTvListHolder(TvListViewHolder tvListViewHolder,int postion) {
        wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(postion);
        String typeFrom = "";
        // The mode string chooses the typeFrom argument for the TV adapter.
        if (TextUtils.equals("1", this.mode)) {
            typeFrom = "1";
        } else {
            typeFrom = "2";
        }
        // The current filter ids go along with every bind, so the inner adapter sees the values
        // stored by the last setItemsWithFilters call.
        tvListViewHolder.tvListAdapter.setData(wwbtech_MovieTabBean.featureData, this.categoryId, this.genreId, this.yearId, typeFrom, "");
        tvListViewHolder.tvListAdapter.notifyDataSetChanged();
    }
    private void bindHistoryHolder(HistoryViewHolder holder, int position) {
        wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(position);
        // The title is looked up through LanguageManager on each bind.
        holder.titleView.setText(LanguageManager.getInstance().getStringById(101));
        holder.historyAdapter.setData(wwbtech_MovieTabBean.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        // The listener is set again on each bind. It reports an event before opening the history
        // page.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataPointReporter.reportEvent(5, "", "", "", "", 1);
                Navigator.openHistoryPage(activity,0,0);

            }
        });

    }
    private void showNativeAd(LinearLayout nativeAdLayout) {
        // A new AdapterHelper is built on each bind. When nativeAd is null nothing is rendered,
        // and the container stays as inflated.
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        if (this.nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(nativeAdLayout, this.nativeAd, adapterHelper);
        }
    }
    private void bindAdHolder(NativeAdViewHolder adViewHolder, int position) {
        showNativeAd(adViewHolder.adContainer);
    }

    /**
     * Loads the bean's SearchData into the inner grid. Item clicks are passed to searchListener.
     */
    private void bindFilterHolder(FilterViewHolder filterViewHolder,int position) {
        wwbtech_MovieTabBean wwbtech_MovieTabBean = items.get(position);
        filterViewHolder.filterAdapter.setItems(wwbtech_MovieTabBean.SearchData);
        filterViewHolder.filterAdapter.setOnItemClickListener(movieItem -> {
            // searchListener is read when the click happens, so a listener set after binding still
            // receives clicks. If it is null, the click is dropped.
            if (wwtech_MovieFilterAdapter.this.searchListener!=null){
                wwtech_MovieFilterAdapter.this.searchListener.onSearchItemClick(movieItem);
            }
        });
        filterViewHolder.filterAdapter.notifyDataSetChanged();
    }
    private void bindHeaderHolder(FilterHeaderViewHolder headerHolder,int position ){
        // Title text and the button action are the same for every header row, whatever the bean
        // holds.
        headerHolder.titleView.setText(LanguageManager.getInstance().getStringById(31));
        headerHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieOrTvScreenActivity.startPage(activity,1);
            }
        });
    }


    /**
     * Each holder builds its own 3-column grid and inner adapter once, so binding only swaps the
     * data.
     */
    private class MovieListViewHolder extends RecyclerView.ViewHolder{
        RecyclerView movieList;
        wwtech_MovieItemdapter movieAdapter;


        public MovieListViewHolder(@NonNull View itemView) {
            super(itemView);
            movieList = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            movieList.setLayoutManager(layoutManager);
            movieAdapter = new wwtech_MovieItemdapter(activity);
            movieList.setAdapter(movieAdapter);
        }
    }

    /**
     * source and the fixed "1" are given to the TV adapter at creation. Filter ids and typeFrom
     * come later, through setData on each bind.
     */
    private class TvListViewHolder extends RecyclerView.ViewHolder{
        RecyclerView tvList;
        wwtech_MovieTvListItemdapter tvListAdapter;
        public TvListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvList = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            tvList.setLayoutManager(layoutManager);
            tvListAdapter = new wwtech_MovieTvListItemdapter(activity,source,"1");
            tvList.setAdapter(tvListAdapter);
        }
    }
    /**
     * Inner grid for search results. Its item clicks are connected in bindFilterHolder.
     */
    private class FilterViewHolder extends RecyclerView.ViewHolder{
        RecyclerView filterList;
        wwtech_MovieOrTVFilterScreenItemdapter filterAdapter;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            filterList = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            filterList.setLayoutManager(layoutManager);
            filterAdapter = new wwtech_MovieOrTVFilterScreenItemdapter(activity);
            filterList.setAdapter(filterAdapter);
        }
    }


    /**
     * Horizontal strip of history items. The "more" button is made visible and labelled once here,
     * and its click action is set on each bind.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder{
        RecyclerView historyList;
        wwtech_MovieHistoryAdapter historyAdapter;
        TextView titleView,moreButton;
        LinearLayout historyContainer;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            historyContainer = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(LanguageManager.getInstance().getStringById(443));
            historyList = itemView.findViewById(R.id.dgXX);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            historyList.setLayoutManager(layoutManager);
            historyAdapter = new wwtech_MovieHistoryAdapter(activity);
            historyList.setAdapter(historyAdapter);
        }
    }

    /**
     * Title row whose button is made visible and labelled at creation, and whose click action is
     * set in bindHeaderHolder.
     */
    private class FilterHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,moreButton;
        RelativeLayout container;

        public FilterHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(LanguageManager.getInstance().getStringById(238));
        }
    }

    /**
     * Holds only the container that showNativeAd renders the ad into.
     */
    private class NativeAdViewHolder extends RecyclerView.ViewHolder{
        LinearLayout adContainer;

        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dKef);
        }
    }
//----------------监听回调---------------
    private OnSearchClickListener searchListener;
    public void setSearchListener(OnSearchClickListener listener) {
        this.searchListener = listener;
    }
    /**
     * Receives the search result item that was tapped in a FilterViewHolder grid.
     */
    public interface OnSearchClickListener {
        void onSearchItemClick(com.music.yizuu.data.bean.MovieDetailItem tabBean);
    }

}
