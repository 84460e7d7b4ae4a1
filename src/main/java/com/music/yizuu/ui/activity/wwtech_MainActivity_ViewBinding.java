/*
 * Binds fields of a main-screen activity to views found by id and forwards clicks on nineteen of
 * those views to handler methods on that activity. The two-argument constructor looks up every
 * view under a root view, casts it to the field's type, and stores it in the activity. For each
 * clickable view it also keeps a raw reference here and attaches a debouncing listener that calls
 * the activity. unbind reverses all of this: it clears the activity reference first, so a second
 * call throws, then nulls every activity field, then detaches and drops every listener.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.NoScrollViewPager;
import com.music.yizuu.view.ScrollTextView;
import com.jaltelor.jaltelor.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must keep it and call unbind
 * when the activity's views are torn down.
 */
public class wwtech_MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live; unbind uses it as the guard against being
     * called twice.
     */
    private wwtech_MainActivity activity;
    /**
     * This and the following View fields exist only so unbind can remove the click listeners;
     * three of them (clickListenerView, taskView, mainClickView) belong to views that get no
     * activity field at all.
     */
    private View goSearchView;
    private View settingView;
    private View tvRowView;
    private View adTimeView;
    private View feedbackView;
    private View mineView;
    private View iconSettingView;
    private View noAdsView;
    private View meView;
    private View homeMovieView;
    private View movieScreenView;
    private View movieSearchView;
    private View retryView;
    private View homeExamine1View;
    private View homeExamine2View;
    private View movieTvHistoryView;
    private View clickListenerView;
    private View taskView;
    private View mainClickView;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's inflated window; the content view has to be set before this runs or the
     * required lookups throw.
     */
    @UiThread
    public wwtech_MainActivity_ViewBinding(wwtech_MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * After this returns, every view field on the activity is null, so activity code that runs
     * later, such as late async callbacks, must not touch them without a check.
     */
    @Override
    @CallSuper
    public void unbind() {
        wwtech_MainActivity activity = this.activity;
        // A second unbind, or an unbind after a failed one that already cleared the reference,
        // ends here rather than hitting null views below.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so the binding counts as released even if a later step
        // throws.
        this.activity = null;
        // Each activity field assigned in the constructor is nulled here; a field added to the
        // constructor without a matching line here would keep its view alive after unbind.
        activity.title = null;
        activity.toolbar_title2 = null;
        activity.ly_toolbar_title2 = null;
        activity.mTvGoSearch = null;
        activity.mLlSetting = null;
        activity.mRlTv = null;
        activity.fl_record = null;
        activity.tv_record_txt = null;
        activity.tv_record_go = null;
        activity.mViewPager = null;
        activity.fl_notice = null;
        activity.me = null;
        activity.action_setting = null;
        activity.action_tv = null;
        activity.mIvIconTask = null;
        activity.iv_icon_adtime = null;
        activity.mTvMsgBox = null;
        activity.tv_message_size = null;
        activity.tv_search_hint = null;
        activity.mLlSearch = null;
        activity.mRlRight = null;
        activity.ivFeedback = null;
        activity.tv_mine = null;
        activity.tv_tv = null;
        activity.tv_setting = null;
        activity.tv_main_search = null;
        activity.view_down_dot = null;
        activity.view_line = null;
        activity.mEtSearch = null;
        activity.ivMine = null;
        activity.iv_icon_setting = null;
        activity.rl_no_ads = null;
        activity.ll_me = null;
        activity.rl_radio_screen = null;
        activity.sc_scrolltextview = null;
        activity.rl_home_movie = null;
        activity.action_home_movie = null;
        activity.iv_movie_screen = null;
        activity.tv_home_movie = null;
        activity.tv_filter = null;
        activity.tv_movie_gosearch = null;
        activity.btn_retry = null;
        activity.ll_normal = null;
        activity.ll_examine = null;
        activity.ll_home_examine1 = null;
        activity.action_home_examine1 = null;
        activity.tv_home_examine1 = null;
        activity.ll_home_examine2 = null;
        activity.action_home_examine2 = null;
        activity.iv_movie_tv_history = null;
        activity.tv_home_examine2 = null;
        activity.tvMeDownedNew = null;
        // Removing the listener matters because each anonymous listener captures the activity;
        // setting it to null breaks the view-to-activity reference before the raw view reference
        // is dropped.
        this.goSearchView.setOnClickListener(null);
        this.goSearchView = null;
        this.settingView.setOnClickListener(null);
        this.settingView = null;
        this.tvRowView.setOnClickListener(null);
        this.tvRowView = null;
        this.adTimeView.setOnClickListener(null);
        this.adTimeView = null;
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        this.mineView.setOnClickListener(null);
        this.mineView = null;
        this.iconSettingView.setOnClickListener(null);
        this.iconSettingView = null;
        this.noAdsView.setOnClickListener(null);
        this.noAdsView = null;
        this.meView.setOnClickListener(null);
        this.meView = null;
        this.homeMovieView.setOnClickListener(null);
        this.homeMovieView = null;
        this.movieScreenView.setOnClickListener(null);
        this.movieScreenView = null;
        this.movieSearchView.setOnClickListener(null);
        this.movieSearchView = null;
        this.retryView.setOnClickListener(null);
        this.retryView = null;
        this.homeExamine1View.setOnClickListener(null);
        this.homeExamine1View = null;
        this.homeExamine2View.setOnClickListener(null);
        this.homeExamine2View = null;
        this.movieTvHistoryView.setOnClickListener(null);
        this.movieTvHistoryView = null;
        this.clickListenerView.setOnClickListener(null);
        this.clickListenerView = null;
        this.taskView.setOnClickListener(null);
        this.taskView = null;
        this.mainClickView.setOnClickListener(null);
        this.mainClickView = null;
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws at once with
     * the quoted description in the message, so the layout and the field types must stay in step.
     */
    @UiThread
    public wwtech_MainActivity_ViewBinding(final wwtech_MainActivity activity, View source) {
        // Stored first so unbind can work even if it is called after a partial bind that threw
        // further down.
        this.activity = activity;
        // findRequiredViewAsType finds and casts in one call; it is used for fields that have no
        // click handler.
        activity.title = Utils.findRequiredViewAsType(source, R.id.exo_track_selection_view, "field 'title'", TextView.class);
        activity.toolbar_title2 = Utils.findRequiredViewAsType(source, R.id.exo_vr, "field 'toolbar_title2'", TextView.class);
        // Kept as a plain View, so no type check is made and any widget class with this id is
        // accepted.
        activity.ly_toolbar_title2 = Utils.findRequiredView(source, R.id.dcTu, "field 'ly_toolbar_title2'");
        // Views that are both a field and a click target are found once as a plain View, then cast
        // separately; the uncast reference is what gets the listener and what is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.smaato_sdk_video_surface_holder_view_id, "field 'mTvGoSearch' and method 'goSearch'");
        activity.mTvGoSearch = Utils.castView(view, R.id.smaato_sdk_video_surface_holder_view_id, "field 'mTvGoSearch'", LinearLayout.class);
        this.goSearchView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released on the main thread, so a fast double tap calls goSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.goSearch();
            }
        });
        // onAction receives the clicked view, so the activity must branch on its id; the same
        // handler is shared by mLlSetting, mRlTv, ll_me, rl_home_movie, ll_home_examine1 and
        // ll_home_examine2.
        View view2 = Utils.findRequiredView(source, R.id.daYn, "field 'mLlSetting' and method 'onAction'");
        activity.mLlSetting = Utils.castView(view2, R.id.daYn, "field 'mLlSetting'", RelativeLayout.class);
        this.settingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.diVY, "field 'mRlTv' and method 'onAction'");
        activity.mRlTv = Utils.castView(view3, R.id.diVY, "field 'mRlTv'", RelativeLayout.class);
        this.tvRowView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        // From here to the next click target, views are bound as fields only; the activity can
        // read them but clicks on them are not forwarded by this class.
        activity.fl_record = Utils.findRequiredViewAsType(source, R.id.dDvX, "field 'fl_record'", RelativeLayout.class);
        activity.tv_record_txt = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_name1, "field 'tv_record_txt'", TextView.class);
        activity.tv_record_go = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_icon, "field 'tv_record_go'", TextView.class);
        // The id is given as a raw integer rather than a named constant, so this lookup only
        // succeeds while the packaged resource table keeps that exact value for the ViewPager.
        activity.mViewPager = Utils.findRequiredViewAsType(source, 2131298355, "field 'mViewPager'", NoScrollViewPager.class);
        activity.fl_notice = Utils.findRequiredViewAsType(source, R.id.dDvA, "field 'fl_notice'", FrameLayout.class);
        activity.me = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.action_mode_close_button, "field 'me'", ImageView.class);
        activity.action_setting = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'action_setting'", ImageView.class);
        activity.action_tv = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'action_tv'", ImageView.class);
        activity.mIvIconTask = Utils.findRequiredViewAsType(source, R.id.dKqn, "field 'mIvIconTask'", LinearLayout.class);
        // onViewAdTime takes no argument, so unlike onAction it cannot tell which view was
        // clicked; only this view calls it.
        View view4 = Utils.findRequiredView(source, R.id.dHii, "field 'iv_icon_adtime' and method 'onViewAdTime'");
        activity.iv_icon_adtime = Utils.castView(view4, R.id.dHii, "field 'iv_icon_adtime'", ImageView.class);
        this.adTimeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewAdTime();
            }
        });
        activity.mTvMsgBox = Utils.findRequiredViewAsType(source, R.id.text_list_view, "field 'mTvMsgBox'", TextView.class);
        activity.tv_message_size = Utils.findRequiredViewAsType(source, R.id.tab_host, "field 'tv_message_size'", TextView.class);
        activity.tv_search_hint = Utils.findRequiredViewAsType(source, R.id.tt_image_layout, "field 'tv_search_hint'", TextView.class);
        activity.mLlSearch = Utils.findRequiredViewAsType(source, R.id.daWz, "field 'mLlSearch'", LinearLayout.class);
        activity.mRlRight = Utils.findRequiredViewAsType(source, R.id.diKT, "field 'mRlRight'", RelativeLayout.class);
        View view5 = Utils.findRequiredView(source, R.id.dHVw, "field 'ivFeedback' and method 'onfeedBackClickd'");
        activity.ivFeedback = Utils.castView(view5, R.id.dHVw, "field 'ivFeedback'", ImageView.class);
        this.feedbackView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onfeedBackClickd();
            }
        });
        activity.tv_mine = Utils.findRequiredViewAsType(source, R.id.tag_key_data, "field 'tv_mine'", TextView.class);
        activity.tv_tv = Utils.findRequiredViewAsType(source, R.id.tt_video_traffic_continue_play_btn, "field 'tv_tv'", TextView.class);
        activity.tv_setting = Utils.findRequiredViewAsType(source, R.id.tt_native_video_img_cover_viewStub, "field 'tv_setting'", TextView.class);
        activity.tv_main_search = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'tv_main_search'", TextView.class);
        // Both markers are bound by raw integer ids and as plain Views, so neither id nor widget
        // class is checked beyond the view existing.
        activity.view_down_dot = Utils.findRequiredView(source, 2131298347, "field 'view_down_dot'");
        activity.view_line = Utils.findRequiredView(source, 2131298348, "field 'view_line'");
        activity.mEtSearch = Utils.findRequiredViewAsType(source, R.id.dCqf, "field 'mEtSearch'", ClearEditText.class);
        // onClickListener is the second shared handler, also receiving the view; it serves ivMine,
        // iv_icon_setting, iv_movie_screen, btn_retry, iv_movie_tv_history and the field-less view
        // bound near the end.
        View view6 = Utils.findRequiredView(source, R.id.dIEL, "field 'ivMine' and method 'onClickListener'");
        activity.ivMine = Utils.castView(view6, R.id.dIEL, "field 'ivMine'", ImageView.class);
        this.mineView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.dHlH, "field 'iv_icon_setting' and method 'onClickListener'");
        activity.iv_icon_setting = Utils.castView(view7, R.id.dHlH, "field 'iv_icon_setting'", ImageView.class);
        this.iconSettingView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        // onMainClick is shared between rl_no_ads and the last field-less view, so it too has to
        // branch on the view it is given.
        View view8 = Utils.findRequiredView(source, R.id.dhzj, "field 'rl_no_ads' and method 'onMainClick'");
        activity.rl_no_ads = Utils.castView(view8, R.id.dhzj, "field 'rl_no_ads'", RelativeLayout.class);
        this.noAdsView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onMainClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.daHB, "field 'll_me' and method 'onAction'");
        activity.ll_me = Utils.castView(view9, R.id.daHB, "field 'll_me'", RelativeLayout.class);
        this.meView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        activity.rl_radio_screen = Utils.findRequiredViewAsType(source, R.id.diEw, "field 'rl_radio_screen'", RelativeLayout.class);
        activity.sc_scrolltextview = Utils.findRequiredViewAsType(source, R.id.dimensions, "field 'sc_scrolltextview'", ScrollTextView.class);
        View view10 = Utils.findRequiredView(source, R.id.dheK, "field 'rl_home_movie' and method 'onAction'");
        activity.rl_home_movie = Utils.castView(view10, R.id.dheK, "field 'rl_home_movie'", RelativeLayout.class);
        this.homeMovieView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        activity.action_home_movie = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.action_mode_bar, "field 'action_home_movie'", ImageView.class);
        View view11 = Utils.findRequiredView(source, R.id.dIMv, "field 'iv_movie_screen' and method 'onClickListener'");
        // The cast checks for LinearLayout, so the element with this id must be a LinearLayout or
        // a subclass, whatever the field name suggests, or castView throws.
        activity.iv_movie_screen = Utils.castView(view11, R.id.dIMv, "field 'iv_movie_screen'", LinearLayout.class);
        this.movieScreenView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        activity.tv_home_movie = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.split_action_bar, "field 'tv_home_movie'", TextView.class);
        activity.tv_filter = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_interstitial_close, "field 'tv_filter'", TextView.class);
        // goSearchMovie is a separate no-argument handler from goSearch, so the movie-tab search
        // and the main search entry can act differently.
        View view12 = Utils.findRequiredView(source, R.id.test_radiobutton_app_button_tint, "field 'tv_movie_gosearch' and method 'goSearchMovie'");
        activity.tv_movie_gosearch = Utils.castView(view12, R.id.test_radiobutton_app_button_tint, "field 'tv_movie_gosearch'", LinearLayout.class);
        this.movieSearchView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.goSearchMovie();
            }
        });
        // The retry button goes through the shared onClickListener rather than a dedicated method,
        // so the activity identifies it by id.
        View view13 = Utils.findRequiredView(source, R.id.chip_group, "field 'btn_retry' and method 'onClickListener'");
        activity.btn_retry = Utils.castView(view13, R.id.chip_group, "field 'btn_retry'", Button.class);
        this.retryView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        activity.ll_normal = Utils.findRequiredViewAsType(source, R.id.daMQ, "field 'll_normal'", LinearLayout.class);
        activity.ll_examine = Utils.findRequiredViewAsType(source, R.id.dKrB, "field 'll_examine'", LinearLayout.class);
        View view14 = Utils.findRequiredView(source, R.id.dKxR, "field 'll_home_examine1' and method 'onAction'");
        activity.ll_home_examine1 = Utils.castView(view14, R.id.dKxR, "field 'll_home_examine1'", LinearLayout.class);
        this.homeExamine1View = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        activity.action_home_examine1 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.action_menu_divider, "field 'action_home_examine1'", ImageView.class);
        activity.tv_home_examine1 = Utils.findRequiredViewAsType(source, R.id.spherical_view, "field 'tv_home_examine1'", TextView.class);
        View view15 = Utils.findRequiredView(source, R.id.dKxh, "field 'll_home_examine2' and method 'onAction'");
        activity.ll_home_examine2 = Utils.castView(view15, R.id.dKxh, "field 'll_home_examine2'", LinearLayout.class);
        this.homeExamine2View = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAction(v);
            }
        });
        activity.action_home_examine2 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.action_menu_presenter, "field 'action_home_examine2'", ImageView.class);
        View view16 = Utils.findRequiredView(source, R.id.dIPv, "field 'iv_movie_tv_history' and method 'onClickListener'");
        activity.iv_movie_tv_history = Utils.castView(view16, R.id.dIPv, "field 'iv_movie_tv_history'", ImageView.class);
        this.movieTvHistoryView = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        activity.tv_home_examine2 = Utils.findRequiredViewAsType(source, R.id.spline, "field 'tv_home_examine2'", TextView.class);
        activity.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_watermark_button_id, "field 'tvMeDownedNew'", TextView.class);
        // Bound only for its click: the description names just the method, nothing is stored on
        // the activity, and the reference is kept solely so unbind can detach the listener.
        View view17 = Utils.findRequiredView(source, R.id.dHjq, "method 'onClickListener'");
        this.clickListenerView = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickListener(v);
            }
        });
        // onViewTask takes no argument and is reached only from this view.
        View view18 = Utils.findRequiredView(source, R.id.dHTQ, "method 'onViewTask'");
        this.taskView = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewTask();
            }
        });
        // Last click target; its reference is cleared at the end of unbind like every other one.
        View view19 = Utils.findRequiredView(source, R.id.dJGu, "method 'onMainClick'");
        this.mainClickView = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onMainClick(v);
            }
        });
    }
}
