/*
 * Drives a sectioned movie screen in which each wwbtech_MovieTabBean is one section whose type
 * field picks a holder. Most holders host a nested RecyclerView whose own adapter is fed from the
 * section's lists plus the filter strings kept here. setData or setFeatureData replace the
 * sections and filters, and after the caller notifies, the flow runs through getItemViewType,
 * onCreateViewHolder and onBindViewHolder. An optional header view sits at position 0 and shifts
 * every section index by one. A native ad request starts in the constructor, and taps inside
 * screen sections are forwarded to the outer ItemClickListener.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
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

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import ads.mediation.NativeAdManager;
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

public class wwtech_MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<wwbtech_MovieTabBean> items = new ArrayList<>();
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Year, type, country and language filters are set only by setFeatureData and reach only the
     * TvListHolder's nested adapter.
     */
    String yearFilter;
    String typeFilter;
    String countryFilter;
    String languageFilter;
    String sortFilter;
    /**
     * Screen width from ScreenUtil, read once in the constructor; AdHolder sizes the header's ad
     * container from it.
     */
    private final int itemWidth;
    private ItemClickListener itemClickListener;
    private String mainFilter;
    private String subFilter;
    private String regionFilter;
    /**
     * View type for the header row; 101 stays clear of every section type value handled in
     * onCreateViewHolder.
     */
    public static final int VIEW_TYPE_HEADER = 101;
    private View headerView;
    /**
     * Ad shown by the native-ad holders; it is read from NativeAdManager.thirdNativeAd only in the
     * constructor and may be null.
     */
    NativeAd nativeAd;
    String orderFilter;
    private String sourceId;
    private String sourceName;

    public wwtech_MovieAdapter(Activity activity, String sourceId, String sourceName) {
        this.activity = activity;
        this.sourceId = sourceId;
        this.sourceName = sourceName;
        itemWidth = ScreenUtil.getScreenWidth(activity);
        // The request is started first and the static field is read straight after. This adapter
        // never reads that field again, so later changes to it are not picked up.
        loadNativeAd();
        nativeAd = NativeAdManager.thirdNativeAd;
    }


    @Override
    public int getItemCount() {
        // A header makes the row count one more than the section count; for example, 3 sections
        // plus a header gives 4 rows.
        if (headerView == null) {
            return items.size();
        } else {
            return items.size() + 1;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        // With a header, the row position is shifted back by one before indexing, so row 2 reads
        // items.get(1).type. With no sections, the base class's default type is returned.
        if (items.size() > 0 && headerView != null) {
            return items.get(position - 1).type;
        } else if (items.size() > 0) {
            return items.get(position).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Turns the row position into a section index. For the header row this gives -1, but
        // AdHolder matches none of the branches below, so nothing is indexed.
        if (headerView != null) {
            position -= 1;
        }
        if (holder instanceof MovieHolder) {
            MovieHolder movieHolder = (MovieHolder) holder;
            bindMovieHolder(movieHolder, position);
        } else if (holder instanceof MovieListHolder) {
            MovieListHolder movieListHolder = (MovieListHolder) holder;
            bindMovieListHolder(movieListHolder, position);
        } else if (holder instanceof HistoryHolder) {
            HistoryHolder historyHolder = (HistoryHolder) holder;
            bindHistoryHolder(historyHolder, position);
        } else if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            bindTitleHolder(titleHolder, position);
        } else if (holder instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            bindNativeAdHolder(nativeAdHolder, position);
        } else if (holder instanceof ScreenHolder) {
            ScreenHolder screenHolder = (ScreenHolder) holder;
            bindScreenHolder(screenHolder, position);
        } else if (holder instanceof ArtistHolder) {
            ArtistHolder artistHolder = (ArtistHolder) holder;
            bindArtistHolder(artistHolder, position);
        } else if (holder instanceof TvListHolder) {
            TvListHolder tvListHolder = (TvListHolder) holder;
            bindTvListHolder(tvListHolder, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // Section types 0, 6, 7, 8 and 10 inflate the same layout with its dgXX list and differ
        // only in the holder, which picks the nested adapter and layout manager. Types 1, 2 and 3
        // each use their own layout.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new MovieHolder(view);
            case 1:
                view = inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent, false);
                return new HistoryHolder(view);
            case 2:
                view = inflater.inflate(R.layout.max_native_ad_leader_view, parent, false);
                return new NativeAdHolder(view);
            case 3:
                view = inflater.inflate(R.layout.media2_widget_music_with_title_portrait, parent, false);
                return new TitleHolder(view);
            case 6:
                view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new MovieListHolder(view);
            case 7:
                view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new ScreenHolder(view);
            case 8:
                view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new ArtistHolder(view);
            case 10:
                view = inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false);
                return new TvListHolder(view);
            case VIEW_TYPE_HEADER:
                // The header row wraps the caller's view directly instead of inflating a new one.
                return new AdHolder(headerView);
        }
        return null;
    }

    public void removeHeaderView() {
        // Removing the header moves every row position, so the whole list is refreshed.
        headerView = null;
        notifyDataSetChanged();
    }

    private void bindAdHolder(LinearLayout container) {
        // The helper is built before the null check but used only when an ad is present; with no
        // ad, the container is left unchanged.
        AdapterHelper helper = new AdapterHelper(activity, 0, 3);
        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(container, nativeAd, helper);
        }
    }

    private void loadNativeAd() {
        MoPubNative mMoPubNative = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(mMoPubNative);
    }

    private void bindArtistHolder(ArtistHolder holder, int position) {
        // The artist grid gets the section's featureData plus the main, sub and region filters
        // current at bind time.
        wwbtech_MovieTabBean tabBean = items.get(position);
        holder.artistAdapter.setData(tabBean.featureData, mainFilter, subFilter, regionFilter);
        holder.artistAdapter.notifyDataSetChanged();
    }


    private void bindScreenHolder(ScreenHolder holder, int position) {
        wwbtech_MovieTabBean tabBean = items.get(position);
        holder.screenAdapter.setData(tabBean.SearchData);
        // A fresh listener is set on every bind, so a recycled holder always forwards taps to the
        // adapter's current itemClickListener. Taps are dropped while none is set.
        holder.screenAdapter.setOnClickItem(new wwtech_MovieOrTVScreenItemdapter.OnClickItem() {
            @Override
            public void onClickItem(com.music.yizuu.data.bean.MovieDetailItem item) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        holder.screenAdapter.notifyDataSetChanged();
    }


    private void bindMovieListHolder(MovieListHolder holder, int position) {
        wwbtech_MovieTabBean tabBean = items.get(position);
        // Takes the same featureData as the artist section, with the order and sort filters added.
        holder.tvListAdapter.setData(tabBean.featureData, mainFilter, subFilter, regionFilter, orderFilter, sortFilter);
        holder.tvListAdapter.notifyDataSetChanged();
    }

    private void bindTvListHolder(TvListHolder holder, int position) {
        wwbtech_MovieTabBean tabBean = items.get(position);
        // Passes all nine stored filters. After only setData, the year, type, country and language
        // filters keep their earlier values or stay null.
        holder.tvListAdapter2.setData(tabBean.featureData, mainFilter, subFilter, regionFilter, yearFilter, typeFilter, countryFilter, languageFilter, sortFilter, orderFilter, "2");
        holder.tvListAdapter2.notifyDataSetChanged();
    }


    private void bindTitleHolder(TitleHolder holder, int position) {
        // Neither the title text nor the more-link target depends on the section, so position is
        // not used here.
        holder.titleView.setText(LanguageManager.getInstance().getStringById(31));
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wwtech_MovieOrTvScreenActivity.startPage(activity, 1);
            }
        });
    }


    private void bindNativeAdHolder(NativeAdHolder holder, int position) {
        bindAdHolder(holder.adContainer);
    }

    private void bindHistoryHolder(HistoryHolder holder, int position) {
        wwbtech_MovieTabBean tabBean = items.get(position);
        // The title is looked up in LanguageManager by string id, and the nested horizontal list
        // shows the section's historyData.
        holder.titleView.setText(LanguageManager.getInstance().getStringById(101));
        holder.historyAdapter.setData(tabBean.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is reported before the history page opens.
                DataPointReporter.reportMovieAction(5, "", "", "", "", 1);
                Navigator.openHistoryPage(activity, 0, 0);
            }
        });
    }

    private void bindMovieHolder(MovieHolder holder, int position) {
        // This plain grid section takes the section's dataList and no filters.
        wwbtech_MovieTabBean tabBean = items.get(position);
        holder.movieAdapter.setData(tabBean.dataList);
        holder.movieAdapter.notifyDataSetChanged();
    }


    /**
     * Replaces all sections and five of the filters; a null list leaves both sections and filters
     * untouched. No notify call is made, so the caller must refresh the adapter afterwards.
     */
    public void setData(List<wwbtech_MovieTabBean> dataList, String mainFilter, String subFilter, String regionFilter, String orderFilter, String sortFilter) {
        if (dataList != null) {
            this.orderFilter = orderFilter;
            this.mainFilter = mainFilter;
            this.subFilter = subFilter;
            this.regionFilter = regionFilter;
            this.sortFilter = sortFilter;
            items.clear();
            items.addAll(dataList);
        }
    }

    /**
     * Same replacement as setData, but it also stores year, type, country and language for the
     * TvListHolder section.
     */
    public void setFeatureData(List<wwbtech_MovieTabBean> dataList, String mainFilter, String subFilter, String regionFilter, String yearFilter, String typeFilter, String countryFilter, String languageFilter, String sortFilter, String orderFilter) {
        if (dataList != null) {
            this.yearFilter = yearFilter;
            this.typeFilter = typeFilter;
            this.countryFilter = countryFilter;
            this.languageFilter = languageFilter;
            this.sortFilter = sortFilter;
            this.mainFilter = mainFilter;
            this.subFilter = subFilter;
            this.regionFilter = regionFilter;
            this.orderFilter = orderFilter;
            items.clear();
            items.addAll(dataList);
        }
    }


    /**
     * Each grid section builds its nested RecyclerView once, at creation, with a three-column
     * grid, so binding later only swaps in data.
     */
    private class MovieHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieItemdapter movieAdapter;

        public MovieHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
            movieAdapter = new wwtech_MovieItemdapter(activity);
            recyclerView.setAdapter(movieAdapter);
        }
    }

    private class ArtistHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieArtistListItemdapter artistAdapter;

        public ArtistHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
            artistAdapter = new wwtech_MovieArtistListItemdapter(activity, sourceId);
            recyclerView.setAdapter(artistAdapter);
        }
    }

    private class MovieListHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieTvListItemdapter tvListAdapter;

        public MovieListHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
            tvListAdapter = new wwtech_MovieTvListItemdapter(activity, sourceId, sourceName);
            recyclerView.setAdapter(tvListAdapter);
        }
    }

    /**
     * Unlike the grid sections, this nested list uses a vertical linear layout.
     */
    private class TvListHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieTvListItemdapter2 tvListAdapter2;

        public TvListHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            tvListAdapter2 = new wwtech_MovieTvListItemdapter2(activity, sourceId);
            recyclerView.setAdapter(tvListAdapter2);
        }
    }

    private class ScreenHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieOrTVScreenItemdapter screenAdapter;

        public ScreenHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
            screenAdapter = new wwtech_MovieOrTVScreenItemdapter(activity);
            recyclerView.setAdapter(screenAdapter);

        }
    }


    /**
     * Every history section shows the more-link, so it is made visible and labelled once here
     * rather than on each bind.
     */
    private class HistoryHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView moreText;
        RecyclerView historyList;
        wwtech_MovieHistoryAdapter historyAdapter;
        LinearLayout historyContainer;

        public HistoryHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tt_titlebar_close);
            historyContainer = view.findViewById(R.id.daJn);
            moreText = view.findViewById(R.id.tt_insert_dislike_icon_img);
            moreText.setVisibility(View.VISIBLE);
            historyList = view.findViewById(R.id.dgXX);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            historyList.setLayoutManager(layoutManager);
            historyAdapter = new wwtech_MovieHistoryAdapter(activity);
            historyList.setAdapter(historyAdapter);
            moreText.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    /**
     * Wraps the header view, which must contain a dFkY container or getLayoutParams is called on
     * null. The container spans the screen width at half that height; for example, 1080 wide gives
     * 1080 by 540.
     */
    private class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        AdHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dFkY);
            ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth / 2;
            adContainer.setLayoutParams(params);
        }
    }

    private class NativeAdHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public NativeAdHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.dKef);
        }
    }


    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView moreText;
        RelativeLayout titleContainer;

        public TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tt_titlebar_close);
            titleContainer = view.findViewById(R.id.daJn);
            moreText = view.findViewById(R.id.tt_insert_dislike_icon_img);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(LanguageManager.getInstance().getStringById(238));
        }
    }

    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }


    /**
     * Can be set at any time, since screen sections read the listener only when a tap happens.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Receives the movie item tapped inside a screen section.
     */
    public interface ItemClickListener {
        void onItemClick(com.music.yizuu.data.bean.MovieDetailItem dataBean);
    }
}
