/*
 * Binds the next-player dialog's two text fields and attaches click listeners that call onClose
 * and onSubmitClick. The listeners are ButterKnife debouncing listeners, which drop repeated taps
 * that arrive before they re-enable themselves. unbind nulls the fields and removes both
 * listeners, so the views stop referencing the dialog.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_NextPlayerDialog_ViewBinding implements Unbinder {
    private wwtech_NextPlayerDialog target;

    /**
     * Kept so unbind can detach the listeners it set.
     */
    private View viewClose;
    private View viewSubmit;

    @UiThread
    public wwtech_NextPlayerDialog_ViewBinding(wwtech_NextPlayerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_NextPlayerDialog_ViewBinding(final wwtech_NextPlayerDialog target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
        target.tv_button_text = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.notification_main_column, "field 'tv_button_text'", TextView.class);

        // Lookups throw if an id is missing, and name the handler method in the message.
        viewClose = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.checkbox, "method 'onClose'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClose();
            }
        });

        viewSubmit = Utils.findRequiredView(source, R.id.diQw, "method 'onSubmitClick'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_NextPlayerDialog target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.tv_button_text = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
