/*
 * Binds MovieGridFragment's view fields within a given root view and wires the retry button to
 * retryClick; unbind reverses both. The retry button is also held in view2, so unbind can remove
 * its click listener after the target's fields are nulled. unbind works once and throws on a
 * second call.
 */
package com.jaltelor.jaltelor.ui.x;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class MovieGridFragment_ViewBinding implements Unbinder {
    private MovieGridFragment target;
    private View view2;

    @UiThread
    public MovieGridFragment_ViewBinding(final MovieGridFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails here instead of
        // leaving a null field for later.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ddXd, "field 'rcyv'", RecyclerView.class);
        target.ly_progress = Utils.findRequiredView(source, R.id.dBry, "field 'ly_progress'");
        // Found as a plain View first, so the same instance can be cast into btnRetry and also
        // receive the click listener.
        View view = Utils.findRequiredView(source, R.id.dexB, "field 'btnRetry' and method 'retryClick'");
        target.btnRetry = Utils.castView(view, R.id.dexB, "field 'btnRetry'", Button.class);
        view2 = view;
        // The debouncing listener drops clicks that follow in quick succession, so a double tap
        // starts one reload rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClick();
            }
        });
        target.ly_no_data = Utils.findRequiredView(source, R.id.dBZB, "field 'ly_no_data'");
        target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dioA, "field 'll_adcontainer'", LinearLayout.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.dhBa, "field 'tv_progress'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.dIDE, "field 'iv_close'", ImageView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.dkYg, "field 'edit_search'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieGridFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ly_progress = null;
        target.btnRetry = null;
        target.ly_no_data = null;
        target.ll_adcontainer = null;
        target.tv_progress = null;
        target.iv_close = null;
        target.edit_search = null;

        // view2 is separate from the target's fields, so it is still set here and can be used to
        // detach the listener.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
