/*
 * Shows a centered dialog with two buttons, and the dialog cannot be cancelled. Its confirm button
 * changes the state of three download managers and then dismisses. Its other button only
 * dismisses. AbsDialog's onCreate path leads to initViews, which fills the three bound TextViews
 * with strings that LanguageManager looks up by numeric id. onCreate turns off
 * cancel-on-outside-touch and registers the dialog as its own key listener. show() refuses to open
 * over a finishing Activity, and after the window exists it sizes the window to four fifths of the
 * screen width.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;

public class wwtech_IsHaveStartDDialog extends AbsDialog implements DialogInterface.OnKeyListener {
	@BindView(R.id.parentPanel)
	TextView tvClose;
	@BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
	TextView tvDesc;
	@BindView(com.jaltelor.jaltelor.R.id.tt_rb_score)
	TextView tv_start_all;

	private Activity activity;

	@Override
	public void initViews() {
		tv_start_all.setText(LanguageManager.getInstance().getStringById(189));
		tvDesc.setText(LanguageManager.getInstance().getStringById(190));
		tvClose.setText(LanguageManager.getInstance().getStringById(589));
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@OnClick(R.id.parentPanel)
	public void onClose() {
		dismiss();
	}

	/**
	 * Passes one fixed style resource to AbsDialog. That superclass keeps the context that show()
	 * later casts to Activity.
	 */
	public wwtech_IsHaveStartDDialog(Context context) {
		super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Outside touches are ignored, and onKey consumes every key. Together these mean only the
		// two bound buttons can close the dialog.
		setCanceledOnTouchOutside(false);
		setOnKeyListener(this);
		init();
	}

	@OnClick(com.jaltelor.jaltelor.R.id.tt_rb_score)
	public void onDownload() {
		// Each of the first three calls passes 1 to one manager, with the parallel limit set
		// first. The refresh calls come only after all three status changes, so every manager
		// refreshes from its updated state. dismiss() runs last.
		YoutubeDownloadManager.getInstance().setMaxParallel(1);
		DownMovieManager.getInstance().updateAllStatus(1);
		TvDownloadManager.getInstance().updateDownloadStatus(1);
		YoutubeDownloadManager.getInstance().sendRefresh();
		DownMovieManager.getInstance().notifyDownloadChanged();
		TvDownloadManager.getInstance().refreshDownloads();
		dismiss();
	}

	@Override
	public void show() {
		// This cast requires the constructor's context to be an Activity; any other Context makes
		// it throw ClassCastException. If the Activity is finishing, the method returns and
		// nothing is shown.
		if (((Activity) context).isFinishing()) {
			return;
		}
		super.show();
		// The window's attributes are changed only after super.show(), once the window has been
		// created and laid out.
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The division is done first, in integers. For a 1080 px screen, 1080 / 5 = 216 and 216 *
		// 4 = 864 px. For a 1082 px screen the width is also 864, because the remainder is
		// dropped.
		lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.CENTER);
	}

	private void init() {

	}

	@Override
	public int getLayoutId() {
		return com.jaltelor.jaltelor.R.layout.g13reload_operation;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return true;
	}
}
