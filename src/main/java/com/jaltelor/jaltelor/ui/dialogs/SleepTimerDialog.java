/*
 * Lets the user set a sleep timer: off, one of four fixed minute counts, or a custom
 * hours-and-minutes value chosen in an OptionsPickerView. Each choice is written to preferences:
 * timer_flag for the selected row, TIME_SLEEP for the duration and has_stop for the checkbox. It
 * is then posted on RxBus2 as a start or stop event, and a toast shows the duration. onCreate
 * restores the saved selection before attaching listeners, then fills the option lists and builds
 * the picker. Fixed choices are reported from dismiss and custom ones from the picker callback.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.data.bean.TimeOption;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.TimeUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.RxBus2;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerDialog extends BaseDialog {

  @BindView(R.id.dihK)
  TextView tv_title;
  @BindView(R.id.dAEu)
  RadioGroup radio_gpl;
  @BindView(R.id.dIsE)
  RadioButton radio_timer_off;
  @BindView(R.id.dhMr)
  RadioButton radio_timer_ten;
  @BindView(R.id.dBnD)
  RadioButton radio_timer_twenty;
  @BindView(R.id.dIqn)
  RadioButton radio_timer_thirty;
  @BindView(R.id.dGNC)
  RadioButton radio_timer_sixty;
  @BindView(R.id.dAjv)
  RadioButton radio_timer_custom;
  @BindView(R.id.dJSd)
  CheckBox radio_stop_end;

  private OptionsPickerView pickerView;
  /**
   * -1 until the user picks something; 1 is off, 2 to 5 are the fixed durations and 6 is the
   * custom picker. dismiss uses it to decide what to report.
   */
  private int selectedOption = -1;

  /**
   * Hours 0 to 24 and minutes 0 to 60, filled in initOptions. groupedOptions holds the same
   * minutes list once per hour.
   */
  List<TimeOption> hourOptions = new ArrayList<TimeOption>(25);
  List<TimeOption> minuteOptions = new ArrayList<TimeOption>(61);
  List<List<TimeOption>> groupedOptions = new ArrayList<List<TimeOption>>();


  public SleepTimerDialog(Context context) {
    super(context, R.style.NoBackGroundDialog);
    // Window features must be requested before content is set, so this runs in the constructor.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  private void showTimePicker() {
    pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        int hourStr = hourOptions.get(options1).getTime();
        // The minute column is read through the chosen hour's entry, which is the shared minutes
        // list for every hour.
        int minuteStr = groupedOptions.get(options1).get(option2).getTime();


        // Choosing 0 hours and 0 minutes changes nothing: no preference, report or event.
        if (hourStr == 0 && minuteStr == 0) {
          return;
        }
        // Flag 5 makes setupRadios check the custom button the next time the dialog opens.
        PrefsHelper.putInt(context, "timer_flag", 5);
        long timeSleep = TimeUtils.hoursToSeconds(hourStr) + TimeUtils.minutesToSeconds(minuteStr);
        // The custom choice is reported here with code 6 and the total, because dismiss skips code
        // 6. The second argument is 1 when has_stop is set and 2 otherwise.
        DataPointReporter.reportCheckEnd(6,
            PrefsHelper.getBoolean(context, "has_stop", false) ? 1 : 2,
            timeSleep + "");

        PrefsHelper.putLong(context, "TIME_SLEEP", timeSleep);
        RxBus2.getInstance().post("TIME_SLEEP_TIME_START");
        showTimeToast(hourStr, minuteStr);
      }
    })
        .p0("")
        .i0(LocaleStrings.getInstance().getString(636))
        .S(LocaleStrings.getInstance().getString(589))
        .Q(Color.WHITE)
        .T(17)
        .W(Color.LTGRAY)
        .e0(0, 0)
        .Q(Color.WHITE)
        .g0(14)
        .m0(Color.WHITE)
        .n0(Color.LTGRAY)
        .R(ResourceUtil.getColor(R.color.aDq))
        .h0(ResourceUtil.getColor(R.color.aDq))
        .j0(ResourceUtil.getColor(R.color.aDq))
        .N(false)
        .Y(LocaleStrings.getInstance().getString(279),
            LocaleStrings.getInstance().getString(223),
            "")
        .P(0x66000000)
        .M();
    // Two linked columns: hours, then the minute list stored for the selected hour.
    pickerView.setPicker(hourOptions, groupedOptions);
    pickerView.setOnDismissListener(new OnDismissListener() {
      @Override
      public void onDismiss(Object o) {
      }
    });
  }

  private void setupRadios() {
    radio_timer_ten.setText(StringFormatter.format(LocaleStrings.getInstance().getString(392), "10"));
    radio_timer_twenty.setText(StringFormatter.format(LocaleStrings.getInstance().getString(392), "20"));
    radio_timer_thirty.setText(StringFormatter.format(LocaleStrings.getInstance().getString(392), "30"));
    radio_timer_sixty.setText(StringFormatter.format(LocaleStrings.getInstance().getString(392), "60"));

    // Flags 0 to 5 match the radios in order; any other stored value leaves none checked. The
    // check happens before the listener below is attached, so restoring the old choice writes
    // nothing and posts no event.
    int timer_flag = PrefsHelper.getInt(context, "timer_flag", 0);
    switch (timer_flag) {
      case 0:
        radio_timer_off.setChecked(true);
        break;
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
      case 5:
        radio_timer_custom.setChecked(true);
        break;
    }

    radio_gpl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int i) {
        // Any check change dismisses the dialog afterwards, including one whose id has no case
        // here, such as the custom button.
        switch (group.getCheckedRadioButtonId()) {
          case R.id.dIsE:
            selectedOption = 1;
            PrefsHelper.putInt(context, "timer_flag", 0);
            // Off sets the stored duration to 0 and posts a stop event instead of a start.
            PrefsHelper.putLong(context, "TIME_SLEEP", 0L);
            RxBus2.getInstance().post("TIME_SLEEP_TIME_STOP");
            break;
          case R.id.dhMr:
            selectedOption = 2;
            PrefsHelper.putInt(context, "timer_flag", 1);
            startTimer(10);
            break;
          case R.id.dBnD:
            selectedOption = 3;
            PrefsHelper.putInt(context, "timer_flag", 2);
            startTimer(20);
            break;
          case R.id.dIqn:
            selectedOption = 4;
            PrefsHelper.putInt(context, "timer_flag", 3);
            startTimer(30);
            break;
          case R.id.dGNC:
            selectedOption = 5;
            PrefsHelper.putInt(context, "timer_flag", 4);
            startTimer(60);
            break;
        }
        dismiss();
      }
    });

    radio_timer_custom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Code 6 keeps dismiss from reporting. The picker exists only after initOptions has run in
        // onCreate; without it the dialog stays open.
        selectedOption = 6;
        if (pickerView != null) {
          pickerView.v();
          dismiss();
        }
      }
    });

    // Restored before the listener is attached, so loading the saved value does not write it back.
    boolean hasStop = PrefsHelper.getBoolean(context, "has_stop", false);
    radio_stop_end.setChecked(hasStop);
    radio_stop_end.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsHelper.putBoolean(context, "has_stop", isChecked);
      }
    });
  }

  private void startTimer(int ts) {
    // Stores minutes as seconds, so 20 gives 1200. The toast then gets 0 hours and the minute
    // count.
    PrefsHelper.putLong(context, "TIME_SLEEP", ts * 60);
    RxBus2.getInstance().post("TIME_SLEEP_TIME_START");
    showTimeToast(0, ts);
  }

  private void showTimeToast(int hours, int minutes) {
    // A zero duration shows no toast.
    if (hours == 0 && minutes == 0) {

    } else {
      String stopTimeToastStr = StringFormatter.format(LocaleStrings.getInstance().getString(420),
          hours + "", minutes + "");
      ToastUtils.show(stopTimeToastStr);
    }
  }

  private void initOptions() {
    // 61 minute entries, 0 through 60, each labelled with its number followed by localized string
    // 223.
    for (int i = 0; i < 61; i++) {
      TimeOption minute = new TimeOption(i, i, i + LocaleStrings.getInstance().getString(223));
      minuteOptions.add(minute);
    }

    for (int i = 0; i < 25; i++) {
      TimeOption hour = new TimeOption(i, i, i + LocaleStrings.getInstance().getString(279));
      hourOptions.add(hour);
      // Adds the same minutes list object for each of the 25 hours, not a copy.
      groupedOptions.add(minuteOptions);
    }

    // The picker is built only after both lists are filled, because setPicker receives them.
    showTimePicker();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Reports only the fixed choices 1 to 5, after the window is gone. -1 means nothing was
    // picked, and 6 was already reported by the picker callback.
    if (selectedOption != 6 && selectedOption != -1) {
      DataPointReporter.reportCheckEnd(selectedOption,
          PrefsHelper.getBoolean(context, "has_stop", false) ? 1 : 2,
          "");
    }
  }

  @Override
  public void refreshTexts() {
    radio_timer_custom.setText(LocaleStrings.getInstance().getString(635));
    radio_timer_off.setText(LocaleStrings.getInstance().getString(413));
    tv_title.setText(LocaleStrings.getInstance().getString(482));
    radio_stop_end.setText(LocaleStrings.getInstance().getString(353));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupRadios();
    initOptions();
  }

  @Override
  public void show() {
    // Same guard as the confirm dialog: the context must be an Activity, and a finishing one shows
    // nothing.
    if (((Activity) context).isFinishing()) {
      return;
    }
    super.show();
    Window window = getWindow();
    window.setWindowAnimations(R.style.mypopwindow_anim_style);
    WindowManager.LayoutParams lp = window.getAttributes();
    // Full display width and centered. The timer-shown report is sent on each show that gets past
    // the guard.
    lp.width = ScreenUtil.getDisplayWidth(context);
    window.setAttributes(lp);
    window.setGravity(Gravity.CENTER);
    DataPointReporter.reportTimerShow();
  }

  @Override
  public int getLayoutId() {
    return R.layout.h22barrier_timestamp;
  }

}
