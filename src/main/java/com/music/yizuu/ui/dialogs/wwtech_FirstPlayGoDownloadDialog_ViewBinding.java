/*
 * Connects a wwtech_FirstPlayGoDownloadDialog to its views. It assigns the title, download and
 * close text views, and forwards clicks on the two buttons to onDownload and onClose. unbind
 * clears those three fields, removes both listeners, and throws if called again after the target
 * has been cleared.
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

public class wwtech_FirstPlayGoDownloadDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private wwtech_FirstPlayGoDownloadDialog target;

    private View downloadView;
    private View closeView;

    @UiThread
    public wwtech_FirstPlayGoDownloadDialog_ViewBinding(wwtech_FirstPlayGoDownloadDialog target) {
        // Searches the dialog window's decor view, so the layout must already be set on that
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_FirstPlayGoDownloadDialog_ViewBinding(final wwtech_FirstPlayGoDownloadDialog target, View source) {
        this.target = target;

        // Throws if the title id is missing or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);

        // Both buttons use com.jaltelor.jaltelor.R ids, while the title uses this file's R. Keep them equal
        // to the ids in the dialog's annotations.
        View downloadButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.search_button, "field 'tvDownload' and method 'onDownload'");
        target.tvDownload = Utils.castView(downloadButton, com.jaltelor.jaltelor.R.id.search_button, "field 'tvDownload'", TextView.class);
        this.downloadView = downloadButton;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks, so a fast double tap calls onDownload once.
        downloadButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDownload();
            }
        });

        View closeButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onClose'");
        target.tvClose = Utils.castView(closeButton, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
        this.closeView = closeButton;
        // Close is debounced the same way.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_FirstPlayGoDownloadDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into the exception above.
        this.target = null;

        target.tvTitle = null;
        target.tvDownload = null;
        target.tvClose = null;

        // downloadView and closeView exist only to reach these listeners.
        downloadView.setOnClickListener(null);
        downloadView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
