/*
 * Text-entry dialog for naming something. The title comes from a string resource or a plain
 * string, and onCreate fills the EditText with initialText and puts the cursor at its end. One
 * click handler serves both buttons, passing the trimmed text to EditListener.onPositive or
 * onSecondary.
 */
package com.music.yizuu.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

public class wwtech_DialogWithEdit extends AbsDialog {
    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;
    @BindView(R.id.dCXi)
    EditText edtText;
    @BindView(R.id.tt_bu_desc)
    TextView tvPositive;

    private EditListener callback;
    private String initialText;
    String title;

    /**
     * @param context 上下文
     * @param tittleRes 标题
     * @param initialText 输入框的初始化
     * @param callback 回调事件
     */
    public wwtech_DialogWithEdit(Context context, @StringRes int tittleRes, String initialText, EditListener callback) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.initialText = initialText;
        // Resolved immediately through the given context, so tittleRes must be a valid string
        // resource.
        this.title = context.getString(tittleRes);
        this.callback = callback;
    }

    /**
     * @param context 上下文
     * @param title 标题
     * @param initialText 输入框的初始化
     * @param callback 回调事件
     */
    public wwtech_DialogWithEdit(Context context, String title, String initialText, EditListener callback) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.initialText = initialText;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_media;
    }

    @Override
    public void initViews() {
        tvPositive.setText(LanguageManager.getInstance().getStringById(384));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, when the views are bound and initViews has set the positive
        // label.
        tvTitle.setText(title);
        edtText.setText(initialText);
        edtText.requestFocus();
        // Places the caret after the last character; initial text "Song" puts it at index 4.
        edtText.setSelection(edtText.length());
    }

    @OnClick({R.id.dBaz, R.id.time_interpunct})
    public void onRenameClick(View v) {
        // Trimmed once for both branches: "  My list " becomes "My list".
        String renameStr = edtText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.dBaz:
                // Empty input keeps the dialog open and shows a toast. The dialog closes only
                // after onPositive runs, so with no callback it stays open.
                if (!TextUtils.isEmpty(renameStr)) {
                    if (callback != null) {
                        callback.onPositive(renameStr);
                        dismiss();
                    }
                } else {
                    ToastUtils.showToast(this.context, LanguageManager.getInstance().getStringById(280));
                }
                break;
            case R.id.time_interpunct:
                if (callback != null) {
                    callback.onSecondary(renameStr);
                }
                // The secondary button always closes the dialog, even without a callback.
                this.dismiss();
                break;
        }
    }

    public interface EditListener {
        void onSecondary(String string);

        void onPositive(String string);
    }
}
