/*
 * Decides whether a video should be added to or removed from the server-side favorites. onSuccess
 * reads the favorites list returned by the request and looks for an entry whose id equals videoId.
 * It then asks the activity to send operateVideoFav with 0 when the video was found and 1 when it
 * was not. The reply goes to a FavoriteToggleCallback that gets this instance and the found flag.
 * A null reply or null list counts as not found, and failures are ignored.
 */
package com.music.yizuu.ui.activity;

import android.widget.ImageView;

import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;

import java.util.List;

class FavoriteStatusCallback extends BaseSubscriber<wwbtech_VideoFavListBean> {
  final int videoId;
  final wwtech_YtbVideoActivity activity;
  final ImageView view;

  FavoriteStatusCallback(wwtech_YtbVideoActivity activity, int videoId, ImageView view) {
    this.activity = activity;
    this.videoId = videoId;
    this.view = view;
  }

  @Override
  public void onSuccess(wwbtech_VideoFavListBean bean) {
    boolean result = false;
    if (bean != null) {
      List<wwbtech_VideoFavListBean.DataBean> list = bean.getData();
      if (list != null) {
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getId() == videoId) {
            result = true;
            break;
          }
        }
      }
    }
    // 1 adds the video to favorites, 0 removes it
    this.activity.subscribeRequest(
        ApiRequests.operateVideoFav(this.videoId, result ? 0 : 1),
        new FavoriteToggleCallback(this, result));
  }

  @Override
  public void onFailure(String errorMsg) {}

  @Override
  public void onFinish() {}
}
