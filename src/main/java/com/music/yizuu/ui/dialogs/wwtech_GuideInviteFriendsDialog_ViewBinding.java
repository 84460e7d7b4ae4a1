/*
 * Binds a wwtech_GuideInviteFriendsDialog's title and three button views from a view tree. It
 * routes every button click to the single onViewClicked handler, which chooses an action by the
 * view's id. unbind clears the four fields and the three listeners. It throws on a repeated call,
 * since the nulled target marks bindings as cleared.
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

public class wwtech_GuideInviteFriendsDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    private wwtech_GuideInviteFriendsDialog target;

    private View removeNowView;
    private View notAgainView;
    private View closeView;

    @UiThread
    public wwtech_GuideInviteFriendsDialog_ViewBinding(wwtech_GuideInviteFriendsDialog target) {
        // Uses the dialog window's decor view as the search root, so the layout must already be
        // attached there.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_GuideInviteFriendsDialog_ViewBinding(final wwtech_GuideInviteFriendsDialog target, View source) {
        this.target = target;

        // Throws if the title id is missing or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);

        // The invite, not-again and close views all forward the tapped view to onViewClicked. The
        // ids found here must equal the ones that handler compares against, or a tap does nothing.
        View removeNowButton = Utils.findRequiredView(source, R.id.tt_click_lower_non_content_layout, "field 'tvRemoveNow' and method 'onViewClicked'");
        target.tvRemoveNow = Utils.castView(removeNowButton, R.id.tt_click_lower_non_content_layout, "field 'tvRemoveNow'", TextView.class);
        this.removeNowView = removeNowButton;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks, so one quick double tap reports and dismisses once.
        removeNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View notAgainButton = Utils.findRequiredView(source, R.id.title_text, "field 'tvNotAgain' and method 'onViewClicked'");
        target.tvNotAgain = Utils.castView(notAgainButton, R.id.title_text, "field 'tvNotAgain'", TextView.class);
        this.notAgainView = notAgainButton;
        // Not-again is debounced in the same way, which keeps its report and preference write from
        // repeating on a fast double tap.
        notAgainButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The close button's id comes from com.jaltelor.jaltelor.R, the others from this file's R. The
        // dialog's branches compare against the same ids.
        View closeButton = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(closeButton, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
        this.closeView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_GuideInviteFriendsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.tvRemoveNow = null;
        target.tvNotAgain = null;
        target.tvClose = null;

        // The three stored views exist only so their listeners can be removed here.
        removeNowView.setOnClickListener(null);
        removeNowView = null;
        notAgainView.setOnClickListener(null);
        notAgainView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
