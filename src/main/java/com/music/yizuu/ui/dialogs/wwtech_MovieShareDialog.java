/*
 * Shows a centered share-prompt dialog that cannot be cancelled. It has three buttons, and each
 * reports an action code to an optional MovieShareListener. The "not again" button also stores
 * false under IS_SHOW_SHARE_MOVIE_DIALOG through PrefUtil, then closes. The close button reports
 * the same code without storing anything. initViews fills the four texts from LanguageManager.
 * onCreate blocks outside-touch and key dismissal. show() centers the window at four fifths of the
 * screen width and hides the "not again" button when showAgainFlag is false.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;

public class wwtech_MovieShareDialog extends AbsDialog implements DialogInterface.OnKeyListener{
	@BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
	TextView tvTitle;
	@BindView(com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout)
	TextView tvRemoveNow;
	@BindView(com.jaltelor.jaltelor.R.id.title_text)
	TextView tvNotAgain;
	@BindView(R.id.parentPanel)
	TextView tvClose;
	/**
	 * Kept separately so that onViewClicked can pass it to PrefUtil when it writes the preference.
	 */
	private Context dialogContext;
	/**
	 * When false, show() hides the "not again" button. Nothing in this class makes the button
	 * visible again.
	 */
	private boolean showAgainFlag;
	private MovieShareListener listener;
	public static final int REQUEST_CODE = 1111;
	/**
	 * Codes passed to MovieShareListener.onAction: 0 comes from the
	 * tt_click_lower_non_content_layout button, and 1 comes from the other two buttons.
	 */
	public static final int ACTION_CLOSE = 0;
	public static final int ACTION_DONT_SHOW = 1;

	@Override
	public void initViews() {
		tvTitle.setText(LanguageManager.getInstance().getStringById(544));
		tvRemoveNow.setText(LanguageManager.getInstance().getStringById(498));
		tvNotAgain.setText(LanguageManager.getInstance().getStringById(603));
		tvClose.setText(LanguageManager.getInstance().getStringById(589));
	}

	public void setListener(MovieShareListener listener) {
		this.listener = listener;
	}

	public interface MovieShareListener {
		void onAction(int action);
	}

	public wwtech_MovieShareDialog(Context dialogContext, boolean showAgainFlag) {
		super(dialogContext, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
		this.dialogContext = dialogContext;
		this.showAgainFlag = showAgainFlag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);
	}

	@OnClick({com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout, com.jaltelor.jaltelor.R.id.title_text,
			R.id.parentPanel})
	public void onViewClicked(View view) {
		// Every listener call is guarded, so the dialog works without a listener. The first case
		// does not dismiss, so the dialog stays open unless the listener closes it.
		switch (view.getId()) {
			case com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout:
				if (listener != null) {
					listener.onAction(ACTION_CLOSE);
				}
				break;
			case com.jaltelor.jaltelor.R.id.title_text:
				// The preference is written before the listener is called, so a listener that
				// reads IS_SHOW_SHARE_MOVIE_DIALOG already sees false.
				PrefUtil.putBoolean(dialogContext, "IS_SHOW_SHARE_MOVIE_DIALOG", false);
				if (listener != null) {
					listener.onAction(ACTION_DONT_SHOW);
				}
				dismiss();
				break;
			// Reports ACTION_DONT_SHOW like the previous case, but writes no preference.
			case R.id.parentPanel:
				if (listener != null) {
					listener.onAction(ACTION_DONT_SHOW);
				}
				dismiss();
				break;
		}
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
		// Integer division comes first. For example, a 720 px screen gives 720 / 5 * 4 = 576 px.
		lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
		// Checked on every show(), after super.show().
		if (!showAgainFlag){
			tvNotAgain.setVisibility(View.GONE);
		}
	}

	@Override
	public int getLayoutId() {
		return com.jaltelor.jaltelor.R.layout.f8attributed_gentlest;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
