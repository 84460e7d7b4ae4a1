/*
 * Shows a centered dialog that cannot be cancelled. It offers one button to switch to another URL,
 * and a close button. The button picks the first non-empty URL out of four candidates given to the
 * constructor and reports it, with a source code, to the optional SpareUrlListener. Close notifies
 * the listener and dismisses. Text is set in two places: initViews fills the close label, and
 * initTexts fills the description and button labels from onCreate. Like the other dialogs, show()
 * sizes the window after it is created and refuses to open over a finishing Activity.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieSpareUrlDialog extends AbsDialog implements DialogInterface.OnKeyListener{
	@BindView(R.id.tt_titlebar_close)
	TextView tvDesc;
	@BindView(R.id.daur)
	LinearLayout ly_Hydrax_view;
	@BindView(R.id.mtrl_internal_children_alpha_tag)
	TextView tv_Hydrax;
	@BindView(com.jaltelor.jaltelor.R.id.parentPanel)
	TextView tv_close;

	private Activity activity;
	private SpareUrlListener listener;
	/**
	 * The four URLs are candidates for onAddNext, which checks them in a fixed order. Any of them
	 * may be null or empty.
	 */
	private String title, directUrl, altUrl, backupUrl, hydraxUrl;

	@Override
	public void initViews() {
		tv_close.setText(LanguageManager.getInstance().getStringById(589));
	}

	/**
	 * onUrlChosen gets the chosen URL and its source code: 5, 1, 4 or 2, or 0 when none is set.
	 * onClose is called from the close button.
	 */
	public interface SpareUrlListener {
		void onUrlChosen(String url, int src);

		void onClose();
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	private void initTexts() {
		tvDesc.setText(LanguageManager.getInstance().getStringById(696));
		tv_Hydrax.setText(LanguageManager.getInstance().getStringById(360));
	}

	@OnClick(R.id.mtrl_internal_children_alpha_tag)
	public void onAddNext() {
		if (listener != null) {
			// Defaults used when all four URLs are empty or null. In that case the listener still
			// gets url "" and src 0.
			int src = 0;
			String url = "";
			// the first non-empty url wins, each with its own source code
			if (!TextUtils.isEmpty(hydraxUrl)){
				url = hydraxUrl;
				src = 5;
			}else if (!TextUtils.isEmpty(directUrl)) {
				url = directUrl;
				src = 1;
			} else if (!TextUtils.isEmpty(altUrl)) {
				src = 4;
				url = altUrl;
			} else if (!TextUtils.isEmpty(backupUrl)) {
				src = 2;
				url = backupUrl;
			}
			listener.onUrlChosen(url, src);
		}
		// Dismisses whether or not a listener was set.
		dismiss();
	}

	@OnClick(com.jaltelor.jaltelor.R.id.parentPanel)
	public void onClose() {
		// Guarded, because the listener passed to the constructor may be null.
		if (listener != null) {
			listener.onClose();
		}
		dismiss();
	}

	/**
	 * The constructor takes hydraxUrl before directUrl, and this order does not match the field
	 * declarations, so callers must pass the URLs in exactly this order.
	 */
	public wwtech_MovieSpareUrlDialog(Context context, String title, String hydraxUrl, String directUrl, String altUrl,
									  String backupUrl, SpareUrlListener listener) {
		super(context, R.style.mcv2_ffwd_button_desc);
		this.listener = listener;
		this.title = title;
		this.directUrl = directUrl;
		this.altUrl = altUrl;
		this.backupUrl = backupUrl;
		this.hydraxUrl = hydraxUrl;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);
		initTexts();
	}

	@Override
	public void show() {
		// This cast requires the constructor's context to be an Activity. If that Activity is
		// finishing, nothing is shown.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The width is four fifths of the screen width, with the division done first in integers.
		// For a 1080 px screen that is 864 px.
		lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}

	@Override
	public int getLayoutId() {
		return R.layout.g20tempers_flags;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
