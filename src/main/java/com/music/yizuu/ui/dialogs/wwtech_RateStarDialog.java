/*
 * Shows a star-rating prompt whose texts come from LanguageManager by numeric id. initViews fills
 * the labels, and onCreate subscribes throttled click streams on both buttons, registering each
 * subscription through addDisposable. A rating above zero stores the RATE_5_STAR preference. It
 * then opens the store page for five stars or the feedback page for anything lower, notifies the
 * optional DismissListener and then RateDialogListener, and closes the dialog. The other button
 * only notifies RateDialogListener.onNotNow and closes.
 */
package com.music.yizuu.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.ui.widget.ratingbar.MaterialRatingBar;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_RateStarDialog extends AbsDialog {
    @BindView(R.id.tt_bu_score)
    TextView tvTitle;
    @BindView(R.id.dgLF)
    MaterialRatingBar ratingBar;
    @BindView(R.id.chip3)
    Button btnRate;
    @BindView(R.id.chip2)
    Button btnNotNow;
    @BindView(R.id.text_input_start_icon)
    TextView tvMsg;
    /**
     * Both listeners are optional and each is null-checked before use, so a caller may set either,
     * both or none.
     */
    private DismissListener dismissListener;
    private RateDialogListener rateListener;

    public wwtech_RateStarDialog(Context context) {
        super(context, R.style.mcv2_ffwd_button_desc);
    }

    /**
     * Launches the shared page host activity with the page's value under BUNDLE_KEY_PAGE, which
     * picks the page it shows; a null context makes this a no-op.
     */
    private void startPageActivity(Context context, wwtech_SimpleBackPage page) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, wwtech_SimplePageActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        context.startActivity(intent);
    }

    /**
     * The store URL is built from this app's own package name, so the link points at the installed
     * app's listing, and ACTION_VIEW opens it.
     */
    private void openPlayStoreRating() {
        String appId = getContext().getPackageName();
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
        context.startActivity(rateIntent);
    }

    public interface RateDialogListener {
        void onRate();

        void onNotNow();
    }

    @Override
    public void initViews() {
        btnNotNow.setText(LanguageManager.getInstance().getStringById(551));
        btnRate.setText(LanguageManager.getInstance().getStringById(495));
        tvMsg.setText(StringFormatter.format(
                LanguageManager.getInstance().getStringById(427), AppContextHolder.getString(2131755211)));
        tvTitle.setText(LanguageManager.getInstance().getStringById(687));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // throttleFirst keeps only the first click in each three-second window, so a quick double
        // tap cannot open two pages or fire the callbacks twice.
        addDisposable(RxView.clicks(btnRate).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (ratingBar != null) {
                    float rating = ratingBar.getRating();
                    // A rating of zero means no star was chosen: a localized toast is shown and
                    // the dialog stays open with nothing stored.
                    if (rating <= 0) {
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(575));
                    } else {
                        // The flag is stored for any rating above zero, not only five stars; for
                        // example a rating of 3 sets it and then opens the feedback page.
                        PrefUtil.putBoolean(context, "RATE_5_STAR", true);
                        // five stars open the store page, lower ratings open the feedback page
                        if (rating >= 5) {
                            DataPointReporter.report(
                                    7, AppContextHolder.getInteger(R.integer.show_password_duration));
                            ShareUtil.addVipHours(false, 0);
                            openPlayStoreRating();
                        } else {
                            startPageActivity(context, wwtech_SimpleBackPage.FEEDBACK);
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                        if (rateListener != null) {
                            rateListener.onRate();
                        }
                        // Dismiss only while still showing, so a click handled after the dialog
                        // has closed does nothing more.
                        if (isShowing()) {
                            dismiss();
                        }
                    }
                }
            }
        }));
        // Same three-second throttle; this path never calls DismissListener and stores no
        // preference.
        addDisposable(RxView.clicks(btnNotNow).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (rateListener != null) {
                    rateListener.onNotNow();
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        }));
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setRateListener(RateDialogListener rateListener) {
        this.rateListener = rateListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_template_big_media_narrow_custom;
    }
}
