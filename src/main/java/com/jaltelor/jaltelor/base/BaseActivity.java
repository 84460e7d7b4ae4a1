/*
 * Base screen class that fixes the start-up order every screen follows and routes permission
 * requests to a single callback. onCreate sets window flags before super.onCreate, then inflates
 * the layout from getLayoutResId, binds views, records the screen in activityStack, registers a
 * home-key receiver, injects a StateView and finally calls the text, data and title hooks in a
 * fixed order. Each permission request stores its callback in one shared field, and
 * onRequestPermissionsResult passes results through PermissionUtil back to that field, or posts an
 * RxBus2 event when none is set. onDestroy unregisters the receiver, clears the subscriptions and
 * disposables collected while the screen lived and removes the screen from activityStack.
 */
package com.jaltelor.jaltelor.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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

import com.umeng.analytics.MobclickAgent;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.callback.IntCallback;
import com.jaltelor.jaltelor.ui.dialogs.LoadingDialog;
import com.music.yizuu.ui.widget.SlidingLayout;
import com.music.yizuu.ui.widget.stateview.StateView;
import com.jaltelor.jaltelor.util.ActivityUtil;
import com.jaltelor.jaltelor.util.PermissionUtil;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.RxBus2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

import org.reactivestreams.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set by initStateView during onCreate, so it is null before then.
     */
    protected StateView stateView;
    /**
     * Every live BaseActivity in creation order; onCreate and onDestroy change it only while
     * synchronized on the list itself, and other code should lock the same way.
     */
    public static List<Activity> activityStack = new LinkedList<>();
    private static long lastBackPressTime;

    /**
     * Holds only the most recent dialog from showLoadingDialog or showMessageDialog.
     */
    public LoadingDialog loadingDialog;

    private Toolbar toolbar;

    /**
     * Created on the first non-null addSubscription and cleared in onDestroy.
     */
    private CompositeSubscription subscriptions;
    private CompositeDisposable disposables;
    private boolean isTranslucentEnabled = false;
    /**
     * Callback for the latest permission request; each request overwrites it and it is never
     * cleared here, so a later result goes to the last stored callback.
     */
    private IntCallback permissionCallback;

    /**
     * Android 8.0 throws when a translucent or floating activity asks for a fixed orientation, so
     * this resets the hidden mActivityInfo field to unspecified through reflection; it returns
     * false when the field can't be reached.
     */
    private boolean unlockScreenOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo)field.get(this);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the hidden Window styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating on this theme's attributes; any reflection failure
     * leaves the result false.
     */
    private boolean isTranslucentTheme() {
        boolean translucentTheme = false;
        try {
            Class<?> styleableRClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableRClass.getField("Window");
            int[] styleable = (int[])windowField.get(null);
            TypedArray typedArray = obtainStyledAttributes(styleable);
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloatingMethod.setAccessible(true);
            translucentTheme = (boolean) isTranslucentOrFloatingMethod.invoke(null, typedArray);
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucentTheme;
    }

    /**
     * Read in onCreate before super.onCreate; return true to get a translucent status bar on API
     * 19 and up.
     */
    protected boolean shouldTranslucentStatusBar() {
        return false;
    }

    /**
     * Read in onCreate before super.onCreate; return true to hide the status bar.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * isDestroyed exists only from API 17, so older versions check isFinishing alone.
     */
    private boolean isActivityAlive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !(isDestroyed() || isFinishing());
        }
        return !isFinishing();
    }

    /**
     * Used for both back-key cancel and touch-outside cancel on the dialogs this class shows.
     */
    protected boolean isCancelableDialog() {
        return true;
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; the system sends
     * ACTION_CLOSE_SYSTEM_DIALOGS with a reason extra, and only the home-key reason is acted on.
     */
    private BroadcastReceiver homeKeyReceiver5 = new BroadcastReceiver(){
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_RECENT_APPS = "recentapps";
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)){
                    //点击Home键
                    Log.d("HOME_CL", "1");
                    onHomeKeyPressed();
                } else if (TextUtils.equals(reason, SYSTEM_RECENT_APPS)) {
                }
            }
        }
    };

    private void onHomeKeyPressed(){
        int playBackChoose = (int)PreferenceUtils.get(this, "PLAY_BACK_CHOOSE", -1);
        if (playBackChoose == -1 && (boolean)PreferenceUtils.get(this.getApplicationContext(), "BUSINESS_MODE", false)){
        }
    }

    /**
     * Points at this screen between onResume and onPause, and is null otherwise.
     */
    private Activity resumedActivity;

    /**
     * Passed to SlidingLayout when useSlidingLayout returns true.
     */
    public boolean isSlidingEnabled() {
        return false;
    }

    public boolean useSlidingLayout() {
        return false;
    }


    private boolean isReceiverRegistered = false;

    /**
     * Each requestPermissionCodeN stores the callback and then asks PermissionUtil under that
     * code; requestPermission takes a code, requestPermissions a permission list plus a request
     * code.
     */
    public void requestPermissionCode0(IntCallback callback){
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 0, permissionResultListener);
    }

    /**
     * Requests the storage permission list under request code 10.
     */
    public void requestPermissionCode10(IntCallback callback) {
        permissionCallback = callback;
        PermissionUtil.requestPermissions(this, PermissionUtil.STORAGE_PERMISSIONS, permissionResultListener, 10);
    }

    /**
     * Any list the caller passes uses request code 100, so results for different lists can't be
     * told apart by code.
     */
    public void requestPermissionsList(IntCallback callback, String[] permissionsList) {
        permissionCallback = callback;
        PermissionUtil.requestPermissions(this, permissionsList, permissionResultListener, 100);
    }

    public void requestPermissionCode12(IntCallback callback){
        permissionCallback = callback;
        // Requests the required permission list under request code 12.
        PermissionUtil.requestPermissions(this, PermissionUtil.REQUIRED_PERMISSIONS, permissionResultListener, 12);
    }

    public void requestPermissionCode4(IntCallback callback){
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 4, permissionResultListener);
    }


    public void requestPermissionCode2(IntCallback callback){
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 2, permissionResultListener);
    }

    /**
     * Asks for what a download needs (request code 2) and reports the result to callback.
     */
    public void checkDownloadState(IntCallback callback) {
        requestPermissionCode2(callback);
    }

    public void requestPermissionCode5(IntCallback callback) {
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 5, permissionResultListener);
    }

    public void requestPermissionCode7(IntCallback callback){
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 7, permissionResultListener);
    }


    public void requestPermissionCode6(IntCallback callback){
        permissionCallback = callback;
        PermissionUtil.requestPermission(this, 6, permissionResultListener);
    }


    /**
     * Every request made by this class reports through this listener; with no stored callback it
     * posts the dialog_permission_download event instead.
     */
    public PermissionUtil.PermissionCallback permissionResultListener = new PermissionUtil.PermissionCallback(){
        @Override
        public void onPermissionResult(int resultCode) {
            if (permissionCallback != null) {
                permissionCallback.onResult(resultCode);
            } else {
                RxBus2.getDefault().post("dialog_permission_download");
            }
        }
    };


    /**
     * commitAllowingStateLoss commits even after the state was saved, but the change can be lost
     * if the activity is later restored.
     */
    public void replaceFragment(Fragment fragment, int container) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds on top of whatever is already in the container instead of replacing it.
     */
    public void addFragment(Fragment fragment, int container) {
        getSupportFragmentManager().beginTransaction().add(container, fragment).commitAllowingStateLoss();
    }

    /**
     * Keeps the toolbar, makes it the action bar and turns on the up arrow, which
     * onOptionsItemSelected turns into onBackPressed.
     */
    protected ActionBar setupActionBar(Toolbar bar) {
        toolbar = bar;

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        return actionBar;
    }

    /**
     * The layout. Subclasses give it here or, under the other name, in getLayoutId.
     */
    protected int getLayoutResId() {
        return getLayoutId();
    }

    /**
     * Returns 0 by default, so each subclass has to override this or getLayoutResId to give a real
     * layout.
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Sets the screen's texts once its views are bound. Subclasses do this here or under one of
     * the other names below, which onCreate calls in turn.
     */
    protected void refreshLabels() {
    }

    protected void bindTexts() {
    }

    protected void applyLocalizedTexts() {
    }

    /**
     * Called fourth in onCreate, after the three text hooks, so data loading can rely on labels
     * already being set.
     */
    protected void initData() {
    }

    /**
     * Called last in onCreate.
     */
    protected void bindTitle() {
    }

    /**
     * Title hooks; each subclass names its title under one of them.
     */
    protected String getToolbarSubtitle() {
        return null;
    }

    protected String getToolbarTitle() {
        return null;
    }

    protected String getTitleText() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forward the result to all attached fragments
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Each attached fragment gets the result in turn; an exception from one is caught outside
        // the loop, so the fragments after it get nothing.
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
    /**
     * Passed to StateView.inject to choose where the state view is placed.
     */
    protected boolean useStateViewInContent() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Only Android 8.0 (API 26) throws for a fixed orientation on a translucent screen, so the
        // reset runs only there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme()) {
            unlockScreenOrientation();
        }

        //状態操作
        if (shouldTranslucentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status flag exists from API 19.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //全画面
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Window flags are set before super.onCreate and setContentView so they apply before the
        // content is created.
        super.onCreate(savedInstanceState);


        // Inflates whatever getLayoutResId returns, which by default is getLayoutId.
        setContentView(getLayoutResId());

        // Binding has to follow setContentView, since it looks up views in the inflated layout.
        ButterKnife.bind(this);

        //RxJava
        addSubscription(createSubscription());

        ActivityUtil.addActivity(this);

        //lifecycle
        synchronized (activityStack) {
            activityStack.add(this);
        }

        //HomeKey
        registerReceiver(homeKeyReceiver5, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        //スライディングパネル
        if (useSlidingLayout()) {
            // The sliding layout wraps this activity only when the subclass opts in.
            SlidingLayout slidingLayout = new SlidingLayout(this, isSlidingEnabled());
            slidingLayout.bindActivity(this);
        }

        //StateViews
        initStateView();

        // The hooks run in this order after views are bound and the state view is injected, so
        // each one can use both.
        refreshLabels();
        bindTexts();
        applyLocalizedTexts();
        initData();
        bindTitle();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        unregisterReceiver(homeKeyReceiver5);

        //unsubscribe
        if (subscriptions != null) {
            // clear unsubscribes everything added through addSubscription.
            subscriptions.clear();
        }

        //dispose
        disposeDisposables();

        //removeList
        synchronized (activityStack) {
            // Removed under the same lock used in onCreate.
            activityStack.remove(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow set by setupActionBar or initToolbarWithBack behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Clear resumed Activity reference
        resumedActivity = null;
        // Pairs with MobclickAgent.onResume in onResume, so the analytics SDK sees when this
        // screen is shown and hidden.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for every request code go through PermissionUtil to permissionResultListener and
        // then to the stored callback.
        PermissionUtil.handlePermissionsResult(this, requestCode, permissions, grantResults, permissionResultListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Save resumed Activity reference
        resumedActivity = this;
        MobclickAgent.onResume(this);
    }

    public Toolbar initToolbar(String title) {
        // When the layout has no such toolbar, setSupportActionBar is skipped and
        // getSupportActionBar below may return null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.dbfs);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final TextView tvTitle = (TextView)toolbar.findViewById(R.id.dEzi);
            tvTitle.setText(title);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            // The built-in title is hidden, so only the TextView inside the toolbar shows the
            // title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    public Toolbar initToolbarWithBack(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.dbfs);

        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.v1epigram_subtitle);
            setSupportActionBar(toolbar);
            final TextView tvTitle = (TextView)toolbar.findViewById(R.id.dEzi);
            tvTitle.setText(title);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow, which onOptionsItemSelected turns into onBackPressed; the
            // built-in title stays hidden in favour of the toolbar's TextView.
            actionBar.setDisplayHomeAsUpEnabled(true);

            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    /**
     * Each call builds a new dialog and replaces loadingDialog, so an earlier dialog still showing
     * is no longer reachable and dismissLoadingDialog closes only the newest. When the activity
     * isn't alive it returns the previous value, which may be null.
     */
    public LoadingDialog showLoadingDialog(@StringRes int titleId) {
        if (isActivityAlive()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(isCancelableDialog());
            loadingDialog.setCanceledOnTouchOutside(isCancelableDialog());
            // A titleId of 0 means no title was given, and the default loading text is shown.
            if (titleId == 0) {
                titleId = R.string.text_loading;
                loadingDialog.setLoadingText(ResourceUtil.getString(titleId));
            } else {
                loadingDialog.setLoadingTextRes(titleId);
            }
            loadingDialog.show();

        }
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        // Skips the dismiss when the screen is finishing or destroyed, or when no dialog is
        // showing.
        if (isActivityAlive() && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Uses the same loadingDialog field, so dismissLoadingDialog closes a message dialog as well.
     */
    public LoadingDialog showMessageDialog(CharSequence text) {
        if (isActivityAlive()) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(isCancelableDialog());
            loadingDialog.setCanceledOnTouchOutside(isCancelableDialog());
            loadingDialog.setMessageText(text);
            loadingDialog.show();
        }
        return loadingDialog;
    }
    public void initMusicToolBar(View rootView) {
        LayoutInflater.from(this).inflate(R.layout.v11close_path, null);
    }

    /**
     * Subclasses return a subscription to be tied to this screen's lifetime; the default null adds
     * nothing.
     */
    protected Subscription createSubscription() {
        return null;
    }

    /**
     * A null subscription is ignored, and the composite is created only when something is first
     * added.
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(subscription);
    }

    /**
     * Created on first use; everything added is cleared in onDestroy through disposeDisposables.
     */
    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    /**
     * CompositeDisposable.clear disposes everything held but keeps the container usable, so
     * disposables can still be added afterwards.
     */
    public void disposeDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Runs the upstream work on the io scheduler and delivers items to the subscriber on the main
     * thread; this subscription is not added to disposables or subscriptions, so onDestroy doesn't
     * cancel it.
     */
    public <T> void subscribeInBackground(Flowable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    protected void initStateView() {
        // Injects the state view and sets the layouts for the empty, retry and loading states.
        stateView = StateView.inject(this, useStateViewInContent());
        stateView.setEmptyResource(R.layout.a19final_header);
        stateView.setRetryResource(R.layout.t19last_header);
        stateView.setLoadingResource(R.layout.k11tracking_glowered);
        // A tap on retry calls onRetry, which subclasses override to reload.
        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                BaseActivity.this.onRetry();
            }
        });
    }
    /**
     * Does nothing by default.
     */
    protected void onRetry() {

    }
}
