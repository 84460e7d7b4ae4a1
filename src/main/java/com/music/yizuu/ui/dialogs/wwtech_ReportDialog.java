/*
 * Lets the user pick one of three report reasons and submit it. initViews fills the labels from
 * LanguageManager, and onClickListeners handles every tap. Each option row checks its radio
 * button, unchecks the other two and enables the report button. The report button passes the
 * chosen type 1, 2 or 3 to ReportListener before closing. show declines to open over a finishing
 * activity and sizes the window to nine tenths of screen width, centered.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_ReportDialog extends AbsDialog {

    /**
     * Optional listener with package visibility, null-checked before it is called.
     */
    ReportListener listener;
    @BindView(R.id.dgYH)
    RadioButton rdbt1;

    @BindView(R.id.dgYW)
    RadioButton rdbt2;

    @BindView(R.id.dgZZ)
    RadioButton rdbt3;

    @BindView(R.id.tt_click_upper_non_content_layout)
    TextView tvReport;

    @BindView(R.id.mtrl_child_content_container)
    TextView tv_4;

    @BindView(R.id.one)
    TextView tv_cancel;

    @BindView(R.id.mtrl_card_checked_layer_id)
    TextView tv_3;

    @BindView(R.id.mtrl_calendar_year_selector_frame)
    TextView tv_2;

    @BindView(R.id.mtrl_calendar_selection_frame)
    TextView tv_1;

    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;

    public wwtech_ReportDialog(
            Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    public void initViews() {
        tv_4.setText(LanguageManager.getInstance().getStringById(144));

        tvReport.setText(LanguageManager.getInstance().getStringById(447));

        tv_cancel.setText(LanguageManager.getInstance().getStringById(589));

        tv_3.setText(LanguageManager.getInstance().getStringById(349));

        tv_2.setText(LanguageManager.getInstance().getStringById(592));

        tv_1.setText(LanguageManager.getInstance().getStringById(249));

        tv_title.setText(LanguageManager.getInstance().getStringById(468));


    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    public interface ReportListener {
        void onReportSelected(int reportType);
    }

    /**
     * Option ids set all three radio buttons explicitly, so exactly one stays checked after any
     * option tap.
     */
    @OnClick({R.id.tt_click_upper_non_content_layout, R.id.one, R.id.dKXR, R.id.dKXW, R.id.dKXk})
    public void onClickListeners(View v) {
        switch (v.getId()) {
            case R.id.one:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.dKXR:
                rdbt1.setChecked(true);
                rdbt2.setChecked(false);
                rdbt3.setChecked(false);
                tvReport.setEnabled(true);
                break;
            case R.id.dKXW:
                rdbt1.setChecked(false);
                rdbt2.setChecked(true);
                rdbt3.setChecked(false);
                tvReport.setEnabled(true);
                break;
            case R.id.dKXk:
                rdbt1.setChecked(false);
                rdbt2.setChecked(false);
                rdbt3.setChecked(true);
                tvReport.setEnabled(true);
                break;
            case R.id.tt_click_upper_non_content_layout:
                // report type follows the checked option, 1 when none is checked
                int type = 1;
                if (rdbt1.isChecked()) {
                    type = 1;
                } else if (rdbt2.isChecked()) {
                    type = 2;
                } else if (rdbt3.isChecked()) {
                    type = 3;
                }
                if (listener != null) {
                    listener.onReportSelected(type);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        // The cast requires the dialog to be built with an Activity context; if that activity is
        // finishing, show() returns without displaying anything.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        // Window changes are made after super.show(), on the window of the dialog now being shown.
        window.setWindowAnimations(2131821407);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is nine tenths of the screen in integer math: a 1080-pixel screen gives 1080 * 9 /
        // 10 = 972 pixels.
        layoutParams.width = ScreenUtil.getScreenWidth(context) * 9 / 10;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_media_custom;
    }
}
