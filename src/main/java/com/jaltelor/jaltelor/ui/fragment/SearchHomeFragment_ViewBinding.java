/*
 * Looks up 18 views by id in the inflated source and writes each into a field of
 * SearchHomeFragment. Eight of those views also get a debouncing click listener that forwards to
 * the fragment's single onClickListener(View), and the binding keeps its own reference to each of
 * them. Construction must come first, and unbind() may then run once. After that, the fragment's
 * view fields are null again.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.view.flowlayout.TagFlowLayout;

/**
 * Binds SearchHomeFragment's views and click handlers to the inflated layout. unbind() undoes every
 * assignment that the constructor makes.
 */
public class SearchHomeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind(), which treats null here as proof that
     * bindings were already cleared.
     */
    private SearchHomeFragment target;
    /**
     * Each view that gets a click listener is kept here, so unbind() can detach that listener
     * after the target's fields are cleared.
     */
    private View viewGenresMood;
    private View clickView3;
    private View viewTrend1;
    private View viewTrend2;
    private View viewTrend3;
    private View clickView2;
    private View clickView1;
    private View clickView4;

    /**
     * Every lookup is required, so a missing id or a view of the wrong type throws. Fields
     * assigned before that point stay assigned, because nothing rolls them back.
     */
    @UiThread
    public SearchHomeFragment_ViewBinding(final SearchHomeFragment target, View source) {
        this.target = target;
        // The quoted description only labels the error message if the lookup fails. It does not
        // affect which view is found.
        target.ivRecommend_1 = Utils.findRequiredViewAsType(source, R.id.dbTh, "field 'ivRecommend_1'",
                ImageView.class);
        target.tvRecommend_1 = Utils.findRequiredViewAsType(source, R.id.dkXb, "field 'tvRecommend_1'",
                TextView.class);
        target.ivRecommend_2 = Utils.findRequiredViewAsType(source, R.id.djjj, "field 'ivRecommend_2'",
                ImageView.class);
        target.tvRecommend_2 = Utils.findRequiredViewAsType(source, R.id.dKXR, "field 'tvRecommend_2'",
                TextView.class);
        target.ivRecommend_3 = Utils.findRequiredViewAsType(source, R.id.dbuG, "field 'ivRecommend_3'",
                ImageView.class);
        target.tvRecommend_3 = Utils.findRequiredViewAsType(source, R.id.dKXW, "field 'tvRecommend_3'",
                TextView.class);
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast.
        View view = Utils.findRequiredView(source, R.id.dFDa, "field 'tvTrend1' and method 'onClickListener'");
        // castView checks that the view found by id is a TextView and throws otherwise, so
        // tvTrend1 is never set to a view of another type.
        target.tvTrend1 = Utils.castView(view, R.id.dFDa, "field 'tvTrend1'", TextView.class);
        this.viewTrend1 = view;
        // ButterKnife's debouncing listener ignores repeat clicks until the main thread has
        // handled the current one, so a fast double tap calls onClickListener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the view that was clicked, so the shared onClickListener can branch on its
                // id to tell the eight click targets apart.
                target.onClickListener(v);
            }
        });
        // Reusing the local is fine because the previous view is already held in viewTrend1 for
        // unbind().
        view = Utils.findRequiredView(source, R.id.dAxe, "field 'tvTrend2' and method 'onClickListener'");
        target.tvTrend2 = Utils.castView(view, R.id.dAxe, "field 'tvTrend2'", TextView.class);
        this.viewTrend2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.daly, "field 'tvTrend3' and method 'onClickListener'");
        target.tvTrend3 = Utils.castView(view, R.id.daly, "field 'tvTrend3'", TextView.class);
        this.viewTrend3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.ddPo, "field 'flowLayout'",
                TagFlowLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.dCNU, "field 'llHistory'",
                LinearLayout.class);
        target.flow_layout_hot = Utils.findRequiredViewAsType(source, R.id.deTs, "field 'flow_layout_hot'",
                TagFlowLayout.class);
        // The genres and mood row is a RelativeLayout that is both a field and a click target, so
        // it follows the same find, cast, store and listen steps as the trend views.
        view = Utils.findRequiredView(source, R.id.dkzj, "field 'rlGenresMood' and method 'onClickListener'");
        target.rlGenresMood = Utils.castView(view, R.id.dkzj, "field 'rlGenresMood'", RelativeLayout.class);
        this.viewGenresMood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // These five text views get no listener, so no extra reference is kept for them and
        // unbind() only nulls the fragment fields.
        target.tvSTitle = Utils.findRequiredViewAsType(source, R.id.dezk, "field 'tvSTitle'",
                TextView.class);
        target.tvRTitle = Utils.findRequiredViewAsType(source, R.id.daRF, "field 'tvRTitle'",
                TextView.class);
        target.tv_tr = Utils.findRequiredViewAsType(source, R.id.daMz, "field 'tv_tr'",
                TextView.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.djWe, "field 'tv_history'",
                TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.dkVj, "field 'tv_tip'",
                TextView.class);
        // These four views get only the click handler and no field. onClickListener must tell them
        // apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.dKkh, "method 'onClickListener'");
        this.clickView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dIgD, "method 'onClickListener'");
        this.clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dEaF, "method 'onClickListener'");
        this.clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dEAd, "method 'onClickListener'");
        this.clickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets target be nulled before its fields are cleared, so a second
        // unbind() fails fast.
        SearchHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the binding's own reference first means that any later unbind() call reaches
        // the throw above, even if a step below were to fail.
        this.target = null;
        // From here on every bound field is null, so fragment code that reads these fields after
        // unbind sees null rather than a detached view.
        target.ivRecommend_1 = null;
        target.tvRecommend_1 = null;
        target.ivRecommend_2 = null;
        target.tvRecommend_2 = null;
        target.ivRecommend_3 = null;
        target.tvRecommend_3 = null;
        target.tvTrend1 = null;
        target.tvTrend2 = null;
        target.tvTrend3 = null;
        target.flowLayout = null;
        target.llHistory = null;
        target.flow_layout_hot = null;
        target.rlGenresMood = null;
        target.tvSTitle = null;
        target.tvRTitle = null;
        target.tv_tr = null;
        target.tv_history = null;
        target.tv_tip = null;
        // The anonymous listeners capture target. Leaving them set would keep the fragment
        // reachable from its views after unbind.
        this.viewTrend1.setOnClickListener(null);
        // Nulling the stored view drops the binding's last reference to it, after its listener has
        // been removed.
        this.viewTrend1 = null;
        this.viewTrend2.setOnClickListener(null);
        this.viewTrend2 = null;
        this.viewTrend3.setOnClickListener(null);
        this.viewTrend3 = null;
        this.viewGenresMood.setOnClickListener(null);
        this.viewGenresMood = null;
        this.clickView1.setOnClickListener(null);
        this.clickView1 = null;
        this.clickView2.setOnClickListener(null);
        this.clickView2 = null;
        this.clickView3.setOnClickListener(null);
        this.clickView3 = null;
        this.clickView4.setOnClickListener(null);
        // Every view given a listener in the constructor is cleared here. A click target added to
        // the constructor needs a matching pair of lines in this method.
        this.clickView4 = null;
    }
}
