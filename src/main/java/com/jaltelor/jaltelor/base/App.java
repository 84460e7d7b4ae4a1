/*
 * Sets up the whole process at startup and tracks which screens are visible. onCreate first stores
 * the context and instance for the static getters, then runs initDataStore, initAnalytics and
 * initLibraries in that order, because initAnalytics writes the start time into dataStore, and
 * then starts the ad and analytics SDKs. A lifecycle callback counts started screens; when the
 * count goes from 0 to 1 it may show an interstitial ad after a short delay, and it reports a
 * saved storage-permission status once. Static fields such as currentActivity, isDownloadAllowed
 * and isDownloadPaused are shared with other screens and are read by the delayed ad check. An
 * RxJava error handler drops I/O and interrupt errors and passes all others to the thread's
 * uncaught exception handler.
 */
package com.jaltelor.jaltelor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.jaltelor.jaltelor.BuildConfig;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.ads.interstitial.InterstitialAdManager;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.newplayer.Downloader;
import com.jaltelor.jaltelor.ui.services.LockService;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LogUtils;
import com.jaltelor.jaltelor.util.PermissionUtil;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.StorageUtil;
import com.jaltelor.jaltelor.util.VideoStreamExtractor;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.SocketException;

import org.schabi.newpipe.extractor.NewPipe;
import org.xutils.x;

public class App extends Application {

    /**
     * Used only by the warning logged when the Firebase instance-ID request fails.
     */
    private String logTag = App.class.getSimpleName();

    /**
     * Shared settings store, set by initDataStore during onCreate; it is null before that, so code
     * that runs earlier can't use it.
     */
    public static StorageUtil dataStore;
    /** The same store as dataStore, under the names other screens use. */
    public static StorageUtil sharedStore;
    /**
     * Further aliases of dataStore; initDataStore sets all of them to the same StorageUtil object.
     */
    public static StorageUtil prefs;
    public static StorageUtil preferences;
    private static Context appContext;
    /**
     * Activities that are started but not yet stopped; 0 means no screen is visible, and the step
     * from 0 to 1 marks a return to the foreground.
     */
    private static int startedActivityCount = 0;
    /**
     * Set in onCreate, so getInstance returns null before the application object is created.
     */
    private static App instance;
    public static final int ACTIVITY_REQUEST_CODE = 4369;

    /**
     * Last resumed activity; it is cleared on destroy only when it is still the same object, so an
     * older screen's destruction doesn't clear a newer one.
     */
    public static Activity currentActivity = null;
    /** The main screen, set when it is created. */
    public static Activity mainActivity;
    public static boolean mainStarted;

    /**
     * Both flags gate the delayed interstitial: it shows only when downloads are allowed and not
     * paused at the moment the delay ends, not when the delay was scheduled.
     */
    public static boolean isDownloadAllowed;
    public static boolean isDownloadPaused;

    private String channelName = "GP_TUNER";
    private String appId = "YOUR_APP_ID";
    private String appKey = "YOUR_APP_KEY";
    private int maxRetries = 3;

    /**
     * Held for other code through setPlayer and getPlayer; this class never creates or releases
     * it.
     */
    private BasePlayer player;

    /**
     * Installs one global RxJava error handler, replacing any earlier one, so errors that no
     * subscriber can receive are filtered here.
     */
    private void setupRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            // An error counts as ignorable when VideoStreamExtractor.hasAssignableCause matches it
            // against the I/O, socket and interrupt exception types.
            private boolean isIgnorable(@io.reactivex.annotations.NonNull final Throwable throwable) {
                return VideoStreamExtractor.hasAssignableCause(throwable,
                        IOException.class, SocketException.class,
                        InterruptedException.class, InterruptedIOException.class);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                // Logs the class name of every error before deciding whether to drop it.
                Log.e(BuildConfig.APPLICATION_ID,
                        "RxJavaPlugins.ErrorHandler called with -> : throwable = [" + throwable.getClass().getName() + "]");

                if (throwable instanceof UndeliverableException) {
                    // As UndeliverableException is a wrapper, get the cause of it to get the "real" exception
                    throwable = throwable.getCause();
                }

                // For a composite, one ignorable inner exception is enough to drop the whole
                // group, even when the others are not ignorable.
                if (throwable instanceof CompositeException) {
                    for (final Throwable ex : ((CompositeException) throwable).getExceptions()) {
                        if (isIgnorable(ex)) {
                            return;
                        }
                    }
                }

                // Covers a plain error and an unwrapped cause; anything that gets past this check
                // crashes the app as an uncaught exception would.
                if (isIgnorable(throwable)) {
                    return;
                }

                // Pass the exception to the uncaught exception handler in order to be shown when the app crash
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        });
    }

    /**
     * Returns the same object as getContext; both are null until onCreate runs.
     */
    public static Context getAppContext(){
        return appContext;
    }

    public static App getInstance(){
        return instance;
    }

    public static Context getContext(){
        return appContext;
    }

    /**
     * All four static names point at one StorageUtil instance, so a write through any of them is
     * seen through the others.
     */
    private void initDataStore() {
        dataStore = StorageUtil.getInstance(this);
        sharedStore = dataStore;
        prefs = dataStore;
        preferences = dataStore;
    }


    /**
     * Registered in initAnalytics; it keeps startedActivityCount and currentActivity up to date
     * for every activity in the app.
     */
    private Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStopped(Activity activity) {
                    startedActivityCount--;
                    // Reaching 0 means the last visible screen stopped; only a log line is
                    // written.
                    if (startedActivityCount == 0) {
                        LogUtils.log("前台->后台");
                    }
                }
                @Override
                public void onActivityStarted(Activity activity) {
                    startedActivityCount++;
                    // Only the 0 to 1 step, a return to the foreground, runs the ad and
                    // permission-report logic; moves between screens in the app keep the count
                    // above 0.
                    if (startedActivityCount == 1){
                        // The ad path runs only when the DOWNLOAD_MODE flag or the
                        // PRIORITY_SWITCH_STATUS preference is true.
                        if (PrefsHelper.getBoolean(appContext, "DOWNLOAD_MODE", false) || (boolean) PreferenceUtils.get(appContext, "PRIORITY_SWITCH_STATUS", false)){
                            // After 500 ms the runnable checks the download flags, and event
                            // source 2 is reported only when showAd returns true.
                            ThreadUtil.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isDownloadPaused && isDownloadAllowed){
                                        if (InterstitialAdManager.getInstance().showAd(appContext, null)){
                                            DataPointReporter.reportSourceEvent(2);
                                        }
                                    }
                                }
                            }, 500);
                        }
                        LogUtils.log("后台->前台");

                   // DOWN_IS_PERMISSION holds a pending status saved elsewhere, with 0 meaning
                   // nothing is pending. A nonzero value, say 3, is reported with 2 when
                   // permission 2 is now granted or with 1 when it is not, then reset to 0 so it
                   // is reported only once.
                   int resultStatus = (int) PreferenceUtils.get(App.getInstance(), "DOWN_IS_PERMISSION", 0);
                        // Returning here skips only the permission report; the ad runnable has
                        // already been posted.
                        if (resultStatus == 0) return;
                        if(PermissionUtil.hasPermission(activity, 2)) {
                            DataPointReporter.reportStorageEvent(resultStatus,2, 2);
                        } else {
                            DataPointReporter.reportStorageEvent(resultStatus,1, 2);
                        }
                        PreferenceUtils.put(appContext,"DOWN_IS_PERMISSION",0);
                    }
                }


                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
                @Override
                public void onActivityResumed(Activity activity) {
                    // Each resume replaces the reference, so it tracks the most recently resumed
                    // screen.
                    currentActivity = activity;
                }
                @Override
                public void onActivityPaused(Activity activity) {}
                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (currentActivity == activity) {
                        currentActivity = null;
                    }
                }
            };

    /**
     * Registers the lifecycle callbacks, records the start time and starts Firebase; it needs
     * dataStore from initDataStore, or the putLong call throws a NullPointerException.
     */
    private void initAnalytics() {
        //Activity生命周期回调

        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);


        //统计场景类型
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);


        // ONLINETIME gets the current time in epoch milliseconds on every process start.
        dataStore.putLong("ONLINETIME", System.currentTimeMillis());

        // Firebase has to be initialised before the instance-ID request below.
        FirebaseApp.initializeApp(this);

        //获取Firebase
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // The token arrives asynchronously; on failure nothing is stored and
                        // FCM_REGID keeps any earlier value.
                        if (!task.isSuccessful()) {
                            Exception exception = task.getException();
                            Log.w(logTag, "getInstanceId failed", exception);
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        //put regid
                        PrefsHelper.putString(appContext, "FCM_REGID", token);
                    }
                });

        FirebaseAnalytics.getInstance(this);


    }

    /**
     * Starts the extractor, notification channel, image loader and RxJava error handler; it runs
     * after initAnalytics in onCreate.
     */
    private void initLibraries() {
        // The extractor gets the shared Downloader instance, which it uses for its network
        // requests.
        NewPipe.init(Downloader.getInstance());
        createNotificationChannel();
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this).build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        setupRxErrorHandler();
    }

    /**
     * On API 26 and up an app must use startForegroundService, and the started service then has to
     * call startForeground within a few seconds or the system stops it.
     */
    private void startLockService(){
        if (Build.VERSION.SDK_INT >= 26){
            startForegroundService(new Intent(this, LockService.class));
        } else {
            startService(new Intent(this, LockService.class));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    /**
     * Loads the hidden finalizer watchdog daemon class by name and calls the stop method declared
     * on its superclass on that class's INSTANCE field; any failure, such as the class or field
     * being missing, is only printed.
     */
    public void disableFinalizerWatchdog() {
        try {
            final Class<?> FinalizerWatchdogDaemon = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            final Method method = FinalizerWatchdogDaemon.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);

            final Field field = FinalizerWatchdogDaemon.getDeclaredField("INSTANCE");
            field.setAccessible(true);

            method.invoke(field.get(null));

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public BasePlayer getPlayer() {
        return player;
    }

    /**
     * Finds the running process whose pid matches this one and returns its name, or null for a
     * null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manger = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manger.getRunningAppProcesses()) {
            if (process.pid == android.os.Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that the static getters work for everything the init steps below call.
        appContext = this;
        instance = this;

        //严格策略
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();


        x.Ext.init(this);

        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");


        // From API 28 WebView can't share one data directory between processes, so every process
        // except the main one, named after the package, gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }


        // Initialize Settings
        initDataStore();

        // Initialize Report Analytic
        initAnalytics();

        // Initialize App libraries
        initLibraries();

        // Initialize AppLovin

        AppLovinSdk.initializeSdk(appContext);

        // U-Analytics
        UMConfigure.init(this,1,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        // Runs after every SDK is set up; it has no body.
        onPostInit();

    }



    private void onPostInit() {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN and the higher levels mean the app's UI is no longer visible; only
        // a log line is written.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Log.i("bo", "APP\u9041\u5165\u540e\u53f0");
        }
    }


    /**
     * Notification channels exist only from API 26, so older versions return at once.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        CharSequence name = ResourceUtil.getString(R.string.app_name);
        String description = ResourceUtil.getString(R.string.notification_channel_description);
        // The channel ID is the app name string, the same text shown as the channel's name;
        // notifications must post to this ID to use this channel.
        String channelId = ResourceUtil.getString(R.string.app_name);
        // Low importance shows the notifications without sound.
        int importance = NotificationManager.IMPORTANCE_LOW;

        NotificationChannel channel = new NotificationChannel(channelId, name, importance);
        channel.setDescription(description);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists doesn't duplicate it, so this can run on
        // every start.
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Replaces the stored player; the previous one is not released here.
     */
    public void setPlayer(BasePlayer player) {
        this.player = player;
    }

}
