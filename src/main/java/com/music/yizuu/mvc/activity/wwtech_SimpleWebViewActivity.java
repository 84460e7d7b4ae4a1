/*
 * Shows a single web page whose URL arrives in the EXTRA_URL extra, under a fixed title. A missing
 * or empty URL leaves the WebView blank, and the back icon finishes the screen.
 */
package com.music.yizuu.mvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaltelor.jaltelor.util.ResourceUtil;
import com.jaltelor.jaltelor.R;

public class wwtech_SimpleWebViewActivity extends BaseInitialActivity implements View.OnClickListener {

    /**
     * Callers put the page address under this key, as the sign-up links do.
     */
    public static final String EXTRA_URL = "BUNDLE_URL";

    private String url;

    private ImageView backButton;
    private WebView webView;
    private TextView titleText;

    @Override
    protected void initData() {
        // titleText is bound in initViews, so this works only after that has run.
        titleText.setText(ResourceUtil.getString(2131755211));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cast_tracks_chooser_dialog_row_layout);
        // The URL is read before loadPage, which uses it right after initViews.
        url = getIntent().getStringExtra(EXTRA_URL);
        initViews();
        loadPage();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        webView = (WebView) findViewById(2131298360);
        titleText = (TextView) findViewById(R.id.tt_video_current_time);
        backButton.setOnClickListener(this);
    }

    private void loadPage() {
        // null and "" both skip loading.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
