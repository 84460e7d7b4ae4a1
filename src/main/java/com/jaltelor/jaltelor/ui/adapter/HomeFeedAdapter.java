/*
 * Turns a flat list of FeedItem records into a mixed home feed inside a RecyclerView.
 * getItemViewType maps each item to a row kind, onCreateViewHolder inflates a layout and builds
 * the matching holder, and onBindViewHolder picks a bind method by holder class. Each bind method
 * fills a nested list, pager, header or ad container from that item's fields. Grid rows with a
 * footer hand footer clicks to the registered OnItemActionListener, while title, cover, history
 * and link rows open other screens themselves. setItems swaps the list contents without any notify
 * call, so a refresh must be triggered separately, and the native ad shown in ad rows is fixed
 * when the adapter is constructed.
 */
package com.jaltelor.jaltelor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ads.mopub.nativead.NativeAdManager;
import com.jaltelor.jaltelor.data.bean.FeedItem;
import com.music.yizuu.data.event.PositionEvent;
import com.jaltelor.jaltelor.ui.activity.MainActivity2;
import com.jaltelor.jaltelor.ui.activity.MovieListActivity;
import com.jaltelor.jaltelor.ui.activity.SearchResultActivity;
import com.jaltelor.jaltelor.ui.activity.UpgradeActivity;
import com.music.yizuu.ui.widget.MyViewPager;
import com.music.yizuu.ui.widget.SupperViewPager;
import com.music.yizuu.ui.widget.sivin.Banner;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.util.ClickGuard;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.music.yizuu.util.ImageLoader;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.view.StartSnapHelper;
import com.jaltelor.jaltelor.view.card.SimpleOverlayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the home feed. The row kind of each position is decided by getItemViewType, and the
 * holder class that onCreateViewHolder builds is what onBindViewHolder later uses to pick the bind
 * method, so each row kind needs one case in each of those three places.
 */
public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kind codes returned by getItemViewType and switched on in onCreateViewHolder. An item
     * whose own type is nonzero returns that type unchanged, so such a type must be one of these
     * codes, or onCreateViewHolder hits its default branch and returns null.
     */
    private final static int HISTORY_ROW = 1;
    private final static int ROW_ITEM_AD = 2;
    private final static int ROW_ITEM_TITLE = 3;
    private final static int BANNER_SLIDE_ROW = 4;
    private final static int FEATURED_ROW = 5;
    private final static int GRID_SECTION_ROW = 6;
    private final static int BANNER_SMALL_ROW = 7;
    private final static int GRID_SECTION_MORE = 8;
    private final static int TIP_LINK_ROW = 9;
    private final static int NEW_TOPIC_ROW = 10;
    private final static int HORIZONTAL_TAG_LIST = 11;
    private final static int TOPIC_CAROUSEL = 12;
    private final static int FEATURED_COVER = 13;
    private final static int FEATURED_GRID = 14;
    private final static int RANK_SECTION_ROW = 15;

    /**
     * Callback for the "load more" footers of the three grid row kinds. It receives the item and
     * the adapter position captured when the row was bound, not the position at click time.
     */
    public interface OnItemActionListener {
        void onMoreRequested(FeedItem item, int position);
    }

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Owned by the adapter. setItems refills this same list in place and the title row's close
     * link removes entries from it directly, so the reference itself never changes.
     */
    private List<FeedItem> items = new ArrayList<>();
    /**
     * Passed to the history and tag child adapters and to history navigation. In analytics calls
     * it picks code 3 when it is 0 and code 4 for any other value.
     */
    private int listType;
    /**
     * Source tag forwarded unchanged to every child adapter, every analytics report and every
     * screen started from this feed.
     */
    private String sourcePage;
    private OnItemActionListener listener;
    /**
     * Measured once in the constructor and used to size the slide banner and cover card (full
     * width, half height) and the topic carousel (nine tenths of the width, see its holder).
     */
    private final int screenWidth;

    /**
     * Read once from NativeAdManager.preloadedAd in the constructor, so an ad preloaded after
     * construction is not seen by this adapter. When it is null, ad rows stay empty.
     */
    NativeAd nativeAd;
    /**
     * initNativeAds runs before the preloaded ad is read, so the native loader is created and
     * registered first. The screen width is measured here, before any holder is created, because
     * holders size their views from it.
     */
    public HomeFeedAdapter(Activity a, int listType, String s) {
        this.activity = a;
        this.sourcePage = s;
        this.listType = listType;
        this.screenWidth = ScreenUtil.getScreenWidth(a);
        initNativeAds();
        this.nativeAd = NativeAdManager.preloadedAd;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int originalPosition = position;
        if (items.size() > 0) {
            if (items.get(position).type == 0) {
                FeedItem item = items.get(originalPosition);
                // data_type is tested before display_type. For data types 5, 7 and 8 the row kind
                // is settled here, and display_type only matters for type 5.
                if (TextUtils.equals("5", item.data_type)) {
                    if (TextUtils.equals("2", item.display_type)) {
                        return BANNER_SMALL_ROW;
                    }
                    return GRID_SECTION_MORE;
                } else if (TextUtils.equals("7", item.data_type)) {
                    return FEATURED_COVER;
                } else if (TextUtils.equals("8", item.data_type)) {
                    return RANK_SECTION_ROW;
                }

                // Any other data_type, including null, falls through to display_type alone: "2"
                // gives the horizontal strip, "1" the three-column grid, and anything else,
                // including null, the two-column featured grid.
                if (TextUtils.equals("2", item.display_type)) {
                    return FEATURED_ROW;
                } else if (TextUtils.equals("1", item.display_type)) {
                    return GRID_SECTION_ROW;
                } else {
                    return FEATURED_GRID;
                }
            } else {
                // A nonzero type already names a row kind (history, ad, title, slide banner, link,
                // topic rows and so on) and is returned without looking at data_type.
                return items.get(originalPosition).type;
            }
        }
        // Only reached when the list is empty. It returns the RecyclerView default of 0, which
        // matches no row kind here.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BannerStripHolder) {
            bindFeatureRow((BannerStripHolder) viewHolder, position);
        } else if (viewHolder instanceof GridSectionHolder) {
            bindMovieGrid((GridSectionHolder) viewHolder, position);
        } else if (viewHolder instanceof RankSectionHolder) {
            bindChartsRow((RankSectionHolder) viewHolder, position);
        } else if (viewHolder instanceof HistoryHolder) {
            bindHistoryHeader((HistoryHolder) viewHolder, position);
        } else if (viewHolder instanceof TitleHolder) {
            bindTitleHeader((TitleHolder) viewHolder, position);
        } else if (viewHolder instanceof AdContainerHolder) {
            bindAdRow((AdContainerHolder) viewHolder, position);
        } else if (viewHolder instanceof SlideBannerHolder) {
            bindBannerSlider((SlideBannerHolder) viewHolder, position);
        } else if (viewHolder instanceof BannerStripSmallHolder) {
            bindBannerRow((BannerStripSmallHolder) viewHolder, position);
        } else if (viewHolder instanceof GridSectionMoreHolder) {
            bindGridWithMore((GridSectionMoreHolder) viewHolder, position);
        } else if (viewHolder instanceof TipLinkHolder) {
            bindLinkFooter((TipLinkHolder) viewHolder, position);
        } else if (viewHolder instanceof NewTopicRowHolder) {
            bindNewTopicRow((NewTopicRowHolder) viewHolder, position);
        } else if (viewHolder instanceof HorizontalTagHolder) {
            bindTagsRow((HorizontalTagHolder) viewHolder, position);
        } else if (viewHolder instanceof TopicCarouselHolder) {
            bindTopicPager((TopicCarouselHolder) viewHolder, position);
        } else if (viewHolder instanceof CoverHolder) {
            bindCoverCard((CoverHolder) viewHolder, position);
        } else if (viewHolder instanceof FeaturedGridHolder) {
            bindFeatureGrid((FeaturedGridHolder) viewHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.activity);
        }

        switch (viewType) {
            case HISTORY_ROW:
                // Inflating with attachToRoot false lets RecyclerView attach the view itself,
                // while the parent still supplies the layout params.
                View historyItemView = this.inflater.inflate(R.layout.i5morsels_conclude,
                        parent, false);
                return new HistoryHolder(historyItemView);
            case ROW_ITEM_AD:
                View adItemView = this.inflater.inflate(R.layout.y23name_available,
                        parent, false);
                return new AdContainerHolder(adItemView);
            case ROW_ITEM_TITLE:
                View titleItemView = this.inflater.inflate(R.layout.j1items_default,
                        parent, false);
                return new TitleHolder(titleItemView);
            case BANNER_SLIDE_ROW:
                View itemViewFour = this.inflater.inflate(R.layout.t11wishes_backward,
                        parent, false);
                return new SlideBannerHolder(itemViewFour);
            case FEATURED_ROW:
                View itemViewFive = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new BannerStripHolder(itemViewFive);
            case GRID_SECTION_ROW:
                View itemViewSix = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new GridSectionHolder(itemViewSix);
            case BANNER_SMALL_ROW:
                View itemViewSeven = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new BannerStripSmallHolder(itemViewSeven);
            case GRID_SECTION_MORE:
                View itemViewEight = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new GridSectionMoreHolder(itemViewEight);
            case TIP_LINK_ROW:
                View itemViewNine = this.inflater.inflate(R.layout.o13directed_effect,
                        parent, false);
                return new TipLinkHolder(itemViewNine);
            case NEW_TOPIC_ROW:
                View newTopicItemView = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new NewTopicRowHolder(newTopicItemView);
            case HORIZONTAL_TAG_LIST:
                View tagItemView = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new HorizontalTagHolder(tagItemView);
            case TOPIC_CAROUSEL:
                View pagerItemView = this.inflater.inflate(R.layout.g13windings_default,
                        parent, false);
                return new TopicCarouselHolder(pagerItemView);
            case FEATURED_COVER:
                View coverItemView = this.inflater.inflate(R.layout.e20placement_maggot,
                        parent, false);
                return new CoverHolder(coverItemView);
            case FEATURED_GRID:
                View featuredGridItemView = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new FeaturedGridHolder(featuredGridItemView);
            case RANK_SECTION_ROW:
                View rankItemView = this.inflater.inflate(R.layout.r23icon_alignment,
                        parent, false);
                return new RankSectionHolder(rankItemView);
            // Unknown row kinds produce no holder. This only happens when an item carries a
            // nonzero type that is not one of the constants above.
            default:
                return null;
        }
    }

    /**
     * Replaces the contents in place with no notify call, so the RecyclerView does not redraw
     * until the caller notifies it. Passing null makes addAll throw after the old contents have
     * already been cleared.
     */
    public void setItems(List<FeedItem> data) {
        this.items.clear();
        this.items.addAll(data);
    }

    /**
     * Holder for the auto-scrolling banner. The banner is sized to the full screen width and half
     * that height, so on a 1080 px wide screen it is 1080 by 540.
     */
    private class SlideBannerHolder extends RecyclerView.ViewHolder {

        Banner banner;
        TextView indexText;
        TextView countText;

        public SlideBannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.dfeK);
            indexText = itemView.findViewById(R.id.dFls);
            countText = itemView.findViewById(R.id.dFRC);
            banner.setPointStatus(8);
            ViewGroup.LayoutParams lp = banner.getLayoutParams();
            lp.width = screenWidth;
            lp.height = screenWidth / 2;
            banner.setLayoutParams(lp);
        }
    }

    /**
     * Builds a new BannerPagerAdapter on every bind and shows the position as "current · total".
     * With five banners the row first reads "1" and " · 5", and the change callback turns the
     * zero-based index 2 into "3". bannerData must be non-null because its size is read directly.
     * The loop is restarted on each bind.
     */
    private void bindBannerSlider(SlideBannerHolder holder, int position) {

        FeedItem item = items.get(position);
        BannerPagerAdapter adapter = new BannerPagerAdapter(activity, item.bannerData, item.data_type,
                item.secname, item.secdisplayname, listType, sourcePage);
        holder.banner.setBannerAdapter(adapter);
        holder.countText.setText(" · " + item.bannerData.size());
        holder.indexText.setText("1");

        holder.banner.setOnBannerItemChangeListener(index -> holder.indexText.setText((index + 1) + ""));

        holder.banner.startLoop();
    }

    /**
     * The strip shows a "more" entry only when moreTitle is non-empty. The remaining section
     * fields are passed through so the child adapter can use them when an entry is opened.
     */
    private void bindFeatureRow(BannerStripHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.adapter.bindData(item.featureData, !TextUtils.isEmpty(item.moreTitle), item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * The child adapter is created once per holder and reused across binds. Only its data changes
     * when the holder is recycled for another item.
     */
    private class BannerStripSmallHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        StarAdapter adapter;

        public BannerStripSmallHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            adapter = new StarAdapter(activity, sourcePage);
            list.setAdapter(adapter);
        }
    }

    /**
     * A fresh horizontal LinearLayoutManager replaces the previous one on every bind. The same
     * item fields as the feature strip are passed, except that the data comes from bannerData.
     */
    private void bindBannerRow(BannerStripSmallHolder holder, int position) {

        FeedItem item = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.list.setLayoutManager(layoutManager);
        holder.adapter.setStarsWithSource(item.bannerData, !TextUtils.isEmpty(item.moreTitle),
                item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Two-column grid section. The holder keeps the footer parts (more bar, loading icon, progress
     * bar, labels) so the bind method can switch them between the idle and loading states.
     */
    private class FeaturedGridHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        TopicGridAdapter adapter;
        LinearLayout moreBar;
        RelativeLayout footer;
        TextView moreText;
        TextView refreshText;
        ProgressBar progressBar;
        ImageView loadingIcon;

        public FeaturedGridHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            moreBar = itemView.findViewById(R.id.dgAR);
            footer = itemView.findViewById(R.id.dgVP);
            moreText = itemView.findViewById(R.id.dimo);
            refreshText = itemView.findViewById(R.id.djJY);
            progressBar = itemView.findViewById(R.id.dDeT);
            loadingIcon = itemView.findViewById(R.id.dhcJ);
            adapter = new TopicGridAdapter(activity, true, sourcePage);
            list.setAdapter(adapter);
            // The labels come from LocaleStrings by numeric key. bindFeatureGrid sets the more
            // label again on every bind, because a footer click replaces it with the loading text.
            moreText.setText(LocaleStrings.getInstance().getString(347));
            refreshText.setText(LocaleStrings.getInstance().getString(443));
        }
    }

    /**
     * Rebinding resets the footer to the idle state (icon shown, progress hidden, more label). A
     * holder that was left showing "loading" after an earlier click is therefore cleared whenever
     * it is reused or rebound after new data arrives.
     */
    private void bindFeatureGrid(FeaturedGridHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The more bar appears only when moreflag is exactly "1". Any other value, including null,
        // hides it.
        if (TextUtils.equals(item.moreflag, "1")) {
            holder.moreBar.setVisibility(View.VISIBLE);
        } else {
            holder.moreBar.setVisibility(View.GONE);
        }

        holder.loadingIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.moreText.setText(LocaleStrings.getInstance().getString(347));

        // The footer click is reported with category code "4". The footer switches to the loading
        // state only when a listener is set, so without one the click is reported and nothing else
        // visible happens. The position passed on is the one captured at bind time.
        holder.footer.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            DataPointReporter.reportCategoryClick(sourcePage, "8", "", "", "4",
                    item.secname, item.mlist_id, item.secdisplayname);

            if (HomeFeedAdapter.this.listener != null) {
                holder.loadingIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.moreText.setText(ResourceUtil.getString(R.string.loadings));
                HomeFeedAdapter.this.listener.onMoreRequested(item, position);
            }
        });

        // The refresh label opens the full list screen for this section instead of paging in
        // place, reporting the click with code "7" first.
        holder.refreshText.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "4",
                    item.secname, item.mlist_id, item.secdisplayname);

            MovieListActivity.start(activity, item.mlist_id, item.secdisplayname,
                    item.videoType, item.data_type, "1", sourcePage);
        });

        // The nested adapter is rebound only when featureData has entries. For a null or empty
        // list it is not touched at all.
        if (item.featureData != null && item.featureData.size() > 0) {
            holder.adapter.bindData(item.featureData, item.secdisplayname, item.mlist_id, item.secname, "2");
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Single clickable link row whose text comes from AppConfig.
     */
    private class TipLinkHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView linkText;

        public TipLinkHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dahr);
            linkText = itemView.findViewById(R.id.deKq);
        }
    }

    /**
     * The paint flags are set on each bind so the link is drawn underlined and antialiased.
     * setFlags replaces the paint's whole flag set rather than adding to it, which is why
     * antialiasing is switched on again right afterwards.
     */
    private void bindLinkFooter(TipLinkHolder holder, int position) {

        holder.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        holder.linkText.getPaint().setAntiAlias(true);
        holder.linkText.setText(AppConfig.linkText);
        holder.container.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            DataPointReporter.reportTabKid(sourcePage, "11");
            DataPointReporter.reportMovieTypeKid(16, 3);

            // The upgrade screen is opened only when the host is still alive and is a
            // MainActivity2. Hosted anywhere else, the click is reported and nothing opens.
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof MainActivity2) {
                    Intent intent = new Intent(activity, UpgradeActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Section header with a title, a "more" button and an underlined link. The button is made
     * visible here with a default label, but bindTitleHeader then shows or hides it per item and
     * overwrites its text.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        TextView linkText;
        TextView moreButton;
        TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dihK);
            container = itemView.findViewById(R.id.daqv);
            linkText = itemView.findViewById(R.id.djxt);
            linkText.setText(LocaleStrings.getInstance().getString(194));
            moreButton = itemView.findViewById(R.id.dBTN);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(LocaleStrings.getInstance().getString(238));

            linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            linkText.getPaint().setAntiAlias(true);
        }
    }

    /**
     * The more button is shown only when moreTitle is non-empty, and the underlined link only for
     * sections whose data_type is "4".
     */
    private void bindTitleHeader(TitleHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.titleText.setText(item.secdisplayname);
        if (TextUtils.isEmpty(item.moreTitle)) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
        }
        holder.moreButton.setText(item.moreTitle);

        if (TextUtils.equals(item.data_type, "4")) {
            holder.linkText.setVisibility(View.VISIBLE);
        } else {
            holder.linkText.setVisibility(View.GONE);
        }
        // Clicking the link drops this header and the next row from the adapter's own list, then
        // signals the rest of the app. Example: with 10 rows and the header at 3, the first range
        // notify covers 7 rows and leaves 9 items, and the second covers 6 and leaves 8.
        holder.linkText.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Removes this row and the one that follows it
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size() - position);
            items.remove(position);

            // The event carries the removed position so other parts of the app can react. The
            // stored flag records that the section has been closed.
            RxBus2.getDefault().post(new PositionEvent(position));
            PrefsHelper.putBoolean(activity, "CLOSE_18_MOVIE", true);
        });

        // Analytics category code depends on videoType: "tttype" gives "2", "mtype" gives "1" and
        // "startype" gives "3", while any other value sends no category report and only the actor
        // report below.
        holder.container.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (TextUtils.equals(item.videoType, "tttype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "2",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "mtype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "1",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "startype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "3",
                        item.secname, item.mlist_id, item.secdisplayname);
            }

            DataPointReporter.reportMovieActorClick(10, "", "", "", "",
                    listType == 0 ? 3 : 4, item.secname, item.secdisplayname, "", "");

            // open_mode "8" opens the full list screen after an extra report with code "4". Every
            // other value, including null, opens the search result screen with the same section
            // arguments.
            if (TextUtils.equals(item.open_mode, "8")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "4",
                        item.secname, item.mlist_id, item.secdisplayname);
                MovieListActivity.start(activity, item.mlist_id, item.secdisplayname,
                        item.videoType, item.data_type, "1", sourcePage);
            } else {
                SearchResultActivity.start(activity, item.mlist_id, item.secdisplayname,
                        item.videoType, item.data_type, "1", sourcePage);
            }
        });
    }

    /**
     * Watch history row. Unlike most rows, its horizontal layout manager and child adapter are
     * fixed once in the constructor, and each bind only swaps the data.
     */
    private class HistoryHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView moreButton;
        TextView titleText;
        RecyclerView list;
        HistoryAdapter historyAdapter;

        public HistoryHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.dihK);
            container = itemView.findViewById(R.id.daqv);
            moreButton = itemView.findViewById(R.id.dBTN);
            moreButton.setVisibility(View.VISIBLE);
            list = itemView.findViewById(R.id.ddXd);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            historyAdapter = new HistoryAdapter(activity, listType);
            list.setAdapter(historyAdapter);
            String historyRecord = LocaleStrings.getInstance().getString(443);
            moreButton.setText(historyRecord);
        }
    }

    /**
     * The title comes from LocaleStrings on every bind. Clicking anywhere on the container reports
     * the click with code 3 when listType is 0 and 4 otherwise, then opens the history screen for
     * the same listType.
     */
    private void bindHistoryHeader(HistoryHolder holder, int position) {
        String playRecord = LocaleStrings.getInstance().getString(101);
        holder.titleText.setText(playRecord);
        FeedItem data = items.get(position);
        holder.historyAdapter.setItems(data.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        holder.container.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (listType == 0) {
                DataPointReporter.reportMovieEpisode(5, "", "", "", "", 3);
            } else {
                DataPointReporter.reportMovieEpisode(5, "", "", "", "", 4);
            }
            MovieNavigator.openHistory(activity, listType, 0);
        });
    }

    /**
     * Large cover card for a section, sized full width by half width like the slide banner.
     */
    private class CoverHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) has stored the view, so reading itemView
         * here works, and the constructor body can then use container.
         */
        RelativeLayout container = itemView.findViewById(R.id.diiD);
        ImageView cover = itemView.findViewById(R.id.desr);
        TextView titleText = itemView.findViewById(R.id.dihK);
        TextView totalText = itemView.findViewById(R.id.dcgz);

        public CoverHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams lp = container.getLayoutParams();
            lp.width = screenWidth;
            lp.height = screenWidth / 2;
            container.setLayoutParams(lp);
        }
    }

    /**
     * The count label is the item's total followed by a localized word, for example "24 " plus
     * that word. The image loader gets a placeholder drawable to show until the cover arrives.
     */
    private void bindCoverCard(CoverHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.titleText.setText(item.secdisplayname);
        holder.totalText.setText(item.total + " " + LocaleStrings.getInstance().getString(124));
        ImageLoader.load(activity, holder.cover, item.cover, R.drawable.l12forget_operation);

        // The cover always opens search results with videoType "mtype" and mode "6", whatever
        // videoType the item carries.
        holder.cover.setOnClickListener(v -> {

            DataPointReporter.reportCategoryClick(sourcePage, "6", "", "", "6",
                    item.secname, item.mlist_id, item.secdisplayname);

            SearchResultActivity.start(activity, item.mlist_id,
                    item.secdisplayname, "mtype", item.data_type, "6", sourcePage);
        });
    }

    /**
     * Paged topic carousel whose container is nine tenths of the screen width tall. The division
     * happens first, so a 1085 px screen gives 108 times 9, which is 972 px.
     */
    private class TopicCarouselHolder extends RecyclerView.ViewHolder {

        RelativeLayout container;
        SupperViewPager pager;
        TextView titleText;
        TextView descText;
        SimpleOverlayAdapter pagerAdapter;

        public TopicCarouselHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dKIb);
            pager = itemView.findViewById(R.id.dBtf);
            titleText = itemView.findViewById(R.id.dGyG);
            descText = itemView.findViewById(R.id.diKl);
            pagerAdapter = new SimpleOverlayAdapter(activity, sourcePage);
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (screenWidth / 10) * 9;
            container.setLayoutParams(layoutParams);
        }
    }

    /**
     * The title and description start from the first topic's first entry, so newTopicData and that
     * entry's data list must both be non-empty or get(0) throws.
     */
    private void bindTopicPager(TopicCarouselHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.pagerAdapter.setImgUrlsAndBindViewPager(holder.pager, item.newTopicData, 3);
        holder.pager.setAdapter(holder.pagerAdapter);
        holder.titleText.setText(item.newTopicData.get(0).getData().get(0).getName());
        holder.descText.setText(item.newTopicData.get(0).getData().get(0).getDesc());
        holder.pager.addOnPageChangeListener(new MyViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager can report page indices past the end of the list, so the index is
                // wrapped with modulo. With 4 topics, page 9 shows topic 1.
                int index = i % item.newTopicData.size();
                holder.titleText.setText(item.newTopicData.get(index).getData().get(0).getName());
                holder.descText.setText(item.newTopicData.get(index).getData().get(0).getDesc());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Horizontal tag row. The tag adapter gets listType and sourcePage once, when the holder is
     * built.
     */
    private class HorizontalTagHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        TagAdapter adapter;

        public HorizontalTagHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            adapter = new TagAdapter(activity, listType, sourcePage);
            list.setAdapter(adapter);
        }
    }

    /**
     * Each bind installs a new horizontal layout manager and hands the small tag list to the child
     * adapter.
     */
    private void bindTagsRow(HorizontalTagHolder holder, int position) {

        FeedItem item = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.list.setLayoutManager(layoutManager);
        holder.adapter.setTags(item.smallTagsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * List of new topics, laid out by a default LinearLayoutManager, which is vertical.
     */
    private class NewTopicRowHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        NewTopicAdapter adapter;

        public NewTopicRowHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            adapter = new NewTopicAdapter(activity, sourcePage);
            list.setAdapter(adapter);
        }
    }

    /**
     * Unlike the other list rows, no orientation is set here, so the topics stack vertically
     * inside the feed row.
     */
    private void bindNewTopicRow(NewTopicRowHolder holder, int position) {

        FeedItem item = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        holder.list.setLayoutManager(layoutManager);
        holder.adapter.setItems(item.newTopicData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Three-column grid section with a footer, used for data_type "5" sections whose display_type
     * is not "2".
     */
    private class GridSectionMoreHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        FeatureGridAdapter adapter;
        LinearLayout moreBar;
        RelativeLayout footer;
        TextView moreText;
        TextView refreshText;
        ProgressBar progressBar;
        ImageView loadingIcon;

        public GridSectionMoreHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            moreBar = itemView.findViewById(R.id.dgAR);
            footer = itemView.findViewById(R.id.dgVP);
            moreText = itemView.findViewById(R.id.dimo);
            refreshText = itemView.findViewById(R.id.djJY);
            progressBar = itemView.findViewById(R.id.dDeT);
            loadingIcon = itemView.findViewById(R.id.dhcJ);
            adapter = new FeatureGridAdapter(activity, sourcePage);
            list.setAdapter(adapter);
            moreText.setText(LocaleStrings.getInstance().getString(347));
            refreshText.setText(LocaleStrings.getInstance().getString(443));
        }
    }

    /**
     * The footer is reset to the idle state on every bind, as in the other grid rows. Its grid
     * data comes from bannerData, not featureData, and is rebound without an emptiness check.
     */
    private void bindGridWithMore(GridSectionMoreHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.list.setLayoutManager(new GridLayoutManager(activity, 3));
        if (TextUtils.equals(item.moreflag, "1")) {
            holder.moreBar.setVisibility(View.VISIBLE);
        } else {
            holder.moreBar.setVisibility(View.GONE);
        }

        holder.loadingIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.moreText.setText(LocaleStrings.getInstance().getString(347));

        // The footer reports twice, an actor event with code 15 and the section id, then a
        // category event with codes "8" and "3", before asking the listener for more items.
        holder.footer.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            DataPointReporter.reportMovieActorClick(15, item.mlist_id, "", "", "",
                    listType == 0 ? 3 : 4, item.secname, item.secdisplayname, "", "");

            DataPointReporter.reportCategoryClick(sourcePage, "8", "", "", "3",
                    item.secname, item.mlist_id, item.secdisplayname);

            if (HomeFeedAdapter.this.listener != null) {
                holder.loadingIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.moreText.setText(ResourceUtil.getString(R.string.loadings));
                HomeFeedAdapter.this.listener.onMoreRequested(item, position);
            }
        });

        // The refresh label reports twice with codes 10 and "7", then opens search results for the
        // section instead of the list screen.
        holder.refreshText.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            DataPointReporter.reportMovieActorClick(10, "", "", "", "",
                    listType == 0 ? 3 : 4, item.secname, item.secdisplayname, "", "");

            DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "3",
                    item.secname, item.mlist_id, item.secdisplayname);

            SearchResultActivity.start(activity, item.mlist_id, item.secdisplayname,
                    item.videoType, item.data_type, "1", sourcePage);
        });

        holder.adapter.bindData(item.bannerData, item.secdisplayname, item.mlist_id, item.videoType, item.data_type, item.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Horizontal movie strip. The snap helper is attached once, when the holder is created, so
     * scrolling settles with an item aligned at the start of the list.
     */
    private class BannerStripHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        MovieRowAdapter adapter;

        public BannerStripHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            adapter = new MovieRowAdapter(activity, sourcePage);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            list.setLayoutManager(layoutManager);
            list.setAdapter(adapter);
            StartSnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(list);
        }
    }

    /**
     * Horizontal charts row. Its adapter is created once and its layout manager is replaced on
     * every bind.
     */
    private class RankSectionHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        MovieSectionAdapter adapter;

        public RankSectionHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            adapter = new MovieSectionAdapter(activity, sourcePage);
            list.setAdapter(adapter);
        }
    }

    /**
     * The whole featureChartsData list goes to the child adapter as its sections.
     */
    private void bindChartsRow(RankSectionHolder holder, int position) {

        FeedItem item = items.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.list.setLayoutManager(layoutManager);
        holder.adapter.setSections(item.featureChartsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Three-column movie grid with the same footer layout as the other grid sections.
     */
    private class GridSectionHolder extends RecyclerView.ViewHolder {

        RecyclerView list;
        MovieGridAdapter adapter;
        LinearLayout moreBar;
        RelativeLayout footer;
        TextView moreText;
        TextView refreshText;
        ProgressBar progressBar;
        ImageView loadingIcon;

        public GridSectionHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.ddXd);
            moreBar = itemView.findViewById(R.id.dgAR);
            footer = itemView.findViewById(R.id.dgVP);
            moreText = itemView.findViewById(R.id.dimo);
            refreshText = itemView.findViewById(R.id.djJY);
            progressBar = itemView.findViewById(R.id.dDeT);
            loadingIcon = itemView.findViewById(R.id.dhcJ);
            adapter = new MovieGridAdapter(activity, sourcePage);
            list.setAdapter(adapter);
            moreText.setText(LocaleStrings.getInstance().getString(347));
            refreshText.setText(LocaleStrings.getInstance().getString(443));
        }
    }

    /**
     * Uses the same videoType to code mapping as the title header, with "8" for the footer and "7"
     * for refresh, so an unknown videoType skips the category report but still sends the actor
     * report.
     */
    private void bindMovieGrid(GridSectionHolder holder, int position) {

        FeedItem item = items.get(position);
        holder.list.setLayoutManager(new GridLayoutManager(activity, 3));
        if (TextUtils.equals(item.moreflag, "1")) {
            holder.moreBar.setVisibility(View.VISIBLE);
        } else {
            holder.moreBar.setVisibility(View.GONE);
        }

        holder.loadingIcon.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.moreText.setText(LocaleStrings.getInstance().getString(347));

        holder.footer.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (TextUtils.equals(item.videoType, "tttype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "8", "", "", "2",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "mtype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "8", "", "", "1",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "startype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "8", "", "", "3",
                        item.secname, item.mlist_id, item.secdisplayname);
            }

            DataPointReporter.reportMovieActorClick(15, item.mlist_id, "", "", "",
                    listType == 0 ? 3 : 4, item.secname, item.secdisplayname, "", "");

            if (HomeFeedAdapter.this.listener != null) {
                holder.loadingIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.moreText.setText(ResourceUtil.getString(R.string.loadings));
                HomeFeedAdapter.this.listener.onMoreRequested(item, position);
            }
        });

        holder.refreshText.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }

            if (TextUtils.equals(item.videoType, "tttype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "2",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "mtype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "1",
                        item.secname, item.mlist_id, item.secdisplayname);
            } else if (TextUtils.equals(item.videoType, "startype")) {
                DataPointReporter.reportCategoryClick(sourcePage, "7", "", "", "3",
                        item.secname, item.mlist_id, item.secdisplayname);
            }

            DataPointReporter.reportMovieActorClick(10, "", "", "", "",
                    listType == 0 ? 3 : 4, item.secname, item.secdisplayname, "", "");

            SearchResultActivity.start(activity, item.mlist_id, item.secdisplayname,
                    item.videoType, item.data_type, "1", sourcePage);
        });

        // The grid data is rebound only when featureData has entries. Otherwise the nested adapter
        // is left as it was.
        if (item.featureData != null && item.featureData.size() > 0) {
            holder.adapter.bindData(item.featureData, item.secdisplayname, item.mlist_id,
                    item.videoType, item.data_type, item.secname);
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener may be null or replaced at any time. Footer clicks read the field when they
     * fire, so a listener set after binding is still used.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty container that the native ad view is rendered into.
     */
    private class AdContainerHolder extends RecyclerView.ViewHolder {

        LinearLayout container;

        public AdContainerHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dhgH);
        }
    }

    /**
     * Every ad row renders the same nativeAd instance into its own container on each bind.
     */
    private void bindAdRow(AdContainerHolder holder, int position) {
        loadNativeAd(holder.container);
    }

    /**
     * An AdapterHelper is built even when nativeAd is null. Rendering only happens when the ad
     * exists, so with no preloaded ad the container stays as inflated.
     */
    private void loadNativeAd(LinearLayout container) {
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        if (nativeAd != null) {
            NativeAdManager.getInstance().renderAd(container, nativeAd, adapterHelper);
        }
    }

    /**
     * Creates a native ad loader through NativeAdManager for the given unit id and registers it
     * with the manager. It is called from the constructor before preloadedAd is read.
     */
    private void initNativeAds() {
        MoPubNative mpn = NativeAdManager.getInstance().createNative(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().register(mpn);
    }
}
