/*
 * Lets the user edit a name. One of two constructors supplies the title and starting text, and
 * onCreate shows them with the cursor at the end of the text. Confirm and cancel both read the
 * trimmed text. Confirm passes it to RenameListener only when it is non-empty, and otherwise shows
 * a toast and stays open. Cancel reports the text and always closes.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ToastUtils;

public class RenameDialog extends BaseDialog{

    @BindView(R.id.dihK)
    TextView tvTitle;
    @BindView(R.id.dfQr)
    EditText edtText;
    @BindView(R.id.dAfk)
    TextView tvPositive;
    private RenameDialog.RenameListener listener;
    private String initialText;
    /**
     * Package-private, unlike the other state.
     */
    String title;


    public RenameDialog(Context context, String title,String initialText,RenameListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.initialText = initialText;
        this.title = title;
        this.listener = listener;
    }

    /**
     * Resolves the resource to a string once here, so the title does not follow later text
     * changes.
     */
    public RenameDialog(Context context, @StringRes int titleRes,String initialText,RenameListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.initialText = initialText;
        this.title = context.getString(titleRes);
        this.listener = listener;
    }

    @Override
    public void refreshTexts() {
        // Only the positive label is localized here; the title keeps whatever the constructor
        // supplied.
        tvPositive.setText(LocaleStrings.getInstance().getString(384));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(title);
        edtText.setText(initialText);
        edtText.requestFocus();
        // Puts the cursor after the last character, so initial text "song.mp3" places it at 8 and
        // typing appends.
        edtText.setSelection(edtText.length());
    }

    @OnClick({R.id.dHSY, R.id.daWF})
    public void onRenameClick(View view) {
        // Trimmed before branching, so "  demo  " is confirmed as "demo" and whitespace-only input
        // counts as empty.
        String newFileName = edtText.getText().toString().trim();
        switch (view.getId()) {
            case R.id.dHSY:
                if (!TextUtils.isEmpty(newFileName)) {
                    if (listener != null) {
                        listener.onRenameConfirmed(newFileName);
                        dismiss();
                    }
                }else
                    ToastUtils.show(context, LocaleStrings.getInstance().getString(280));
                break;
            case R.id.daWF:
                // Cancel also hands over the current trimmed text, even if it is empty, and closes
                // without checking it.
                if (listener != null) listener.onRenameCancelled(newFileName);
                dismiss();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.b0pompous_been;
    }

    public interface RenameListener {
        void onRenameConfirmed(String newFileName);

        void onRenameCancelled(String fileName);
    }


}
