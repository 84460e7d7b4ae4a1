/*
 * Drives a coins screen. It grants a one-time starting balance and tells the view about VIP status
 * and whether the balance covers the first_give_coins cost. When the coins button is clicked, it
 * spends that cost. Button clicks are wired with RxBinding, limited to the first click in each
 * three-second window, and tracked as disposables. A bus listener, tracked as a subscription,
 * re-runs refreshCoins when the coin refresh event arrives. detachView from the base class cancels
 * both kinds.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.jaltelor.jaltelor.R;
import com.jakewharton.rxbinding2.view.RxView;
import com.music.yizuu.ui.dialogs.wwtech_NeedCoinsDialog;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.TimeUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.shapps.mintubeapp.utils.RxBus;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.view.CoinsView;

public class CoinsPresenter extends BasePresenter<CoinsView> {

    private Activity activity;

    public CoinsPresenter(Activity activity, CoinsView view) {
        super(view);
        this.activity = activity;
        // Runs after activity is set; the onAttach call made by the base constructor is the no-op
        // default here.
        subscribeRefresh();
    }

    private void subscribeRefresh() {
        subscribeIoMainTracked(RxBus.getInstance().toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // Only this exact string triggers a refresh; every other bus event
                                // passes through with no effect.
                                if (o.equals("REFRES_COINS")) {
                                    refreshCoins();
                                }
                            }
                        }),
                RxBus.defaultSubscriber());
    }

    private void showNeedCoinsDialog() {
        // With no activity there is nothing to build the dialog on, so nothing is shown.
        if (activity == null) return;
        Dialog dialog = new wwtech_NeedCoinsDialog(activity);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void onPresentClick(View view) {
        trackDisposable(RxView.clicks(view)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) {
                    }
                }));
    }

    public void refreshCoins() {
        if (activity == null) return;
        TimeUtils.formatDate(System.currentTimeMillis());
        // The GIVE_PRESENT flag makes the grant happen once: the first call adds first_give_coins
        // and sets the flag, and later calls skip the grant.
        if (!PrefUtil.getBoolean(activity, "GIVE_PRESENT", false)) {
            ShareUtil.addCoins(activity, AppContextHolder.getInteger(R.integer.first_give_coins));
            PrefUtil.putBoolean(activity, "GIVE_PRESENT", true);
        }
        int coins = PrefUtil.getInt(activity, "CURRENT_COINS", 0);
        boolean isYearVip = ShareUtil.isYearVip(activity);
        boolean isMonthVip = ShareUtil.isMonthVip(activity);
        // Enough means the balance is at least the same first_give_coins amount; for example, if
        // that integer were 10, a balance of 10 gives true and 9 gives false.
        boolean enoughCoins = coins >= AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.first_give_coins);
        boolean remberExpend = PrefUtil.getBoolean(activity, "REMBER_HUMOR_EXPEND", false);
        // view is used without a null check, so this expects an attached view.
        view.onStateChanged(isMonthVip || isYearVip, enoughCoins, remberExpend);
    }

    public void onCoinsButtonClick(Button coinsButton, CheckBox checkBox) {
        trackDisposable(RxView.clicks(coinsButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        DataPointReporter.reportCoinTaskClick(1);
                        // A checked box only ever sets REMBER_HUMOR_EXPEND to true; an unchecked
                        // box leaves a stored true in place.
                        if (checkBox.isChecked()) {
                            PrefUtil.putBoolean(activity, "REMBER_HUMOR_EXPEND", true);
                        }
                        // A false result from spendCoins is treated as too few coins and opens the
                        // need-coins dialog.
                        if (!ShareUtil.spendCoins(activity, AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.first_give_coins), false, true)) {
                            //coins not enough,show not enough coins dialog
                            showNeedCoinsDialog();
                        }
                    }
                }));
    }

    public void onOpenCenterClick(Button openButton) {
        trackDisposable(RxView.clicks(openButton)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Navigation needs the activity, so without one the click does nothing.
                        if (activity == null) return;
                        Navigator.openPage(activity, 3);
                    }
                }));
    }

}
