/*
 * Wires a wwtech_DownloadALLTVDialog to its layout. It finds the cancel, continue and title text
 * views, assigns them to the dialog's fields, and sends clicks on the two buttons to onClose and
 * onContinue. unbind reverses this by clearing those fields and listeners. The stored target works
 * as a flag, so a second unbind throws.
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

public class wwtech_DownloadALLTVDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind.
     */
    private wwtech_DownloadALLTVDialog target;

    private View cancelView;
    private View continueView;

    @UiThread
    public wwtech_DownloadALLTVDialog_ViewBinding(wwtech_DownloadALLTVDialog target) {
        // Looks up views in the dialog window's decor view. A missing id makes the required
        // lookups throw rather than leave a null field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_DownloadALLTVDialog_ViewBinding(final wwtech_DownloadALLTVDialog target, View source) {
        this.target = target;

        // This R is com.jaltelor.jaltelor.R, while the continue button and title use com.jaltelor.jaltelor.R.
        // Each id must match the one in the dialog's @BindView and @OnClick.
        View cancelButton = Utils.findRequiredView(source, R.id.on, "field 'tv_calcle' and method 'onClose'");
        // castView fails if the found view is not a TextView, so the layout's view type must match
        // the field.
        target.tv_calcle = Utils.castView(cancelButton, R.id.on, "field 'tv_calcle'", TextView.class);
        this.cancelView = cancelButton;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks, so a quick double tap calls onClose once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });

        View continueButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.path, "field 'tv_continue' and method 'onContinue'");
        target.tv_continue = Utils.castView(continueButton, com.jaltelor.jaltelor.R.id.path, "field 'tv_continue'", TextView.class);
        this.continueView = continueButton;
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue();
            }
        });

        // The title is only assigned and has no click handling.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_DownloadALLTVDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any repeated unbind into the exception above.
        this.target = null;

        target.tv_calcle = null;
        target.tv_continue = null;
        target.tvTitle = null;

        // cancelView and continueView are kept only so these listeners can be removed here.
        cancelView.setOnClickListener(null);
        cancelView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
