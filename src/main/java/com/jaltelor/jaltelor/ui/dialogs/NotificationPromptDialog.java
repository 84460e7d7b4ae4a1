/*
 * Prompts about notifications with a title, explanatory texts, a checkbox and two actions, all
 * labels filled from LocaleStrings. The submit action calls onSubmit on the optional
 * SubmitCallback and dismisses. The close action calls onCancel, stores whether the checkbox is
 * ticked, then dismisses. Key events and outside touches are swallowed, so only these two actions
 * close it, and show() skips opening when the owning Activity is finishing.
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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.StringFormatter;

public class NotificationPromptDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    public NotificationPromptDialog(Context context, SubmitCallback callback) {
        super(context, R.style.NoBackGroundDialog);
        this.callback = callback;
    }
    @BindView(R.id.dJGf)
    CheckBox cb_select;

    @BindView(R.id.dihK)
    TextView tvTitle;

    @BindView(R.id.diyF)
    TextView tv1;

    @BindView(R.id.dGGI)
    TextView tv11;

    @BindView(R.id.dgiN)
    TextView tv2;

    @BindView(R.id.dDSF)
    TextView tv_close;

    @BindView(R.id.dBPM)
    TextView tv_gts;


    private SubmitCallback callback;

    private Activity activity;



    @Override
    public void updateTexts() {
        tvTitle.setText(LocaleStrings.getInstance().getString(606));
        tv1.setText(LocaleStrings.getInstance().getString(604));
        // Key 605 is a template filled with the app name taken from string resources.
        tv11.setText(StringFormatter.format(LocaleStrings.getInstance().getString(605), ResourceUtil.getString(R.string.app_name)));
        tv2.setText(LocaleStrings.getInstance().getString(602));
        tv_close.setText(LocaleStrings.getInstance().getString(637));
        tv_gts.setText(LocaleStrings.getInstance().getString(601));
        cb_select.setText(LocaleStrings.getInstance().getString(603));
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.djDY)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        // The checkbox choice is saved under the key ONTIFICATION_OPEN only on this path, after
        // the callback has run; submitting leaves the stored value unchanged.
        PreferenceUtils.putBoolean(getContext(), "ONTIFICATION_OPEN", cb_select.isChecked());
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        setupViews();
    }

    @OnClick(R.id.dCeO)
    public void onSubmitClick() {
        if (callback != null) {
            callback.onSubmit();
        }
        dismiss();
    }

    @Override
    public void show() {
        // baseContext has to be an Activity for this cast; a finishing Activity makes show()
        // return without opening or resizing the window.
        if (((Activity) baseContext).isFinishing()) {
            return;
        }
        super.show();

        // Sizing is applied after super.show(), once the dialog's window is in use, and sets four
        // fifths of the screen width and a height that wraps the content.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.width = ScreenUtil.getScreenWidth(baseContext) / 5 * 4; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    private void setupViews() {
       
    }


    @Override
    public int getLayoutId() {
        return R.layout.q21admirer_animated;
    }


    // Consumes every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface SubmitCallback {

        void onSubmit();

        void onCancel();

    }

}
