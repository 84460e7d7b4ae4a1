/*
 * Shows a centered dialog with a caller-supplied message and two choices, retry or close, reported
 * through RetryCallback. The message passed to the constructor is written into the description
 * view in onCreate. Both buttons notify the listener, if one is set, before dismissing. Outside
 * touches and all keys are blocked, so only those buttons close it.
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

public class RetryDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private RetryCallback listener;
    private Activity activity;
    @BindView(R.id.dhMt)
    TextView tv_retry;
    @BindView(R.id.dDSF)
    TextView tvClose;
    @BindView(R.id.dihK)
    TextView tvDesc;
    private String message;

    /**
     * message is kept until onCreate shows it; a null listener is allowed.
     */
    public RetryDialog(Context context, String message, RetryCallback listener){
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.message = message;
    }

    private void showMessage(){
        tvDesc.setText(message);
    }

    @Override
    public void applyStrings() {
        // Only the close label gets a localized string here.
        tvClose.setText(LocaleStrings.getInstance().getString(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dDSF)
    public void onClose(){

        if(listener != null){
            listener.onClose();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // showMessage writes to tvDesc, so it must run after the views are bound or it meets a
        // null field.
        showMessage();
    }


    @OnClick(R.id.dhMt)
    public void onRetry(){
        if(listener != null){
            // Notified before dismiss, so the listener runs while the dialog is still showing.
            listener.onRetry3();
        }
        dismiss();
    }

    @Override
    public void show(){
        if(((Activity)context).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // A 720 px screen gives 720/5 = 144, times 4 = 576 px; the width is four fifths rounded
        // down to a multiple of 4.
        p.width= ScreenUtil.getScreenWidth(context)/5 * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w23cudgel_setting;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface RetryCallback{
        void onRetry3();
        void onClose();
    }
}
