/*
 * Shows movie posters in a narrow or wide card layout, optionally followed by a "more" tile, and
 * routes taps to detail or list screens. configure stores the layout flag and the routing fields
 * and then calls setMovies, which fills the list and appends the tile. onCreateViewHolder reads
 * the layout flag as each holder is made, while the click handlers read the routing fields at tap
 * time. configure therefore has to run before the first holders are created for the chosen layout
 * to apply to them.
 */
package com.music.yizuu.ui.adapter;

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

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 影视详情子项适配器
 *
 * <p>海报网格展示，支持宽/窄两种布局。</p>
 *
 * <p>1. 通过 {@link MovieDetailViewHolder} 缓存子项视图引用，避免重复 findViewById</p>
 * <p>2. 根据屏幕宽度动态计算海报尺寸</p>
 * <p>3. 支持"查看更多"占位项（ID = -100），点击跳转影视列表页</p>
 */
public class wwtech_MovieDetailtemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 影视数据列表 */
    private List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    /** 布局加载器 */
    private LayoutInflater inflater;
    /** 上下文 */
    private Activity activity;
    /** 屏幕宽度，用于海报尺寸计算 */
    private final int screenWidth;
    /** 是否使用宽布局 */
    private boolean useWideLayout;
    /** 模块名称 */
    private String moduleName;
    /** 列表类型 */
    private String listType;
    /** 媒体类型 */
    private String mediaType;
    /** 数据来源标识 */
    private String sourceTag;
    /** 分类 ID */
    private String categoryId;
    /** 额外参数 */
    private String extra;

    /** 子项点击监听 */
    private ItemClickListener clickListener;

    /**
     * A callback with no arguments, run on each accepted tap of a regular poster before the
     * adapter's own navigation; the more tile does not call it.
     */
    public interface ItemClickListener {
        void onClick();
    }

    /**
     * 构造函数，初始化屏幕宽度
     */
    public wwtech_MovieDetailtemAdapter(Activity activity) {
        this.activity = activity;
        // Captured once; every holder's size is computed from it.
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        // viewType does not choose the layout; the flag's value at creation time does, so holders
        // made before a later configure keep the earlier layout.
        View view = useWideLayout
                ? inflater.inflate(R.layout.m8creative_path, parent, false)
                : inflater.inflate(R.layout.m7devotedly_next, parent, false);
        return new MovieDetailViewHolder(view, useWideLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieDetailViewHolder) {
            bindItem((MovieDetailViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's id becomes its view type, e.g. -100 for the more tile and 0 for an empty id,
        // so RecyclerView only reuses holders between items with equal ids. Ids must parse as int,
        // or Integer.parseInt throws NumberFormatException.
        if (movies.size() > 0) {
            return TextUtils.isEmpty(movies.get(position).getId()) ? 0 : Integer.parseInt(movies.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * 绑定子项数据到视图
     *
     * <p>1. ID=-100 为"查看更多"占位项，点击跳转影视列表页</p>
     * <p>2. 评分为空时隐藏信息栏，长度为 1 时补全小数位（如 "7" → "7.0"）</p>
     * <p>3. 列表类型含 _m 时显示上映日期，否则显示集数标签</p>
     */
    private void bindItem(MovieDetailViewHolder holder, int position) {
        final wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(position);

        // The more tile is the item that setMovies appends with id "-100". It shows no title,
        // rating or info row, only a fixed drawable centered on a set background color.
        if (TextUtils.equals(movie.getId(), "-100")) {
            // "查看更多"占位项
            holder.title.setText("");
            holder.rating.setVisibility(View.GONE);
            holder.infoContainer.setVisibility(View.GONE);
            holder.poster.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.poster.setBackgroundColor(activity.getResources().getColor(R.color.aFb));
            ImageLoader.loadResource(AppContextHolder.getContext(), holder.poster, R.drawable.o20title_notify);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the more tile opens the list screen for categoryId, without
                    // ClickGuard and without calling the listener.
                    wwtech_MovieTVListActivity.launch(activity, categoryId, sourceTag, listType, mediaType, "1", "");
                }
            });
        } else {
            // Regular items restore the visibility and scale type that the more-tile branch
            // changes.
            holder.rating.setVisibility(View.VISIBLE);
            holder.infoContainer.setVisibility(View.VISIBLE);
            holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 评分展示：空值隐藏，单字符补全小数位
            if (TextUtils.isEmpty(movie.getRate())) {
                // An empty rate hides the info row that was made visible above.
                holder.infoContainer.setVisibility(View.GONE);
            } else if (movie.getRate().length() == 1) {
                // This changes the bean itself, e.g. "7" becomes "7.0". At length 3, a later
                // rebind of the same item skips this step.
                movie.setRate(movie.getRate() + ".0");
            }
            holder.rating.setText(movie.getRate());

            // 列表类型含 _m 时显示上映日期，否则显示集数标签
            if (!TextUtils.isEmpty(listType)
                    && (listType.toLowerCase().contains("_mtype") || listType.toLowerCase().contains("_m"))) {
                // The condition holds whenever the lowercased listType contains "_m", and then the
                // subtitle shows the publish date. Otherwise, including when listType is null or
                // empty, it shows the episode text.
                holder.subtitle.setText(movie.getPub_date());
            } else {
                holder.subtitle.setText(movie.getSs_eps());
            }

            holder.title.setText(movie.getTitle());
            ImageLoader.loadImage(AppContextHolder.getContext(), holder.poster, movie.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

            // 子项点击跳转逻辑
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickGuard rejects do nothing; accepted taps call the listener
                    // first and then navigate.
                    if (ClickGuard.isDoubleClick()) return;
                    if (clickListener != null) clickListener.onClick();

                    if (!TextUtils.isEmpty(listType)
                            && (listType.toLowerCase().contains("_mtype") || listType.toLowerCase().contains("_m"))) {
                        // Under an "_m" listType, mediaType "1" opens movie detail and "2" opens
                        // the list screen keyed by this movie's id. Any other value only calls the
                        // listener.
                        if (TextUtils.equals(mediaType, "1")) {
                            int sceneType;
                            int subType;
                            // moduleName selects the scene and sub-type sent to both the report
                            // and the detail call: "relatedm_info" gives 11 and 19, "cast_minfo"
                            // gives 13 and 23, and any other value gives 12 and 21. moduleName
                            // must be non-null here, since toLowerCase is called on it.
                            if (TextUtils.equals("relatedm_info", moduleName.toLowerCase())) {
                                sceneType = 11;
                                // Only the "cast_minfo" case forwards the extra passed to
                                // configure; the other cases clear the field before it is sent.
                                extra = "";
                                subType = 19;
                            } else if (TextUtils.equals("cast_minfo", moduleName.toLowerCase())) {
                                sceneType = 13;
                                subType = 23;
                            } else {
                                extra = "";
                                sceneType = 12;
                                subType = 21;
                            }
                            DataPointReporter.reportMovieClick(movie.getId(), movie.getTitle(), sceneType, subType, "", "", 1, 0, extra, categoryId, movie.getId());
                            // App.currentActivity is used as the launching context when it is set,
                            // with the adapter's activity as the fallback.
                            Navigator.openMovieDetail(App.currentActivity == null ? activity : App.currentActivity, movie.getId() + "", movie.getTitle(), 1, sceneType, extra, categoryId);
                        } else if (TextUtils.equals(mediaType, "2")) {
                            wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", sourceTag, listType, mediaType, "1", "");
                        }
                    } else {
                        // Outside "_m" list types, mediaType "1" opens source detail only for an
                        // m_type of "tt_mflx" (passing 2 and 3) or "m_123" (passing 1 and 2). Any
                        // other m_type opens nothing.
                        if (TextUtils.equals(mediaType, "1")) {
                            if (TextUtils.equals(movie.getM_type(), "tt_mflx")) {
                                Navigator.openSourceDetail(activity, movie.getId() + "", "", "", 9, 2, sourceTag, 3, "", "");
                            } else if (TextUtils.equals(movie.getM_type(), "m_123")) {
                                Navigator.openSourceDetail(activity, movie.getId() + "", "", "", 9, 1, sourceTag, 2, "", "");
                            }
                        } else if (TextUtils.equals(mediaType, "2")) {
                            wwtech_MovieTVListActivity.launch(activity, movie.getId() + "", sourceTag, listType, mediaType, "1", "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 缓存子项视图引用，避免 RecyclerView 滚动时重复 findViewById
     *
     * <p>根据 useWideLayout 动态计算海报尺寸，720 宽度屏幕单独计算</p>
     */
    private class MovieDetailViewHolder extends RecyclerView.ViewHolder {
        View container;
        RelativeLayout imageContainer;
        ImageView poster;
        TextView rating;
        TextView subtitle;
        TextView title;
        LinearLayout ratingContainer;
        LinearLayout infoContainer;

        public MovieDetailViewHolder(View itemView, boolean isWide) {
            super(itemView);
            container = itemView.findViewById(R.id.dcJE);
            imageContainer = itemView.findViewById(R.id.dgwN);
            poster = itemView.findViewById(R.id.dHlR);
            rating = itemView.findViewById(R.id.tt_playable_pb_view);
            title = itemView.findViewById(R.id.tt_titlebar_close);
            ratingContainer = itemView.findViewById(R.id.dbGh);
            subtitle = itemView.findViewById(R.id.timepicker);
            infoContainer = itemView.findViewById(R.id.dbYs);

            if (isWide) {
                // 宽布局：三列网格，海报 268:182 比例
                int imageWidth = (screenWidth - 160) / 3;
                // Wide cards use three columns over the screen width minus 160 px, with the height
                // set by the 268:182 ratio. For example, a width of 1080 gives a card width of 306
                // and a height of 306*268/182 = 450.
                ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
                params.width = imageWidth;
                params.height = imageWidth * 268 / 182;
                imageContainer.setLayoutParams(params);

                ViewGroup.LayoutParams infoParams = ratingContainer.getLayoutParams();
                infoParams.width = imageWidth;
                // -1 is MATCH_PARENT, so the rating row matches the poster width and fills the
                // height of its parent.
                infoParams.height = -1;
                ratingContainer.setLayoutParams(infoParams);
            } else {
                // 窄布局
                int standardHeight = (screenWidth - 160) / 3 * 268 / 182;
                // standardHeight equals the wide-card height: 450 at width 1080, because
                // (1080-160)/3 truncates to 306 before the multiply. A screen exactly 720 px wide
                // subtracts 140 instead, giving 580/3 = 193 and 193*268/182 = 284.
                if (screenWidth == 720) {
                    // 720 宽度屏幕单独计算
                    standardHeight = (screenWidth - 140) / 3 * 268 / 182;
                }

                ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
                // The width follows from the height: 87/115 normally (450 gives 340) and 90/115 at
                // 720 px (284 gives 222). The rating container keeps its layout size in this
                // branch.
                if (screenWidth == 720) {
                    params.width = standardHeight * 90 / 115;
                } else {
                    params.width = standardHeight * 87 / 115;
                }
                params.height = standardHeight;
                imageContainer.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置数据列表
     *
     * @param data        影视数据列表
     * @param showMoreTile 是否显示"查看更多"占位项
     */
    public void setMovies(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> data, boolean showMoreTile) {
        // Null data leaves the current list untouched, including any tile; an empty list clears it
        // and adds no tile. No change notification is sent here.
        if (data != null) {
            movies.clear();
            movies.addAll(data);
            if (movies.size() > 0 && showMoreTile) {
                wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean moreItem =
                        new wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean();
                // Only the id is set, and bindItem and getItemViewType recognise the tile by this
                // value alone.
                moreItem.setId("-100");
                movies.add(moreItem);
            }
        }
    }

    /**
     * 配置适配器参数并设置数据
     *
     * @param data          影视数据列表
     * @param showMoreTile  是否显示"查看更多"占位项
     * @param sourceTag     数据来源标识
     * @param categoryId    分类 ID
     * @param listType      列表类型
     * @param mediaType     媒体类型
     * @param useWideLayout 是否使用宽布局
     * @param moduleName    模块名称
     * @param extra         额外参数
     */
    public void configure(List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> data,
                          boolean showMoreTile, String sourceTag, String categoryId, String listType,
                          String mediaType, boolean useWideLayout, String moduleName, String extra) {
        // The fields are stored before setMovies so that binding and tap handling see the new
        // routing values; useWideLayout affects only holders created after this call.
        this.sourceTag = sourceTag;
        this.useWideLayout = useWideLayout;
        this.categoryId = categoryId;
        this.listType = listType;
        this.mediaType = mediaType;
        this.moduleName = moduleName;
        this.extra = extra;
        setMovies(data, showMoreTile);
    }

    /**
     * 注册子项点击监听
     *
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }
}
