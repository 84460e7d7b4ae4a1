/*
 * Shows a centred confirmation dialog with a caller-supplied message and button label, and reports
 * the user's choice through NextPlayerListener. Touching outside or pressing any key cannot close
 * it, so only the close and submit handlers end it. Each handler notifies the listener first and
 * then dismisses. Empty message or button text keeps the layout's own text.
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

import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_NextPlayerDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;

    @BindView(com.jaltelor.jaltelor.R.id.notification_main_column)
    TextView tv_button_text;

    private String message;
    private String buttonText;
    private NextPlayerListener listener;
    private Activity activity;

    public wwtech_NextPlayerDialog(Context context, String message,String buttonText, NextPlayerListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.message = message;
        this.buttonText=buttonText;
        this.listener = listener;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.n21playback_rects;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches no longer cancel the dialog.
        setCanceledOnTouchOutside(false);
        // Registered here so onKey consumes every key, including back.
        setOnKeyListener(this);
        if (!TextUtils.isEmpty(message)) {
            tvDesc.setText(message);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            tv_button_text.setText(buttonText);
        }
    }

    @OnClick({R.id.d0qN})
    public void onClose() {
        // A null listener is allowed; the dialog still dismisses.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick({R.id.diQw})
    public void onSubmitClick() {
        if (listener != null) {
            listener.onSubmit();
        }
        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * context must be an Activity for the cast. The window is sized after super.show: width is
     * computed as width/5*4, so 1080 gives 864 and 1081 also gives 864, and height wraps the
     * content.
     */
    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returning true consumes each key event, so none reach the dialog's default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface NextPlayerListener {
        void onSubmit();

        void onCancel();
    }
}
