/*
 * Asks for one of three report reasons. The three option rows act as a hand-made radio group:
 * tapping one checks its button, unchecks the other two and enables the report button. Report maps
 * the checked button to 1, 2 or 3, passes the number to the optional ReasonListener and dismisses,
 * while cancel only dismisses. show() adds a window animation and sets the width to nine tenths of
 * the screen, centred.
 */
package com.jaltelor.jaltelor.ui.dialogs;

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

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ScreenUtil;

public class ReportDialog extends BaseDialog {

    @BindView(R.id.dcCr)
    RadioButton rdbt1;
    @BindView(R.id.dccA)
    RadioButton rdbt2;
    @BindView(R.id.dcbr)
    RadioButton rdbt3;
    @BindView(R.id.dgFz)
    TextView tvReport;
    @BindView(R.id.diWm)
    TextView tv_4;
    @BindView(R.id.dhXI)
    TextView tv_cancel;
    @BindView(R.id.diWp)
    TextView tv_3;
    @BindView(R.id.dgiN)
    TextView tv_2;
    @BindView(R.id.diyF)
    TextView tv_1;
    @BindView(R.id.dihK)
    TextView tv_title;

    /**
     * Package-private and optional; with no listener, report just closes.
     */
    ReasonListener listener;

    public ReportDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @OnClick({R.id.daaa, R.id.dgFz, R.id.dhXI, R.id.dabt, R.id.daAL})
    public void onClickListeners(View view) {
        switch (view.getId()) {
            case R.id.daaa:
                // The buttons are set by hand rather than through a RadioGroup, so each branch
                // must set all three or two could stay checked.
                rdbt1.setChecked(true);
                rdbt2.setChecked(false);
                rdbt3.setChecked(false);
                tvReport.setEnabled(true);
                break;
            case R.id.dabt:
                rdbt1.setChecked(false);
                rdbt2.setChecked(true);
                rdbt3.setChecked(false);
                tvReport.setEnabled(true);
                break;
            case R.id.daAL:
                rdbt1.setChecked(false);
                rdbt2.setChecked(false);
                rdbt3.setChecked(true);
                tvReport.setEnabled(true);
                break;
            case R.id.dgFz:
                // Starts at 1, so a report with nothing checked is sent as 1; with rdbt2 checked
                // it becomes 2, and with only rdbt3 checked it becomes 3.
                int reason = 1;
                if (!rdbt1.isChecked()) {
                    if (rdbt2.isChecked()) {
                        reason = 2;
                    } else if (rdbt3.isChecked()) {
                        reason = 3;
                    }
                }
                if (listener != null) listener.onReasonSelected(reason);
                dismiss();
                break;
            case R.id.dhXI:
                // Guarded by isShowing(), unlike report, which dismisses unconditionally.
                if (isShowing()) dismiss();
                break;
        }
    }

    /**
     * Each label is looked up by numeric key at call time, so calling again refreshes all seven
     * texts.
     */
    @Override
    public void refreshTexts() {
        tv_4.setText(LocaleStrings.getInstance().getString(144));
        tvReport.setText(LocaleStrings.getInstance().getString(447));
        tv_cancel.setText(LocaleStrings.getInstance().getString(589));
        tv_3.setText(LocaleStrings.getInstance().getString(349));
        tv_2.setText(LocaleStrings.getInstance().getString(592));
        tv_1.setText(LocaleStrings.getInstance().getString(249));
        tv_title.setText(LocaleStrings.getInstance().getString(468));
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        if (((Activity)context).isFinishing() ) {
            return;
        }
        // Show the dialog
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        // Multiplication runs before division: 1080 * 9 / 10 = 972, and 1085 gives 9765 / 10 = 976
        // after truncation. The height is left as the window already has it.
        params.width = ScreenUtil.getScreenWidth(context) * 9 / 10;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }


    @Override
    public int getLayoutId() {
        return R.layout.i5cruise_simples;
    }

    /**
     * Receives the number chosen in onClickListeners, which is always 1, 2 or 3.
     */
    public interface ReasonListener {
         void onReasonSelected(int reason);
    }
}
