/*
 * Handles taps on the app's notification buttons when the broadcast action is ACTION_LOCAL_MUSIC,
 * dispatching on the button id extra. Previous, play/pause and next show a toast and post 1, 2 or
 * 3 on RxBus. Close cancels the player notification through NotificationHelper. Quick search and
 * movie start wwtech_MainActivity with a marker extra when the app is already running, otherwise
 * they go through Navigator, and in both cases they then collapse the status bar.
 */
package com.music.yizuu.ui.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import app.build.core.common.ad.config.AdConfig2;

import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.util.ActivityTracker;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefsUtil;
import com.shapps.mintubeapp.utils.RxBus;

import java.lang.reflect.Method;

/**
 * 类名: NotificationReceiver
 * 描述: 广播BroadcastReceiver类，处理通知事件的切歌、播放/暂停、取消通知及快捷入口。
 **/
public class NotificationReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationUtils";

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(NotificationConstants.ACTION_LOCAL_MUSIC)){
            // If the extra is absent, the default 0 matches no case, so the broadcast does
            // nothing.
            int buttonId = intent.getIntExtra(NotificationConstants.EXTRA_BUTTON_ID, 0);
            // This is the playing state from when the notification was built: true means this tap
            // pauses, so the toast reads paused.
            boolean isPlaying = intent.getBooleanExtra(NotificationConstants.EXTRA_PLAYING, false);
            String musicName = intent.getStringExtra(NotificationConstants.EXTRA_MUSIC_NAME);
            String musicArtist = intent.getStringExtra(NotificationConstants.EXTRA_MUSIC_ARTIST);
            String musicIcon = intent.getStringExtra(NotificationConstants.EXTRA_MUSIC_ICON);
            switch (buttonId) {
                case NotificationConstants.BUTTON_PREVIOUS:     //上一首
                    Log.d(TAG, "上一首");
                    Toast.makeText(context.getApplicationContext(), "上一首", Toast.LENGTH_SHORT).show();
                    // Posts the same integer as the button id (1, 2 or 3) for whichever code
                    // listens on RxBus.
                    RxBus.getInstance().post(1);
                    break;
                case NotificationConstants.BUTTON_PLAY_PAUSE:   //播放/暂停
                    String msg = isPlaying ? "已暂停" : "开始播放";
                    Log.d(TAG, msg);
                    Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post(2);
                    break;
                case NotificationConstants.BUTTON_NEXT:         //下一首
                    Log.d(TAG, "下一首");
                    Toast.makeText(context.getApplicationContext(), "下一首", Toast.LENGTH_SHORT).show();
                    RxBus.getInstance().post(3);
                    break;
                case NotificationConstants.BUTTON_CLOSE:        //取消通知
                    Log.d(TAG, "取消掉通知");
                    // getInstance here may be the first call and would then store this receiver's
                    // context.
                    NotificationHelper.getInstance(context).cancelPlayingNotification();
                    Toast.makeText(context.getApplicationContext(), "取消掉通知", Toast.LENGTH_SHORT).show();
                    break;
                case NotificationConstants.BUTTON_QUICK_SEARCH:    //快捷搜索
                    // When the app is running, the main activity gets EXTRA_QUICK_SEARCH set to
                    // 1002. FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                    // a receiver context.
                    if(ActivityTracker.getInstance().isAppRunning(context)){
                        Intent intent11 = new Intent(context, wwtech_MainActivity.class);
                        intent11.putExtra(NotificationConstants.EXTRA_QUICK_SEARCH, 1002);//快捷搜索
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent11);
                    }else{
                        Navigator.openQuickSearch(context);
                    }
                    // Collapses the panel after launching so that the opened screen is visible.
                    collapseStatusBar(context);
                    break;
                case NotificationConstants.BUTTON_MOVIE_TOGGLE:   //电影
                    if(ActivityTracker.getInstance().isAppRunning(context)){
                        Intent intent11 = new Intent(context, wwtech_MainActivity.class);
                        intent11.putExtra(NotificationConstants.EXTRA_QUICK_SEARCH, 1001);//电影
                        intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent11);
                    }else{
                        // Copies the stored MOVIE_TYPE (default false) into AdConfig2, then reads
                        // it back to choose between the movie and music home screens, passing
                        // source 6 to either one.
                        boolean movieType = (boolean) PrefsUtil.get(context, "MOVIE_TYPE", false);
                        AdConfig2.getInstance().setMovieType(movieType);
                        boolean movie2Type = AdConfig2.getInstance().isMovieType();
                        if(movie2Type){
                            Navigator.openMovieHome(context, NotificationConstants.SOURCE_MOVIE);
                        }else{
                            Navigator.openMusicHome(context, NotificationConstants.SOURCE_MOVIE);
                        }
                    }
                    collapseStatusBar(context);
                    break;
            }
        }
    }

    /**
     * 程序化收起通知栏
     * */
    private void collapseStatusBar(Context context) {
        // Uses reflection on android.app.StatusBarManager. Any failure, such as a missing class or
        // method, is printed and ignored, so the tap is still handled.
        try {
            Object statusBarService = context.getSystemService("statusbar");
            // With no statusbar service the method returns without collapsing anything.
            if (statusBarService == null) {
                return;
            }

            Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
            Method collapse;
            // API 16 and below call collapse; newer releases call collapsePanels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod("collapse");
            } else {
                collapse = statusBarManager.getMethod("collapsePanels");
            }
            collapse.setAccessible(true);
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
