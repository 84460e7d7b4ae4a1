/*
 * Shows an image from a URL given at construction in a centred window four fifths of the screen
 * wide. ButterKnife routes the close button, the root layout and the image to onViewClicked. Close
 * and root only dismiss, while the image first notifies the optional CoverClickListener and then
 * dismisses. show() will not open over a finishing Activity, sizes the window after super.show(),
 * and loads the image on every show.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;

public class CoverDialog extends BaseDialog {


    @BindView(R.id.desr)
    ImageView ivCover;
    @BindView(R.id.dIDE)
    ImageView ivClose;
    @BindView(R.id.daNL)
    RelativeLayout lay_root;
    private CoverClickListener listener;
    private String imageUrl;
    /**
     * Kept separately so show() can cast it to Activity; it must be an Activity or that cast
     * fails.
     */
    private Context context;

    public CoverDialog(Context context,String imageUrl) {
        super(context, R.style.NoBackGroundDialog);
        this.imageUrl = imageUrl;
        this.context = context;
    }

    public interface CoverClickListener {
        void onCoverClicked();
    }

    /**
     * A null listener means tapping the image only dismisses.
     */
    public void setListener(CoverClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);

    }


    @Override
    public int getLayoutId() {
        return R.layout.n17tracking_actions;
    }


    @Override
    public void refreshTexts() {

    }

    @OnClick({R.id.dIDE, R.id.daNL, R.id.desr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dIDE:
            case R.id.daNL:
                dismiss();
                break;
            case R.id.desr:
                if (listener != null)
                    listener.onCoverClicked();
                dismiss();
                break;

        }
    }

    @Override
    public void show() {
        // Returning here avoids attaching a window to an Activity that is going away.
        if (((Activity)context).isFinishing() ) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and 1082 also
        // gives 864 because 1082 / 5 truncates to 216.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Runs on every show(), so showing the same dialog again reloads imageUrl.
        ImageLoader.loadImage(context, ivCover, imageUrl, Priority.HIGH);
    }
}
