/*
 * Shows a blocking prompt whose start button switches three download managers to mode 1, starts
 * all their work and then closes. Outside touches are ignored and the key listener swallows keys,
 * so only the start or close button ends the dialog. refreshTexts fills the labels from
 * LocaleStrings by numeric key. show() sets the width to four fifths of the screen and lets the
 * height fit the content.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.util.IdCodec;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class DownloadDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dihK)
    TextView tvDesc;
    @BindView(R.id.dkbK)
    TextView tv_start_all;
    @BindView(R.id.dDSF)
    TextView tvClose;
    private Activity activity;


    public DownloadDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    /**
     * Looks up each label by key at call time, so calling it again refreshes the labels; the views
     * must already be bound.
     */
    @Override
    public void refreshTexts() {
        tv_start_all.setText(LocaleStrings.getInstance().getString(189));
        tvDesc.setText(LocaleStrings.getInstance().getString(190));
        tvClose.setText(LocaleStrings.getInstance().getString(589));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.dDSF)
    public void onClose() {
            dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Registering itself routes every key event to onKey below.
        this.setOnKeyListener(this);
        setupViews();
    }

    private void setupViews() {

    }

    @OnClick(R.id.dkbK)
    public void onDownload() {


        // All three managers get mode 1 before any of them starts, so no startAll runs under an
        // earlier mode.
        IdCodec.getInstance().setMode(1);
        DownMovieManager.getInstance().setMode(1);
        TvDownloadManager.getInstance().setMode(1);
        IdCodec.getInstance().startAll();
        DownMovieManager.getInstance().startAll();
        TvDownloadManager.getInstance().startAll();
        // Dismisses only after all three startAll calls return, so an exception in any of them
        // leaves the dialog open.
        dismiss();

    }

    @Override
    public void show() {
        // Casts the inherited context, which must be an Activity; a finishing Activity gets no
        // dialog.
        if (((Activity) context).isFinishing()) {
            return;
        }
        // Show the dialog
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the cover dialog: a 720-pixel screen gives 720 / 5 * 4 = 576.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId() {
        return R.layout.f21gradient_available;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume every key so the dialog cannot be dismissed with Back
        return true;
    }


}
