/*
 * Connects the rating dialog's view fields to views in its layout and clears them again.
 * Construction looks up each of the five views by id and fails if one is missing or has the wrong
 * type. unbind nulls the same fields and may run only once.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.yizuu.ui.widget.ratingbar.MaterialRatingBar;
import com.jaltelor.jaltelor.R;

public class wwtech_RateStarDialog_ViewBinding implements Unbinder {
    private wwtech_RateStarDialog target;

    @UiThread
    public wwtech_RateStarDialog_ViewBinding(wwtech_RateStarDialog target) {
        // The dialog window's decor view is the search root, so the window and its content must
        // already exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_RateStarDialog_ViewBinding(wwtech_RateStarDialog target, View source) {
        this.target = target;

        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.dgLF, "field 'ratingBar'", MaterialRatingBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_bu_score, "field 'tvTitle'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.text_input_start_icon, "field 'tvMsg'", TextView.class);
        target.btnRate = Utils.findRequiredViewAsType(source, R.id.chip3, "field 'btnRate'", Button.class);
        target.btnNotNow = Utils.findRequiredViewAsType(source, R.id.chip2, "field 'btnNotNow'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        wwtech_RateStarDialog target = this.target;
        if (target == null) {
            // A second unbind throws, because target was nulled the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ratingBar = null;
        target.tvTitle = null;
        target.tvMsg = null;
        target.btnRate = null;
        target.btnNotNow = null;
    }
}
