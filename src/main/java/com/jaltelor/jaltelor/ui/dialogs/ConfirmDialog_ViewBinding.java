/*
 * Wires ConfirmDialog to its layout. It looks up each annotated view by id, stores it in the
 * dialog's package-visible fields, and attaches click listeners that forward to the dialog's
 * handler methods. It also keeps its own references to the clickable views, so unbind can detach
 * their listeners and null every field. After that the dialog holds no view references.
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

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    private View cancelView;
    private View closeView;
    private View submitView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dGhk, "field 'tv_desc'", TextView.class);
        target.tv_button_text = Utils.findRequiredViewAsType(source, R.id.djlD, "field 'tv_button_text'", TextView.class);
        // The cancel label is both a field and a click target, so it is looked up once and then
        // cast, not fetched twice.
        View view = Utils.findRequiredView(source, R.id.disM, "field 'tv_calcel' and method 'oncalcel'");
        target.tv_calcel = Utils.castView(view, R.id.disM, "field 'tv_calcel'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores further clicks until a re-enable posted after the first
        // click has run, so a quick double tap calls oncalcel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.oncalcel();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.dFnb, "method 'onClose'");
        closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.dCeO, "method 'onSubmitClick'");
        submitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_desc = null;
        target.tv_button_text = null;
        target.tv_calcel = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
