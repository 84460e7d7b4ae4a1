/*
 * ButterKnife binder for wwtech_NoAdsDialog. The constructor looks up the dialog's views in its
 * decor view, stores them in the dialog's fields and attaches debounced click listeners to the
 * remove-ads card and to the close text. unbind undoes this once: it nulls the dialog's fields and
 * detaches both listeners.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_NoAdsDialog_ViewBinding implements Unbinder {

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so unbind may run only once per binding.
        wwtech_NoAdsDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.tvDesc = null;
            target.rl_remove_ads = null;
            target.tv_remove_ads = null;
            target.tvClose = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    private View closeView;
    private View submitView;
    private wwtech_NoAdsDialog target;

    @UiThread
    public wwtech_NoAdsDialog_ViewBinding(wwtech_NoAdsDialog wwtech_NoAdsDialog) {
        // Uses the decor view of the dialog's window as the root for every lookup.
        this(wwtech_NoAdsDialog, wwtech_NoAdsDialog.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_NoAdsDialog_ViewBinding(final wwtech_NoAdsDialog target, View source) {
        this.target = target;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
        // The same card view is both the rl_remove_ads field and the submit click target;
        // findRequiredView throws if the id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.diJl, "field 'rl_remove_ads' and method 'onSubmitClick'");
        target.rl_remove_ads = Utils.castView(view, R.id.diJl, "field 'rl_remove_ads'", CardView.class);
        this.submitView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a burst of
        // taps reaches onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSubmitClick();
            }
        });
        target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.tt_bu_video_score_bar, "field 'tv_remove_ads'", TextView.class);
        View closeView = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onClose'");
        // The close text is likewise both the tvClose field and the onClose click target.
        target.tvClose = Utils.castView(closeView, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClose();
            }
        });
    }
}
