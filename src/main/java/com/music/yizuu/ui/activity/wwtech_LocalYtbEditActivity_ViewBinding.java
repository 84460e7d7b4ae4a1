/*
 * Fills the download edit activity's add, delete, text and expandable-list fields from a root view
 * and routes debounced taps on the add and delete views to its onClickListener, which tells them
 * apart by id. unbind, allowed once, nulls those fields and detaches both listeners.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_LocalYtbEditActivity_ViewBinding implements Unbinder {
    private wwtech_LocalYtbEditActivity target;
    private View viewAddTo;
    private View viewDelete;

    @UiThread
    public wwtech_LocalYtbEditActivity_ViewBinding(wwtech_LocalYtbEditActivity target) {
        // Binding against the decor view needs the activity's content set first, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_LocalYtbEditActivity_ViewBinding(final wwtech_LocalYtbEditActivity target, View view) {
        this.target = target;
        View addToView = Utils.findRequiredView(view, R.id.dKgB, "field 'addTo' and method 'onClickListener'");
        // addTo and delete are plain View fields, so they are stored without a cast.
        target.addTo = addToView;
        this.viewAddTo = addToView;
        addToView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        View deleteView = Utils.findRequiredView(view, R.id.dKnz, "field 'delete' and method 'onClickListener'");
        target.delete = deleteView;
        this.viewDelete = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.tv_delete = Utils.findRequiredViewAsType(view, R.id.rewarded_interstitial_control_button, "field 'tv_delete'", TextView.class);
        target.tv_addto = Utils.findRequiredViewAsType(view, R.id.mtrl_picker_header_toggle, "field 'tv_addto'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(view, R.id.dDZU, "field 'listView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_LocalYtbEditActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, since the first already nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.addTo = null;
        target.delete = null;
        target.tv_delete = null;
        target.tv_addto = null;
        target.listView = null;
        // Detaching through the binding's own copies stops the anonymous listeners from keeping
        // the activity reachable.
        this.viewAddTo.setOnClickListener(null);
        this.viewAddTo = null;
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
    }
}
