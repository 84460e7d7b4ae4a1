/*
 * Shows a cover image, loaded from a URL given to the constructor, in a dialog that any tap
 * closes. Taps on the cover, the close icon or the root layout all dismiss it, and a cover tap
 * first notifies the optional OnCloseListener. Outside touches also cancel it. The image request
 * is made in show(), after the window has been sized.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_GuidePlayMusicDialog extends BaseDialog {

    @BindView(R.id.dGnk)
    ImageView ivCover;
    @BindView(R.id.dGgT)
    ImageView ivClose;
    @BindView(R.id.dJur)
    RelativeLayout lay_root;

    private Context context4;
    private String coverUrl;

    public wwtech_GuidePlayMusicDialog(Context activity, String url) {
        super(activity, R.style.mcv2_ffwd_button_desc);
        this.coverUrl = url;
        this.context4 = activity;
    }

    @Override
    public void initViews() {
    }

    public interface OnCloseListener {
        void onCoverClick();
    }

    /**
     * Stays null until setCloseListener is called, and while it is null cover taps only dismiss.
     */
    private OnCloseListener listener;

    public void setCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.dJur, R.id.dGgT, R.id.dGnk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The listener is called before dismiss(), while the dialog is still showing.
            case R.id.dGnk:
                if (listener != null) {
                    listener.onCoverClick();
                }
                // a cover click also dismisses the dialog
            case R.id.dGgT:
            case R.id.dJur:
                dismiss();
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
        lp.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        // Unlike the other guide dialogs the height is MATCH_PARENT, so the window takes the full
        // screen height.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // Loaded with Priority.HIGH on each show() call. A finishing Activity returns earlier and
        // gets no request.
        ImageLoader.load(context4, ivCover, coverUrl, Priority.HIGH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.g11prompt_regain;
    }
}
