/*
 * Modal dialog offering to remove ads. The colour and label of its card button depend on whether
 * RewardedAdManager can show a rewarded ad. wwtech_NoAdsDialog_ViewBinding wires clicks on the
 * card to onSubmitClick and clicks on the close text to onClose. Keys and outside touches cannot
 * dismiss it, so only those two buttons close it, and its labels come from LanguageManager string
 * ids.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import ads.mediation.RewardedAdManager;

public class wwtech_NoAdsDialog extends AbsDialog implements DialogInterface.OnKeyListener {
    private NoAdsListener listener;
    private String tag;
    private Activity activity;
    @BindView(R.id.diJl)
    CardView rl_remove_ads;
    @BindView(com.jaltelor.jaltelor.R.id.parentPanel)
    TextView tvClose;
    @BindView(R.id.tt_bu_video_score_bar)
    TextView tv_remove_ads;
    @BindView(R.id.tt_titlebar_close)
    TextView tvDesc;


    public wwtech_NoAdsDialog(Context context, NoAdsListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.tag = tag;
        this.listener = listener;

    }

    @Override
    public void initViews() {
        tvDesc.setText(LanguageManager.getInstance().getStringById(699));
        tv_remove_ads.setText(LanguageManager.getInstance().getStringById(671));
        tvClose.setText(LanguageManager.getInstance().getStringById(637));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(com.jaltelor.jaltelor.R.id.parentPanel)
    public void onClose() {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with onKey returning true, this leaves the close and submit buttons as the only
        // ways to dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // When a rewarded ad is available the card gets the highlight colour and localized label
        // 671; otherwise it gets another colour and an app string resource as its label.
        if (RewardedAdManager.getInstance().canShowRewardedAd()) {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources().getColor(R.color.aed));
            tv_remove_ads.setText(LanguageManager.getInstance().getStringById(671));
        } else {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources()
                    .getColor(com.jaltelor.jaltelor.R.color.com_facebook_likeview_text_color));
            tv_remove_ads.setText(AppContextHolder.getString(2131755586));
        }


    }

    @OnClick(R.id.diJl)
    public void onSubmitClick() {
        // The listener hears about the submit either way, but the dialog dismisses itself only
        // when a rewarded ad can be shown; otherwise it stays open.
        if (RewardedAdManager.getInstance().canShowRewardedAd()) {
            if (listener != null)
                listener.onSubmit();
            dismiss();
        } else {
            if (listener != null)
                listener.onSubmit();
        }

    }

    @Override
    public void show() {
        // context must be an Activity, since the cast throws otherwise; nothing is shown while
        // that Activity is finishing.
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        // 设置宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The division happens first in integers: a 1080-pixel-wide screen gives 1080 / 5 * 4 =
        // 864 pixels.
        layoutParams.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // 居中展示
        window.setGravity(Gravity.CENTER);


    }

    @Override
    public int getLayoutId() {
        return R.layout.n2fetched_blur;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Consumes every key event, including back.
        return true;
    }

    public interface NoAdsListener {
        void onSubmit();

        void onClose();
    }
}
