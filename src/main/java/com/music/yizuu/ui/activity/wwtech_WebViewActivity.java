/*
 * Displays a web page whose address and toolbar title come from the EXTRA_URL and EXTRA_TITLE
 * intent extras. The WebView is configured in onCreate with JavaScript, zoom and wide-viewport
 * settings before any load. A missing title falls back to the privacy-policy string, a missing
 * address leaves the page blank, and the back key walks back through web history before leaving.
 */
package com.music.yizuu.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.util.AppContextHolder;

public class wwtech_WebViewActivity extends BaseActivity {

    /**
     * Callers must put the address and title under these keys; either may be omitted.
     */
    public static final String EXTRA_URL = "WEB_URL";
    public static final String EXTRA_TITLE = "WEB_TITLE";

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.com_facebook_login_fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);

        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings localWebSettings = webView.getSettings();
        // setMixedContentMode only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            localWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setBuiltInZoomControls(true);
        localWebSettings.setSupportZoom(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        localWebSettings.setSavePassword(true);
        localWebSettings.setSaveFormData(true);
        localWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        localWebSettings.setLoadsImagesAutomatically(true);

        // An empty or absent title falls back to the privacy-policy string resource.
        if (!TextUtils.isEmpty(title)) {
            setupToolbarWithTitle(title);
        } else {
            setupToolbarWithTitle(AppContextHolder.getString(R.string.dialog_privacy_policy));
        }


        // With no address nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps back one page and consumes the key; otherwise
        // the default handling runs and leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
