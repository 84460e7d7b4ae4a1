/*
 * Binds RetryDialog's retry, close and description views by id. Debounced listeners forward clicks
 * on retry to onRetry and clicks on close to onClose. unbind, which can be called once, nulls
 * those fields and removes both listeners.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class RetryDialog_ViewBinding implements Unbinder {
    private RetryDialog target;

    private View retryView;
    private View closeView;

    @UiThread
    public RetryDialog_ViewBinding(RetryDialog target) {
        // The decor view is the search root, so the dialog's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetryDialog_ViewBinding(final RetryDialog target, View source) {
        this.target = target;

        // The retry view is found once, cast for the field, and the same instance gets the
        // listener; a missing id or a non-TextView throws.
        View view = Utils.findRequiredView(source, R.id.dhMt, "field 'tv_retry' and method 'onRetry'");
        target.tv_retry = Utils.castView(view, R.id.dhMt, "field 'tv_retry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onClose'");
        target.tvClose = Utils.castView(view2, R.id.dDSF, "field 'tvClose'", TextView.class);
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // The description is bound as a field only, with no click handler.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvDesc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        RetryDialog target = this.target;
        // Throws on a second unbind, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_retry = null;
        target.tvClose = null;
        target.tvDesc = null;

        retryView.setOnClickListener(null);
        retryView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
