/*
 * Connects wwtech_MovieShareDialog to its layout. It looks up the title and the three buttons by
 * id under a root view and stores them in the dialog's fields. All three buttons get listeners
 * that forward the clicked view to onViewClicked, which checks the view's id. The title is bound
 * without a listener. The three clickable views are kept here so that unbind can detach their
 * listeners after it nulls the dialog's fields. unbind can run only once.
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

public class wwtech_MovieShareDialog_ViewBinding implements Unbinder {
	private wwtech_MovieShareDialog target;

	private View viewRemoveNow;
	private View viewNotAgain;
	private View viewClose;

	@UiThread
	public wwtech_MovieShareDialog_ViewBinding(wwtech_MovieShareDialog target) {
		// Uses the dialog window's decor view as the search root. The dialog's content must be set
		// first, or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public wwtech_MovieShareDialog_ViewBinding(final wwtech_MovieShareDialog target, View source) {
		this.target = target;

		View view;
		// This id belongs to the title text, which has no click handler.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tt_click_lower_non_content_layout, "field 'tvRemoveNow' and method 'onViewClicked'");
		target.tvRemoveNow = Utils.castView(view, R.id.tt_click_lower_non_content_layout, "field 'tvRemoveNow'", TextView.class);
		viewRemoveNow = view;
		// Passes the clicked view through, because onViewClicked picks its action from that view's
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// This button is bound and wired even when the dialog later hides it in show().
		view = Utils.findRequiredView(source, R.id.title_text, "field 'tvNotAgain' and method 'onViewClicked'");
		target.tvNotAgain = Utils.castView(view, R.id.title_text, "field 'tvNotAgain'", TextView.class);
		viewNotAgain = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The close button also forwards to onViewClicked rather than to a separate method.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onViewClicked'");
		target.tvClose = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
		viewClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_MovieShareDialog target = this.target;
		// A second call to unbind finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvRemoveNow = null;
		target.tvNotAgain = null;
		target.tvClose = null;

		// Detaching the listeners stops the buttons from holding the dialog through their
		// anonymous callbacks.
		viewRemoveNow.setOnClickListener(null);
		viewRemoveNow = null;
		viewNotAgain.setOnClickListener(null);
		viewNotAgain = null;
		viewClose.setOnClickListener(null);
		viewClose = null;
	}
}
