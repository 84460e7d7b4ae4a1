/*
 * Shows a single web page whose address comes from a string resource, loading it into the bound
 * WebView as soon as the fragment's view exists; loadPolicy is public so the same address can be
 * loaded again on demand.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.util.AppContextHolder;
import com.jaltelor.jaltelor.R;

public class wwtech_PolicyFragment extends BaseFragment {
  @BindView(R.id.dfgb)
  WebView web;

  @Override
  protected int getLayoutId() {
    return R.layout.ia_rich_media_video;
  }

  @Override
  protected void loadData() {

  }

  @Override
  protected void initViews() {

  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadPolicy();
  }

  public void loadPolicy() {
    String url = AppContextHolder.getString(R.string.accounts_request_password);
    web.loadUrl(url);
  }

}
