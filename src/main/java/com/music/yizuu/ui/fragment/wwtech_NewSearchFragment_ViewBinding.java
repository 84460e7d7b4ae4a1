/*
 * Connects the search fragment's annotated fields and its click handler to views in the inflated
 * layout, and later releases them. The constructor looks up each required view by id and casts it
 * into the matching fragment field. For each clickable view it installs a
 * DebouncingOnClickListener that forwards to target.onClickListener, and it keeps a reference to
 * that view in a private field. unbind may run only once, because a second call finds target
 * already null and throws; it clears the fragment's view fields and removes every click listener
 * that was installed here.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.view.flowlayout.TagFlowLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_NewSearchFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private wwtech_NewSearchFragment target;

    /**
     * These references exist only so unbind can remove the click listeners; the packed view and
     * the three recommend containers have no field in the fragment.
     */
    private View tvTrend1View;
    private View tvTrend2View;
    private View tvTrend3View;
    private View rlGenresMoodView;
    private View packedView;
    private View recommend1View;
    private View recommend2View;
    private View recommend3View;

    @UiThread
    public wwtech_NewSearchFragment_ViewBinding(final wwtech_NewSearchFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text only labels the error raised when a required view is missing or has the
        // wrong type.
        target.ivRecommend_1 = Utils.findRequiredViewAsType(source, R.id.dIiq, "field 'ivRecommend_1'", ImageView.class);
        target.tvRecommend_1 = Utils.findRequiredViewAsType(source, R.id.tt_bu_title, "field 'tvRecommend_1'", TextView.class);
        target.ivRecommend_2 = Utils.findRequiredViewAsType(source, R.id.dIjV, "field 'ivRecommend_2'", ImageView.class);
        target.tvRecommend_2 = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_container, "field 'tvRecommend_2'", TextView.class);
        target.ivRecommend_3 = Utils.findRequiredViewAsType(source, R.id.dIkn, "field 'ivRecommend_3'", ImageView.class);
        target.tvRecommend_3 = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_container_inner, "field 'tvRecommend_3'", TextView.class);
        // A clickable field view is found once and then cast, so the same View object becomes the
        // fragment field and gets the click listener.
        view = Utils.findRequiredView(source, R.id.tt_video_title, "field 'tvTrend1' and method 'onClickListener'");
        target.tvTrend1 = Utils.castView(view, R.id.tt_video_title, "field 'tvTrend1'", TextView.class);
        tvTrend1View = view;
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous click
        // has been handled, so a quick double tap reaches onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_video_top_layout, "field 'tvTrend2' and method 'onClickListener'");
        target.tvTrend2 = Utils.castView(view, R.id.tt_video_top_layout, "field 'tvTrend2'", TextView.class);
        tvTrend2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tt_video_top_title, "field 'tvTrend3' and method 'onClickListener'");
        target.tvTrend3 = Utils.castView(view, R.id.tt_video_top_title, "field 'tvTrend3'", TextView.class);
        tvTrend3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.dDyG, "field 'flowLayout'", TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.dKxA, "field 'llHistory'", LinearLayout.class);
        target.flow_layout_hot = Utils.findRequiredViewAsType(source, R.id.dDyc, "field 'flow_layout_hot'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.dhai, "field 'rlGenresMood' and method 'onClickListener'");
        target.rlGenresMood = Utils.castView(view, R.id.dhai, "field 'rlGenresMood'", RelativeLayout.class);
        rlGenresMoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        target.tvSTitle = Utils.findRequiredViewAsType(source, R.id.tt_dislike_title_content, "field 'tvSTitle'", TextView.class);
        target.tvRTitle = Utils.findRequiredViewAsType(source, R.id.tt_bu_img_container, "field 'tvRTitle'", TextView.class);
        target.tv_tr = Utils.findRequiredViewAsType(source, R.id.tt_video_time_left_time, "field 'tv_tr'", TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.spacer, "field 'tv_history'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tt_splash_video_ad_mute, "field 'tv_tip'", TextView.class);
        // These four views are bound only for clicks: no fragment field receives them, and
        // onClickListener tells them apart by id.
        view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.packed, "method 'onClickListener'");
        packedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daOd, "method 'onClickListener'");
        recommend1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daPU, "method 'onClickListener'");
        recommend2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.daQv, "method 'onClickListener'");
        recommend3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_NewSearchFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding no longer refers to the fragment even though
        // the local copy is used below.
        this.target = null;

        // From here on, the fragment's view fields are null, so fragment code that touches them
        // must run only while the layout is bound.
        target.ivRecommend_1 = null;
        target.tvRecommend_1 = null;
        target.ivRecommend_2 = null;
        target.tvRecommend_2 = null;
        target.ivRecommend_3 = null;
        target.tvRecommend_3 = null;
        target.tvTrend1 = null;
        target.tvTrend2 = null;
        target.tvTrend3 = null;
        target.flowLayout = null;
        target.llHistory = null;
        target.flow_layout_hot = null;
        target.rlGenresMood = null;
        target.tvSTitle = null;
        target.tvRTitle = null;
        target.tv_tr = null;
        target.tv_history = null;
        target.tv_tip = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that point back to the fragment.
        tvTrend1View.setOnClickListener(null);
        tvTrend1View = null;
        tvTrend2View.setOnClickListener(null);
        tvTrend2View = null;
        tvTrend3View.setOnClickListener(null);
        tvTrend3View = null;
        rlGenresMoodView.setOnClickListener(null);
        rlGenresMoodView = null;
        packedView.setOnClickListener(null);
        packedView = null;
        recommend1View.setOnClickListener(null);
        recommend1View = null;
        recommend2View.setOnClickListener(null);
        recommend2View = null;
        recommend3View.setOnClickListener(null);
        recommend3View = null;
    }
}
