/*
 * Asks the user to confirm downloading a named file. One button reports cancel and one reports
 * continue to the caller's listener, and each then dismisses the dialog. The constructor stores
 * the file name used in the title, and initViews fills the title and button texts. show sizes and
 * centres the window. onCreate and onKey together stop outside touches and keys from closing the
 * dialog.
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

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

public class wwtech_DownloadALLTVDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public interface ContinueListener {
        void onContinue2();

        void onCancel();
    }

    /**
     * May be null. Both click handlers then only dismiss.
     */
    private final ContinueListener callback;
    private final String fileName;

    @BindView(com.jaltelor.jaltelor.R.id.on)
    TextView tv_calcle;

    @BindView(R.id.path)
    TextView tv_continue;

    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;

    public wwtech_DownloadALLTVDialog(Context context, ContinueListener callback, String fileName) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.context = context;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void initViews() {
        // The localized template is formatted with fileName, so the title carries the file's name.
        tvTitle.setText(StringFormatter.format(LanguageManager.getInstance()
                .getStringById(744), fileName));
        tv_calcle.setText(LanguageManager.getInstance().getStringById(629));
        tv_continue.setText(LanguageManager.getInstance().getStringById(473));
    }

    @OnClick(com.jaltelor.jaltelor.R.id.on)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        dismiss();
    }

    @OnClick(R.id.path)
    public void onContinue() {
        if (callback != null) {
            callback.onContinue2();
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // This dialog is its own key listener; see onKey.
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // The cast requires the dialog to be built with an Activity. If that Activity is
        // finishing, show returns without showing or resizing anything.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
       // Integer division runs first. A 1080-pixel screen gives 1080/5*4 = 864, and 1082 also
       // gives 864 because the remainder is dropped.
       lp.width= ScreenUtil.getScreenWidth(context)/5*4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f21gradient_available;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, Back included. With outside touches disabled in
        // onCreate, the two buttons are the user's way to close it.
        return true;
    }


}
