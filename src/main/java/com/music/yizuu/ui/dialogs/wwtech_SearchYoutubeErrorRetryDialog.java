/*
 * A centered error dialog that shows the message passed to its constructor, with retry and close
 * buttons. Outside touches cannot dismiss it, and onKey consumes every key. The message is kept in
 * a field and written into tvDesc from onCreate. initViews sets the close button's localized
 * label. Retry calls RetryListener.onRetry2 and close calls onClose, each before dismissing, and
 * the listener may be null. The activity field is only stored and returned.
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

public class wwtech_SearchYoutubeErrorRetryDialog extends AbsDialog implements DialogInterface.OnKeyListener{

    @BindView(com.jaltelor.jaltelor.R.id.tt_dislike_header_back)
    TextView tv_retry;
    @BindView(R.id.parentPanel)
    TextView tvClose;

    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tvDesc;

    private Activity activity;

    private RetryListener listener;
    private String message;

    public wwtech_SearchYoutubeErrorRetryDialog(Context context,String message,RetryListener listener) {
        super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
        this.message = message;
    }

    /**
     * message has no setter, so the text shown is the one given to the constructor.
     */
    private void updateMessage(){
        tvDesc.setText(message);
    }


    @Override
    public void initViews() {
        tvClose.setText(LanguageManager.getInstance().getStringById(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.parentPanel)
    public void onClose() {
        if(listener!=null)
            listener.onClose();
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // This runs after super.onCreate. tvDesc must already be bound by then, or setText cannot
        // reach it.
        this.updateMessage();
    }

    @OnClick(com.jaltelor.jaltelor.R.id.tt_dislike_header_back)
    public void onRetry(){
        // The listener runs before dismiss, so the dialog is still showing during onRetry2.
        if(listener!=null)
            listener.onRetry2();
        dismiss();
    }

    @Override
    public void show() {
        // context must be an Activity, or the cast throws. If the activity is finishing, show
        // returns without displaying anything.
        if (((Activity) context).isFinishing())
            return;
        super.show();

        // 4/5 of the screen width, centered
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer arithmetic: a 720-pixel-wide screen gives 720 / 5 * 4 = 576 pixels of dialog
        // width.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.h18solemnly_shrink;
    }

    // Consumes every key, so the back key cannot dismiss the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface RetryListener {
        void onRetry2();
        void onClose();
    }
}
