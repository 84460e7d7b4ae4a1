/*
 * A rating prompt with a star bar, a rate button and a not-now button, whose texts come from
 * LocaleStrings in applyTexts. Pressing rate with no stars shows a toast and keeps the dialog
 * open. Any positive rating stores a preference flag: five stars reports coins, updates share
 * state and opens the store listing, while a lower rating opens the feedback page. In both cases
 * the rated and action callbacks run and the dialog closes. Not now only notifies the action
 * callback and closes. Both button subscriptions are registered through addDisposable in onCreate.
 */
package com.jaltelor.jaltelor.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.activity.FeedbackActivity;
import com.jaltelor.jaltelor.ui.activity.PageType;
import com.music.yizuu.ui.widget.ratingbar.MaterialRatingBar;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.ShareHelper;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;

import d.e.a.d.o;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RateAppDialog extends BaseDialog {

    @BindView(R.id.dacU)
    MaterialRatingBar ratingBar;
    @BindView(R.id.dAiL)
    TextView tvTitle;
    @BindView(R.id.dJBC)
    TextView tvMsg;
    @BindView(R.id.dKTe)
    Button btnRate;
    @BindView(R.id.diJY)
    Button btnNotNow;

    public RateAppDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    /**
     * A null context gives an early return; otherwise the page goes to the feedback screen as its
     * integer value.
     */
    private void openPage(Context context, PageType page) {
        if(context == null)return;
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        context.startActivity(intent);
    }

    /**
     * The store listing is opened with a view intent built from this app's package name.
     */
    private void openStore() {
        String packageName = getContext().getPackageName();
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    @Override
    public void applyTexts() {
        btnNotNow.setText(LocaleStrings.getInstance().getString(551));
        btnRate.setText(LocaleStrings.getInstance().getString(495));
        // The message string is a format into which the app name is inserted.
        tvMsg.setText(StringFormatter.format(LocaleStrings.getInstance().getString(427), ResourceUtil.getString(R.string.app_name)));
        tvTitle.setText(LocaleStrings.getInstance().getString(687));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addDisposable(o.e(btnRate)
                .M5(3, TimeUnit.SECONDS)
                .d5(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // When ratingBar is null, the press is ignored.
                if(ratingBar != null) {
                    float value = ratingBar.getRating();
                    // A zero rating shows a toast only: nothing is saved and the dialog stays
                    // open.
                    if(value <= 0) {
                        ToastUtils.show(context, LocaleStrings.getInstance().getString(575));
                    } else {
                        // This flag is set for any positive rating, for example 3 stars, not only
                        // for five.
                        PrefsHelper.putBoolean(context, "RATE_5_STAR", true);
                        // Only a full rating reaches the store; for example, 4.5 goes to the
                        // feedback page instead.
                        if(value >= 5) {
                            DataPointReporter.reportCoins(7, ResourceUtil.getInteger(R.integer.rate_get_coins));
                            ShareHelper.updateState(false, 0);
                            openStore();
                        } else openPage(context, PageType.FEEDBACK);

                        // Both callbacks are optional and run after the navigation, the rated
                        // callback first.
                        if(rateListener != null)
                            rateListener.onRated();
                        if(actionListener != null)
                            actionListener.onRate();
                        // Dismissing is skipped if the dialog has already left the screen.
                        if(isShowing())
                            dismiss();
                    }
                }
            }
        }));

        // Not now writes no preference and opens nothing; it only notifies and closes.
        addDisposable(o.e(btnNotNow)
                .M5(3, TimeUnit.SECONDS)
                .d5(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(actionListener != null)
                            actionListener.onNotNow();
                        if(isShowing())
                            dismiss();
                    }
                }));
    }

    /**
     * Optional; it receives onRate after a positive rating and onNotNow from the second button.
     */
    private ActionCallback actionListener;
    public void setActionListener(ActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Optional; it receives onRated after any positive rating, before the action listener is
     * called.
     */
    private RatedCallback rateListener;
    public void setRateListener(RatedCallback rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g12admirer_hauled;
    }

    public interface ActionCallback {
        void onRate();
        void onNotNow();
    }

    public interface RatedCallback {
        void onRated();
    }
}
