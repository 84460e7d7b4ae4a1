/*
 * Shows a web page in a WebView inside a fragment that also asks its CoinsPresenter to refresh
 * coins. onViewCreated sets up the WebView and loads the page right away only if the fragment is
 * already visible. setUserVisibleHint loads it again each time the fragment becomes visible once
 * the view exists. The CoinsView callbacks and both web client hooks are empty.
 */
package com.music.yizuu.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.music.yizuu.mvp.other.BaseFragment;
import com.jaltelor.jaltelor.R;

import app.presenter.CoinsPresenter;
import app.view.CoinsView;

public class wwtech_HumorFragment extends BaseFragment<CoinsPresenter> implements CoinsView {

    /**
     * Constant address used for every load, so each visible load starts again from the first page.
     */
    private static final String videoUrl = "http://server.videos.example/h5_video/?page=1";
    @BindView(R.id.webView)
    WebView webView;

    public static wwtech_HumorFragment newInstance() {
        wwtech_HumorFragment wwtech_humorFragment = new wwtech_HumorFragment();
        return wwtech_humorFragment;
    }

    @Override
    protected CoinsPresenter createPresenter() {
        return new CoinsPresenter(activity,this);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onStateChanged(boolean first, boolean second, boolean third) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.screens_humor;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The hint can turn true before the view exists, when setUserVisibleHint skipped loading
        // because webView was still null. Loading here covers that case.
        if (getUserVisibleHint()) {
            webView.loadUrl(videoUrl);
        }
    }

    @Override
    public void onLazyLoad() {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips visibility changes that arrive before onViewCreated has bound
        // webView. Each later change to visible reloads the page from the start.
        if (isVisibleToUser && webView != null) {
            webView.loadUrl(videoUrl);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        // Coins are refreshed each time initView runs, that is, once per created view.
        presenter.refreshCoins();
        webView.getSettings().setJavaScriptEnabled(true);

        //设置默认编码
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        //背景颜色
        webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // 设置UA
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.2; Win64; x64; rv:21.0.0) Gecko/20121011 Firefox/21.0.0");

        //客户端进度通知
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
    }

    private void setupEmptyListeners() {
    }
}
