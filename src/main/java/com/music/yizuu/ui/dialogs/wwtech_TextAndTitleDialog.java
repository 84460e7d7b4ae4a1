/*
 * Shows a title, HTML-formatted content, a confirm button and a close icon. The text comes from
 * the constructor and is applied in onCreate. Pressing the button calls the optional
 * ConfirmListener and then dismisses, while the close icon just dismisses.
 */
package com.music.yizuu.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class wwtech_TextAndTitleDialog extends AbsDialog {


    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;

    @BindView(R.id.password_toggle)
    TextView tvContent;

    @BindView(R.id.smaato_sdk_video_player_layout)
    TextView tvGo;

    @BindView(R.id.dGgT)
    ImageView ivClose;

    String title;
    String content;
    String buttonText;
    ConfirmListener listener;


    public wwtech_TextAndTitleDialog(Context context, String title, String content, String buttonText) {
        super(context);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    public void initViews() {
        // onCreate also sets tvGo, to buttonText, so whichever of the two runs last decides the
        // visible label.
        tvGo.setText(LanguageManager.getInstance().getStringById(210));
    }

    public void setListener(ConfirmListener l) {
        this.listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Concatenating with "" means a null title is shown as the text null instead of throwing.
        tvTitle.setText("" + title);
        // The content is parsed as HTML, so its tags are rendered rather than shown literally.
        tvContent.setText(Html.fromHtml("" + content));
        tvGo.setText(buttonText);
    }


    @OnClick({R.id.smaato_sdk_video_player_layout, R.id.dGgT})
    public void onclickListener(View view) {
        switch (view.getId()) {

            case R.id.dGgT:
                dismiss();
                break;
            case R.id.smaato_sdk_video_player_layout:
                // The listener is optional; when none is set, the button only closes the dialog.
                if (listener != null)
                    listener.onConfirm();
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.o6fatigue_payload;
    }

    public interface ConfirmListener {

        void onConfirm();
    }

}
