/*
 * Shows a centered dialog with a title and up to three actions, and reports the user's choice
 * through TextOrButtonDialogCallback before it dismisses itself. The constructor stores the title,
 * label, callback and mode. onCreate copies a non-empty title and label into views that the
 * generated binding class fills in. show sizes the window from the mode. Key presses are consumed
 * and outside taps are ignored, so the user leaves through one of the bound click handlers.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_TextOrButtonDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    /**
     * Picks the width basis in show: 2 sizes from the screen height, and any other value sizes
     * from the screen width.
     */
    private int mode = 0;
    private Activity activity;
    /**
     * Each method matches one click handler: onConfirm for onSubmitClick, onAlternate for
     * onSubmitClick2 and onCancel for onClose. Each is invoked before dismiss.
     */
    public interface TextOrButtonDialogCallback {
        void onConfirm();

        void onAlternate();

        void onCancel();

    }

    public wwtech_TextOrButtonDialog(Context context, String title, String buttonLabel, TextOrButtonDialogCallback callback, int mode) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.mode = mode;
        this.title = title;
        this.buttonLabel = buttonLabel;
        this.callback = callback;
    }

    private String title;
    private String buttonLabel;
    private TextOrButtonDialogCallback callback;



    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;

    @BindView(com.jaltelor.jaltelor.R.id.notification_main_column)
    TextView tv_button_text;
    @BindView(com.jaltelor.jaltelor.R.id.notification_main_column_container)
    TextView tv_button_text_r;


    /**
     * A null callback is allowed, and the dialog still closes.
     */
    @OnClick(com.jaltelor.jaltelor.R.id.checkbox)
    public void onClose() {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Routes key events to onKey instead of the default cancel handling.
        setOnKeyListener(this);
        // An empty or null title or label leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(title)) {
            tvDesc.setText(title);
        }
        if (!TextUtils.isEmpty(buttonLabel)) {
            tv_button_text.setText(buttonLabel);
        }
    }

    @OnClick(R.id.diQw)
    public void onSubmitClick() {
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.diSs)
    public void onSubmitClick2() {
        if (callback != null) {
            callback.onAlternate();
        }
        dismiss();
    }

    @Override
    public void show() {
        // Skips showing when the host activity is finishing, because a window can't be added to an
        // activity that is on its way out.
        if (((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is four fifths of the chosen dimension, with the division done first: a width of
        // 1080 gives 1080 / 5 * 4 = 864, and 1079 gives 215 * 4 = 860.
        if (mode ==2){
            params.width = ScreenUtil.getScreenHeight(context) / 5 * 4;
        }else {
            params.width = ScreenUtil.getScreenWidth(context) / 5 * 4 ;
        }
        // Height wraps the layout's content.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o3sensitive_hateful;
    }



    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Swallow every key, including back
        return true;
    }

    @Override
    public void initViews() {

        // Sets fixed localized labels from LanguageManager. onCreate also writes buttonLabel to
        // the first view when the label is non-empty.
        tv_button_text.setText(LanguageManager.getInstance().getStringById(643));
        tv_button_text_r.setText(LanguageManager.getInstance().getStringById(671));

    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
