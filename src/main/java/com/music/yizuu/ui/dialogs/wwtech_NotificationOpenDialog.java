/*
 * Modal dialog asking the user to turn on notifications, with localized texts, a checkbox, and
 * submit and close buttons wired through wwtech_NotificationOpenDialog_ViewBinding. Keys are
 * consumed and outside touches are ignored, so only those buttons dismiss it. Closing calls the
 * listener's onCancel and saves the checkbox state; submitting calls onSubmit and saves nothing.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

public class wwtech_NotificationOpenDialog extends AbsDialog implements DialogInterface.OnKeyListener {

    private NotificationListener listener;
    private Activity activity;
    @BindView(R.id.dAOg)
    CheckBox cb_select;
    @BindView(R.id.mtrl_calendar_text_input_frame)
    TextView tv11;
    @BindView(R.id.mtrl_calendar_selection_frame)
    TextView tv1;
    @BindView(R.id.mtrl_calendar_year_selector_frame)
    TextView tv2;
    @BindView(com.jaltelor.jaltelor.R.id.parentPanel)
    TextView tv_close;
    @BindView(R.id.smaato_sdk_video_video_player_view_id)
    TextView tv_gts;
    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;


    public wwtech_NotificationOpenDialog(Context context, NotificationListener listener) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.listener = listener;

    }

    @Override
    public void initViews() {
        tvTitle.setText(LanguageManager.getInstance().getStringById(606));
        tv1.setText(LanguageManager.getInstance().getStringById(604));
        // Label 605 is a format string that StringFormatter fills with an app string resource.
        tv11.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(605),AppContextHolder.getString(2131755211)));
        tv2.setText(LanguageManager.getInstance().getStringById(602));
        tv_close.setText(LanguageManager.getInstance().getStringById(637));
        tv_gts.setText(LanguageManager.getInstance().getStringById(601));
        cb_select.setText(LanguageManager.getInstance().getStringById(603));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }



    /**
     * Bound to R.id.dhNx, not to tv_close (parentPanel), which gets no click handler in this
     * class.
     */
    @OnClick(R.id.dhNx)
    public void onClose() {
        if (listener != null)
            listener.onCancel();
        // The checkbox state is stored under "ONTIFICATION_OPEN" only on this path, after the
        // listener has run.
        PrefsUtil.putBoolean(getContext(),"ONTIFICATION_OPEN",cb_select.isChecked());
        dismiss();
    }

    private void setUp() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With onKey below returning true, neither outside taps nor keys close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        setUp();

    }

    /**
     * Submitting dismisses without touching the stored checkbox preference.
     */
    @OnClick(R.id.diQw)
    public void onSubmitClick() {
        if (listener != null)
            listener.onSubmit();
        dismiss();
    }

    @Override
    public void show() {
        // Needs an Activity context; returns without showing if that Activity is finishing.
        if (((Activity) context).isFinishing())
            return;

        super.show();
        Window window = getWindow();
        // 设置宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is four fifths of the screen, e.g. 1440 / 5 * 4 = 1152 pixels, and the height
        // wraps the content.
        layoutParams.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // 居中展示
        window.setGravity(Gravity.CENTER);


    }

    @Override
    public int getLayoutId() {
        return R.layout.g22sportive_horizon;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning true swallows every key, including back.
        return true;
    }
    public interface NotificationListener {
        void onSubmit();

        void onCancel();
    }
}
