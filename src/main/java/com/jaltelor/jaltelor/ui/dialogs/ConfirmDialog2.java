/*
 * Shows a centered confirmation dialog with an optional message and button label, and passes the
 * two button clicks to a ConfirmListener before dismissing. The texts are kept from the
 * constructor and applied in onCreate, after the view binding has filled the TextView fields.
 * Outside touches are ignored and onKey consumes every key, so only the two bound buttons close
 * it.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ScreenUtil;

public class ConfirmDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {

  @BindView(R.id.dihK)
  TextView tvDesc;
  @BindView(R.id.djlD)
  TextView tv_button_text;

  private String message;
  private String buttonText;

  private ConfirmListener listener;

  private Activity activity;


  public Activity getActivity() {
    return activity;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }


  public ConfirmDialog2(Context context, String message,String button_text, ConfirmListener listener) {
    super(context, R.style.NoBackGroundDialog);
    this.message = message;
    this.buttonText = button_text;
    this.listener = listener;
  }

  @Override
  public void refreshTexts() {
  }

  @OnClick(R.id.dFnb)
  public void onClose() {
    // The listener may be null and the dialog still dismisses; when it is set, the callback runs
    // before dismiss.
    if (listener != null) {
      listener.onCancel();
    }
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCanceledOnTouchOutside(false);
    setOnKeyListener(this);

    // A null or empty text leaves whatever the layout already shows.
    if (!TextUtils.isEmpty(message)) {
      tvDesc.setText(message);
    }
    if (!TextUtils.isEmpty(buttonText)) {
      tv_button_text.setText(buttonText);
    }
  }

  @OnClick(R.id.dCeO)
  public void onSubmitClick() {
    if (listener != null) {
      listener.onConfirm();
    }
    dismiss();
  }

  @Override
  public void show() {
    // The context must be an Activity or this cast throws. A finishing Activity gets no dialog.
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();
    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Divides before multiplying, so a 1082-pixel display gives 1082 / 5 = 216, and 216 × 4 = 864
    // pixels wide.
    lp.width = ScreenUtil.getDisplayWidth(context) / 5 * 4;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);
  }

  @Override
  public int getLayoutId() {
    return R.layout.q15execution_encoding;
  }

  // Consumes every key event, so the dialog cannot be closed with the back key.
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    return true;
  }


  public interface ConfirmListener {
    void onConfirm();
    void onCancel();
  }

}
