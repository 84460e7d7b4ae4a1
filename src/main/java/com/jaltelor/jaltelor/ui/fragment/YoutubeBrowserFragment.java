/*
 * Hosts a WebView browser over mobile YouTube pages and turns the page the user lands on into
 * save, play or playlist actions. Each received page title triggers prepareRegexAndLoad, which
 * classifies the URL as a playlist page, a watch page inside a list, a trending page or a plain
 * watch page, and then opens the matching dialog or shows the download button. Dialog choices set
 * fetchType and either act on the single song taken from currentUrl or start fetchPlaylist. The
 * background PlaylistFetchTask and PlaylistFetchCallback read fetchType, regexConfig, currentUrl
 * and retryCount back from this fragment. Most user actions and page URLs are also reported
 * through DataPointReporter.
 */
package com.jaltelor.jaltelor.ui.fragment;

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

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.base.BaseFragment;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.jaltelor.jaltelor.data.DataSource;
import com.jaltelor.jaltelor.data.bean.RegexConfig;
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.mvc.activity.GuideActivity;
import com.jaltelor.jaltelor.ui.activity.MainActivity;
import com.jaltelor.jaltelor.ui.activity.MainActivity2;
import com.jaltelor.jaltelor.ui.dialogs.PlaylistChoiceDialog;
import com.jaltelor.jaltelor.ui.dialogs.RetryDialog;
import com.jaltelor.jaltelor.ui.dialogs.DownloadChoiceDialog;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.MyRemoveButton;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.StringResolver;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.PlaylistHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeBrowserFragment extends BaseFragment {

    @BindView(R.id.dJFZ)
    WebView webview;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dldL)
    ImageView browserHome;
    @BindView(R.id.dDxz)
    ImageView browserForward;
    @BindView(R.id.dFkz)
    ImageView browserBack;
    @BindView(R.id.dIHs)
    ImageView browserHelp;
    @BindView(R.id.dexB)
    Button btn_retry;
    @BindView(R.id.daUC)
    ProgressBar seek_bar;
    @BindView(R.id.dfOr)
    ImageView browserRefresh;
    @BindView(R.id.dKCk)
    MyRemoveButton iv_download;
    private boolean isPending;
    private String pendingUrl;
    private String homeUrl;
    private String pageTitle;
    private String baseSearchUrl;
    private String searchKeyword;
    /**
     * These prefixes are tested with contains in prepareRegexAndLoad, so a URL matches when it
     * includes them anywhere, not only at the start.
     */
    private String searchUrlPrefix = "https://m.youtube.com/results?search_query=";
    private String watchUrlPrefix = "https://m.youtube.com/watch?v=";
    private String playlistUrlPrefix = "https://m.youtube.com/playlist?list=";
    private String listParam = "&list=";
    private String trendingUrlPrefix = "https://m.youtube.com/feed/trending?bp=";
    private int wordType;
    private int source;
    /**
     * Replaced in onActivityCreated by the activity intent's source extra, so a value passed to
     * newInstance does not last.
     */
    private String sourceId = "-1";
    /**
     * Assigned only in prepareRegexAndLoad after the download checks pass; the background fetch,
     * the ID helpers and the list id lookups all read it, and the ID helpers expect a query
     * containing "=".
     */
    String currentUrl = "";
    private ClearEditText searchEdit;
    LinkedHashMap<String, String> params;
    private int sourceType = 2;
    Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Returning without calling scheduleDownloadHint ends the hint chain once the
                // button is hidden, for example after back, forward or home navigation.
                if (iv_download == null || iv_download.getVisibility() != View.VISIBLE) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.b25auto_week);
                    iv_download.startAnimation(animation);
                }
                // Each handled tick schedules the next one, so the animation repeats until
                // scheduleDownloadHint stops queueing messages.
                scheduleDownloadHint();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Set by onReceivedError for three network error texts and read by onPageFinished to show the
     * retry button; the refresh and retry buttons clear it before reloading.
     */
    private boolean loadFailed = false;
    /**
     * Remembers the last plain watch URL whose download dialog opened automatically, so further
     * title updates for the same URL do not reopen it.
     */
    private String lastLoadedUrl = "";
    RegexConfig regexConfig;
    /**
     * Each dialog action sets this before dispatching: 1 save song, 2 save playlist, 3 and 4 the
     * other playlist fetches, 5 play now, 6 play from playlist. The fetch callbacks and
     * showErrorDialog branch on it.
     */
    int fetchType = 0;// 1: save Music
    Unbinder unbinder;
    /**
     * Shared by PlaylistFetchTask and PlaylistFetchCallback. Each failure with a count above zero
     * decrements it and refetches, so starting from 5 a fetch gets up to six attempts before the
     * error dialog. It is reset to 5 on success and in resetRetryAndProcess.
     */
    int retryCount = 5;
    /**
     * The default regexes below are used only when AppConfig has no regexConfig or its list_id_reg
     * is null. Here group 1 is a list id of 10 to 50 letters, digits, underscores or hyphens, and
     * the rest of the URL must not contain start_radio.
     */
    private String listIdRegex = "youtube\\.com/.*?[&\\?]list=([a-zA-Z0-9_-]{10,50})((?!start_radio).)*$\n";
    /**
     * Group 1 is the 11-character id after a watch href, and group 2 is the title attribute found
     * within the next 200 characters.
     */
    private String trendingRegex = "href=\"/watch.{1}v=(.{11})\".{1,200}?title=\"(.*?)\"";
    /**
     * This pattern captures the title and then the id; the next one captures the same pair in the
     * opposite order.
     */
    private String songTitleRegex = "data-title=\"(.*?)\".{0,100}?data-video-id=\"(.{11})\"";
    private String songIdRegex = "data-video-id=\"(.{11})\".{0,100}?data-title=\"(.*?)\"";
    private String mixRegex = "videoId.{0,3}:.{1,3}([a-zA-Z0-9_\\\\-]{11}).{1,1000}?playlistPanelVideoRenderer.{1,100}?simpleText.{3,4}\\\\\\\"(.{1,300})?.{6}longBylineText";
    /**
     * Group 1 is everything after the ytInitialData assignment up to the end of that line, because
     * dot does not match line breaks by default.
     */
    private String initDataRegex = "window.{1}\\\"ytInitialData\\\".{1} = (.*)";
    /**
     * Counts the quick 150 ms hint ticks; scheduleDownloadHint resets it to 0 after the fifth
     * tick.
     */
    private int loadTickCount = 0;
    /**
     * Cleared by the delayed hint message, after which showDownloadButton no longer starts a new
     * hint sequence.
     */
    private boolean animationEnabled = true;
    /**
     * groupId and itemId are never reassigned here and only feed reportDownloadSummary.
     */
    private int groupId = 0;
    private int itemId = 0;

    /**
     * With fetchType 2, PlaylistFetchCallback passes every fetched song to addPlaylistSongs.
     */
    private void playPlaylistType2(int choice) {
        fetchType = 2;//playlist foreach
        fetchPlaylist(choice);
    }

    /**
     * Switches each arrow between two icons depending on whether the WebView can move that way; it
     * runs on every progress change, so the arrows follow navigation.
     */
    private void updateNavButtons() {
        if (webview == null) {
            return;
        }
        if (webview.canGoBack()) {
            browserBack.setImageResource(R.mipmap.t15directed_sourly);
        } else {
            browserBack.setImageResource(R.mipmap.r11longest_weakens);
        }
        if (webview.canGoForward()) {
            browserForward.setImageResource(R.mipmap.h8live_magnify);
        } else {
            browserForward.setImageResource(R.mipmap.h16view_overlay);
        }
    }

    /**
     * This is the entry point for every playlist fetch and retry. When the fragment is detached it
     * does nothing, so the retry chain stops. The progress layout shown here is hidden by the
     * callback or by the failure runnables.
     */
    final void fetchPlaylist(int choice) {
        if (!isAdded()) {
            return;
        }
        if (ly_progress != null) ly_progress.setVisibility(View.VISIBLE);
        ThreadUtil.runInBackground(new PlaylistFetchTask(this, choice));
    }

    /**
     * Queues the song of the current page right after the one now playing, through
     * playOrQueueSong.
     */
    private void playFromPlayList(int choice) {
        fetchType = 6;
        queueCurrentSong();
    }

    /**
     * Types 3 and 4 differ only in fetchType, which selects the report code and the error text; on
     * success they only hide the progress layout.
     */
    private void fetchPlaylistType3(int choice) {
        fetchType = 3;
        fetchPlaylist(choice);
    }

    /**
     * Acts only when the button is hidden, so repeated calls neither report again nor restart the
     * hint. The status computed right after showing the button is therefore 1.
     */
    private void showDownloadButton() {
        if (iv_download.getVisibility() != View.VISIBLE) {
            iv_download.setVisibility(View.VISIBLE);
            if (iv_download != null) {
                int status = iv_download.getVisibility() == View.VISIBLE ? 1 : 2;
                DataPointReporter.reportDownloadSummary(sourceType, groupId, itemId, 1, status);
            }
            if (animationEnabled) {
                scheduleDownloadHint();
            }
        }
    }

    private void fetchPlaylistType4(int choice) {
        fetchType = 4;
        fetchPlaylist(choice);
    }

    /**
     * 打开本component.的简单使用说明。
     */
    private void openGuide() {
        // Needs an attached activity, since getActivity is used both for the intent and for the
        // transition.
        Intent intent = new Intent(getActivity(), GuideActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.z4name_atlanta, R.anim.n23cloister_estimable);
    }

    /**
     * 显示下载播放对话框
     */
    private void showDownloadDialog() {
        // Reporting errors are swallowed so that the dialog still opens.
        try {
            DataPointReporter.reportListSource(1, getIdFromCurrentUrl(), "0", "5");
        } catch (Exception e) {
        }
        // Each action reports its own code (1 save, 3 play next, 2 play, 4 close) before acting;
        // only save and play next change anything.
        DownloadChoiceDialog dialog = new DownloadChoiceDialog(getActivity(), pageTitle, new DownloadChoiceDialog.Callback() {
            @Override
            public void onSave() {
                reportDownloadState(1);
                saveCurrentSong();
            }

            @Override
            public void onPlayNext() {
                reportDownloadState(3);
                playOrQueueSong(0);
            }

            @Override
            public void onPlay() {
                reportDownloadState(2);
            }

            @Override
            public void onClose() {
                reportDownloadState(4);
            }

        });
        dialog.show();
    }

    /**
     * Expects pb.data.song_list to be non-null and non-empty, which PlaylistFetchCallback checks
     * before calling. Each entry's ytitle becomes the song name and its yid the id.
     */
    final void addPlaylistSongs(wwbtech_PlaylistDataBean pb) {
        List<wwbtech_SongList> songs = new ArrayList<>();
        for (wwbtech_PlaylistDataBean.PlaylistDataBean2 s : pb.data.song_list) {
            wwbtech_SongList song = new wwbtech_SongList(s.ytitle, "", "", "", s.yid);
            songs.add(song);
        }
        PlaylistHelper.addSongs(getActivity(), songs, 8);
    }

    private void addSingleSong(String id) {
        // Uses the stripped page title as the song name.
        wwbtech_SongList song = new wwbtech_SongList(pageTitle, "", "", "", id);
        List<wwbtech_SongList> songs = new ArrayList<>();
        songs.add(song);
        PlaylistHelper.addSongs(getActivity(), songs, 8);
    }

    /**
     * 显示播放列表对话框
     */
    private void showPlaylistDialog(int choice) {
        // Reporting errors are swallowed. Category 3 is used for a playlist page (choice 0) and 2
        // otherwise; the list id is the first list_id_reg match in currentUrl, or "0" when there
        // is none.
        try {
            ArrayList<String> ids = null;
            ids = findAllMatches(regexConfig.list_id_reg, this.currentUrl);

            if (choice == 0) {
                DataPointReporter.reportListSource(3, "0", ids != null && ids.size() > 0 ? ids.get(0) : "0", "5");
            } else {
                DataPointReporter.reportListSource(2, getIdFromCurrentUrl(), ids != null && ids.size() > 0 ? ids.get(0) : "0", "5");
            }
        } catch (Exception e) {

        }
        // Every action looks up the list id the same way and reports an action code before
        // dispatching: 1 save song, 2 play from playlist, 3 play now, 4 close, 5 save playlist, 6
        // type 3 fetch, 7 type 4 fetch.
        PlaylistChoiceDialog platlistChoicDialog = new PlaylistChoiceDialog(getActivity(), pageTitle, choice, new PlaylistChoiceDialog.Callback() {
            @Override
            public void onPlayFromPlaylist() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 2, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                playFromPlayList(choice);
            }

            @Override
            public void onPlayNow() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 3, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                playSongNow(choice);
            }

            @Override
            public void onSavePlaylist() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 5, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                playPlaylistType2(choice);
            }

            @Override
            public void onFetchPlaylistType4() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 7, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                fetchPlaylistType4(choice);
            }

            @Override
            public void onFetchPlaylistType3() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 6, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                fetchPlaylistType3(choice);
            }

            @Override
            public void onSaveSong() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 1, ids != null && ids.size() > 0 ? ids.get(0) : "0");
                saveAndSongFlow(choice);
            }

            @Override
            public void onClose() {
                ArrayList<String> ids = null;
                ids = findAllMatches(regexConfig.list_id_reg, YoutubeBrowserFragment.this.currentUrl);

                reportEvent(choice == 0 ? 3 : 2, 4, ids != null && ids.size() > 0 ? ids.get(0) : "0");
            }

        });
        platlistChoicDialog.show();
    }

    /**
     * Only fetch types 4, 3 and 2 get a message; any other type leaves it empty. Retry does not
     * refetch directly: it reprocesses the WebView's current URL with force set, which restores
     * retryCount and reopens the matching dialog.
     */
    final void showErrorDialog(int fetchTyp) {
        if (!isAdded()) {
            return;
        }
        String error = "";
        if (fetchTyp == 4) {
            error = StringResolver.getInstance().getString(202);
        }
        if (fetchTyp == 3) {
            error = StringResolver.getInstance().getString(201);
        }
        if (fetchTyp == 2) {
            error = StringResolver.getInstance().getString(199);
        }

        RetryDialog dialog = new RetryDialog(getActivity(), error, new RetryDialog.RetryCallback() {
            @Override
            public void onRetry3() {
                String url = webview.getUrl();
                resetRetryAndProcess(url, true);
            }

            @Override
            public void onClose() {
            }
        });
        dialog.show();
    }

    /**
     * Trace from a count of 0: five ticks 150 ms apart each raise the count and animate the
     * button. At 5 the count resets, and if hints are still enabled one more tick follows after 6
     * s and disables them. That tick starts five more quick ticks, after which the chain stops
     * because hints are now disabled.
     */
    private void scheduleDownloadHint() {
        if (loadTickCount >= 5) {
            loadTickCount = 0;
            if (animationEnabled) {
                ThreadUtil.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        uiHandler.sendMessage(msg);
                        animationEnabled = false;
                    }
                }, 6 * 1000L);
            }
        } else {
            ThreadUtil.runDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTickCount++;
                    Message msg = new Message();
                    msg.what = 1;
                    uiHandler.sendMessage(msg);
                }
            }, 150);
        }

    }

    private void playOrQueueSong(int type) {
        // Requires at least one character after the first "="; with no "=" indexOf gives -1, so
        // any non-empty URL passes.
        if (currentUrl == null || currentUrl.length() <= (currentUrl.indexOf("=") + 1)) {
            return;
        }
        wwbtech_SongList song = new wwbtech_SongList(pageTitle, "", "", "", getIdFromCurrentUrl());

        // With no current queue, a one-song playlist is built and the player opens. Here songTitle
        // holds the YouTube id and the page title fills three name fields.
        if (!isNodeExists()) {
            String songTitle = song.getYoutube_id();
            String songName = song.getSong_name();
            wwbtech_SongList googleSong = new wwbtech_SongList(songName, songName, "", songName, songTitle);
            wwbtech_PlayList playList1 = new wwbtech_PlayList(googleSong);
            playList1.prepare();
            ResourceUtil.showToast(getActivity(), StringResolver.getInstance().getString(681));
            MovieNavigator.openPlayer(getActivity(), playList1, 23, 105, 1, null);
        } else {
            // Otherwise the song is inserted right after the playing one, and valid positions run
            // from 0 to size. For example, playingIndex 2 with 5 songs inserts at 3, while
            // playingIndex 5 with 5 songs gives 6, which is rejected with a toast.
            int index = DataSource.playList.playingIndex + 1;
            if (index < 0 || index > DataSource.playList.songs.size()) {
                ResourceUtil.showToast(getActivity(), StringResolver.getInstance().getString(211));
                return;
            }
            DataSource.playList.addSong(song, index);
            ResourceUtil.showToast(getActivity(), StringResolver.getInstance().getString(681));
        }
    }

    /**
     * True only when the shared DataSource playlist exists and holds at least one song.
     */
    private boolean isNodeExists() {
        if (DataSource.playList == null) {
            return false;
        }
        if (DataSource.playList.songs == null) {
            return false;
        }
        if (DataSource.playList.songs.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Every reprocess restarts the retry budget at 5 before classifying the URL again.
     */
    private void resetRetryAndProcess(String url, boolean initRegister) {
        retryCount = 5;
        prepareRegexAndLoad(url, initRegister);
    }

    /**
     * Collects group 1 of each match in order; with no match it returns an empty list, not null.
     */
    private ArrayList<String> findAllMatches(String regex2, String json) {
        Matcher matcher2 = Pattern.compile(regex2).matcher(json);
        ArrayList<String> allMatches2 = new ArrayList<String>();
        while (matcher2.find()) {
            allMatches2.add(matcher2.toMatchResult().group(1));
        }
        return allMatches2;
    }

    /**
     * Callers pass a token that starts with "v=", so dropping the first two characters leaves the
     * id, for example "v=abc123" gives "abc123". A string without "v=" comes back unchanged, and
     * null or empty gives "".
     */
    private String extractVideoId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf("v=");
        if (index != -1) {
            return url.substring(2, url.length());
        } else {
            return url;
        }
    }

    /**
     * This is the same as extractVideoId for "list=" tokens, for example "list=PLx" gives "PLx".
     */
    private String extractListId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int index = url.indexOf("list=");
        if (index != -1) {
            return url.substring(5, url.length());
        } else {
            return url;
        }
    }

    /**
     * pl is overwritten on every find, so the result is group 1 of the last match, or "" when
     * nothing matches.
     */
    final String findFirstGroup(String re, String json) {
        Pattern mcRegex2 = Pattern.compile(re);
        Matcher matcher2 = mcRegex2.matcher(json);
        String pl = "";
        while (matcher2.find()) {
            pl = matcher2.toMatchResult().group(1);
            System.out.println();
        }
        return pl;
    }

    /**
     * Takes the text between the first "=" and the first "&" when "&" comes later, otherwise up to
     * the end. For example, ".../watch?v=abc&list=XYZ" gives "abc" and ".../watch?v=abc" gives
     * "abc"; with no "=" the whole URL comes back.
     */
    private String getIdFromCurrentUrl() {
        String id = "";
        if (currentUrl.contains("&")
                && currentUrl.indexOf("&") > (currentUrl.indexOf("=") + 1)) {
            id = currentUrl.substring(currentUrl.indexOf("=") + 1,
                    currentUrl.indexOf("&"));
        } else {
            id = currentUrl.substring(currentUrl.indexOf("=") + 1,
                    currentUrl.length());
        }
        return id;
    }

    /**
     * 保存播放的歌曲
     */
    private void saveCurrentSong() {
        // The same guard as playOrQueueSong; the download summary below is reported even when no
        // song was saved.
        if (currentUrl != null && currentUrl.length() > (currentUrl.indexOf("=") + 1)) {
            String youtube_id = getIdFromCurrentUrl();
            addSingleSong(youtube_id);
            DataPointReporter.reportListYoutube("7", youtube_id, "");
        }
        if (iv_download != null) {
            int status = iv_download.getVisibility() == View.VISIBLE ? 1 : 2;
            DataPointReporter.reportDownloadSummary(sourceType, groupId, itemId, 2, status);
        }
    }

    /**
     * 设置WebView
     */
    private void initWebView() {
        // The button stays hidden until a page title arrives and prepareRegexAndLoad classifies
        // the URL.
        iv_download.setVisibility(View.GONE);
        // The search field is looked up in the activity, not in this fragment's layout, so the
        // activity must contain it.
        searchEdit = getActivity().findViewById(R.id.dfnc);

        if (!TextUtils.isEmpty(MainActivity2.headLinkUrl)) {
            String[] baseLinkArr = MainActivity2.headLinkUrl.split("%@");
            // split drops trailing empty strings, so this accepts a link with no "%@" or with "%@"
            // only at its end.
            if (baseLinkArr.length == 1) {
                baseSearchUrl = baseLinkArr[0];
            }
        }
        // A keyword typed in the search field overrides the one given to newInstance.
        String editKeyword = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(editKeyword)) {
            searchKeyword = editKeyword;
        }

        // homeUrl is set only when there is a keyword; without one nothing loads at first and the
        // home button does nothing.
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (!TextUtils.isEmpty(baseSearchUrl)) {
                homeUrl = baseSearchUrl + searchKeyword;
            } else {
                homeUrl = searchUrlPrefix + searchKeyword;
            }
        }

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowContentAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (!isAdded()) {
                    return;
                }
                if (seek_bar != null) {
                    // Hiding the bar at 100 leaves its progress at 100, which pauseWebView and
                    // resumeWebView require before acting.
                    if (progress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(progress);
                    updateNavButtons();
                }
                super.onProgressChanged(view, progress);
            }

            // The title callback drives URL handling, because prepareRegexAndLoad needs pageTitle
            // set before it checks the page. Removing "- YouTube" turns a title made only of that
            // suffix into "", which then counts as not ready.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!isAdded()) {
                    return;
                }
                if (title.contains("- YouTube")) {
                    title = title.replace("- YouTube", "");
                }
                pageTitle = title;
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).tv_title.setText(pageTitle);
                }

                if (!isAdded()) {
                    return;
                }
                Log.d("onReceivedTitle", pageTitle);
                String url = view.getUrl();
                // Not forced, so a plain watch page opens its download dialog only when its URL is
                // new.
                resetRetryAndProcess(url, false);
                parseUrlAndReport(url);
            }
        });

        webview.setWebViewClient(new BrowserWebViewClient());
        if (!TextUtils.isEmpty(homeUrl)) {
            loadFailed = false;
            webview.loadUrl(homeUrl);
            // Only the home URL is ever added to this list.
            history.add(0, homeUrl);
        }
        //判断WebView是否为第一个页面
        webview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on key down while the WebView has history; the download
                // button is hidden because the next title reclassifies the page.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && webview.canGoBack()) {
                        //如果不是第一个页面,则返回上一页

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_download.setVisibility(View.GONE);
                                webview.goBack();
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });
        iv_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Forced, so tapping the button reopens the dialog even for a watch URL already
                // shown.
                resetRetryAndProcess(currentUrl, true);
            }
        });
        btn_retry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (webview != null) {
                    // Clearing the flag before reload means onPageFinished hides the retry button
                    // unless a new network error arrives.
                    loadFailed = false;
                    webview.reload();
                    btn_retry.setVisibility(View.GONE);
                }
            }
        });
    }

    private List<String> history = new ArrayList<String>();

    public class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onPageFinished(view, url);
            // Shows retry only if one of the matched network errors happened since the last reset.
            if (loadFailed) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onLoadResource(view, url);
        }

        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            String errStr = error.getDescription().toString();
            // Only these three error texts set the flag; other load errors leave the retry button
            // hidden. The older overload below applies the same rule.
            if (errStr.contains("net::ERR_CONNECTION_ABORTED")
                    || errStr.contains("net::ERR_ADDRESS_UNREACHABLE")
                    || errStr.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String errStr = description;
            if (errStr.contains("net::ERR_CONNECTION_ABORTED")
                    || errStr.contains("net::ERR_ADDRESS_UNREACHABLE")
                    || errStr.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

    }

    /**
     * Only wordType goes into the arguments; keyword, wordType and source are also set on fields,
     * and onActivityCreated later overwrites sourceId and wordType.
     */
    public static YoutubeBrowserFragment newInstance(String source, String keyWord, int wordType) {
        YoutubeBrowserFragment fragment = new YoutubeBrowserFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_WORD_TYPE", wordType);
        fragment.setArguments(args);
        fragment.searchKeyword = keyWord;
        fragment.wordType = wordType;
        fragment.sourceId = source;
        return fragment;
    }

    private void queueCurrentSong() {
        playOrQueueSong(1);
    }

    private void reportDownloadState(int type) {
        try {
            // The single-song dialog always reports list id "0" together with the action code.
            DataPointReporter.reportListIdPlayback(1, getIdFromCurrentUrl(), "0", type, "5");
        } catch (Exception e) {
        }
    }

    private void reportEvent(int i, int type, String listId) {
        try {
            DataPointReporter.reportListIdPlayback(i, getIdFromCurrentUrl(), listId, type, "5");
        } catch (Exception e) {
        }
    }

    /**
     * The checks run in order: get the regexes, require a bound button and downloads enabled,
     * record the URL, then pick a branch by URL shape. Each branch hides the button and stops when
     * the page title is not ready.
     */
    private void prepareRegexAndLoad(String url, boolean b) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        regexConfig = AppConfig.getInstance().regexConfig;
        // Falls back to the built-in patterns when the remote config is missing or has no list id
        // pattern.
        if (regexConfig == null || regexConfig.list_id_reg == null) {
            RegexConfig regexConfig = new RegexConfig();
            regexConfig.list_id_reg = listIdRegex;
            regexConfig.trending_reg = trendingRegex;
            regexConfig.song_title_ytb = songTitleRegex;
            regexConfig.song_ytb_title = songIdRegex;
            regexConfig.youtube_mix = mixRegex;
            regexConfig.playlist_init_data = initDataRegex;
            this.regexConfig = regexConfig;
        }
        if (iv_download == null) {
            return;
        }
        // Returning here happens before currentUrl is updated, so currentUrl keeps the previous
        // page.
        if (!DataSource.isDowbload()) {
            iv_download.setVisibility(View.GONE);
            return;
        }
        // Assigned before any dialog opens, so the dialog actions and the background fetch read
        // this page.
        currentUrl = url;
        if (url.contains(playlistUrlPrefix)) {
            if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                iv_download.setVisibility(View.GONE);
                return;
            }
            iv_download.setVisibility(View.VISIBLE);
            showPlaylistDialog(0);
        } else if (url.contains(watchUrlPrefix) && url.contains(listParam)) {
            if
            (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                iv_download.setVisibility(View.GONE);
                return;
            }
            iv_download.setVisibility(View.VISIBLE);
            showPlaylistDialog(1);
        } else if (url.contains(trendingUrlPrefix)) {
            if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                iv_download.setVisibility(View.GONE);
                return;
            }
            iv_download.setVisibility(View.VISIBLE);
            showPlaylistDialog(2);
        } else if (url.contains(watchUrlPrefix)) {
            if (pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                iv_download.setVisibility(View.GONE);
                return;
            }
            iv_download.setVisibility(View.VISIBLE);
            showDownloadButton();
            // The dialog opens automatically for a new watch URL, or again when the call is
            // forced.
            if (lastLoadedUrl.equals(url) == false || b) {
                lastLoadedUrl = url;
                //自动显示对话框
                showDownloadDialog();
            }
        } else {
            iv_download.setVisibility(View.GONE);
        }
    }

    private void playSongNow(int choice) {
        fetchType = 5;
        playOrQueueSong(0);
    }

    /**
     * setUserVisibleHint calls this at most once per fragment instance.
     */
    private void reportPageView() {
        DataPointReporter.reportSearchBestMatch(sourceId, 6, "0", 2, searchKeyword, "null", 2, wordType, 0);
    }

    private void saveAndSongFlow(int choice) {//save songs current
        fetchType = 1;
        saveCurrentSong();
    }

    private void parseUrlAndReport(String url) {
        // Trace for ".../watch?v=abc&list=PLx": "v=" comes before "list=", so the video token is
        // "v=abc&" cut to "v=abc", and the list token is "list=PLx". The prefix stripping below
        // then gives "abc" and "PLx".
        Logger.log(logTag, "--- uri ---:" + url);
        String youtubeId = "";
        String listId = "";
        int indexV = url.indexOf("v=");
        int indexList = url.indexOf("list=");
        // A URL with neither parameter is logged and not reported.
        if (indexV == -1 && indexList == -1) {
            Logger.log(logTag, "no has!");
            return;
        } else if (indexV == -1) {
            listId = url.substring(indexList, url.length());
            int symbolIndex = listId.indexOf("&");
            if (symbolIndex != -1) {
                listId = listId.substring(0, symbolIndex);
            }
        } else if (indexList == -1) {
            youtubeId = url.substring(indexV, url.length());
            int symbolIndex = youtubeId.indexOf("&");
            if (symbolIndex != -1) {
                youtubeId = youtubeId.substring(0, symbolIndex);
            }
        } else {
            // When both parameters exist, each token is first cut at the start of the other one,
            // then at its own first "&".
            if (indexV < indexList) {
                youtubeId = url.substring(indexV, indexList);
                listId = url.substring(indexList, url.length());

                int symbolIndex1 = youtubeId.indexOf("&");
                int symbolIndex2 = listId.indexOf("&");

                if (symbolIndex1 != -1) {
                    youtubeId = youtubeId.substring(0, symbolIndex1);
                }

                if (symbolIndex2 != -1) {
                    listId = listId.substring(0, symbolIndex2);
                }
            } else if (indexV > indexList) {
                youtubeId = url.substring(indexV, url.length());
                listId = url.substring(indexList, indexV);

                int symbolIndex1 = youtubeId.indexOf("&");
                int symbolIndex2 = listId.indexOf("&");

                if (symbolIndex1 != -1) {
                    youtubeId = youtubeId.substring(0, symbolIndex1);
                }

                if (symbolIndex2 != -1) {
                    listId = listId.substring(0, symbolIndex2);
                }
            }
        }

        // Both tokens still carry their "v=" or "list=" prefix here, and those helpers strip it;
        // an absent token stays "".
        youtubeId = extractVideoId(youtubeId);
        listId = extractListId(listId);
        Logger.log(logTag, "youtubeId=[" + youtubeId + "], listId=[" + listId + "]");
        DataPointReporter.reportListYoutube("5", youtubeId, listId);
    }

    private String logTag = "setPointEvent";

    /**
     * 暂停播放。
     */
    public void pauseWebView() {
        if (webview == null) {
            return;
        }
        if (seek_bar != null) {
            // Acts only once the page has fully loaded, which is when onProgressChanged leaves the
            // bar at 100.
            if (seek_bar.getProgress() == 100) {
                webview.onPause();
            }
        }
    }

    /**
     * 重新恢复播放。
     */
    public void resumeWebView() {
        if (webview == null) {
            return;
        }
        if (seek_bar != null) {
            if (seek_bar.getProgress() == 100) {
                webview.onResume();
            }
        }
    }

    /**
     * 如果需要，则显示本界面的使用说明。
     *
     * @param isForce 是否是强制显示
     */
    public void showGuideIfNeeded(boolean isForce) {
        if (getActivity() == null) {
            return;
        }
        if (isForce) {
            openGuide();
            return;
        }
        // The preference defaults to false, so the guide opens every time this is called until
        // something else stores true; this method never stores it.
        Boolean isCheck = (Boolean) PreferenceUtils.get(App.getContext(), "YOUTOBE_GUIDE_SEARCH_FIRST", false);
        if (isCheck == false) {
            openGuide();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o1glared_blur;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The intent's source extra replaces any sourceId given to newInstance, and getArguments
        // must be non-null, which newInstance ensures.
        source = getActivity().getIntent().getIntExtra("source", 0);
        sourceId = source + "";
        wordType = getArguments().getInt("ARG_WORD_TYPE");
        // Runs after onCreateView has bound the views, which initWebView needs.
        initWebView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (uiHandler != null) {
            // Drops hint messages already queued on uiHandler so the button is not animated after
            // destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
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

    @OnClick(R.id.dFkz)
    public void setClick_browser_back() {
        if (webview == null) {
            return;
        }
        if (webview.canGoBack()) {
            // Back, forward and home hide the download button because the next page title decides
            // whether it shows again.
            if (iv_download != null) {
                iv_download.setVisibility(View.GONE);
            }
            webview.goBack();
        }
    }

    @OnClick(R.id.dDxz)
    public void setClick_browser_forward() {
        if (webview == null) {
            return;
        }
        if (webview.canGoForward()) {
            if (iv_download != null) {
                iv_download.setVisibility(View.GONE);
            }
            webview.goForward();
        }
    }

    @OnClick(R.id.dIHs)
    public void setClick_browser_help() {
        showGuideIfNeeded(true);
    }

    @OnClick(R.id.dldL)
    public void setClick_browser_home() {
        if (webview == null || TextUtils.isEmpty(homeUrl)) {
            return;
        }
        if (iv_download != null) {
            iv_download.setVisibility(View.GONE);
        }
        webview.loadUrl(homeUrl);
    }

    @OnClick(R.id.dfOr)
    public void setClick_browser_refresh() {
        if (webview != null) {
            // Same reset-and-reload as the retry button, so a stale failure does not keep retry
            // visible.
            loadFailed = false;
            webview.reload();
            btn_retry.setVisibility(View.GONE);
        }
    }

    boolean pageViewReported = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // pageViewReported limits the page-view report to the first time this fragment becomes
            // visible.
            if (getUserVisibleHint() && !pageViewReported) {
                pageViewReported = true;
                reportPageView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
