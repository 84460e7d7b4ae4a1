/*
 * A confirm dialog with two localized texts and two buttons; each button reports to a
 * ConfirmCloseDialogCallback and then dismisses. The texts are filled in applyTexts, which
 * BaseDialog.onCreate calls after ButterKnife binds the views. show sizes the window to four
 * fifths of the screen width and centres it.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class ConfirmCloseDialog extends BaseDialog {

    @BindView(R.id.dAIg)
    TextView tv_cfg;

    @BindView(R.id.dgsw)
    TextView tv_tap;

    private ConfirmCloseDialogCallback listener;



    public ConfirmCloseDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }


    @Override
    public void applyTexts() {
        tv_tap.setText(LocaleStrings.getInstance().getString(298));
        tv_cfg.setText(LocaleStrings.getInstance().getString(617));
    }

    public void setListener(ConfirmCloseDialogCallback listener) {
        this.listener = listener;
    }

    /**
     * setListener must have been called before any tap, since both handlers call the listener
     * without a check. The callback runs before dismiss.
     */
    @OnClick(R.id.dips)
    public void onClose() {
        listener.onClosed();
        dismiss();
    }

    @OnClick(R.id.diUR)
    public void onYes() {
        listener.onConfirmed();
        dismiss();
    }

    @Override
    public void show() {
        // context must be an Activity; nothing is shown once it is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dividing before multiplying drops the remainder: a 1082 screen gives 216 * 4 = 864.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.l25list_rigged;
    }

    public interface ConfirmCloseDialogCallback {
        void onClosed();
        void onConfirmed();
    }
}
