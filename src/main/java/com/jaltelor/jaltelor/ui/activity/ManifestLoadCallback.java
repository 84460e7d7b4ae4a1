/*
 * Handles the result of a request: on success it passes the result text to MusicApi.reportTbSource
 * together with a ManifestLoadParseCallback that wraps this callback, and on failure it routes to
 * onError, which only prints an empty line.
 */
package com.jaltelor.jaltelor.ui.activity;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;

class ManifestLoadCallback implements ResultCallback {
   final MoviePlayerActivity4 activity;
   final String title;

   ManifestLoadCallback(MoviePlayerActivity4 activity, String title) {
      this.activity = activity;
      this.title = title;
   }

   @Override
   public void onFailure(int code, String message) {
      onError(code, message);
   }

   public void onError(int code, String message) {
      System.out.println();
   }

   @Override
   public void onSuccess(int code, String result) {
      MusicApi.reportTbSource(result, new ManifestLoadParseCallback(this));
   }
}
