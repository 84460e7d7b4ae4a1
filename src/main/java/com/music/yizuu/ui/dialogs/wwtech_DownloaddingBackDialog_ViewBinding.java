/*
 * Binds the title, yes, close and checkbox views of a wwtech_DownloaddingBackDialog from a view
 * tree, and routes clicks on yes and close to onYes and onClose. Binding happens once, in the
 * constructor. unbind clears the four fields and both listeners, then refuses a second call
 * because the cleared target is its marker.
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

public class wwtech_DownloaddingBackDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private wwtech_DownloaddingBackDialog target;

    /**
     * Kept only so unbind can detach the two click listeners.
     */
    private View yesView;
    private View closeView;

    @UiThread
    public wwtech_DownloaddingBackDialog_ViewBinding(wwtech_DownloaddingBackDialog target) {
        // The dialog window's decor view is searched, so every required id must be in the layout
        // already attached to that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_DownloaddingBackDialog_ViewBinding(final wwtech_DownloaddingBackDialog target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tv_title'", TextView.class);

        // Yes uses com.jaltelor.jaltelor.R and close uses com.jaltelor.jaltelor.R. Each id must match the
        // dialog's @BindView and @OnClick for that field.
        View yesButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes' and method 'onYes'");
        target.tv_yes = Utils.castView(yesButton, com.jaltelor.jaltelor.R.id.wrap_content, "field 'tv_yes'", TextView.class);
        this.yesView = yesButton;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks. That stops a quick double tap from running onYes, and its service
        // start, twice.
        yesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYes();
            }
        });

        View closeButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parent, "field 'tv_cloae' and method 'onClose'");
        target.tv_cloae = Utils.castView(closeButton, com.jaltelor.jaltelor.R.id.parent, "field 'tv_cloae'", TextView.class);
        this.closeView = closeButton;
        // onClose runs the same way, and is also debounced.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });

        // findRequiredViewAsType throws if the view is missing or is not a CheckBox. onCreate and
        // both handlers read this field.
        target.cb_downloadding_select = Utils.findRequiredViewAsType(source, R.id.dABD, "field 'cb_downloadding_select'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_DownloaddingBackDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_yes = null;
        target.tv_cloae = null;
        target.cb_downloadding_select = null;

        // yesView and closeView are kept solely for these calls.
        yesView.setOnClickListener(null);
        yesView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
