/*
 * Turns a push or in-app message's flag into a navigation action. routeMessage handles message
 * beans and reports each one's job id with an outcome code. routeNotification, also reached
 * through route, handles notification extras and reports the push event, when flag and job id are
 * set, before acting. Both compare the flag against the same set of names and hand most of them to
 * Navigator, while noads disables ads and opens a dialog offering a rewarded video. Only
 * routeMessage writes the shared MusicApi.currentPlayList when a song is to be played.
 */
package com.music.yizuu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mopub.mobileads.MoPubRewardedVideos;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.PushMessageBean;
import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_SearchMainActivity;
import com.music.yizuu.ui.activity.wwtech_YoutubeWebViewActivity;
import com.music.yizuu.ui.dialogs.wwtech_NoAdsDialog;

import ads.mediation.AdConfigManager;
import ads.mediation.RewardedAdManager;
import app.billing.MusicApi;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class PushActionRouter {

    public static void routeMessage(final Context context, wwbtech_MessageBean.DataBean bean) {
        Intent intents;
        // The outcome code sent with the job id at the end is 1 when the flag is null or
        // playmtype, 3 for playlist, 4 for playsong, 2 for flixerTT and 0 for every other flag,
        // known or not.
        int flag = 1;
        // The flag is compared case-sensitively, so "Playlist" matches nothing and reports 0.
        String resourceType = bean.getFlag();
        if (resourceType != null) {
            if (resourceType.equals("mainpage")) {
                Navigator.openMainPage(context);
                flag = 0;
            } else if (resourceType.equals("playlist")) {
                String s = bean.getPid() + "";
                Navigator.openPlaylist(context, bean.getSongname(), s, 0, -1);
                flag = 3;
            } else if (resourceType.equals("playsong")) {
                String sid = bean.getSid();
                String songname = bean.getSongname();
                // An empty song name falls back to the message text, which is then passed in place
                // of each name argument.
                if (TextUtils.isEmpty(songname)) {
                    songname = bean.getText();
                }
                wwbtech_SongList songList0 = new wwbtech_SongList(songname, songname, "", songname, sid);
                wwbtech_PlayList playList0 = new wwbtech_PlayList(songList0);
                playList0.prepare();
                // Plays inside the shared current list: an absent list is created empty, and a
                // playingIndex of -1 is moved to 0 so the song can be inserted at the playing
                // position.
                if (MusicApi.currentPlayList == null) {
                    MusicApi.currentPlayList = new wwbtech_PlayList();
                }
                if (MusicApi.currentPlayList.playingIndex == -1) {
                    MusicApi.currentPlayList.playingIndex++;
                }
                MusicApi.currentPlayList.addSong(songList0, MusicApi.currentPlayList.playingIndex);
                // The whole current list is handed to the player, not the new song alone, unlike
                // routeNotification's playsong.
                Navigator.playPlayList(context, MusicApi.currentPlayList, bean.getType(), -2, false, 115, 1, null);
                flag = 4;
            } else if (resourceType.equals("msgbox")) {
                Navigator.openMessageBox(context);
                flag = 0;
            } else if (resourceType.equals("search")) {
                // The search flag opens the search screen, as routeNotification does.
                intents = new Intent(context, wwtech_SearchMainActivity.class);
                context.startActivity(intents);
                flag = 0;
            } else {
            if (resourceType.equals("recently")) {
                Navigator.openRecent(context);
            } else if (resourceType.equals("favorite")) {
                Navigator.openFavorites(context);
            } else if (resourceType.equals("signup")) {
                Navigator.openSignUp(context, "5");
            } else if (resourceType.equals("noads")) {
                // The dialog needs an Activity, so from any other context noads does nothing and
                // ads stay enabled.
                if (context instanceof Activity) {
                    // Ads are switched off as the dialog opens, not when the user submits it.
                    AdConfigManager.adsEnabled = false;
                    showNoAdsDialog((Activity) context);
                }
            } else if (resourceType.equals("interurl")) {
                // interurl opens the url in the in-app web view with source "8", while url hands
                // it via ACTION_VIEW to whichever app views it.
                wwtech_YoutubeWebViewActivity.startWithUrlType(context, bean.getUrl(), "", 1, "8");
            } else if (resourceType.equals("url")) {
                Uri uri = Uri.parse(bean.getUrl());
                intents = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intents);
            } else {
                // playmtype and flixerTT report their own codes and return early, skipping the
                // flag = 0 below.
                if (resourceType.equals("playmtype")) {
                    Navigator.openMovieType(context, bean.getMid(), bean.getMname(), 1, 8, "", "", false);
                    flag = 1;
                    DataPointReporter.reportPushJob(bean.getJobid(), flag);
                    return;
                }
                if (resourceType.equals("playTT")) {
                    // playTT always opens page "1" here, where routeNotification passes the
                    // message's page.
                    Navigator.openTvShow(context, bean.getTTid(), "1", 8, 1, bean.getTTname(), 2, "", "");
                } else {
                    if (resourceType.equals("flixerTT")) {
                        flag = 2;
                        Navigator.openTvShow(context, bean.getTTid(), "1", 8, 2, bean.getTTname(), 3, "", "");
                        DataPointReporter.reportPushJob(bean.getJobid(), flag);
                        return;
                    }
                    if (resourceType.equals("homemtype")) {
                        // The tab switches only when the router runs inside the main activity.
                        if (context instanceof wwtech_MainActivity) {
                            ((wwtech_MainActivity) context).switchToMovieTab(0);
                        }
                    } else if (resourceType.equals("homeTT") && context instanceof wwtech_MainActivity) {
                        ((wwtech_MainActivity) context).switchToMovieTab(1);
                    }
                }
            }
            flag = 0;
            }
        }

        DataPointReporter.reportPushJob(bean.getJobid(), flag);
    }

    /**
     * Routes the push extras a notification tap brings to the main screen, as routeNotification.
     */
    public static void route(Context context, PushMessageBean message) {
        routeNotification(context, message);
    }

    public static void routeNotification(final Context context, PushMessageBean message) {
        String type = message.getFlag();
        // The event is reported only when both flag and job id are non-empty, and a reporting
        // failure is swallowed so routing still happens.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(message.getJobid())) {
            try {
                DataPointReporter.reportPushEvent(type, message.getJobid(), message.getExtra());
            } catch (Exception e) {
                System.out.println();
            }
        }
        // A null or unknown flag does nothing, and no job outcome is reported on this path.
        if (type != null) {
            switch (type) {
                case "mainpage":
                    Navigator.openMainPage(context);
                    break;

                case "playlist":
                    String id0 = message.getPid();
                    String name = message.getSongname();
                    Navigator.openPlaylist(context, name, id0, 0, -1);
                    break;

                case "playsong":
                    String sid = message.getSid();
                    String sname = message.getSongname();
                    // A one-song list built from sid and name is played directly, and this branch
                    // does not touch MusicApi.currentPlayList itself.
                    wwbtech_SongList songList0 = new wwbtech_SongList(sname, sname, "", sname, sid);
                    wwbtech_PlayList playList0 = new wwbtech_PlayList(songList0);
                    playList0.prepare();
                    Navigator.playSongList(context, playList0, message.getType());
                    break;

                case "msgbox":
                    Navigator.openMessageBox(context);
                    break;
                case "search":
                    Intent intent = new Intent(context, wwtech_SearchMainActivity.class);
                    context.startActivity(intent);
                    break;
                case "recently":
                    Navigator.openRecent(context);
                    break;

                case "favorite":
                    Navigator.openFavorites(context);
                    break;

                case "signup":
                    Navigator.openSignUp(context, "5");
                    break;

                case "noads":
                    if (context instanceof Activity) {
                        AdConfigManager.adsEnabled = false;
                        showNoAdsDialog((Activity) context);
                    }
                    break;

                case "interurl":
                    // Same as in routeMessage, but with source "9" instead of "8".
                    wwtech_YoutubeWebViewActivity.startWithUrlType(context, message.getUrl(), "", 1, "9");
                    break;

                case "url":
                    Uri uri = Uri.parse(message.getUrl());
                    Intent intents = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intents);
                    break;
                case "playmtype":
                    Navigator.openMovieType(context, message.getMid(), message.getMname(), 1, 8, "", "", false);
                    break;

                case "playTT":
                    Navigator.openTvShow(context, message.getTTid(), message.getTTpage(), 8, 1, message.getTTname(), 2, "", "");
                    break;
                case "flixerTT":
                    Navigator.openTvShow(context, message.getTTid(), message.getTTpage(), 8, 2, message.getTTname(), 3, "", "");
                    break;
                case "homemtype":
                    if (context instanceof wwtech_MainActivity) {
                        ((wwtech_MainActivity) context).switchToMovieTab(0);
                    }
                    break;
                case "homeTT":
                    if (context instanceof wwtech_MainActivity) {
                        ((wwtech_MainActivity) context).switchToMovieTab(1);
                    }
                    break;
            }
        }
    }
    /**
     * Shows the no-ads offer and records in preferences that it has been shown.
     */
    private static void showNoAdsDialog(Activity act) {
        wwtech_NoAdsDialog noAdsDialog = new wwtech_NoAdsDialog(act, new wwtech_NoAdsDialog.NoAdsListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onSubmit() {
                // State 2 is reported only when a rewarded video is ready, and the show request
                // goes out either way.
                if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                    DataPointReporter.reportRewardedAdState(2);
                }
                RewardedAdManager.getInstance().showRewardedAd();
            }
        });
        noAdsDialog.show();
        // Written as soon as the dialog opens, whatever the user then chooses.
        PrefsUtil.put(App.getContext(), "ADTIME_REWARDED_FIRST_SHOW", true);
    }
}
