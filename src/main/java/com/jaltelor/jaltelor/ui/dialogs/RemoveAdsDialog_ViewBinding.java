/*
 * Binds RemoveAdsDialog's description, remove-ads card, card label and close label to the views
 * with matching ids. Clicks on the card go to onSubmitClick and clicks on the close label go to
 * onClose. The card and close views are kept here so unbind can later detach their listeners.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class RemoveAdsDialog_ViewBinding implements Unbinder {
    private RemoveAdsDialog target;

    private View submitView;
    private View closeView;

    @UiThread
    public RemoveAdsDialog_ViewBinding(RemoveAdsDialog target) {
        // Searches the window's decor view, which requires the dialog's content to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RemoveAdsDialog_ViewBinding(final RemoveAdsDialog target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dihK, "field 'tvDesc'", TextView.class);
        // The card is fetched once, cast to CardView for the field and given the click listener; a
        // missing id or a different view class throws here.
        View view2 = Utils.findRequiredView(source, R.id.djzB, "field 'rl_remove_ads' and method 'onSubmitClick'");
        target.rl_remove_ads = Utils.castView(view2, R.id.djzB, "field 'rl_remove_ads'", CardView.class);
        submitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.tv_remove_ads = Utils.findRequiredViewAsType(source, R.id.dKwR, "field 'tv_remove_ads'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.dDSF, "field 'tvClose' and method 'onClose'");
        target.tvClose = Utils.castView(view3, R.id.dDSF, "field 'tvClose'", TextView.class);
        closeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        RemoveAdsDialog target = this.target;
        // unbind works once; a repeated call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.rl_remove_ads = null;
        target.tv_remove_ads = null;
        target.tvClose = null;

        // Detaching the listeners drops the anonymous classes that hold the dialog.
        submitView.setOnClickListener(null);
        submitView = null;
        closeView.setOnClickListener(null);
        closeView = null;

    }
}
