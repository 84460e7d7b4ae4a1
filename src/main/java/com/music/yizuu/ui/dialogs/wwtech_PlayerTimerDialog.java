/*
 * Lets the user pick a sleep timer: off, four presets of 10, 20, 30 or 60 minutes, or a custom
 * hour-and-minute time chosen in a wheel picker. A separate stop-at-end checkbox sits alongside.
 * Choices are kept in preferences and announced on RxBus as a start or stop event: "timer_flag"
 * records which option is checked, "TIME_SLEEP" the duration and "has_stop" the checkbox. onCreate
 * first restores the checked option, then wires the listeners and builds the picker. dismiss
 * reports a chosen preset or off, while custom times are reported from the picker callback.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.music.yizuu.util.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.music.yizuu.data.bean.TreeNode;
import com.music.yizuu.util.FormatUtils;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.TimeUtils;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_PlayerTimerDialog extends AbsDialog {

    @BindView(R.id.dgAS)
    RadioGroup radio_gpl;
    @BindView(R.id.dgEE)
    RadioButton radio_timer_off;
    @BindView(R.id.dgGl)
    RadioButton radio_timer_ten;
    @BindView(R.id.dgJK)
    RadioButton radio_timer_twenty;
    @BindView(R.id.dgIO)
    RadioButton radio_timer_thirty;
    @BindView(R.id.dgFz)
    RadioButton radio_timer_sixty;
    @BindView(R.id.dgDv)
    RadioButton radio_timer_custom;
    @BindView(R.id.dgBn)
    CheckBox radio_stop_end;
    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    /**
     * Reporting code for the last choice: -1 none yet, 1 off, 2 to 5 the presets from 10 to 60
     * minutes, 6 custom. Each value is one above the matching "timer_flag" value.
     */
    private int timerMode = -1;
    private OptionsPickerView picker;

    public wwtech_PlayerTimerDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
        // Requested in the constructor so it comes before any content is added to the window, as a
        // window feature must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void showPicker() {
        picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the hour column and option2 the minute column for that hour.
                int hour = hours.get(options1).getValue();
                int minutes1 = wwtech_PlayerTimerDialog.this.minutesByHour.get(options1).get(option2).getValue();
                // Zero hours and zero minutes is ignored: nothing is stored, reported or posted,
                // and the previous timer stays.
                if (hour == 0 && minutes1 == 0) {
                    return;
                }
                // Flag 5 makes the custom option appear checked the next time the dialog opens.
                PrefUtil.putInt(context, "timer_flag", 5);
                long total = TimeUtils.fromHours(hour) + TimeUtils.fromMinutes(minutes1);
                // Code 6 marks a custom time. The second argument is 1 when stop-at-end is on and
                // 2 otherwise, and the total is sent as text.
                DataPointReporter.reportTimerSelect(6, PrefUtil.getBoolean(context, "has_stop", false) ? 1 : 2, total + "");
                PrefUtil.putLong(context, "TIME_SLEEP", total);
                // Posted after TIME_SLEEP is written, so a listener that reads the preference gets
                // the new duration.
                RxBus.getInstance().post("TIME_SLEEP_TIME_START");
                logTimerSelection(hour, minutes1);
            }
        }).setTitleText("").setSubmitText(LanguageManager.getInstance().getStringById(636)).setCancelText(LanguageManager.getInstance().getStringById(589)).setBgColor(-1).setContentTextSize(17).setDividerColor(-3355444).setSelectOptions(0, 0).setBgColor(-1).setSubCalSize(14).setTextColorCenter(-1).setTextColorOut(-3355444).setCancelColor(ResourceUtil.getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material)).setSubmitColor(ResourceUtil.getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material)).setTitleColor(ResourceUtil.getColor(com.jaltelor.jaltelor.R.color.abc_btn_colored_borderless_text_material)).isCenterLabel(false).setLabels(LanguageManager.getInstance().getStringById(279), LanguageManager.getInstance().getStringById(223), "").setBackgroundId(0x66000000).build();
        picker.setPicker(hours, minutesByHour);
        picker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
            }
        });
    }


    /**
     * Hold 25 hour nodes (0 to 24) and 61 minute nodes (0 to 60); initOptions fills them.
     * minutesByHour gets one reference to the same minutes list per hour.
     */
    List<TreeNode> hours = new ArrayList<>(25);
    List<TreeNode> minutes = new ArrayList<>(61);
    List<List<TreeNode>> minutesByHour = new ArrayList<>();

    private void setupRadioButtons() {
        radio_timer_ten.setText(FormatUtils.format(LanguageManager.getInstance().getStringById(392), "10"));
        radio_timer_twenty.setText(FormatUtils.format(LanguageManager.getInstance().getStringById(392), "20"));
        radio_timer_thirty.setText(FormatUtils.format(LanguageManager.getInstance().getStringById(392), "30"));
        radio_timer_sixty.setText(FormatUtils.format(LanguageManager.getInstance().getStringById(392), "60"));

        // The saved flag is applied before the group listener is attached below, so restoring it
        // neither restarts a timer nor dismisses the dialog. An unknown flag leaves nothing
        // checked.
        int flag = PrefUtil.getInt(context, "timer_flag", 0);
        switch (flag) {
            case 1:
                radio_timer_ten.setChecked(true);
                break;
            case 2:
                radio_timer_twenty.setChecked(true);
                break;
            case 3:
                radio_timer_thirty.setChecked(true);
                break;
            case 4:
                radio_timer_sixty.setChecked(true);
                break;
            case 0:
                radio_timer_off.setChecked(true);
                break;
            case 5:
                radio_timer_custom.setChecked(true);
                break;
        }


        radio_gpl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the group's current checked id. The custom button has no case here, so
                // checking it only dismisses, while its own click listener opens the picker.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.dgGl:
                        timerMode = 2;
                        // Flag 1 restores the 10-minute button on the next open; flags 2 to 4 do
                        // the same for 20, 30 and 60.
                        PrefUtil.putInt(context, "timer_flag", 1);
                        startTimer(10);
                        break;
                    case R.id.dgJK:
                        timerMode = 3;
                        PrefUtil.putInt(context, "timer_flag", 2);
                        startTimer(20);
                        break;
                    case R.id.dgIO:
                        timerMode = 4;
                        PrefUtil.putInt(context, "timer_flag", 3);
                        startTimer(30);
                        break;
                    case R.id.dgFz:
                        timerMode = 5;
                        PrefUtil.putInt(context, "timer_flag", 4);
                        startTimer(60);
                        break;
                    case R.id.dgEE:
                        timerMode = 1;
                        PrefUtil.putInt(context, "timer_flag", 0);
                        // Off sets the stored duration to 0 and posts a stop event instead of
                        // starting a timer; it shows no toast.
                        PrefUtil.putLong(context, "TIME_SLEEP", 0L);
                        RxBus.getInstance().post("TIME_SLEEP_TIME_STOP");
                        break;
                }
                // Any selection handled here closes the dialog, and the dismiss override then
                // reports timerMode.
                dismiss();
            }
        });
        radio_timer_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks custom so dismiss skips its report; the picker's selection callback
                // reports instead.
                timerMode = 6;
                // The picker is built in initOptions, after this listener is set, so a click
                // before onCreate finishes finds it null and does nothing.
                if (picker != null) {
                    picker.show();
                    dismiss();
                }
            }
        });
        // The checkbox is saved as soon as it changes, independent of any timer choice, and is
        // read whenever a timer is reported.
        boolean timer_end_flag = PrefUtil.getBoolean(context, "has_stop", false);
        radio_stop_end.setChecked(timer_end_flag);
        radio_stop_end.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtil.putBoolean(context, "has_stop", isChecked);
            }
        });

    }

    private void startTimer(int val) {
        // Stores the minutes times 60, so 10 gives 600, then posts the start event and shows the
        // toast with hour 0.
        PrefUtil.putLong(context, "TIME_SLEEP", val * 60);
        RxBus.getInstance().post("TIME_SLEEP_TIME_START");
        logTimerSelection(0, val);
    }

    private void logTimerSelection(int hour, int minute) {
        // A time of 0 hours and 0 minutes shows no toast.
        if (hour == 0 && minute == 0) {
            return;
        }
        String str_hour = "" + hour;
        String str_minute = "" + minute;
        // Formats localized string 420 with the hour and minute as text, for example "0" and "30"
        // for the 30-minute preset.
        String str_toast = FormatUtils.format(LanguageManager.getInstance().getStringById(420), str_hour, str_minute);
        ToastUtils.show(str_toast);
    }

    private void initOptions() {
        // 61 entries give minutes 0 through 60 inclusive; each label is the number followed by
        // localized string 223.
        for (int i = 0; i < 61; i++) {
            TreeNode treeNode = new TreeNode(i, i, i + LanguageManager.getInstance().getStringById(223));
            minutes.add(treeNode);
        }
        // 25 entries give hours 0 through 24. Each iteration adds the same minutes list again, so
        // the second column is identical for every hour.
        for (int i = 0; i < 25; i++) {
            TreeNode treeNode = new TreeNode(i, i, i + LanguageManager.getInstance().getStringById(279));
            hours.add(treeNode);
            minutesByHour.add(minutes);
        }
        // Builds the picker only after both lists are filled, because setPicker reads them there.
        showPicker();
    }

    // The custom picker reports its own selection; presets are reported here.
    @Override
    public void dismiss() {
        super.dismiss();
        // -1 means the dialog closed without any choice, so nothing is reported. Off is reported
        // here with code 1.
        if (timerMode != 6 && timerMode != -1) {
            DataPointReporter.reportTimerSelect(timerMode, PrefUtil.getBoolean(context, "has_stop", false) ? 1 : 2, "");
        }
    }

    @Override
    public void initViews() {
        radio_timer_custom.setText(LanguageManager.getInstance().getStringById(635));
        radio_timer_off.setText(LanguageManager.getInstance().getStringById(413));
        tv_title.setText(LanguageManager.getInstance().getStringById(482));
        radio_stop_end.setText(LanguageManager.getInstance().getStringById(353));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRadioButtons();
        initOptions();
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_media_action;
    }

    @Override
    public void show() {
        // Assumes the context is an Activity; for one that is finishing, nothing is shown or
        // reported.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        // Slides up with BottomUpAnimation and spans the full screen width. The show event is
        // reported only after a real show.
        dialogWindow.setWindowAnimations(R.style.BottomUpAnimation);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtil.getScreenWidth(context);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
        DataPointReporter.reportTimerDialogShow();
    }
}
