/*
 * Connects a DiscoverFragment to its inflated layout. The constructor finds each required view by
 * id, stores it in the matching fragment field, and sends clicks on the retry button to
 * retryClick. unbind undoes all of this and may run only once; a second call throws.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's own field is cleared.
     */
    private View retryView;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the layout or the view has the
        // wrong type, so a layout change fails here instead of later.
        target.rcyv = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
        view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
        this.retryView = view;
        // The debouncing listener drops taps that come in too fast, so one quick double tap starts
        // only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.retryClick();
            }
        });
        target.ly_search = Utils.findRequiredView(source, R.id.dbsO, "field 'ly_search'");
        target.tv_s_title = Utils.findRequiredViewAsType(source, R.id.dezk, "field 'tv_s_title'", TextView.class);
        target.tv_search_text = Utils.findRequiredViewAsType(source, R.id.dkXI, "field 'tv_search_text'", TextView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.dKgT, "field 'tv_hot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later unbind call reaches the "already
        // cleared" exception.
        this.target = null;

        target.rcyv = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_search = null;
        target.tv_s_title = null;
        target.tv_search_text = null;
        target.tv_hot = null;

        // Removes the listener, which holds the fragment, so the view no longer keeps it
        // reachable.
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
