/*
 * Looks up the fragment's views inside a given root view and stores them in the fragment's fields,
 * wiring the retry button's clicks to retryClick. unbind reverses all of this. The constructor
 * must run after the layout is inflated, because every lookup is required and throws if the id is
 * missing or the view has another type. unbind may run only once per binding.
 */
package com.music.yizuu.ui.x;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

public class wwtech_ExamineMainMovieFragment_ViewBinding implements Unbinder {
	private wwtech_ExamineMainMovieFragment target;

	/**
	 * Held here so unbind can still detach the click listener after it has set the fragment's
	 * btnRetry field to null.
	 */
	private View retryButtonView;

	@UiThread
	public wwtech_ExamineMainMovieFragment_ViewBinding(final wwtech_ExamineMainMovieFragment target, final View source) {
		this.target = target;

		View view;
		target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
		target.rcyv = Utils.findRequiredViewAsType(source, R.id.dgXX, "field 'rcyv'", RecyclerView.class);
		target.ly_progress = Utils.findRequiredView(source, R.id.dbuG, "field 'ly_progress'");
		view = Utils.findRequiredView(source, R.id.chip_group, "field 'btnRetry' and method 'retryClick'");
		target.btnRetry = Utils.castView(view, R.id.chip_group, "field 'btnRetry'", Button.class);
		retryButtonView = view;
		// DebouncingOnClickListener ignores further clicks until the main thread has handled the
		// current one, so a fast double tap calls retryClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.retryClick();
			}
		});
		target.ly_no_data = Utils.findRequiredView(source, R.id.dbkk, "field 'ly_no_data'");
		target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dKfR, "field 'll_adcontainer'", LinearLayout.class);
		target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tt_bu_img, "field 'tv_progress'", TextView.class);
		target.iv_close = Utils.findRequiredViewAsType(source, R.id.dGgT, "field 'iv_close'", ImageView.class);
		target.edit_search = Utils.findRequiredViewAsType(source, R.id.dCWV, "field 'edit_search'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		wwtech_ExamineMainMovieFragment target = this.target;
		// A second call throws, because the first call sets this.target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.smartRefreshLayout = null;
		target.rcyv = null;
		target.ly_progress = null;
		target.btnRetry = null;
		target.ly_no_data = null;
		target.ll_adcontainer = null;
		target.tv_progress = null;
		target.iv_close = null;
		target.edit_search = null;

		// Uses the saved view, since the fragment's own field was cleared just above.
		retryButtonView.setOnClickListener(null);
		retryButtonView = null;
	}
}
