/*
 * Feeds a RecyclerView of mixed content rows, one row per wwbtech_MovieTabBean in items.
 * getItemViewType picks each row's kind, onCreateViewHolder builds a holder for it, and
 * onBindViewHolder passes the holder to a bind method chosen by the holder's class. Most holders
 * create one nested RecyclerView adapter for their whole life, and each bind loads the bean's
 * lists into it and calls notifyDataSetChanged. Taps report to DataPointReporter, then either open
 * a list activity or hand the bean to ItemClickListener. The constructor starts a native ad
 * request, and ad rows later show the ad reference read at that time; setItems does not notify
 * RecyclerView, so the caller must.
 */
package com.music.yizuu.ui.adapter;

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
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.event.PositionEvent;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_MovieCPersonListActivity;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.ui.activity.wwtech_RemoveADActivity;
import com.music.yizuu.ui.widget.MyViewPager;
import com.music.yizuu.ui.widget.SupperViewPager;
import com.music.yizuu.ui.widget.sivin.Banner;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StorageUtils;
import com.music.yizuu.view.StartSnapHelper;
import com.music.yizuu.view.pager.MovieCardPagerAdapter;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import ads.mediation.NativeAdManager;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieMixTVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor; the banner, cover and topic-pager holders size themselves from
     * it when created, so a later width change does not reach holders that already exist.
     */
    private final int screenWidth;
    /**
     * Used as the context for inflating, for every nested adapter and for starting activities;
     * bindRemoveAd also checks its class before opening a screen.
     */
    private Activity activity;

    /**
     * Owned by this adapter: setItems copies the caller's entries into it, and the section
     * header's action label removes entries from it directly.
     */
    private List<wwbtech_MovieTabBean> items = new ArrayList<wwbtech_MovieTabBean>();
    /**
     * Created on first use in onCreateViewHolder and reused for every later row.
     */
    private LayoutInflater inflater;

    /**
     * Receives header taps from the movie, artist and comment grid rows; those rows switch to a
     * loading look before calling it.
     */
    public interface ItemClickListener {

        void onMovieItemClick(wwbtech_MovieTabBean wwbtech_movieTabBean, int position);
    }

    /**
     * Optional; when null, header taps in grid rows still send their reports but change nothing on
     * screen.
     */
    private ItemClickListener itemListener;

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Passed through to every nested adapter, to the section and page click reports, and to the
     * list activities opened from rows.
     */
    private String sourcePage;

    /**
     * In click reports 0 becomes the value 3 and any other value becomes 4; it is also handed to
     * the small-topic and history adapters and to the history page.
     */
    private int displayMode;

    public wwtech_MovieMixTVAdapter(Activity activity, int displayMode, String sourcePage) {
        this.activity = activity;
        this.sourcePage = sourcePage;
        this.displayMode = displayMode;
        screenWidth = ScreenUtil.getScreenWidth(activity);

        // The request is started before nativeAd is read from NativeAdManager.thirdNativeAd, and
        // ad rows use only the reference taken here.
        initNativeAd();
        nativeAd = NativeAdManager.thirdNativeAd;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A nonzero bean.type is returned as is. Otherwise data_type "5" gives 7 when display_type is
     * "2" and 8 in every other case, "7" gives 13 and "8" gives 15, and any other data_type maps
     * display_type "2" to 5, "1" to 6 and everything else to 14. Example: type 0, data_type "3",
     * display_type "1" passes all three data_type checks and returns 6, the three-column movie
     * grid.
     */
    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so the super fallback is
        // reached only when items is empty.
        if (items.size() > 0) {
            if (items.get(position).type != 0) {
                return items.get(position).type;
            } else {
                wwbtech_MovieTabBean bean = items.get(position);

                if (TextUtils.equals("5", bean.data_type)) {
                    if (TextUtils.equals("2", bean.display_type)) {
                        return 7;
                    } else {
                        return 8;
                    }
                }

                if (TextUtils.equals("7", bean.data_type)) {
                    return 13;
                }

                if (TextUtils.equals("8", bean.data_type)) {
                    return 15;
                }

                if (TextUtils.equals("2", bean.display_type)) {
                    return 5;
                } else if (TextUtils.equals("1", bean.display_type)) {
                    return 6;
                } else {
                    return 14;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The choice goes by the holder's runtime class rather than by view type; several view
        // types share one layout, and the holder class is what tells them apart.
        if (holder instanceof FeatureViewHolder) {
            bindFeatureList((FeatureViewHolder) holder, position);
        } else if (holder instanceof MovieGridViewHolder) {
            bindMovieGrid((MovieGridViewHolder) holder, position);
        } else if (holder instanceof TopListViewHolder) {
            //排行图单列ViewHolder
            bindChartRow((TopListViewHolder) holder, position);
        } else if (holder instanceof HistoryViewHolder) {
            //历史记录ViewHolder
            bindHistory((HistoryViewHolder) holder, position);
        } else if (holder instanceof SectionViewHolder) {
            //具体部分ViewHolder
            bindSectionHeader((SectionViewHolder) holder, position);
        } else if (holder instanceof AdViewHolder) {
            //广告视图
            bindAdRow((AdViewHolder) holder, position);
        } else if (holder instanceof BannerViewHolder) {
            //轮播图视图
            bindBannerSlider((BannerViewHolder) holder, position);
        } else if (holder instanceof ArtistChartViewHolder) {
            //歌手排行图
            bindArtistChart((ArtistChartViewHolder) holder, position);
        } else if (holder instanceof ArtistGridViewHolder) {
            //Grid歌手视图
            bindArtistGrid((ArtistGridViewHolder) holder, position);
        } else if (holder instanceof RemoveAdViewHolder) {
            //删除广告
            bindRemoveAd((RemoveAdViewHolder) holder, position);
        } else if (holder instanceof TopicViewHolder) {
            //专题列表
            bindTopicList((TopicViewHolder) holder, position);
        } else if (holder instanceof SmallTopicViewHolder) {
            bindSmallTags((SmallTopicViewHolder) holder, position);
        } else if (holder instanceof TopicPagerViewHolder) {
            bindTopicPager((TopicPagerViewHolder) holder, position);
        } else if (holder instanceof CoverViewHolder) {
            //封面视图
            bindCover((CoverViewHolder) holder, position);
        } else if (holder instanceof CommentGridViewHolder) {
            //评论栏
            bindCommentGrid((CommentGridViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        switch (viewType) {
            case 1:
                // The rules in getItemViewType return only 5 to 8 and 13 to 15. Types 1 to 4 and 9
                // to 12 can therefore come only from a bean whose type field was set directly.
                return new HistoryViewHolder(inflater.inflate(R.layout.media2_widget_music_with_title_landscape, parent, false));
            case 2:
                return new AdViewHolder(inflater.inflate(R.layout.max_native_ad_leader_view, parent, false));
            case 3:
                return new SectionViewHolder(inflater.inflate(R.layout.media2_widget_music_with_title_portrait, parent, false));
            case 4:
                return new BannerViewHolder(inflater.inflate(R.layout.d15brittle_update, parent, false));
            case 5:
                return new FeatureViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 6:
                return new MovieGridViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 7:
                return new ArtistChartViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 8:
                return new ArtistGridViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 9:
                return new RemoveAdViewHolder(inflater.inflate(R.layout.mr_cast_media_metadata, parent, false));
            case 10:
                return new TopicViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 11:
                return new SmallTopicViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 12:
                return new TopicPagerViewHolder(inflater.inflate(R.layout.item_mix_topic_pager, parent, false));
            case 13:
                return new CoverViewHolder(inflater.inflate(R.layout.list_section, parent, false));
            case 14:
                return new CommentGridViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
            case 15:
                return new TopListViewHolder(inflater.inflate(R.layout.media2_widget_embedded_transport_controls, parent, false));
        }

        return null;
    }

    /**
     * Empties the owned list and copies the given entries into it, without telling RecyclerView;
     * callers must notify afterwards. A null argument makes addAll throw after clear has already
     * emptied the list.
     */
    public void setItems(List<wwbtech_MovieTabBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * 具体部分列表ViewHolder;
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RelativeLayout container;
        TextView actionText;
        TextView moreText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            actionText = itemView.findViewById(R.id.snap);
            // Labels are fetched from LanguageManager by numeric id. bindSectionHeader later
            // overwrites the more label with bean.moreTitle, so the id-238 text shows only until
            // the first bind.
            actionText.setText(LanguageManager.getInstance().getStringById(194));
            moreText = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            moreText.setVisibility(View.VISIBLE);
            moreText.setText(LanguageManager.getInstance().getStringById(238));
            // setFlags replaces every paint flag with underline alone, which turns anti-aliasing
            // off; that is why anti-aliasing is switched back on right after.
            actionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            actionText.getPaint().setAntiAlias(true);
        }
    }

    /**
     * 排行列表ViewHolder;
     */
    private class TopListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieMixTopListAdapter adapter;

        public TopListViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);
            // The nested adapter lives as long as the holder; binding replaces its data and never
            // creates a new adapter.
            adapter = new wwtech_MovieMixTopListAdapter(activity, sourcePage);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 轮播图ViewHolder;
     */
    private class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView indexText;
        TextView totalText;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.btnBackward);
            indexText = itemView.findViewById(R.id.tt_ad_close);
            totalText = itemView.findViewById(R.id.tt_ad_logo);

            // The banner's own dot indicator is hidden; indexText and totalText show the position
            // instead.
            banner.setPointStatus(View.GONE);

            // Forces a 2:1 box from the screen width, e.g. 1080 wide gives 540 high; integer
            // division drops the half pixel of an odd width.
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth / 2;
            banner.setLayoutParams(params);
        }
    }

    /**
     * 歌手排行榜ViewHolder;
     */
    private class ArtistChartViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieArtistItemHadapter adapter;

        public ArtistChartViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.dgXX);

            adapter = new wwtech_MovieArtistItemHadapter(activity, sourcePage);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Grid歌手ViewHolder;
     */
    private class ArtistGridViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieArtistItemVadapter adapter;

        LinearLayout container;
        RelativeLayout header;
        TextView titleText;
        TextView moreText;
        ProgressBar progressBar;
        ImageView iconView;

        public ArtistGridViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.dgXX);

            container = itemView.findViewById(R.id.daKc);
            header = itemView.findViewById(R.id.dhwM);
            titleText = itemView.findViewById(R.id.textStart);
            moreText = itemView.findViewById(R.id.tt_insert_express_ad_fl);
            progressBar = itemView.findViewById(R.id.dfmp);
            iconView = itemView.findViewById(R.id.dIFe);

            adapter = new wwtech_MovieArtistItemVadapter(activity, sourcePage);
            recyclerView.setAdapter(adapter);

            // Set here and again on every bind, because a header tap replaces the title with a
            // connecting message that a recycled holder must lose.
            titleText.setText(LanguageManager.getInstance().getStringById(347));
            moreText.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    /**
     * 专题列表ViewHolder;
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieMixItemTopicAdapter adapter;

        public TopicViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.dgXX);

            adapter = new wwtech_MovieMixItemTopicAdapter(activity, sourcePage);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 小专题列表ViewHolder;
     */
    private class SmallTopicViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieMixItemSmallTopicAdapter adapter;

        public SmallTopicViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.dgXX);

            // This is the only nested adapter that also receives displayMode.
            adapter = new wwtech_MovieMixItemSmallTopicAdapter(activity, displayMode, sourcePage);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 包括轮播图的组件类;
     */
    private class TopicPagerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        SupperViewPager pager;
        TextView titleText;
        TextView descText;
        MovieCardPagerAdapter pagerAdapter;
        /**
         * Kept so the next bind can detach the listener it added earlier; without that, a recycled
         * holder would keep listeners tied to earlier beans.
         */
        MyViewPager.OnPageChangeListener pageListener;

        public TopicPagerViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.diYA);
            pager = itemView.findViewById(R.id.dhWI);
            titleText = itemView.findViewById(R.id.options_view);
            descText = itemView.findViewById(R.id.options3);
            pagerAdapter = new MovieCardPagerAdapter(activity, sourcePage);

            // Full width, and 9/10 of it in height. Dividing before multiplying rounds down to a
            // multiple of 9: 1080 gives 972, and 1085 also gives 972.
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth / 10 * 9;
            rootLayout.setLayoutParams(params);
        }
    }

    /**
     * 封面ViewHolder;
     */
    private class CoverViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rootLayout;
        ImageView coverImage;
        TextView titleText;
        TextView totalText;

        public CoverViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.dFkY);
            coverImage = itemView.findViewById(R.id.dGnk);
            titleText = itemView.findViewById(R.id.tt_titlebar_close);
            totalText = itemView.findViewById(R.id.test_radiobutton_android_button_tint);

            // Same 2:1 sizing as the banner, applied to the cover's root layout.
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth / 2;
            rootLayout.setLayoutParams(params);
        }
    }

    /**
     * 评论ViewHolder;
     */
    private class CommentGridViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        wwtech_MovieCommentPersonVadapter adapter;
        LinearLayout container;
        RelativeLayout header;
        TextView titleText;
        TextView moreText;
        ProgressBar progressBar;
        ImageView iconView;

        public CommentGridViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);

            container = itemView.findViewById(R.id.daKc);
            header = itemView.findViewById(R.id.dhwM);
            titleText = itemView.findViewById(R.id.textStart);
            moreText = itemView.findViewById(R.id.tt_insert_express_ad_fl);
            progressBar = itemView.findViewById(R.id.dfmp);
            iconView = itemView.findViewById(R.id.dIFe);

            // Unlike the other grid holders, this nested adapter takes an extra boolean argument,
            // passed as true.
            adapter = new wwtech_MovieCommentPersonVadapter(activity, true, sourcePage);
            recyclerView.setAdapter(adapter);

            titleText.setText(LanguageManager.getInstance().getStringById(347));
            moreText.setText(LanguageManager.getInstance().getStringById(443));
        }
    }


    /**
     * 推荐栏目的水平列表ViewHolder;
     */
    private class FeatureViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieMixItemHadapter2 adapter;

        public FeatureViewHolder(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.dgXX);

            // The horizontal layout manager and the snap helper are set once here rather than on
            // each bind. Attaching a SnapHelper to a RecyclerView that already has a fling
            // listener throws, so a second attach on rebind would fail.
            adapter = new wwtech_MovieMixItemHadapter2(activity, sourcePage);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            new StartSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    /**
     * 响应用户历史记录的ViewHolder;
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        LinearLayout container;
        TextView moreButton;
        RecyclerView historyList;
        wwtech_MovieMixTVHistoryAdapter historyAdapter;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tt_titlebar_close);
            container = itemView.findViewById(R.id.daJn);
            moreButton = itemView.findViewById(R.id.tt_insert_dislike_icon_img);
            // Forced visible here and never hidden in bindHistory, so every history row keeps its
            // more button.
            moreButton.setVisibility(View.VISIBLE);

            historyList = itemView.findViewById(R.id.dgXX);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            historyList.setLayoutManager(layoutManager);
            // The history adapter gets displayMode, the same value bindHistory later passes to the
            // history page.
            historyAdapter = new wwtech_MovieMixTVHistoryAdapter(activity, displayMode);
            historyList.setAdapter(historyAdapter);

            moreButton.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    /**
     * Grid影片ViewHolder; 使用type=6;
     */

    private class MovieGridViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        wwtech_MovieMixItemVadapter adapter;
        LinearLayout container;
        RelativeLayout header;

        TextView titleText;
        TextView moreText;
        ProgressBar progressBar;
        ImageView iconView;

        public MovieGridViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.dgXX);

            container = itemView.findViewById(R.id.daKc);
            header = itemView.findViewById(R.id.dhwM);
            titleText = itemView.findViewById(R.id.textStart);
            moreText = itemView.findViewById(R.id.tt_insert_express_ad_fl);
            progressBar = itemView.findViewById(R.id.dfmp);
            iconView = itemView.findViewById(R.id.dIFe);

            adapter = new wwtech_MovieMixItemVadapter(activity, sourcePage);
            recyclerView.setAdapter(adapter);

            titleText.setText(LanguageManager.getInstance().getStringById(347));
            moreText.setText(LanguageManager.getInstance().getStringById(443));
        }
    }

    /**
     * 广告视图;
     */

    private class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dKef);
        }
    }

    /**
     * 删除广告ViewHolder;
     */

    private class RemoveAdViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView labelText;

        public RemoveAdViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.dKzo);
            labelText = itemView.findViewById(R.id.srl_classics_arrow);
        }
    }

    /**
     * Fills a three-column grid from bean.featureData and wires two taps. The header passes the
     * bean to itemListener after switching to a loading look; the more label opens
     * wwtech_MovieTVListActivity for the section.
     */
    private void bindMovieGrid(MovieGridViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        // A new GridLayoutManager is set on every bind, because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // Only moreflag "1" shows the header container; any other value, including null, hides it.
        if (TextUtils.equals(bean.moreflag, "1")) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }

        // Resets the loading look that an earlier header tap may have left on a recycled holder:
        // icon back, spinner hidden, title restored.
        holder.iconView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.titleText.setText(LanguageManager.getInstance().getStringById(347));

        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                // videoType picks the report's category value: "tttype" gives "2", "mtype" gives
                // "1" and "startype" gives "3". Any other value skips this report, but the detail
                // report below still fires.
                if (TextUtils.equals(bean.videoType, "tttype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "8", "", "", "2", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "mtype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "8", "", "", "1", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "startype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "8", "", "", "3", bean.secname, bean.mlist_id, bean.secdisplayname);
                }

                // Action 15 carries the section id, and the mode value is 3 when displayMode is 0
                // and 4 otherwise.
                DataPointReporter.reportActionDetail(15, bean.mlist_id, "", "", "", displayMode == 0 ? 3 : 4, bean.secname, bean.secdisplayname, "", "");

                // With a listener, the spinner and connecting title stay until the next bind of
                // this holder resets them; without one, the tap only reports.
                if (itemListener != null) {
                    holder.iconView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.titleText.setText(AppContextHolder.getString(R.string.string_video_connect));
                    // The position passed is the one captured when this row was bound.
                    itemListener.onMovieItemClick(bean, position);
                }
            }
        });

        // The more label's reports use "7" and action 10 without a section id, where the header
        // uses "8" and action 15 with the id.
        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                if (TextUtils.equals(bean.videoType, "tttype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "2", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "mtype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "1", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "startype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "3", bean.secname, bean.mlist_id, bean.secdisplayname);
                }

                DataPointReporter.reportActionDetail(10, "", "", "", "", displayMode == 0 ? 3 : 4, bean.secname, bean.secdisplayname, "", "");
                wwtech_MovieTVListActivity.launch(activity, bean.mlist_id, bean.secdisplayname, bean.videoType, bean.data_type, "1", sourcePage);
            }
        });

        // When featureData is null or empty, setData is skipped and the nested adapter keeps
        // whatever it held for the bean this holder showed before.
        if (bean.featureData != null && bean.featureData.size() > 0) {
            holder.adapter.setData(bean.featureData, bean.secdisplayname, bean.mlist_id, bean.videoType, bean.data_type, bean.secname);
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows bean.featureChartsData as one horizontal row and passes the list on without an empty
     * check.
     */
    private void bindChartRow(TopListViewHolder holder, int position) {

        wwbtech_MovieTabBean bean = items.get(position);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setItems(bean.featureChartsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Title row of a section: it shows the name, an optional more label, and, only for data_type
     * "4", an action label that removes rows from the list.
     */
    private void bindSectionHeader(SectionViewHolder holder, int position) {//专辑部分标题
        wwbtech_MovieTabBean bean = items.get(position);

        holder.title.setText(bean.secdisplayname);

        // An empty or null moreTitle hides the more label; the text is still assigned either way.
        if (TextUtils.isEmpty(bean.moreTitle)) {
            holder.moreText.setVisibility(View.GONE);
        } else {
            holder.moreText.setVisibility(View.VISIBLE);
        }

        holder.moreText.setText(bean.moreTitle);

        if (TextUtils.equals(bean.data_type, "4")) {
            holder.actionText.setVisibility(View.VISIBLE);
        } else {
            holder.actionText.setVisibility(View.GONE);
        }

        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                // Removes the entry at position twice: first this header, then the entry that
                // moved up into its place, so the header and the row after it both leave the list.
                // Each removal is announced with notifyItemRemoved plus a range change for the
                // shifted rows. The position used is the one captured at bind time.
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, items.size() - position);
                items.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, items.size() - position);
                items.remove(position);

                // After the removals, the position goes out on RxBus as a PositionEvent, and the
                // CLOSE_18_MOVIE preference is set to true.
                RxBus.getInstance().post(new PositionEvent(position));
                PrefUtil.putBoolean(activity, "CLOSE_18_MOVIE", true);
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                if (TextUtils.equals(bean.videoType, "tttype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "2", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "mtype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "1", bean.secname, bean.mlist_id, bean.secdisplayname);
                } else if (TextUtils.equals(bean.videoType, "startype")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "3", bean.secname, bean.mlist_id, bean.secdisplayname);
                }

                DataPointReporter.reportActionDetail(10, "", "", "", "", displayMode == 0 ? 3 : 4, bean.secname, bean.secdisplayname, "", "");

                // open_mode "8" sends one more section report with category "4" and opens the
                // person list screen; every other value opens the TV list screen.
                if (TextUtils.equals(bean.open_mode, "8")) {
                    DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "4", bean.secname, bean.mlist_id, bean.secdisplayname);
                    wwtech_MovieCPersonListActivity.start(activity, bean.mlist_id, bean.secdisplayname, bean.videoType, bean.data_type, "1", sourcePage);
                } else {
                    wwtech_MovieTVListActivity.launch(activity, bean.mlist_id, bean.secdisplayname, bean.videoType, bean.data_type, "1", sourcePage);
                }
            }
        });
    }

    /**
     * A horizontal LinearLayoutManager is created on each bind, and bean.smallTagsData replaces
     * the nested adapter's data.
     */
    private void bindSmallTags(SmallTopicViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setData(bean.smallTagsData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Requires newTopicData to be non-empty and its first entry's data to be non-empty, because
     * the initial title and description read element 0 of each before any page is selected.
     */
    private void bindTopicPager(TopicPagerViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);
        // The pager adapter gets its data before it is attached to the pager.
        holder.pagerAdapter.setItems(holder.pager, bean.newTopicData, 3);
        holder.pager.setAdapter(holder.pagerAdapter);
        holder.titleText.setText(bean.newTopicData.get(0).getData().get(0).getName());
        holder.descText.setText(bean.newTopicData.get(0).getData().get(0).getDesc());

        // Detaching the earlier listener stops it from writing an old bean's titles into this
        // holder.
        if (holder.pageListener != null) {
            holder.pager.removeOnPageChangeListener(holder.pageListener);
        }
        holder.pageListener = new MyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pager, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions wrap onto the list by modulo, e.g. 3 topics and page 7 give index
                // 1; as with the initial text, each entry's data needs at least one element.
                int index = position % bean.newTopicData.size();
                holder.titleText.setText(bean.newTopicData.get(index).getData().get(0).getName());
                holder.descText.setText(bean.newTopicData.get(index).getData().get(0).getDesc());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        holder.pager.addOnPageChangeListener(holder.pageListener);
    }

    /**
     * Shows the section name, a count line and the cover image. Tapping the image opens the list
     * as "mtype" with entry value "6", whatever the bean's own videoType is.
     */
    private void bindCover(CoverViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        holder.titleText.setText(bean.secdisplayname);
        holder.totalText.setText(bean.total + " " + LanguageManager.getInstance().getStringById(124));
        // The drawable is the image shown while the cover loads or if it does not load.
        ImageLoader.loadImage(activity, holder.coverImage, bean.cover, R.drawable.applovin_ic_mediation_vungle);

        holder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPointReporter.reportSectionClick(sourcePage, "6", "", "", "6", bean.secname, bean.mlist_id, bean.secdisplayname);
                wwtech_MovieTVListActivity.launch(activity, bean.mlist_id, bean.secdisplayname, "mtype", bean.data_type, "6", sourcePage);
            }
        });
    }

    /**
     * Same shape as bindMovieGrid, but with two columns. The header reports with categories
     * "8"/"4" and notifies itemListener; the more label opens the person list screen rather than
     * the TV list.
     */
    private void bindCommentGrid(CommentGridViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        if (TextUtils.equals(bean.moreflag, "1")) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }

        holder.iconView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.titleText.setText(LanguageManager.getInstance().getStringById(347));

        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                DataPointReporter.reportSectionClick(sourcePage, "8", "", "", "4", bean.secname, bean.mlist_id, bean.secdisplayname);

                if (itemListener != null) {
                    holder.iconView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.titleText.setText(AppContextHolder.getString(R.string.string_video_connect));
                    itemListener.onMovieItemClick(bean, position);
                }
            }
        });

        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;
                DataPointReporter.reportSectionClick(sourcePage, "7", "", "", "4", bean.secname, bean.mlist_id, bean.secdisplayname);
                wwtech_MovieCPersonListActivity.start(activity, bean.mlist_id, bean.secdisplayname, bean.videoType, bean.data_type, "1", sourcePage);
            }
        });

        if (bean.featureData != null && bean.featureData.size() > 0) {
            // This setData takes five arguments, with "2" given where the other grids pass
            // videoType and data_type.
            holder.adapter.setData(bean.featureData, bean.secdisplayname, bean.mlist_id, bean.secname, "2");
            holder.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new FeatureMovieAdapter on every bind instead of reusing one, then starts auto play
     * again. bannerData must be non-null, because its size fills totalText.
     */
    private void bindBannerSlider(BannerViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);


        FeatureMovieAdapter adapter = new FeatureMovieAdapter(activity, bean.bannerData, bean.data_type, bean.secname, bean.secdisplayname, displayMode, sourcePage);
        holder.banner.setBannerAdapter(adapter);

        // totalText shows " · N" and indexText starts at "1"; the item-change callback then keeps
        // indexText current.
        holder.totalText.setText(" · " + bean.bannerData.size());
        holder.indexText.setText("1");

        holder.banner.setOnBannerItemChangeListener(new Banner.OnBannerItemChangeListener() {
                                                        @Override
                                                        public void onItemChanged(int position1) {
                                                            // The callback gives a 0-based index, shown 1-based:
                                                            // with 5 banners, the third item arrives as 2 and
                                                            // shows "3".
                                                            holder.indexText.setText((position1 + 1) + "");
                                                        }
                                                    }
        );
        holder.banner.startAutoPlay();
    }

    /**
     * A horizontal row of bean.bannerData. The flag argument is true only when moreTitle is
     * non-empty, the same test bindFeatureList uses.
     */
    private void bindArtistChart(ArtistChartViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setItemsWithFilters(bean.bannerData, !TextUtils.isEmpty(bean.moreTitle), bean.secdisplayname, bean.mlist_id, bean.videoType, bean.data_type, bean.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * A three-column grid of bean.bannerData. The header sends only the action-15 detail report,
     * with no section report, then notifies itemListener; the more label opens the TV list.
     */
    private void bindArtistGrid(ArtistGridViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        if (TextUtils.equals(bean.moreflag, "1")) {
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.container.setVisibility(View.GONE);
        }

        holder.iconView.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.titleText.setText(LanguageManager.getInstance().getStringById(347));

        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                DataPointReporter.reportActionDetail(15, bean.mlist_id, "", "", "", displayMode == 0 ? 3 : 4, bean.secname, bean.secdisplayname, "", "");

                if (itemListener != null) {
                    holder.iconView.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.titleText.setText(AppContextHolder.getString(R.string.string_video_connect));
                    itemListener.onMovieItemClick(bean, position);
                }
            }
        });

        holder.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                DataPointReporter.reportActionDetail(10, "", "", "", "", displayMode == 0 ? 3 : 4, bean.secname, bean.secdisplayname, "", "");
                wwtech_MovieTVListActivity.launch(activity, bean.mlist_id, bean.secdisplayname, bean.videoType, bean.data_type, "1", sourcePage);
            }
        });

        // Unlike bindMovieGrid, the data is always passed on, even when bannerData is null or
        // empty.
        holder.adapter.setData(bean.bannerData, bean.secdisplayname, bean.mlist_id, bean.videoType, bean.data_type, bean.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Each bind asks NativeAdManager to render the same nativeAd into the row's container; nothing
     * is rendered while that reference is null.
     */
    private void bindAdRow(AdViewHolder holder, int position) {
        loadNativeAd(holder.adContainer);
    }

    private void bindRemoveAd(RemoveAdViewHolder holder, int position) {
        // Underline is set before anti-aliasing because setFlags resets every other paint flag.
        holder.labelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.labelText.getPaint().setAntiAlias(true);//抗锯齿
        holder.labelText.setText(StorageUtils.cachedDirL);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports a page click "11" and an entry click (16, 3) before the screen check
                // below, so the reports are sent even when no screen opens.
                if (ClickGuard.isDoubleClick()) return;

                DataPointReporter.reportPageClick(sourcePage, "11");
                DataPointReporter.reportEntryClick(16, 3);

                // The ad removal screen opens only when the host is a wwtech_MainActivity that is
                // not finishing; in any other host the tap only reports.
                if (activity != null && !activity.isFinishing() && activity instanceof wwtech_MainActivity) {
                    Intent intent = new Intent(activity, wwtech_RemoveADActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses a default LinearLayoutManager, which is vertical, unlike the horizontal rows, and loads
     * bean.newTopicData into the nested adapter.
     */
    private void bindTopicList(TopicViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.adapter.setData(bean.newTopicData);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * The layout manager and snap helper were set in the holder, so binding only replaces the
     * data: featureData plus a flag that is true when moreTitle is non-empty.
     */
    private void bindFeatureList(FeatureViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);
        holder.adapter.setParams(bean.featureData, !TextUtils.isEmpty(bean.moreTitle), bean.secdisplayname, bean.mlist_id, bean.videoType, bean.data_type, bean.secname);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * The title is always LanguageManager string 101; the bean supplies only historyData.
     */
    private void bindHistory(HistoryViewHolder holder, int position) {
        wwbtech_MovieTabBean bean = items.get(position);
        holder.title.setText(LanguageManager.getInstance().getStringById(101));
        holder.historyAdapter.setData(bean.historyData);
        holder.historyAdapter.notifyDataSetChanged();

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isDoubleClick()) return;

                // Same mode mapping as the other reports: 0 gives 3 and anything else gives 4,
                // sent with action 5.
                if (displayMode == 0) {
                    DataPointReporter.reportAction(5, "", "", "", "", 3);
                } else {
                    DataPointReporter.reportAction(5, "", "", "", "", 4);
                }

                // Opens the history page with the adapter's displayMode and 0 as its last
                // argument.
                Navigator.openHistoryPage(activity, displayMode, 0);
            }
        });
    }

    /**
     * Assigned once in the constructor and read on every ad-row bind. It is package-private, so
     * other classes in the package can replace it.
     */
    NativeAd nativeAd;

    private void loadNativeAd(LinearLayout container) {

        // A new AdapterHelper is built on every call, even when no ad is shown.
        AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);

        if (nativeAd != null) {
            NativeAdManager.getInstance().showNativeAd(container, nativeAd, adapterHelper);
        }
    }

    /**
     * Asks NativeAdManager for a MoPubNative request bound to the activity and starts it at once;
     * the constructor calls this before reading the shared ad reference.
     */
    private void initNativeAd() {
        MoPubNative thirdNativeAd = NativeAdManager.getInstance().requestThirdNativeAd(activity, "YOUR_MOPUB_AD_UNIT_ID");
        NativeAdManager.getInstance().startRequest(thirdNativeAd);
    }
}
