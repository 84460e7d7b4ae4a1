/*
 * Centered date picker dialog. After AbsDialog's onCreate has inflated the layout and bound the
 * DatePicker, onCreate sets the picker to today's date. show then sizes the window to four fifths
 * of the screen width.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

import java.util.Calendar;

public class wwtech_DateSelectDialog extends AbsDialog {

    @BindView(R.id.dCIa)
    DatePicker dp_datepicker;

    private DateSelectListener listener;

    public wwtech_DateSelectDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mtrl_calendar_month_labeled;
    }

    @Override
    public void initViews() {
    }

    private void initDatePicker() {
        // Calendar.getInstance uses the default time zone and locale. MONTH is zero-based, so
        // March is 2, which is also what DatePicker.init expects.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        dp_datepicker.init(year,month,day,new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which binds dp_datepicker; before that the field is null.
        initDatePicker();
    }

    @Override
    public void show() {
        // The context is cast to Activity, so this dialog must be built with an Activity.
        if (((Activity) context).isFinishing()) return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer math: the width is divided by 5 and then multiplied by 4, so a 1083-pixel screen
        // gives 216*4 = 864.
        lp.width = (ScreenUtil.getScreenWidth(context) / 5) * 4; // 宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    public interface DateSelectListener {
        void onConfirm();

        void onCancel();
    }

}
