package com.jaltelor.jaltelor.ui.activity;

import com.jaltelor.jaltelor.network.ApiRequests;
import com.jaltelor.jaltelor.network.ResponseCallback;

class ManifestLoadCallback implements ResponseCallback {
   final MoviePlayerActivity4 activity;
   final String title;

   ManifestLoadCallback(MoviePlayerActivity4 activity, String title) {
      this.activity = activity;
      this.title = title;
   }

   @Override
   public void onError(int code, String message) {
      System.out.println();
   }

   @Override
   public void onSuccess(int code, String result) {
      ApiRequests.reportTbSource(result, new ManifestParseCallback(this));
   }
}
