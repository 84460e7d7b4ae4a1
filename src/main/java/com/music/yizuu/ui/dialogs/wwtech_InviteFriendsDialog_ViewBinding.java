/*
 * Fills the five TextView fields of wwtech_InviteFriendsDialog from a view tree and hooks the
 * share, copy and close views to onViewClicked through debounced listeners. The title and
 * description are only assigned, while the three clickable views are kept so unbind can remove
 * their listeners. unbind nulls the dialog's fields and these references, and a second call throws
 * IllegalStateException.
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

public class wwtech_InviteFriendsDialog_ViewBinding implements Unbinder {
    private wwtech_InviteFriendsDialog target;

    private View shareLinkView;
    private View copyView;
    private View closeView;

    @UiThread
    public wwtech_InviteFriendsDialog_ViewBinding(wwtech_InviteFriendsDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's layout must
        // already be set in that window or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_InviteFriendsDialog_ViewBinding(final wwtech_InviteFriendsDialog target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
        // The description id comes from com.jaltelor.jaltelor.R and must match the dialog's @BindView.
        target.tvDes = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.right, "field 'tvDes'", TextView.class);

        View view;
        // Lookup and cast are separate steps so the same view can be assigned to the field and
        // also given a listener. The message string names both the field and the method in any
        // error.
        view = Utils.findRequiredView(source, R.id.tt_native_video_layout, "field 'tvShareLink' and method 'onViewClicked'");
        target.tvShareLink = Utils.castView(view, R.id.tt_native_video_layout, "field 'tvShareLink'", TextView.class);
        this.shareLinkView = view;
        // Debouncing drops clicks until the listener re-enables itself, so a quick second tap does
        // not report or copy again after the first one dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.pause, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.pause, "field 'tvCopy'", TextView.class);
        this.copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Close uses the com.jaltelor.jaltelor.R id, matching the switch case in onViewClicked.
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
        wwtech_InviteFriendsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means a repeated call fails at the check instead of clearing the
        // fields twice.
        this.target = null;
        target.tvTitle = null;
        target.tvDes = null;

        target.tvShareLink = null;
        target.tvCopy = null;
        target.tvClose = null;



        shareLinkView.setOnClickListener(null);
        shareLinkView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
