/*
 * Connects wwtech_MovieMoreDialog to its layout. Each annotated field is looked up by id under a
 * root view and assigned to the dialog. Four rows (delete, rename, save and play) get click
 * listeners that all forward to the single onFunction(View), and onFunction tells them apart by
 * the clicked view's id. The title, the vYtb row and the two label TextViews are bound without
 * listeners. The four clickable views are kept here so that unbind can detach their listeners
 * after it nulls every bound field on the dialog.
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

public class wwtech_MovieMoreDialog_ViewBinding implements Unbinder {
	private wwtech_MovieMoreDialog target;

	private View viewDelete;
	private View viewRename;
	private View viewSave;
	private View viewPlay;

	@UiThread
	public wwtech_MovieMoreDialog_ViewBinding(wwtech_MovieMoreDialog target) {
		// Uses the dialog window's decor view as the search root. This works only once the
		// dialog's content view has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public wwtech_MovieMoreDialog_ViewBinding(final wwtech_MovieMoreDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view is not the expected type.
		// A layout that does not match these fields therefore fails at bind time.
		target.tvname = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'tvname'", TextView.class);
		target.vYtb = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.damG, "field 'vYtb'", LinearLayout.class);
		// The description string names both the field and the method. It appears in the exception
		// message if this view cannot be found.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.dKmq, "field 'vDelete' and method 'onFunction'");
		target.vDelete = Utils.castView(view, com.jaltelor.jaltelor.R.id.dKmq, "field 'vDelete'", LinearLayout.class);
		viewDelete = view;
		// p0 is the view that was clicked. onFunction reads its id to choose a branch, so every
		// row must reach onFunction with its own view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFunction(p0);
			}
		});
		// The rename row gets its own listener, but onFunction takes no action for this id.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.daRO, "field 'vRename' and method 'onFunction'");
		target.vRename = Utils.castView(view, com.jaltelor.jaltelor.R.id.daRO, "field 'vRename'", LinearLayout.class);
		viewRename = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFunction(p0);
			}
		});
		// The save row is bound and wired here even though the dialog hides it in onCreate.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.daWF, "field 'll_save' and method 'onFunction'");
		target.ll_save = Utils.castView(view, com.jaltelor.jaltelor.R.id.daWF, "field 'll_save'", LinearLayout.class);
		viewSave = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFunction(p0);
			}
		});
		// The play row is also hidden by the dialog. If it is shown, a click on it only dismisses.
		view = Utils.findRequiredView(source, com.jaltelor.jaltelor.R.id.daMz, "field 'll_play' and method 'onFunction'");
		target.ll_play = Utils.castView(view, com.jaltelor.jaltelor.R.id.daMz, "field 'll_play'", LinearLayout.class);
		viewPlay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFunction(p0);
			}
		});
		// The two description labels display text only and get no listeners.
		target.tvDescRename = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.save_overlay_view, "field 'tvDescRename'", TextView.class);
		target.tv_desc_delete = Utils.findRequiredViewAsType(source, com.jaltelor.jaltelor.R.id.row_index_key, "field 'tv_desc_delete'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_MovieMoreDialog target = this.target;
		// A second call to unbind finds target already null and throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvname = null;
		target.vYtb = null;
		target.vDelete = null;
		target.vRename = null;
		target.ll_save = null;
		target.ll_play = null;
		target.tvDescRename = null;
		target.tv_desc_delete = null;

		// All four listeners are detached, so the row views no longer reference the dialog through
		// the anonymous callbacks.
		viewDelete.setOnClickListener(null);
		viewDelete = null;
		viewRename.setOnClickListener(null);
		viewRename = null;
		viewSave.setOnClickListener(null);
		viewSave = null;
		viewPlay.setOnClickListener(null);
		viewPlay = null;
	}
}
