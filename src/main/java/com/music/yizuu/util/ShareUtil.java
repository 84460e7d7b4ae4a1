/*
 * Mostly static helpers that build share intents (choosers, SMS, email, Facebook, the
 * com.facebook.orca app), keep a coin balance and several timed VIP grants in preferences, and
 * copy songs and favorites between playlist beans, the local ORM database and the server. Three
 * share paths show a DownloadDialog, fetch share text from the server on an io thread, close the
 * dialog on the main thread and then start a chooser built from the returned fields. The VIP
 * checks also rewrite their preference flags, so asking whether a grant is active is what expires
 * it. Saves and syncs post RxBus events and red-point updates so other screens refresh, and most
 * outcomes reach the user only as toasts.
 */
package com.music.yizuu.util;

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
import com.jaltelor.jaltelor.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.StatsBean;
import com.music.yizuu.data.bean.wwbtech_CheckStatusBean;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_ECloudLogin;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannel;
import com.music.yizuu.data.bean.wwbtech_FavYtbChannelPl;
import com.music.yizuu.data.bean.wwbtech_FavYtbPlayList;
import com.music.yizuu.data.bean.wwbtech_HomeNewBean;
import com.music.yizuu.data.bean.wwbtech_LocalSongList;
import com.music.yizuu.data.bean.wwbtech_LocalSongNew;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.bean.wwbtech_ShareDescBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.data.bean.wwbtech_YoutubeBean1;
import com.music.yizuu.data.bean.wwbtech_YoutubeBean2;
import com.music.yizuu.data.event.PlayListSongEvent;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.ui.dialogs.wwtech_GuideStartsDialog;
import com.music.yizuu.ui.popwindow.DownloadDialog;
import com.shapps.mintubeapp.utils.RxBus;

import app.billing.MusicRepository;
import app.billing.DatabaseProvider;
import app.analytics.Analytics;
import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.billing.MusicApi;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Only listener and setListener belong to an instance; every other member is static and needs no
 * ShareUtil object.
 */
public class ShareUtil {
    /**
     * Ids are appended with nothing in between, so a target of "v9" yields a link ending in
     * videoid=v9; shareVideoLinkByEmail and shareToFacebook build their links this way.
     */
    public static final String SHARE_URL_PREFIX = "http://share.musicapp.example/?videoid=";
    /**
     * The email, SMS and share-text helpers append this after " \n " to the formatted string 8,
     * and getShareTextWithSuffix then adds string 37 directly after it.
     */
    public static final String UMENG_LINK = "https://at.umeng.com/onelink/ONELINK_ID";

    /**
     * True when any of three sources grants VIP: the GP_VIP_USER flag, the timed grant that
     * isGpVipActive checks, or SUPER_VIP_TEST stored as 0 (its default is 1, so it counts only
     * when 0 was written). isGpVipActive runs only when the first check is false, and when it runs
     * it rewrites GP_TIME_VIP.
     */
    public static boolean isVip() {
        int superVIP = (int) PrefsUtil.get(AppContextHolder.getContext(), "SUPER_VIP_TEST", 1);
        return isGpVipUser() ||
                isGpVipActive() || superVIP == 0;
    }

    /**
     * Facebook share outcome: true on success and false on error; a cancelled share calls nothing.
     */
    public interface ShareCallback {
        void onShareResult(boolean success);
    }

    /**
     * In addFavoriteFull the boolean reports whether the logged-out playlist save emitted a result
     * (true) or failed (false).
     */
    public interface ResultCallback {
        void onResult(boolean vip);
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * No static method can read this field, so it only reaches code that holds a ShareUtil
     * instance.
     */
    ResultCallback listener;

    /**
     * Does the same bookkeeping as isVipActive (one-time welcome coins, daily reset of
     * TODAY_COINS, expiry of both the VIP and humor flags) but returns the humor flag. Example: if
     * HUMOR_START_TIME was 10 hours ago and humor_hours holds 8, the flag is cleared and false is
     * returned. The call also clears an expired VIP_GETED.
     */
    public static boolean isHumorVipActive(Context context) {
        if (context == null) return false;
        String timeNow = TimeUtils.formatDate(System.currentTimeMillis());
        // GIVE_PRESENT is set right after the grant, so the first_give_coins bonus is paid once
        // while the preference lasts. addCoins also stores today's date in TODAY_TIME.
        if (!PrefUtil.getBoolean(context, "GIVE_PRESENT", false)) {
            addCoins(context, AppContextHolder.getInteger(R.integer.first_give_coins));
            PrefUtil.putBoolean(context, "GIVE_PRESENT", true);
        }
        PrefUtil.getInt(context, "CURRENT_COINS", 0);
        PrefUtil.getInt(context, "TODAY_COINS", 0);
        boolean rated5Star = PrefUtil.getBoolean(context, "RATE_5_STAR", false);
        boolean isVip = PrefUtil.getBoolean(context, "VIP_GETED", false);
        boolean isHumorVip = PrefUtil.getBoolean(context, "HUMOR_GETED", false);
        // The default is today, so a device with no stored date never triggers the reset below on
        // this call.
        String lastTime = PrefUtil.getString(context, "TODAY_TIME", timeNow);
        long vipTime = PrefUtil.getLong(context, "VIP_START_TIME", 0);
        long humorTime = PrefUtil.getLong(context, "HUMOR_START_TIME", 0);
        // A new calendar day, as TimeUtils.formatDate renders it, sets the daily counter to zero
        // and leaves CURRENT_COINS as it is.
        if (!lastTime.equals(timeNow)) {
            PrefUtil.putString(context, "TODAY_TIME", timeNow);
            PrefUtil.putInt(context, "TODAY_COINS", 0);
        }
        // The VIP flag expires here as well, although only the humor flag is returned, so calling
        // either check keeps both flags current.
        if (isVip) {
            long millisPast = System.currentTimeMillis() - vipTime;
            double hoursPast = TimeUtils.millisToHours(millisPast);
            if (hoursPast <
                    AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.vip_24_hours)) {

            } else {
                isVip = false;
                PrefUtil.putBoolean(context, "VIP_GETED", false);
            }
        }
        // Expiry compares the hours since HUMOR_START_TIME with the humor_hours resource. At or
        // past that limit the stored flag is cleared.
        if (isHumorVip) {
            long millisPast = System.currentTimeMillis() - humorTime;
            double hoursPast = TimeUtils.millisToHours(millisPast);
            if (hoursPast <
                    AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.humor_hours)) {

            } else {
                PrefUtil.putBoolean(context, "HUMOR_GETED", false);
                isHumorVip = false;
            }
        }
        return isHumorVip;
    }

    /*检查是否ＶＩＰ*/
    public static boolean isVipActive(Context context) {
        if (context == null) return false;
        String timeNow = TimeUtils.formatDate(System.currentTimeMillis());

        // The same one-time welcome grant as in isHumorVipActive. Whichever of the two checks runs
        // first pays it.
        if (!PrefUtil.getBoolean(context, "GIVE_PRESENT", false)) {
            addCoins(context, AppContextHolder.getInteger(R.integer.first_give_coins));
            PrefUtil.putBoolean(context, "GIVE_PRESENT", true);
        }
        PrefUtil.getInt(context, "CURRENT_COINS", 0);
        PrefUtil.getInt(context, "TODAY_COINS", 0);
        boolean rated5Star = PrefUtil.getBoolean(context, "RATE_5_STAR", false);
        boolean isVip = PrefUtil.getBoolean(context, "VIP_GETED", false);
        boolean isHumorVip = PrefUtil.getBoolean(context, "HUMOR_GETED", false);
        String lastTime = PrefUtil.getString(context, "TODAY_TIME", timeNow);
        long vipTime = PrefUtil.getLong(context, "VIP_START_TIME", 0);
        long humorTime = PrefUtil.getLong(context, "HUMOR_START_TIME", 0);
        if (!lastTime.equals(timeNow)) {
            PrefUtil.putString(context, "TODAY_TIME", timeNow);
            PrefUtil.putInt(context, "TODAY_COINS", 0);
        }
        if (isVip) {
            long millisPast = System.currentTimeMillis() - vipTime;
            // The elapsed time is a double compared directly with the integer resource, so the
            // result is not rounded before the test.
            double hoursPast = TimeUtils.millisToHours(millisPast);
            if (hoursPast <
                    AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.vip_24_hours)) {

            } else {
                isVip = false;
                PrefUtil.putBoolean(context, "VIP_GETED", false);
            }
        }
        // The humor flag expires here too, which keeps both flags in step whichever check the
        // caller uses.
        if (isHumorVip) {
            long millisPast = System.currentTimeMillis() - humorTime;
            double hoursPast = TimeUtils.millisToHours(millisPast);
            if (hoursPast <
                    AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.humor_hours)) {

            } else {
                PrefUtil.putBoolean(context, "HUMOR_GETED", false);
            }
        }
        return isVip;
    }

    /**
     * Fetches share text for target and the stored DOWNLOAD_Resolution. Only for target "app" with
     * status "200" does it open a plain-text chooser of description, newline and icon. statType 2
     * selects getQqImage as the description and any other value selects getLink. Other targets
     * just close the dialog.
     */
    private static void shareAppContent(Context context, String target, int statType, int id, String filePath, String name) {
        // The progress dialog is shown before the request and is closed by whichever callback
        // runs. The isShowing check turns later dismissals into no-ops.
        DownloadDialog dialog = new DownloadDialog(context);
        dialog.show();
        // subscribeOnIo delivers the callbacks on the main thread, where both dismissing the
        // dialog and starting the chooser have to run.
        subscribeOnIo(ApiRequests.getShareDesc(target, PrefUtil.getString(context, "DOWNLOAD_Resolution", "")), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onFailure(String errMsg) {
                try {
                    // A finishing Activity is skipped because dismissing a dialog whose window is
                    // being torn down can throw. The catch swallows any other failure so the
                    // success path still goes on to share.
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(wwbtech_ShareDescBean bean) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
                // Only non-null data with status "200" continues. Any other response leaves the
                // dialog closed and shows nothing.
                if (bean != null && bean.getData() != null) {
                    if (bean.getStatus().equals("200")) {

                        wwbtech_ShareDescBean.ShareInfo shareInfo = bean.getData();
                        if (shareInfo != null) {
                            if (target.equals("app")) {
                                String shareCommand = "";
                                String thumnail = shareInfo.getIcon();
                                String description;
                                if (statType == 2) {
                                    description = shareInfo.getQqImage();
                                } else {
                                    description = shareInfo.getLink();

                                }
                                // The report is sent before the chooser opens, so it counts
                                // choosers shown, not shares completed.
                                DataPointReporter.reportShareApp(id, "more", 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + thumnail;
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                // String 331 is the title of every share chooser here. The email
                                // helpers use the fixed title E-mail instead.
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Same fetch-and-dismiss flow as shareAppContent, with two branches. For "app" the description
     * is the subtitle for VIP users and the title for others. For any other target the text is the
     * scene line with each "xxx" replaced by name, a newline, and the parameter link, with a file
     * attached when one exists. name must be non-null because replace is called on it.
     */
    private static void shareContentWithFile(Context context, String target, String playList, int id, String filePath, String name) {
        DownloadDialog dialog = new DownloadDialog(context);
        dialog.show();
        subscribeOnIo(ApiRequests.getShareDesc(target, PrefUtil.getString(context, "DOWNLOAD_Resolution", "")), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onFailure(String errMsg) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(wwbtech_ShareDescBean bean) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
                if (bean != null && bean.getData() != null) {
                    if (bean.getStatus().equals("200")) {
                        wwbtech_ShareDescBean.ShareInfo shareInfo = bean.getData();
                        if (shareInfo != null) {
                            if (target.equals("app")) {
                                String shareCommand = "";
                                String thumnail = shareInfo.getIcon();
                                String description;
                                // VIP status here comes from AdConfig2, not from isVip or
                                // isVipActive in this class.
                                boolean vip = AdConfig2.getInstance().isVipUser();
                                if (vip) {
                                    description = shareInfo.getSubtitle();
                                } else {
                                    description = shareInfo.getTitle();
                                }
                                DataPointReporter.reportShareApp(id, "more", 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + thumnail;
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                            } else {
                                int format = 1;
                                String shareCommand = "";
                                String options = shareInfo.getMediaType();
                                String link = shareInfo.getShareScene();
                                // Spaces in name become underscores and para2 is fixed at 1.
                                // Example: playList "abc" and name "My Song" give options +
                                // "para1=abc&para2=1&para3=My_Song&para4=" + appId.
                                String targets = options + "para1=" + playList + "&para2=" + format + "&para3=" + name.replace(" ", "_") + "&para4=" + StorageUtils.appId;
                                // Example: a scene of "Listen to xxx" and the name "My Song" gives
                                // "Listen to My Song". The name keeps its spaces here, while the
                                // link uses underscores.
                                String description = link.replace("xxx", name);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + targets;
                                intent.setType("text/plain");
                                intent.putExtra("skip_preview", true);
                                if (!TextUtils.isEmpty(filePath)) {
                                    File file = new File(filePath);
                                    if (file.exists() && file.isFile()) {
                                        String fileName = FileUtil.getFileName(filePath);
                                        shareCommand = fileName + "\n" + shareCommand;
                                        intent.setType("*/*");
                                        Uri uri = FileUriHelper.getUriForFile(context, file);
                                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    }
                                }

                                // EXTRA_TEXT is set after the file check so that it carries the
                                // file-name prefix when a file was attached.
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                                // Unlike the app branch, this report is sent after the chooser has
                                // started.
                                DataPointReporter.reportShareMore(id, "ll_more", 3);

                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * The third fetch-and-dismiss share flow, taking name before id. target selects the text: "tv"
     * uses the wechat-content and weibo-title fields with para2 3, "movie" uses the QR-code and
     * email-content fields with para2 2, and "app" shares description plus icon as the other flows
     * do.
     */
    private static void shareMediaContent(Context context, String target, String playList, String name, int id) {
        DownloadDialog dialog = new DownloadDialog(context);
        dialog.show();
        subscribeOnIo(ApiRequests.getShareDesc(target, PrefUtil.getString(context, "DOWNLOAD_Resolution", "")), new BaseSubscriber<wwbtech_ShareDescBean>() {
            @Override
            public void onFailure(String errMsg) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(wwbtech_ShareDescBean bean) {
                try {
                    if (context instanceof Activity) {
                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }
                    } else {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                } catch (Exception e) {
                }
                if (bean != null && bean.getData() != null) {
                    if (bean.getStatus().equals("200")) {
                        wwbtech_ShareDescBean.ShareInfo shareInfo = bean.getData();
                        if (shareInfo != null) {
                            // Declared outside the app branch because the final else reuses it: it
                            // holds the icon for "app" and is empty for every other target.
                            String thumnail;
                            if (target.equals("app")) {
                                String shareCommand = "";
                                thumnail = shareInfo.getIcon();
                                String description;
                                boolean vip = AdConfig2.getInstance().isVipUser();
                                if (vip) {
                                    description = shareInfo.getSubtitle();
                                } else {
                                    description = shareInfo.getTitle();
                                }
                                DataPointReporter.reportShareApp(id, "more", 1);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + thumnail;
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                            } else {
                                thumnail = "";
                            }
                            if (target.equals("tv")) {
                                String shareCommand = "";
                                String description = shareInfo.getWechatContent();
                                String options = shareInfo.getWeiboTitle();
                                // Example: playList "p1" and name "A B" give options +
                                // "para1=p1&para2=3&para3=A_B&para4=" + appId.
                                String targets = options + "para1=" + playList + "&para2=" + 3 + "&para3=" + name.replace(" ", "_") + "&para4=" + StorageUtils.appId;
                                description = description.replace("xxx", name);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + targets;//分享文字的清单
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                            } else if (target.equals("movie")) {
                                String shareCommand = "";
                                String description = shareInfo.getQrCode();
                                String options = shareInfo.getEmailContent();
                                String targets = options + "para1=" + playList + "&para2=" + 2 + "&para3=" + name.replace(" ", "_") + "&para4=" + StorageUtils.appId;
                                description = description.replace("xxx", name);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                shareCommand = description + "\n" + targets;//分享文字的清单
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, thumnail + playList);
                                context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
                                DataPointReporter.reportShareMore(id, "ll_more", 3);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Opens the SMS composer with sm as the body. On API 19 and later it sends ACTION_SEND to the
     * default SMS app when one is set, and leaves the system to resolve a handler when
     * getDefaultSmsPackage returns null. Earlier versions use ACTION_VIEW with the legacy mms-sms
     * type.
     */
    public static void sendSmsShare(Context context, String sm) {
        String sms = SHARE_URL_PREFIX + sm;
        if (Build.VERSION.SDK_INT >= 19) {
            // getDefaultSmsPackage exists only from API 19, which is why SDK_INT is tested before
            // it is called.
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", sm);
            sendIntent.setType("text/plain");

            if (defaultSmsPackage != null)
                sendIntent.setPackage(defaultSmsPackage);
            context.startActivity(sendIntent);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.putExtra("sms_body", sm);
            i.setType("vnd.android-dir/mms-sms");
            context.startActivity(i);
        }
    }

    /**
     * The same composer logic as sendSmsShare, passing sm through unchanged as sms_body.
     */
    public static void sendSmsIntent(Context context, String sm) {
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", sm);
            sendIntent.setType("text/plain");

            if (defaultSmsPackage != null)
                sendIntent.setPackage(defaultSmsPackage);
            context.startActivity(sendIntent);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.putExtra("sms_body", sm);
            i.setType("vnd.android-dir/mms-sms");
            context.startActivity(i);
        }
    }

    /**
     * Saves a red-point marker for a playlist through MusicRepository on an io thread and notifies
     * on the main thread. Each emitted bean posts the RX_RED_POINT string and the bean itself on
     * RxBus. Completion posts RX_RED_POINT again and sends the com.music.yizuu.REDPOINT broadcast
     * through the application instance. Errors are dropped, so a failed save notifies no one.
     */
    public static void postRedPoint(String playListId, String playListName, boolean net, boolean hasPoint) {
        wwbtech_RedPointBean bean = new wwbtech_RedPointBean();
        bean.setHasPoint(hasPoint);
        bean.setPlaylistId(playListId);
        bean.setPointName(playListName);
        bean.setNet(net);
        MusicRepository.getInstance().updateRedPoint(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_RedPointBean>() {
            @Override
            public void onCompleted() {
                RxBus.getInstance().post("RX_RED_POINT");
                Intent intent = new Intent("com.music.yizuu.REDPOINT");
                App.getInstance().sendBroadcast(intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(wwbtech_RedPointBean redPointBeen) {
                RxBus.getInstance().post("RX_RED_POINT");
                RxBus.getInstance().post(redPointBeen);

            }
        });

    }

    /**
     * The same save as postRedPoint, but it only posts the RX_RED_POINT string, once per result
     * and once on completion. No bean is posted and no broadcast is sent, so only RxBus listeners
     * hear of it.
     */
    public static void postRedPointLocal(String playListId, String playListName, boolean net, boolean hasPoint) {
        wwbtech_RedPointBean bean = new wwbtech_RedPointBean();
        bean.setHasPoint(hasPoint);
        bean.setPlaylistId(playListId);
        bean.setPointName(playListName);
        bean.setNet(net);
        MusicRepository.getInstance().updateRedPoint(bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_RedPointBean>() {
            @Override
            public void onCompleted() {
                RxBus.getInstance().post("RX_RED_POINT");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(wwbtech_RedPointBean redPointBeen) {
                RxBus.getInstance().post("RX_RED_POINT");
            }
        });
    }

    /**
     * Sends status, the stored JPUSH_REGID and the playlist and song identifiers to
     * saveRegIdAndPlaylist. Without a stored registration id nothing is sent. Each identifier is
     * concatenated with "", so a null argument goes out as the text "null". Outcomes are only
     * logged.
     */
    public static void uploadRegId(int status, String pl_id, String pl_name, String song_id, String youtubeId) {
        String regId = PrefUtil.getString(App.getInstance().getApplicationContext(), "JPUSH_REGID", "");
        if (TextUtils.isEmpty(regId)) return;
        AppLogger.debug("saveRegId", "=onSuccess=params=[" + "regid:" + regId + "; pl_name=" + pl_name + "; pl_id=" + pl_id + "; songid=" + song_id + "; youtubeId=" + youtubeId + "]");
        ShareUtil.subscribeOnIo(ApiRequests.saveRegIdAndPlaylist(status, regId, pl_name + "", pl_id + "", song_id + "", youtubeId + ""), new BaseSubscriber<wwbtech_CommonBeans>() {
            @Override
            public void onFailure(String errMsg) {
                AppLogger.debug("saveRegId", "=onFailure=" + errMsg);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(wwbtech_CommonBeans bean) {
                AppLogger.debug("saveRegId", "=onSuccess=" + bean.getStatus() + "=" + bean.getMsg());

            }
        });
    }

    /**
     * Passes an empty filePath, so shareContentWithFile never attaches a file on this path.
     */
    public static void shareV(Context context, String target, String playList, int id, String name) {
        shareContentWithFile(context, target, playList, id, "", name);
    }

    /**
     * Same as shareV.
     */
    public static void shareWithFile(Context context, String target, String playList, int id, String name) {
        shareV(context, target, playList, id, name);
    }

    public static void shareAudio(Context context, String target, String videoId, int id, String filePath, String name) {
        if (TextUtils.isEmpty(videoId)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String shareCommand = "https://www.mediaapp.example";
            intent.setType("text/plain");
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    String fileName = FileUtil.getFileName(filePath);
                    shareCommand = fileName + "\nhttps://www.mediaapp.example";
                    intent.setType("audio/*");
                    Uri uri = FileUriHelper.getUriForFile(context, file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                }
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareCommand);
            context.startActivity(Intent.createChooser(intent, LanguageManager.getInstance().getStringById(331)));
            // Reported as the same ll_more event that the server-driven flows send.
            DataPointReporter.reportShareMore(id, "ll_more", 3);
        } else {
            shareContentWithFile(context, target, videoId, id, filePath, name);
        }
    }

    /**
     * mediaId becomes shareAppContent's statType, so 2 selects the QQ-image field and any other
     * value the link field. Only target "app" produces a share.
     */
    public static void shareVideo(Context context, String target, int mediaId, int id, String name) {
        shareAppContent(context, target, mediaId, id, "", name);
    }

    public static void shareMediaItem(Context context, String target, String playList, String name, int id) {
        shareMediaContent(context, target, playList, name, id);
    }

    /**
     * The body is string 8 formatted with url, then " \n " and the appended link, which is the
     * same text getShareText builds. The subject is string 59.
     */
    public static void shareByEmail(Context context, String url) {
        String target = url;
        String shareCommand;
        String description = StringFormatter.format(LanguageManager.getInstance().getStringById(8), target) + " \n " + UMENG_LINK;
        shareCommand = description;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, "address");
        email.putExtra(Intent.EXTRA_SUBJECT, LanguageManager.getInstance().getStringById(59));
        email.putExtra(Intent.EXTRA_TEXT, shareCommand);
        email.setType("text/csv");
        context.startActivity(Intent.createChooser(email, "E-mail"));
    }

    /**
     * The body is only the share prefix plus url. For example, url "v9" gives the prefix ending in
     * videoid=v9.
     */
    public static void shareVideoLinkByEmail(Context context, String url) {
        String target = url;
        String shareCommand = SHARE_URL_PREFIX + target;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, "address");
        email.putExtra(Intent.EXTRA_SUBJECT, LanguageManager.getInstance().getStringById(59));
        email.putExtra(Intent.EXTRA_TEXT, shareCommand);
        email.setType("text/csv");
        context.startActivity(Intent.createChooser(email, "E-mail"));
    }

    /**
     * The caller supplies both subject and body, and the chooser title is the fixed text E-mail.
     */
    public static void sendEmail(Context context, String message, String subject) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, "address");
        email.putExtra(Intent.EXTRA_SUBJECT, subject);     // 主题
        email.putExtra(Intent.EXTRA_TEXT, message);
        email.setType("text/csv");
        context.startActivity(Intent.createChooser(email, "E-mail"));
    }

    /**
     * Shares SHARE_URL_PREFIX plus target as a link. Nothing is shown when activity is null or
     * finishing, and the callback is then never called. Results arrive through callbackManager, so
     * the calling activity has to forward its activity results to it for the callback to fire.
     */
    public static void shareToFacebook(Activity activity, CallbackManager callbackManager, String target, final ShareCallback callback) {
        String shareUrl;
        String description;
        description = SHARE_URL_PREFIX + target;
        shareUrl = description;
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
        if (activity != null && !activity.isFinishing()) {
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callback != null) {
                        callback.onShareResult(true);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    if (callback != null) {
                        callback.onShareResult(false);
                    }
                }
            });
            shareDialog.show(content);
        }

    }

    /**
     * Like shareToFacebook, except that url is shared exactly as given and an error also shows
     * toast 488 on the activity.
     */
    public static void shareToFacebookWithError(final Activity activity, CallbackManager callbackManager, String url, final ShareCallback callback) {
        String shareUrl;
        shareUrl = url;
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(shareUrl)).build();
        if (activity != null && !activity.isFinishing()) {
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (callback != null) {
                        callback.onShareResult(true);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException e) {
                    if (callback != null) {
                        callback.onShareResult(false);
                    }
                    ToastUtils.showToast(activity, LanguageManager.getInstance().getStringById(488));
                }
            });
            shareDialog.show(content);
        }

    }

    /**
     * Checks that the com.facebook.orca package is installed and shows toast 242 if it is not.
     * With setPackage naming a missing app, startActivity would find no handler and throw.
     */
    public static void shareToMessenger(Activity context, String target) {
        if (!isPackageInstalled("com.facebook.orca")) {
            ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(242));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.orca");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, target);
        context.startActivity(intent);
    }


    /**
     * Builds the same text as getShareText from url and passes it to the SMS composer with the
     * version branch that sendSmsShare uses.
     */
    public static void shareTextBySms(Context context, String url) {
        String target = url;
        String sBody;
        sBody = StringFormatter.format(LanguageManager.getInstance().getStringById(8), target) + " \n " + UMENG_LINK;
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra("sms_body", sBody);
            sendIntent.setType("text/plain");
            if (defaultSmsPackage != null)
                sendIntent.setPackage(defaultSmsPackage);
            context.startActivity(sendIntent);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.putExtra("sms_body", sBody);
            i.setType("vnd.android-dir/mms-sms");
            context.startActivity(i);
        }

    }

    /*
     *
     * wwbtech_HomeNewBean.DataBean.SongsInfoBean -> wwbtech_SongList
     * */
    public static wwbtech_SongList toSongList(wwbtech_HomeNewBean.DataBean.SongsInfoBean songList) {
        // Fields are mapped by concatenating them with "", so null fields become the text "null"
        // and the numeric order becomes a string. Null input returns null.
        if (songList != null) {
            wwbtech_SongList songListItem = new wwbtech_SongList(songList.getSong_name() + "", songList.getAlbum_name() + "", songList.getOrder() + "", songList.getArtist_name() + "", songList.getYoutube_id() + "");
            return songListItem;
        }
        return null;
    }

    /**
     * Applies toSongList's mapping to each element in order. A null list returns null, and
     * elements must be non-null because their getters are called directly.
     */
    public static ArrayList<wwbtech_SongList> toSongLists(List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> songsInfoBeen) {
        if (songsInfoBeen != null) {
            ArrayList<wwbtech_SongList> rets = new ArrayList<>();
            for (int i = 0; i < songsInfoBeen.size(); i++) {
                wwbtech_HomeNewBean.DataBean.SongsInfoBean songList = songsInfoBeen.get(i);
                wwbtech_SongList songListItem = new wwbtech_SongList(songList.getSong_name() + "", songList.getAlbum_name() + "", songList.getOrder() + "", songList.getArtist_name() + "", songList.getYoutube_id() + "");
                rets.add(songListItem);
            }
            return rets;
        }
        return null;
    }

    /*
     * 保存歌曲至播放列表
     * */
    public static void saveSongsToPlaylist(Context context, wwbtech_PlayList playList, wwbtech_SongList songList, wwbtech_PlayList createdPlaylist) {
        // A favorite target playlist marks the single song as favorite before it is added. Either
        // all of playList's songs or the single songList are passed to addSong with index 0. Each
        // song then in createdPlaylist is written as a local row keyed by the playlist id and the
        // YouTube id, replacing an existing row with the same pair.
        if (createdPlaylist.favorite && songList != null) {
            songList.favorite = true;
        }
        if (playList != null) {
            createdPlaylist.addSong(playList.songs, 0);
        } else {
            createdPlaylist.addSong(songList, 0);
        }
        // Every song in createdPlaylist is rewritten, not only the ones just added, so a playlist
        // that holds 11 songs after the add issues 11 saves and 11 red-point posts.
        List<wwbtech_SongList> playListSongs = createdPlaylist.songs;
        if (playListSongs != null) {
            for (int i = 0; i < playListSongs.size(); i++) {
                wwbtech_SongList playListSong = playListSongs.get(i);
                // The query matches songId equal to the playlist id and the song's YouTube id.
                // Only the first match is deleted.
                ArrayList<wwbtech_LocalSongList> tempList = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_LocalSongList.class).
                        whereEquals("songId", createdPlaylist.id).whereAppendAnd().whereEquals("youtubeId", playListSong.getYoutube_id()));
                if (tempList != null && tempList.size() > 0) {
                    DatabaseProvider.getOrm().delete(WhereBuilder.create(wwbtech_LocalSongList.class).andEquals("id", tempList.get(0).id));
                }
                wwbtech_LocalSongList playListSongItem = new wwbtech_LocalSongList();
                playListSongItem.setTitle(playListSong.getSong_name());
                playListSongItem.setType(1);
                playListSongItem.setYoutubeId(playListSong.getYoutube_id());
                playListSongItem.setSongId(createdPlaylist.id);
                playListSongItem.setArtistName(playListSong.getArtist_name());
                // Each row is saved in its own subscription. onStart runs on the subscribing
                // thread before the save and posts a red point for the playlist.
                MusicRepository.getInstance().renameLocalSongList(playListSongItem).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_LocalSongList>() {
                    @Override
                    public void onStart() {
                        postRedPoint(createdPlaylist.id + "", createdPlaylist.name + "", false, true);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxBus.getInstance().post(new PlayListSongEvent(null));
                    }

                    @Override
                    public void onNext(wwbtech_LocalSongList localSongList) {
                        // Only the result whose YouTube id equals that of the last song in
                        // createdPlaylist triggers the refresh event, the toast and the uploads,
                        // so songs other than the last produce no toast. An error on any save
                        // posts a PlayListSongEvent with null.
                        if (createdPlaylist.songs.size() > 0 && createdPlaylist.songs.get(createdPlaylist.songs.size() - 1) != null && createdPlaylist.songs.get(createdPlaylist.songs.size() - 1).getYoutube_id() != null && playListSong.getYoutube_id().equals(createdPlaylist.songs.get(createdPlaylist.songs.size() - 1).getYoutube_id())) {
                            RxBus.getInstance().post(new PlayListSongEvent(playList));
                            String msg = "Save success.";
                            if (localSongList != null && !TextUtils.isEmpty(localSongList.getTitle())) {
                                // String 562 is formatted with the saved title. The English
                                // fallback is used when the title is empty.
                                msg = StringFormatter.format(LanguageManager.getInstance().getStringById(562), localSongList.getTitle());
                            }
                            ToastUtils.showToast(context, msg);
                            // Uploads go out once per song with status 3 and playlist id "0" named
                            // MyFavorite: for every song of playList when no single song was
                            // given, and otherwise for just that song.
                            if (songList == null && playList != null) {
                                if (playList.songs != null && playList.songs.size() > 0) {
                                    for (int i = 0; i < playList.songs.size(); i++) {
                                        wwbtech_SongList songItem = playList.songs.get(i);
                                        if (songItem != null) {
                                            uploadRegId(3, "0", "MyFavorite", songItem.getId() + "", songItem.getYoutube_id() + "");
                                        }
                                    }
                                }
                            }
                            if (songList != null) {
                                uploadRegId(3, "0", "MyFavorite", songList.getId() + "", songList.getYoutube_id() + "");
                            }

                        }
                    }
                });
            }
        }
    }

    /*
     * wwbtech_SongList -> wwbtech_HomeNewBean.DataBean.SongsInfoBean
     * */
    public static wwbtech_HomeNewBean.DataBean.SongsInfoBean toSongsInfoBean(wwbtech_SongList songList) {
        // Null input returns null. Order and duration are parsed from strings inside one try, so a
        // non-numeric order (for example "") also leaves the length unset, while the text fields
        // set above are kept.
        wwbtech_HomeNewBean.DataBean.SongsInfoBean songsInfoBean = null;
        if (songList != null) {
            songsInfoBean = new wwbtech_HomeNewBean.DataBean.SongsInfoBean();
            songsInfoBean.setAlbum_name(songList.getAlbum_name());
            songsInfoBean.setArtist_name(songList.getArtist_name());
            songsInfoBean.setId(songList.getId());
            songsInfoBean.setSong_name(songList.getSong_name());
            songsInfoBean.setYoutube_id(songList.getYoutube_id());
            try {
                songsInfoBean.setOrder(Integer.valueOf(songList.getOrder()));
                songsInfoBean.setLength(Integer.valueOf(songList.getDuration()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return songsInfoBean;
    }

    /**
     * syncLocalPlaylist calls onSuccess2 after a successful save and onFailure2 on error. onStart2
     * and onComplete are not called anywhere in this class.
     */
    public interface SyncCallback {
        void onSuccess2();

        void onFailure2();

        void onStart2();

        void onComplete();
    }

    /**
     * Replaces the local rows for playListData's songs and then refreshes the playlist's summary
     * row. A null or empty song list does nothing and calls neither callback. listener is called
     * without a null check, so callers must supply one.
     */
    public static void syncLocalPlaylist(Context context, wwbtech_PlayList playListData, SyncCallback listener) {
        if (playListData.songs != null && playListData.songs.size() > 0) {
            ArrayList<wwbtech_LocalSongList> delPlayListSongs = new ArrayList<>();
            List<wwbtech_SongList> currentPlayListSongs = playListData.songs;
            List<wwbtech_LocalSongList> localPlayListSongs = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_LocalSongList.class).
                    whereEquals("songId", playListData.id));
            for (int i = 0; i < currentPlayListSongs.size(); i++) {
                wwbtech_SongList songListItem = currentPlayListSongs.get(i);
                if (playListData.favorite) {
                    songListItem.favorite = true;
                }
                // The nested loop marks every local row of this playlist whose YouTube id matches
                // a current song, so a song stored twice locally has both rows deleted. Rows for
                // songs no longer in the list are kept.
                for (wwbtech_LocalSongList localPlayListItem : localPlayListSongs) {
                    if (songListItem.youtube_id != null && songListItem.youtube_id.equals(localPlayListItem.youtubeId)) {
                        delPlayListSongs.add(localPlayListItem);
                    }
                }

            }
            DatabaseProvider.getOrm().delete(delPlayListSongs);
            List<wwbtech_LocalSongList> saveData = new ArrayList<>();
            for (wwbtech_SongList songItem : currentPlayListSongs) {
                wwbtech_LocalSongList playListSongItem = new wwbtech_LocalSongList();
                playListSongItem.setTitle(FileUtil.formatName(songItem.getSong_name()));
                playListSongItem.setType(1);
                playListSongItem.setYoutubeId(songItem.getYoutube_id());
                playListSongItem.setSongId(playListData.id);
                playListSongItem.setArtistName(songItem.getArtist_name());
                playListSongItem.setLastModify(System.currentTimeMillis());
                // Inserting at index 0 reverses the order, so songs A, B and C are saved as C, B
                // and A, each stamped with the current time. Titles pass through
                // FileUtil.formatName here, which saveSongsToPlaylist does not do.
                saveData.add(0, playListSongItem);

            }
            MusicRepository.getInstance().createLocalSongList(saveData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_LocalSongList>>() {
                @Override
                public void onStart() {
                    postRedPoint(playListData.id + "", playListData.name + "", false, true);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    RxBus.getInstance().post(new PlayListSongEvent(null));
                    Analytics.logEvent("RxReflesh");
                    listener.onFailure2();
                }

                @Override
                public void onNext(List<wwbtech_LocalSongList> localPlayListSongs) {
                    // Success is reported only when the last song has a YouTube id. Otherwise the
                    // save completes without any callback.
                    if (playListData.songs.size() > 0 && playListData.songs.get(playListData.songs.size() - 1) != null && playListData.songs.get(playListData.songs.size() - 1).getYoutube_id() != null) {
                        RxBus.getInstance().post(new PlayListSongEvent(null));
                        Analytics.logEvent("RxReflesh");
                        // The summary row is the wwbtech_LocalSongNew whose id is the playlist id.
                        // Its count becomes the number of rows for the playlist, and its cover
                        // becomes the hqdefault thumbnail of the last row returned. Example: 3
                        // rows, the last with id k, give songNumber 3 and a cover URL built from
                        // k. These queries and the update run on the main thread, because onNext
                        // is observed there.
                        ArrayList<wwbtech_LocalSongNew> tempList = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_LocalSongNew.class).
                                whereIn("id", playListData.id));
                        if (tempList != null && tempList.size() > 0) {
                            wwbtech_LocalSongNew tempSong = tempList.get(0);
                            ArrayList<wwbtech_LocalSongList> playListSongs = DatabaseProvider.getOrm().query(QueryBuilder.create(wwbtech_LocalSongList.class).whereIn("songId", playListData.id));
                            if (playListSongs != null && playListSongs.size() > 0) {
                                tempSong.setSongNumber(playListSongs.size());
                                if (playListSongs.get(playListSongs.size() - 1) != null && playListSongs.get(playListSongs.size() - 1).getYoutubeId() != null) {
                                    tempSong.setCover("https://i.ytimg.com/vi/" + playListSongs.get(playListSongs.size() - 1).getYoutubeId() + "/hqdefault.jpg");
                                }
                            }
                            DatabaseProvider.getOrm().update(tempSong, ConflictAlgorithm.Abort);

                        }
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(67));
                        listener.onSuccess2();
                    }
                }
            });
        }
    }

    /**
     * A single song takes precedence and its id alone is returned. Otherwise the playlist's song
     * ids are joined with commas, so ids 5, 7 and 9 give "5,7,9". An empty list gives "" and no
     * playlist gives null.
     */
    public static String joinSongIds(wwbtech_SongList tempList, wwbtech_PlayList playListData) {
        String ids = null;
        if (tempList != null) {
            ids = tempList.getId() + "";
        } else {
            if (playListData != null && playListData.songs != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < playListData.songs.size(); i++) {
                    if (i != 0) {
                        stringBuffer.append("," + playListData.songs.get(i).getId());
                    } else {
                        stringBuffer.append((playListData.songs.get(i).getId()) + "");
                    }
                }
                ids = stringBuffer.toString();
            }
        }
        return ids;
    }

    /**
     * Uses RxJava 2 types (io.reactivex), unlike the rx.* subscriptions elsewhere in this class.
     * The work runs on the io scheduler and the subscriber is called on the Android main thread,
     * which lets the share callbacks dismiss dialogs and start activities.
     */
    public static <T> void subscribeOnIo(io.reactivex.Flowable<T> flowable, org.reactivestreams.Subscriber<T> subscriber) {
        flowable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The same comma join as joinSongIds for a plain list: null gives null, empty gives "", and
     * ids 1 and 2 give "1,2".
     */
    public static String joinSongIdsList(List<wwbtech_SongList> tempList) {
        String ids = null;
        if (tempList != null && tempList != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < tempList.size(); i++) {
                if (i != 0) {
                    stringBuffer.append("," + tempList.get(i).getId());
                } else {
                    stringBuffer.append((tempList.get(i).getId()) + "");
                }
            }
            ids = stringBuffer.toString();
        }
        return ids;
    }


    /**
     * Extends the timed VIP (GP_TIME_VIP) by adding hours to a stored total. Expiry is the stored
     * start plus the total, as isGpVipActive computes it.
     */
    public static void addVipHours(boolean oneDay, int days) {
        PrefUtil.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", true);

        long startTime = PrefUtil.getLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0);
        int hours = PrefUtil.getInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0);
        // The start time is written only when none is stored (0), that is, on the first grant or
        // after clearGpVip. Example: granted at T with a total of 24 hours, it expires at T+24h;
        // adding 24 more at T+30h moves the end to T+48h and leaves 18 hours.
        if (startTime == 0) {
            PrefUtil.putLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", System.currentTimeMillis());
        }

        // oneDay adds days times the vip_24_hours resource. Otherwise one rate_get_1h amount is
        // added and days is ignored. Example with the resource at 24: days 3 adds 72 hours.
        if (oneDay) {
            hours += days * AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.vip_24_hours);
            PrefUtil.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", hours);
        } else {
            hours +=
                    AppContextHolder.getInteger(com.jaltelor.jaltelor.R.integer.rate_get_1h);
            PrefUtil.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", hours);
        }
        // GP_TIME_VIP_REFRESH tells RxBus listeners to read the timed VIP state again.
        RxBus.getInstance().post("GP_TIME_VIP_REFRESH");
    }

    /**
     * Same shape as joinSongIds but with YouTube ids. A single song's id is returned as is, so it
     * can be null, while in the joined form a null id appears as "null".
     */
    public static String joinYoutubeIds(wwbtech_SongList tempList, wwbtech_PlayList playListData) {
        String ids = null;
        if (tempList != null) {
            ids = tempList.getYoutube_id();
        } else {
            if (playListData != null && playListData.songs != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < playListData.songs.size(); i++) {
                    if (i != 0) {
                        stringBuffer.append("," + playListData.songs.get(i).getYoutube_id());
                    } else {
                        stringBuffer.append((playListData.songs.get(i).getYoutube_id()) + "");
                    }
                }
                ids = stringBuffer.toString();
            }
        }
        return ids;
    }

    /**
     * Shows the guide dialog and returns true while SHOW_STARTS_GUIDE is unset or true. This
     * method never clears the preference, so the dialog keeps appearing until something else
     * stores false.
     */
    public static boolean showStartsGuide(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        boolean visible = PrefUtil.getBoolean(activity, "SHOW_STARTS_GUIDE", true);
        if (visible) {
            wwtech_GuideStartsDialog dialog = new wwtech_GuideStartsDialog(activity);
            dialog.show();
            return true;
        }
        return false;

    }

    /**
     * A null list returns null. Each element goes through toSongsInfoBean, so a null element
     * becomes a null entry rather than being dropped.
     */
    public static List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> toSongsInfoBeans(List<wwbtech_SongList> tempList) {
        List<wwbtech_HomeNewBean.DataBean.SongsInfoBean> songsInfoBeen = new ArrayList<>();
        if (tempList != null) {
            for (int i = 0; i < tempList.size(); i++) {
                wwbtech_HomeNewBean.DataBean.SongsInfoBean tempItem = toSongsInfoBean(tempList.get(i));
                songsInfoBeen.add(tempItem);
            }
        } else {
            return null;
        }
        return songsInfoBeen;
    }

    /**
     * String 8 formatted with url, then " \n " and the link. This matches getShareTextPlain and
     * the body that shareByEmail and shareTextBySms build.
     */
    public static String getShareText(String url) {
        return StringFormatter.format(LanguageManager.getInstance().getStringById(8), url) + " \n " + UMENG_LINK;
    }

    /**
     * Like getShareText, with string 37 appended directly after the link and no separator.
     */
    public static String getShareTextWithSuffix(String url) {
        return StringFormatter.format(LanguageManager.getInstance().getStringById(8), url) + " \n " +
                UMENG_LINK + LanguageManager.getInstance().getStringById(37);
    }

    /**
     * Adds to both the running total and today's total and stores today's date, so an isVipActive
     * call later the same day does not reset TODAY_COINS. Example: 10 current and 4 today plus 5
     * gives 15 and 9. No bound is checked on coins.
     */
    public static void addCoins(Context context, int coins) {
        int gived = PrefUtil.getInt(context, "CURRENT_COINS", 0);
        int todayCoins = PrefUtil.getInt(context, "TODAY_COINS", 0);
        PrefUtil.putInt(context, "CURRENT_COINS", gived + coins);
        PrefUtil.putInt(context, "TODAY_COINS", todayCoins + coins);
        PrefUtil.putString(context, "TODAY_TIME", TimeUtils.formatDate(System.currentTimeMillis()));
        RxBus.getInstance().post("REFRES_COINS");
    }

    /**
     * Converts items of the second YouTube response shape into the first by copying only the first
     * run text of length, title, short byline and view count, plus the thumbnail URL and encrypted
     * id. An item missing any of these throws inside the try and is skipped, so the result can be
     * shorter than the input. Null or empty input returns null, not an empty list.
     */
    public static List<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean> toYoutubeContents(List<wwbtech_YoutubeBean2.ContentBean.ResultsBean.ItemBean> youtubeContents) {
        List<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean> beans = new ArrayList<>();
        if (youtubeContents != null && youtubeContents.size() > 0) {
            for (int i = 0; i < youtubeContents.size(); i++) {
                try {
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean bean = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean();
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.LengthBean lengthBean = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.LengthBean();
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX runsBeanXXXXXXXX = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX();
                    // get(0) needs at least one run, and any further runs are dropped.
                    runsBeanXXXXXXXX.setText(youtubeContents.get(i).getLength().getRuns().get(0).getText());
                    ArrayList<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.LengthBean.RunsBeanXXXXXXXX> temp = new ArrayList<>(1);
                    temp.add(runsBeanXXXXXXXX);
                    lengthBean.setRuns(temp);
                    bean.setLength(lengthBean);

                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX titleBeanXX = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX();
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX runsBeanXXXX = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX();
                    runsBeanXXXX.setText(youtubeContents.get(i).getTitle().getRuns().get(0).getText());
                    ArrayList<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.TitleBeanXX.RunsBeanXXXX> temp2 = new ArrayList<>(1);
                    temp2.add(runsBeanXXXX);
                    titleBeanXX.setRuns(temp2);
                    bean.setTitle(titleBeanXX);

                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean shortBylineBean = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean();
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX runsBeanXXXXXX = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX();
                    runsBeanXXXXXX.setText(youtubeContents.get(i).getShortByline().getRuns().get(0).getText());
                    ArrayList<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ShortBylineBean.RunsBeanXXXXXX> tempList = new ArrayList<>(1);
                    tempList.add(runsBeanXXXXXX);
                    shortBylineBean.setRuns(tempList);
                    bean.setShort_byline(shortBylineBean);

                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean viewCountBean = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean();
                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX runsBeanXXXXXXX = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX();
                    runsBeanXXXXXXX.setText(youtubeContents.get(i).getViewCount().getRuns().get(0).getText());
                    ArrayList<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ViewCountBean.RunsBeanXXXXXXX> tempLists = new ArrayList<>(1);
                    tempLists.add(runsBeanXXXXXXX);
                    viewCountBean.setRuns(tempLists);
                    bean.setView_count(viewCountBean);

                    wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ThumbnailInfoBean thumbnailInfoBean = new wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean.ThumbnailInfoBean();
                    thumbnailInfoBean.setUrl(youtubeContents.get(i).getThumbnailInfo().getUrl());
                    bean.setThumbnail_info(thumbnailInfoBean);

                    bean.setEncrypted_id(youtubeContents.get(i).getEncryptedId());
                    beans.add(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            return null;
        }
        return beans;
    }

    /**
     * Deducts coins only if the balance covers them. Example: with 50 stored, spending 30 leaves
     * 20 and returns true, and spending 60 returns false and changes nothing. With isHumorVip true
     * it also starts the coin-bought VIP that isVipActive times from VIP_START_TIME. TODAY_COINS
     * is not reduced.
     */
    public static boolean spendCoins(Context context, int coins, boolean isHumorVip, boolean b) {
        int gived = PrefUtil.getInt(context, "CURRENT_COINS", 0);
        if (gived < coins) {
            return false;
        } else {
            PrefUtil.putInt(context, "CURRENT_COINS", gived - coins);
            if (isHumorVip) {
                PrefUtil.putBoolean(context, "VIP_GETED", true);
                PrefUtil.putLong(context, "VIP_START_TIME", System.currentTimeMillis());
            }
            RxBus.getInstance().post("REFRES_COINS");
            return true;
        }
    }

    // Converts a colon-separated duration such as "h:mm:ss" into seconds
    public static long parseDuration(String str) {
        // Parts are weighted by powers of 60 from the right: "1:02:03" gives 3 + 2*60 + 1*3600 =
        // 3723, and "4:05" gives 245. Null or empty input gives 0, and a non-numeric part throws
        // NumberFormatException.
        long ret = 0;
        if (str != null && !TextUtils.isEmpty(str)) {
            String[] strings = str.split(":");
            Logger.log(Arrays.toString(strings));
            for (int i = strings.length - 1; i >= 0; i--) {
                Logger.log(strings[i]);
                // Integer.valueOf accepts a leading zero, so "02" is 2. The double from Math.pow
                // is cast back to long for each part.
                double calc = Integer.valueOf(strings[i]) * Math.pow(60, (strings.length - 1 - i));
                ret += (long) calc;
                Logger.log(ret + "-->");
            }
        }
        return ret;
    }

    /**
     * The channel id type is empty and no callback is passed.
     */
    public static void addFavoriteDefault(Context context, boolean isPlayList, String playListId, String playListUrl, String playListName) {
        addFavoriteWithChannel(context, isPlayList, playListId, playListUrl, playListName, "");
    }

    /**
     * Zeroing both the start and the hours makes isGpVipActive compute an end of 0 and report
     * false, and lets the next addVipHours start a fresh clock.
     */
    public static void clearGpVip() {
        PrefUtil.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", false);
        PrefUtil.putLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0);
        PrefUtil.putInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0);
        RxBus.getInstance().post("GP_TIME_VIP_REFRESH");
    }

    /**
     * resultCallback reaches addFavoriteFull with an empty type.
     */
    public static void addFavoriteWithCallback(Context context, boolean isPlayList, String playListId, String playListUrl, String playListName, final ResultCallback resultCallback) {
        addFavoriteFull(context, isPlayList, playListId, playListUrl, playListName, "", resultCallback);
    }

    public static void addFavoriteWithChannel(Context context, boolean isPlayList, String playListId, String playListUrl, String playListName, String type) {
        addFavoriteFull(context, isPlayList, playListId, playListUrl, playListName, type, null);
    }

    // Saves the playlist or channel locally, or on the account when logged in
    public static void addFavoriteFull(Context context, boolean isPlayList, String playListId, String playListUrl, String playListName, String type, final ResultCallback resultCallback) {
        // Login state comes from App.sharedStore. The red point is posted, with net set to that
        // state, before the save and regardless of its outcome.
        boolean login = App.sharedStore.getBoolean("IS_LOGIN", false);
        postRedPoint(playListId, playListName, login, true);
        if (!login) {
            // When logged out, playlists go to updateYtbPlayList and channels go to
            // saveYtbChannel, with type stored as the channel id. resultCallback is used only on
            // the playlist branch: true for each emitted list and false on error.
            if (isPlayList) {//youtube pl
                wwbtech_FavYtbPlayList plBean = new wwbtech_FavYtbPlayList();
                plBean.setPlaylistId(playListId);
                plBean.setUrl(playListUrl);
                plBean.setTitle(playListName);
                MusicRepository.getInstance().updateYtbPlayList(plBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_FavYtbPlayList>>() {
                    @Override
                    public void onCompleted() {
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(166));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, e.getMessage());
                        if (resultCallback != null) {
                            resultCallback.onResult(false);
                        }
                    }

                    @Override
                    public void onNext(List<wwbtech_FavYtbPlayList> favYtbPlayLists) {
                        if (resultCallback != null) {
                            resultCallback.onResult(true);
                        }
                    }
                });

            } else {//youtube user
                wwbtech_FavYtbChannel channelBean = new wwbtech_FavYtbChannel();
                channelBean.setPlaylistId(playListId);
                channelBean.setUrl(playListUrl);
                channelBean.setTitle(playListName);
                channelBean.setChannelId(type);
                MusicRepository.getInstance().saveYtbChannel(channelBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_FavYtbChannel>>() {
                    @Override
                    public void onCompleted() {
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(373));

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onNext(List<wwbtech_FavYtbChannel> favYtbPlayChannels) {
                    }
                });
            }
        } else {
            // When logged in, the server call takes kind 7 for a playlist and 8 for a channel.
            // Status 200 posts FAV_OR_UNFAV_PLAYLIST and shows the added toast. 201 shows string
            // 76 or 493. Any other status, or a network failure, shows 180 or 332. resultCallback
            // is not called on this path, and an unsuccessful HTTP response or a null body shows
            // nothing.
            int usetId = isPlayList ? 7 : 8;
            MusicApi.favYtbPlChannel(playListId, playListUrl, playListName, usetId, new TimedCallback<wwbtech_FavYtbChannelPl>() {
                @Override
                public void onFailure(Call<wwbtech_FavYtbChannelPl> call, Throwable e) {
                    super.onFailure(call, e);
                    if (isPlayList) {
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(180));
                    } else {
                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(332));

                    }
                }

                @Override
                public void onResponse(Call<wwbtech_FavYtbChannelPl> call, Response<wwbtech_FavYtbChannelPl> response) {
                    super.onResponse(call, response);
                    if (response.isSuccessful()) {
                        wwbtech_FavYtbChannelPl bean = response.body();
                        if (bean != null) {
                            if (bean.getStatus() == 200) {
                                RxBus.getInstance().post("FAV_OR_UNFAV_PLAYLIST");
                                if (isPlayList) {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(166));
                                } else {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(373));
                                }
                            } else if (bean.getStatus() == 201) {
                                if (isPlayList) {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(76));
                                } else {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(493));
                                }

                            } else {
                                if (isPlayList) {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(180));
                                } else {
                                    ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(332));
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Removes, in place, each item whose item type is not compact_video and returns the same list.
     * Stepping i back after a removal keeps the next element from being skipped. Example: [video,
     * shelf, shelf, video] drops the two shelves and ends with two items. A null item type throws
     * here.
     */
    public static List<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean> filterCompactVideos(List<wwbtech_YoutubeBean1.ContentBean.SearchResultsBean.ContentsBean> contentsBeans) {
        if (contentsBeans != null && contentsBeans.size() > 0) {
            for (int i = 0; i < contentsBeans.size(); i++) {
                if (!contentsBeans.get(i).getItem_type().equals("compact_video")) {
                    contentsBeans.remove(i);
                    i--;
                }
            }
        }
        return contentsBeans;
    }

    /**
     * The same in-place filter for the other response shape, except that an item whose type read
     * throws is kept and the loop moves on.
     */
    public static List<wwbtech_YoutubeBean2.ContentBean.ResultsBean.ItemBean> filterCompactItems(List<wwbtech_YoutubeBean2.ContentBean.ResultsBean.ItemBean> contentsBeans) {
        if (contentsBeans != null && contentsBeans.size() > 0) {
            for (int i = 0; i < contentsBeans.size(); i++) {
                try {
                    if (!contentsBeans.get(i).getItemType().equals("compact_video")) {
                        contentsBeans.remove(i);
                        i--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return contentsBeans;
    }

    /**
     * Same as getChannelName.
     */
    public static String getChannel() {
        return getChannelName();
    }

    /**
     * Called as the main screen starts. Sharing keeps no state to prepare here: the share targets
     * are looked up when a share starts.
     */
    public static void init(Activity activity) {
    }

    /**
     * The 24-hour VIP bought with coins is running (isVipActive).
     */
    public static boolean isYearVip(Activity activity) {
        return isVipActive(activity);
    }

    /**
     * The timed humor grant is running (isHumorVipActive).
     */
    public static boolean isMonthVip(Activity activity) {
        return isHumorVipActive(activity);
    }

    /**
     * Shares the app: same as shareV.
     */
    public static void share(Context context, String target, String playList, int id, String name) {
        shareV(context, target, playList, id, name);
    }

    /**
     * Shares a movie or show: same as shareMediaItem.
     */
    public static void share(Context context, String target, String playList, String name, int id) {
        shareMediaItem(context, target, playList, name, id);
    }

    /**
     * Same as shareVideo; showType picks the description.
     */
    public static void shareWithType(Context context, String target, int showType, int id, String name) {
        shareVideo(context, target, showType, id, name);
    }

    /**
     * Credits the invited friends that became active: each adds a day of timed VIP (addVipHours).
     */
    public static void updateInviteCoins(boolean oneDay, int activeCount) {
        addVipHours(oneDay, activeCount);
    }

    /**
     * Read through PrefsUtil rather than the PrefUtil used elsewhere here. It defaults to empty
     * when no channel name is stored.
     */
    public static String getChannelName() {
        return (String) PrefsUtil.get(App.getInstance().getApplicationContext(), "CHANNEL_NAME", "");
    }

    public static String getShareTextPlain(String target) {
        return StringFormatter.format(LanguageManager.getInstance().getStringById(8), target) + " \n " + UMENG_LINK;
    }

    public static String getYoutubeThumbnailUrl(String youtubeId) {
        if (youtubeId == null) return "";
        return "https://i.ytimg.com/vi/" + youtubeId + "/hqdefault.jpg";
    }

    /*检查app是否安装*/
    public static boolean isPackageInstalled(String packagename) {
        // Uses the application context so any caller can use it. getPackageInfo throws
        // NameNotFoundException for an unknown package, and that becomes false.
        Context context = App.getInstance().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * One of isVip's three sources. It defaults to false.
     */
    public static boolean isGpVipUser() {
        return PrefUtil.getBoolean(App.getInstance().getApplicationContext(), "GP_VIP_USER", false);
    }


    /**
     * Defaults to false when no unlock has been stored.
     */
    public static boolean isInvitedUnlocked(Context context) {
        return PrefUtil.getBoolean(context, "INVITED_ACTIVE_UNLOCK_DOWN", false);
    }

    /**
     * Looks for the entry whose page equals the login's type as a string, so type 3 matches page
     * "3", and stops at the first match. Failures and empty data do nothing.
     */
    public static void checkPageStatus(wwbtech_ECloudLogin wwbtech_eCloudLogin) {
        MusicApi.checkStatus(new TimedCallback<wwbtech_CheckStatusBean>() {
            @Override
            public void onFailure(Call<wwbtech_CheckStatusBean> call, Throwable e) {
                super.onFailure(call, e);
            }

            @Override
            public void onResponse(Call<wwbtech_CheckStatusBean> call, Response<wwbtech_CheckStatusBean> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                        List<wwbtech_CheckStatusBean.DataBean> data = response.body().getData();
                        int purseId = wwbtech_eCloudLogin.getType();
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getPage().equals(String.valueOf(purseId))) {
                                data.get(i).getStatus();
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Active while the current time is before start plus hours. Example: start T with 48 hours
     * gives true until T+48h. Each call rewrites GP_TIME_VIP to match its answer. With nothing
     * stored, start and hours are 0, the end is 0 and the result is false.
     */
    public static boolean isGpVipActive() {
        long startTime = PrefUtil.getLong(App.getInstance().getApplicationContext(), "GP_TIME_VIP_START_TIME", 0);
        int hours = PrefUtil.getInt(App.getInstance().getApplicationContext(), "GP_TIME_VIP_HOURS", 0);
        long endTime = startTime + TimeUtils.hoursToMillis(hours);
        long currTime = System.currentTimeMillis();
        if (currTime >= endTime) {
            PrefUtil.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", false);
            return false;
        }
        PrefUtil.putBoolean(App.getInstance().getApplicationContext(), "GP_TIME_VIP", true);
        return true;
    }

    public static void shareText(Context context, String text) {
    }

    /**
     * Example with maxIndex 10 and min 3: nextInt(10) gives 0 to 9, the remainder by 8 gives 0 to
     * 7, and adding 3 gives 3 to 10. maxIndex must be positive or nextInt throws, and maxIndex
     * equal to min - 1 divides by zero.
     */
    public static int randomInRange(int maxIndex, int min) {
        Random random = new Random();
        return (random.nextInt(maxIndex) % (maxIndex - min + 1) + min);
    }

    /**
     * Rebuilds a query-style string from a form request body using the encoded names and values,
     * so fields a=1 and b=2 give "a=1&b=2". A body that is not a form, or no body, gives an empty
     * string.
     */
    public static String formBodyToString(Call call) {
        StringBuffer stringBuffer = new StringBuffer();
        RequestBody requestBody = call.request().body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            for (int i = 0; i < formBody.size(); i++) {
                if (i != 0) {
                    stringBuffer.append("&");
                }
                stringBuffer.append(formBody.encodedName(i) + "=" + formBody.encodedValue(i));
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Sets the invite banner text in StorageUtils.cachedDirL and updates the invite flags. When
     * AdConfig2 reports that invites are full, it stores string 716 immediately. Otherwise it asks
     * the server for the used and total counts.
     */
    public static void checkInviteStatus(Context context) {
        if (AdConfig2.getInstance().isInviteFull()) {
            StorageUtils.cachedDirL = LanguageManager.getInstance().getStringById(716);
            PrefUtil.putBoolean(context, "INVITE_FRIEND_FULL_NEW", true);
            PrefUtil.putBoolean(context, "IS_SHOW_GUIDE_INVITE_DIALOG", false);
        } else {
            app.api.request.MusicApi.verifyShareLink(new app.api.request.ResultCallback() {
                @Override
                public void onSuccess(int code, String content) {
                    StatsBean bean = JsonUtil.fromJson(content, StatsBean.class);
                    if (bean.getData() != null) {
                        int total = bean.getData().getTotal();
                        int sub = bean.getData().getUsed();
                        // used at or above total means full (string 715). used equal to 0 shows
                        // string 714 and leaves the guide flag unchanged. Otherwise string 721 is
                        // formatted with the remaining count (total 5 and used 2 gives 3), and the
                        // guide dialog flag is turned off.
                        if (sub >= total) {
                            StorageUtils.cachedDirL = LanguageManager.getInstance().getStringById(715);
                            PrefUtil.putBoolean(context, "INVITE_FRIEND_FULL_NEW", true);
                        } else if (sub == 0) {
                            PrefUtil.putBoolean(context, "INVITE_FRIEND_FULL_NEW", false);
                            StorageUtils.cachedDirL = LanguageManager.getInstance().getStringById(714);
                        } else {
                            StorageUtils.cachedDirL = StringFormatter.format(LanguageManager.getInstance().getStringById(721), total - sub);
                            PrefUtil.putBoolean(context, "INVITE_FRIEND_FULL_NEW", false);
                            PrefUtil.putBoolean(context, "IS_SHOW_GUIDE_INVITE_DIALOG", false);
                        }
                        // ShareData is posted only when counts were present, so listeners read
                        // cachedDirL again after it changes. A failed request changes nothing.
                        RxBus.getInstance().post("ShareData");
                    }
                }

                @Override
                public void onFailure(int code, String content) {
                }
            });
        }
    }
}
