/*
 * A centered confirmation dialog with optional custom title, message and confirm label, which
 * reports the user's choice to a CleanListener. The four-string constructor stores the texts, and
 * show applies the non-empty ones after sizing the window. The one-argument constructor leaves the
 * layout's texts in place. onYes calls onConfirm and onClose calls onCancel, each before
 * dismissing. showNotification and hideNotification only send actions to DownloadFileService and
 * are not tied to the buttons.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_SettingCleanDialog extends AbsDialog{

    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(com.jaltelor.jaltelor.R.id.wrap_content)
    TextView tv_yes;
    @BindView(R.id.dABD)
    TextView cb_downloadding_select;

    private CleanListener listener;
    private String title;
    private String message;
    private String yesLabel;


    public wwtech_SettingCleanDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    private void applyTexts(){
        // TextUtils.isEmpty is true for null and for an empty string, so those cases keep the
        // layout's text. For example, title "Clear" with a null message replaces only the title.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if(!TextUtils.isEmpty(message)){
            cb_downloadding_select.setText(message);
        }
        if(!TextUtils.isEmpty(yesLabel)){
            tv_yes.setText(yesLabel);
        }
    }

    public void setListener(CleanListener listener) {
        this.listener = listener;
    }

    public void showNotification(){
        // The service is started with this action. On Android O (API 26) and above the call goes
        // through startForegroundService; below that it uses startService.
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction("ACTION_SHOW_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void hideNotification(){
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction("ACTION_close_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void initViews() {

    }

    @OnClick(com.jaltelor.jaltelor.R.id.parent)
    public void onClose() {
        // listener is called without a null check, so setListener must run before either button
        // can be tapped. A null listener throws NullPointerException here.
        listener.onCancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only cancel-on-outside-touch is turned off. Unlike the search dialogs, no key listener
        // is installed.
        setCanceledOnTouchOutside(false);
    }

    @OnClick(com.jaltelor.jaltelor.R.id.wrap_content)
    public void onYes(){
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void show() {
        // context must be an Activity, or this cast throws. If the activity is finishing, show
        // returns with nothing displayed.
        if (((Activity) context).isFinishing())
            return;
        super.show();
        // 4/5 of the screen width, centered
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Texts are applied after super.show on every show. By then the first show has run
        // onCreate.
        applyTexts();
    }

    public wwtech_SettingCleanDialog(Context context,String title,String message,String yesLabel) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.title = title;
        this.message = message;
        this.yesLabel = yesLabel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.o11serial_ease;
    }

    public interface CleanListener {
        void onConfirm();
        void onCancel();
    }
}
