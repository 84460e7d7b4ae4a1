/*
 * Builds its whole view tree in code in the constructor: a padded vertical box with a spinner and
 * a text line, placed on a transparent window. Both text setters go through setMessageText, which
 * also decides whether the line is visible, and show() adds the guard against a finishing
 * activity.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Small box with a spinner and one line of text, shown while a screen waits for work to finish.
 * It only appears for an activity that is not finishing.
 */
public class LoadingDialog extends Dialog {

    private final Context context;
    private final TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Twenty density-independent pixels in pixels. At density 2.0 this is 40 px, so the
        // corners get a 20 px radius and the text sits 20 px below the spinner.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0303030);
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        // Starts hidden, so a dialog shown without any text has only the spinner.
        messageView.setVisibility(View.GONE);
        box.addView(messageView);
        setContentView(box);
        if (getWindow() != null) {
            // Clears the window's own background so only the rounded box is visible.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadingText(String text) {
        setMessageText(text);
    }

    public void setLoadingTextRes(@StringRes int resId) {
        // resId must name a string resource, or getString throws.
        setMessageText(context.getString(resId));
    }

    /**
     * Empty or null text hides the text line, leaving only the spinner.
     */
    public void setMessageText(CharSequence text) {
        messageView.setText(text);
        messageView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // A context that is not an Activity skips this check and always shows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}
