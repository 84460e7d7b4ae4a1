/*
 * Dialog that presents one guide entry from a data bean: a banner, an icon, a title and two
 * buttons. Construction inflates the layout, finds the views, points each one's clicks at this
 * dialog and fills them from the bean, in that order, so the bean is stored before initDialog
 * runs. A click opens the link the bean holds for that view, when one is present, and then closes
 * the dialog. show() sets a fixed dp size and centres the window.
 */
package com.music.yizuu.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.yizuu.data.bean.wwbtech_SelfGuideBean;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class GuideDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View rootView;
    private wwbtech_SelfGuideBean.DataBean data;

    ImageView iconView;
    TextView titleView;
    ImageView bannerView;
    TextView  leftButton;
    TextView  rightButton;


    public GuideDialog(Context context, wwbtech_SelfGuideBean.DataBean data) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.context = context;
        this.data = data;
        this.initDialog();
    }

    /**
     * A null or empty link is skipped, so a click on a view without a link only closes the dialog.
     * Otherwise an ACTION_VIEW intent for the parsed URI is started from the stored context.
     */
    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    private void bindData() {
        // Joining with "" turns a null bean value into the text "null" instead of throwing.
        ImageLoader.loadImage(context, bannerView, "" + data.getG_banner());
        ImageLoader.loadImage(context, iconView, "" + data.getG_icon());
        titleView.setText("" + data.getG_title());
        leftButton.setText("" + data.getG_button_left());
        rightButton.setText("" + data.getG_button_right());
    }

    private void bindViews(View view) {
        iconView = view.findViewById(R.id.dHiQ);
        titleView = view.findViewById(R.id.tt_titlebar_close);
        bannerView = view.findViewById(R.id.dGCg);
        leftButton = view.findViewById(com.jaltelor.jaltelor.R.id.standard);
        rightButton = view.findViewById(R.id.tt_dislike_header_tv);
        iconView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        bannerView.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        bindData();
    }

    private void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_self_guide, null, false);
        // requestWindowFeature has to come before setContentView, because the platform throws if
        // it is called after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(rootView);
        bindViews(rootView);
    }

    @Override
    public void onClick(View v) {
        // The left button has no link of its own. Every case, and any id not listed, reaches the
        // dismiss call after the switch.
        switch (v.getId()) {
            case R.id.dGCg:
                openUrl(data.getG_banner_url());
                break;
            case R.id.dHiQ:
                openUrl(data.getG_icon_url());
                break;
            case com.jaltelor.jaltelor.R.id.standard:
                dismiss();
                break;
            case R.id.tt_dislike_header_tv:
                openUrl(data.getG_button_right_url());
                break;
            case R.id.tt_titlebar_close:
                openUrl(data.getG_title_url());
                break;
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes are in dp and converted through ScreenUtil. They are set after super.show(), when
        // the window's attributes are in place.
        lp.width = (int)ScreenUtil.dpToPx(context,266.0F);
        lp.height = (int)ScreenUtil.dpToPx(context,298.0F);
        window.setGravity(Gravity.CENTER);
    }

}
