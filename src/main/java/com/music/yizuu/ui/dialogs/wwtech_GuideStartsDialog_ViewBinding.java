/*
 * Looks up the title and the three button views of wwtech_GuideStartsDialog in a view tree and
 * stores them in the dialog's fields. Clicks on the rate, feedback and close views go to
 * onViewClicked. The three clickable views are also kept here so unbind can detach their listeners
 * after nulling the dialog's fields, and calling unbind twice throws IllegalStateException.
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

public class wwtech_GuideStartsDialog_ViewBinding implements Unbinder {
    private wwtech_GuideStartsDialog target;

    private View starsView;
    private View feedbackView;
    private View closeView;



    @UiThread
    public wwtech_GuideStartsDialog_ViewBinding(wwtech_GuideStartsDialog target) {
        // The decor view holds the dialog's content only once its layout is set, so the required
        // lookups below depend on that having happened.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_GuideStartsDialog_ViewBinding(final wwtech_GuideStartsDialog target, View source) {
        this.target = target;
        // Only the title is bound without a click listener, so there is no stored view to clean up
        // for it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);


        View view;
        view = Utils.findRequiredView(source, R.id.stop, "field 'tv_love_it' and method 'onViewClicked'");
        target.tv_love_it = Utils.castView(view, R.id.stop, "field 'tv_love_it'", TextView.class);
        this.starsView = view;
        // Each listener forwards to the same onViewClicked, which tells the buttons apart by view
        // id. The debouncing ignores clicks until it re-enables, so one tap cannot finish the
        // Activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.showHome, "field 'tv_feed_back' and method 'onViewClicked'");
        target.tv_feed_back = Utils.castView(view, R.id.showHome, "field 'tv_feed_back'", TextView.class);
        this.feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // This must resolve to the same com.jaltelor.jaltelor.R id that the dialog binds and switches on. A
        // different id would leave close unhandled.
        view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
        this.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_GuideStartsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeat call hits the check above rather than touching the
        // dialog again.
        this.target = null;
        target.tvTitle = null;

        target.tv_love_it = null;
        target.tv_feed_back = null;
        target.tvClose = null;



        starsView.setOnClickListener(null);
        starsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
