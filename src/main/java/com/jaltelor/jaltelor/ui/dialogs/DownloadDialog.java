/*
 * Builds a centred download prompt whose title, body and confirm texts can replace the layout
 * defaults, and forwards its close and confirm clicks to one callback. The text constructor stores
 * three strings, and show() copies the non-empty ones into the bound views after the window is
 * sized. Both click handlers call the callback first and then dismiss, so setListener must be
 * called before the dialog is shown. showNotification and hideNotification are separate from the
 * dialog UI: each sends an intent to DownloadFileService, and only the action string differs
 * between them.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.util.ScreenUtil;

public class DownloadDialog extends BaseDialog {

    @BindView(R.id.dihK)
    TextView tv_title;
    @BindView(R.id.degh)
    TextView tv_yes;
    @BindView(R.id.dclM)
    TextView cb_downloadding_select;

    /**
     * Neither click handler checks this for null, so it must be set through setListener before the
     * user can tap close or yes.
     */
    private DownloadDialogCallback listener;


    public DownloadDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void applyTexts() {

    }

    public void setListener(DownloadDialogCallback listener) {
        this.listener = listener;
    }

    /**
     * The callback runs before dismiss(), so a listener that reads dialog state still sees it
     * showing.
     */
    @OnClick(R.id.diEw)
    public void onClose() {
        listener.onClosed();
        dismiss();
    }

    @OnClick(R.id.degh)
    public void onYes() {
        listener.onConfirmed();
        dismiss();
    }

    /**
     * On API 26 and later the request goes through startForegroundService, and on older versions
     * through startService.
     */
    public void showNotification() {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction("ACTION_SHOW_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Closing uses the same start call as showNotification, so on API 26 and later it also goes
     * through startForegroundService.
     */
    public void hideNotification() {
        Intent intent = new Intent(context, DownloadFileService.class);
        intent.setAction("ACTION_close_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void show() {
        // The context must be an Activity, or this cast throws ClassCastException; a finishing
        // Activity gets no dialog, since Android rejects windows added for it.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens before the multiplication, so any remainder is dropped: 1083 / 5 =
        // 216, then 216 * 4 = 864 pixels.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // This runs after super.show(), which calls onCreate on the first show, so the views exist
        // before texts are written into them.
        fillTexts();
    }

    private String title;
    private String downloadingText;
    private String yesText;

    /**
     * Null or empty arguments keep the layout's own text, because fillTexts skips them.
     */
    public DownloadDialog(Context context, String title, String downloadingText, String yesText) {
        super(context, R.style.NoBackGroundDialog);
        this.title = title;
        this.downloadingText = downloadingText;
        this.yesText = yesText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the window does not dismiss it, so the close and yes handlers are the
        // paths that reach the callback.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each view is updated only when its string is non-empty; for example, a null title with
     * yesText "OK" changes only the yes button.
     */
    private void fillTexts() {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(downloadingText)) {
            cb_downloadding_select.setText(downloadingText);
        }
        if (!TextUtils.isEmpty(yesText)) {
            tv_yes.setText(yesText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.g14size_sourly;
    }

    /**
     * onClosed fires from the close view, and onConfirmed fires from the yes view.
     */
    public interface DownloadDialogCallback {
        void onClosed();
        void onConfirmed();
    }
}
