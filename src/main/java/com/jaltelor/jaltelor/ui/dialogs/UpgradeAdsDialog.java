/*
 * Modal dialog that offers to remove ads. Its action button opens UpgradeActivity and its close
 * button notifies the DismissListener; both then dismiss. On creation it labels the action by
 * whether the reward ad has loaded, and it shows centred at four fifths of the screen width. Back
 * and outside taps are ignored, so only the two buttons close it.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.ads.reward.RewardAdManager;
import com.jaltelor.jaltelor.ui.activity.UpgradeActivity;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;

public class UpgradeAdsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

  @BindView(R.id.dihK)
  TextView tvDesc;
  @BindView(R.id.dKwR)
  TextView tv_remove_ads;
  @BindView(R.id.dhLz)
  TextView tvClose;

  /**
   * May be null, in which case closing only dismisses.
   */
  private DismissListener listener;


  public UpgradeAdsDialog(Context context, DismissListener listener) {
    super(context, R.style.NoBackGroundDialog);
    this.listener = listener;
  }


  @Override
  public void refreshTexts() {
    tvDesc.setText(LocaleStrings.getInstance().getString(699));
    // Always sets the loaded label, so a call after onCreate replaces the loading label even if
    // the ad still has not loaded.
    tv_remove_ads.setText(LocaleStrings.getInstance().getString(671));
    tvClose.setText(LocaleStrings.getInstance().getString(637));
  }

  @OnClick(R.id.dhLz)
  public void onClose() {
    if (listener != null) {
      // Notified before dismiss, while the dialog is still showing.
      listener.onClose();
    }
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(false);
    setOnKeyListener(this);

    // Checked once at creation. The label does not follow later ad loading, except through
    // refreshTexts.
    boolean isSucceed = RewardAdManager.getInstance().isLoaded();
    if (isSucceed) {
      tv_remove_ads.setText(LocaleStrings.getInstance().getString(671));
    } else {
      tv_remove_ads.setText(ResourceUtil.getString(R.string.loadings));
    }
  }

  @OnClick(R.id.dKwR)
  public void onSubmitClick() {
    // The listener is not notified on this path; dismiss is all that follows the activity start.
    if (context != null){
      context.startActivity(new Intent(context, UpgradeActivity.class));
    }
    dismiss();
  }

  @Override
  public void show() {
    // Nothing is shown for a finishing activity. context has to be an Activity for this cast.
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Integer math: a 720 px wide screen gives 720 / 5 * 4 = 576 px.
    lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public int getLayoutId() {
    return R.layout.i4inviolate_left;
  }

  // Consumes every key event, so the dialog cannot be closed with the back key.
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }

  public interface DismissListener {
    void onConfirm();

    void onClose();
  }

}
