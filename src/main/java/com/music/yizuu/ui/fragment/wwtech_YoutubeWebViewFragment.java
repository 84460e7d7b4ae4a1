/*
 * Runs an in-app browser on a WebView that opens the mobile YouTube trending feed unless the
 * launching intent supplies an http(s) URL, with back, forward, home, refresh and help controls
 * and fullscreen video handling. As pages finish loading or report titles, processUrl sorts the
 * current URL by its v, list and bp query parameters and shows the download icon together with one
 * of several choice dialogs. A playlist choice records pendingAction and starts LoadTask on a
 * worker thread. LoadTask fetches the page with Jsoup, cuts out an embedded data block with
 * configurable regexes and sends it to MusicApi, and ResultCallback then plays or queues the
 * returned songs. Failed loads are retried through the shared retryCount before an error dialog
 * appears, and currentUrl, parseRules, pendingAction and retryCount are instance state shared by
 * the UI callbacks and the background task.
 */
package com.music.yizuu.ui.fragment;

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

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.SearchConfig;
import com.music.yizuu.data.bean.wwbtech_PlayList;
import com.music.yizuu.data.bean.wwbtech_PlaylistDataBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.mvc.activity.wwtech_GuideYotobeActivity;
import com.music.yizuu.ui.activity.wwtech_YoutubeWebViewActivity;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeDialog;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeDialog2;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeDialog3;
import com.music.yizuu.ui.dialogs.wwtech_SearchYoutubeErrorRetryDialog;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.MyRemoveButton;
import com.music.yizuu.ui.widget.SearchTextWatcher;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.DialogHelper;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.Logger;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;
import app.core.common.config.FeatureConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

/**
 * Implements OnEditorActionListener so that the music search field registered in setupWebView
 * reports its keyboard search action to onEditorAction.
 */
public class wwtech_YoutubeWebViewFragment extends BaseFragment implements TextView.OnEditorActionListener {
    /**
     * Start page used when the intent gives no usable web URL; it is static, so assigning it
     * affects every instance created afterwards.
     */
    public static String homeUrl = "https://m.youtube.com/feed/trending";
    private static final int MSG_ANIM = 1;
    private Activity hostActivity;
    /**
     * Read from the "url_type" argument. Value 1 hides the download icon and makes
     * shouldOverrideUrlLoading cancel most link navigations; the default is 0 when no arguments
     * are set.
     */
    private int urlType;
    /**
     * Resolved start URL. The Home button reloads it, and onReceivedTitle copies the page title
     * into the host activity only when this URL contains "youtube".
     */
    private String pageUrl;
    @BindView(R.id.djEs)
    ProgressBar seek_bar;
    @BindView(R.id.dbuG)
    LinearLayout ly_progress;
    @BindView(R.id.dHOa)
    MyRemoveButton iv_download;
    @BindView(R.id.dDrA)
    FrameLayout fl_full_video;
    @BindView(R.id.chip_group)
    Button btn_retry;
    @BindView(R.id.dCqf)
    ClearEditText et_search;
    @BindView(R.id.daXB)
    LinearLayout ll_search2;
    @BindView(R.id.cast_button_type_skip_previous)
    ImageView browserBack;
    @BindView(R.id.cast_featurehighlight_help_text_body_view)
    ImageView browserForward;
    @BindView(R.id.cast_featurehighlight_view)
    ImageView browserHome;
    @BindView(R.id.cast_notification_id)
    ImageView browserRefresh;
    @BindView(R.id.cast_featurehighlight_help_text_header_view)
    ImageView browserHelp;
    @BindView(R.id.dDvo)
    RelativeLayout fl_webview;
    @BindView(2131298364)
    WebView webview;
    @BindView(R.id.dbOQ)
    LinearLayout ly_botton_control_view;
    /**
     * Latest page title, updated from both progress and title callbacks. It becomes the dialog
     * title and the song name; a null, empty or bare "- YouTube" value makes handleCurrentUrl
     * treat the page as not ready.
     */
    private String pageTitle;
    /**
     * Taken from the intent extra "source" and passed unchanged to every dialog analytics report.
     */
    private String sourceTag;
    /**
     * Kept so that showSelectionDialog can refuse to open a second selection dialog while one is
     * still showing.
     */
    private wwtech_SearchYoutubeDialog2 searchDialog;
    Unbinder unbinder;
    /**
     * URL last classified by handleCurrentUrl. extractVideoId, the playlist regex reports and
     * LoadTask read it, and LoadTask may rewrite its host in place.
     */
    String currentUrl = "";
    /**
     * Regex set used for parsing, taken from AdConfig2 or, when that set lacks a playlist pattern,
     * built from the local defaults below.
     */
    SearchConfig parseRules;
    /**
     * Last URL that opened the single-video dialog, so repeated title and progress callbacks for
     * the same page do not reopen it.
     */
    private String lastDialogUrl = "";
    /**
     * Page, section and index values sent with download-icon reports; addCurrentVideo switches the
     * page value to 1.
     */
    private int statPage = 2;
    private int statSection = 0;
    private int statIndex = 0;

    /**
     * Stores the type under "url_type", which setupWebView reads back into urlType.
     */
    public static wwtech_YoutubeWebViewFragment newInstanceWithUrlType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("url_type", type);
        wwtech_YoutubeWebViewFragment fragment = new wwtech_YoutubeWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates the fragment without arguments, so urlType stays 0 and the download icon is not
     * hidden at setup.
     */
    public static wwtech_YoutubeWebViewFragment newInstance() {
        return new wwtech_YoutubeWebViewFragment();
    }

    /**
     * Steps back through WebView history first and finishes the host activity only when there is
     * nothing left to go back to; it expects the fragment to be attached, since getActivity() is
     * used directly.
     */
    public void handleBackPress() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    public String getQueryParam(String url, String name) {
        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter(name);
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * setupWebView runs first and starts the first load. hostActivity is assigned afterwards, and
     * onReceivedTitle ignores titles while hostActivity is still null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupWebView();
        hostActivity = getActivity();
    }

    private String watchUrlPrefix = "https://m.youtube.com/watch?v=";
    private String playlistUrlPrefix = "https://m.youtube.com/playlist?list=";
    private String listParamPrefix = "&list=";
    private String trendingUrlPrefix = "https://m.youtube.com/feed/trending?bp=";
    /**
     * LoadTask appends a list id to this base to build a playlist page URL.
     */
    String playlistBaseUrl = "https://m.youtube.com/playlist?list=";

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Order matters: the start URL is resolved from the intent, then settings and clients are
     * installed before the first loadUrl, and the click, key and search listeners are wired last.
     */
    private void setupWebView() {
        String baseUrl = getActivity().getIntent().getStringExtra("baseUrl");
        sourceTag = getActivity().getIntent().getStringExtra("source");
        String sharedText = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);
        getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE);
        String type = getActivity().getIntent().getType();
        // For text shared as text/plain, the first URL found in the shared text replaces any
        // "baseUrl" extra.
        if ("text/plain".equals(type)) {
            List<String> urls = StringFormatter.extractUrls(sharedText);
            if (urls != null && urls.size() > 0) {
                baseUrl = urls.get(0);
            }
        }
        if (getArguments() != null) {
            urlType = getArguments().getInt("url_type");
        }
        // Falls back to homeUrl unless the candidate is non-empty and uses an http or https
        // scheme.
        pageUrl = homeUrl;
        if (baseUrl != null && baseUrl.length() > 0 && isWebUrl(baseUrl)) {
            pageUrl = baseUrl;
        }
        if (urlType == 1) {
            iv_download.setVisibility(View.GONE);
        }

        // Turns on JavaScript and DOM storage for the loaded site, and sets LOAD_NO_CACHE together
        // with a disabled app cache, so each load goes to the network.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().supportMultipleWindows();
        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webview.getSettings().setSavePassword(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDatabaseEnabled(true);
        // Chrome client that tracks load progress and titles, feeds both into processUrl, and
        // swaps the WebView out for the page's fullscreen video view.
        webview.setWebChromeClient(new WebChromeClient() {
            // URL last handled at 100% progress, so each music.youtube.com page reaches processUrl
            // only once per URL change.
            String lastUrl = "";
            // Non-null only while a fullscreen video view is shown; onHideCustomView uses it to
            // know whether there is anything to undo.
            private View customView = null;

            // Reverses onShowCustomView: clears the fullscreen container, puts the WebView back
            // into fl_webview, hides the container and restores portrait mode and the toolbars.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (customView != null) {
                    fl_full_video.removeAllViews();
                    fl_webview.addView(webview);
                    fl_full_video.setVisibility(View.GONE);
                    customView = null;
                    showPortraitUi();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pageTitle = view.getTitle();
                Log.d("showtitle", pageTitle + newProgress + "=====111111");
                // Views are null after onDestroyView unbinds them, so the whole progress update is
                // skipped then.
                if (seek_bar != null) {
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                        if (!TextUtils.equals(lastUrl, view.getUrl())) {
                            lastUrl = view.getUrl();
                            Log.d("onReceivedTitle", lastUrl);
                            if (lastUrl.contains("music.youtube.com")) {
                                pageTitle = view.getTitle();
                                processUrl(lastUrl, false);
                            }
                        }
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                    // Refreshed on every progress step, so the back and forward icons follow
                    // history changes made by in-page navigation.
                    updateNavButtons();
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!isAdded()) {
                    return;
                }
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    if (ly_progress != null) {
                        ly_progress.setVisibility(View.GONE);
                        if (title.contains("- YouTube")) {
                            title = title.replace("- YouTube", "");
                        }
                        pageTitle = title;
                        Log.d("showtitle", pageTitle + "2222222");
                        Activity activity = getActivity();
                        if (activity instanceof wwtech_YoutubeWebViewActivity) {
                            wwtech_YoutubeWebViewActivity cactivity = (wwtech_YoutubeWebViewActivity) activity;
                            if (pageUrl.contains("youtube")) {
                                cactivity.tv_title.setText(pageTitle);
                            }
                        }
                        if (!isAdded())
                            return;
                        String url = view.getUrl();
                        if (!title.contains("Webpage not available") && !url.contains("music.youtube.com"))
                            processUrl(url, false);
                        super.onReceivedTitle(view, title);
                    }
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                ((ViewGroup) webview.getParent()).removeView(webview);
                fl_full_video.addView(view);
                fl_full_video.setVisibility(View.VISIBLE);
                customView = view;
                enterLandscapeFullscreen();
            }
        });
        // Client that records connection failures for the retry button and restricts navigation
        // when urlType is 1.
        webview.setWebViewClient(new CustomWebViewClient());
        // Cleared before every load and reload, so only errors from the current load can bring up
        // the retry button.
        loadFailed = false;
        webview.loadUrl(pageUrl);
        urlHistory.add(0, pageUrl);
        // Consumes Back only when the WebView has history; otherwise it returns false and the
        // activity handles the key.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (webview.canGoBack()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webview.goBack();//后退
                            }
                        });
                        return true;//已处理
                    }
                }
                return false;
            }
        });
        // A manual tap passes autoSearch as true, which reopens the single-video dialog even for
        // the same URL and shows the fallback dialog on pages that cannot be classified.
        iv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = webview.getUrl();
                processUrl(url, true);
            }
        });
        // Clears the failure flag, reloads and hides the button; onPageFinished shows it again if
        // a matching connection error happens during the new load.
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
        // The music search bar appears only when the start page is on music.youtube.com; its
        // keyboard search action is handled by onEditorAction.
        if (pageUrl.contains("music.youtube.com")) {
            ll_search2.setVisibility(View.VISIBLE);

            et_search.setListener(new SearchTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
            // The clear button empties the search field.
            et_search.setOnCancelClickListener(new ClearEditText.OnCancelClickListener() {
                @Override
                public void onCancelClick() {
                    et_search.setText("");
                }
            });
            et_search.setOnEditorActionListener(this);
        } else {
            ll_search2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        et_search.setHint(LanguageManager.getInstance().getString(720));
    }

    @Override
    protected void loadData() {

    }

    /**
     * Layout that BaseFragment inflates in onCreateView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.j2point_stall;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * WebView client whose error callbacks set loadFailed and whose page-finished callback turns
     * that flag into the retry button.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.e("WebViewClient..onLoadResource..");
            if (!isAdded()) {
                return;
            }
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.e("WebViewClient..onPageFinished..");
            Logger.e("[onPageFinished..url]:" + url);
            if (!isAdded()) {
                return;
            }
            super.onPageFinished(view, url);
            if (loadFailed) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
            updateNavButtons();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.e("WebViewClient..onPageStarted..");
            super.onPageStarted(view, url, favicon);
        }

        @RequiresApi(api = 23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            String str = error.getDescription().toString();
            if (str.contains("net::ERR_CONNECTION_ABORTED") || str.contains("net::ERR_ADDRESS_UNREACHABLE") || str.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @RequiresApi(api = 21)
        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, WebResourceRequest request) {
            Logger.e("WebViewClient..shouldOverrideUrlLoading..");
            if (urlType == 1) {
                if (webView.getUrl().contains("afdah.info"))
                    return super.shouldOverrideUrlLoading(webView, request);
                ThreadUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null && webView.canGoBack())
                            webView.goBack();
                    }
                });
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            String str = description;
            if (str.contains("net::ERR_CONNECTION_ABORTED") || str.contains("net::ERR_ADDRESS_UNREACHABLE") || str.contains("net::ERR_INTERNET_DISCONNECTED")) {
                loadFailed = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Each MSG_ANIM plays the cross animation once on the download icon and asks
     * scheduleIconAnimation for the next step. The loop ends as soon as the icon is hidden or
     * unbound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ANIM:
                    if (iv_download == null || iv_download.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        iv_download.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.c21last_cross));
                    }
                    scheduleIconAnimation();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * refresh下载图标动画，每5次间隔，开始一轮（每次间隔150毫秒）
     */
    private int refreshCount = 0;
    /**
     * Permits one long-delay repeat of the burst. It is cleared when that delayed message fires,
     * so later calls to showDownloadButton no longer start the animation.
     */
    private boolean autoRefresh = true;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private List<String> urlHistory = new ArrayList<>();
    /**
     * Set by the error callbacks, read in onPageFinished, and cleared before each load and reload.
     */
    private boolean loadFailed = false;

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String url = "https://music.youtube.com/search?q=" + Uri.encode(et_search.getText().toString());
            webview.loadUrl(url);
            AppContextHolder.hideKeyboard(getActivity(), et_search);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.cast_button_type_skip_previous)
    public void setClick_browser_back() {
        if (webview == null)
            return;
        if (webview.canGoBack())
            webview.goBack();// 返回上一页 ,返回前一个页面
    }

    @OnClick(R.id.cast_featurehighlight_help_text_body_view)
    public void setClick_browser_forward() {
        if (webview == null)
            return;
        if (webview.canGoForward())
            webview.goForward();
    }

    @OnClick(R.id.cast_featurehighlight_help_text_header_view)
    public void setClick_browser_help() {
        showGuideIfNeeded(true);
    }

    @OnClick(R.id.cast_featurehighlight_view)
    public void setClick_browser_home() {
        if (webview != null) {
            webview.loadUrl(pageUrl);
        }
    }

    @OnClick(R.id.cast_notification_id)
    public void setClick_browser_refresh() {
        if (webview != null) {
            loadFailed = false;
            webview.reload();
        }
    }

    /**
     * Returns to portrait and shows the bottom controls, plus the activity header when the host is
     * the YouTube web activity.
     */
    private void showPortraitUi() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ly_botton_control_view.setVisibility(View.VISIBLE);
        FragmentActivity fa = getActivity();
        if (fa instanceof wwtech_YoutubeWebViewActivity) {
            wwtech_YoutubeWebViewActivity ca = (wwtech_YoutubeWebViewActivity) fa;
            ca.ly_header_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of showPortraitUi, used while a fullscreen video is shown: landscape mode with
     * the bottom controls and header hidden.
     */
    private void enterLandscapeFullscreen() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ly_botton_control_view.setVisibility(View.GONE);
        FragmentActivity fa = getActivity();
        if (fa instanceof wwtech_YoutubeWebViewActivity) {
            wwtech_YoutubeWebViewActivity ca = (wwtech_YoutubeWebViewActivity) fa;
            ca.ly_header_all.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses one of two icons for back and one of two for forward according to whether WebView
     * history allows the move. It returns early when the view is gone.
     */
    private void updateNavButtons() {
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

    /**
     * Acts only when the icon is not yet visible: it shows the icon, reports it with action 1, and
     * starts the attention animation while autoRefresh is still set.
     */
    private void showDownloadButton() {
        if (iv_download.getVisibility() != View.VISIBLE) {
            iv_download.setVisibility(View.VISIBLE);
            if (iv_download != null) {
                DataPointReporter.reportDownloadButton(statPage, statSection, statIndex, 1,
                        iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
            }
            if (autoRefresh) {
                scheduleIconAnimation();
            }
        }
    }

    /**
     * Returns early when detached. With show true the guide always opens; with false it opens only
     * while the "YOUTOBE_GUIDE_FIRST" preference is false, which is also its default.
     */
    public void showGuideIfNeeded(boolean show) {
        if (getActivity() == null) {
            return;
        }
        if (show) {
            openGuideActivity();
        } else {
            boolean b = (boolean) PrefsUtil.get(App.getContext(), "YOUTOBE_GUIDE_FIRST", false);
            if (!b) {
                openGuideActivity();
            }
        }
    }

    /**
     * Opens the guide screen with a custom enter and exit transition.
     */
    private void openGuideActivity() {
        Intent intent = new Intent(getActivity(), wwtech_GuideYotobeActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.design_snackbar_out, R.anim.e16border_until);
    }

    private void showSearchDialog() {
        // Dialogs stay blocked until onFragmentResumed has run; in this class resumed is only ever
        // set to true. Reporting errors are swallowed so that they cannot stop the dialog.
        if (!resumed) {
            return;
        }
        try {
            String videoId = extractVideoId();
            DataPointReporter.reportDialogShow(1, videoId, "0", sourceTag);
        } catch (Exception e) {
        }
        new wwtech_SearchYoutubeDialog(getActivity(), pageTitle,
                new wwtech_SearchYoutubeDialog.SearchYoutubeListener() {
                    @Override
                    public void onDownload3() {
                        addCurrentVideo();
                        reportAction(1);
                    }

                    @Override
                    public void onAddNext2() {
                        reportAction(3);
                    }

                    @Override
                    public void onPlay() {
                        reportAction(2);
                    }

                    @Override
                    public void onClose() {
                        reportAction(4);
                    }
                }).show();
    }

    /**
     * 显示下载对话框
     *
     * @param list_type 0 playlist, 1 video inside a playlist, 2 feed section
     */
    private void showSelectionDialog(int list_type) {
        // Reports the dialog with menu 3 for a pure playlist page and menu 2 otherwise, attaching
        // the first playlist id matched in currentUrl or "0". It then refuses to stack a second
        // dialog on one that is showing.
        if (!resumed) {
            return;
        }
        try {
            ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
            if (list_type == 0) {
                DataPointReporter.reportDialogShow(3, "0", playIds != null && playIds.size() > 0 ? playIds.get(0) : "0", sourceTag);
            } else {
                DataPointReporter.reportDialogShow(2, extractVideoId(), playIds != null && playIds.size() > 0 ? playIds.get(0) : "0", sourceTag);
            }
        } catch (Exception e) {
        }
        if (searchDialog != null && searchDialog.isShowing()) {
            return;
        }
        // Copied so the anonymous listener can pass the list type on to the setters.
        int finalList_type = list_type;
        searchDialog = new wwtech_SearchYoutubeDialog2(getActivity(), pageTitle, list_type,
                new wwtech_SearchYoutubeDialog2.SearchYoutubeListener2() {
                    // Each button reports its action code (1 download song, 2 play song, 3 add
                    // next, 5 download list, 6 play list, 7 save list, 4 close) and then records
                    // pendingAction. Only the two list actions and save start LoadTask.
                    @Override
                    public void onDownloadThisSong2() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 1, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingAddVideo(finalList_type);
                    }

                    @Override
                    public void onPlayThisSong2() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 2, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingRefresh(finalList_type);
                    }

                    @Override
                    public void onAddNext3() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 3, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingMode5(finalList_type);
                    }

                    @Override
                    public void onDownloadThisList2() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 5, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingAddPlaylist(finalList_type);
                    }

                    @Override
                    public void onPlayThisList2() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 6, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingPlayPlaylist(finalList_type);
                    }

                    @Override
                    public void onSavePlayList2() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 7, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                        setPendingDownload(finalList_type);
                    }

                    @Override
                    public void onClose() {
                        ArrayList<String> playIds = findAllMatches(parseRules.playlistPattern, currentUrl);
                        reportActionWithStatus(finalList_type == 0 ? 3 : 2, 4, playIds != null && playIds.size() > 0 ? playIds.get(0) : "0");
                    }
                });
        searchDialog.show();

    }

    /**
     * Reports a single-video dialog click with menu 1 and playlist "0"; any exception is ignored.
     */
    private void reportAction(int action) {
        try {
            String videoId = extractVideoId();
            DataPointReporter.reportDialogClick(1, videoId, "0", action, sourceTag);
        } catch (Exception e) {
        }
    }

    /**
     * status carries the playlist id or "0". Exceptions from id extraction or reporting are
     * ignored so that a click never fails because of analytics.
     */
    private void reportActionWithStatus(int menu, int action, String status) {
        try {
            String videoId = extractVideoId();
            DataPointReporter.reportDialogClick(menu, videoId, status, action, sourceTag);
        } catch (Exception e) {
        }
    }

    LinkedHashMap<String, String> pendingParams;

    /** 通过播放列表id获取json歌单 */
    final void startLoadTask(int list_type) {
        // Shows the progress overlay and runs LoadTask on a worker thread; the result and error
        // paths hide the overlay again. Retries call this again without resetting retryCount.
        if (ly_progress != null) {
            ly_progress.setVisibility(View.VISIBLE);
        }
        ThreadUtil.execute(new LoadTask(this, list_type));
    }

    /** 添加单首歌 */
    private void addCurrentVideo() {
        // Only adds when something follows the first "=": "watch?v=" is skipped while
        // "watch?v=abc" adds "abc". The download-icon report with action 2 is sent in both cases.
        statPage = 1;
        if (currentUrl != null && currentUrl.length() > currentUrl.indexOf("=") + 1) {
            String videoId = extractVideoId();
            addSingleSong(videoId);

            DataPointReporter.reportAddSong("7", videoId, "");
        }
        if (iv_download != null) {
            DataPointReporter.reportDownloadButton(statPage, statSection, statIndex, 2,
                    iv_download.getVisibility() == View.VISIBLE ? 1 : 2);
        }
    }

    /**
     * Wraps the current title and id into one song with empty other fields and opens the same
     * song-list dialog, with the same argument, that addPlaylistToQueue uses.
     */
    private void addSingleSong(String videoId) {
        wwbtech_SongList song = new wwbtech_SongList(pageTitle,
                "", "",
                "", videoId);
        List<wwbtech_SongList> songLists = new ArrayList<>();
        songLists.add(song);
        DialogHelper.showSongListDialog(getActivity(), songLists, 8);
    }

    /**
     * Takes the text after the first "=", stopping at the first "&" when that comes later, without
     * checking the parameter name. Examples: "watch?v=abc&list=PL1" gives "abc", "watch?v=abc"
     * gives "abc", and "playlist?list=PL1" gives "PL1".
     */
    private String extractVideoId() {
        String videoId;
        if (currentUrl.contains("&") && currentUrl.indexOf("&") > currentUrl.indexOf("=") + 1) {
            videoId = currentUrl.substring(currentUrl.indexOf("=") + 1, currentUrl.indexOf("&"));
        } else {
            videoId = currentUrl.substring(currentUrl.indexOf("=") + 1, currentUrl.length());
        }
        return videoId;
    }

    /**
     * Called from outside this class. It enables dialogs and resumes the WebView only when the
     * last reported progress reached 100.
     */
    public void onFragmentResumed() {
        resumed = true;
        if (webview == null) {
            return;
        }
        if (seek_bar != null && seek_bar.getProgress() == 100) {
            webview.onResume();
        }
    }

    private boolean resumed = false;

    /** 正则表达式 */
    private String playlistRegex = "youtube\\.com/.*?[&\\?]list=([a-zA-Z0-9_-]{10,50})((?!start_radio).)*$\n";
    /**
     * The remaining defaults are copied into parseRules only when remote config lacks a playlist
     * pattern; LoadTask uses only the initial-data and response-context patterns.
     */
    private String watchRegex = "href=\"/watch.{1}v=(.{11})\".{1,200}?title=\"(.*?)\"";
    private String titleFirstRegex = "data-title=\"(.*?)\".{0,100}?data-video-id=\"(.{11})\"";
    private String idFirstRegex = "data-video-id=\"(.{11})\".{0,100}?data-title=\"(.*?)\"";
    private String playlistPanelRegex = "videoId.{0,3}:.{1,3}([a-zA-Z0-9_\\\\-]{11}).{1,1000}?playlistPanelVideoRenderer.{1,100}?simpleText.{3,4}\\\\\\\"(.{1,300})?.{6}longBylineText";
    /**
     * Matches the ytInitialData assignment and captures everything after " = " to the end of the
     * line as group 1.
     */
    private String initialDataRegex = "window.{1}\\\"ytInitialData\\\".{1} = (.*)";
    private String responseContextRegex = "data:\\s*.{2,10}responseContext.*";

    /**
     * Action chosen in the selection dialog; the loaded playlist is
     * played for 3 and added as songs for 2.
     */
    int pendingAction = 0;

    /**
     * Records 5 without starting a load.
     */
    private void setPendingMode5(int listType) {
        pendingAction = 5;
    }

    /**
     * Records 1 and adds the current video at once, without a load.
     */
    private void setPendingAddVideo(int listType) {
        pendingAction = 1;
        addCurrentVideo();
    }

    private void setPendingAddPlaylist(int listType) {
        pendingAction = 2;
        startLoadTask(listType);
    }


    private void setPendingPlayPlaylist(int listType) {
        pendingAction = 3;
        startLoadTask(listType);
    }

    /**
     * Records 6 without starting a load.
     */
    private void setPendingRefresh(int listType) {
        pendingAction = 6;
    }

    private void setPendingDownload(int listType) {
        pendingAction = 4;
        startLoadTask(listType);
    }

    /**
     * Trace from refreshCount 0: five 150 ms steps each raise the count and animate once. At 5 the
     * count resets and, while autoRefresh is set, one message follows after 6000 ms and clears the
     * flag. That message animates and starts another five quick steps. Reaching 5 again finds
     * autoRefresh false, so the cycle stops after 11 animations in total.
     */
    private void scheduleIconAnimation() {
        int count = 5;
        int delay = 6000;
        if (refreshCount >= count) {
            refreshCount = 0;
            if (autoRefresh) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = MSG_ANIM;
                        handler.sendMessage(msg);
                        autoRefresh = false;
                    }
                }, delay);
            }
        } else {
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCount++;
                    Message msg = new Message();
                    msg.what = MSG_ANIM;
                    handler.sendMessage(msg);
                }
            }, 150);
        }
    }

    /**
     * Blocking Jsoup GET, so it must run off the main thread, as it does from LoadTask. The user
     * agent depends on whether currentUrl is on music.youtube.com. maxBodySize 0 removes the size
     * limit, the timeout is 600000 ms (ten minutes), and the parsed document is returned
     * serialized as HTML.
     */
    final String fetchPageSource(String baseUrl) throws IOException {
        String response;
        String userAgent;
        if (currentUrl.contains("music.youtube.com")) {
            userAgent = "Mozilla/5.0 (Linux; Android 8.1.0; PACM00 Build/O11019; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/62.0.3202.84 Mobile Safari/537.36";
        } else {
            userAgent = "Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36";
        }
        response = org.jsoup.Jsoup.connect(baseUrl)
                .header("Accept-Encoding", "gzip, deflate")
                .userAgent(userAgent)
                .maxBodySize(0)
                .timeout(600000).get().html();
        return response;
    }

    private void processUrl(String currentUrl, boolean autoSearch) {
        // Every fresh classification starts with two retries for any load it triggers.
        retryCount = 2;
        handleCurrentUrl(currentUrl, autoSearch);
    }

    private void handleCurrentUrl(String currentUrl, boolean autoSearch) {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // Remote rules take priority. When they are missing or have no playlist pattern, all seven
        // patterns are replaced with the local defaults.
        parseRules = AdConfig2.getInstance().searchConfig;
        if (parseRules == null || TextUtils.isEmpty(parseRules.playlistPattern)) {
            parseRules = new SearchConfig();
            parseRules.playlistPattern = playlistRegex;
            parseRules.watchPattern = watchRegex;
            parseRules.titleFirstPattern = titleFirstRegex;
            parseRules.idFirstPattern = idFirstRegex;
            parseRules.playlistPanelPattern = playlistPanelRegex;
            parseRules.initialDataPattern = initialDataRegex;
            parseRules.responseContextPattern = responseContextRegex;
        }
        if (iv_download == null) {
            return;
        }
        // With download mode off, the icon is hidden and no dialog is shown, whatever the URL.
        boolean downloadMode = FeatureConfig.isDownloadMode();
        if (!downloadMode) {
            iv_download.setVisibility(View.GONE);
            iv_download.setSelectImage(R.drawable.cast_expanded_controller_live_indicator_drawable);
            return;
        } else {
            // Stored for the dialogs, analytics and LoadTask that may follow.
            this.currentUrl = currentUrl;
            String videoId = getQueryParam(this.currentUrl, "v");
            String playId = getQueryParam(this.currentUrl, "list");
            String bp = getQueryParam(this.currentUrl, "bp");
            // With no usable title yet, the fallback dialog appears only for a manual tap;
            // automatic callbacks just reset the icon image.
            if (pageTitle == null || pageTitle.equals("- YouTube") || pageTitle.isEmpty()) {
                if (autoSearch) {
                    wwtech_SearchYoutubeDialog3 dialog = new wwtech_SearchYoutubeDialog3(getActivity(), new wwtech_SearchYoutubeDialog3.OnCloseListener() {
                        @Override
                        public void onClose() {
                            reportActionWithStatus(4, 4, "0");
                        }
                    });
                    dialog.show();

                    DataPointReporter.reportDialogShow(4, "0", "0", sourceTag);
                }
                iv_download.setSelectImage(R.drawable.cast_expanded_controller_live_indicator_drawable);
                return;
            }
            // Examples: "playlist?list=PL1" opens type 0; "watch?v=a&list=PL1" opens type 1, even
            // with bp present; "trending?bp=x" opens type 2; "watch?v=a" shows the icon and the
            // single-video dialog. Other URLs reach the fallback only on a manual tap.
            if (TextUtils.isEmpty(videoId) && TextUtils.isEmpty(bp) && !TextUtils.isEmpty(playId)) {
                iv_download.setVisibility(View.VISIBLE);
                showSelectionDialog(0);
            } else if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(playId)) {
                iv_download.setVisibility(View.VISIBLE);
                showSelectionDialog(1);
            } else if (!TextUtils.isEmpty(bp)) {
                iv_download.setVisibility(View.VISIBLE);
                showSelectionDialog(2);
            } else if (!TextUtils.isEmpty(videoId)) {
                iv_download.setVisibility(View.VISIBLE);
                showDownloadButton();
                // The same URL reopens the dialog only when autoSearch is true.
                if (!lastDialogUrl.equals(currentUrl) || autoSearch) {
                    lastDialogUrl = currentUrl;
                    showSearchDialog();
                }
            } else {
                if (autoSearch) {
                    wwtech_SearchYoutubeDialog3 dialog2 = new wwtech_SearchYoutubeDialog3(getActivity(), new wwtech_SearchYoutubeDialog3.OnCloseListener() {
                        @Override
                        public void onClose() {
                            reportActionWithStatus(4, 4, "0");
                        }
                    });
                    dialog2.show();
                    DataPointReporter.reportDialogShow(4, "0", "0", sourceTag);
                }

                iv_download.setSelectImage(R.drawable.cast_expanded_controller_live_indicator_drawable);
            }
        }
    }

    /**
     * Retries left for the current load. processUrl and a successful load set it to 2, each
     * failure uses one, and at 0 the error dialog is shown, so a load gets three attempts at most.
     */
    int retryCount = 2;

    /**
     * Does nothing when detached. The message depends on pendingAction 4, 3 or 2 and is empty for
     * other values. Retry reclassifies the WebView's current URL with autoSearch true, which
     * resets the retries and reopens the choice dialog instead of restarting the load.
     */
    final void showErrorRetryDialog(int pendingAction) {
        if (!isAdded()) {
            return;
        }
        String msg = "";
        if (pendingAction == 4) {
            msg = LanguageManager.getInstance().getString(202);
        }
        if (pendingAction == 3) {
            msg = LanguageManager.getInstance().getString(201);
        }
        if (pendingAction == 2) {
            msg = LanguageManager.getInstance().getString(199);
        }
        wwtech_SearchYoutubeErrorRetryDialog retryDialog = new wwtech_SearchYoutubeErrorRetryDialog(getActivity(), msg, new wwtech_SearchYoutubeErrorRetryDialog.RetryListener() {
            @Override
            public void onRetry2() {
                String currentUrl = webview.getUrl();
                processUrl(currentUrl, true);
            }

            @Override
            public void onClose() {

            }
        });
        retryDialog.show();
    }

    /**
     * Collects group 1 of every match in order and returns an empty list when nothing matches. The
     * pattern is compiled on each call and must define group 1.
     */
    private ArrayList<String> findAllMatches(String pattern, String string) {
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(string);
        ArrayList<String> results = new ArrayList<>();
        while (matcher.find()) {
            MatchResult match = matcher.toMatchResult();
            results.add(match.group(1));
        }
        return results;
    }

    /** Collects group 1 of every match except the first one. */
    private List<String> findMatchesAfterFirst(String pattern, String string) {
        // Returns null for a null or empty pattern and an empty list when there are fewer than two
        // matches.
        if (pattern != null && !pattern.isEmpty()) {
            ArrayList<String> results = new ArrayList<>();
            Matcher matcher = Pattern.compile(pattern).matcher(string);
            matcher.find();
            while (matcher.find()) {
                results.add(matcher.toMatchResult().group(1));
                System.out.println();
            }
            return results;
        }
        return null;
    }

    /**
     * Keeps only the last match, taking the whole match for music.youtube.com URLs and group 1
     * otherwise; "" means no match. With two matches, the second one is returned.
     */
    final String extractMatch(String pattern, String string) {
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(string);
        String result = "";
        while (matcher.find()) {
            MatchResult match = matcher.toMatchResult();
            if (currentUrl.contains("music.youtube.com")) {
                result = match.group(0);
            } else {
                result = match.group(1);
            }
            System.out.println();
        }
        return result;
    }

    /**
     * Worker job for one playlist load; mode is the list type, passed back to startLoadTask when
     * retrying.
     */
    final class LoadTask implements Runnable {

        private final wwtech_YoutubeWebViewFragment fragment;
        final int mode;

        LoadTask(wwtech_YoutubeWebViewFragment fragment, int mode) {
            this.fragment = fragment;
            this.mode = mode;
        }

        @Override
        public void run() {
            String mp;
            try {
                // The host rewrite is stored back into the shared currentUrl, so later reports,
                // retries and dialogs see the m.youtube.com form.
                if (this.fragment.currentUrl.contains("music.youtube.com")) {
                    String host = Uri.parse(this.fragment.currentUrl).getHost();
                    this.fragment.currentUrl = this.fragment.currentUrl.replace(host, "m.youtube.com");
                }
                mp = this.fragment.fetchPageSource(this.fragment.currentUrl);
                String listVideo = this.fragment.getQueryParam(this.fragment.currentUrl, "v");
                String listParam = this.fragment.getQueryParam(this.fragment.currentUrl, "list");
                String result;
                if (this.fragment.currentUrl.contains("music.youtube.com")) {
                    if (!TextUtils.isEmpty(listVideo) && !TextUtils.isEmpty(listParam)) {
                        String listUrl = this.fragment.playlistBaseUrl + listParam;
                        mp = this.fragment.fetchPageSource(listUrl);
                    }
                    result = this.fragment.extractMatch(this.fragment.parseRules.responseContextPattern, mp);
                } else {
                    result = this.fragment.extractMatch(this.fragment.parseRules.initialDataPattern, mp);
                }
                // When the pattern finds nothing, the whole page source is sent to MusicApi.
                String jsonResult = TextUtils.isEmpty(result) ? mp : result;
                MusicApi.getYtPlaylist(jsonResult, this.fragment.currentUrl, new ResultCallback(this));
            } catch (Exception e) {
                if (this.fragment.retryCount == 0) {
                    int weight = 0;
                    if (this.fragment.pendingAction == 3) {
                        weight = 1;
                    } else if (this.fragment.pendingAction == 2) {
                        weight = 2;
                    } else if (this.fragment.pendingAction == 4) {
                        weight = 3;
                    }
                    DataPointReporter.reportPlaylistResult(e.getMessage(), weight, this.fragment.currentUrl);
                    ThreadUtil.runOnMainThread(new ErrorRetryTask(this));
                } else {
                    int retriesLeft = this.fragment.retryCount;
                    this.fragment.retryCount = retriesLeft - 1;
                    ThreadUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            fragment.startLoadTask(mode);
                        }
                    });
                }
            }

        }
    }

    /**
     * Receives MusicApi's reply for one LoadTask and reaches the fragment through it.
     */
    static final class ResultCallback implements app.api.request.ResultCallback {
        final LoadTask loadTask;

        ResultCallback(LoadTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            if (this.loadTask.fragment.retryCount == 0) {
                ThreadUtil.runOnMainThread(new RetryTask(this));
                int weight = 0;
                if (this.loadTask.fragment.pendingAction == 3) {
                    weight = 1;
                } else if (this.loadTask.fragment.pendingAction == 2) {
                    weight = 2;
                } else if (this.loadTask.fragment.pendingAction == 4) {
                    weight = 3;
                }
                DataPointReporter.reportPlaylistResult(errorMsg, weight, this.loadTask.fragment.currentUrl);
            } else {
                int retryCount = this.loadTask.fragment.retryCount;
                this.loadTask.fragment.retryCount = retryCount - 1;
                this.loadTask.fragment.startLoadTask(this.loadTask.mode);
                System.out.println();
            }
        }

        @Override
        public void onSuccess(int errorCode, String response) {
            int weight = 1;
            if (this.loadTask.fragment.pendingAction != 3) {
                weight = this.loadTask.fragment.pendingAction == 2 ? 2 : (this.loadTask.fragment.pendingAction == 4 ? 3 : 0);
            }
            DataPointReporter.reportPlaylistResult("success", weight, this.loadTask.fragment.currentUrl);
            wwbtech_PlaylistDataBean bean = JsonUtil.fromJson(response, wwbtech_PlaylistDataBean.class);
            if (bean != null && bean.data != null && bean.data.song_list != null && bean.data.song_list.size() >= 1) {
                this.loadTask.fragment.retryCount = 2;
                if (this.loadTask.fragment.pendingAction == 4) {
                    this.loadTask.fragment.ly_progress.setVisibility(View.GONE);
                }
                if (this.loadTask.fragment.pendingAction == 3) {
                    this.loadTask.fragment.ly_progress.setVisibility(View.GONE);
                    this.loadTask.fragment.playPlaylistSongs(bean);
                }
                if (this.loadTask.fragment.pendingAction == 2) {
                    this.loadTask.fragment.ly_progress.setVisibility(View.GONE);
                    this.loadTask.fragment.addPlaylistToQueue(bean);
                }
                System.out.println();
            } else {
                ThreadUtil.runOnMainThread(new ShowToastTask(this));
            }
        }
    }

    /**
     * Hides the overlay, reports the failed load and shows a localized toast for a reply without
     * songs.
     */
    final static class ShowToastTask implements Runnable {
        final ResultCallback resultCallback;

        ShowToastTask(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void run() {
            if (this.resultCallback.loadTask.fragment.ly_progress != null) {
                this.resultCallback.loadTask.fragment.ly_progress.setVisibility(View.GONE);
            }
            DataPointReporter.reportLoadFailed();
            ToastUtils.show(LanguageManager.getInstance().getString(118));
        }
    }

    /**
     * Runs on the main thread once the API retries are used up: it hides the overlay, reports the
     * failure and opens the retry dialog for the current pendingAction.
     */
    final static class RetryTask implements Runnable {
        final ResultCallback resultCallback;

        RetryTask(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void run() {
            if (this.resultCallback.loadTask.fragment.ly_progress != null) {
                this.resultCallback.loadTask.fragment.ly_progress.setVisibility(View.GONE);
            }
            DataPointReporter.reportLoadFailed();
            this.resultCallback.loadTask.fragment.showErrorRetryDialog(this.resultCallback.loadTask.fragment.pendingAction);
        }
    }

    /**
     * Same steps as RetryTask, used when LoadTask itself throws after its retries are used up.
     */
    final static class ErrorRetryTask implements Runnable {
        final LoadTask loadTask;

        ErrorRetryTask(LoadTask loadTask) {
            this.loadTask = loadTask;
        }

        @Override
        public void run() {
            if (this.loadTask.fragment.ly_progress != null) {
                this.loadTask.fragment.ly_progress.setVisibility(View.GONE);
            }
            DataPointReporter.reportLoadFailed();
            this.loadTask.fragment.showErrorRetryDialog(this.loadTask.fragment.pendingAction);
        }
    }

    /**
     * Turns each returned title and id into a song with empty other fields and opens one song-list
     * dialog for the whole list.
     */
    final void addPlaylistToQueue(wwbtech_PlaylistDataBean noBo) {
        List<wwbtech_SongList> songLists = new ArrayList<>();
        for (wwbtech_PlaylistDataBean.PlaylistDataBean2 bean2 : noBo.data.song_list) {
            wwbtech_SongList song = new wwbtech_SongList(bean2.ytitle,
                    "", "",
                    "", bean2.yid);
            songLists.add(song);
        }
        DialogHelper.showSongListDialog(getActivity(), songLists, 8);
    }


    /**
     * Builds a playlist in reply order, prepares it, reads the playback and download preferences,
     * and opens the player with it. Nothing happens when the song list is null or empty.
     */
    final void playPlaylistSongs(wwbtech_PlaylistDataBean playlistDataBean) {
        if (playlistDataBean.data.song_list != null && playlistDataBean.data.song_list.size() > 0) {
            wwbtech_PlayList wwbtech_playList = new wwbtech_PlayList();
            new ArrayList<>();
            for (wwbtech_PlaylistDataBean.PlaylistDataBean2 song : playlistDataBean.data.song_list) {
                wwbtech_SongList wwbtech_songList = new wwbtech_SongList(song.ytitle, "", "", "",
                        song.yid);
                wwbtech_playList.addSong(wwbtech_songList);
            }
            wwbtech_playList.prepare();
            int defaultPlayback = (int) PrefsUtil.get(AppContextHolder.getContext(), "PLAY_BACK_CHOOSE", -1);
            boolean downloadMode = PrefUtil.getBoolean(AppContextHolder.getContext(), "DOWNLOAD_MODE", false);
            if (!downloadMode) {
                downloadMode = (boolean) PrefsUtil.get(AppContextHolder.getContext(), "PRIORITY_SWITCH_STATUS",
                        false);
            }
            if (defaultPlayback == 0) {
                if (!downloadMode) {
                    Navigator.openPlayList(getContext(), wwbtech_playList, 22, 104, 1, null);
                } else {
                    Navigator.openPlayList(getContext(), wwbtech_playList, 22, 104, 1, null);
                }
            } else {
                if (!downloadMode) {
                    Navigator.openPlayList(getContext(), wwbtech_playList, 22, 104, 1, null);
                } else {
                    Navigator.openPlayList(getContext(), wwbtech_playList, 22, 104, 1, null);
                }
            }
        }
    }

}
