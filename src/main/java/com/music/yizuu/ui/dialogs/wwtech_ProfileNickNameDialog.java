/*
 * A centered dialog for editing a nickname. It fills a title, a hint and two buttons with
 * localized strings, prefills the text field with a trimmed initial name, and on confirm hands the
 * field's text to a NickNameListener before dismissing. setInitialName and setListener must be
 * called before the dialog is shown. Two further methods send start requests to
 * DownloadFileService, carrying an action string to show or close a notification, separately from
 * the dialog's own flow.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_ProfileNickNameDialog extends AbsDialog {

    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(com.jaltelor.jaltelor.R.id.wrap_content)
    TextView tv_yes;
    @BindView(com.jaltelor.jaltelor.R.id.parent)
    TextView tv_cloae;
    @BindView(R.id.dCUj)
    EditText ed_name;

    /**
     * Read only in onCreate, so a name set after the dialog is first created does not reach the
     * field.
     */
    private String initialName;

    private NickNameListener listener;

    public wwtech_ProfileNickNameDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    public void initViews() {
        tv_yes.setText(LanguageManager.getInstance().getStringById(619));
        tv_cloae.setText(LanguageManager.getInstance().getStringById(589));
        tv_title.setText(LanguageManager.getInstance().getStringById(553));
        ed_name.setHint(LanguageManager.getInstance().getStringById(553));
    }

    public void setInitialName(String initialName) {
        this.initialName = initialName;
    }

    public void setListener(NickNameListener listener) {
        this.listener = listener;
    }

    public void showNotification() {
        //启动前台服务，显示通知
        Intent addIntent = new Intent(context, DownloadFileService.class);
        addIntent.setAction("ACTION_SHOW_Notification");
        // On API 26 and later, the request goes through startForegroundService, which requires the
        // started service to promote itself to the foreground promptly; older versions use a plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(addIntent);
        } else {
            context.startService(addIntent);
        }
    }

    public void hideNotification() {
        //请求服务关闭通知
        Intent closeIntent = new Intent(context, DownloadFileService.class);
        closeIntent.setAction("ACTION_close_Notification");
        // The close request is also sent with startForegroundService on API 26 and later, so the
        // same foreground requirement applies even when only closing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(closeIntent);
        } else {
            context.startService(closeIntent);
        }
    }

    @OnClick(com.jaltelor.jaltelor.R.id.parent)
    public void onClose() {
        listener.onClose();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null, empty or whitespace-only name leaves the field as it is, so the hint shows. For
        // "  Ann ", the field gets "Ann" and the cursor goes to position 3, the end of the trimmed
        // text.
        if (ed_name != null && initialName != null && !TextUtils.isEmpty(initialName.trim())) {
            ed_name.setText(initialName.trim());
            ed_name.setSelection(initialName.trim().length());
        }
    }

    @OnClick(com.jaltelor.jaltelor.R.id.wrap_content)
    public void onYes() {
        // The text is passed exactly as typed, untrimmed and possibly empty; the listener must
        // already be set, since it is not null-checked.
        listener.onConfirm(ed_name.getText().toString());
        dismiss();
    }

    @Override
    public void show() {
        // The Activity cast means the dialog must be created with an Activity; when that Activity
        // is finishing, nothing is shown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For a 1080-pixel screen: 1080 / 5 = 216, times 4 = 864 pixels wide, with the height
        // wrapping the content.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n23bakers_subscribe;
    }


    public interface NickNameListener {
        void onClose();

        void onConfirm(String newNickName);
    }
}
