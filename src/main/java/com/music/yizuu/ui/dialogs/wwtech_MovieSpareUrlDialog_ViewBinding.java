/*
 * Connects wwtech_MovieSpareUrlDialog to its layout. It looks up the description, the container
 * row, the alternate-URL button and the close button by id under a root view and stores them in
 * the dialog's fields. The button and the close view get listeners that call onAddNext and
 * onClose. Both views are kept here so that unbind can detach their listeners.
 */
package com.music.yizuu.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;

public class wwtech_MovieSpareUrlDialog_ViewBinding implements Unbinder {
	private wwtech_MovieSpareUrlDialog target;

	private View viewHydrax;
	private View viewClose;

	@UiThread
	public wwtech_MovieSpareUrlDialog_ViewBinding(wwtech_MovieSpareUrlDialog target) {
		// Uses the dialog window's decor view as the search root. This works only once the
		// dialog's content has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public wwtech_MovieSpareUrlDialog_ViewBinding(final wwtech_MovieSpareUrlDialog target, View source) {
		this.target = target;

		View view;
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
		// The container row is only bound. Clicks go to the TextView inside it, not to this
		// layout.
		target.ly_Hydrax_view = Utils.findRequiredViewAsType(source, R.id.daur, "field 'ly_Hydrax_view'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.mtrl_internal_children_alpha_tag, "field 'tv_Hydrax' and method 'onAddNext'");
		target.tv_Hydrax = Utils.castView(view, R.id.mtrl_internal_children_alpha_tag, "field 'tv_Hydrax'", TextView.class);
		viewHydrax = view;
		// DebouncingOnClickListener ignores a second click right after the first, so onAddNext
		// cannot report twice from one double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddNext();
			}
		});
		// findRequiredView throws if parentPanel is missing, so a layout without a close view
		// fails at bind time.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tv_close' and method 'onClose'");
		target.tv_close = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tv_close'", TextView.class);
		viewClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClose();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_MovieSpareUrlDialog target = this.target;
		// A second call to unbind finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvDesc = null;
		target.ly_Hydrax_view = null;
		target.tv_Hydrax = null;
		target.tv_close = null;

		// Detaching the listeners stops both views from keeping the dialog alive through their
		// callbacks.
		viewHydrax.setOnClickListener(null);
		viewHydrax = null;
		viewClose.setOnClickListener(null);
		viewClose = null;
	}
}
