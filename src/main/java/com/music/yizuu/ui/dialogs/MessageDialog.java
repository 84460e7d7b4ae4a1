/*
 * Simple message popup: the constructor fixes its theme, drops the title bar, makes it cancelable
 * and inflates a layout whose TextView shows the message. show proceeds only for an Activity
 * context that is not finishing.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.jaltelor.jaltelor.R;

public class MessageDialog extends Dialog {
    TextView messageView;
    private Context context;

    public MessageDialog(@NonNull Context context) {
        super(context, 2131821409);
        this.context = context;
        // The title feature must be requested before setContentView on the following lines.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.tt_backup_insert_layout3);
        messageView = findViewById(R.id.tt_bu_img);
    }

    /**
     * 设置对话框显示的内容
     *
     * @param messageRes 文本资源id
     */
    public void setMessageRes(@StringRes int messageRes) {
        if (messageView != null) {
            messageView.setText(messageRes);
        }
    }

    public void setMessageText(CharSequence messageText) {
        // Empty or null text hides the message view rather than showing a blank line;
        // setMessageString follows the same rule.
        if (!TextUtils.isEmpty(messageText) && messageView != null) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置对话框显示的内容
     *
     * @param message 文本内容
     */
    public void setMessageString(String message) {
        if (!TextUtils.isEmpty(message) && messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Non-Activity contexts, such as the application context, never show this dialog.
        if (!(context instanceof Activity)) return;
        if (((Activity) context).isFinishing()) return;
        super.show();
    }
}
