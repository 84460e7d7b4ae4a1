/*
 * Asks whether downloading should continue in the background, using a checkbox whose state is
 * saved under the preference key is_downloading_back. Each of the two buttons first calls the
 * listener given to setListener, then saves the checkbox state. It then starts DownloadFileService
 * with an action that shows or closes its notification, reports the choice, and dismisses.
 * onCreate builds the title and loads the checkbox from the saved preference, while initViews only
 * labels the two buttons. This class sets no key listener or outside-touch rule of its own.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.downservice.DownloadFileService;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_DownloaddingBackDialog extends BaseDialog {
    public interface DownloadChoiceListener {
        void onYes2();

        void onNo();
    }

    @BindView(com.jaltelor.jaltelor.R.id.wrap_content)
    TextView tv_yes;
    @BindView(com.jaltelor.jaltelor.R.id.parent)
    TextView tv_cloae;
    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(R.id.dABD)
    CheckBox cb_downloadding_select;
    /**
     * Set through setListener. Both click handlers call it without a null check, so it must be set
     * before either button can be tapped.
     */
    private DownloadChoiceListener callback;

    public wwtech_DownloaddingBackDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }


    @Override
    public void initViews() {
        tv_yes.setText(LanguageManager.getInstance().getStringById(622));
        tv_cloae.setText(LanguageManager.getInstance().getStringById(629));
    }

    public void setListener(DownloadChoiceListener callback) {
        this.callback = callback;
    }

    /**
     * Sends the show action to DownloadFileService. On API 26 and later the service is started
     * with startForegroundService, and on earlier versions with startService.
     */
    public void showNotificationService() {

        Intent x = new Intent(context, DownloadFileService.class);
        x.setAction("ACTION_SHOW_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(x);
        } else {
            context.startService(x);
        }

    }

    /**
     * Follows the same start path as showNotificationService and differs only in the action
     * string.
     */
    public void closeNotificationService() {

        Intent x = new Intent(context, DownloadFileService.class);
        x.setAction("ACTION_close_Notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(x);
        } else {
            context.startService(x);
        }

    }

    @OnClick(com.jaltelor.jaltelor.R.id.parent)
    public void onClose() {
        // The listener runs first, before the preference, service and report calls below.
        callback.onNo();
        if (cb_downloadding_select.isChecked()) {
            PrefsUtil.put(App.getInstance(), "is_downloading_back", true);
            showNotificationService();
            // The first argument is 2 from this handler and 1 from onYes. The second is 1 when the
            // box is checked and 2 when it is not.
            DataPointReporter.reportDownloadingBackChoice(2, 1);
        } else {
            PrefsUtil.put(App.getInstance(), "is_downloading_back", false);
            // Only this unchecked close path sends message 300 to the download manager. The
            // unchecked path in onYes does not.
            YoutubeDownloadManager.getInstance().sendMessage(300);
            closeNotificationService();
            DataPointReporter.reportDownloadingBackChoice(2, 2);
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is built from the first string, a space, the second string and a question
        // mark. tv_title and the checkbox must already be bound when super.onCreate returns.
        String a=LanguageManager.getInstance().getStringById(566);
        String b= AppContextHolder.getString(2131755211)+"?";
        tv_title.setText(a+" "+b);
        // With no saved value the box starts checked, because the default passed in is true.
        boolean isy = (Boolean) com.music.yizuu.util.PrefsUtil.get(App.getInstance(), "is_downloading_back", true);
        cb_downloadding_select.setChecked(isy);
        cb_downloadding_select.setText(LanguageManager.getInstance().getStringById(167));
    }

    @OnClick(com.jaltelor.jaltelor.R.id.wrap_content)
    public void onYes() {
        callback.onYes2();
        // Whatever the user leaves in the box is written back, so the next showing starts from
        // this choice.
        if (cb_downloadding_select.isChecked()) {
            PrefsUtil.put(App.getInstance(), "is_downloading_back", true);
            showNotificationService();
            DataPointReporter.reportDownloadingBackChoice(1, 1);
        } else {
            PrefsUtil.put(App.getInstance(), "is_downloading_back", false);
            closeNotificationService();
            DataPointReporter.reportDownloadingBackChoice(1, 2);
        }
        dismiss();
    }

    @Override
    public void show() {
        // The cast requires an Activity context. When that Activity is finishing, nothing is shown
        // or resized.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Four fifths of the screen width, rounded down by integer division before multiplying.
        // For example, 720/5*4 = 576.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_downloading_back;
    }
}
