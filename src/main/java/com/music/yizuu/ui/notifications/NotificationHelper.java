/*
 * Builds and posts the app's notifications through one shared instance: a persistent player
 * notification, tap-to-open message and download notifications, and a persistent quick-search bar.
 * The player buttons broadcast ACTION_LOCAL_MUSIC with a button id, and the quick-search buttons
 * target NotificationReceiver explicitly. getInstance must run first, because it stores the static
 * context and the NotificationManager that the other methods use. On Android 8.0+ every
 * notification goes on a channel whose id is the normalusecontext string plus "s". The player and
 * quick-search notifications use the fixed ids 123 and 321, so repeated calls replace them instead
 * of stacking, and the cancel methods remove them by those ids.
 */
package com.music.yizuu.ui.notifications;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.billing.MusicApi;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefsUtil;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class NotificationHelper {
    public static final String TAG = "NotificationUtils";
    /**
     * Created lazily by the first getInstance call and reused by every later call.
     */
    private static NotificationHelper instance;
    /**
     * Static, so every method reads the context stored by the constructor, which comes only from
     * the first getInstance call.
     */
    private static  Context appContext;
    NotificationManager notificationManager;
    /**
     * Shared across showPlayingNotification calls. Each call sets the same content, intent, time,
     * ticker, priority, ongoing, icon and channel values again before building, so the previous
     * call's values are overwritten.
     */
    Notification.Builder builder;
    /**
     * A fixed id, so each showPlayingNotification replaces the previous player notification and
     * cancelPlayingNotification can find it.
     */
    private int playingNotificationId = 123;
    /**
     * A fixed id for the quick-search bar, used by both showQuickSearchNotification and
     * cancelQuickSearchNotification.
     */
    private static int quickSearchNotificationId = 321;

    private NotificationHelper(Context context){
        appContext = context;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);
    }

    /**
     * Double-checked lazy creation: only the first caller's context is kept, and context arguments
     * passed on later calls are ignored.
     */
    public static NotificationHelper getInstance(Context context){
        if(instance == null){
            synchronized (NotificationHelper.class){
                if(instance == null){
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * ThumbnailUtils may return null when no frame can be extracted from the file.
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        return ThumbnailUtils.createVideoThumbnail(filePath, kind);
    }

    public  void  cancelPlayingNotification(){
        try{
            if(notificationManager != null){
                notificationManager.cancel(playingNotificationId);
            }
        }catch (Exception e){
            // Exceptions from cancel are printed and swallowed, so a close-button tap handled by
            // the receiver does not propagate an error.
            e.printStackTrace();
        }
    }

    /**
     * 取消通知
     * */
    public void cancelQuickSearchNotification() {
        // Looks up the NotificationManager again from the stored context instead of using the
        // field.
        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(quickSearchNotificationId);
        }
    }

    /**
     * 创建通知点击跳转PendingIntent
     * @param flags
     * @return PendingIntent
     */
    public PendingIntent createContentIntent(int flags, Class<Activity> cls) {
        // The flags are passed to getActivity unchanged. Request code 1 with the same activity
        // class makes repeated calls resolve to the same PendingIntent.
        Intent intent = new Intent(appContext, cls);
        PendingIntent pIntent = PendingIntent.getActivity(appContext, 1, intent, flags);
        return pIntent;
    }

    /**
     * 显示播放/暂停通知
     * @param isPlay 是否处于播放状态
     */
    public void showPlayingNotification(boolean isPlay, String icon, String name, String artist, Class cls) {

         // Recreates the builder if the field is null, but only when getInstance has already
         // stored a context; otherwise it returns without posting anything.
         if(builder == null) {
             if (appContext == null) return;
             builder = new Notification.Builder(appContext);
        }

        RemoteViews mRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.test_toolbar);
        // Sets a placeholder image first, so it remains if extracting the thumbnail throws in the
        // next step.
        mRemoteViews.setImageViewResource(R.id.tt_group_image3, R.mipmap.p8unleashed_setting);
        try{
            mRemoteViews.setImageViewBitmap(R.id.tt_group_image3, NotificationHelper.createVideoThumbnail(icon, MediaStore.Images.Thumbnails.MINI_KIND));
        }catch (Exception e){
        }
        // A null or empty name or artist leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(name)) {
            mRemoteViews.setTextViewText(R.id.dIFj, "" + name);
        }
        if (!TextUtils.isEmpty(artist)) {
            mRemoteViews.setTextViewText(R.id.tt_group_image5, "" + artist);
        }

        // 设置播放/暂停按钮资源
        if(isPlay) {
            // isPlay true shows tt_install_bk and false shows tt_install_btn_bk; the collapsed
            // view below makes the same choice.
            mRemoteViews.setImageViewResource(R.id.pfUite, R.drawable.tt_install_bk);
        } else {
            mRemoteViews.setImageViewResource(R.id.pfUite, R.drawable.tt_install_btn_bk);
        }

        // One mutable Intent is reused for all the buttons. Each getBroadcast call captures the
        // extras present at that moment. The distinct request codes 1 to 4 keep the PendingIntents
        // apart, because Intent matching ignores extras.
        Intent intent=new Intent(NotificationConstants.ACTION_LOCAL_MUSIC);
        // Records the playing state at build time; NotificationReceiver uses it to pick the paused
        // or playing toast.
        intent.putExtra(NotificationConstants.EXTRA_PLAYING,isPlay);
        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_PREVIOUS);
        PendingIntent previousIntent= PendingIntent.getBroadcast(appContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.uIuw, previousIntent);

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_PLAY_PAUSE);
        PendingIntent playIntent= PendingIntent.getBroadcast(appContext, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.pfUite, playIntent);

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_NEXT);
        PendingIntent nextIntent= PendingIntent.getBroadcast(appContext, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.pfTxt, nextIntent);

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_CLOSE);
        PendingIntent closeIntent = PendingIntent.getBroadcast(appContext, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.slIum, closeIntent);

        // Builds the collapsed view. It has the same image, text and play/pause state as the
        // expanded view, but no placeholder image and no previous button.
        RemoteViews mRemoteViews1 = new RemoteViews(appContext.getPackageName(), R.layout.test_toolbar_custom_background);
        try{
            mRemoteViews1.setImageViewBitmap(R.id.tt_group_image3, NotificationHelper.createVideoThumbnail(icon, MediaStore.Images.Thumbnails.MINI_KIND));
        }catch (Exception e){

        }
        if (!TextUtils.isEmpty(name)) {
            mRemoteViews1.setTextViewText(R.id.dIFj, "" + name);
        }
        if (!TextUtils.isEmpty(artist)) {
            mRemoteViews1.setTextViewText(R.id.tt_group_image5, "" + artist);
        }

        // 设置播放/暂停按钮资源
        if(isPlay) {
            mRemoteViews1.setImageViewResource(R.id.pfUite, R.drawable.tt_install_bk);
        } else {
            mRemoteViews1.setImageViewResource(R.id.pfUite, R.drawable.tt_install_btn_bk);
        }

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_PLAY_PAUSE);
        // Request codes 2 to 4 with the same action match the PendingIntents made above.
        // FLAG_UPDATE_CURRENT therefore reuses them and rewrites them with the same extras.
        PendingIntent playIntent1= PendingIntent.getBroadcast(appContext, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews1.setOnClickPendingIntent(R.id.pfUite, playIntent1);

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_NEXT);
        PendingIntent nextIntent1= PendingIntent.getBroadcast(appContext, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews1.setOnClickPendingIntent(R.id.pfTxt, nextIntent1);

        intent.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_CLOSE);
        PendingIntent closeIntent1 = PendingIntent.getBroadcast(appContext, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews1.setOnClickPendingIntent(R.id.slIum, closeIntent1);

        // setContent supplies the collapsed view; the expanded mRemoteViews is attached only after
        // build.
        builder.setContent(mRemoteViews1)   // 设置通知内容
                .setContentIntent(createContentIntent(2, cls))    // 设置跳转 intent
                .setWhen(java.lang.System.currentTimeMillis())                  // 设置通知时间
                .setTicker("playing")                       // 设置在 statusBar 显示的提示信息
                .setPriority(Notification.PRIORITY_DEFAULT)                     // 设置优先级
                .setOngoing(true)   //代表常驻
                .setSmallIcon(R.drawable.l18stared_offset);                   // 设置状态栏的通知图标
        // The channel has to be applied before build so that the Notification carries the channel
        // id on 8.0+.
        setSilentChannel(builder);

        Notification notification = builder.build();
        // Plain assignment leaves FLAG_ONGOING_EVENT as the only flag, replacing any flags the
        // builder set.
        notification.flags= Notification.FLAG_ONGOING_EVENT;
        // 以下为 16+ 使用，自定义 remoteView 高优先级特有代码
        if(Build.VERSION.SDK_INT >= 16){
            // Attaches the expanded layout with the previous button as the big view on API 16 and
            // above.
            notification.bigContentView = mRemoteViews;      // 设置自定义 remote
        }
        notificationManager.notify(playingNotificationId, notification);
    }

    /** Puts notificationBuilder on the silent channel named string normalusecontext + "s". */
    private void setSilentChannel(Notification.Builder notificationBuilder) {
        // 8.0+ 需创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the same channel id as showQuickSearchNotification. Creating a channel whose id
            // already exists does not add a second one.
            CharSequence n = AppContextHolder.getString(R.string.normalusecontext) + "s";
            NotificationChannel notificationChannel = new NotificationChannel(n.toString(), n, NotificationManager.IMPORTANCE_DEFAULT);
            // A null sound makes the channel silent on 8.0+.
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(n.toString());
        }
    }

    /**
     * The content argument fills the layout text, and a tap opens wwtech_MainActivity with
     * MAIN_COME_FROM 7 and GO_MAIN_INDEX 1. The caller's index becomes the notification id, so
     * reposting an index replaces that notification, and 123 or 321 would replace the player or
     * quick-search notification.
     */
    public void showNotification(String content,int index,String url) {
        if(appContext != null) {
            Notification.Builder builder1 = new Notification.Builder(appContext);
            Intent intent = new Intent(App.getInstance(), wwtech_MainActivity.class);
            intent.putExtra("MAIN_COME_FROM", 7);
            intent.putExtra("GO_MAIN_INDEX", 1);
            // Request code 6 with the same activity class is also used by
            // showDownloadNotification. With FLAG_UPDATE_CURRENT both methods reuse one
            // PendingIntent, whose extras are rewritten on each call.
            PendingIntent pIntent = PendingIntent.getActivity(appContext, 6, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews rVmini=null;
            rVmini = new RemoteViews(appContext.getPackageName(), R.layout.design_navigation_menu);
            rVmini.setTextViewText(R.id.slide, content);//描述
            // The button label is looked up from LanguageManager by key 156.
            rVmini.setTextViewText(R.id.tt_splash_video_ad_mute, LanguageManager.getInstance().getString(156));//确认

            builder1.setContent(rVmini)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(false).setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setDeleteIntent(null)
                    .setSmallIcon(R.drawable.l18stared_offset);
            setSilentChannel(builder1);
            Notification notification = builder1.build();
            // On 8.0+ the silent channel decides the sound, so this default only has effect on
            // older releases.
            notification.defaults = Notification.DEFAULT_SOUND;
            // Uses |= so the builder's flags are kept and auto-cancel is added to them.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // The show event is reported just before notify, whether or not the system actually
            // displays the notification.
            DataPointReporter.reportNotificationShow();
            notificationManager.notify(index, notification);
        }
    }

    /**
     * Works like showNotification, except the tap intent carries downVideoBean under GO_MAIN_PLAY
     * instead of GO_MAIN_INDEX.
     */
    public void showDownloadNotification(String content,int index,String url, wwbtech_DownVideoBean downVideoBean) {
        if(appContext != null) {
            Notification.Builder builder1 = new Notification.Builder(appContext);
            Intent intent = new Intent(App.getInstance(), wwtech_MainActivity.class);
            intent.putExtra("MAIN_COME_FROM", 7);
            intent.putExtra("GO_MAIN_PLAY", downVideoBean);
            PendingIntent pIntent = PendingIntent.getActivity(appContext, 6, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews rVmini=null;
            rVmini = new RemoteViews(appContext.getPackageName(), R.layout.design_navigation_menu);
            rVmini.setTextViewText(R.id.slide, content);//描述
            rVmini.setTextViewText(R.id.tt_splash_video_ad_mute, LanguageManager.getInstance().getString(156));//确认

            builder1.setContent(rVmini)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(false).setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setDeleteIntent(null)
                    .setSmallIcon(R.drawable.l18stared_offset);
            setSilentChannel(builder1);
            Notification notification = builder1.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            DataPointReporter.reportNotificationShow();
            notificationManager.notify(index, notification);
        }
    }

    /**
     * Same as showQuickSearchNotification.
     */
    public void show() {
        // Delegates directly, so both method names share the same preference and release-mode
        // checks.
        showQuickSearchNotification();
    }

    /**
     * 显示快捷搜索通知
     */
    public void showQuickSearchNotification() {
        // 检查通知开关是否开启
        int stvon_ok = (int) PrefsUtil.get(appContext, NotificationConstants.EXTRA_QUICK_SEARCH, 2);
        // Only a stored value of 1 shows the bar. When the preference is missing the default is 2,
        // which means the method returns without posting.
        if (stvon_ok != 1) return;

        // 检查切换开关是否允许显示
        boolean canShow=  MusicApi.isReleaseMode();
        // Also requires MusicApi.isReleaseMode to be true before anything is built.
        if (!canShow) return;

        if (appContext == null) return;

        // The builder starts with the plain normalusecontext channel id; on 8.0+ it is replaced
        // below by the id with the "s" suffix.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AppContextHolder.getString(R.string.normalusecontext));
        RemoteViews mRemoteViews = new RemoteViews(appContext.getPackageName(), R.layout.test_toolbar_elevation);

        // 电影按钮
        Intent ver = new Intent(appContext, NotificationReceiver.class);
        // An explicit receiver class plus the action lets NotificationReceiver's
        // ACTION_LOCAL_MUSIC check pass, and button id 1001 selects its movie branch.
        ver.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_MOVIE_TOGGLE);
        ver.setAction(NotificationConstants.ACTION_LOCAL_MUSIC);
        // Request codes 100 and 101 equal REQUEST_CODE_BASE and REQUEST_CODE_BASE + 1 and keep the
        // two buttons' PendingIntents apart.
        mRemoteViews.setOnClickPendingIntent(R.id.tt_group_image3, PendingIntent.getBroadcast(appContext, 100, ver, PendingIntent.FLAG_UPDATE_CURRENT));

        // 快捷搜索按钮
        Intent ver5 = new Intent(appContext, NotificationReceiver.class);
        ver5.putExtra(NotificationConstants.EXTRA_BUTTON_ID, NotificationConstants.BUTTON_QUICK_SEARCH);
        ver5.setAction(NotificationConstants.ACTION_LOCAL_MUSIC);
        mRemoteViews.setOnClickPendingIntent(R.id.dIFe, PendingIntent.getBroadcast(appContext, 101, ver5, PendingIntent.FLAG_UPDATE_CURRENT));

        // Ongoing and not auto-cancelled, so the bar stays until cancelQuickSearchNotification
        // removes id 321.
        builder.setContent(mRemoteViews)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setAutoCancel(false)
                .setContentTitle(AppContextHolder.getString(R.string.normalusecontext))
                .setDeleteIntent(null)
                .setSmallIcon(R.drawable.l18stared_offset);

        // 8.0+ 需创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence n = AppContextHolder.getString(R.string.normalusecontext) + "s";
            // Same channel id as setSilentChannel, but created here with IMPORTANCE_HIGH and a
            // lockscreen visibility value of 4.
            NotificationChannel notificationChannel = new NotificationChannel(n.toString(), n, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(null, null);
            notificationChannel.setLockscreenVisibility(4);
            // The channel id is set on the builder before build, so the posted notification
            // carries the suffixed id.
            builder.setChannelId(n.toString());
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = builder.build();
        notificationManager.notify(quickSearchNotificationId, notification);
    }
}
