/*
 * Binds featured entries into banner pages and routes a tap on the image by the entry's
 * new_conf_type. bindItem fills the title and image; for types 1, 5, 6 and 7 it builds a meta line
 * from rating, duration and publication fields, and for other types it shows the description. A
 * tap is dropped if ClickGuard flags a double click. Otherwise two analytics reports go out, then
 * a per-type branch opens a web view, a device page, a detail page, a list page, a list activity
 * or an external view intent. The constructor's tag, source, from, mode and title feed those
 * reports and launches.
 */
package com.music.yizuu.ui.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieHomeBean;
import com.music.yizuu.ui.activity.wwtech_MovieTVListActivity;
import com.music.yizuu.ui.activity.wwtech_YoutubeWebViewActivity;
import com.music.yizuu.ui.widget.sivin.BaseBannerAdapter;
import com.music.yizuu.util.ClickGuard;
import com.music.yizuu.util.DeviceUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ScreenUtil;

import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class FeatureMovieAdapter extends BaseBannerAdapter<wwbtech_FeatureMovieBean.DataBeanX.DataBean> {

    private final Activity activity;
    /**
     * Screen width read once at construction; the badge side is set to a tenth of it.
     */
    private int itemWidth;
    private String tag;
    private String source;
    private String title;
    private String from;

    /**
     * Zero selects list mode 3 on click; any other value selects 4.
     */
    private int mode;

    public FeatureMovieAdapter(Activity activity, List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> items, String tag,String source,String from, int mode,String title) {
        super(items);
        this.activity = activity;
        this.tag=tag;
        this.source=source;
        this.title=title;
        this.from=from;
        itemWidth = ScreenUtil.getScreenWidth(activity);
        this.mode = mode;
    }

    @Override
    protected void bindTitle(TextView tvTitle, wwbtech_FeatureMovieBean.DataBeanX.DataBean item) {

    }

    @Override
    public void bindItem(View view, wwbtech_FeatureMovieBean.DataBeanX.DataBean item) {
        ImageView ivImg = view.findViewById(R.id.browser_actions_header_text);
        ImageView ivVip=view.findViewById(com.jaltelor.jaltelor.R.id.dIeT);
        TextView tvTitle=view.findViewById(R.id.browser_actions_menu_items);
        TextView tvExtra=view.findViewById(R.id.browser_actions_menu_view);

        tvTitle.setText(item.getNew_conf_name());
        ImageLoader.loadImage(activity, ivImg, item.getImg(), false);
        if (item.getNew_conf_type() == 1 || item.getNew_conf_type() == 5||item.getNew_conf_type() == 6||item.getNew_conf_type() == 7) {
            ivVip.setVisibility(View.GONE);
            // The badge is hidden yet still resized; for example, a 1080 px wide screen gives a
            // 108 px square.
            ViewGroup.LayoutParams params = ivVip.getLayoutParams();
            params.width = itemWidth / 10;
            params.height = itemWidth / 10;
            ivVip.setLayoutParams(params);
            // Parts are joined in order: rating "8.1", duration "95" and pub "X" give "★ 8.1 · 95m
            // · X". The "m" is added only when there is a pub value, and a missing rating leaves a
            // leading " · ".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(item.getNew_conf_rate())) {
                sb.append("★ ");
                sb.append(item.getNew_conf_rate());
            }
            if (!TextUtils.isEmpty(item.getNew_conf_duration())) {
                sb.append(" · ");
                sb.append(item.getNew_conf_duration());
            }
            if (!TextUtils.isEmpty(item.getNew_conf_pub())) {
                sb.append("m · ");
                sb.append(item.getNew_conf_pub());
            }
            // With all three fields empty the line is hidden rather than shown blank.
            if (TextUtils.isEmpty(sb)) {
                tvExtra.setVisibility(View.GONE);
            }
            else{
                tvExtra.setVisibility(View.VISIBLE);
                tvExtra.setText(sb);
            }
        }
        else {
            ivVip.setVisibility(View.GONE);
            tvExtra.setVisibility(View.VISIBLE);
            // The description is shown even if empty, since this branch does no emptiness check.
            tvExtra.setText(item.getNew_conf_desc());
        }
        ivImg.setOnClickListener(v -> {
            if (ClickGuard.isDoubleClick()) {
                return;
            }
            // mod is passed to reportContentClick and to both openListPage calls.
            int mod=3;
            if(mode==0){
                mod=3;
            }
            else{
                mod=4;
            }
            // Both reports are sent before navigation for every type, including types with no
            // branch below, such as 1 and 2, where the tap only reports.
            DataPointReporter.reportFeatureClick(title, "4", item.getNew_conf_value(),item.getNew_conf_name(), "", source, item.getNew_conf_value(),from);
            DataPointReporter.reportContentClick(9, item.getNew_conf_value() + "", item.getNew_conf_name(), "", "", mod, source,from, "", "");
            if (item.getNew_conf_type() == 3) {
                wwtech_YoutubeWebViewActivity.startWithUrlType(activity, item.getNew_conf_value(), "", 1, "7");
            }
            else if (item.getNew_conf_type()==4){
                DeviceUtil.openPage(activity);
            }
            else if (item.getNew_conf_type() == 5) {
                Navigator.openDetailPage(activity, item.getNew_conf_value(), item.getNew_conf_name(), 1,9, "","" );
            }
            else if (item.getNew_conf_type() == 6) {
                // Types 6 and 7 open the same list page and differ only in the argument 1 versus
                // 2.
                Navigator.openListPage(activity, item.getNew_conf_value(), "", "", 9, 1, item.getNew_conf_name(), mod, "","");
            }
            else if (item.getNew_conf_type() == 7) {
                Navigator.openListPage(activity, item.getNew_conf_value(), "", "", 9, 2, item.getNew_conf_name(), mod,"","");
            }
            else if (item.getNew_conf_type() == 8) {
                // Types 8 and 9 launch the same activity with the constructor's tag and title,
                // differing only in TYPE_MOVIE versus TYPE_TOPIC.
                wwtech_MovieTVListActivity.launch(activity, item.getNew_conf_value(), item.getNew_conf_name(), wwtech_MovieTVListActivity.TYPE_MOVIE, tag, "3",title);
            }
            else if (item.getNew_conf_type() == 9) {
                wwtech_MovieTVListActivity.launch(activity, item.getNew_conf_value(), item.getNew_conf_name(), wwtech_MovieTVListActivity.TYPE_TOPIC, tag, "3",title);
            }
            else if (item.getNew_conf_type() == 10) {
                // The value is parsed as a URI and opened with ACTION_VIEW. If no app can handle
                // it, nothing opens.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(item.getNew_conf_value())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private OnMovieClickListener listener;

    public void setMovieClickListener(OnMovieClickListener listener) {
        this.listener = listener;
    }

    public interface OnMovieClickListener {
        void onMovieClick(wwbtech_MovieHomeBean.MovieHomeBean2 movie);
    }
}
