/*
 * Shows a centered dialog offering to remove ads, whose action card reflects whether a rewarded ad
 * is ready. onCreate colors the card and sets its label from RewardAdManager's readiness at that
 * moment, and onSubmitClick checks readiness again on each tap. The listener hears every tap on
 * the card, but the dialog dismisses itself only when an ad is ready; otherwise it stays open. The
 * close label dismisses without calling the listener, and outside touches and keys are blocked.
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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.ads.reward.RewardAdManager;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

public class RemoveAdsDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private RemoveAdsCallback listener;
    private Activity activity;
    @BindView(R.id.dihK)
    TextView tvDesc;
    @BindView(R.id.djzB)
    CardView rl_remove_ads;
    @BindView(R.id.dKwR)
    TextView tv_remove_ads;
    @BindView(R.id.dDSF)
    TextView tvClose;

    private String message;

    /**
     * The listener may be null; onSubmitClick checks it before each call.
     */
    public RemoveAdsDialog(Context context, RemoveAdsCallback listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void applyStrings() {
        tvDesc.setText(LocaleStrings.getInstance().getString(699));
        tv_remove_ads.setText(LocaleStrings.getInstance().getString(671));
        tvClose.setText(LocaleStrings.getInstance().getString(637));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dDSF)
    public void onClose(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Readiness is read once here; in this class the card's color and label are set from it
        // only at creation.
        if (RewardAdManager.getInstance().isAdReady()) {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources().getColor(R.color.adq));
            tv_remove_ads.setText(LocaleStrings.getInstance().getString(671));
        } else {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources().getColor(R.color.abl));
            tv_remove_ads.setText(ResourceUtil.getString(R.string.loadings));
        }

    }


    @OnClick(R.id.djzB)
    public void onSubmitClick(){
        // When no ad is ready, the listener is still notified but dismiss is skipped, leaving the
        // dialog up with the loading label set in onCreate.
        if (RewardAdManager.getInstance().isAdReady()) {
            if(listener != null){
                listener.onSubmit();
            }
            dismiss();
        } else {
            if(listener != null){
                listener.onSubmit();
            }
        }
    }

    @Override
    public void show(){
        if(((Activity)context).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // A 1080 px screen gives 1080/5 = 216, times 4 = 864 px; the division truncates before the
        // multiply.
        p.width= ScreenUtil.getScreenWidth(context)/5 * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s11slider_oakland;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, so keys cannot close the dialog.
        return true;
    }

    public interface RemoveAdsCallback{
        void onSubmit();
        void onClose();
    }
}
