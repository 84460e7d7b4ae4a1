/*
 * Wires the report dialog's fields and click handlers to views in its layout and tears them down
 * again. The constructor looks up the three radio buttons and seven text views. It also installs a
 * debouncing click listener on five views, the report, cancel and three option rows, all
 * forwarding to onClickListeners, and keeps each clickable view in a field. unbind nulls every
 * bound field on the dialog, removes the five listeners and drops the stored views.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_ReportDialog_ViewBinding implements Unbinder {
    private wwtech_ReportDialog target;

    /**
     * Held only so unbind can detach their click listeners; the option rows have no matching field
     * on the dialog.
     */
    private View reportView;
    private View cancelView;
    private View option1View;
    private View option2View;
    private View option3View;

    @UiThread
    public wwtech_ReportDialog_ViewBinding(wwtech_ReportDialog target) {
        // The decor view is the search root, so this must run once the dialog window has its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_ReportDialog_ViewBinding(final wwtech_ReportDialog target, View source) {
        this.target = target;

        target.rdbt1 = Utils.findRequiredViewAsType(source, R.id.dgYH, "field 'rdbt1'", RadioButton.class);
        target.rdbt2 = Utils.findRequiredViewAsType(source, R.id.dgYW, "field 'rdbt2'", RadioButton.class);
        target.rdbt3 = Utils.findRequiredViewAsType(source, R.id.dgZZ, "field 'rdbt3'", RadioButton.class);

        View view;
        // For a view that is both a field and a click target, findRequiredView does the lookup
        // once and castView checks the type, so one view object serves both roles.
        view = Utils.findRequiredView(source, R.id.tt_click_upper_non_content_layout, "field 'tvReport' and method 'onClickListeners'");
        target.tvReport = Utils.castView(view, R.id.tt_click_upper_non_content_layout, "field 'tvReport'", TextView.class);
        reportView = view;
        // The debouncing listener filters rapid repeat taps before they reach onClickListeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListeners(v);
            }
        });

        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.mtrl_child_content_container, "field 'tv_4'", TextView.class);

        view = Utils.findRequiredView(source, R.id.one, "field 'tv_cancel' and method 'onClickListeners'");
        target.tv_cancel = Utils.castView(view, R.id.one, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListeners(v);
            }
        });

        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.mtrl_card_checked_layer_id, "field 'tv_3'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.mtrl_calendar_year_selector_frame, "field 'tv_2'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.mtrl_calendar_selection_frame, "field 'tv_1'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);

        // Option rows are click-only: the description names a method but no field, and the view is
        // kept only for unbind.
        view = Utils.findRequiredView(source, R.id.dKXR, "method 'onClickListeners'");
        option1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListeners(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dKXW, "method 'onClickListeners'");
        option2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListeners(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.dKXk, "method 'onClickListeners'");
        option3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListeners(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_ReportDialog target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rdbt1 = null;
        target.rdbt2 = null;
        target.rdbt3 = null;
        target.tvReport = null;
        target.tv_4 = null;
        target.tv_cancel = null;
        target.tv_3 = null;
        target.tv_2 = null;
        target.tv_1 = null;
        target.tv_title = null;

        // Listeners are cleared before the references are dropped, so these views stop calling
        // into a dialog whose fields are now null.
        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        option1View.setOnClickListener(null);
        option1View = null;
        option2View.setOnClickListener(null);
        option2View = null;
        option3View.setOnClickListener(null);
        option3View = null;
    }
}
