/*
 * Parses the manifest request's JSON answer. It hands the manifest link, with the title held by
 * its ManifestLoadCallback, to that callback's activity to play.
 */
package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.data.bean.ManifestResponseBean;
import app.api.request.ResultCallback;

class ManifestLoadParseCallback implements ResultCallback {
   final ManifestLoadCallback loader;

   ManifestLoadParseCallback(ManifestLoadCallback loader) {
      this.loader = loader;
   }

   @Override
   public void onError(int code, String message) {
      System.out.println();
   }

   @Override
   public void onSuccess(int code, String result) {
      ManifestResponseBean bean = JsonUtil.fromJson(result, ManifestResponseBean.class);
      // An answer that does not parse, or that has no data, is dropped, so nothing plays.
      if (bean == null || bean.data == null) {
         return;
      }
      this.loader.activity.playUrl(bean.data.manifest, this.loader.title);
      System.out.println();
   }
}
