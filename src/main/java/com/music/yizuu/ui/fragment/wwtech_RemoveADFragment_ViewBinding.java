/*
 * Butter Knife binding for wwtech_RemoveADFragment. The constructor finds each bound view in the
 * inflated layout, casts it to the field's type and assigns it, and attaches debounced click
 * listeners that route six views to onViewClicked. unbind undoes this by nulling the fragment's
 * fields and detaching those listeners, and it may run only once. The ids used here must match the
 * ones onViewClicked switches on, or taps will reach no case.
 */
package com.music.yizuu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.ProgressLineView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_RemoveADFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null as a sign that it was already
     * called.
     */
    private wwtech_RemoveADFragment target;
    /**
     * These copies of the clickable views let unbind detach listeners after the fragment's own
     * fields have been nulled.
     */
    private View viewTvWatchVideo;
    private View viewLyMonth;
    private View viewLyMonth2;
    private View viewLyYear;
    private View viewLyRestore;
    private View viewRlInvite;

    /**
     * Each required lookup throws if its id is missing from source, and the message names the
     * field; the casting variants also throw if the view has a different type.
     */
    @UiThread
    public wwtech_RemoveADFragment_ViewBinding(wwtech_RemoveADFragment target, View source) {
        this.target = target;

        target.progressLine = Utils.findRequiredViewAsType(source, R.id.dfwZ, "field 'progressLine'", ProgressLineView.class);
        target.tvITitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.spread, "field 'tvITitle'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.src_over, "field 'tvInvite'", TextView.class);
        target.tvAllFull = Utils.findRequiredViewAsType(source, R.id.mtrl_picker_text_input_range_start, "field 'tvAllFull'", TextView.class);
        // A single lookup serves both the field and the click wiring, so the description string
        // names both for the error message.
        View view = Utils.findRequiredView(source, R.id.visible, "field 'tvWatchVideo' and method 'onViewClicked'");
        target.tvWatchVideo = Utils.castView(view, R.id.visible, "field 'tvWatchVideo'", TextView.class);
        viewTvWatchVideo = view;
        // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
        // so a double tap, for example on a plan row, reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dbgk, "field 'ly_month' and method 'onViewClicked'");
        target.ly_month = Utils.castView(view, R.id.dbgk, "field 'ly_month'", LinearLayout.class);
        viewLyMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbhM, "field 'ly_month2' and method 'onViewClicked'");
        target.ly_month2 = Utils.castView(view, R.id.dbhM, "field 'ly_month2'", LinearLayout.class);
        viewLyMonth2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcXC, "field 'ly_year' and method 'onViewClicked'");
        target.ly_year = Utils.castView(view, R.id.dcXC, "field 'ly_year'", LinearLayout.class);
        viewLyYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcAG, "field 'ly_restore' and method 'onViewClicked'");
        target.ly_restore = Utils.castView(view, R.id.dcAG, "field 'ly_restore'", LinearLayout.class);
        viewLyRestore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.dkkm, "field 'swipeRefresh'", SmartRefreshLayout.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'banner_container'", LinearLayout.class);
        target.tv_month_m = Utils.findRequiredViewAsType(source, R.id.tag_key_position, "field 'tv_month_m'", TextView.class);
        target.tv_month_m2 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tag_screen_reader_focusable, "field 'tv_month_m2'", TextView.class);
        target.tv_year_m = Utils.findRequiredViewAsType(source, R.id.withinBounds, "field 'tv_year_m'", TextView.class);
        target.tv_month_s2 = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tag_unhandled_key_event_manager, "field 'tv_month_s2'", TextView.class);
        target.tv_month_s = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tag_transition_group, "field 'tv_month_s'", TextView.class);
        target.tv_year_s = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.wrap, "field 'tv_year_s'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dhfV, "field 'rl_invite' and method 'onViewClicked'");
        // rl_invite is declared as a plain View, so it is assigned without a cast.
        target.rl_invite = view;
        viewRlInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise target is cleared first, then the
     * fragment's view fields are nulled so it holds no views, then click listeners are removed so
     * the views no longer call into the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        wwtech_RemoveADFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLine = null;
        target.tvITitle = null;
        target.tvInvite = null;
        target.tvAllFull = null;
        target.tvWatchVideo = null;
        target.tv_title = null;
        target.ly_month = null;
        target.ly_month2 = null;
        target.ly_year = null;
        target.ly_restore = null;
        target.swipeRefresh = null;
        target.banner_container = null;
        target.tv_month_m = null;
        target.tv_month_m2 = null;
        target.tv_year_m = null;
        target.tv_month_s2 = null;
        target.tv_month_s = null;
        target.tv_year_s = null;
        target.rl_invite = null;

        // Listeners are removed through the kept copies because the fragment's own fields are
        // already null at this point.
        viewTvWatchVideo.setOnClickListener(null);
        viewTvWatchVideo = null;
        viewLyMonth.setOnClickListener(null);
        viewLyMonth = null;
        viewLyMonth2.setOnClickListener(null);
        viewLyMonth2 = null;
        viewLyYear.setOnClickListener(null);
        viewLyYear = null;
        viewLyRestore.setOnClickListener(null);
        viewLyRestore = null;
        viewRlInvite.setOnClickListener(null);
        viewRlInvite = null;
    }
}
