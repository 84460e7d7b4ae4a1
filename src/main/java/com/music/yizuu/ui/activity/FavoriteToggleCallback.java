/*
 * Handles the reply to the favorite add or remove request started by FavoriteStatusCallback,
 * reading the activity, the view and the earlier state through that parent. When the parent's view
 * is not null, it shows one of two localized strings chosen by wasFavorite. After an add
 * (wasFavorite false), it also posts the favorite-video column marker.
 */
package com.music.yizuu.ui.activity;

import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;

class FavoriteToggleCallback
    extends BaseSubscriber<wwbtech_CommonBeans> {
  final boolean wasFavorite;
  final FavoriteStatusCallback parent;

  FavoriteToggleCallback(FavoriteStatusCallback parent, boolean wasFavorite) {
    this.parent = parent;
    this.wasFavorite = wasFavorite;
  }

  @Override
  public void onSuccess(wwbtech_CommonBeans aBoolean) {
    if (parent.view != null) {
      ToastUtils.showToast(
          parent.activity,
          wasFavorite
              ? LanguageManager.getInstance().getStringById(395)
              : LanguageManager.getInstance().getStringById(316));
    }

    if (!wasFavorite) ShareUtil.postRedPoint("", "column_fav_video", true, true);
  }

  @Override
  public void onFailure(String errorMsg) {}

  @Override
  public void onFinish() {}
}
