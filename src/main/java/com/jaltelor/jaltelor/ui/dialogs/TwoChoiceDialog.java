/*
 * Shows a message with a primary and a secondary action plus a cancel control, each reporting
 * through a distinct ChoiceCallback method before dismissing. In onCreate, the caller's message
 * and primary button text are applied only when they are non-empty. widthMode picks which
 * screen-width measure sizes the window when it is shown.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class TwoChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * A widthMode of 2 makes show() size the window from getAltScreenWidth; any other value,
     * including the default 0, uses getScreenWidth.
     */
    public TwoChoiceDialog(Context context, String message, String buttonText, ChoiceCallback callback, int widthMode) {
        super(context, R.style.NoBackGroundDialog);
        this.widthMode = widthMode;
        this.message = message;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    private String message;
    private String buttonText;
    private int widthMode = 0;

    @BindView(R.id.dihK)
    TextView tvDesc;

    @BindView(R.id.djlD)
    TextView tv_button_text;
    @BindView(R.id.ddgh)
    TextView tv_button_text_r;


    private ChoiceCallback callback;

    private Activity activity;


    @Override
    public void updateTexts() {
        tv_button_text.setText(LocaleStrings.getInstance().getString(643));
        tv_button_text_r.setText(LocaleStrings.getInstance().getString(671));
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls onCancel when a callback was supplied; with none, the dialog only closes.
     */
    @OnClick(2131296786)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The message and button text are written after super.onCreate, which must already have
        // bound tvDesc and tv_button_text.
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // A null or empty message leaves tvDesc untouched.
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            tv_button_text.setText(buttonText);
        }
    }

    @OnClick(R.id.dCeO)
    public void onSubmitClick() {
        if (callback != null) {
            callback.onPrimary();
        }
        dismiss();
    }

    /**
     * Secondary action: notifies onSecondary, then dismisses like the other two handlers.
     */
    @OnClick(2131297333)
    public void onSubmitClick2() {
        if (callback != null) {
            callback.onSecondary();
        }
        dismiss();
    }

    @Override
    public void show() {
        if (((Activity) baseContext).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Both branches take four fifths of their measure; for example, a measured width of 720 px
        // yields 720 / 5 * 4 = 576 px.
        if (widthMode == 2) {
            lp.width = ScreenUtil.getAltScreenWidth(baseContext) / 5 * 4; // 宽度
        } else {
            lp.width = ScreenUtil.getScreenWidth(baseContext) / 5 * 4; // 宽度
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g4playback_initial;
    }


    // Consumes every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface ChoiceCallback {

        void onPrimary();

        void onSecondary();

        void onCancel();

    }

}
