/*
 * Hosts an in-app browser on a WebView and checks each page it finishes for YouTube video,
 * playlist and trending links. Progress and title callbacks pass the current URL to handleUrl,
 * which sorts it by its v, list and bp query parameters and offers a single-song dialog or a
 * playlist choice dialog. Playlist choices set requestType and call requestPlaylist, which runs
 * PlaylistLoadTask in the background. That task and its callback read and write sourceUrl,
 * requestType, retryLimit and regexConfig on this fragment, then queue songs, open a playlist or
 * show errors. A handler shakes the download button in timed bursts.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.jaltelor.jaltelor.data.bean.RegexConfig;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.jaltelor.jaltelor.mvc.activity.GuideActivity2;
import com.jaltelor.jaltelor.ui.activity.MainActivity;
import com.jaltelor.jaltelor.ui.dialogs.NoDownloadDialog;
import com.jaltelor.jaltelor.ui.dialogs.PlaylistChoiceDialog;
import com.jaltelor.jaltelor.ui.dialogs.RetryDialog;
import com.jaltelor.jaltelor.ui.dialogs.DownloadChoiceDialog;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.MyRemoveButton;
import com.jaltelor.jaltelor.ui.widget.TextWatcherListener;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.util.PlaylistHelper;
import com.music.yizuu.util.StringFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YoutubeWebFragment extends BaseFragment implements TextView.OnEditorActionListener {
    @BindView(R.id.dKkC)
    RelativeLayout fl_webview;
    @BindView(R.id.dJFZ)
    WebView webview;
    @BindView(R.id.dfnc)
    ClearEditText et_search;
    @BindView(R.id.dbhx)
    LinearLayout ll_search2;
    @BindView(R.id.daUC)
    ProgressBar seek_bar;
    @BindView(R.id.dFkz)
    ImageView browserBack;
    @BindView(R.id.dDxz)
    ImageView browserForward;
    @BindView(R.id.dldL)
    ImageView browserHome;
    @BindView(R.id.dfOr)
    ImageView browserRefresh;
    @BindView(R.id.dIHs)
    ImageView browserHelp;
    @BindView(R.id.dKCk)
    MyRemoveButton iv_download;
    @BindView(R.id.djUH)
    FrameLayout fl_full_video;
    @BindView(R.id.dBry)
    LinearLayout ly_progress;
    @BindView(R.id.dCtQ)
    LinearLayout ly_botton_control_view;
    /**
     * Set in onCreateView; unbinding in onDestroyView nulls the bound views, which is why many
     * methods check them for null.
     */
    Unbinder unbinder;
    private String watchUrlPrefix = "https://m.youtube.com/watch?v=";
    private String playlistUrlPrefix = "https://m.youtube.com/playlist?list=";
    private String listParam = "&list=";
    private String trendingUrlPrefix = "https://m.youtube.com/feed/trending?bp=";
    /**
     * PlaylistLoadTask appends a list id to this to fetch a playlist page.
     */
    String playlistUrl = "https://m.youtube.com/playlist?list=";
    /**
     * The default page, used when the intent gives no http or https URL.
     */
    public static String startUrl = "https://m.youtube.com/feed/trending";
    @BindView(R.id.dexB)
    Button btn_retry;
    private String pageTitle;
    private PlaylistChoiceDialog playlistDialog;
    LinkedHashMap<String, String> paramMap;

    /**
     * Read from the "url_type" argument. A value of 1 hides the download button and makes
     * PageWebViewClient block link navigation.
     */
    private int urlType;
    /**
     * The first page loaded; the home button reloads it.
     */
    private String pageUrl;
    /**
     * The "source" extra from the launching intent, passed along with each data-point report.
     */
    private String sourceTag;
    private Activity hostActivity;
    /**
     * Set by onReceivedError for three network errors and cleared before every reload;
     * onPageFinished shows the retry button from it.
     */
    private boolean loadFailed = false;


    /**
     * Handles what == 1 messages from scheduleAnimation. It shakes the download button only while
     * the button is visible and an activity is attached, then schedules the next step, so hiding
     * the button ends the chain.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (iv_download != null) {
                    if (iv_download.getVisibility() == View.VISIBLE) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            Animation shake =
                                    AnimationUtils.loadAnimation(activity, R.anim.b25auto_week);//加载动画资源文件
                            iv_download.startAnimation(shake);
                        }
                        scheduleAnimation();
                    }
                }
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Counts shakes in the current burst of scheduleAnimation; it is not a request retry count.
     */
    private int retryCount = 0;
    /**
     * Allows one long-pause repeat of the shake burst and is cleared when that repeat fires.
     */
    private boolean loopEnabled = true;
    private List<String> history = new ArrayList<>();

    public static YoutubeWebFragment newInstance() {
        return new YoutubeWebFragment();
    }

    /**
     * Stores the type in the fragment arguments, where setupWebView reads it back.
     */
    public static YoutubeWebFragment newInstanceWithType(int urlType) {
        Bundle args = new Bundle();
        args.putInt("url_type", urlType);
        YoutubeWebFragment fragment = new YoutubeWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWebView();
        // Kept so onReceivedTitle can skip work once the activity is finishing.
        hostActivity = getActivity();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // All @BindView fields stay null until this bind runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b9memory_handler;
    }

    @Override
    protected void initView() {
        // The search hint comes from the localized string table.
        et_search.setHint(LocaleStrings.getInstance().getString(720));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animHandler != null) {
            // Passing null drops every pending shake message, so no animation runs on a destroyed
            // fragment.
            animHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The URL under analysis. handleUrl sets it, getVideoId parses it, and PlaylistLoadTask reads
     * it and may rewrite its host.
     */
    String sourceUrl="";

    @OnClick(R.id.dFkz)
    public void setClick_browser_back() {
        if (webview == null) {
            return;
        }
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @OnClick(R.id.dDxz)
    public void setClick_browser_forward() {
        if (webview == null) {
            return;
        }
        if (webview.canGoForward()) {
            webview.goForward();
        }
    }

    @OnClick(R.id.dIHs)
    public void setClick_browser_help() {
        showHelpGuide(true);
    }

    @OnClick(R.id.dldL)
    public void setClick_browser_home() {
        if (webview != null) {
            webview.loadUrl(pageUrl);
        }
    }

    @OnClick(R.id.dfOr)
    public void setClick_browser_refresh() {
        if (webview != null) {
            // Cleared first so the retry button stays hidden unless this reload fails again.
            loadFailed = false;
            webview.reload();
        }
    }

    private void setupWebView() {
        // The intent supplies the starting URL in "baseUrl" and the report tag in "source".
        Intent intent = getActivity().getIntent();
        String url = intent.getStringExtra("baseUrl");
        sourceTag = intent.getStringExtra("source");
        String intentAction = intent.getStringExtra(Intent.EXTRA_TEXT);
        String intentTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
        String typeName = intent.getType();
        if ("text/plain".equals(typeName)) {
            ArrayList<String> sharedUrls = StringFormatter.extractUrls(intentAction);
            if (sharedUrls != null && sharedUrls.size() > 0) {
                url = sharedUrls.get(0);
            }
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            urlType = bundle.getInt("url_type");
        }
        pageUrl = startUrl;
        // Only http or https URLs are loaded; anything else, such as a null or "intent:" link,
        // falls back to startUrl.
        if (url != null && url.length() > 0 && isWebUrl(url)) {
            pageUrl = url;
        }
        if (urlType == 1) {
            iv_download.setVisibility(View.GONE);
        }

        // JavaScript and DOM storage are turned on, the app cache is off, and LOAD_NO_CACHE makes
        // every load go to the network.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);//保存表单数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {

            // Remembers the last URL that reached 100% so repeated completion events for one page
            // are handled once.
            String lastPageUrl = "";
            private View customView = null;


            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) webview.getParent()).removeView(webview);
                fl_full_video.addView(view);
                fl_full_video.setVisibility(View.VISIBLE);
                customView = view;
                enterFullscreen();

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The title is refreshed on every progress step so that handleUrl and the dialogs
                // see the newest page title.
                pageTitle = view.getTitle();
                Log.d("showtitle", pageTitle + newProgress + "=====111111");
                if (seek_bar != null) {
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                        // Only URLs on music.youtube.com are analyzed here, once per new URL;
                        // other hosts are analyzed from onReceivedTitle.
                        if (!TextUtils.equals(lastPageUrl, view.getUrl())) {
                            lastPageUrl = view.getUrl();
                            Log.d("onReceivedTitle", lastPageUrl);
                            if (lastPageUrl.contains("music.youtube.com")) {
                                pageTitle = view.getTitle();
                                handleUrlWithRetry(lastPageUrl, false);
                            }
                        }
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                    // Called on each progress step so the back and forward icons follow the
                    // history.
                    updateNavButtons();

                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles can arrive after the fragment is detached or the activity is finishing;
                // both cases are ignored.
                if (!isAdded()) {
                    return;
                }
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                    // "Song - YouTube" becomes "Song " here, keeping the space before the dash.
                    if (title.contains("- YouTube")) {
                        title = title.replace("- YouTube", "");
                    }
                    pageTitle = title;
                    Log.d("showtitle", pageTitle + "2222222");
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) activity;
                        // The header title is set only when the start page is a YouTube page.
                        if (pageUrl.contains("youtube")) {
                            mainActivity.tv_title.setText(pageTitle);
                        }
                    }
                    if (!isAdded()) {
                        return;
                    }

                    String url = view.getUrl();

                    // Error pages, by their title, and music.youtube.com URLs are not analyzed
                    // here; the latter are handled in onProgressChanged.
                    if (!title.contains("Webpage not available") && !url.contains("music.youtube.com")) {
                        handleUrlWithRetry(url, false);
                    }

                    super.onReceivedTitle(view, title);

                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Restores the layout only if onShowCustomView swapped it, so a stray hide call
                // changes nothing.
                if (customView != null) {
                    fl_full_video.removeAllViews();
                    fl_webview.addView(webview);
                    fl_full_video.setVisibility(View.GONE);
                    customView = null;
                    restoreOrientation();
                }
            }
        });
        // Set before the first loadUrl so the first page's errors and finish events reach it.
        webview.setWebViewClient(new PageWebViewClient());
        loadFailed = false;
        webview.loadUrl(pageUrl);
        history.add(0, pageUrl);
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed only while the WebView has history; otherwise false
                // lets the activity handle it.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webview.canGoBack()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
            public void onClick(View view) {
                String url = webview.getUrl();
                // Passing true makes handleUrl show dialogs even for a URL already offered, and
                // show the no-download dialog when nothing matches.
                handleUrlWithRetry(url, true);
            }
        });

        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webview != null) {
                    loadFailed = false;
                    webview.reload();
                    btn_retry.setVisibility(View.GONE);
                }
            }
        });

        // The search bar exists only when the start page is a music.youtube.com page; search
        // submits go to onEditorAction.
        if (pageUrl.contains("music.youtube.com")) {
            ll_search2.setVisibility(View.VISIBLE);
            et_search.setListener(new TextWatcherListener() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    s.toString();
                }
            });
            et_search.setOnCancelClickListener(new ClearEditText.CancelClickListener() {
                @Override
                public void onCancel() {
                    et_search.setText("");
                }
            });
            et_search.setOnEditorActionListener(this);
        } else {
            ll_search2.setVisibility(View.GONE);
        }

    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Always forces portrait rather than restoring the earlier orientation, and shows the bottom
     * controls and the MainActivity header again.
     */
    private void restoreOrientation() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ly_botton_control_view.setVisibility(View.VISIBLE);

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.ly_header_all.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Forces landscape and hides the bottom controls and the MainActivity header while a video is
     * full screen.
     */
    private void enterFullscreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ly_botton_control_view.setVisibility(View.GONE);

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.ly_header_all.setVisibility(View.GONE);
        }
    }

    private void setRequestTypeOne(int type) {
        // Requesting a single song never goes through PlaylistLoadTask; it adds the current video
        // at once.
        requestType = 1;
        addSingleSongAndReport();
    }

    private void setRequestTypeFive(int type) {
        // Only records the choice; no request is sent.
        requestType = 5;
    }

    private void setRequestTypeSix(int type) {
        // Only records the choice; no request is sent.
        requestType = 6;
    }

    private void reportAction(int reportType, int reportSource, String song_list_id) {
        try {
            // Any exception from the report is dropped, so a failed report never stops the dialog
            // flow.
            DataPointReporter.reportListIdPlayback(reportType, getVideoId(), song_list_id, reportSource, sourceTag);
        } catch (Exception e) {
        }
    }

    //添加单曲并上报
    private void addSingleSongAndReport() {
        // reportType stays 1 after this and is sent with every later download-summary report.
        reportType = 1;
        // Requires text after the first "="; for example, "watch?v=" is skipped, and with no "="
        // at all any non-empty URL passes.
        if (sourceUrl != null && sourceUrl.length() > sourceUrl.indexOf("=") + 1) {
            String videoId = getVideoId();
            addSingleSong(videoId);
            DataPointReporter.reportListYoutube("7", videoId, "");
        }
        if (iv_download != null) {
            DataPointReporter.reportDownloadSummary(reportType, reportSource, reportValue, 2, iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
        }
    }

    private String getVideoId() {
        //获取视频id
        String videoId;
        if (sourceUrl.contains("&") && sourceUrl.indexOf("&") > sourceUrl.indexOf("=") + 1) {
            videoId = sourceUrl.substring(sourceUrl.indexOf("=") + 1, sourceUrl.indexOf("&"));
        } else {
            videoId = sourceUrl.substring(sourceUrl.indexOf("=") + 1, sourceUrl.length());
        }
        return videoId;
    }

    /**
     * Report values sent with reportDownloadSummary; reportType starts at 2 and becomes 1 once a
     * single song is added.
     */
    private int reportType = 2;
    private int reportSource = 0;
    private int reportValue = 0;

    /**
     * The song takes the current page title and the given video id, with empty middle fields.
     */
    private void addSingleSong(String videoId) {
        wwbtech_SongList song = new wwbtech_SongList(pageTitle, "", "", "", videoId);
        List<wwbtech_SongList> songList = new ArrayList<>();
        songList.add(song);
        PlaylistHelper.addSongs(getActivity(), songList, 8);
    }

    /**
     * The caller has already checked that song_list is non-empty; each entry's ytitle and yid
     * become one song.
     */
    final void addSongsToQueue(final wwbtech_PlaylistDataBean playlistResponse) {
        List<wwbtech_SongList> songs = new ArrayList<>();
        for (wwbtech_PlaylistDataBean.PlaylistDataBean2 s : playlistResponse.data.song_list) {
            wwbtech_SongList song = new wwbtech_SongList(s.ytitle, "", "", "", s.yid);
            songs.add(song);
        }
        PlaylistHelper.addSongs(getActivity(), songs, 8);
    }

    private void loadMixPlaylist(int type) {
        // PlaylistLoadCallback only hides the progress layout for type 4, so this load adds no
        // songs.
        requestType = 4;
        requestPlaylist(type);
    }

    /**
     * The user agent is chosen from sourceUrl, not from the url argument, so a playlist page
     * fetched for a music source still uses the music agent. IOException goes to the caller, where
     * PlaylistLoadTask counts it as a failed attempt.
     */
    final String fetchHtml(String url) throws IOException {
        String string = "Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36";
        if (sourceUrl.contains("music.youtube.com")) {
            string = "Mozilla/5.0 (Linux; Android 8.1.0; PACM00 Build/O11019; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/62.0.3202.84 Mobile Safari/537.36";
        }
        return org.jsoup.Jsoup.connect(url)
                .header("Accept-Encoding", "gzip, deflate")
                .userAgent(string)
                .n(0)
                .d(600 * 1000)
                .get()
                .J();
    }


    /**
     * Each call, retries included, starts a new task. The task and its callback read requestType
     * when they run, so callers set requestType first.
     */
    final void requestPlaylist(int type) {
        if (ly_progress != null) {
            ly_progress.setVisibility(View.VISIBLE);
        }
        ThreadUtil.runInBackground(new PlaylistLoadTask(this, type));
    }

    /**
     * Builds one playlist from all returned songs and prepares it. It then reads three
     * preferences; every branch below makes the same openPlayList call with the same arguments.
     */
    final void addSongsToDownloads(final wwbtech_PlaylistDataBean playlistResponse) {
        List<wwbtech_PlaylistDataBean.PlaylistDataBean2> song_list = playlistResponse.data.song_list;
        if (song_list!= null && song_list.size() > 0) {
            wwbtech_PlayList playlist = new wwbtech_PlayList();
            List<wwbtech_SongList> songList = new ArrayList<>();
            for (wwbtech_PlaylistDataBean.PlaylistDataBean2 s : playlistResponse.data.song_list) {
                wwbtech_SongList song = new wwbtech_SongList(s.ytitle, "", "", "", s.yid);
                playlist.addSong(song);
            }
            playlist.prepare();
            int PLAY_BACK_CHOOSE = (int) PreferenceUtils.get(ResourceUtil.getContext(), "PLAY_BACK_CHOOSE", -1);
            boolean isDownloadMode = PrefsHelper.getBoolean(ResourceUtil.getContext(), "DOWNLOAD_MODE", false);
            boolean isPriority = (boolean) PreferenceUtils.get(ResourceUtil.getContext(), "PRIORITY_SWITCH_STATUS", false);
            boolean isPerhapsPriority = false;
            if (isDownloadMode || isPriority) {
                isPerhapsPriority = true;
            }

            if (PLAY_BACK_CHOOSE == 0) {
                MovieNavigator.openPlayList(getContext(), playlist, 22, 104, 1, null);
            } else {
                if (!isPerhapsPriority) {
                    MovieNavigator.openPlayList(getContext(), playlist, 22, 104, 1, null);
                } else {
                    MovieNavigator.openPlayList(getContext(), playlist, 22, 104, 1, null);
                }
            }
        }
    }

    /**
     * Type 3 makes PlaylistLoadCallback hand the songs to addSongsToDownloads.
     */
    private void loadPlaylistForDownload(int type) {
        requestType = 3;
        requestPlaylist(type);
    }

    /**
     * Type 2 makes PlaylistLoadCallback hand the songs to addSongsToQueue.
     */
    private void loadPlaylistToQueue(int type) {
        requestType = 2;
        requestPlaylist(type);
    }

    /**
     * Action codes: 1 single song, 2 queue, 3 open as playlist, 4 mix, and 5 and 6 only recorded.
     * Report codes come from this value in PlaylistLoadTask and its callback.
     */
    int requestType = 0;
    /**
     * Retries left for the current playlist request. Starting at 2 allows three attempts in all;
     * handleUrlWithRetry and a successful reply set it back to 2.
     */
    int retryLimit = 2;

    final void showErrorDialog(int type) {

        // Nothing is shown once the fragment is detached.
        if (isAdded()) {
            String content = "";
            // The message depends on the type; types other than 2, 3 and 4 get an empty message.
            if (type == 4) {
                content = LocaleStrings.getInstance().getString(202);
            }
            if (type == 3) {
                content = LocaleStrings.getInstance().getString(201);
            }
            if (type == 2) {
                content = LocaleStrings.getInstance().getString(199);
            }
            RetryDialog retryDialog = new RetryDialog(getActivity(), content, new RetryDialog.RetryCallback() {
                @Override
                public void onRetry3() {
                    // Retry analyzes the current page again as a button tap, which reopens the
                    // choice dialog rather than re-sending the last request.
                    String url = webview.getUrl();
                    handleUrlWithRetry(url, true);
                }

                @Override
                public void onClose() {
                }
            });
            retryDialog.show();
        }

    }

    /**
     * Fallback patterns used when the remote config gives no list-id pattern. The list-id pattern
     * captures a 10 to 50 character id after "list=".
     */
    private String listIdPattern = "youtube\\.com/.*?[&\\?]list=([a-zA-Z0-9_-]{10,50})((?!start_radio).)*$\n";
    private String trendingPattern = "href=\"/watch.{1}v=(.{11})\".{1,200}?title=\"(.*?)\"";
    private String songTitlePattern = "data-title=\"(.*?)\".{0,100}?data-video-id=\"(.{11})\"";
    private String videoTitlePattern = "data-video-id=\"(.{11})\".{0,100}?data-title=\"(.*?)\"";
    private String youtubeMixPattern = "videoId.{0,3}:.{1,3}([a-zA-Z0-9_\\\\-]{11}).{1,1000}?playlistPanelVideoRenderer.{1,100}?simpleText.{3,4}\\\\\\\"(.{1,300})?.{6}longBylineText";
    private String playlistInitPattern = "window.{1}\\\"ytInitialData\\\".{1} = (.*)";
    private String ytmusicInitPattern = "data:\\s*.{2,10}responseContext.*";
    /**
     * Filled on each handleUrl call and read by PlaylistLoadTask and showPlaylistDialog, so
     * handleUrl must run before any playlist request.
     */
    RegexConfig regexConfig;

    private void handleUrl(String url, boolean isDownloadBtnClick) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The remote patterns are used only if they include list_id_reg; otherwise the whole set
        // is replaced by the fallbacks.
        regexConfig = AppConfig.getInstance().regexConfig;
        if (regexConfig == null || TextUtils.isEmpty(regexConfig.list_id_reg)) {
            regexConfig = new RegexConfig();
            regexConfig.list_id_reg = listIdPattern;
            regexConfig.trending_reg = trendingPattern;
            regexConfig.song_title_ytb = songTitlePattern;
            regexConfig.song_ytb_title = videoTitlePattern;
            regexConfig.youtube_mix = youtubeMixPattern;
            regexConfig.playlist_init_data = playlistInitPattern;
            regexConfig.ytmusic_init_data = ytmusicInitPattern;
        }
        if (iv_download != null) {
            // When this returns false, the download button is hidden and no link is offered.
            if (DataSource.isDowbload()) {
                sourceUrl = url;
                String videoId = getQueryParam(url, "v");
                String listId = getQueryParam(sourceUrl, "list");
                String hash1 = getQueryParam(sourceUrl, "bp");
                // A missing title, an empty one, or a bare "- YouTube" means the page is not
                // ready; the page is only offered on a button tap, as the no-download dialog.
                if (pageTitle == null || pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                    if (isDownloadBtnClick) {
                        new NoDownloadDialog(getActivity(), new NoDownloadDialog.Callback() {
                            @Override
                            public void onClose() {
                                reportAction(4, 4, "0");
                            }
                        }).show();
                        DataPointReporter.reportListSource(4, "0", "0", sourceTag);
                    }
                    iv_download.setSelectImage(R.drawable.h18list_test);
                    return;
                }
                // The branch is chosen by the query: "playlist?list=PL1" gives type 0,
                // "watch?v=abc&list=PL1" type 1, any URL with bp type 2, and "watch?v=abc" alone
                // the single-song path.
                if (TextUtils.isEmpty(videoId) && (TextUtils.isEmpty(hash1)) && !TextUtils.isEmpty(listId)) {
                    iv_download.setVisibility(View.VISIBLE);
                    showPlaylistDialog(0);
                } else if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(listId)) {
                    iv_download.setVisibility(View.VISIBLE);
                    showPlaylistDialog(1);
                } else if (!TextUtils.isEmpty(hash1)) {
                    iv_download.setVisibility(View.VISIBLE);
                    showPlaylistDialog(2);
                } else if (!TextUtils.isEmpty(videoId)) {
                    iv_download.setVisibility(View.VISIBLE);
                    showDownloadButton();
                    // The single-song dialog opens automatically once per URL; the same URL opens
                    // it again only on a button tap.
                    if (!lastUrl.equals(url) || isDownloadBtnClick) {
                        lastUrl = url;
                        showDownloadDialog();
                    }
                } else {
                    if (isDownloadBtnClick) {
                        new NoDownloadDialog(getActivity(), new NoDownloadDialog.Callback() {
                            @Override
                            public void onClose() {
                                reportAction(4, 4, "0");
                            }
                        }).show();
                        DataPointReporter.reportListSource(4, "0", "0", sourceTag);
                    }
                    iv_download.setSelectImage(R.drawable.h18list_test);
                }
            } else {
                iv_download.setVisibility(View.GONE);
                iv_download.setSelectImage(R.drawable.h18list_test);
            }
        }
    }

    private void handleUrlWithRetry(String url, boolean isDownloadBtnClick) {
        // Each new analysis starts with the full retry budget of 2.
        retryLimit = 2;
        handleUrl(url, isDownloadBtnClick);
    }

    private String lastUrl = "";

    private void showDownloadDialog() {
        // Dialogs are shown only after resumeWebView has set resumed.
        if (!resumed) {
            return;
        }
        try {
            DataPointReporter.reportListSource(1, getVideoId(), "0", sourceTag);
        } catch (Exception e) {
        }
        DownloadChoiceDialog downloadChoiceDialog = new DownloadChoiceDialog(getActivity(), pageTitle, new DownloadChoiceDialog.Callback() {
            @Override
            public void onAddSong() {
                // Adding the song is the only choice that acts; the others only report.
                addSingleSongAndReport();
                reportPlaylistAction(1);
            }

            @Override
            public void onMore() {
                reportPlaylistAction(3);
            }

            @Override
            public void onClose() {
                reportPlaylistAction(4);
            }

            @Override
            public void onPlay() {
                reportPlaylistAction(2);
            }
        });
        downloadChoiceDialog.show();
    }

    /**
     * Always reports type 1 with list id "0" and the current video id.
     */
    private void reportPlaylistAction(int reportSource) {
        try {
            DataPointReporter.reportListIdPlayback(1, getVideoId(), "0", reportSource, sourceTag);
        } catch (Exception e) {
        }
    }

    private void showDownloadButton() {
        // Reporting and the shake animation start only when the button was not already visible.
        if (iv_download.getVisibility() != View.VISIBLE) {
            iv_download.setVisibility(View.VISIBLE);
            if (iv_download != null) {
                DataPointReporter.reportDownloadSummary(reportType, reportSource, reportValue, 1, iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
            }
            if (loopEnabled) {
                scheduleAnimation();
            }
        }
    }

    /**
     * Type 0 is a playlist page, 1 a video inside a list, and 2 a URL with bp. The first list id
     * matched from sourceUrl, or "0", is sent with each report.
     */
    private void showPlaylistDialog(int type) {
        if (!resumed) {
            return;
        }

        try {
            ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
            if (type == 0) {
                DataPointReporter.reportListSource(3, "0", arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0", sourceTag);
            } else {
                DataPointReporter.reportListSource(2, getVideoId(), arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0", sourceTag);
            }

        } catch (Exception e) {
        }

        // A second dialog is not stacked while one is showing.
        if (playlistDialog != null && playlistDialog.isShowing()) {
            return;
        }
        // The choices map as follows: first to requestType 6, second to 5, third to the queue,
        // fourth to the mix, fifth to the open-playlist load, and sixth to the single song. Each
        // choice reports its own source code first.
        playlistDialog = new PlaylistChoiceDialog(getActivity(), pageTitle, type, new PlaylistChoiceDialog.Callback() {
            @Override
            public void onSelectFirst() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 2, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                setRequestTypeSix(type);
            }

            @Override
            public void onSelectSecond() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 3, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                setRequestTypeFive(type);
            }

            @Override
            public void onSelectThird() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 5, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                loadPlaylistToQueue(type);
            }

            @Override
            public void onSelectFourth() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 7, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                loadMixPlaylist(type);
            }

            @Override
            public void onSelectFifth() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 6, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                loadPlaylistForDownload(type);
            }

            @Override
            public void onSelectSixth() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 1, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
                setRequestTypeOne(type);
            }

            @Override
            public void onClose() {
                ArrayList<String> arrayList = matchAll(regexConfig.list_id_reg, sourceUrl);
                reportAction(type == 0 ? 3 : 2, 4, arrayList != null && arrayList.size() > 0 ? arrayList.get(0) : "0");
            }
        });
        playlistDialog.show();
    }

    /**
     * Traced from retryCount 0, five shakes come 150 ms apart. The sixth call resets the count
     * and, while loopEnabled, waits 6000 ms, shakes once and clears loopEnabled. That shake's call
     * starts five more shakes, and the next reset stops, giving eleven shakes in all.
     */
    private void scheduleAnimation() {
        if (retryCount < 5) {
            ThreadUtil.runDelayed(new Runnable() {
                @Override
                public void run() {
                    retryCount++;
                    Message msg = new Message();
                    msg.what = 1;
                    animHandler.sendMessage(msg);
                }
            }, 150);
        } else {
            retryCount = 0;
            if (loopEnabled) {
                ThreadUtil.runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        animHandler.sendMessage(msg);
                        loopEnabled = false;
                    }
                }, 6000);
            }
        }
    }

    public void resumeWebView() {
        // Set before the null check, so the dialogs are allowed even if the views are gone.
        resumed = true;
        if (webview == null) {
            return;
        }
        // The WebView is resumed only once the current page has fully loaded.
        if (seek_bar != null && seek_bar.getProgress() == 100) {
            webview.onResume();
        }
    }

    private boolean resumed = false;

    public void showHelpGuide(boolean isUserShow) {
        if (getActivity() == null) {
            return;
        }
        // A user tap always opens the guide; an automatic call opens it only while the
        // "YOUTOBE_GUIDE_FIRST" preference is false.
        boolean isFirstShow = (boolean) PreferenceUtils.get(App.i(), "YOUTOBE_GUIDE_FIRST", false);
        if (isUserShow) {
            openGuide();
        } else if (!isFirstShow) {
            openGuide();
        }
    }

    private void openGuide() {
        Intent intent = new Intent(getActivity(), GuideActivity2.class);
        startActivity(intent);
        // Applies custom enter and exit animations to the guide screen.
        getActivity().overridePendingTransition(R.anim.z4name_atlanta, R.anim.n23cloister_estimable);
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    public class PageWebViewClient extends WebViewClient {


        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Logger.e("WebViewClient..shouldOverrideUrlLoading..");
            // With urlType 1, any link is blocked and the view steps back a page, unless the
            // current page is on one allowed host; other types return false so the WebView loads
            // the link in place.
            if (urlType == 1) {
                if (view.getUrl().contains("afdah.info")) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            if (view.canGoBack()) {
                                view.goBack();
                            }
                        }
                    }
                });
                return true;
            }
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.e("WebViewClient..onLoadResource..");
            // Resource loads after the fragment is detached skip the default handling.
            if (!isAdded()) {
                return;
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.e("WebViewClient..onPageStarted..");
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.e("WebViewClient..onPageFinished..");
            Logger.e("[onPageFinished..url]:" + url);

            if (!isAdded()) {
                return;
            }
            super.onPageFinished(view, url);

            // The retry button reflects only the three network errors that onReceivedError flags.
            if (loadFailed) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }

            updateNavButtons();

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (description.contains("net::ERR_CONNECTION_ABORTED") ||
                    description.contains("net::ERR_ADDRESS_UNREACHABLE") ||
                    description.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // Any other error leaves loadFailed unchanged, so the retry button stays hidden.
            String des = error.getDescription().toString();
            if (des.contains("net::ERR_CONNECTION_ABORTED") ||
                    des.contains("net::ERR_ADDRESS_UNREACHABLE") ||
                    des.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }

        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Each arrow shows one icon when that move is possible and another when it is not.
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
     * 能后退则后退，否则结束activity
     */
    public void goBackOrFinish() {
        // If the WebView has no history, or its views are unbound, the host activity is finished.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        getActivity().finish();
    }

    /**
     * Collects group 1 of every match in order; the pattern must have at least one group.
     */
    private ArrayList<String> matchAll(String regex, String text) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        ArrayList<String> rs = new ArrayList<>();

        while (matcher.find()) {
            String group = matcher.toMatchResult().group(1);
            rs.add(group);
        }
        return rs;
    }

    @Nullable
    private List<String> matchAllGroups(String regex, String text) {
        if (regex == null || regex.isEmpty()) {
            return null;
        }
        List<String> rs = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        //第一个匹配结果被丢弃
        matcher.find();
        while (matcher.find()) {
            String group = matcher.toMatchResult().group(1);
            rs.add(group);
            System.out.println();
        }
        return rs;
    }

    /**
     * The last match wins; for example, with two matches in the page, the second one is returned.
     * Music sources keep the whole match, others group 1, and no match gives "".
     */
    final String matchFirstGroup(String regex, String text) {
        String rs = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        //保留最后一个匹配结果
        while (matcher.find()) {
            MatchResult matchResult = matcher.toMatchResult();
            if (sourceUrl.contains("music.youtube.com")) {
                rs = matchResult.group(0);
            } else {
                rs = matchResult.group(1);
            }
            System.out.println();
        }
        return rs;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action loads a page, with the query URL-encoded ("lo fi" becomes
        // "lo%20fi"). True is always returned, so every editor action is consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String url = "https://music.youtube.com/search?q=" + Uri.encode(et_search.getText().toString());
            webview.loadUrl(url);
            ResourceUtil.hideKeyboard(getActivity(), et_search);
        }
        return true;
    }

    /**
     * A missing or empty parameter gives "" rather than null; for example, key "list" in
     * "watch?v=abc&list=" gives "".
     */
    public String getQueryParam(String url, String key) {
        Uri uri1 = Uri.parse(url);
        String value1 = uri1.getQueryParameter(key);
        return TextUtils.isEmpty(value1) ? "" : value1;
    }

}
