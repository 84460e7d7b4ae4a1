/*
 * A centered dialog with two localized text lines and close and confirm buttons. Each button
 * notifies the ImageListener and then dismisses the dialog. The dialog holds no choice of its own,
 * so the listener decides what a confirm means. show sizes the window to four fifths of the screen
 * width after displaying it.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_ProfileImageDialog extends AbsDialog {

    @BindView(R.id.outstream_video_ad_layout)
    TextView tv_cfg;
    @BindView(R.id.tt_reward_root)
    TextView tv_tap;

    /**
     * Must be set before either button is tapped, because onClose and onYes call it without a null
     * check.
     */
    private ImageListener listener;

    public wwtech_ProfileImageDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    public void initViews() {
        tv_tap.setText(LanguageManager.getInstance().getStringById(298));
        tv_cfg.setText(LanguageManager.getInstance().getStringById(617));
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.transitionToEnd)
    public void onClose() {
        listener.onClose();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class's creation step.
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.withText)
    public void onYes() {
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void show() {
        // Casting context to Activity requires the dialog to be built with an Activity; when that
        // Activity is finishing, nothing is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer arithmetic: a 720-pixel width gives 720 / 5 * 4 = 576, and the window height
        // wraps its content.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_big_media_custom;
    }


    public interface ImageListener {
        void onClose();

        void onConfirm();
    }
}
