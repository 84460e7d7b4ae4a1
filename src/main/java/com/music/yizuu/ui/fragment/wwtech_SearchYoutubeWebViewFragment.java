/*
 * Hosts an in-app web view that opens a search results page and, as pages load, decides from the
 * page URL whether to offer a single-song or a playlist action. A received page title sets
 * pageTitle and then runs loadVideoPage, which resets retryCount and lets updateDownloadButton
 * pick a dialog. The user's choice is stored in pendingAction before work starts. Single-song
 * choices act at once on the player queue or a song-list dialog. Playlist choices start
 * PlaylistFetchTask on a worker thread, whose callback and runnables read pendingAction,
 * retryCount, currentUrl and ly_progress back from this fragment.
 */
package com.music.yizuu.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.SearchConfig;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.mvc.activity.wwtech_GuideSearchYotobeActivity;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_YoutubeWebViewActivity;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeDialog;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeDialog2;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeErrorRetryDialog;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.MyRemoveButton;
import com.music.yizuu.util.SpUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.DialogHelper;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import app.core.common.config.FeatureConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchYoutubeWebViewFragment extends BaseFragment {
    /**
     * Argument key for wordType, the only value saved in the fragment's arguments;
     * onActivityCreated reads it back.
     */
    private static final String ARG_WORD_TYPE = "ARG_WORD_TYPE";
    LinkedHashMap<String, String> extraParams;
    @BindView(R.id.cast_featurehighlight_view)
    ImageView browserHome;
    @BindView(R.id.cast_button_type_skip_previous)
    ImageView browserBack;
    @BindView(R.id.cast_featurehighlight_help_text_body_view)
    ImageView browserForward;
    @BindView(R.id.cast_notification_id)
    ImageView browserRefresh;
    @BindView(R.id.cast_featurehighlight_help_text_header_view)
    ImageView browserHelp;
    @BindView(R.id.djEs)
    ProgressBar seek_bar;
    @BindView(R.id.wev_home)
    WebView webview;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;
    @BindView(R.id.dHOa)
    MyRemoveButton iv_download;
    @BindView(R.id.chip_group)
    Button btn_retry;
    /**
     * Set in onCreateView by ButterKnife and released in onDestroyView.
     */
    Unbinder unbinder;
    //保存搜索config
    SearchConfig searchConfig;
    /**
     * Search text passed to newInstance; initWebView replaces it with the activity's search box
     * text when that text is not blank.
     */
    private String searchWord;
    private int wordType;
    private int sourceType;
    /**
     * URL prefixes that updateDownloadButton tests with contains() to classify the loaded page.
     */
    private String searchUrlPrefix = "https://m.youtube.com/results?search_query=";
    private String watchUrlPrefix = "https://m.youtube.com/watch?v=";
    private String playlistUrlPrefix = "https://m.youtube.com/playlist?list=";
    private String listParam = "&list=";
    private String trendingUrlPrefix = "https://m.youtube.com/feed/trending?bp=";
    private ClearEditText searchInput;
    private String homeUrl;
    /**
     * Set from wwtech_MainActivity.headLink when that value splits into exactly one part on "%@";
     * used instead of searchUrlPrefix to build homeUrl.
     */
    private String defaultSearchUrl;
    private String lastSearchText;
    private String pageTitle;
    /**
     * Holds "-1" or the newInstance value until onActivityCreated replaces it with the intent's
     * source extra.
     */
    private String sourceTag = "-1";
    //保存地址url
    String currentUrl = "";
    /**
     * Reported as the mode in download-button events; nothing in this class assigns it again.
     */
    private int searchMode = 2;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Message 1 drives
     * the shake loop started by scheduleDownloadButtonHide.
     */
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only message code 1 is handled; scheduleDownloadButtonHide posts it.
            if (msg.what == 1) {

                if (iv_download != null) {
                    // The loop continues only while the button is visible; a hidden button ends
                    // the chain because no next step is scheduled.
                    if (iv_download.getVisibility() == View.VISIBLE) {


                        FragmentActivity fragmentActivity = getActivity();
                        // getActivity() is null once the fragment is detached, so the animation is
                        // skipped then while the next step is still scheduled.
                        if (fragmentActivity != null) {
                            Animation shake = AnimationUtils.loadAnimation(fragmentActivity, R.anim.c21last_cross);
                            iv_download.startAnimation(shake);
                        }

                        scheduleDownloadButtonHide();

                    }
                }


            }


            super.handleMessage(msg);
        }
    };
    //    本地页面加载失败 尝试重试
    private boolean loadFailed = false;
    /**
     * URL of the last page that opened the single-song dialog, so later title events for the same
     * page do not reopen it.
     */
    private String lastDialogUrl = "";
    /**
     * Action chosen in a dialog: 1 from onDownloadThisSong2, 2 from onDownloadThisList2, 3 from
     * onPlayThisList2, 4 from onSavePlayList2, 5 from onAddNext3, 6 from onPlayThisSong2. Fetch
     * classes read it when results arrive, not when the fetch starts, so a later choice changes
     * how an in-flight result is handled.
     */
    int pendingAction = 0;
    /**
     * Remaining automatic refetches for the playlist fetch. loadVideoPage and a successful
     * response reset it to 5, and PlaylistFetchTask and PlaylistFetchCallback decrement it on
     * failure.
     */
    int retryCount = 5;


//    匹配youtube.com/后面的数据
    private String playlistIdRegex = "youtube\\.com/.*?[&\\?]list=([a-zA-Z0-9_-]{10,50})((?!start_radio).)*$\n";
    private String hrefTitleRegex = "href=\"/watch.{1}v=(.{11})\".{1,200}?title=\"(.*?)\"";
    private String titleFirstRegex = "data-title=\"(.*?)\".{0,100}?data-video-id=\"(.{11})\"";
    private String idFirstRegex = "data-video-id=\"(.{11})\".{0,100}?data-title=\"(.*?)\"";
    private String playlistRenderRegex = "videoId.{0,3}:.{1,3}([a-zA-Z0-9_\\\\-]{11}).{1,1000}?playlistPanelVideoRenderer.{1,100}?simpleText.{3,4}\\\\\\\"(.{1,300})?.{6}longBylineText";
    private String initialDataRegex = "window.{1}\\\"ytInitialData\\\".{1} = (.*)";
    /**
     * Counts quick shake steps; scheduleDownloadButtonHide resets it after five.
     */
    private int refreshCount = 0;
    //控制是否自动刷新
    private boolean autoRefresh = true;


    private List<String> urlHistory = new ArrayList<>();
    private int downloadStat1 = 0;
    private int downloadStat2 = 0;
    private String logTag = "setPointEvent";
    /**
     * Guards reportPageView so the page view is reported once per fragment instance.
     */
    boolean pageViewReported = false;

    /**
     * Records action 1, then shows the current video in a one-song dialog through addCurrentVideo.
     */
    private void setSingleSongMode(int searchType) {
        pendingAction = 1;
        addCurrentVideo();
    }


    /**
     * Splits the URL at the first "v=" and "list=" and reports both ids with code "5". Example:
     * watch?v=abc&list=xyz gives forIndex 6 and listIndex 12. forStr "v=abc&" is cut at '&' to
     * "v=abc", and list is "list=xyz", so "abc" and "xyz" are reported.
     */
    private void reportVideoAndList(String urlString) {
        Logger.log(logTag, "--- uri ---:" + urlString);
//        https://m.youtube.com/watch?v=6pLQi5XS2yw&list=OLAK5uy_lq-sqivqIBmKJ1BcJLxe_uvB2Ai_g7JpY
        int forIndex = urlString.indexOf("v=");
        int listIndex = urlString.indexOf("list=");


        // If neither parameter is present, only a log line is written and nothing is reported.
        if (forIndex == -1 && listIndex == -1){
            Logger.log(logTag, "no has!");
        }else if (forIndex == -1){
            // List only: slice from "list=" to the next '&'. The video id passed on is empty, so
            // it reports as "".
            String list = urlString.substring(listIndex, urlString.length());

            int end = list.indexOf("&");
            if (end != -1){
                list = list.substring(0,end);
            }

            String id = "";
            String youtubeId = extractVideoId(id);
            String listId = extractListId(list);
            Logger.log(logTag, "youtubeId=[" + youtubeId + "], listId=[" + listId + "]");

            DataPointReporter.reportYoutubeIds("5", youtubeId, listId);
        }else if (listIndex == -1){
            // Video only: the same slicing for "v=", with an empty list id.
            String forStr = urlString.substring(forIndex, urlString.length());

            int end = forStr.indexOf("&");
            if (end != -1){
                forStr = forStr.substring(0,end);
            }

            String list = "";
            String youtubeId = extractVideoId(forStr);
            String listId = extractListId(list);
            Logger.log(logTag, "youtubeId=[" + youtubeId + "], listId=[" + listId + "]");

            DataPointReporter.reportYoutubeIds("5", youtubeId, listId);
        }else if (forIndex < listIndex){
            String forStr = urlString.substring(forIndex, listIndex);
            String list = urlString.substring(listIndex, urlString.length());

            int end = forStr.indexOf("&");
            if (end != -1){
                forStr = forStr.substring(0,end);
            }

            end = list.indexOf("&");
            if (end != -1){
                list = list.substring(0,end);
            }

            String youtubeId = extractVideoId(forStr);
            String listId = extractListId(list);
            Logger.log(logTag, "youtubeId=[" + youtubeId + "], listId=[" + listId + "]");

            DataPointReporter.reportYoutubeIds("5", youtubeId, listId);
        }else if (forIndex > listIndex){
            String forStr = urlString.substring(forIndex, urlString.length());
            String list = urlString.substring(listIndex, forIndex);

            int end = forStr.indexOf("&");
            if (end != -1){
                forStr = forStr.substring(0,end);
            }

            end = list.indexOf("&");
            if (end != -1){
                list = list.substring(0,end);
            }

            String youtubeId = extractVideoId(forStr);
            String listId = extractListId(list);
            Logger.log(logTag, "youtubeId=[" + youtubeId + "], listId=[" + listId + "]");

            DataPointReporter.reportYoutubeIds("5", youtubeId, listId);
        }

    }

    /**
     * Action 2 fetches the playlist and, on success, shows its songs in the song-list dialog.
     */
    private void fetchPlaylistAsSongs(int source) {
        pendingAction = 2;
        startPlaylistFetch(source);

    }


    //更新按钮状态
    private void updateNavButtons() {

        // Called from onProgressChanged, so the icons track history as pages load.
        if (webview == null) {
            return;
        }

        if (webview.canGoBack()) {
            browserBack.setImageResource(R.mipmap.b22language_evenings);
        } else {
            browserBack.setImageResource(R.mipmap.b13first_action);
        }
        if (webview.canGoForward()) {
            browserForward.setImageResource(R.mipmap.d6trousseau_recommend);
        } else {
            browserForward.setImageResource(R.mipmap.c21border_position);
        }
    }

    //开启列表获取线程
    final void startPlaylistFetch(int source) {

        // Retries re-enter here, so detaching the fragment ends the retry chain.
        if (!isAdded()) {
            return;
        }

        // Progress stays visible until one of the result runnables or the success branch hides it.
        if (ly_progress != null) {
            ly_progress.setVisibility(View.VISIBLE);
        }

        // pendingAction must already be set, because the task's callback reads it on completion.
        ThreadUtil.execute(new PlaylistFetchTask(this, source));

    }

    /**
     * Action 6 puts the current video into the player queue through queueCurrentSong.
     */
    private void queueSongMode6(int source) {
        pendingAction = 6;
        queueSongMode1();
    }

    /**
     * Action 3 fetches the playlist; a successful result only hides the progress bar.
     */
    private void fetchPlaylistMode3(int source) {
        pendingAction = 3;
        startPlaylistFetch(source);
    }


    /**
     * Acts only on the hidden-to-visible change, so repeated title events do not report again or
     * restart the shake loop.
     */
    private void showDownloadButton() {
        if (iv_download.getVisibility() != View.VISIBLE) {
            iv_download.setVisibility(View.VISIBLE);
            if (iv_download != null) {
                // Reports action 1 with visibility 1, since the button was just made visible.
                DataPointReporter.reportDownloadButton(searchMode, downloadStat1, downloadStat2, 1, iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
            }
            // autoRefresh turns false after the long pause in the first shake run, so later shows
            // do not animate.
            if (autoRefresh) {
                scheduleDownloadButtonHide();
            }
        }
    }

    /**
     * Action 4 fetches the playlist; success only hides the progress bar.
     */
    private void fetchPlaylistMode4(int source) {
        pendingAction = 4;
        startPlaylistFetch(source);
    }


    /**
     * Opens the guide activity with custom enter and exit animations. getActivity() must be
     * non-null, which showGuideIfNeeded checks.
     */
    private void openSearchGuide() {
        Intent intent = new Intent(getActivity(), wwtech_GuideSearchYotobeActivity.class);
        startActivity(intent);

        getActivity().overridePendingTransition(R.anim.design_snackbar_out, R.anim.e16border_until);
    }

    /**
     * Single-video dialog. It reports the show with the current video id, then maps the four
     * buttons to click codes 1 to 4 via reportDownloadEvent. Only two buttons act: one adds the
     * video to a dialog, the other adds it to the queue.
     */
    private void showSearchDialog() {

        // The report is wrapped so that an exception it raises does not stop the dialog from
        // showing.
        try {
            DataPointReporter.reportDialogShow(1, currentVideoId(), "0", "5");
        } catch (Exception ignore) {
        }

        new wwtech_SearchYoutubeDialog(getActivity(), pageTitle, new wwtech_SearchYoutubeDialog.SearchYoutubeListener() {

            @Override
            public void onDownload3() {
                reportDownloadEvent(1);
                addCurrentVideo();
            }

            @Override
            public void onAddNext2() {
                reportDownloadEvent(3);
                queueCurrentSong(0);
            }

            @Override
            public void onClose() {
                reportDownloadEvent(4);
            }

            @Override
            public void onPlay() {
                reportDownloadEvent(2);
            }
        }).show();
    }

    /**
     * Turns each song_list entry into a song with title ytitle and id yid and shows them in one
     * list dialog of type 8. PlaylistFetchCallback has already checked that song_list is
     * non-empty.
     */
    final void addPlaylistSongs(wwbtech_PlaylistDataBean playlistDataBean) {

        List<wwbtech_SongList> playlist = new ArrayList<>();

        for (wwbtech_PlaylistDataBean.PlaylistDataBean2 playlistDataBean2 : playlistDataBean.data.song_list) {
            playlist.add(new wwbtech_SongList(playlistDataBean2.ytitle, "", "", "", playlistDataBean2.yid));
        }

        DialogHelper.showSongListDialog(getActivity(), playlist, 8);

    }

    /**
     * Wraps the current page title and the given id as the only song of a type 8 list dialog, as
     * for playlists.
     */
    private void addSingleSong(String youtube_id) {

        wwbtech_SongList songList = new wwbtech_SongList(pageTitle, "", "", "", youtube_id);
        List<wwbtech_SongList> songLists = new ArrayList<>();
        songLists.add(songList);
        DialogHelper.showSongListDialog(getActivity(), songLists, 8);
    }


    /**
     * Playlist dialog for a playlist page (source 0), a watch page with a list (1) or the trending
     * feed (2). Reports use dialog type 3 for source 0 and 2 otherwise, with the first playlist id
     * found in currentUrl or "0". Each button reports its own click code; the six action buttons
     * then set pendingAction before acting.
     */
    private void showChoiceDialog(int source) {

        try {
            // updateDownloadButton filled searchConfig just before this dialog was shown.
            ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
            if (source == 0) {
                DataPointReporter.reportDialogShow(3, "0", allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0", "5");
            } else {
                DataPointReporter.reportDialogShow(2, currentVideoId(), allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0", "5");
            }
        } catch (Exception ignore) {
        }

        new wwtech_SearchYoutubeDialog2(getActivity(), pageTitle, source, new wwtech_SearchYoutubeDialog2.SearchYoutubeListener2() {
            // Click code 2; action 6 then queues the current video after the playing song.
            @Override
            public void onPlayThisSong2() {
                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 2, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");
                queueSongMode6(source);
            }

            @Override
            public void onAddNext3() {
                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 3, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");
                // Action 5 inserts the current video after the playing song, the same path as the
                // add-next button of the single-video dialog.
                queueSongMode5(source);
            }

            @Override
            public void onDownloadThisList2() {
                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 5, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");
                // Click code 5; action 2 fetches the list and shows its songs.
                fetchPlaylistAsSongs(source);
            }

            @Override
            public void onSavePlayList2() {


                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 7, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");


                // Click code 7; action 4 fetches the list.
                fetchPlaylistMode4(source);


            }

            @Override
            public void onPlayThisList2() {

                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 6, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");
                // Click code 6; action 3 fetches the list.
                fetchPlaylistMode3(source);


            }

            @Override
            public void onDownloadThisSong2() {

                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 1, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");

                // Click code 1; action 1 shows only the current video.
                setSingleSongMode(source);

            }

            @Override
            public void onClose() {
                // Close reports code 4 and changes no state.
                ArrayList<String> allMatches = findAllMatches(searchConfig.playlistIdRegex, currentUrl);
                reportDialogEvent(source == 0 ? 3 : 2, 4, allMatches != null && allMatches.size() > 0 ? allMatches.get(0) : "0");
            }
        }).show();
    }

    /**
     * Chooses the message for actions 4, 3 and 2; other actions get an empty message. Retry
     * reloads the classification for the web view's current URL with isCallBack true, which also
     * resets retryCount.
     */
    final void showErrorRetryDialog(int pendingAction) {

        // Runs after asynchronous fetches; once the fragment is detached there is no activity to
        // host the dialog.
        if (isAdded() == false) {
            return;
        }

        String errorTips = "";

        if (pendingAction == 4) {
            errorTips = LanguageManager.getInstance().getString(202);
        }

        if (pendingAction == 3) {
            errorTips = LanguageManager.getInstance().getString(201);
        }

        if (pendingAction == 2) {
            errorTips = LanguageManager.getInstance().getString(199);
        }

        new wwtech_SearchYoutubeErrorRetryDialog(getActivity(), errorTips, new wwtech_SearchYoutubeErrorRetryDialog.RetryListener() {

            @Override
            public void onRetry2() {

                // Uses the web view's URL rather than currentUrl, so a page that changed since the
                // fetch is classified afresh.
                String urlString = webview.getUrl();
                loadVideoPage(urlString, true);
            }

            @Override
            public void onClose() {

            }
        }).show();
    }

    /**
     * Drives the button shake. While refreshCount is below 5, it posts a step after 150 ms that
     * bumps the count. At 5, it resets the count and, if autoRefresh is still true, posts one more
     * step after 6000 ms and clears autoRefresh. Traced from zero: five steps at 150 ms, a 6 s
     * pause, one step, five more steps, then the chain stops because autoRefresh is false.
     */
    private void scheduleDownloadButtonHide() {
        if (refreshCount >= 5) {
            refreshCount = 0;
            if (autoRefresh) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        uiHandler.sendMessage(message);
                        // Cleared after the message is queued; from then on showDownloadButton no
                        // longer starts the loop.
                        autoRefresh = false;
                    }
                }, 6000);
            }
        } else {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCount++;
                    Message message = new Message();
                    message.what = 1;
                    uiHandler.sendMessage(message);
                }
            }, 150);
        }

    }

    /**
     * Adds the current video after the playing song, or starts a new one-song playlist when the
     * player has none. Example: playingIndex 2 with 5 songs inserts at 3, and playingIndex -1
     * inserts at 0. An index past the list size gets the error toast instead; an index equal to
     * size passes the bounds check.
     */
    private void queueCurrentSong(int choice) {


        // Needs at least one character after the first '='. For example, a URL ending in "v="
        // returns without doing anything.
        if (currentUrl == null || currentUrl.length() <= currentUrl.indexOf("=") + 1) {
            return;
        }

        wwbtech_SongList songList = new wwbtech_SongList(pageTitle, "", "", "", currentVideoId());


        wwbtech_PlayList playerQueueSingle = app.billing.MusicApi.currentPlayList;
        // With no current list, or an empty one, this builds a new playlist, prepares it and
        // starts playback instead of queuing.
        if (playerQueueSingle == null || playerQueueSingle.songs == null || playerQueueSingle.songs.size() <= 0) {

            String youtubeId = songList.getYoutube_id();
            String songName = songList.getSong_name();
            wwbtech_SongList song = new wwbtech_SongList(songName, songName, "", songName, youtubeId);
            wwbtech_PlayList playList = new wwbtech_PlayList(song);
            // The new one-song list is prepared before Navigator starts playback with it.
            playList.prepare();


            ToastUtils.show(getActivity(), LanguageManager.getInstance().getString(681));

            Navigator.startPlay(getActivity(), playList, 23, 105, 1, null);
            return;
        }

        //        加入队列
        int enqueueIndex = playerQueueSingle.playingIndex + 1;
        List<wwbtech_SongList> playQueueSingleSongs = app.billing.MusicApi.currentPlayList.songs;
        if (playQueueSingleSongs != null && enqueueIndex >= 0 && enqueueIndex <= playQueueSingleSongs.size()) {
            app.billing.MusicApi.currentPlayList.addSong(songList, enqueueIndex);

            // 显示Toast消息
            ToastUtils.show(getActivity(), LanguageManager.getInstance().getString(681));
        } else {
            // 处理错误情况
            ToastUtils.show(getActivity(), LanguageManager.getInstance().getString(211));
        }


    }

    /**
     * Collects capture group 1 of every match, in order, and returns an empty list when nothing
     * matches. The pattern must contain a group, or group(1) throws.
     */
    private ArrayList<String> findAllMatches(String filterString, String text) {
        Matcher matcher = Pattern.compile(filterString).matcher(text);
        ArrayList<String> allData = new ArrayList<>();
        while (matcher.find()) {
            allData.add(matcher.toMatchResult().group(1));
        }

        return allData;
    }


    /**
     * Expects a slice that starts with "v=", as built by reportVideoAndList. If "v=" occurs
     * anywhere, the first two characters are dropped, so "v=abc" gives "abc". Empty or null input
     * gives "".
     */
    private String extractVideoId(String input) {
//        https://m.youtube.com/watch?v=Ep9EwK8LGdo&list=OLAK5uy_lq-sqivqIBmKJ1BcJLxe_uvB2Ai_g7JpY

        if (TextUtils.isEmpty(input)) {
            return "";
        }

        int forIndex = input.indexOf("v=");

        if (forIndex != -1) {
            return input.substring(2, input.length());
        }

        return input;
    }

    /**
     * Same idea for "list=": the first five characters are dropped, so "list=xyz" gives "xyz".
     * Empty or null input gives "".
     */
    private String extractListId(String input) {
//        https://m.youtube.com/watch?v=Ep9EwK8LGdo&list=OLAK5uy_lq-sqivqIBmKJ1BcJLxe_uvB2Ai_g7JpY


        if (TextUtils.isEmpty(input)) {
            return "";
        }

        int listIndex = input.indexOf("list=");
        if (listIndex != -1) {

            return input.substring(5, input.length());
        }

        return input;
    }
    //取最后一个匹配项
    final String findLastMatch(String filterString, String text) {
        // Keeps overwriting match, so the last group(1) wins. Returns "" when there is no match,
        // which PlaylistFetchTask treats as a cue to send the whole page.
        Matcher matcher = Pattern.compile(filterString).matcher(text);
        String match = "";
        while (matcher.find()) {
            match = matcher.toMatchResult().group(1);
            System.out.println();
        }

        return match;
    }

    /**
     * Takes the text after the first '=' up to the first '&'. Example: watch?v=abc&list=xyz gives
     * "abc". When '&' is missing or comes before the '=', the slice runs to the end. With no '='
     * at all, indexOf is -1, so the slice starts at index 0.
     */
    private String currentVideoId() {

        String youtubeId;
        if (currentUrl.contains("&") && currentUrl.indexOf("&") > currentUrl.indexOf("=") + 1) {
            youtubeId = currentUrl.substring(currentUrl.indexOf("=") + 1, currentUrl.indexOf("&"));
        } else {
            youtubeId = currentUrl.substring(currentUrl.indexOf("=") + 1, currentUrl.length());
        }

        return youtubeId;
    }


    /**
     * When the URL has text after '=', shows the current video in a one-song dialog and reports
     * its id with code "7". The download-button report (action 2) is sent either way when the
     * button is bound.
     */
    private void addCurrentVideo() {


        if (currentUrl != null && currentUrl.length() > currentUrl.indexOf("=") + 1) {

            String youtubeId = currentVideoId();
            addSingleSong(youtubeId);
            DataPointReporter.reportYoutubeIds("7", youtubeId, "");
        }

        if (iv_download != null) {
            DataPointReporter.reportDownloadButton(searchMode, downloadStat1, downloadStat2, 2, iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
        }


    }


    /**
     * Runs from onActivityCreated after the views are bound. It builds homeUrl from the search
     * word, configures the web view and installs the chrome and page clients. It then loads
     * homeUrl when one was built and wires the back key, download and retry buttons.
     */
    private void initWebView() {


        // The button starts hidden; updateDownloadButton shows it for recognized pages.
        iv_download.setVisibility(View.GONE);
        // The search box lives in the host activity, so the activity's layout must contain it.
        searchInput = getActivity().findViewById(R.id.dCqf);

        if (!TextUtils.isEmpty(wwtech_MainActivity.headLink)) {
            String[] split = wwtech_MainActivity.headLink.split("%@");

            // A headLink with no "%@" separator is used as the search URL prefix; one that splits
            // into more parts is ignored.
            if (split.length == 1) {
                defaultSearchUrl = split[0];
            }
        }

        // Text typed in the activity's search box wins over the word given to newInstance.
        String currentSearch = searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(currentSearch)) {
            searchWord = currentSearch;
        }

        // With no search word, homeUrl stays unset and nothing is loaded at start.
        if (!TextUtils.isEmpty(searchWord)) {
            if (!TextUtils.isEmpty(defaultSearchUrl)) {
                homeUrl = defaultSearchUrl + searchWord;
            } else {
                homeUrl = searchUrlPrefix + searchWord;
            }
        }
        //设置支持js代码
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
//            设置此属性，可任意比例缩放。
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);

//            支持缩放
        webSettings.setBuiltInZoomControls(true);

        //启用h5的app缓冲机制
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);

//            使html排版算法更加接近正常排版
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);// save user info
//        设置js能否打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
//        加载网页图片资源
        webSettings.setLoadsImagesAutomatically(true);
        //添加webChromeclient
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 更新网页加载进度
                if (!isAdded()) {
                    return;
                }

                // Progress 100 hides the bar; pauseWebView and resumeWebView later check for 100
                // to tell that the page finished.
                if (seek_bar != null) {

                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }

                    seek_bar.setProgress(newProgress);
                    updateNavButtons();
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) { // update Web Head
                super.onReceivedTitle(view, title);
                if (!isAdded()) {
                    return;
                }

                String substring = title;
                // Removes the site suffix so the stored title can serve as a song name.
                if (title.contains("- YouTube")) {
                    substring = title.replace("- YouTube", "");
                }
                // pageTitle must be set before loadVideoPage, because updateDownloadButton calls
                // pageTitle.equals and the title becomes the song name.
                pageTitle = substring;
                FragmentActivity activity = getActivity();
                // The title bar is updated only when the host is wwtech_YoutubeWebViewActivity;
                // other hosts just get pageTitle stored.
                if (activity instanceof wwtech_YoutubeWebViewActivity) {
                    wwtech_YoutubeWebViewActivity youtubeWebViewActivity = (wwtech_YoutubeWebViewActivity) activity;
                    youtubeWebViewActivity.tv_title.setText(pageTitle);
                }
                if (isAdded() == false) {
                    return;
                }
                Log.d("onReceivedTitle", pageTitle);
                // A new title triggers page classification. isCallBack false means the single-song
                // dialog opens only when the URL differs from lastDialogUrl.
                String urlString = view.getUrl();
                loadVideoPage(urlString, false);


                reportVideoAndList(urlString);
            }


        });


        // Page client that tracks connectivity errors and shows btn_retry after a failed load.
        webview.setWebViewClient(new FragmentWebViewClient());
        if (!TextUtils.isEmpty(homeUrl)) {
            // loadFailed is cleared before each explicit load or reload, so an earlier error does
            // not keep the retry button up.
            loadFailed = false;
            webview.loadUrl(homeUrl);
            urlHistory.add(0, homeUrl);
        }

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //返回键或系统返回键
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Consumes the back key only when the web view has history; otherwise
                    // returning false lets the activity handle it.
                    if (webview.canGoBack()) {

                        // The download button is hidden before going back; the next page title
                        // decides whether it returns.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                iv_download.setVisibility(View.GONE);
                                webview.goBack();
                            }
                        });
                        return true;
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        // Re-runs classification on currentUrl with isCallBack true, so the dialog for the current
        // page opens again.
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideoPage(currentUrl, true);
            }
        });


        // The retry button does the same as the refresh button.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview != null) {
                    loadFailed = false;
                    webview.reload();
                    btn_retry.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Only wordType goes into the arguments bundle. searchWord and sourceTag are set on the
     * instance, and onActivityCreated later overwrites sourceTag from the intent.
     */
    public static wwtech_SearchYoutubeWebViewFragment newInstance(String sourceTag, String searchWord, int wordType) {
        wwtech_SearchYoutubeWebViewFragment fragment = new wwtech_SearchYoutubeWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WORD_TYPE, wordType);
        fragment.setArguments(args);

        fragment.searchWord = searchWord;
        fragment.wordType = wordType;
        fragment.sourceTag = sourceTag;
        return fragment;
    }


    private void queueSongMode1() {
        queueCurrentSong(1);
    }


    /**
     * Click report for the single-video dialog, with type 1 and playlist id "0". Errors from
     * reporting are swallowed.
     */
    private void reportDownloadEvent(int noYes) {
        try {
            DataPointReporter.reportDialogClick(1, currentVideoId(), "0", noYes, "5");
        } catch (Exception ignore) {
        }
    }

    /**
     * Click report for the playlist dialog: si is the dialog type, noYes the click code and zoom
     * the playlist id.
     */
    private void reportDialogEvent(int si, int noYes, String zoom) {
        try {
            DataPointReporter.reportDialogClick(si, currentVideoId(), zoom, noYes, "5");
        } catch (Exception ignore) {
        }
    }

    /**
     * Picks the dialog for urlString. It needs pageTitle set, and it sets searchConfig and
     * currentUrl, which the fetch classes read later.
     */
    private void updateDownloadButton(final String urlString, boolean isCallBack) {
        if (TextUtils.isEmpty(urlString)) {
            return;
        }
        // The remote config is re-read on each call with a non-empty URL, so a config that arrives
        // later takes effect on the next page.
        SearchConfig config = AdConfig2.getInstance().searchConfig;
        searchConfig = config;
        //用本地的默认配置
        if (searchConfig == null || searchConfig.playlistIdRegex == null) {
            // Falls back to the built-in patterns when the remote config or its playlist pattern
            // is absent.
            SearchConfig localConfig = new SearchConfig();
            localConfig.playlistIdRegex = playlistIdRegex;
            localConfig.hrefTitleRegex = hrefTitleRegex;
            localConfig.titleFirstRegex = titleFirstRegex;
            localConfig.idFirstRegex = idFirstRegex;
            localConfig.playlistRenderRegex = playlistRenderRegex;
            localConfig.initialDataRegex = initialDataRegex;
            searchConfig = localConfig;
        }

        if (iv_download != null) {


            // With download mode off, the button is hidden and currentUrl is left unchanged.
            boolean isDownloadMode = FeatureConfig.isDownloadMode();
            if (isDownloadMode == false) {
                iv_download.setVisibility(View.GONE);
                return;
            }

            currentUrl = urlString;

            // Order matters: a watch URL with a list must be checked before the plain watch case,
            // since both contain watchUrlPrefix. Playlist pages give source 0, watch-with-list 1,
            // trending 2.
            if (urlString.contains(playlistUrlPrefix)) {
                // An empty title, or one equal to "- YouTube", hides the button and offers
                // nothing.
                if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                    iv_download.setVisibility(View.GONE);
                    return;
                }

                iv_download.setVisibility(View.VISIBLE);
                // The playlist dialog opens whenever these pages pass the title check, without the
                // lastDialogUrl check used for single videos.
                showChoiceDialog(0);
            } else if (urlString.contains(watchUrlPrefix) && urlString.contains(listParam)) {
                if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                    iv_download.setVisibility(View.GONE);
                    return;
                }

                iv_download.setVisibility(View.VISIBLE);

                showChoiceDialog(1);
            } else if (urlString.contains(trendingUrlPrefix)) {
                if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                    iv_download.setVisibility(View.GONE);
                    return;
                }

                iv_download.setVisibility(View.VISIBLE);
                showChoiceDialog(2);
            } else if (urlString.contains(watchUrlPrefix)) {
                if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                    iv_download.setVisibility(View.GONE);
                    return;
                }

                showDownloadButton();
                // The dialog opens for a new URL, and again for the same URL when isCallBack is
                // true (retry or button tap).
                if (!lastDialogUrl.equals(urlString) || isCallBack) {

//                刷新时 显示弹窗
                    lastDialogUrl = urlString;
                    showSearchDialog();

                }
            } else {
                // Any other page hides the button, while currentUrl still holds this URL.
                iv_download.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Action 5 inserts the current video after the playing song.
     */
    private void queueSongMode5(int source) {
        pendingAction = 5;
        queueCurrentSong(0);
    }


    /**
     * Entry point for both title events and user retries; it gives any playlist fetch started from
     * the resulting dialog a fresh retry budget of 5.
     */
    private void loadVideoPage(String urlString, boolean isCallBack) {
        retryCount = 5;
        updateDownloadButton(urlString, isCallBack);
    }

    /**
     * Page-view report, called at most once per instance through pageViewReported.
     */
    private void reportPageView() {
        DataPointReporter.reportSearchPage(sourceTag, 6, "0", 2, searchWord, "null", 2, wordType, 0);
    }

    /**
     * Pauses only when the progress bar reads 100; a page still loading is left running.
     */
    public void pauseWebView() {
        if (webview == null) {
            return;
        }


        if (seek_bar != null && seek_bar.getProgress() == 100) {
            webview.onPause();

        }
    }

    /**
     * Mirror of pauseWebView: resumes only when the progress bar reads 100.
     */
    public void resumeWebView() {
        if (webview == null) {
            return;
        }

        if (seek_bar != null && seek_bar.getProgress() == 100) {
            webview.onResume();
        }
    }

    /**
     * show forces the guide open. Otherwise the guide opens while the shared preference flag is
     * false, which is its default. This method does not set the flag.
     */
    public void showGuideIfNeeded(boolean show) {

        if (getActivity() == null) {
            return;
        }

        if (show) {
            openSearchGuide();
            return;
        }

        boolean guide_show = (boolean) SpUtil.get(App.getContext(), "YOUTOBE_GUIDE_SEARCH_FIRST", false);
        if (guide_show == false) {
            openSearchGuide();
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.j1items_default;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity's intent may carry an int "source" extra (0 if absent), and its value
        // replaces sourceTag.
        Intent intent = getActivity().getIntent();
        sourceType = intent.getIntExtra("source", 0);
        sourceTag = sourceType + "";
        // getArguments() must be non-null, which newInstance ensures.
        wordType = getArguments().getInt(ARG_WORD_TYPE);
        initWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound here, before onActivityCreated, because initWebView uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes queued shake messages so the handler does not touch views after destroy.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The back arrow hides the download button before going back, like the hardware back key.
     */
    @OnClick(R.id.cast_button_type_skip_previous)
    public void setClick_browser_back() {
        if (webview == null) {
            return;
        }


        if (webview.canGoBack() != false) {
            if (iv_download != null) {
                iv_download.setVisibility(View.GONE);
            }
            webview.goBack();
        }


    }

    /**
     * The forward arrow follows the same hide-then-navigate rule.
     */
    @OnClick(R.id.cast_featurehighlight_help_text_body_view)
    public void setClick_browser_forward() {
        if (webview == null) {
            return;
        }


        if (webview.canGoForward() != false) {
            if (iv_download != null) {
                iv_download.setVisibility(View.GONE);
            }

            webview.goForward();
        }

    }

    /**
     * The help button opens the guide without checking the preference.
     */
    @OnClick(R.id.cast_featurehighlight_help_text_header_view)
    public void setClick_browser_help() {

        showGuideIfNeeded(true);

    }


    /**
     * Home reloads homeUrl and does nothing when no search word produced one.
     */
    @OnClick(R.id.cast_featurehighlight_view)
    public void setClick_browser_home() {

        if (webview != null && !TextUtils.isEmpty(homeUrl)) {

            if (iv_download != null) {
                iv_download.setVisibility(View.GONE);
            }
            webview.loadUrl(homeUrl);
        }

    }

    /**
     * Clears loadFailed before reloading, so the retry button reflects only the new load.
     */
    @OnClick(R.id.cast_notification_id)
    public void setClick_browser_refresh() {

        if (webview != null) {
            loadFailed = false;
            webview.reload();
            btn_retry.setVisibility(View.GONE);
        }

    }

    /**
     * Reports the first time the fragment becomes visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (getUserVisibleHint()) {
                if (pageViewReported == false) {
                    pageViewReported = true;
                    reportPageView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Links page loads to the retry UI through loadFailed.
     */
    public class FragmentWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {


            if (!isAdded()) {
                return;
            }


            super.onLoadResource(view, url);

        }


        @Override
        public void onPageFinished(WebView view, String url) {

            if (!isAdded()) {
                return;
            }


            super.onPageFinished(view, url);
            // btn_retry mirrors loadFailed when a page finishes.
            if (loadFailed) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Three connectivity error descriptions set loadFailed; other errors leave it as it is.
         * This overload runs on API 23 and later.
         */
        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            String description = error.getDescription().toString();

            if (description.contains("net::ERR_CONNECTION_ABORTED") || description.contains("net::ERR_ADDRESS_UNREACHABLE") || description.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

        /**
         * Older callback with the same three-string check.
         */
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (description.contains("net::ERR_CONNECTION_ABORTED") || description.contains("net::ERR_ADDRESS_UNREACHABLE") || description.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

    }

}
