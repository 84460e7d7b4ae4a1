/*
 * Offers three ways to handle a piece of share text for one content item: send it through the
 * system share chooser, copy it to the clipboard, or just close. Every button reports an action
 * code together with contentId to DataPointReporter before dismissing. A successful show() reports
 * contentId separately, so each display and each choice can be counted. Back and other keys are
 * consumed and outside touches ignored, leaving the three buttons as the only exits.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ToastUtils;

public class ShareDialog extends BaseDialog implements DialogInterface.OnKeyListener {


    /**
     * Passed unchanged to both the share intent and the clipboard.
     */
    private String shareText;

    /**
     * Identifies the content in every report this dialog sends.
     */
    private int contentId;

    private Context context;

    public ShareDialog(Context context, String shareText, int id) {
        super(context, R.style.NoBackGroundDialog);
        this.shareText = shareText;
        this.context = context;
        this.contentId = id;
    }

    @BindView(R.id.dihK)
    TextView tvTitle;

    @BindView(R.id.dgwN)
    TextView tvDes;

    @BindView(R.id.dcgV)
    TextView tvShareLink;

    @BindView(R.id.diSs)
    TextView tvCopy;

    @BindView(R.id.dDSF)
    TextView tvClose;

    @Override
    public void updateTexts() {
        tvTitle.setText(LocaleStrings.getInstance().getString(241));
        tvDes.setText(LocaleStrings.getInstance().getString(673));
        tvShareLink.setText(LocaleStrings.getInstance().getString(312));
        tvCopy.setText(LocaleStrings.getInstance().getString(618));
        tvClose.setText(LocaleStrings.getInstance().getString(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    // Consumes every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @OnClick({R.id.dcgV, R.id.diSs, R.id.dDSF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Action code 1 is reported for sharing, 2 for copying and 3 for closing.
            case R.id.dcgV:
                DataPointReporter.reportKidSource(1, contentId);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                sendIntent.setType("text/plain");
                // Wrapping the ACTION_SEND intent in a chooser makes the system ask which app to
                // use each time, under a localized chooser title.
                baseContext.startActivity(Intent.createChooser(sendIntent, LocaleStrings.getInstance().getString(331)));
                dismiss();
                break;
            case R.id.diSs:
                DataPointReporter.reportKidSource(2, contentId);
                // The clipboard and the toast use the context passed to the constructor, while the
                // share intent is started from baseContext.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // setText stores shareText as plain text, replacing the current clipboard content.
                cm.setText(shareText);
                ToastUtils.show(context,LocaleStrings.getInstance().getString(542));
                dismiss();
                break;
            case R.id.dDSF:
                DataPointReporter.reportKidSource(3, contentId);
                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        if (((Activity) baseContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = ScreenUtil.getScreenWidth(baseContext) / 5 * 4; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Reached only when the dialog actually opened, so a finishing Activity produces no
        // display report.
        DataPointReporter.reportSourceY(contentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p16creative_overcoats;
    }
}
