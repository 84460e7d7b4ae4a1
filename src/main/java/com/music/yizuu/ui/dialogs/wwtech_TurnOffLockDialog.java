/*
 * Shows a confirmation dialog with three text lines and two buttons. Pressing turn-off stores 2
 * under the preference key USER_SELF_SHOW_LOCK, finishes the host activity and dismisses the
 * dialog. Pressing cancel only dismisses it. initViews fills the texts from LanguageManager ids,
 * and onCreate subscribes to both buttons' clicks through RxView, handing each subscription to
 * addDisposable.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.SpUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class wwtech_TurnOffLockDialog extends BaseDialog {


    @BindView(R.id.chains)
    Button btnCancel;
    @BindView(com.jaltelor.jaltelor.R.id.chronometer)
    Button btnTurnOff;
    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;
    @BindView(R.id.tt_video_ad_cover)
    TextView tvTitle2;
    @BindView(R.id.tt_video_ad_cover_center_layout)
    TextView tvTitle3;



    public wwtech_TurnOffLockDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);

    }


    @Override
    public void initViews() {
        tvTitle.setText(LanguageManager.getInstance().getStringById(302));

        // Message 486 is a format string filled with the app name from resources.
        tvTitle2.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(486), AppContextHolder.getString(R.string.app_name)));
        tvTitle3.setText(LanguageManager.getInstance().getStringById(487));
        btnCancel.setText(LanguageManager.getInstance().getStringById(589));
        btnTurnOff.setText(LanguageManager.getInstance().getStringById(413));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // throttleFirst passes the first click and drops any others for three seconds, so repeated
        // taps can't run the handler twice in that window.
        addDisposable(RxView.clicks(btnTurnOff).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The preference write and the finish happen only when the dialog was built with
                // an Activity context; otherwise the tap just dismisses.
                if (context instanceof Activity){
                    SpUtil.putInt(context, "USER_SELF_SHOW_LOCK", 2);
                    ((Activity)context).finish();
                }
                // The isShowing check skips dismiss when the dialog is no longer on screen.
                if (isShowing()){
                    dismiss();
                }
            }
        }));
        addDisposable(RxView.clicks(btnCancel).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isShowing()){
                    dismiss();
                }
            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.n11handle_step;
    }

}
