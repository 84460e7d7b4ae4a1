/*
 * Shows a centered confirmation dialog with a title, a description, a submit button, a cancel
 * label and a separate close control, and reports the user's pick through ConfirmCallback. The
 * binding class fills the annotated view fields and routes clicks to onSubmitClick, oncalcel and
 * onClose. Each of these calls the listener, if there is one, and then dismisses. onCreate blocks
 * outside touches and consumes every key, so those three handlers are the only way out of the
 * dialog.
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
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class ConfirmDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private ConfirmCallback listener;
    private Activity activity;
    @BindView(R.id.dihK)
    TextView tv_title;
    @BindView(R.id.dGhk)
    TextView tv_desc;
    @BindView(R.id.djlD)
    TextView tv_button_text;
    @BindView(R.id.disM)
    TextView tv_calcel;

    /**
     * The listener may be null; every handler checks it before calling.
     */
    public ConfirmDialog(Context context, ConfirmCallback listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void applyStrings() {
        tv_calcel.setText(LocaleStrings.getInstance().getString(589));
        tv_title.setText(LocaleStrings.getInstance().getString(745));
        // The description depends on the app-wide pay flag as read each time applyStrings runs.
        boolean payOn = AppConfig.getInstance().isPayOn();
        if(payOn) {
            tv_desc.setText(LocaleStrings.getInstance().getString(746));
        }else{
            tv_desc.setText(LocaleStrings.getInstance().getString(742));
        }
        tv_button_text.setText(LocaleStrings.getInstance().getString(747));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dFnb)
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
    }


    @OnClick(R.id.dCeO)
    public void onSubmitClick(){
        if(listener != null){
            listener.onSubmit();
        }
        dismiss();
    }
    @OnClick(R.id.disM)
    public void oncalcel(){
        if(listener != null){
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void show(){
        // context must be an Activity or this cast throws; showing on a finishing activity is
        // skipped.
        if(((Activity)context).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Integer division runs first: a 1080 px screen gives 1080/5 = 216, times 4 = 864 px,
        // about four fifths of the width.
        p.width= ScreenUtil.getScreenWidth(context)/5 * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o3cloister_password;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key, back included, keeps keys from dismissing the dialog.
        return true;
    }

    public interface ConfirmCallback{
        void onSubmit();
        void onCancel();
        void onClose();
    }
}
