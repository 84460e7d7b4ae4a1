/*
 * Shows an invite-friends prompt with three buttons, all handled by onViewClicked. That handler
 * reports a click code, optionally saves a preference or calls the listener, and dismisses. The
 * close path only reports and dismisses. The not-again path also saves IS_SHOW_GUIDE_INVITE_DIALOG
 * as false. The invite path calls the optional listener. show reports each display after sizing
 * the window, and onKey with the outside-touch setting keeps keys and outside taps from closing
 * the prompt.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_GuideInviteFriendsDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public interface InviteListener {
        void onClick();
    }

    @BindView(R.id.parentPanel)
    TextView tvClose;
    @BindView(com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout)
    TextView tvRemoveNow;
    @BindView(com.jaltelor.jaltelor.R.id.title_text)
    TextView tvNotAgain;
    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tvTitle;


    /**
     * A second copy of the constructor's context, used for the preference write.
     */
    private Context context2;
    /**
     * Optional. Only the invite branch calls it, and only when it is set.
     */
    private InviteListener listener;

    public wwtech_GuideInviteFriendsDialog(Context context) {
        super(context, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.context2 = context;
    }

    @Override
    public void initViews() {
        tvTitle.setText(LanguageManager.getInstance()
                .getStringById(362));
        tvRemoveNow.setText(LanguageManager.getInstance().getStringById(498));
        tvNotAgain.setText(LanguageManager.getInstance().getStringById(603));
        tvClose.setText(LanguageManager.getInstance().getStringById(589));
    }

    public void setListener(InviteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @OnClick({R.id.parentPanel, com.jaltelor.jaltelor.R.id.title_text, com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout})
    public void onViewClicked(View view) {
        // Each branch compares the tapped view's id with one of the three ids bound for clicks. An
        // id matching none of them falls through with no report and no dismiss.
        int id = view.getId();
        // R and com.jaltelor.jaltelor.R name the same imported class, so both spellings give the
        // same id.
        if (id == R.id.parentPanel) {
            // 关闭
            DataPointReporter.reportGuideInviteClick(2);
            dismiss();
        } else if (id == com.jaltelor.jaltelor.R.id.title_text) {
            // 不再提示
            DataPointReporter.reportGuideInviteClick(3);
            // Writes false under this key with the constructor's context, before dismissing.
            PrefUtil.putBoolean(context2, "IS_SHOW_GUIDE_INVITE_DIALOG", false);
            dismiss();
        } else if (id == com.jaltelor.jaltelor.R.id.tt_click_lower_non_content_layout) {
            // 立即邀请
            DataPointReporter.reportGuideInviteClick(1);
            // With no listener set, the invite branch still reports and dismisses.
            if (listener != null) {
                listener.onClick();
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // The cast requires an Activity context. When that Activity is finishing, neither the
        // window change nor the show report happens.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division comes first: 1080/5*4 = 864 pixels.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // This reports on every show that passes the finishing check, not only the first.
        DataPointReporter.reportGuideInviteShow();
    }


    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.f8attributed_gentlest;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes all keys, including Back, so only the buttons dismiss the prompt.
        return true;
    }

}
