/*
 * Shows a prompt with a get-free button and a cancel button, both wired through RxView click
 * streams whose subscriptions are handed to addDisposable.
 */
package com.music.yizuu.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.jaltelor.jaltelor.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_NeedCoinsDialog extends AbsDialog {

    @BindView(R.id.chip1)
    Button btnGetFree;
    @BindView(R.id.chains)
    Button btnCancel;

    public wwtech_NeedCoinsDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n17tracking_actions;
    }

    @Override
    public void initViews() {
        btnCancel.setText(LanguageManager.getInstance().getStringById(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst passes the first tap and drops further taps for 3 seconds, so a double tap
        // reports and navigates once. The dialog is dismissed first, and only if it is still
        // showing.
        addDisposable(RxView.clicks(btnGetFree).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DataPointReporter.reportNeedCoinsAction(1);
                if (isShowing()) {
                    dismiss();
                }
                Navigator.openPage(context, 3);
            }
        }));
        // Cancel is not throttled; extra taps are harmless because dismiss runs only while the
        // dialog is showing.
        addDisposable(RxView.clicks(btnCancel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isShowing()) {
                    dismiss();
                }
            }
        }));
    }
}
