/*
 * Connects wwtech_IsHaveStartDDialog to its views. It looks up each view by id under a root view,
 * stores it in the dialog's package-visible field, and attaches click listeners that call the
 * dialog's onDownload and onClose. The two clickable views are also kept here so that unbind can
 * detach their listeners. unbind nulls the dialog's fields and listeners, and it can be called
 * only once.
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

public class wwtech_IsHaveStartDDialog_ViewBinding implements Unbinder {
	private wwtech_IsHaveStartDDialog target;

	private View viewStartAll;
	private View viewClose;

	@UiThread
	public wwtech_IsHaveStartDDialog_ViewBinding(wwtech_IsHaveStartDDialog target) {
		// Uses the dialog window's decor view as the search root. The dialog's content must
		// already be set, or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public wwtech_IsHaveStartDDialog_ViewBinding(final wwtech_IsHaveStartDDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout, so a layout without this
		// view fails when binding happens, not on the first click.
		view = Utils.findRequiredView(source, R.id.tt_rb_score, "field 'tv_start_all' and method 'onDownload'");
		target.tv_start_all = Utils.castView(view, R.id.tt_rb_score, "field 'tv_start_all'", TextView.class);
		viewStartAll = view;
		// DebouncingOnClickListener drops a click that arrives right after another one, so a
		// double tap runs onDownload only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDownload();
			}
		});
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose' and method 'onClose'");
		target.tvClose = Utils.castView(view, com.jaltelor.jaltelor.R.id.parentPanel, "field 'tvClose'", TextView.class);
		viewClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClose();
			}
		});
		// tvDesc displays text only, so it is bound without a listener.
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tt_titlebar_close, "field 'tvDesc'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_IsHaveStartDDialog target = this.target;
		// A second call to unbind finds target already null and throws instead of clearing twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_start_all = null;
		target.tvClose = null;
		target.tvDesc = null;

		// Detaching the listeners stops the views from keeping a reference to the dialog through
		// the anonymous listeners.
		viewStartAll.setOnClickListener(null);
		viewStartAll = null;
		viewClose.setOnClickListener(null);
		viewClose = null;
	}
}
