/*
 * Base activity for screens that host fragments. onCreate applies the optional window flags,
 * inflates the subclass layout, binds views, registers the instance in the shared activities list
 * and attaches a StateView. onDestroy removes the list entry and releases all tracked reactive
 * work. Every permission request goes through the one permissionCallback, and each
 * requestPermissionCode method first stores its listener, so the listener of the latest request
 * receives the result that onRequestPermissionsResult forwards. RxJava 2 disposables and RxJava 1
 * subscriptions are each collected lazily into a composite that is cleared on destroy.
 */
package com.music.yizuu.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import common.permission.request.listener.PermissionListener;

import com.music.yizuu.ui.dialogs.MessageDialog;
import com.music.yizuu.ui.widget.stateview.StateView;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.MemoryLogger;
import com.music.yizuu.util.PermissionUtils;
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

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragmentActivity extends FragmentActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Static, so every instance of every subclass shares it. onCreate adds and onDestroy removes
     * while holding a lock on the list itself, so any other code walking it should take the same
     * lock.
     */
    public static List<Activity> activities = new LinkedList<>();
    /**
     * Holds only the most recently created dialog; each show call replaces the reference, so
     * dismissDialog can close only the latest one.
     */
    public MessageDialog dialog;
    /**
     * Created on the first addDisposable call and cleared through disposeAll in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Overwritten by every requestPermissionCode method and never reset here, so a result arriving
     * without a new request still reaches the last listener set.
     */
    private PermissionListener permissionListener;
    protected StateView stateView;
    /**
     * RxJava 1 counterpart of disposables, filled only through addSubscription.
     */
    private CompositeSubscription subscriptions;

    // Forwards permission results to the current listener, or broadcasts them when none is set
    public PermissionUtils.PermissionCallback permissionCallback =
            new PermissionUtils.PermissionCallback() {
                @Override
                public void onPermissionResult(int permissionCode) {
                    if (BaseFragmentActivity.this.permissionListener != null) {
                        BaseFragmentActivity.this.permissionListener.onResult(permissionCode);
                    } else {
                        // The permission code is not part of the posted event, so subscribers
                        // learn only that some result arrived.
                        RxBus.getInstance().post("dialog_permission_download");
                    }
                }
            };

    /**
     * isDestroyed exists only from API 17, so older devices rely on isFinishing alone. Dialog
     * calls check this so they never touch a dead window.
     */
    private boolean isActivityAlive() {
        if (Build.VERSION.SDK_INT >= 17) {
            return (isDestroyed() || isFinishing()) ? false : true;
        }
        return !isFinishing();
    }

    /**
     * When the activity is finishing or destroyed, no dialog is built and the previous dialog,
     * possibly null, is returned unchanged, so callers must null-check the result.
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
     * A resId of 0 means no resource was given, and a fixed string looked up through
     * AppContextHolder is shown instead.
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
     * Each requestPermissionCodeN method stores the listener and then starts the request
     * identified by N. A new request replaces the listener of any request still pending, so
     * overlapping requests deliver their results to the later caller.
     */
    public void requestPermissionCode0(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 0, this.permissionCallback);
    }

    public void requestPermissionCode10(PermissionListener listener) {
        this.permissionListener = listener;
        // The 10, 12 and 100 variants pass a permission array plus the request code to
        // requestPermissions, while the others pass only the code to requestPermission.
        PermissionUtils.requestPermissions(this, PermissionUtils.REQUEST_10_PERMISSIONS, this.permissionCallback, 10);
    }

    /**
     * The caller chooses the permissions; the request is made under code 100.
     */
    public void requestPermissionCode100(PermissionListener listener, String[] permissions) {
        this.permissionListener = listener;
        PermissionUtils.requestPermissions(this, permissions, this.permissionCallback, 100);
    }

    public void requestPermissionCode12(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermissions(this, PermissionUtils.REQUEST_12_PERMISSIONS, this.permissionCallback, 12);
    }

    public void requestPermissionCode2(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 2, this.permissionCallback);
    }

    public void requestPermissionCode4(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 4, this.permissionCallback);
    }

    public void requestPermissionCode5(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 5, this.permissionCallback);
    }

    public void requestPermissionCode6(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 6, this.permissionCallback);
    }

    public void requestPermissionCode7(PermissionListener listener) {
        this.permissionListener = listener;
        PermissionUtils.requestPermission(this, 7, this.permissionCallback);
    }

    /**
     * The composite is created lazily, so activities that never subscribe allocate nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }

    /**
     * Work runs on the IO scheduler and results arrive on the main thread. The subscriber is not
     * added to disposables or subscriptions, so onDestroy does not cancel it.
     */
    public <T> void subscribeOnIo(Flowable<T> flowable, Subscriber<T> subscriber) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Hook called once from onCreate. A non-null result is tracked and cleared in onDestroy, and
     * the default null adds nothing.
     */
    protected Subscription createSubscription() {
        return null;
    }

    protected void addSubscription(Subscription subscription) {
        // Returning early on null lets onCreate pass the createSubscription result straight in.
        if (subscription == null) {
            return;
        }
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    public void dismissDialog() {
        // Skips when the activity is dead, no dialog was ever created, or the dialog is already
        // hidden.
        if (isActivityAlive() && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * Sets the layouts used for the empty, retry and loading states and routes retry taps to the
     * onRetry hook. onCreate calls this last, after setContentView, so the content view already
     * exists when the view is attached.
     */
    protected void initStateView() {
        this.stateView = StateView.attach(this, isStateViewEnabled());
        this.stateView.setEmptyResource(R.layout.d18verbose_bourbons);
        this.stateView.setRetryResource(R.layout.d5morsels_with);
        this.stateView.setLoadingResource(R.layout.d1refresh_danser);
        this.stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                BaseFragmentActivity.this.onRetry();
            }
        });
    }

    protected boolean isServiceRunning(Class<PlayerService> cls) {
        // Integer.MAX_VALUE lifts the limit on how many running services are returned. Matching
        // compares fully qualified class names, and an empty list yields false.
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

    public void disposeAll() {
        if (this.disposables != null) {
            // clear disposes the collected items but keeps the composite usable, so addDisposable
            // still works after this call.
            this.disposables.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Delivers every result to every fragment the manager holds, whichever one started the
        // request. An exception from one fragment stops delivery to the rest and is only printed.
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
            // Flags are set before super.onCreate and setContentView, while the window content is
            // not yet built.
            getWindow().setFlags(67108864, 67108864);
        }
        // fullscreen
        if (isFullScreenEnabled()) {
            getWindow().setFlags(1024, 1024);
        }
        super.onCreate(bundle);
        setContentView(getLayoutId());
        // Binding needs the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        addSubscription(createSubscription());
        MemoryLogger.logMemoryInfo(this);
        synchronized (activities) {
            activities.add(this);
        }
        initStateView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // An item with this fixed id is handled as a back press and reported as consumed.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent session is paused here and resumed in onResume, so these two calls
        // stay paired with the lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is handed to PermissionUtils together with permissionCallback, which passes
        // the code on to the stored listener or posts to the RxBus.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults, this.permissionCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Runs when the state view's retry button is tapped. It does nothing unless a subclass
     * overrides it.
     */
    protected void onRetry() {
    }

    /**
     * Read in onCreate before super.onCreate, so an override must not depend on fields set later
     * in creation.
     */
    protected boolean useTranslucentStatus() {
        return false;
    }

    /**
     * Applies to both back-key cancelling and outside-touch cancelling of every dialog shown here.
     */
    protected boolean isDialogCancelable() {
        return true;
    }

    protected boolean isFullScreenEnabled() {
        return false;
    }

    /**
     * Passed to StateView.attach when initStateView runs during onCreate.
     */
    protected boolean isStateViewEnabled() {
        return false;
    }
}
