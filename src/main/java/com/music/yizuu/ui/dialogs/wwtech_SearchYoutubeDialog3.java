/*
 * A centered dialog that shows two localized text lines and one button. Tapping the button runs
 * onClose, which notifies the optional OnCloseListener and then dismisses the dialog. onCreate
 * turns off cancel-on-outside-touch and installs the dialog itself as key listener, and onKey
 * consumes every key. So the dialog closes only through that button or through code that calls
 * dismiss. The activity field is only stored and returned.
 */
package com.music.yizuu.ui.dialogs;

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
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;

public class wwtech_SearchYoutubeDialog3 extends AbsDialog implements DialogInterface.OnKeyListener{

    private Activity activity;
    @BindView(com.jaltelor.jaltelor.R.id.pangle_banner_root_view)
    TextView tv_click_text1;
    @BindView(com.jaltelor.jaltelor.R.id.parallax)
    TextView tv_click_text2;
    @BindView(R.id.page)
    TextView tv_click_ok;

    private OnCloseListener listener;

    public wwtech_SearchYoutubeDialog3(Context context, OnCloseListener listener) {
        super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
    }


    @Override
    public void initViews() {
        // Both texts come from LanguageManager by numeric string id, and they replace whatever
        // text the layout gave these views.
        tv_click_text1.setText(LanguageManager.getInstance().getStringById(198));
        tv_click_text2.setText(LanguageManager.getInstance().getStringById(197));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.page)
    public void onClose() {
        // The listener is optional. It runs before dismiss, while the dialog is still showing.
        if(listener!=null)
            listener.onClose();
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // context must be an Activity, otherwise this cast throws ClassCastException. If the
        // activity is finishing, show returns and nothing is displayed.
        if (((Activity) context).isFinishing())
            return;
        super.show();

        // 4/5 of the screen width, centered
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The division happens before the multiply. A 1080-pixel-wide screen gives 1080 / 5 * 4 =
        // 864. A 1082-pixel screen also gives 864, because the remainder is dropped first.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.g9visible_politics;
    }

    // Consumes every key, so the back key cannot dismiss the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
