/*
 * Shows a dialog whose single action button tries to share a bundled drawable image to one
 * specific app, chosen by package name. The click is handled by an RxBinding stream set up in
 * onCreate. That handler checks that the target package is installed, launches a chooser limited
 * to that package and notifies the ShareListener; if the package is missing it shows a localized
 * toast instead. Either way the dialog then dismisses itself. The matching ViewBinding class
 * injects the views that the click stream relies on.
 */
package com.music.yizuu.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class wwtech_ShareIniDialog extends AbsDialog {

    /**
     * Fired as soon as the share chooser has been started, not when the user actually completes a
     * share.
     */
    public interface ShareListener {
        void onShared();
    }

    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;

    @BindView(R.id.text_input_start_icon)
    TextView tvMsg;

    @BindView(R.id.smaato_sdk_video_player_surface_layout)
    TextView tvGoIni;

    ShareListener listener;

    public ShareListener getListener() {
        return listener;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public wwtech_ShareIniDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The click stream on tvGoIni is kept through addDisposable; a second tap within 3 seconds
        // is dropped by throttleFirst.
        addDisposable(RxView.clicks(tvGoIni).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The install check runs on every click, so installing or removing the app
                        // while the dialog is open is picked up.
                        if (isInstagramInstalled(context)) {
                            shareToInstagram(context);
                            if (listener != null) {
                                listener.onShared();
                            }
                        } else {
                            ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(380));
                        }
                        // Dismiss runs only while the dialog is still showing, and it follows both
                        // the shared branch and the toast branch.
                        if (isShowing())
                            dismiss();
                    }
                }));
    }

    private void shareToInstagram(Context context) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        Uri imageUri = ScreenUtil.getResourceUri(com.jaltelor.jaltelor.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation,context.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setPackage("com.instagram.android");
        context.startActivity(Intent.createChooser(shareIntent, "Share to"));
    }

    /**
     * getApplicationInfo throws NameNotFoundException when the package is not installed, so a
     * normal return gives true and the exception gives false.
     */
    private boolean isInstagramInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.o13directed_effect;
    }

    @Override
    public void initViews() {

    }
}
