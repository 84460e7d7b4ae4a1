/*
 * Base activity for AppCompat screens. It keeps the same dialog, state view and reactive cleanup
 * handling as the fragment base and adds toolbar setup, fragment replacement, an optional sliding
 * layout and a receiver for system-dialog close broadcasts. onCreate applies window flags,
 * inflates and binds the layout, attaches the state view, runs the subscription hook, registers
 * the activity and the receiver, optionally attaches SlidingLayout, and finally calls initViews.
 * onDestroy unregisters the receiver and clears subscriptions and disposables. Permission results
 * go to no per-request listener: each one posts a fixed RxBus event, plus an EventBus scan event
 * unless a preference disables it.
 */
package com.music.yizuu.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.ui.widget.SlidingLayout;
import com.music.yizuu.ui.widget.stateview.StateView;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.MemoryLogger;
import com.music.yizuu.util.PermissionUtils;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.shapps.mintubeapp.PlayerService;
import com.shapps.mintubeapp.utils.RxBus;
import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

import org.reactivestreams.Subscriber;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseMainActivity extends AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {
    private static long lastBackPressTime = 0;
    /**
     * This is a separate static list from the one in BaseFragmentActivity, so activities based on
     * that class never appear here. It is guarded by synchronizing on the list in onCreate and
     * onDestroy.
     */
    public static List<Activity> activities = new LinkedList<>();
    public MessageDialog dialog;
    private CompositeDisposable disposables;
    private boolean stateFlag = false;
    private boolean extraFlag = false;
    // Listens for the system dialogs being closed to detect the home key
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {
        String keyHomeKey = "homekey";
        String keyReason = "reason";
        String keyRecentApps = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                // The reason extra is compared with TextUtils.equals, so a missing extra (null)
                // simply matches neither branch.
                String stringExtra = intent.getStringExtra(this.keyReason);
                if (TextUtils.equals(stringExtra, this.keyHomeKey)) {
                    Log.d("HOME_CL", "1");
                    BaseMainActivity.this.onHomeKeyPressed();
                } else if (TextUtils.equals(stringExtra, this.keyRecentApps)) {
                }
            }
        }
    };

    /**
     * Ignores the permission code, so every result triggers the same events.
     */
    public PermissionUtils.PermissionCallback permissionCallback =
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionResult(int permissionCode) {
                    RxBus.getInstance().post("dialog_permission_download");
                    // Default false: when the preference was never written, the scan-start event
                    // is posted.
                    if (!PrefUtil.getBoolean(BaseMainActivity.this, "LOCAL_OR_SQLITE", false)) {
                        EventBus.getDefault().post("onDownLoadListScanStart");
                    }
                }
            };

    /**
     * Set to this activity in onResume and cleared in onPause, so it is non-null only while the
     * activity is in the foreground.
     */
    private Activity currentActivity;
    protected StateView stateView;
    /**
     * RxJava 1 subscriptions added through addSubscription and cleared in onDestroy.
     */
    private CompositeSubscription subscriptions;
    private Toolbar toolbar;

    /**
     * isDestroyed exists only from API 17, so older devices check isFinishing alone before a
     * dialog is shown or dismissed.
     */
    private boolean isActivityAlive() {
        if (Build.VERSION.SDK_INT >= 17) {
            return (isDestroyed() || isFinishing()) ? false : true;
        }
        return !isFinishing();
    }

    private void onHomeKeyPressed() {
        if (
                ((Integer) PrefsUtil.get(
                        this,
                        "PLAY_BACK_CHOOSE",
                        Integer.valueOf(-1)
                )).intValue() == -1 &&
                        ((Boolean) PrefsUtil.get(
                                getApplicationContext(),
                                "BUSINESS_MODE",
                                Boolean.FALSE
                        )).booleanValue()) {
        }
    }

    /**
     * Builds a new dialog only while the activity is alive. Otherwise it returns the previous
     * dialog, possibly null, so callers must null-check the result.
     */
    public MessageDialog showDialog(CharSequence charSequence) {
        if (isActivityAlive()) {
            this.dialog = new MessageDialog(this);
            this.dialog.setCancelable(isDialogCancelable());
            this.dialog.setCanceledOnTouchOutside(isDialogCancelable());
            this.dialog.setMessageText(charSequence);
            this.dialog.show();
        }
        return this.dialog;
    }

    /**
     * A resId of 0 means no resource was given, and the fixed string from AppContextHolder is
     * shown instead.
     */
    public MessageDialog showDialogWithResource(@StringRes int resId) {
        if (isActivityAlive()) {
            this.dialog = new MessageDialog(this);
            this.dialog.setCancelable(isDialogCancelable());
            this.dialog.setCanceledOnTouchOutside(isDialogCancelable());
            if (resId == 0) {
                this.dialog.setMessageString(AppContextHolder.getString(2131756082));
            } else {
                this.dialog.setMessageRes(resId);
            }
            this.dialog.show();
        }
        return this.dialog;
    }

    /**
     * Lazily creates the composite, which disposeAll clears in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    /**
     * Runs on the IO scheduler and delivers on the main thread. The subscriber is not tracked, so
     * onDestroy does not cancel it.
     */
    public <T> void subscribeOnIo(Flowable<T> flowable, Subscriber<T> subscriber) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Called once from onCreate after the state view is attached. A non-null result is cleared in
     * onDestroy.
     */
    protected Subscription createSubscription() {
        return null;
    }

    protected void addSubscription(Subscription subscription) {
        // Null is ignored, which lets onCreate pass the default null from createSubscription
        // directly.
        if (subscription == null) {
            return;
        }
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Read once in onCreate; returning true attaches a SlidingLayout to the activity.
     */
    public boolean isSlidingEnabled() {
        return false;
    }

    public void dismissDialog() {
        // Acts only on the most recent dialog, and only while the activity is alive and that
        // dialog is showing.
        if (isActivityAlive() && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Passed to the SlidingLayout constructor, so it matters only when isSlidingEnabled returns
     * true.
     */
    public boolean isSlidingLeftEnabled() {
        return false;
    }

    public void addBannerView(LinearLayout linearLayout) {
        // Inflating with a null root drops the layout's own root params, so the LayoutParams
        // passed to addView alone decide the banner's size.
        linearLayout.addView(
                LayoutInflater.from(this).inflate(R.layout.n16indefinite_image, null),
                new LinearLayout.LayoutParams(-1, -2)
        );
    }

    /**
     * Here this runs right after view binding and before the subscription hook, which is earlier
     * in onCreate than in BaseFragmentActivity.
     */
    protected void initStateView() {
        this.stateView = StateView.attach(this, isStateViewEnabled());
        this.stateView.setEmptyResource(R.layout.d18verbose_bourbons);
        this.stateView.setRetryResource(R.layout.d5morsels_with);
        this.stateView.setLoadingResource(R.layout.d1refresh_danser);
        this.stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                BaseMainActivity.this.onRetry();
            }
        });
    }

    public Toolbar setupToolbar(String title) {
        // The toolbar is looked up in the current content view, so this must run after
        // setContentView. When none is found, an existing action bar still gets the settings below
        // and null is returned.
        Toolbar toolbar = (Toolbar) findViewById(R.id.exo_shutter);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.i23headers_aspect);
            setSupportActionBar(toolbar);
            ((TextView) toolbar.findViewById(R.id.exo_track_selection_view)).setText(title);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The up arrow is shown and the built-in title is hidden, because the title text goes
            // into the toolbar's own TextView instead.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Same lookup as setupToolbar, but without a navigation icon and with the up arrow turned off.
     */
    public Toolbar setupToolbarWithoutBack(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.exo_shutter);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ((TextView) toolbar.findViewById(R.id.exo_track_selection_view)).setText(title);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    protected boolean isServiceRunning(Class<PlayerService> cls) {
        // Integer.MAX_VALUE lifts the cap on returned services. The match compares fully qualified
        // class names, and an empty list gives false.
        for (ActivityManager.RunningServiceInfo runningServiceInfo :
                ((ActivityManager) getSystemService(
                        ACTIVITY_SERVICE
                )).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    protected abstract void initViews();

    public void disposeAll() {
        // clear disposes the items but leaves the composite reusable for later addDisposable
        // calls.
        if (this.disposables != null) {
            this.disposables.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes the result to every fragment the manager holds. An exception from one fragment
        // stops delivery to the fragments after it and is only printed.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            try {
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).onActivityResult(requestCode, resultCode, intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // translucent status bar
        if (useTranslucentStatus() && Build.VERSION.SDK_INT >= 19) {
            // Window flags must be set before super.onCreate and setContentView build the window
            // content.
            getWindow().setFlags(67108864, 67108864);
        }
        // fullscreen
        if (isFullScreenEnabled()) {
            getWindow().setFlags(1024, 1024);
        }
        super.onCreate(bundle);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initStateView();
        addSubscription(createSubscription());
        MemoryLogger.logMemoryInfo(this);
        synchronized (activities) {
            activities.add(this);
        }
        // Listens for the system close-dialogs broadcast for the whole life of the activity, not
        // only while it is in the foreground.
        registerReceiver(
                this.homeKeyReceiver,
                new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS")
        );
        if (isSlidingEnabled()) {
            new SlidingLayout(
                    this,
                    isSlidingLeftEnabled()
            ).attachTo(
                    this
            );
        }
        // Runs last, so subclasses already have bound views, the state view and any sliding layout
        // when initViews runs.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(this.homeKeyReceiver);
        if (this.subscriptions != null) {
            this.subscriptions.clear();
        }
        disposeAll();
        synchronized (activities) {
            activities.remove(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // An item with this fixed id is treated as a back press and consumed.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.currentActivity = null;
        // The analytics session is paused here and resumed in onResume, keeping the calls paired
        // with the lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is handed to PermissionUtils with permissionCallback, which posts the
        // download and scan events.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this.permissionCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.currentActivity = this;
        MobclickAgent.onResume(this);
    }

    /**
     * Hook for the state view's retry tap; empty by default.
     */
    protected void onRetry() {
    }

    public void replaceFragment(Fragment fragment, int containerId) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(containerId, fragment);
        // commitAllowingStateLoss lets the replacement run even after the state was saved, at the
        // cost of the change being lost if the activity is later restored from that state.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Unlike setupToolbar, this stores the toolbar, shows the home icon and leaves the built-in
     * title visible. It returns null when no action bar results.
     */
    protected ActionBar setupActionBar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        return supportActionBar;
    }

    /**
     * Read in onCreate before super.onCreate, so an override must not rely on state set during
     * creation.
     */
    protected boolean useTranslucentStatus() {
        return false;
    }

    /**
     * Used for both back-key cancelling and outside-touch cancelling of each dialog.
     */
    protected boolean isDialogCancelable() {
        return true;
    }

    /**
     * Checked in onCreate before the window content is built.
     */
    protected boolean isFullScreenEnabled() {
        return false;
    }

    /**
     * Passed to StateView.attach in initStateView.
     */
    protected boolean isStateViewEnabled() {
        return false;
    }
}
