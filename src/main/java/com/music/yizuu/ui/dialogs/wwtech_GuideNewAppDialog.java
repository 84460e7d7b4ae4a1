/*
 * Displays a modal dialog that fills four text views from a ShareAuthor record given to the
 * constructor, and whose two buttons pass that record's nickname to StorageUtils.openUri.
 * initViews reads the fields assigned by the companion ViewBinding, so binding must happen first.
 * Outside touches and all keys are ignored, so the buttons are the only way to act on it.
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

import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StorageUtils;
import com.jaltelor.jaltelor.R;

public class wwtech_GuideNewAppDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.tt_video_traffic_continue_play_tv)
    TextView tv_txt;
    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(R.id.unlabeled)
    TextView tv_update;
    @BindView(R.id.one)
    TextView tv_cancel;

    private Context context3;
    private wwbtech_ShareDescBean.ShareInfo.ShareAuthor shareInfo;

    public wwtech_GuideNewAppDialog(Context activity, wwbtech_ShareDescBean.ShareInfo.ShareAuthor info) {
        super(activity, R.style.mcv2_ffwd_button_desc);
        this.context3 = activity;
        this.shareInfo = info;
    }

    @Override
    public void initViews() {
        tv_txt.setText(shareInfo.getAvatar());
        tv_title.setText(shareInfo.getName());
        tv_update.setText(shareInfo.getHomepage());
        tv_cancel.setText(shareInfo.getSignature());

        // Id 2 switches both the text color here and the cancel button's behavior in
        // onViewClicked.
        if(shareInfo.getId() == 2){
            tv_txt.setTextColor(context3.getResources().getColor(R.color.aGc));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, so the dialog never cancels by key.
        return true;
    }

    @OnClick({R.id.one, R.id.unlabeled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.one:
                //取消
                if (shareInfo.getId() == 2) {
                    dismiss();
                } else {
                    // For ids other than 2 the dialog stays open, and the URI opens only when the
                    // context is a wwtech_MainActivity.
                    if (context3 instanceof wwtech_MainActivity) {
                        StorageUtils.openUri(context3, shareInfo.getNickname());
                    }
                }
                break;
            // Update opens the URI without that check and also leaves the dialog showing.
            case R.id.unlabeled:
                //更新
                StorageUtils.openUri(context3, shareInfo.getNickname());
                break;
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs first: a 1080 px wide screen gives 1080 / 5 * 4 = 864, so the
        // dialog spans four fifths of the width.
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g10vertical_choices;
    }
}
