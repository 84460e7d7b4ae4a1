/*
 * Binds a wwtech_DialogWithEdit's title, edit field and positive text views from a view tree, and
 * routes clicks on two more views to its onRenameClick handler. The constructor finds and assigns
 * every view at once. unbind later clears the same fields and detaches both click listeners. The
 * stored target acts as a marker, so unbind can run only once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_DialogWithEdit_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Clearing it is what makes a repeated unbind throw.
     */
    private wwtech_DialogWithEdit target;

    /**
     * These two views are kept only so that unbind can remove their click listeners.
     */
    private View renameView1;
    private View renameView2;

    @UiThread
    public wwtech_DialogWithEdit_ViewBinding(wwtech_DialogWithEdit target) {
        // Searches the dialog window's decor view, so the content must already be set. Otherwise
        // the required lookups throw instead of leaving null fields.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_DialogWithEdit_ViewBinding(final wwtech_DialogWithEdit target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
        target.edtText = Utils.findRequiredViewAsType(source, R.id.dCXi, "field 'edtText'", EditText.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tt_bu_desc, "field 'tvPositive'", TextView.class);

        this.renameView1 = Utils.findRequiredView(source, R.id.dBaz, "method 'onRenameClick'");
        // Both views call the same handler with the tapped view, so the dialog tells them apart by
        // id. The debouncing listener drops a second tap that arrives before the main thread
        // re-enables it.
        renameView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRenameClick(v);
            }
        });

        this.renameView2 = Utils.findRequiredView(source, R.id.time_interpunct, "method 'onRenameClick'");
        renameView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRenameClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_DialogWithEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second call fails at the check above.
        this.target = null;

        target.tvTitle = null;
        target.edtText = null;
        target.tvPositive = null;

        renameView1.setOnClickListener(null);
        renameView1 = null;
        renameView2.setOnClickListener(null);
        renameView2 = null;
    }
}
