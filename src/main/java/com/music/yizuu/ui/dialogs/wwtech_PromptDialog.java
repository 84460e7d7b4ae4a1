/*
 * A centered confirm/cancel dialog. Localized strings label the description and OK text, and a
 * message given to the constructor replaces the description when it is non-empty. The two buttons
 * report to a PromptListener, which may be null, and dismiss the dialog in every case. An Activity
 * can be stored and read back, but no method here uses it.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_PromptDialog extends AbsDialog {


    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;
    @BindView(com.jaltelor.jaltelor.R.id.top)
    TextView tv_ok;

    /**
     * Only stored and returned through the accessors; nothing in this class reads it.
     */
    private Activity activity;

    private PromptListener listener;
    private String message;

    public wwtech_PromptDialog(Context context, String message, PromptListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        tvDesc.setText(LanguageManager.getInstance().getStringById(505));
        tv_ok.setText(LanguageManager.getInstance().getStringById(586));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(com.jaltelor.jaltelor.R.id.checkbox)
    public void onClose() {
        // A null listener is allowed here; the dialog still dismisses.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or empty message leaves tvDesc unchanged here; a message such as "Delete?"
        // replaces the text.
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
    }

    @OnClick(R.id.diQw)
    public void onSubmitClick() {
        if (listener != null) {
            listener.onSubmit();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The dialog must be built with an Activity for this cast; when that Activity is
        // finishing, show returns without displaying anything.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer math: a 1440-pixel screen gives 1440 / 5 * 4 = 1152 pixels wide.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_big_media_narrow;
    }

    public interface PromptListener {
        void onSubmit();

        void onCancel();
    }
}
