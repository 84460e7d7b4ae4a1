/*
 * Asks the user to confirm or cancel continuing, with a title built from a localized template and
 * the caller's title string. Each of the two buttons first notifies the optional ContinueCallback
 * and then dismisses the dialog. Key presses and outside touches cannot close it, so those buttons
 * are the only way out. show() refuses to open over a finishing Activity, and otherwise sizes the
 * window to four fifths of the screen width, centred.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;

public class ConfirmContinueDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    /**
     * context must be an Activity, because show() casts baseContext to one; the title is read only
     * when updateTexts fills the labels.
     */
    public ConfirmContinueDialog(Context context, ContinueCallback callback, String title) {
        super(context, R.style.NoBackGroundDialog);
        baseContext = context;
        this.title = title;
        this.callback = callback;
    }

    @BindView(R.id.ddwV)
    TextView tv_calcle;
    @BindView(R.id.dhLz)
    TextView tv_continue;
    @BindView(R.id.dihK)
    TextView tvTitle;
    private final ContinueCallback callback;
    private final String title;

    @OnClick(R.id.ddwV)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @Override
    public void updateTexts() {
        // The localized template with key 744 is formatted with the caller's title, while the two
        // button labels use fixed keys.
        tvTitle.setText(StringFormatter.format(LocaleStrings.getInstance().getString(744),title));
        tv_calcle.setText(LocaleStrings.getInstance().getString(629));
        tv_continue.setText(LocaleStrings.getInstance().getString(473));
    }


    @OnClick(R.id.dhLz)
    public void onContinue() {
        if (callback != null) {
            callback.onContinue3();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        if (((Activity) baseContext).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Integer division comes first, so a 1080 px wide screen gives 1080 / 5 * 4 = 864 px, and
        // a 1079 px screen gives 215 * 4 = 860 px.
        lp.width = ScreenUtil.getScreenWidth(baseContext) / 5 * 4; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.q13refresh_available;
    }


    // Consumes every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface ContinueCallback {

        void onContinue3();

        void onCancel();

    }

}
