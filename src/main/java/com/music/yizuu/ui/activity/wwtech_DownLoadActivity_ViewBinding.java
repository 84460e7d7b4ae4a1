/*
 * Binds the download activity's views by id to its fields and sends clicks on six of them (back,
 * the three quality rows, download and cancel) to onClickListener through debouncing listeners.
 * unbind clears every field and listener and can succeed once per binding.
 */
package com.music.yizuu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

/**
 * Generated-style binder: constructing it performs all lookups at once, and unbind undoes them.
 */
public class wwtech_DownLoadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private wwtech_DownLoadActivity target;

    /**
     * The six clickable views are kept so unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View backView;
	private View ordinaryView;
	private View mediumView;
	private View higherView;
	private View downloadView;
	private View cancelView;

    @UiThread
    public wwtech_DownLoadActivity_ViewBinding(wwtech_DownLoadActivity target) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public wwtech_DownLoadActivity_ViewBinding(final wwtech_DownLoadActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout, with the quoted field and method names in
        // the message.
        view = Utils.findRequiredView(source, R.id.dGBe, "field 'mBack' and method 'onClickListener'");
        target.mBack = Utils.castView(view, R.id.dGBe, "field 'mBack'", ImageView.class);
        backView = view;
        // Repeated taps in quick succession are dropped before reaching the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        // Views without click handling are looked up and cast to the field type in one step.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.exo_error_message, "field 'mTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.exo_shutter, "field 'toolBar'", Toolbar.class);
        target.mLlAdCtn = Utils.findRequiredViewAsType(source, R.id.deUr, "field 'mLlAdCtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.daMy, "field 'mLlOrdinary' and method 'onClickListener'");
        target.mLlOrdinary = Utils.castView(view, R.id.daMy, "field 'mLlOrdinary'", LinearLayout.class);
        ordinaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        target.mTvOri = Utils.findRequiredViewAsType(source, R.id.touch_outside, "field 'mTvOri'", TextView.class);
        target.mCkbOri = Utils.findRequiredViewAsType(source, R.id.dANv, "field 'mCkbOri'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.daJS, "field 'mMedium' and method 'onClickListener'");
        target.mMedium = Utils.castView(view, R.id.daJS, "field 'mMedium'", LinearLayout.class);
        mediumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        target.mTvMedium = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.tag_accessibility_pane_title, "field 'mTvMedium'", TextView.class);
        target.mCkbMedum = Utils.findRequiredViewAsType(source, R.id.dALd, "field 'mCkbMedum'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.dKwR, "field 'mHeigher' and method 'onClickListener'");
        target.mHeigher = Utils.castView(view, R.id.dKwR, "field 'mHeigher'", LinearLayout.class);
        higherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        target.mTvHeigher = Utils.findRequiredViewAsType(source, R.id.snapMargins, "field 'mTvHeigher'", TextView.class);
        target.mCkbHigh = Utils.findRequiredViewAsType(source, R.id.dAKn, "field 'mCkbHigh'", CheckBox.class);
        view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.search_button, "field 'mTvDownLoad' and method 'onClickListener'");
        target.mTvDownLoad = Utils.castView(view, com.jaltelor.jaltelor.R.id.search_button, "field 'mTvDownLoad'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one, "field 'mTvCancel' and method 'onClickListener'");
        target.mTvCancel = Utils.castView(view, R.id.one, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
				target.onClickListener(v);
            }
        });
        // Bound as a plain View, since downctn is only shown and hidden.
        target.downctn = Utils.findRequiredView(source, R.id.dKpb, "field 'downctn'");
    }

    @CallSuper
    @Override
    public void unbind() {
        wwtech_DownLoadActivity target = this.target;
        // A second call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding no longer refers to the activity.
        this.target = null;

		target.mBack = null;
		target.mTitle = null;
		target.toolBar = null;
		target.mLlAdCtn = null;
		target.mLlOrdinary = null;
		target.mTvOri = null;
		target.mCkbOri = null;
		target.mMedium = null;
		target.mTvMedium = null;
		target.mCkbMedum = null;
		target.mHeigher = null;
		target.mTvHeigher = null;
		target.mCkbHigh = null;
		target.mTvDownLoad = null;
		target.mTvCancel = null;
		target.downctn = null;

		// Removing the listeners stops the retained views from calling back into the activity
		// after unbinding.
		backView.setOnClickListener(null);
		backView = null;
		ordinaryView.setOnClickListener(null);
		ordinaryView = null;
		mediumView.setOnClickListener(null);
		mediumView = null;
		higherView.setOnClickListener(null);
		higherView = null;
		downloadView.setOnClickListener(null);
		downloadView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
    }
}
