/*
 * Shows a full-screen screen over the keyguard with a background image, a clock that refreshes
 * itself every 300 ms, and previous, play/pause and next controls that post integer commands on
 * RxBus. onCreate sets window flags, reports the show event, loads the background and starts the
 * clock loop on a main-thread handler, and it opens an RxBus subscription. onDestroy must stop
 * both the loop and that subscription. The back key is swallowed, and the more button opens
 * wwtech_TurnOffLockDialog.
 */
package com.music.yizuu.ui.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.ui.dialogs.wwtech_TurnOffLockDialog;
import com.music.yizuu.ui.widget.MyTextView;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.MainThreadHandler;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_LocalVideoLockScreenActivity extends BaseActivity {
    @BindView(R.id.dAjv)
    MyTextView clide_to_unlock;
    @BindView(R.id.dGQX)
    ImageView ivBkg;
    @BindView(R.id.dIFe)
    ImageView ivMore;
    @BindView(R.id.dITj)
    ImageView ivNextMusic;
    @BindView(R.id.dIbx)
    ImageView ivPauseMusic;
    @BindView(R.id.dIgt)
    ImageView ivPreMusic;
    @BindView(R.id.daCR)
    LinearLayout llLockTime;
    @BindView(R.id.datI)
    TextView mDate;
    @BindView(R.id.date_picker_actions)
    TextView mTime;
    @BindView(R.id.dcbr)
    RelativeLayout mediaViewPlaceholder;
    /**
     * Looked up in onCreate by the same id as mediaViewPlaceholder.
     */
    private RelativeLayout mediaLayout;
    @BindView(R.id.dBOE)
    ProgressBar progressBar;
    @BindView(R.id.dhOj)
    RelativeLayout rlControl;
    private View overlayView;
    private Handler timeHandler;
    /**
     * Held so onDestroy can unsubscribe from RxBus.
     */
    private Subscription busSubscription;
    // Refreshes the clock and date and reschedules itself.
    Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            // One pattern is formatted and split on '-', giving the time in split[0] and weekday,
            // month and day in split[1]; Locale.ENGLISH keeps those names free of hyphens, so the
            // split yields exactly two parts.
            String[] split = new SimpleDateFormat("HH:mm-EEE MMM d", Locale.ENGLISH).format(new Date()).split("-");
            wwtech_LocalVideoLockScreenActivity.this.mTime.setText(split[0]);
            wwtech_LocalVideoLockScreenActivity.this.mDate.setText(split[1]);
            // Rescheduling every 300 ms shows a minute change within a third of a second; the loop
            // runs until onDestroy removes it.
            wwtech_LocalVideoLockScreenActivity.this.timeHandler.postDelayed(wwtech_LocalVideoLockScreenActivity.this.timeUpdater, 300L);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.b0play_effect;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public boolean isSlidingFullScreen() {
        return true;
    }

    public void onPlaceholder() {
    }

    @Override
    public boolean usesSlidingLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Translucent status bar, shown over the keyguard and dismissing it.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(67108864, 67108864);
        }
        getWindow().addFlags(524288);
        getWindow().addFlags(4194304);
        super.onCreate(bundle);
        DataPointReporter.reportLockScreenShow();
        ImageLoader.loadImage(this, this.ivBkg, R.drawable.n11solemnly_bourbons);
        // timeHandler is assigned before the first post, because timeUpdater reads that field to
        // reschedule itself.
        Handler handler = MainThreadHandler.create(this);
        this.timeHandler = handler;
        handler.post(this.timeUpdater);
        this.mediaLayout = (RelativeLayout) findViewById(R.id.dcbr);
        // Events are observed on the main thread; doOnNext does nothing, and delivery ends at
        // RxBus.defaultSubscriber().
        this.busSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    protected void initTexts() {
        this.clide_to_unlock.setText(LanguageManager.getInstance().getStringById(626));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Swallow the back key so the lock screen is not closed by it.
        if (i == 4) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Bound to four views; a tap on rlControl matches none of the ids below and posts nothing.
     */
    @OnClick({R.id.dhOj, R.id.dIgt, R.id.dIbx, R.id.dITj})
    public void onClickController(View view) {
        int id = view.getId();
        // 3 = next track, 2 = play/pause, 1 = previous track
        if (id == R.id.dITj) {
            RxBus.getInstance().post(3);
        } else if (id == R.id.dIbx) {
            RxBus.getInstance().post(2);
        } else if (id == R.id.dIgt) {
            RxBus.getInstance().post(1);
        }
    }

    @OnClick({R.id.dIFe})
    public void onMoreClickListener() {
        DataPointReporter.reportLockScreenClick(7);
        Dialog dialog = new wwtech_TurnOffLockDialog(this);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the loop first keeps timeUpdater from writing to mTime and mDate after
        // destruction; both fields used here are set in onCreate, so this relies on onCreate
        // having completed.
        this.timeHandler.removeCallbacks(this.timeUpdater);
        this.busSubscription.unsubscribe();
        super.onDestroy();
    }
}
