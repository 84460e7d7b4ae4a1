/*
 * Prompts the user to download, with a download button and a close button that each notify an
 * optional listener and then dismiss. onCreate blocks outside touches, makes onKey consume all
 * keys, and reports that the prompt was shown. show resizes and centres the window only when the
 * Activity context is not finishing. The activity field is only stored and returned by its
 * accessors.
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
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_FirstPlayGoDownloadDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public interface DownloadPromptListener {
        void onDownload2();

        void onClose();
    }

    @BindView(R.id.search_button)
    TextView tvDownload;
    @BindView(R.id.parentPanel)
    TextView tvClose;
    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tvTitle;
    /**
     * May be null. Both handlers check it before calling and dismiss either way.
     */
    private DownloadPromptListener callback;
    private Activity activity;

    public wwtech_FirstPlayGoDownloadDialog(Context context, DownloadPromptListener callback) {
        // Only the listener is stored here. The inherited context that show casts is not assigned
        // in this constructor.
        super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.callback = callback;
    }

    @Override
    public void initViews() {
        tvTitle.setText(LanguageManager.getInstance()
                .getStringById(90));
        tvDownload.setText(LanguageManager.getInstance().getStringById(177));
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
        if (callback != null) {
            callback.onClose();
        }
        // Dismiss follows the listener call, so the listener runs while the prompt is still
        // showing.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        init();
        // onCreate runs on the dialog's first show, so this report fires once per dialog instance
        // rather than on every show call.
        DataPointReporter.reportFirstPlayGoDownloadShow();
    }

    @OnClick(R.id.search_button)
    public void onDownload() {
        if (callback != null) {
            callback.onDownload2();
        }
        dismiss();
    }



    @Override
    public void show() {
        // The cast requires an Activity context. When that Activity is finishing, nothing is shown
        // or resized.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer math: a 720-pixel screen gives 720/5*4 = 576 pixels of width.
        lp.width=  ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void init() {
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.f5height_regain;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, so Back cannot close the prompt. Only the two buttons
        // dismiss it.
        return true;
    }
}
