/*
 * Displays movie chart groups in a RecyclerView and appends one trailing arrow row that opens the
 * full chart page. setItems keeps only groups with at least three movies and adds a sentinel bean
 * whose info_type_2 is "-100". getItemViewType maps that sentinel to view type -1.
 * onCreateViewHolder then builds an ArrowViewHolder for -1 and a MovieViewHolder otherwise, and
 * onBindViewHolder dispatches on the holder class. Every click first reports through
 * DataPointReporter, tagged with the source given at construction, and then navigates, so binding
 * depends on the filtering done in setItems.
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

import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVTopListActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * 电影混合榜单适配器
 * 用于在电影页面展示混合榜单数据
 */
public class wwtech_MovieMixTopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 榜单数据列表
    private List<wwbtech_FeatureMovieBean.DataBeanT> items = new ArrayList<>();

    /**
     * Used for image loading, inflation, dp conversion and as the context for every navigation
     * call.
     */
    private Activity activity;
    /**
     * Created lazily on the first onCreateViewHolder call rather than in the constructor.
     */
    private LayoutInflater inflater;
    /**
     * Read once in the constructor, and holders size their views from it. A later change in screen
     * width is not reflected in holders created afterwards.
     */
    private final int screenWidth;

    /**
     * Passed unchanged as the first argument of every DataPointReporter.report call in this
     * adapter.
     */
    private String source;

    /**
     * 构造函数
     * @param activity 活动上下文
     * @param source 数据来源标识
     */
    public wwtech_MovieMixTopListAdapter(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * 绑定电影榜单数据到ViewHolder
     * @param holder 电影列表ViewHolder
     * @param position 数据位置
     */
    private void bindMovieHolder(final MovieViewHolder holder, final int position) {
        // Only non-sentinel groups reach this method, and setItems kept only those with three or
        // more movies, so data.get(0) through data.get(2) below are within range.
        final wwbtech_FeatureMovieBean.DataBeanT item = items.get(position);
        holder.groupCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Set on every bind because holders are recycled between positions.
        holder.container.setVisibility(View.VISIBLE);

        // 加载封面
        ImageLoader.loadImage(activity, holder.groupCover, item.getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);

        holder.groupName.setText(item.getName());

        // Captured as final so the click listeners read the movies of the group bound here at the
        // time of the click.
        final List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> data = item.getData();
        ImageLoader.loadImage(activity, holder.cover0, data.get(0).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.title0.setText(data.get(0).getTitle());
        holder.rate0.setText(data.get(0).getRate());

        // The rank labels are fixed at 1, 2 and 3 for the three slots, whatever the movie data
        // holds.
        holder.rankLabel1.setText("1");
        holder.rankLabel2.setText("2");
        holder.rankLabel3.setText("3");

        holder.rankIcon2.setImageResource(R.drawable.mtrl_dialog_background);
        holder.rankIcon1.setImageResource(R.drawable.mtrl_dropdown_arrow);
        holder.rankIcon3.setImageResource(R.drawable.mtrl_ic_arrow_drop_down);

        // 设置头部电影点击事件
        holder.item0Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据电影类型跳转不同页面
                if (TextUtils.equals(data.get(0).getM_type_2(), "myfx")) {
                    // An m_type_2 of "myfx" reports with "7" and opens the detail page, while
                    // "tt_mflx" reports with "8" and opens the play detail page. Any other value
                    // makes the click do nothing.
                    DataPointReporter.report(source, "6", data.get(0).getId(), data.get(0).getTitle(), "7", item.getName(), item.getG2(), item.getName());
                    Navigator.openDetail(activity, data.get(0).getId(), data.get(0).getTitle(), 1, 15, "", "");
                } else if (TextUtils.equals(data.get(0).getM_type_2(), "tt_mflx")) {
                    DataPointReporter.report(source, "6", data.get(0).getId(), data.get(0).getTitle(), "8", item.getName(), item.getG2(), item.getName());
                    Navigator.openPlayDetail(activity, data.get(0).getId() + "", "", "", 15, 2, data.get(0).getTitle(), 4, "", "");
                }
            }
        });

        // 加载其他电影封面和信息
        ImageLoader.loadImage(activity, holder.cover1, data.get(1).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.title1.setText(data.get(1).getTitle());
        holder.rate1.setText(data.get(1).getRate());
        ImageLoader.loadImage(activity, holder.cover2, data.get(2).getCover(), R.drawable.smaato_sdk_core_ic_browser_backward_selector);
        holder.title2.setText(data.get(2).getTitle());
        holder.rate2.setText(data.get(2).getRate());

        // 设置其他电影点击事件
        holder.item1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the first slot, applied to the second movie.
                if (TextUtils.equals(data.get(1).getM_type_2(), "myfx")) {
                    DataPointReporter.report(source, "6", data.get(1).getId(), data.get(1).getTitle(), "7", item.getName(), item.getG2(), item.getName());
                    Navigator.openDetail(activity, data.get(1).getId() + "", data.get(1).getTitle(), 1, 15, "", "");
                } else if (TextUtils.equals(data.get(1).getM_type_2(), "tt_mflx")) {
                    DataPointReporter.report(source, "6", data.get(1).getId(), data.get(1).getTitle(), "8", item.getName(), item.getG2(), item.getName());
                    Navigator.openPlayDetail(activity, data.get(1).getId() + "", "", "", 15, 2, data.get(1).getTitle(), 4, "", "");
                }
            }
        });

        holder.item2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the first slot, applied to the third movie.
                if (TextUtils.equals(data.get(2).getM_type_2(), "myfx")) {
                    DataPointReporter.report(source, "6", data.get(2).getId(), data.get(2).getTitle(), "7", item.getName(), item.getG2(), item.getName());
                    Navigator.openDetail(activity, data.get(2).getId() + "", data.get(2).getTitle(), 1, 15, "", "");
                } else if (TextUtils.equals(data.get(2).getM_type_2(), "tt_mflx")) {
                    DataPointReporter.report(source, "6", data.get(2).getId(), data.get(2).getTitle(), "8", item.getName(), item.getG2(), item.getName());
                    Navigator.openPlayDetail(activity, data.get(2).getId() + "", "", "", 15, 2, data.get(2).getTitle(), 4, "", "");
                }
            }
        });

        // 设置更多按钮点击事件，跳转到完整榜单页面
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event "8" with empty movie id and title and the group's name and g2. It
                // then opens the full chart with "1" and the group's g1 and g2.
                DataPointReporter.report(source, "8", "", "", "9", item.getName(), item.getG2(), item.getName());
                wwtech_MovieTVTopListActivity.launch(activity, "1", item.getG1(), item.getG2());
            }
        });
    }

    /**
     * 绑定箭头视图数据到ViewHolder
     * @param holder 箭头ViewHolder
     * @param position 数据位置
     */
    private void bindArrowHolder(final ArrowViewHolder holder, final int position) {
        // The item here is the sentinel appended by setItems, on which only info_type_2 is set, so
        // its g1 and g2 are whatever a fresh bean holds.
        final wwbtech_FeatureMovieBean.DataBeanT item = items.get(position);
        holder.arrowIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Image, scale type and listener are set on every bind, even though each arrow row shows
        // the same content.
        holder.arrowIcon.setImageResource(R.drawable.mtrl_ic_arrow_drop_up);

        // 设置箭头点击事件，跳转到完整榜单页面
        holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event "13" with every movie and group field empty, since the sentinel
                // carries no group data.
                DataPointReporter.report(source, "13", "", "", "9", "", "", "");
                wwtech_MovieTVTopListActivity.launch(activity, "1", item.getG1(), item.getG2());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Includes the sentinel, so n kept groups give n + 1 rows, and no groups give zero rows.
        return items.size();
    }

    /**
     * Only the sentinel's "-100" yields -1. Every other row gets the RecyclerView default type of
     * 0, which onCreateViewHolder treats as a movie group.
     */
    @Override
    public int getItemViewType(int position) {
        // info_type_2 为 "-100" 的项使用箭头视图类型 -1
        return TextUtils.equals(items.get(position).getInfo_type_2(), "-100") ? -1 : super.getItemViewType(position);
    }

    /**
     * 设置数据列表
     * @param list 榜单数据列表
     */
    public void setItems(List<wwbtech_FeatureMovieBean.DataBeanT> list) {
        // A null or empty list returns early and leaves the current items untouched, not cleared.
        // For example, groups holding 5, 2 and 3 movies keep the first and third, then the
        // sentinel is added, for 3 rows.
        if (list != null && list.size() > 0) {
            this.items.clear();
            // 过滤数据，只添加有效数据（至少3部电影）
            for (wwbtech_FeatureMovieBean.DataBeanT bean : list) {
                if (bean.getData() != null && bean.getData().size() >= 3) {
                    this.items.add(bean);
                }
            }
            // 添加箭头视图项
            if (items.size() > 0) {
                // The sentinel is added only when at least one group passed the filter. Otherwise
                // items stays empty after the clear above.
                wwbtech_FeatureMovieBean.DataBeanT t = new wwbtech_FeatureMovieBean.DataBeanT();
                t.setInfo_type_2("-100");
                this.items.add(t);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class chosen in onCreateViewHolder, so the two bind methods
        // never see the other row kind.
        if (holder instanceof MovieViewHolder) {
            bindMovieHolder((MovieViewHolder)holder, position);
        } else if (holder instanceof ArrowViewHolder) {
            bindArrowHolder((ArrowViewHolder)holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }

        // -1 is the type getItemViewType returns for the sentinel row.
        if (viewType == -1) {
            // 创建箭头视图
            View arrowView = inflater.inflate(R.layout.layout_basepickerview, parent, false);
            return new ArrowViewHolder(arrowView);
        } else {
            // 创建电影列表视图
            View mixTopView = inflater.inflate(R.layout.l8tracking_animation, parent, false);
            return new MovieViewHolder(mixTopView);
        }
    }

    /**
     * 箭头视图ViewHolder
     */
    private class ArrowViewHolder extends RecyclerView.ViewHolder {
        ImageView arrowIcon;

        public ArrowViewHolder(@NonNull View itemView) {
            super(itemView);
            // The icon is sized once here from the constructor's screenWidth, not on each bind.
            arrowIcon = (ImageView) itemView.findViewById(R.id.dHuT);
            // 调整箭头图标布局参数
            ViewGroup.LayoutParams params = arrowIcon.getLayoutParams();
            // Width is one fifth of the screen, so a 1080 px screen gives 216 px. Height
            // multiplies before dividing in integer arithmetic: if dpToPx returned 306, the height
            // would be 306 * 18 / 5 = 1101 after truncation.
            params.width = screenWidth * 1 / 5;
            params.height = AppContextHolder.dpToPx(activity, 102) * 18 / 5;
            arrowIcon.setLayoutParams(params);
        }
    }

    /**
     * 电影列表视图ViewHolder
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        RelativeLayout headerLayout, item0Layout, item1Layout, item2Layout;
        TextView groupName, title0, rate0, title1, rate1, title2, rate2, rankLabel1, rankLabel2, rankLabel3, moreButton;
        ImageView groupCover, cover0, cover1, cover2, rankIcon1, rankIcon2, rankIcon3;

        public MovieViewHolder(View itemView) {
            super(itemView);
            // 初始化视图组件
            container = (LinearLayout) itemView.findViewById(R.id.daaD);

            headerLayout = (RelativeLayout) itemView.findViewById(R.id.dgwN);
            item0Layout = (RelativeLayout) itemView.findViewById(R.id.dhbI);
            item1Layout = (RelativeLayout) itemView.findViewById(R.id.dhcJ);
            item2Layout = (RelativeLayout) itemView.findViewById(R.id.dhcD);

            groupCover = (ImageView) itemView.findViewById(R.id.dHuT);
            groupName = (TextView) itemView.findViewById(R.id.smaato_sdk_video_mute_button);

            cover0 = (ImageView) itemView.findViewById(R.id.dIAg);
            title0 = (TextView) itemView.findViewById(R.id.sub_text);
            rate0 = (TextView) itemView.findViewById(R.id.stretch);

            cover1 = (ImageView) itemView.findViewById(R.id.dIBP);
            title1 = (TextView) itemView.findViewById(com.jaltelor.jaltelor.R.id.submit_area);
            rate1 = (TextView) itemView.findViewById(com.jaltelor.jaltelor.R.id.submenuarrow);

            cover2 = (ImageView) itemView.findViewById(R.id.dIBw);
            title2 = (TextView) itemView.findViewById(R.id.subtitle_view);
            rate2 = (TextView) itemView.findViewById(R.id.subtitle);

            rankLabel1 = (TextView) itemView.findViewById(R.id.tt_video_loading_retry_layout);
            rankLabel2 = (TextView) itemView.findViewById(R.id.tt_video_play);
            rankLabel3 = (TextView) itemView.findViewById(R.id.tt_video_progress);

            rankIcon1 = (ImageView) itemView.findViewById(R.id.dJTo);
            rankIcon2 = (ImageView) itemView.findViewById(R.id.dJTA);
            rankIcon3 = (ImageView) itemView.findViewById(R.id.dJUq);

            moreButton = (TextView) itemView.findViewById(R.id.tt_insert_express_ad_fl);
            // The label is set once when the holder is created, not per bind.
            moreButton.setText(LanguageManager.getInstance().getStringById(443));

            // 调整头部布局参数
            ViewGroup.LayoutParams headerParams = headerLayout.getLayoutParams();
            // Header width is three fifths of the screen, 648 px on a 1080 px screen. Its height
            // uses the same formula as the arrow icon, so both kinds of row share a height.
            headerParams.width = screenWidth * 3 / 5;
            headerParams.height = AppContextHolder.dpToPx(activity, 102) * 18 / 5;
            headerLayout.setLayoutParams(headerParams);

            // 调整封面图布局参数
            ViewGroup.LayoutParams coverParams = groupCover.getLayoutParams();
            coverParams.width = screenWidth * 3 / 5;
            // Cover width matches the header, and its height is dpToPx(100) * 33 / 10 in integer
            // math. If dpToPx returned 300, the height would be 990.
            coverParams.height = AppContextHolder.dpToPx(activity, 100) * 33 / 10;
            groupCover.setLayoutParams(coverParams);
        }
    }
}
