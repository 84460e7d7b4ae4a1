/*
 * Binder for wwtech_NotificationOpenDialog. The constructor fills the dialog's checkbox and six
 * text fields from its decor view. It attaches debounced click listeners on R.id.diQw, which calls
 * onSubmitClick, and on R.id.dhNx, which calls onClose. unbind reverses this once by clearing the
 * fields and detaching both listeners.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_NotificationOpenDialog_ViewBinding implements Unbinder {

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes any later call throw IllegalStateException.
        wwtech_NotificationOpenDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.cb_select = null;
            target.tvTitle = null;
            target.tv1 = null;
            target.tv11 = null;
            target.tv2 = null;
            target.tv_close = null;
            target.tv_gts = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    private View closeView;
    private View submitView;
    private wwtech_NotificationOpenDialog target;

    @UiThread
    public wwtech_NotificationOpenDialog_ViewBinding(wwtech_NotificationOpenDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_NotificationOpenDialog_ViewBinding(final wwtech_NotificationOpenDialog target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view has another type, so
        // the layout must contain all seven views.
        target.cb_select = Utils.findRequiredViewAsType(source, R.id.dAOg, "field 'cb_select'", CheckBox.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.mtrl_calendar_selection_frame, "field 'tv1'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.mtrl_calendar_text_input_frame, "field 'tv11'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.mtrl_calendar_year_selector_frame, "field 'tv2'", TextView.class);
        // tv_close is only filled here; no click listener is attached to parentPanel.
        target.tv_close = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tv_close'", TextView.class);
        target.tv_gts = Utils.findRequiredViewAsType(source, R.id.smaato_sdk_video_video_player_view_id, "field 'tv_gts'", TextView.class);

        // The submit and close buttons are looked up only for their clicks and are not stored in
        // dialog fields; the binding keeps them so that unbind can detach the listeners.
        View view = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
        this.submitView = view;
        // Debounced, so a tap that arrives right after another is dropped and onSubmitClick runs
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dhNx, "method 'onClose'");
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
    }
}
