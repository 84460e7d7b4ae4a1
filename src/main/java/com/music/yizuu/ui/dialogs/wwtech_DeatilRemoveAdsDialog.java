/*
 * Non-cancelable offer dialog with a description, a remove-ads button and a close button.
 * initViews sets the texts from LanguageManager. onCreate then replaces the button text with an
 * app string when RewardedAdManager reports that no rewarded ad can be shown. The button opens
 * wwtech_RemoveADActivity and the close button notifies the listener; both then dismiss.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.ui.activity.wwtech_RemoveADActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import ads.mediation.RewardedAdManager;

public class wwtech_DeatilRemoveAdsDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;

    @BindView(R.id.path)
    TextView tvClose;

    @BindView(R.id.tt_bu_video_score_bar)
    TextView tv_remove_ads;

    private RemoveAdsListener listener;

    public wwtech_DeatilRemoveAdsDialog(Context context, RemoveAdsListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.n9attributed_backward;
    }

    @Override
    public void initViews() {
        tvDesc.setText(LanguageManager.getInstance().getStringById(699));
        tv_remove_ads.setText(LanguageManager.getInstance().getStringById(671));
        tvClose.setText(LanguageManager.getInstance().getStringById(637));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // This runs after initViews inside super.onCreate, so it decides the final button text;
        // the first branch repeats the text initViews already set.
        if (RewardedAdManager.getInstance().canShowRewardedAd()) {
            tv_remove_ads.setText(LanguageManager.getInstance().getStringById(671));
        } else {
            tv_remove_ads.setText(AppContextHolder.getString(2131755586));
        }
    }

    @OnClick(R.id.tt_bu_video_score_bar)
    public void onSubmitClick() {
        if(context != null){
            Intent intent = new Intent(context, wwtech_RemoveADActivity.class);
            context.startActivity(intent);
        }
        // Dismisses whether or not an activity was started.
        dismiss();
    }

    @OnClick(R.id.path)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }

    @Override
    public void show() {
        // The context is cast to Activity, so an Activity must be passed to the constructor.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Uses ScreenUtil.getDisplayWidth rather than getScreenWidth; a 720-pixel width gives
        // 720/5*4 = 576.
        lp.width = (ScreenUtil.getDisplayWidth(context) / 5) * 4; // 宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface RemoveAdsListener {

        void onSubmit();

        void onClose();
    }

}
