/*
 * Connects DownloadManageFragment to its layout: the constructor looks up four views by id, stores
 * them in the fragment's fields and routes debounced clicks on the cancel-all view to
 * cancelAllClick. unbind reverses this by clearing those fields and the click listener, and may
 * run only once per binding.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class DownloadManageFragment_ViewBinding implements Unbinder {
    private DownloadManageFragment target;

    private View clickedView;

    @UiThread
    public DownloadManageFragment_ViewBinding(DownloadManageFragment target, View view) {
        this.target = target;

        target.listView = Utils.f(view, R.id.dkui, "field 'listView'", ExpandableListView.class);
        target.tvFreeSize = Utils.f(view, R.id.dGtj, "field 'tvFreeSize'", TextView.class);
        target.tvTotalSize = Utils.f(view, R.id.dlhz, "field 'tvTotalSize'", TextView.class);
        // The cancel view is looked up once, used both for its field and for the click handler,
        // and kept in clickedView so unbind can detach the listener.
        view = Utils.findRequiredView(view, R.id.dIvx, "field 'btn_cancel_all_ing' and method 'cancelAllClick'");
        target.btn_cancel_all_ing = Utils.c(view, R.id.dIvx, "field 'btn_cancel_all_ing'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelAllClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadManageFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tvFreeSize = null;
        target.tvTotalSize = null;
        target.btn_cancel_all_ing = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
