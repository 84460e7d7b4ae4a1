/*
 * Static helpers for sharing content and for local reward, unlock and favorite state. Share
 * methods either build an intent at once (email, SMS, a package-targeted send, the Facebook
 * dialog) or first fetch a share description from the server behind a waiting dialog, then pick
 * text fields by channel before opening the system chooser. Coins and unlocks live in preference
 * keys: addCoins and spendCoins move CURRENT_COINS, spendCoins stamps VIP_START_TIME, and the
 * refresh methods later expire those unlocks; grantGooglePlayVip and isGooglePlayVipActive share a
 * start time and hour total. Playlist helpers write local song rows and red-point beans
 * asynchronously and announce changes on RxBus2, beside plain converters between song, info and
 * search beans.
 */
package com.jaltelor.jaltelor.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import app.analytics.Analytics;
import com.jaltelor.jaltelor.core.common.config.ConfigManager;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.AppRepository;
import com.music.yizuu.data.bean.wwbtech_CheckStatusBean;
import com.jaltelor.jaltelor.data.bean.ContinuationResponse;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannelPl;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_FavYtbPlayList;
import com.jaltelor.jaltelor.data.bean.InviteStatusResponse;
import com.jaltelor.jaltelor.data.bean.LocalPlaylist;
import com.music.yizuu.data.bean.wwbtech_LocalSongList;
import com.jaltelor.jaltelor.data.bean.NewsResponse;
import com.jaltelor.jaltelor.data.bean.PageStatusParam;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.jaltelor.jaltelor.data.bean.SearchResponse;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.data.event.PlayListSongEvent;
import com.music.yizuu.ui.dialogs.wwtech_GuideStartsDialog;
import com.music.yizuu.ui.popwindow.DownloadDialog;
import com.music.yizuu.util.FileUriHelper;
import com.music.yizuu.util.Logger;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.TimeUtils;
import com.music.yizuu.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.billing.DatabaseProvider;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;

public class ShareHelper {
    /**
     * The id is appended directly after this prefix with no encoding or separator;
     * sendEmailWithVideoLink, shareToFacebook and shareTextBySms all build their links this way,
     * so callers pass only the bare id.
     */
    final public static String shareUrlPrefix = "http://share.videolink.example/?videoid=";
    /**
     * Appended after a spaced line break to the localized share text built from string 8 in the
     * buildShareText family; sendEmailWithAppLink and shareAppLinkBySms write the same literal
     * inline instead of reading this constant.
     */
    final public static String umengLinkUrl = "https://at.umeng.com/onelink/Dq8Xvy";

    /**
     * Per-instance callback set through setActionCallback; the static favorite methods below take
     * their callback as a parameter rather than reading this field.
     */
    ActionCallback actionCallback;

    // 刷新vip状态（时间，金币的）
    public static boolean refreshVipState(Context context) {
        // Runs the shared daily and expiry bookkeeping, then returns the VIP flag as it stands
        // after expiry. refreshHumorState runs exactly the same steps and returns the humor flag
        // instead, so calling either one clears both expired unlocks in storage. A null context
        // returns false before any preference is read or written.
        if (context == null) {
            return false;
        }
        // Today's date string from TimeUtils.formatDate; it is compared with TODAY_TIME to detect
        // a new day and is also that key's default, so a missing TODAY_TIME counts as today and
        // resets nothing.
        String dayTime = TimeUtils.formatDate(System.currentTimeMillis());
        boolean isGimmePresent = PrefsHelper.getBoolean(context, "GIVE_PRESENT", false);
        boolean isUnlockVip = false;
        boolean isUnlockHumor = false;

        String timeYear = "";

        long vipStartTime = 0;
        long humorStartTime = 0;
        if (!isGimmePresent) { // 第一次送金币
            // The first-run gift goes through addCoins, which also raises TODAY_COINS, stamps
            // TODAY_TIME and posts REFRES_COINS; GIVE_PRESENT is set only afterwards, and once it
            // is true this block is skipped on every later call.
            addCoins(context, ResourceUtil.getInteger(R.integer.first_give_coins));
            PrefsHelper.putBoolean(context, "GIVE_PRESENT", true);
        }
        PrefsHelper.getInt(context, "CURRENT_COINS", 0);
        PrefsHelper.getInt(context, "TODAY_COINS", 0);
        PrefsHelper.getBoolean(context, "RATE_5_STAR", false);
        isUnlockVip = PrefsHelper.getBoolean(context, "VIP_GETED", false);
        isUnlockHumor = PrefsHelper.getBoolean(context, "HUMOR_GETED", false);
        timeYear = PrefsHelper.getString(context, "TODAY_TIME", dayTime);
        vipStartTime = PrefsHelper.getLong(context, "VIP_START_TIME", 0L);
        humorStartTime = PrefsHelper.getLong(context, "HUMOR_START_TIME", 0L);
        // 判断是否为1天
        if (!timeYear.equals(dayTime)) {
            // On a new day only TODAY_COINS is reset to 0 while CURRENT_COINS carries over; for
            // example a stored date from yesterday with TODAY_COINS 40 becomes today's date with
            // 0, and the balance is untouched.
            PrefsHelper.putString(context, "TODAY_TIME", dayTime);
            PrefsHelper.putInt(context, "TODAY_COINS", 0);
        }

        // 判断vip是否到期，超过时长自动解除vip
        if (isUnlockVip) {
            // VIP_START_TIME is written by spendCoins. Once TimeUtils.millisToHours of the time
            // since then reaches the vip_24_hours value, the flag is cleared in storage as well as
            // in the result.
            if(TimeUtils.millisToHours(System.currentTimeMillis() - vipStartTime) >= ResourceUtil.getInteger(R.integer.vip_24_hours)) {
                isUnlockVip = false;
                PrefsHelper.putBoolean(context, "VIP_GETED", false);
            }
        }
        // 判断幽默包是否到期，超过时长自动解除幽默包
        if (isUnlockHumor) {
            // Same rule as the VIP check above, measured from HUMOR_START_TIME against the
            // humor_hours resource; with a start time of 0 the elapsed time spans the whole epoch,
            // so a set flag clears on the first check.
            if(TimeUtils.millisToHours(System.currentTimeMillis() - humorStartTime) >= ResourceUtil.getInteger(R.integer.humor_hours)) {
                isUnlockHumor = false;
                PrefsHelper.putBoolean(context, "HUMOR_GETED", false);
            }
        }
        // Returns the VIP flag after expiry; the humor result of this call only reaches storage.
        return isUnlockVip;
    }
    // 刷新幽默包状态（时间，金币的）
    public static boolean refreshHumorState(Context context) {
        // Identical steps to refreshVipState, including the first-run gift and day rollover; only
        // the returned flag differs.
        if (context == null) {
            return false;
        }
        String dayTime = TimeUtils.formatDate(System.currentTimeMillis());
        boolean isGimmePresent = PrefsHelper.getBoolean(context, "GIVE_PRESENT", false);
        boolean isUnlockVip = false;
        boolean isUnlockHumor = false;

        String timeYear = "";

        long vipStartTime = 0;
        long humorStartTime = 0;
        if (!isGimmePresent) { // 第一次送金币
            addCoins(context, ResourceUtil.getInteger(R.integer.first_give_coins));
            PrefsHelper.putBoolean(context, "GIVE_PRESENT", true);
        }
        PrefsHelper.getInt(context, "CURRENT_COINS", 0);
        PrefsHelper.getInt(context, "TODAY_COINS", 0);
        PrefsHelper.getBoolean(context, "RATE_5_STAR", false);
        isUnlockVip = PrefsHelper.getBoolean(context, "VIP_GETED", false);
        isUnlockHumor = PrefsHelper.getBoolean(context, "HUMOR_GETED", false);
        timeYear = PrefsHelper.getString(context, "TODAY_TIME", dayTime);
        vipStartTime = PrefsHelper.getLong(context, "VIP_START_TIME", 0L);
        humorStartTime = PrefsHelper.getLong(context, "HUMOR_START_TIME", 0L);
        // 判断是否为1天
        if (!timeYear.equals(dayTime)) {
            PrefsHelper.putString(context, "TODAY_TIME", dayTime);
            PrefsHelper.putInt(context, "TODAY_COINS", 0);
        }

        // 判断vip是否到期，超过时长自动解除vip
        if (isUnlockVip) {
            if(TimeUtils.millisToHours(System.currentTimeMillis() - vipStartTime) >= ResourceUtil.getInteger(R.integer.vip_24_hours)) {
                isUnlockVip = false;
                PrefsHelper.putBoolean(context, "VIP_GETED", false);
            }
        }
        // 判断幽默包是否到期，超过时长自动解除幽默包
        if (isUnlockHumor) {
            if(TimeUtils.millisToHours(System.currentTimeMillis() - humorStartTime) >= ResourceUtil.getInteger(R.integer.humor_hours)) {
                isUnlockHumor = false;
                PrefsHelper.putBoolean(context, "HUMOR_GETED", false);
            }
        }
        // Returns the humor flag after expiry; the VIP expiry above has still run and been written
        // back.
        return isUnlockHumor;
    }

    /**
     * 加金币
     *
     * @param context
     * @param coins
     */
    public static void addCoins(final Context context, int coins) {
        // Adds to both the running balance and today's tally and stamps TODAY_TIME with today, so
        // a refresh later the same day will not reset TODAY_COINS. A negative amount subtracts
        // from both; for example balance 100 and today 20 with coins 30 become 130 and 50.
        int currentCoins = PrefsHelper.getInt(context, "CURRENT_COINS", 0);
        int todayCoins = PrefsHelper.getInt(context, "TODAY_COINS", 0);

        PrefsHelper.putInt(context, "CURRENT_COINS", currentCoins + coins);
        PrefsHelper.putInt(context, "TODAY_COINS", todayCoins + coins);
        String curDya = TimeUtils.formatDate(System.currentTimeMillis());
        PrefsHelper.putString(context, "TODAY_TIME", curDya);

        // Listeners subscribed to the string REFRES_COINS re-read the balance; spendCoins posts
        // the same event after a successful spend.
        RxBus2.getInstance().post("REFRES_COINS");
    }

    public static void shareAppWithResolution(final Context context, final String channel, final int type, final int requestCode, final String sq) {
        // Passes an empty package name; shareAppLink opens a chooser only when channel is app, and
        // type 2 selects the alternate text field from the server response.
        shareAppLink(context, channel, type, requestCode, "", sq);
    }

    public static void shareVideoWithResolution(final Context context, final String channel, final String videoId, final String videoTitle, final int requestCode) {
        // Delegates unchanged; shareVideoLink fetches the share description for this channel and
        // chooses its text and link fields by the channel value.
        shareVideoLink(context, channel, videoId, videoTitle, requestCode);
    }

    /**
     * The name the TV detail screen uses for shareVideoWithResolution.
     */
    public static void share(final Context context, final String channel, final String videoId, final String videoTitle, final int requestCode) {
        shareVideoWithResolution(context, channel, videoId, videoTitle, requestCode);
    }

    public static void shareSongSimple(final Context context, final String channel, final String songId, final int requestCode,  final String songName) {
        // No local audio path is passed, so the shared text carries only the link and no file
        // stream is attached.
        shareSongLink(context, channel, songId, requestCode, "", songName);
    }

    public static void shareSongAudio(final Context context, final String channel, final String songId, final int requestCode, final String audioPath, final String songName) {
        // A null or empty song id skips the server round trip and shares a fixed site link at
        // once; any other id goes through shareSongLink, which fetches the share text and still
        // attaches the audio file if present.
        if (songId == null || TextUtils.isEmpty(songId)) {
            String shareUrl = "https://www.appsite.example";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String fileName = "";
            if (!TextUtils.isEmpty(audioPath)) {
                File f = new File(audioPath);
                if (f.exists() && f.isFile()) {
                    fileName = ZipUtil.getFileName(audioPath);
                    shareIntent.setType("audio/*");
                    shareUrl = fileName + "\n" + shareUrl;
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUriForFile(context, f));
                }
            }

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            context.startActivity(Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331)));
            // Reported as a more-menu share with the request code, tag ll_more and value 3, the
            // same report the server-backed link branches send.
            DataPointReporter.reportMoreShare(requestCode, "ll_more", 3);
        } else {
            shareSongLink(context, channel, songId, requestCode, audioPath, songName);
        }
    }

    /**
     * 邮件分享app链接
     *
     * @param context
     * @param sq
     */
    public static void sendEmailWithAppLink(Context context, String sq) {
        // The body is localized string 8 formatted with sq, then a spaced newline and the link;
        // the subject is string 59 and the chooser title is the fixed text E-mail rather than a
        // localized string.
        String extString = "https://at.umeng.com/onelink/Dq8Xvy";
        String shareString = StringFormatter.format(LocaleStrings.getInstance().getString(8), sq);
        shareString += " \n " + extString;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, "address");
        intent.putExtra(Intent.EXTRA_SUBJECT, LocaleStrings.getInstance().getString(59));
        intent.putExtra(Intent.EXTRA_TEXT, shareString);
        // text/csv is the declared MIME type here and in the two email helpers below, so the
        // chooser lists only apps whose send filters accept that type.
        intent.setType("text/csv");
        context.startActivity(Intent.createChooser(intent, "E-mail"));
    }

    /**
     * 邮件分享视频链接
     *
     * @param context
     * @param pcyId
     */
    public static void sendEmailWithVideoLink(Context context, String pcyId) {
        // The id is appended to shareUrlPrefix with no other text; the subject is string 59, as in
        // sendEmailWithAppLink.
        String shareUrl = shareUrlPrefix + pcyId;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, "address");
        intent.putExtra(Intent.EXTRA_SUBJECT, LocaleStrings.getInstance().getString(59));
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.setType("text/csv");
        context.startActivity(Intent.createChooser(intent, "E-mail"));
    }

    /**
     * 邮件分享文本
     *
     * @param context
     * @param shareUrl
     * @param subject
     */
    public static void sendEmailWithSubject(Context context, String shareUrl, String subject) {
        // Sends the caller's text and subject unchanged, with the same fixed recipient extra,
        // text/csv type and E-mail chooser title as the other email helpers.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, "address");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.setType("text/csv");
        context.startActivity(Intent.createChooser(intent, "E-mail"));
    }

    public static void shareToFacebook(Activity activity, CallbackManager callbackManager, String encryptedId, final ShareCallback callback) {
        // The link is shareUrlPrefix followed directly by encryptedId, so id abc gives the prefix
        // with abc at its end; it is parsed into the content URL of the link share.
        String shareUrl = String.format("%s%s", shareUrlPrefix, encryptedId);
        ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
        // The dialog is built only for a live activity; a null or finishing activity returns
        // silently and the callback is never invoked.
        if(null!=activity && !activity.isFinishing()){
            ShareDialog shareDialog = new ShareDialog(activity);
            // Dialog results are routed through callbackManager, so the calling activity must
            // forward its onActivityResult to this same CallbackManager for any of these callbacks
            // to fire.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }

                // A cancelled share calls nothing, so a caller waiting on the callback receives
                // neither true nor false.
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                }
            });
            shareDialog.show(linkContent);
        }
    }

    public static void shareLinkToFacebook(Activity activity, CallbackManager callbackManager, String shareUrl, final ShareCallback callback) {
        // Same flow as shareToFacebook but with a ready-made URL; on error it additionally shows
        // localized string 488.
        ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
        if(null!=activity && !activity.isFinishing()){
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                @Override
                public void onSuccess(Sharer.Result result) {
                    if (null != callback) {
                        callback.onResult(true);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException error) {
                    if (null != callback) {
                        callback.onResult(false);
                    }
                    // The toast uses the captured activity and runs after the callback has
                    // reported false.
                    ToastUtils.show(activity, LocaleStrings.getInstance().getString(488));
                }
            });
            shareDialog.show(linkContent);
        }
    }


    public static void shareToMessenger(Activity activity, String shareUrl) {
        // The target package is checked through isPackageInstalled first; if absent, localized
        // string 242 is shown and no intent is started.
        if (!isPackageInstalled("com.facebook.orca")) {
            ToastUtils.show(activity, LocaleStrings.getInstance().getString(242));
            return;
        }
        Intent inent = new Intent(Intent.ACTION_SEND);
        // setPackage restricts the send to that one app, so no chooser appears and the text goes
        // straight to it.
        inent.setPackage("com.facebook.orca");
        inent.setType("text/plain");
        inent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        activity.startActivity(inent);
    }

    public static void shareTextBySms(Context context, String shareUrl) {
        // The argument is treated as an id and prefixed with shareUrlPrefix before it is placed in
        // the message.
        shareUrl = shareUrlPrefix + shareUrl;
        // API 19 and above address the default SMS app by package when one is set, otherwise any
        // app handling text/plain; older versions use the view intent with the mms-sms type. Both
        // carry the text in the sms_body extra.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", shareUrl);
            sendIntent.setType("text/plain");
            if (defaultSmsPackageName != null)
                sendIntent.setPackage(defaultSmsPackageName);
            context.startActivity(sendIntent);

        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", shareUrl);
            sendIntent.setType("vnd.android-dir/mms-sms");
            context.startActivity(sendIntent);
        }
    }

    /**
     * 分享App字符串
     *
     * @param context
     * @param string
     */
    public static void shareAppLinkBySms(Context context, String string) {
        String extString = "https://at.umeng.com/onelink/Dq8Xvy";
        // Same text as sendEmailWithAppLink: string 8 formatted with the argument, then a spaced
        // newline and the link, sent with the same version split as shareTextBySms.
        String shareString = StringFormatter.format(LocaleStrings.getInstance().getString(8), string);
        shareString += " \n " + extString;
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", shareString);
            sendIntent.setType("text/plain");

            if (defaultSmsPackageName != null)
                sendIntent.setPackage(defaultSmsPackageName);
            context.startActivity(sendIntent);

        } else {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", shareString);
            sendIntent.setType("vnd.android-dir/mms-sms");
            context.startActivity(sendIntent);
        }
    }

    /**
     * Receives true from the dialog's success callback and false from its error callback;
     * cancellation reports nothing.
     */
    public interface ShareCallback {
        void onResult(boolean success);
    }


    /**
     * @param context
     * @param talking
     */
    public static void shareTextViaSms(Context context,  String talking) {
        // Sends the text unchanged, with the same version split and sms_body extra as
        // shareTextBySms.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", talking);
            sendIntent.setType("text/plain");
            if (defaultSmsPackageName != null)
                sendIntent.setPackage(defaultSmsPackageName);
            context.startActivity(sendIntent);
        } else { // For early versions, do what worked for you before.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.putExtra("sms_body", talking);
            sendIntent.setType("vnd.android-dir/mms-sms");
            context.startActivity(sendIntent);
        }
    }


    /**
     * @param encryptedId
     * @param name
     */
    public static void updatePlaylistPoint(String encryptedId, String name, boolean isNet, boolean hasPoint) {
        // The bean carries the id, display name, whether the entry is from the network, and the
        // point flag; insertOrUpdate runs on the io scheduler and its callbacks on the main
        // thread.
        final wwbtech_RedPointBean playlistPoint = new wwbtech_RedPointBean();
        playlistPoint.setHasPoint(hasPoint);
        playlistPoint.setPlaylistId(encryptedId);
        playlistPoint.setPointName(name);
        playlistPoint.setNet(isNet);
        AppRepository.getInstance().insertOrUpdate(playlistPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_RedPointBean>() {
            @Override
            public void onCompleted() {
                // Completion posts RX_RED_POINT again and also sends the app-wide REDPOINT
                // broadcast, which the silent variant below skips; errors are dropped with no
                // event at all.
                RxBus2.getInstance().post("RX_RED_POINT");
                Intent localIntent = new Intent("com.jaltelor.jaltelor.REDPOINT");
                App.getInstance().sendBroadcast(localIntent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(wwbtech_RedPointBean localPlaylistAndSongs) {
                // Each emitted bean is posted twice: first the RX_RED_POINT string, then the bean
                // itself for subscribers that filter by its type.
                RxBus2.getInstance().post("RX_RED_POINT");
                RxBus2.getInstance().post(localPlaylistAndSongs);
            }
        });
    }

    /**
     * Same write as updatePlaylistPoint, but it only posts the RX_RED_POINT string, never the bean
     * or the broadcast.
     */
    public static void updatePlaylistPointSilently(String encryptedId, String name, boolean isNet, boolean hasPoint) {
        final wwbtech_RedPointBean playlistPoint = new wwbtech_RedPointBean();

        playlistPoint.setHasPoint(hasPoint);
        playlistPoint.setPlaylistId(encryptedId);
        playlistPoint.setPointName(name);
        playlistPoint.setNet(isNet);
        AppRepository.getInstance().insertOrUpdate(playlistPoint).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_RedPointBean>() {
            @Override
            public void onCompleted() {
                RxBus2.getInstance().post("RX_RED_POINT");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(wwbtech_RedPointBean localPlaylistAndSongs) {
                RxBus2.getInstance().post("RX_RED_POINT");
            }
        });
    }

    /**
     * 上传注册id和列表歌曲
     *
     * @param plId
     * @param plName
     * @param plSongId
     * @param plYoutubeId
     */
    public static void uploadRegIdAndPlaylist(int group, String plId, String plName, String plSongId, String plYoutubeId) {
        // Uses the application context so it works from any screen or callback; nothing is sent
        // until a non-empty JPUSH_REGID value has been stored.
        Context context = App.getInstance().getApplicationContext();
        String regid = PrefsHelper.getString(context, "JPUSH_REGID", "");
        if (TextUtils.isEmpty(regid)) {
            return;
        }
        // Appending an empty string turns a null argument into the text null, so the request never
        // carries a Java null; for example a null plName is sent as the four letters null.
        String plN = plName + "";
        String plIs = plId + "";
        String songId = plSongId + "";
        String youtubeId = plYoutubeId + "";
        Logger.log("saveRegId","=onSuccess=params=[regid:" + regid + "; pl_name=" + plN+ "; pl_id=" + plIs +"; songid=" + songId +"; youtubeId=" + youtubeId + "]");

        // The request runs on the io scheduler with results on the main thread; both outcomes are
        // only logged, and onFinish does nothing.
        subscribeOnIoThread(ApiRequests.saveRegIdAndPlaylist(group, regid, plN, plIs, songId, youtubeId), new BaseSubscriber<wwbtech_CommonBeans>() {
            @Override
            public void onSuccess(wwbtech_CommonBeans regIdResponse) {
                Logger.log("saveRegId", "=onSuccess=" + regIdResponse.getStatus()+ "=" + regIdResponse.getMsg());
            }

            @Override
            public void onFailure(String errMsg) {
                Logger.log("saveRegId", "=onFailure=" + errMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 把歌曲加入列表
     */
    public static void addSongToPlaylist(final Context context, final wwbtech_PlayList playlist, final wwbtech_SongList song, final wwbtech_PlayList playlistFavorite) {
        // Only the single song gets the favorite flag when the target is a favorite list; songs
        // taken from playlist are added without setting it here.
        if (playlistFavorite.favorite && song != null) {
            song.favorite = true;
        }
        // A non-null playlist takes precedence: all its songs are added at index 0, and song is
        // then used only in the upload step below.
        if (playlist != null) {
            playlistFavorite.addSong(playlist.songs, 0);
        } else {
            playlistFavorite.addSong(song, 0);
        }
        // The loop covers every song now in playlistFavorite, not only the newly added ones, so
        // each existing song is rewritten as well.
        if (playlistFavorite.songs != null) {
            for (int k = 0; k < playlistFavorite.songs.size(); k++) {
                final wwbtech_SongList songItem = playlistFavorite.songs.get(k);

                // Local rows are matched by the favorite's id in the songId column plus the
                // YouTube id, the same key savePlaylistSongs uses; only the first match is deleted
                // before a fresh row is created for the song.
                List<wwbtech_LocalSongList> localSongLists = DatabaseProvider.getInstance().query(QueryBuilder.create(wwbtech_LocalSongList.class).whereEquals("songId", playlistFavorite.id).whereAppendAnd().whereEquals("youtubeId", songItem.getYoutube_id()));
                if (localSongLists != null) {
                    if (localSongLists.size() > 0) {
                        DatabaseProvider.getInstance().delete(WhereBuilder.create(wwbtech_LocalSongList.class).andEquals("id", localSongLists.get(0).id));
                    }
                }
                wwbtech_LocalSongList localSong = new wwbtech_LocalSongList();
                localSong.setTitle(songItem.getSong_name());
                // Type 1 is the row type this class writes for every local song, here and in
                // savePlaylistSongs.
                localSong.setType(1);
                localSong.setYoutubeId(songItem.getYoutube_id());
                localSong.setSongId(playlistFavorite.id);
                localSong.setArtistName(songItem.getArtist_name());
                // Each song gets its own asynchronous create, so onStart, onNext and onError run
                // once per song and the red point update and error events can repeat within one
                // call.
                AppRepository.getInstance().createLocalSongList(localSong).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_LocalSongList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed insert still posts an event with a null playlist so listeners
                        // refresh their lists.
                        RxBus2.getInstance().post(new PlayListSongEvent(null));
                    }

                    @Override
                    public void onNext(wwbtech_LocalSongList localSong) {
                        // 只在最后一首保存完成时提示
                        if (!(playlistFavorite.songs.size() > 0 && playlistFavorite.songs.get(playlistFavorite.songs.size() - 1) != null && playlistFavorite.songs.get(playlistFavorite.songs.size() - 1).getYoutube_id() != null && songItem.getYoutube_id().equals(playlistFavorite.songs.get(playlistFavorite.songs.size() - 1).getYoutube_id()))) {
                            return;
                        }
                        RxBus2.getInstance().post(new PlayListSongEvent(playlist));
                        // Falls back to the fixed English text when the saved row has no title;
                        // otherwise string 562 is formatted with that title.
                        String message = "Save success.";
                        if (localSong != null) {
                            if (!TextUtils.isEmpty(localSong.getTitle())) {
                                message = StringFormatter.format(LocaleStrings.getInstance().getString(562), localSong.getTitle());
                            }
                        }
                        ToastUtils.show(context, message);
                        int pos = 0;
                        // With no single song, every non-null song of the source playlist is
                        // uploaded under group 3, playlist id 0 and the name MyFavorite; with a
                        // single song, only that song is uploaded.
                        if (song == null && playlist != null) {
                            if (playlist.songs != null && playlist.songs.size() > 0) {
                                for (; pos < playlist.songs.size(); pos++) {
                                    wwbtech_SongList song = playlist.songs.get(pos);
                                    if (song != null) {
                                        uploadRegIdAndPlaylist(3, "0", "MyFavorite" , song.getId() + "", song.getYoutube_id() + "");
                                    }
                                }
                            }
                        } else {
                            if (song != null) {
                                uploadRegIdAndPlaylist(3, "0", "MyFavorite" , song.getId() + "", song.getYoutube_id() + "");
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        // Runs as each insert subscribes, marking the favorite playlist as a local
                        // red point before the row is written.
                        updatePlaylistPoint(playlistFavorite.id + "", playlistFavorite.name + "",  false,true);
                    }
                });
            }
        }
    }

    /**
     * 把歌曲信息转为Song
     * @param songsInfoBean
     * @return
     */
    public static wwbtech_SongList convertToSong(NewsResponse.DataBean.SongsInfoBean songsInfoBean) {
        // Returns null for null input; each field is concatenated with an empty string, so a null
        // field becomes the text null and the numeric order becomes its decimal string.
        wwbtech_SongList song = null;
        if (songsInfoBean != null) {
            song = new wwbtech_SongList(songsInfoBean.getSong_name() + "", songsInfoBean.getAlbum_name() + "",
                    songsInfoBean.getOrder() + "", songsInfoBean.getArtist_name() + "", songsInfoBean.getYoutube_id() + "");
        }
        return song;
    }

    public static ArrayList<wwbtech_SongList> convertSongList(List<NewsResponse.DataBean.SongsInfoBean> songsInfoBeanList) {
        ArrayList<wwbtech_SongList> dest = null;
        // Null input gives null and an empty list gives an empty list; entries must be non-null
        // because each getter is called directly.
        if (songsInfoBeanList != null) {
            dest = new ArrayList<>();
            for (int k = 0; k < songsInfoBeanList.size(); k++) {
                NewsResponse.DataBean.SongsInfoBean songsInfoBean = songsInfoBeanList.get(k);
                dest.add(new wwbtech_SongList(songsInfoBean.getSong_name() + "", songsInfoBean.getAlbum_name() + "",
                        songsInfoBean.getOrder() + "", songsInfoBean.getArtist_name() + "", songsInfoBean.getYoutube_id() + ""));
            }
        }
        return dest;
    }

    /**
     * 歌曲id拼成字符串
     */
    public static String joinSongIds(List<wwbtech_SongList> songs) {
        // Ids are joined with commas and no spaces; for example ids 3, 7 and 9 give 3,7,9, and a
        // single song gives just its id.
        StringBuffer joinSongIds = null;
        if (songs != null && songs != null) {
            joinSongIds = new StringBuffer();
            for (int k = 0; k < songs.size(); k++) {
                if (k != 0) {
                    joinSongIds.append("," + songs.get(k).getId());
                } else {
                    joinSongIds.append(songs.get(k).getId() + "");
                }
            }
        }
        return joinSongIds.toString();
    }

    /**
     * 歌曲列表转歌曲信息列表
     * @param currentPlaylist
     * @return
     */
    public static List<NewsResponse.DataBean.SongsInfoBean> toSongsInfoList(List<wwbtech_SongList> currentPlaylist) {
        // Null input gives null; a null entry becomes a null element because toSongsInfoBean
        // returns null for it.
        List<NewsResponse.DataBean.SongsInfoBean> songsInfoList = null;
        if (currentPlaylist != null) {
            songsInfoList = new ArrayList<>();
            for (int k = 0; k < currentPlaylist.size(); k++) {
                songsInfoList.add(toSongsInfoBean(currentPlaylist.get(k)));
            }
        }
        return songsInfoList;
    }

    /**
     * 歌曲转歌曲信息
     * @param currentSong
     * @return
     */
    public static NewsResponse.DataBean.SongsInfoBean toSongsInfoBean(wwbtech_SongList currentSong) {
        NewsResponse.DataBean.SongsInfoBean songsInfoBean = null;
        if (currentSong != null) {
            songsInfoBean = new NewsResponse.DataBean.SongsInfoBean();
            songsInfoBean.setAlbum_name(currentSong.getAlbum_name());
            songsInfoBean.setArtist_name(currentSong.getArtist_name());
            songsInfoBean.setId(currentSong.getId());
            songsInfoBean.setSong_name(currentSong.getSong_name());
            songsInfoBean.setYoutube_id(currentSong.getYoutube_id());
            // Order and duration are parsed in one try, so a bad order also skips length: order 5
            // with duration abc sets order 5 and leaves length unset, while order x leaves both
            // unset. The error is printed and the partly filled bean is still returned.
            try {
                songsInfoBean.setOrder(Integer.valueOf(currentSong.getOrder()));
                songsInfoBean.setLength(Integer.valueOf(currentSong.getDuration()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return songsInfoBean;
    }

    /**
     * 把列表的歌曲保存到本地数据库
     * @param context
     * @param playlist
     * @param syncCallback
     */
    public static void savePlaylistSongs(final Context context, final wwbtech_PlayList playlist, final SyncCallback syncCallback) {
        // A null or empty song list returns before anything is written and before any syncCallback
        // method runs.
        if (playlist.songs == null || playlist.songs.size() == 0) {
            return;
        }
        List<wwbtech_LocalSongList> deleteLocalSongs = new ArrayList<>();
        List<wwbtech_SongList> favSongs = playlist.songs;
        // 删除旧的，更新新的
        List<wwbtech_LocalSongList> localCacheLocalSongs = DatabaseProvider.getInstance().query(QueryBuilder.create(wwbtech_LocalSongList.class).whereEquals("songId", playlist.id));
        // wwbtech_LocalSongList.songId holds the owning playlist's id, not a song id. Rows already in this
        // playlist whose YouTube id matches an incoming song are collected for deletion, so the
        // insert below replaces them rather than adding duplicates.
        for(int k = 0; k < favSongs.size(); k++) {
            wwbtech_SongList songFav = favSongs.get(k);
            if (playlist.favorite) {
                songFav.favorite = true;
            }
            // 已经存在则删除
            for(wwbtech_LocalSongList localSong : localCacheLocalSongs) {
                if(null != songFav.youtube_id) {
                    if(songFav.youtube_id.equals(localSong.youtubeId)) {
                        deleteLocalSongs.add(localSong);
                    }
                }
            }
        }
        // The collected rows are deleted directly on the calling thread, ahead of the asynchronous
        // insert below, so matching old rows are gone before the new ones are created.
        DatabaseProvider.getInstance().delete(deleteLocalSongs);
        // 保存所有歌曲到该列表
        List<wwbtech_LocalSongList> localSongs = new ArrayList<>();
        for (wwbtech_SongList song : favSongs) {
            wwbtech_LocalSongList localSong = new wwbtech_LocalSongList();
            // Titles pass through ZipUtil.filterUnicode here, unlike addSongToPlaylist, and
            // lastModify records the time of this call on every row of the batch.
            localSong.setTitle(ZipUtil.filterUnicode(song.getSong_name()));
            localSong.setType(1);
            localSong.setYoutubeId(song.getYoutube_id());
            localSong.setSongId(playlist.id);
            localSong.setArtistName(song.getArtist_name());
            localSong.setLastModify(System.currentTimeMillis());
            // Inserting at index 0 reverses the order: songs A, B, C produce rows C, B, A in the
            // list handed to createLocalSongList.
            localSongs.add(0, localSong);
        }
        // One batch insert on the io scheduler with results on the main thread; onStart marks the
        // playlist red point as local before the write begins.
        AppRepository.getInstance().createLocalSongList(localSongs).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_LocalSongList>>() {
            @Override
            public void onStart() {
                updatePlaylistPoint(playlist.id + "", playlist.name + "",  false,true);
            }
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure listeners still get a refresh event and the analytics tag RxReflesh
                // is sent before syncCallback.onFailed, so syncCallback must be non-null.
                RxBus2.getInstance().post(new PlayListSongEvent(null));
                Analytics.send("RxReflesh");
                syncCallback.onFailed();
            }

            @Override
            public void onNext(List<wwbtech_LocalSongList> localSongs) {
                // Continues only if the last song is non-null and has a YouTube id; otherwise no
                // refresh, toast or success call follows the insert.
                if (playlist.songs.size() > 0 && playlist.songs.get(playlist.songs.size() - 1) != null && playlist.songs.get(playlist.songs.size() - 1).getYoutube_id() != null) {
                    RxBus2.getInstance().post(new PlayListSongEvent(null));
                    Analytics.send("RxReflesh");
                    // playlist.id must parse as an integer here; the LocalPlaylist row with that
                    // id is reloaded so its song count and cover can be refreshed.
                    List<LocalPlaylist> localPlaylists = DatabaseProvider.getInstance().query(QueryBuilder.create(LocalPlaylist.class).whereIn("id", Integer.valueOf(playlist.id)));
                    if (localPlaylists != null && localPlaylists.size() > 0) {
                        LocalPlaylist localPlaylist = localPlaylists.get(0);
                        // The count comes from all rows now stored for the playlist, so it
                        // includes songs saved earlier, not just this batch.
                        List<wwbtech_LocalSongList> localSongs1 = DatabaseProvider.getInstance().query(QueryBuilder.create(wwbtech_LocalSongList.class).whereIn("songId", Integer.valueOf(playlist.id)));
                        if (localSongs1 != null && localSongs1.size() > 0) {
                            localPlaylist.setSongNumber(localSongs1.size());
                            if (localSongs1.get(localSongs1.size() - 1) != null && localSongs1.get(localSongs1.size() - 1).getYoutubeId() != null) {
                                // The cover is the hqdefault image of the last row the query
                                // returns, built the same way as getYoutubeThumbnailUrl.
                                localPlaylist.setCover("https://i.ytimg.com/vi/" + localSongs1.get(localSongs1.size() - 1).getYoutubeId() + "/hqdefault.jpg");
                            }
                        }
                        // Written back with ConflictAlgorithm.Abort; then the success toast uses
                        // string 67 and onSucceeded is called.
                        DatabaseProvider.getInstance().update(localPlaylist, ConflictAlgorithm.Abort);
                    }
                    ToastUtils.show(context, LocaleStrings.getInstance().getString(67));
                    syncCallback.onSucceeded();
                }
            }
        });
    }

    /**
     * youtubeIds转Str
     *
     * @param song
     * @param playlist
     * @return
     */
    public static String getYoutubeIds(wwbtech_SongList song, wwbtech_PlayList playlist) {
        // A single song takes precedence and returns just its YouTube id; otherwise the playlist's
        // ids are joined with commas, so a and b give a,b.
        if (song != null) {
            return song.getYoutube_id();
        } else {
            StringBuffer youtubeIds = null;
            if (playlist != null && playlist.songs != null) {
                youtubeIds = new StringBuffer();
                for (int k = 0; k < playlist.songs.size(); k++) {
                    if (k != 0) {
                        youtubeIds.append("," + playlist.songs.get(k).getYoutube_id());
                    } else {
                        youtubeIds.append(playlist.songs.get(k).getYoutube_id());
                    }
                }
            }
            return youtubeIds.toString();
        }
    }

    /**
     * songIds转Str
     *
     * @param song
     * @param playlist
     * @return
     */
    public static String getSongIds(wwbtech_SongList song, wwbtech_PlayList playlist) {
        // Same rule as getYoutubeIds but with the numeric song ids turned into text, so ids 3 and
        // 7 give 3,7.
        if (song != null) {
            return song.getId() + "";
        } else {
            StringBuffer youtubeIds = null;
            if (playlist != null && playlist.songs != null) {
                youtubeIds = new StringBuffer();
                for (int k = 0; k < playlist.songs.size(); k++) {
                    if (k != 0) {
                        youtubeIds.append("," + playlist.songs.get(k).getId());
                    } else {
                        youtubeIds.append(playlist.songs.get(k).getId() + "");
                    }
                }
            }
            return youtubeIds.toString();
        }
    }

    public static String getChannelName() {
        // Read through PreferenceUtils with an empty default and cast to String.
        return (String) PreferenceUtils.get(App.getInstance().getApplicationContext(), "CHANNEL_NAME", "");
    }

    public static String getChannel() {
        // Returns the same CHANNEL_NAME value as getChannelName.
        return getChannelName();
    }

    public static boolean isVip() {
        // SUPER_VIP_TEST defaults to 1, and a stored 0 makes every caller see VIP. Order matters:
        // isGooglePlayVip short-circuits, so isGooglePlayVipActive, which rewrites GP_TIME_VIP,
        // runs only when GP_VIP_USER is false.
        int test = (Integer) PreferenceUtils.get(ResourceUtil.getContext(), "SUPER_VIP_TEST", 1);
        return isGooglePlayVip() || isGooglePlayVipActive() || (test == 0);
    }


    public static void checkPageStatus(PageStatusParam pageStatusParam) {
        // Looks up the entry whose page text equals the param type in decimal, so type 3 matches
        // page 3; pageStatusParam is captured by the callback and must be non-null when the
        // response arrives.
        app.billing.MusicApi.checkStatus(new TimedCallback<wwbtech_CheckStatusBean>() {
            @Override
            public void onFailure(retrofit2.Call<wwbtech_CheckStatusBean> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(retrofit2.Call<wwbtech_CheckStatusBean> call, retrofit2.Response<wwbtech_CheckStatusBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    List<wwbtech_CheckStatusBean.DataBean> datas = response.body().getData();
                    int pageType = pageStatusParam.getType();
                    for (int k = 0; k < datas.size(); k++) {
                        if (datas.get(k).getPage().equals(String.valueOf(pageType))) {
                            datas.get(k).getStatus();
                            return;
                        }
                    }
                    return;
                }
            }
        });
    }

    /**
     * The name the rating dialog uses for grantGooglePlayVip.
     */
    public static void updateState(boolean isSubscribe, int subTimes) {
        grantGooglePlayVip(isSubscribe, subTimes);
    }

    /**
     * 增加谷歌会员时长
     */
    public static void grantGooglePlayVip(boolean isSubscribe, int subTimes) {
        // GP_TIME_VIP is set immediately; whether time actually remains is decided later by
        // isGooglePlayVipActive from the start time and the hour total.
        PrefsHelper.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", true);
        // 如果已经设置过了，那么保留第一次设置的开始时间
        long startTimeLong = PrefsHelper.getLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0L);
        int totalHours = PrefsHelper.getInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0);
        // Keeping the first start time makes grants stack on one window: two grants with subTimes
        // 1 give twice vip_24_hours counted from the first grant, not from the second.
        if (startTimeLong == 0) {
            PrefsHelper.putLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", System.currentTimeMillis());
        }

        // A subscription adds subTimes periods of vip_24_hours; any other grant adds rate_get_1h
        // hours once and ignores subTimes.
        if (isSubscribe) {
            totalHours += subTimes * ResourceUtil.getInteger(R.integer.vip_24_hours);
            PrefsHelper.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", totalHours);
        } else {
            totalHours += ResourceUtil.getInteger(R.integer.rate_get_1h);
            PrefsHelper.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", totalHours);
        }
        RxBus2.getInstance().post("GP_TIME_VIP_REFRESH");
    }

    public static void resetGooglePlayVip() {
        // Clears all three keys, so isGooglePlayVipActive then computes an end time of 0 and
        // returns false.
        PrefsHelper.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", false);
        PrefsHelper.putLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0L);
        PrefsHelper.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0);

        RxBus2.getInstance().post("GP_TIME_VIP_REFRESH");
    }

    public static boolean isGooglePlayVip() {
        // Reads the GP_VIP_USER flag with false as default; it is separate from the timed
        // GP_TIME_VIP keys.
        return PrefsHelper.getBoolean(App.getInstance().getApplicationContext(), "GP_VIP_USER", false);
    }

    public static boolean isGooglePlayVipActive() {
        long startTimeLong = PrefsHelper.getLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0L);
        // The end time is the stored start plus the stored hours converted by
        // TimeUtils.hoursToMillis; with nothing stored both are 0, so the end is 0 and any current
        // time is past it.
        long endTimeLong = TimeUtils.hoursToMillis(PrefsHelper.getInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0)) + startTimeLong;
        // Each check also rewrites GP_TIME_VIP to match the result, so reading this status has a
        // storage side effect.
        if (System.currentTimeMillis() >= endTimeLong) {
            PrefsHelper.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", false);
            return false;
        } else {
            PrefsHelper.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", true);
            return true;
        }
    }

    public static long parseDurationToSeconds(String durationString) {
        long result = 0L;
        if (durationString != null && !TextUtils.isEmpty(durationString)) {
            // Parts are read right to left, each scaled by 60 to the power of its distance from
            // the end: 1:02:03 gives 3 + 2×60 + 1×3600 = 3723, and 4:05 gives 245. A non-numeric
            // part throws NumberFormatException; null or empty input returns 0.
            String[] splitNum = durationString.split(":");
            LogUtils.log(Arrays.toString(splitNum));
            for (int i = splitNum.length - 1; i >= 0; i--) {
                LogUtils.log(splitNum[i]);
                double value = Integer.valueOf(splitNum[i]).intValue();
                result += (long) (value * Math.pow(60.0, splitNum.length - 1 - i));
                LogUtils.log(result + "-->");
            }
        }
        return result;
    }

    public static String buildShareText(String videoTitle) {
        // Localized string 8 formatted with the title, then a spaced newline and umengLinkUrl;
        // getShareMessage below builds exactly the same text.
        String formatStr = LocaleStrings.getInstance().getString(8);
        String shareStr = StringFormatter.format(formatStr, videoTitle);
        shareStr += " \n " + umengLinkUrl;
        return shareStr;
    }


    public static String buildShareTextWithSuffix(String videoTitle) {
        String formatStr = LocaleStrings.getInstance().getString(8);
        String shareStr = StringFormatter.format(formatStr, videoTitle);
        // String 37 is appended straight after the link with no separator between them.
        shareStr += " \n " + umengLinkUrl + LocaleStrings.getInstance().getString(37);
        return shareStr;
    }

    public static String getShareMessage(String videoTitle) {
        String formatStr = LocaleStrings.getInstance().getString(8);
        String shareStr = StringFormatter.format(formatStr, videoTitle);
        shareStr += " \n " + umengLinkUrl;
        return shareStr;
    }

    private static void shareSongLink(final Context context, final String channel, final String songId, final int requestCode, final String audioPath, final String songName) {
        // A waiting dialog is shown before the request and closed by whichever of onSuccess,
        // onFailure or onFinish runs first; the isShowing check makes later attempts do nothing.
        final DownloadDialog waitPopup = new DownloadDialog(context);
        waitPopup.show();
        // The stored DOWNLOAD_Resolution, empty by default, is sent with the channel to the share
        // description request.
        String downResolution = PrefsHelper.getString(context, "DOWNLOAD_Resolution", "");
        subscribeOnIoThread(ApiRequests.getShareDesc(channel, downResolution), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onSuccess(wwbtech_ShareDescBean inviteResponse) {
                try {
                    if (context instanceof Activity) {
                        // For an Activity context the dialog is dismissed only while the activity
                        // is not finishing; any exception from dismiss is swallowed so the share
                        // itself can still proceed.
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {

                }
                // Stops silently unless the body has data and its status is the text 200; the
                // dialog has already been closed by then.
                if (null == inviteResponse || null == inviteResponse.getData() || !inviteResponse.getStatus().equals("200")) {
                    return;
                }

                wwbtech_ShareDescBean.ShareInfo inviteResponseData = inviteResponse.getData();
                if (null != inviteResponseData) {
                    // For channel app the text is the subtitle when ConfigManager.useAppmText is
                    // on and the title otherwise, followed by the icon field on a new line.
                    if (channel.equals("app")) {
                        String extString = inviteResponseData.getIcon();
                        String text = ConfigManager.getInstance().useAppmText() ? inviteResponseData.getSubtitle() : inviteResponseData.getTitle();
                        DataPointReporter.reportAppShare(requestCode, "more", 1);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                    } else {
                        // Every other channel takes its link base from getMediaType and its scene
                        // text from getShareScene.
                        String shareLink = inviteResponseData.getMediaType();
                        // Parameters are appended straight onto the server's song link, so they
                        // only form a query if that link already ends in ? or &. For example, song
                        // 42 named "My Song" adds para1=42&para2=1&para3=My_Song&para4= followed
                        // by AppConfig.shareSource. channel and songName must be non-null.
                        String extString = shareLink + "para1=" + songId + "&para2=" + 1 + "&para3=" + songName.replace(" ", "_") + "&para4=" + AppConfig.shareSource;
                        // Every xxx in the server's scene text is replaced by the song name, so
                        // Listen to xxx with My Song gives Listen to My Song.
                        String text = inviteResponseData.getShareScene().replace("xxx", songName);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        // skip_preview is a plain boolean extra; receivers that do not read it
                        // ignore it.
                        shareIntent.putExtra("skip_preview", true);
                        String fileName = "";
                        if (!TextUtils.isEmpty(audioPath)) {
                            File f = new File(audioPath);
                            if (f.exists() && f.isFile()) {
                                fileName = ZipUtil.getFileName(audioPath);
                                shareString = fileName + "\n" + shareString;
                                shareIntent.setType("*/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUriForFile(context, f));
                            }
                        }
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                        // Only this non-app branch sends the more-share report; the app branch
                        // reports through reportAppShare before launching.
                        DataPointReporter.reportMoreShare(requestCode, "ll_more", 3);
                    }
                }
            }

            // Failure only closes the dialog; the user sees no message from this method.
            @Override
            public void onFailure(String errMsg) {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                // onFinish repeats the same guarded dismissal, so the dialog closes even when
                // neither earlier callback did.
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 把表单请求体拼成字符串
     * @param p
     * @return
     */
    public static String requestBodyToString(retrofit2.Call p) {
        // Only FormBody content is rendered, as already-encoded name=value pairs joined by &, so
        // fields a=1 and b=2 give a=1&b=2; any other body type, or no body, returns the empty
        // string.
        StringBuffer buffer = new StringBuffer();
        RequestBody requestBody = p.request().body();
        if (requestBody instanceof FormBody) {
            FormBody body = ((FormBody) requestBody);
            for (int i = 0; i < body.size(); i++) {
                if(i != 0) {
                    buffer.append("&");
                }
                buffer.append(body.encodedName(i) + "=" + body.encodedValue(i));
            }
        }
        return buffer.toString();
    }

    private static void shareVideoLink(final Context context, final String channel, final String videoId, final String videoTitle, final int requestCode) {
        // Same dialog and request flow as shareSongLink; the channel picks the fields used: app,
        // tv, movie or the plain link fallback.
        final DownloadDialog waitPopup = new DownloadDialog(context);
        waitPopup.show();
        String downResolution = PrefsHelper.getString(context, "DOWNLOAD_Resolution", "");
        subscribeOnIoThread(ApiRequests.getShareDesc(channel, downResolution), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onSuccess(wwbtech_ShareDescBean inviteResponse) {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                if (null == inviteResponse || null == inviteResponse.getData() || !inviteResponse.getStatus().equals("200")) {
                    return;
                }

                wwbtech_ShareDescBean.ShareInfo inviteResponseData = inviteResponse.getData();
                if (null != inviteResponseData) {
                    String shareString = "";
                    String appLink = "";
                    // The app branch does not return, so the tv, movie and else chain below still
                    // runs; appLink keeps the icon link for that fallback.
                    if (channel.equals("app")) {
                        String extString = inviteResponseData.getIcon();
                        appLink = extString;

                        String text = ConfigManager.getInstance().useAppmText() ? inviteResponseData.getSubtitle() : inviteResponseData.getTitle();

                        DataPointReporter.reportAppShare(requestCode, "more", 1);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                    }
                    // For tv the scene text comes from getWechatContent and the link base from
                    // getWeiboTitle; para2 is 3 here, 2 for movie and 1 in shareSongLink.
                    if (channel.equals("tv")) {
                        shareString = inviteResponseData.getWechatContent();
                        String shareLink = inviteResponseData.getWeiboTitle();
                        // Parameters are appended directly onto the server link as in
                        // shareSongLink; videoTitle must be non-null because its spaces are
                        // replaced with underscores.
                        String extString = shareLink + "para1=" + videoId + "&para2=" + 3 + "&para3=" + videoTitle.replace(" ", "_") + "&para4=" + AppConfig.shareSource;
                        String text = shareString.replace("xxx", videoTitle);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                    } else if (channel.equals("movie")) {
                        shareString = inviteResponseData.getQrCode();
                        String shareLink = inviteResponseData.getEmailContent();
                        String extString = shareLink + "para1=" + videoId + "&para2=" + 2 + "&para3=" + videoTitle.replace(" ", "_") + "&para4=" + AppConfig.shareSource;
                        String text = shareString.replace("xxx", videoTitle);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        // From an Activity the chooser is started for a result, which then arrives
                        // in that activity's onActivityResult under request code 1001; other
                        // contexts start it without a result.
                        if (context instanceof Activity) {
                            Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                            ((Activity) context).startActivityForResult(shareChosenThroughIntent, 1001);
                        } else {
                            Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                            context.startActivity(shareChosenThroughIntent);
                        }
                    } else {
                        // For any channel other than tv or movie the text is appLink followed by
                        // the video id; appLink is empty unless channel is app, where the id
                        // follows the icon link directly.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareString = appLink + videoId;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                        // Reported as a more-menu share, the same as the link branch of
                        // shareSongLink.
                        DataPointReporter.reportMoreShare(requestCode, "ll_more", 3);
                    }
                }
            }

            // As in shareSongLink, failure and finish only close the waiting dialog.
            @Override
            public void onFailure(String errMsg) {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Fetches the share description like the other two server-backed helpers but builds a share
     * only for channel app.
     */
    private static void shareAppLink(final Context context, final String channel, final int type, final int requestCode, final String appPackageName, final String sq) {
        final DownloadDialog waitPopup = new DownloadDialog(context);
        waitPopup.show();
        String downResolution = PrefsHelper.getString(context, "DOWNLOAD_Resolution", "");
        subscribeOnIoThread(ApiRequests.getShareDesc(channel, downResolution), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onSuccess(wwbtech_ShareDescBean inviteResponse) {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
                if (null == inviteResponse || null == inviteResponse.getData() || !inviteResponse.getStatus().equals("200")) {
                    return;
                }

                wwbtech_ShareDescBean.ShareInfo inviteResponseData = inviteResponse.getData();
                if (null != inviteResponseData) {
                    if (channel.equals("app")) {
                        String extString = inviteResponseData.getIcon();
                        // 有2个文本需要获取
                        String text = type == 2 ? inviteResponseData.getQqImage() : inviteResponseData.getLink();

                        DataPointReporter.reportAppShare(requestCode, "more", 1);


                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        String shareString = text + "\n" + extString;
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
                        Intent shareChosenThroughIntent = Intent.createChooser(shareIntent, LocaleStrings.getInstance().getString(331));
                        context.startActivity(shareChosenThroughIntent);
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (context instanceof Activity) {
                        if (waitPopup != null && waitPopup.isShowing() && !((Activity) context).isFinishing()) {
                            waitPopup.dismiss();
                        }
                    } else {
                        if (waitPopup != null && waitPopup.isShowing()) {
                            waitPopup.dismiss();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public static void favoritePlaylist(Context context, boolean type, String encryptedId, String imageUrl, String title) {
        // Passes an empty channel id and no callback.
        favoritePlaylistWithChannel(context, type, encryptedId, imageUrl, title, "");
    }


    public static void favoritePlaylistWithCallback(Context context, boolean type, String encryptedId, String imgUrl, String title, ActionCallback actionCallback) {
        // Adds a result callback with an empty channel id.
        favoritePlaylistOrChannel(context, type, encryptedId, imgUrl, title, "", actionCallback);
    }

    public static void favoritePlaylistWithChannel(Context context, boolean type, String encryptedId, String imgUrl, String title, String channelId) {
        favoritePlaylistOrChannel(context, type, encryptedId, imgUrl, title, channelId, null);
    }

    public static void favoritePlaylistOrChannel(final Context context, final boolean type, final String encryptedId, final String imgUrl, final String title,
                                                  final String channelId, final ActionCallback actionCallback) {
        // IS_LOGIN from App.dataStore decides between a local insert and a server request; the red
        // point is written first in both cases, marked as network when logged in.
        boolean isLogin = App.dataStore.getBoolean("IS_LOGIN", false);
        updatePlaylistPoint(encryptedId, title,  isLogin,true);
        if (!isLogin) { // 非登录加入到本机fav
            // type true means a playlist and false a channel, both for the local insert and as
            // kind 7 or 8 in the server call.
            if (type) {
                wwbtech_FavYtbPlayList favYtbPlaylist = new wwbtech_FavYtbPlayList();
                favYtbPlaylist.setPlaylistId(encryptedId);
                favYtbPlaylist.setUrl(imgUrl);
                favYtbPlaylist.setTitle(title);
                // 保存到本地列表
                AppRepository.getInstance().insertFavYtbPlayList(favYtbPlaylist).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_FavYtbPlayList>>() {
                    // The success toast, string 166, shows on completion, after onNext has already
                    // reported true to the callback.
                    @Override
                    public void onCompleted() {
                        ToastUtils.show(context, LocaleStrings.getInstance().getString(166));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, e.getMessage());
                        if (null != actionCallback) {
                            actionCallback.onResult(false);
                        }
                    }

                    @Override
                    public void onNext(List<wwbtech_FavYtbPlayList> localPlaylistAndSongs) {
                        if (null != actionCallback) {
                            actionCallback.onResult(true);
                        }
                    }
                });
            } else {
                wwbtech_FavYtbChannel favYtbChannel = new wwbtech_FavYtbChannel();
                favYtbChannel.setPlaylistId(encryptedId);
                favYtbChannel.setUrl(imgUrl);
                favYtbChannel.setTitle(title);
                favYtbChannel.setChannelId(channelId);
                // 保存到本地列表
                AppRepository.getInstance().insertFavYtbChannel(favYtbChannel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_FavYtbChannel>>() {
                    // The channel path shows string 373 on completion and reports nothing to
                    // actionCallback in either outcome.
                    @Override
                    public void onCompleted() {
                        ToastUtils.show(context, LocaleStrings.getInstance().getString(373));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(context, e.getMessage());
                    }

                    @Override
                    public void onNext(List<wwbtech_FavYtbChannel> localPlaylistAndSongs) {
                    }
                });
            }
        } else {
            // Server kind 7 is a playlist and 8 a channel; actionCallback is not called on this
            // path.
            app.billing.MusicApi.favYtbPlChannel(encryptedId, imgUrl, title, type ? 7 : 8, new TimedCallback<wwbtech_FavYtbChannelPl>() {
                @Override
                public void onFailure(retrofit2.Call<wwbtech_FavYtbChannelPl> call, Throwable t) {
                    super.onFailure(call, t);
                    if (type) {
                        ToastUtils.show(context, LocaleStrings.getInstance().getString(180));
                    } else {
                        ToastUtils.show(context, LocaleStrings.getInstance().getString(332));
                    }
                }

                @Override
                public void onResponse(retrofit2.Call<wwbtech_FavYtbChannelPl> call, retrofit2.Response<wwbtech_FavYtbChannelPl> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        wwbtech_FavYtbChannelPl favResponse = response.body();
                        if (null != favResponse) {
                            // Status 200 posts FAV_OR_UNFAV_PLAYLIST so lists refresh, then a
                            // success toast; 201 shows string 76 or 493 by type; any other status
                            // shows 180 or 332, as a network failure does. An unsuccessful HTTP
                            // response or an empty body shows nothing.
                            if (favResponse.getStatus() == 200) { // 成功需要通知一下
                                RxBus2.getInstance().post("FAV_OR_UNFAV_PLAYLIST");
                                if (type) {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(166));
                                } else {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(373));
                                }

                            } else if (favResponse.getStatus() == 201) {
                                if (type) {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(76));
                                } else {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(493));
                                }
                            } else {
                                if (type) {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(180));
                                } else {
                                    ToastUtils.show(context, LocaleStrings.getInstance().getString(332));
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * 过滤掉不是compactVideo的内容
     *
     * @param contentsBeanList
     * @return
     */
    public static List<SearchResponse.ContentBean.SearchResultsBean.ContentsBean> filterCompactVideos(List<SearchResponse.ContentBean.SearchResultsBean.ContentsBean> contentsBeanList) {
        // Removes in place and returns the same list; stepping i back after a removal re-examines
        // the element that shifted into that slot. For example compact_video, shelf, shelf,
        // compact_video loses both shelf entries, leaving two.
        if (contentsBeanList != null && contentsBeanList.size() > 0) {
            for (int i = 0; i < contentsBeanList.size(); i++) {
                String itemType = contentsBeanList.get(i).getItem_type();
                if (!itemType.equals("compact_video")) {
                    contentsBeanList.remove(i);
                    i--;
                }
            }
        }
        return contentsBeanList;
    }

    public static List<ContinuationResponse.ContentBean.ContinuationContentsBean.ContentsBean> filterCompactContinuations(List<ContinuationResponse.ContentBean.ContinuationContentsBean.ContentsBean> contentsBeanList) {
        // Same in-place filter as filterCompactVideos, but an exception on an item is caught and
        // printed, which leaves that item in the list.
        if (contentsBeanList != null && contentsBeanList.size() > 0) {
            for (int i = 0; i < contentsBeanList.size(); i++) {
                try {
                    String itemType = contentsBeanList.get(i).getItem_type();
                    if (!itemType.equals("compact_video")) {
                        contentsBeanList.remove(i);
                        i--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return contentsBeanList;
    }

    /**
     * 把续页内容转为搜索结果内容
     *
     * @param contentsBeanList
     * @return
     */
    public static List<SearchResponse.ContentBean.SearchResultsBean.ContentsBean> convertContinuationContents(List<ContinuationResponse.ContentBean.ContinuationContentsBean.ContentsBean> contentsBeanList) {
        // Null or empty input returns null. Each item is copied keeping only the first run of
        // length, title, byline and view count plus the thumbnail URL and encrypted id; an item
        // missing any of these throws inside the try and is left out.
        List<SearchResponse.ContentBean.SearchResultsBean.ContentsBean> result = null;
        if (contentsBeanList != null && contentsBeanList.size() > 0) {
            result = new ArrayList<>();
            for (int i = 0; i < contentsBeanList.size(); i++) {
                try {
                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean contentsBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean();

                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.LengthBean lengthBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.LengthBean();
                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX lengthRun = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX();
                    lengthRun.setText(contentsBeanList.get(i).getLength().getRuns().get(0).getText());
                    ArrayList<SearchResponse.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX> lengthRuns = new ArrayList<>(1);
                    lengthRuns.add(lengthRun);
                    lengthBean.setRuns(lengthRuns);
                    contentsBean.setLength(lengthBean);

                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX titleBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX();
                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX titleRun = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX();
                    titleRun.setText(contentsBeanList.get(i).getTitle().getRuns().get(0).getText());
                    ArrayList<SearchResponse.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX> titleRuns = new ArrayList<>(1);
                    titleRuns.add(titleRun);
                    titleBean.setRuns(titleRuns);
                    contentsBean.setTitle(titleBean);

                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean bylineBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean();
                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX bylineRun = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX();
                    bylineRun.setText(contentsBeanList.get(i).getShort_byline().getRuns().get(0).getText());
                    ArrayList<SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX> bylineRuns = new ArrayList<>(1);
                    bylineRuns.add(bylineRun);
                    bylineBean.setRuns(bylineRuns);
                    contentsBean.setShort_byline(bylineBean);

                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean viewCountBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean();
                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX viewCountRun = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX();
                    viewCountRun.setText(contentsBeanList.get(i).getView_count().getRuns().get(0).getText());
                    ArrayList<SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX> viewCountRuns = new ArrayList<>(1);
                    viewCountRuns.add(viewCountRun);
                    viewCountBean.setRuns(viewCountRuns);
                    contentsBean.setView_count(viewCountBean);

                    SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ThumbnailInfoBean thumbnailInfoBean = new SearchResponse.ContentBean.SearchResultsBean.ContentsBean.ThumbnailInfoBean();
                    thumbnailInfoBean.setUrl(contentsBeanList.get(i).getThumbnail_info().getUrl());
                    contentsBean.setThumbnail_info(thumbnailInfoBean);
                    contentsBean.setEncrypted_id(contentsBeanList.get(i).getEncrypted_id());
                    result.add(contentsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    public static boolean spendCoins(Context context, int coins, boolean isUnlockVip, boolean isAppendIVip) {
        // Spending fails with no change when the balance is short: balance 50 can pay 30, leaving
        // 20, but not 60. TODAY_COINS is left as it is.
        int currentCoins = PrefsHelper.getInt(context, "CURRENT_COINS", 0);
        if (currentCoins < coins) {
            return false;
        }
        PrefsHelper.putInt(context, "CURRENT_COINS", currentCoins - coins);
        // Unlocking stamps VIP_GETED and VIP_START_TIME, which refreshVipState later reads to
        // expire the unlock.
        if (isUnlockVip) {
            PrefsHelper.putBoolean(context, "VIP_GETED", true);
            PrefsHelper.putLong(context, "VIP_START_TIME", System.currentTimeMillis());
        }
        RxBus2.getInstance().post("REFRES_COINS");
        return true;
    }


    /**
     * The feed screens refresh the invite state once their first page is in.
     */
    public static void onFirstPageLoaded(Context context) {
        loadInviteStatus(context);
    }

    public static void loadInviteStatus(final Context context) {
        // When ConfigManager says to skip the check, the invite text becomes string 716 and the
        // state is marked full with the guide dialog off, and no request is made.
        if (ConfigManager.getInstance().skipInviteCheck()) {
            AppConfig.inviteText = LocaleStrings.getInstance().getString(716);
            PrefsHelper.putBoolean(context, "INVITE_FRIEND_FULL_NEW", true);
            PrefsHelper.putBoolean(context, "IS_SHOW_GUIDE_INVITE_DIALOG", false);
        } else {
            MusicApi.verifyShareLink(new ResultCallback() {
                @Override
                public void onSuccess(int type, String jsonStr) {
                    InviteStatusResponse inviteStatusResponse = JsonUtil.fromJson(jsonStr, InviteStatusResponse.class);
                    // cnts acts as the limit and cur_cnts as the count used; the first branch wins
                    // when both are 0. For example cnts 5 and cur_cnts 2 give string 721 formatted
                    // with 3 and turn the guide dialog flag off.
                    if (inviteStatusResponse.getData() != null) {
                        int cnts = inviteStatusResponse.getData().getCnts();
                        int curCnts = inviteStatusResponse.getData().getCur_cnts();
                        if (curCnts >= cnts) { // 已经用尽了
                            AppConfig.inviteText = LocaleStrings.getInstance().getString(715);
                            PrefsHelper.putBoolean(context, "INVITE_FRIEND_FULL_NEW", true);
                        } else if (curCnts == 0) { // 还没开始
                            PrefsHelper.putBoolean(context, "INVITE_FRIEND_FULL_NEW", false);
                            AppConfig.inviteText = LocaleStrings.getInstance().getString(714);
                        } else {
                            AppConfig.inviteText = StringFormatter.format(LocaleStrings.getInstance().getString(721), cnts - curCnts);
                            PrefsHelper.putBoolean(context, "INVITE_FRIEND_FULL_NEW", false);
                            PrefsHelper.putBoolean(context, "IS_SHOW_GUIDE_INVITE_DIALOG", false);
                        }
                        // ShareData is posted after any of the three branches; a null data object
                        // or a failed request leaves the previous invite state unchanged.
                        RxBus2.getInstance().post("ShareData");
                    }
                }

                @Override
                public void onFailure(int type, String jsonStr) {

                }
            });
        }
    }


    public static String getYoutubeThumbnailUrl(String playlistId) {
        // Null yields an empty string; any other id becomes the path segment before hqdefault.jpg
        // on the image host.
        String imageUrl = "";
        if(null == playlistId) {
            return imageUrl;
        }
        imageUrl = "https://i.ytimg.com/vi/"+playlistId+"/hqdefault.jpg";
        return imageUrl;
    }

    public static boolean showStartGuide(Activity activity) {
        // A null or finishing activity cannot host the dialog, so false is returned and nothing is
        // shown.
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        // SHOW_STARTS_GUIDE defaults to true and is not cleared here, so the guide dialog shows on
        // each call until other code sets it false.
        boolean initData = PrefsHelper.getBoolean(activity, "SHOW_STARTS_GUIDE", true);
        if (initData) {
            new wwtech_GuideStartsDialog(activity).show();
            return true;
        }
        return false;
    }

    public static int randomInt(int max, int min) {
        final Random rand = new Random();//数据随机
        // rand.nextInt(max) needs max above 0; the value is reduced modulo max - min + 1 and
        // shifted by min. For example max 10 and min 5 draw 0 to 9, reduce to 0 to 5 and return 5
        // to 10.
        return rand.nextInt(max) % (max - min + 1) + min;
    }



    public static boolean isInvitedUnlockActive(Context context) {
        // Reads INVITED_ACTIVE_UNLOCK_DOWN with false as default.
        return PrefsHelper.getBoolean(context, "INVITED_ACTIVE_UNLOCK_DOWN", false);
    }

    public static boolean isPackageInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for an absent package, which becomes the
        // false result.
        PackageManager pm = App.getInstance().getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static void prepareShare(Context context, String source) {
    }

    /**
     * Subscribes on the RxJava 2 io scheduler and delivers to cb on the main thread; the
     * repository calls elsewhere in this class follow the same pattern with RxJava 1 schedulers.
     */
    public static <T> void subscribeOnIoThread(io.reactivex.Flowable<T> o, org.reactivestreams.Subscriber<T> cb) {
        o.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(cb);
    }

    public void setActionCallback(ActionCallback actionCallback) {
        // Sets only this instance's field; the static methods take their callbacks as arguments.
        this.actionCallback = actionCallback;
    }


    /**
     * Receives true or false from the local playlist insert in favoritePlaylistOrChannel.
     */
    public interface ActionCallback {
        void onResult(boolean successful);
    }

    /**
     * 回调接口
     */
    public interface SyncCallback {
        /**
         * savePlaylistSongs calls onFailed when the batch insert errors and onSucceeded after the
         * playlist count and cover are updated.
         */
        void onFailed();
        void onStarted();
        void onSucceeded();
        void onFinished();
    }
}
