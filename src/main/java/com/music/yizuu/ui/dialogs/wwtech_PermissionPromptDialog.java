/*
 * Shows a centered modal prompt with a description and a confirm button, and reports the user's
 * choice through Callback2. Back and other keys are swallowed and outside touches are ignored. The
 * dialog therefore closes only through the close view, which calls onCancel, or the submit view,
 * which calls confirm, and each then dismisses it. A caller-supplied message replaces the
 * localized default description when it is not empty.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_PermissionPromptDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;
    @BindView(R.id.tt_reward_browser_webview)
    TextView tv_sure_txt;
    /**
     * Optional override for tvDesc; null or empty keeps the default text.
     */
    private String message;
    private Activity activity;

    public wwtech_PermissionPromptDialog(Context context, String message, Callback2 callback) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void initViews() {
        tvDesc.setText(LanguageManager.getInstance().getStringById(505));
        tv_sure_txt.setText(LanguageManager.getInstance().getStringById(643));
    }

    /**
     * Either method runs just before the dialog dismisses; with a null callback the buttons only
     * dismiss.
     */
    public interface Callback2 {
        void onCancel();

        void confirm();
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_action_tombstone;
    }

    // Consumes every key so the dialog can only be closed through its buttons.
    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
        return true;
    }

    private Callback2 callback;

    public Activity getActivity() {
        return activity;
    }

    @OnClick({com.jaltelor.jaltelor.R.id.checkbox})
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves the two buttons as the only ways to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Runs after super.onCreate, so a non-empty message overwrites whatever text tvDesc
        // already holds.
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
    }

    @OnClick({R.id.diQw})
    public void onSubmitClick() {
        if (callback != null) {
            callback.confirm();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Assumes the context is an Activity; if that activity is finishing, nothing is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Divides before multiplying in integer math: a width of 1080 gives 216 * 4 = 864 pixels,
        // four fifths of the screen.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
