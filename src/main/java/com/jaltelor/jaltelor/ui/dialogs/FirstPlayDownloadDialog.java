/*
 * Modal dialog offering a download on first play. It reports a data point when created and shows
 * centred at four fifths of the screen width. Its download or close button forwards to the
 * DownloadCallback and then dismisses the dialog. Back and outside taps cannot close it, so the
 * two buttons are the only way out.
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
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class FirstPlayDownloadDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * callback may be null; both click handlers then just dismiss.
     */
    public FirstPlayDownloadDialog(Context context, DownloadCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
    }



    @BindView(R.id.dihK)
    TextView tvTitle;

    @BindView(R.id.deMB)
    TextView tvDownload;

    @BindView(R.id.dDSF)
    TextView tvClose;

    private DownloadCallback callback;

    /**
     * Held only through getActivity and setActivity; nothing in this class reads it.
     */
    private Activity activity;



    @Override
    public void updateTexts() {
        tvTitle.setText(LocaleStrings.getInstance().getString(90));
        tvDownload.setText(LocaleStrings.getInstance().getString(177));
        tvClose.setText(LocaleStrings.getInstance().getString(589));
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dDSF)
    public void onClose() {
        // The callback runs before dismiss(), while the dialog is still showing.
        if (callback != null) {
            callback.onClose();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Together with outside-touch cancel turned off and onKey returning true, this leaves the
        // buttons as the only way to close the dialog.
        setOnKeyListener(this);
        setupViews();
        // Reported each time the dialog is created, not each time it is shown.
        DataPointReporter.reportTypeOnlyP();
    }

    @OnClick(R.id.deMB)
    public void onDownload() {
        if (callback != null) {
            // The download notification also runs before dismiss, just as close does.
            callback.onDownload4();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Nothing is shown for an activity that is finishing. baseContext must be an Activity, or
        // the cast throws ClassCastException.
        if (((Activity) baseContext).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Integer division runs first: a 1080 px screen gives 1080 / 5 * 4 = 864 px, and a 1083 px
        // screen also gives 864.
        lp.width = ScreenUtil.getScreenWidth(baseContext) / 5 * 4; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void setupViews() {
       
    }


    @Override
    public int getLayoutId() {
        return R.layout.t10allow_newest;
    }


    // Consumes every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface DownloadCallback {

        void onDownload4();

        void onClose();

    }

}
