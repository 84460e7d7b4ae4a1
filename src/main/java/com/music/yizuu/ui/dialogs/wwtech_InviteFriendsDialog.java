/*
 * Offers a share link in a modal dialog with three actions: share it as plain text through the
 * system chooser, copy it to the clipboard with a toast, or close. Each action reports a click to
 * DataPointReporter with a fixed code and the source given to the constructor, then dismisses.
 * show() reports the display with that same source. initViews sets the texts from LanguageManager
 * by numeric id and needs the views bound first. Keys and outside touches are ignored.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_InviteFriendsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvDes;
    @BindView(com.jaltelor.jaltelor.R.id.tt_native_video_layout)
    TextView tvShareLink;
    @BindView(com.jaltelor.jaltelor.R.id.pause)
    TextView tvCopy;
    @BindView(R.id.parentPanel)
    TextView tvClose;


    /**
     * The text that is copied or shared. It never appears in the dialog, since tvShareLink shows a
     * LanguageManager string.
     */
    private String shareLink;
    private Context context5;
    /**
     * Passed unchanged to every DataPointReporter call, so the show and click reports carry the
     * same value.
     */
    private int source;

    public wwtech_InviteFriendsDialog(Context activity, String link, int sourceInt) {
        super(activity, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.shareLink = link;
        this.context5 = activity;
        this.source = sourceInt;
    }

    @Override
    public void initViews() {

        tvTitle.setText(LanguageManager.getInstance().getStringById(241));
        tvDes.setText(LanguageManager.getInstance().getStringById(673));
        tvShareLink.setText(LanguageManager.getInstance().getStringById(312));
        tvCopy.setText(LanguageManager.getInstance().getStringById(618));
        tvClose.setText(LanguageManager.getInstance().getStringById(589));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * The ids mix com.jaltelor.jaltelor.R and com.jaltelor.jaltelor.R. Each case must use the same class as its
     * binding.
     */
    @OnClick({com.jaltelor.jaltelor.R.id.tt_native_video_layout, com.jaltelor.jaltelor.R.id.pause, R.id.parentPanel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parentPanel:
                // The click codes are 3 for close, 2 for copy and 1 for share, and each is sent
                // before its action runs.
                DataPointReporter.reportClick(3, source);
                dismiss();
                break;
            case com.jaltelor.jaltelor.R.id.pause:
                DataPointReporter.reportClick(2, source);
                ClipboardManager clipboardManager = (ClipboardManager) context5.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the raw link on the clipboard. The toast then shows string 542.
                clipboardManager.setText(shareLink);
                ToastUtils.showToast(context5, LanguageManager.getInstance().getStringById(542));
                dismiss();
                break;
            case com.jaltelor.jaltelor.R.id.tt_native_video_layout:
                DataPointReporter.reportClick(1, source);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareLink);
                // Starts the chooser from the inherited context, and the dialog is dismissed right
                // away without waiting for a share target.
                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // Reported only when the window was actually shown, since a finishing Activity returns
        // earlier.
        DataPointReporter.reportShow(source);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.g12creative_week;
    }
}
