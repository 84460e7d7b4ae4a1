/*
 * Asks the user, in a modal dialog tied to an Activity, to rate the app, send feedback or close,
 * and each choice finishes that Activity when it is non-null and then dismisses. initViews sets
 * the texts from LanguageManager by numeric id once the views are bound. Keys and outside touches
 * are ignored, so a button is the only exit. Once the dialog actually shows, it writes false under
 * SHOW_STARTS_GUIDE through PrefUtil.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ScreenUtil;

public class wwtech_GuideStartsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(com.jaltelor.jaltelor.R.id.tt_titlebar_close)
    TextView tvTitle;
    @BindView(com.jaltelor.jaltelor.R.id.stop)
    TextView tv_love_it;
    @BindView(com.jaltelor.jaltelor.R.id.showHome)
    TextView tv_feed_back;
    /**
     * R here is com.jaltelor.jaltelor.R, so parentPanel comes from that class. The other ids are qualified
     * with com.jaltelor.jaltelor.R. The switch cases must use the same class.
     */
    @BindView(R.id.parentPanel)
    TextView tvClose;

    /**
     * The click handlers check this for null, but show() dereferences it directly, so callers must
     * pass a non-null Activity.
     */
    private Activity activity;

    public wwtech_GuideStartsDialog(Activity activity) {
        super(activity, com.jaltelor.jaltelor.R.style.mcv2_ffwd_button_desc);
        this.activity = activity;
    }

    @Override
    public void initViews() {
        tvTitle.setText(LanguageManager.getInstance().getStringById(712));
        tv_love_it.setText(LanguageManager.getInstance().getStringById(710));
        tv_feed_back.setText(LanguageManager.getInstance().getStringById(709));
        tvClose.setText(LanguageManager.getInstance().getStringById(589));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming every key, back included, keeps the dialog and its Activity up until a button
        // is tapped.
        return true;
    }

    @OnClick({R.id.parentPanel, com.jaltelor.jaltelor.R.id.stop, com.jaltelor.jaltelor.R.id.showHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parentPanel:
                if (activity != null) {
                    activity.finish();
                }
                dismiss();
                break;
            case com.jaltelor.jaltelor.R.id.stop:
                if (activity != null) {
                    // Opens an ACTION_VIEW intent for the store details page, built by appending
                    // this app's package name to the details address, then finishes the Activity.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    activity.finish();
                }
                dismiss();
                break;
            case com.jaltelor.jaltelor.R.id.showHome:
                if (activity != null) {
                    Intent intent = new Intent(activity, wwtech_SimplePageActivity.class);
                    // The page to open is carried in the BUNDLE_KEY_PAGE extra as FEEDBACK's
                    // value.
                    intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.FEEDBACK.getValue());
                    activity.startActivity(intent);
                    activity.finish();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        final Window window = getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the same four-fifths width rule as the other guide dialogs, measured through the
        // Activity.
        lp.width = ScreenUtil.getScreenWidth(activity) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // Written only after super.show() runs, so an early return for a finishing Activity leaves
        // the flag as it was.
        PrefUtil.putBoolean(context, "SHOW_STARTS_GUIDE", false);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.g12admirer_hauled;
    }
}
