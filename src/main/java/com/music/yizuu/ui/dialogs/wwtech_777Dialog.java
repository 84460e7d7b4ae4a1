/*
 * Non-cancelable prompt with three buttons. initViews fills the title, description, cancel text
 * and main button text from LanguageManager, choosing the description by whether AdConfig2 reports
 * enabled. Each button reports to the ActionListener, if one is set, and then dismisses, which
 * also clears tracked subscriptions through AbsDialog. Back and outside taps are blocked, so only
 * the buttons close it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;

public class wwtech_777Dialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.notification_main_column)
    TextView tv_button_text;
    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(com.jaltelor.jaltelor.R.id.off)
    TextView tv_calcel;
    @BindView(R.id.right_side)
    TextView tv_desc;
    /**
     * May be null; every click handler checks before calling it.
     */
    private ActionListener listener;
    private Activity activity;


    public wwtech_777Dialog(Context context, ActionListener listener) {
        super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.f16allow_start;
    }

    @Override
    public void initViews() {
        tv_calcel.setText(LanguageManager.getInstance().getStringById(589));
        tv_title.setText(LanguageManager.getInstance().getStringById(745));
        // The two description strings differ only by this AdConfig2 flag, read when initViews runs
        // during onCreate.
        if (AdConfig2.getInstance().isEnabled()) {
            tv_desc.setText(LanguageManager.getInstance().getStringById(746));
        } else {
            tv_desc.setText(LanguageManager.getInstance().getStringById(742));
        }
        tv_button_text.setText(LanguageManager.getInstance().getStringById(747));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key event, including back, keeps keys from cancelling the dialog.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so it overrides the Dialog default; together with the key
        // listener, only the buttons can close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @OnClick(com.jaltelor.jaltelor.R.id.diQw)
    public void onSubmitClick() {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(com.jaltelor.jaltelor.R.id.checkbox)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @OnClick(com.jaltelor.jaltelor.R.id.off)
    public void oncalcel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The context is cast to Activity, so this dialog must be built with an Activity.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Four fifths of the screen width, divided first: a 1080-pixel screen gives 1080/5 = 216,
        // times 4 = 864.
        lp.width = (ScreenUtil.getScreenWidth(context) / 5) * 4; // 宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public interface ActionListener {

        void onConfirm();

        void onCancel();

        void onClose();
    }
}
