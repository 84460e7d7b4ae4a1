/*
 * A centered dialog that shows two read-only checkboxes with localized labels, marking the gender
 * passed to setGender, plus close and confirm buttons. Each button reports to a GenderListener and
 * then dismisses the dialog. Callers set the gender and listener before showing it. onCreate reads
 * the gender once to tick a box, and show sizes the window after it is displayed.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_ProfileGenderDialog extends AbsDialog {

    @BindView(R.id.dALR)
    CheckBox cb_male;
    @BindView(R.id.dAKM)
    CheckBox cb_female;
    @BindView(R.id.surface_view)
    TextView tv_male;
    @BindView(R.id.showTitle)
    TextView tv_female;

    private GenderListener listener;
    /**
     * 1 ticks the male box and 2 ticks the female box; any other value, including the default 0,
     * ticks neither.
     */
    private int gender;

    public wwtech_ProfileGenderDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    private void updateCheckState() {
        // Both boxes are made unclickable and disabled, so they only display the stored gender and
        // cannot be changed in this dialog.
        cb_male.setClickable(false);
        cb_male.setEnabled(false);
        cb_female.setClickable(false);
        cb_female.setEnabled(false);
        if (gender == 1) {
            cb_male.setChecked(true);
        } else if (gender == 2) {
            cb_female.setChecked(true);
        }
    }

    @Override
    public void initViews() {
        tv_female.setText(LanguageManager.getInstance().getStringById(454));
        tv_male.setText(LanguageManager.getInstance().getStringById(374));
    }

    public void setListener(GenderListener listener) {
        this.listener = listener;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    @OnClick(R.id.dbWj)
    public void onClose() {
        // The listener is called without a null check, so setListener must be called before either
        // button can be tapped.
        listener.onClose();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check state is applied only here, when the dialog is first created, so setGender has
        // to be called before the first show.
        updateCheckState();
    }

    @OnClick(R.id.dbUI)
    public void onYes() {
        listener.onConfirm();
        dismiss();
    }

    @Override
    public void show() {
        // Context is cast to Activity, so this dialog must be built with an Activity; when that
        // Activity is finishing, show does nothing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer division runs first: a 1080-pixel screen gives 1080 / 5 * 4 = 864, and a
        // 1083-pixel screen also gives 864 because the remainder is dropped.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_big_media;
    }


    public interface GenderListener {
        void onClose();

        void onConfirm();
    }
}
