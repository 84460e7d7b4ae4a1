/*
 * Shows a bottom sheet for one video, with a title naming it and two actions. Save toggles the
 * video's favorite state, and share hands the video's id and name to ShareUtil. The save path
 * depends on the IS_LOGIN flag in App.sharedStore: signed-out users toggle through the local
 * MusicRepository, and signed-in users toggle through ApiRequests against the server's list. Both
 * save paths show a toast from LanguageManager and dismiss the dialog from their completion
 * callbacks, while share dismisses at once. data may be null; save then does nothing and share
 * sends empty strings.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_CommonBeans;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;
import com.music.yizuu.data.dbtable.YtbFavVideo;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.util.AppLogger;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ScreenUtil;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import app.billing.MusicRepository;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class wwtech_VideoMoreDialog extends BaseDialog {
    /**
     * The video being acted on. It may be null, and each handler checks it before reading it.
     */
    wwbtech_TabVideoBean2.DataBean data;
    CallbackManager callbackManager;

    public wwtech_VideoMoreDialog(Context context, CallbackManager callbackManager, wwbtech_TabVideoBean2.DataBean data) {
        super(context, R.style.mcv2_ffwd_button_desc);
        this.data = data;
        this.callbackManager = callbackManager;
    }

    @BindView(R.id.tt_native_video_play)
    TextView tv_share_to;
    @BindView(R.id.tt_reward_ad_appname)
    TextView tv_stf;
    @BindView(com.jaltelor.jaltelor.R.id.topPanel)
    TextView tvTitle;
    @BindView(R.id.daWF)
    LinearLayout llSave;
    @BindView(R.id.daZg)
    LinearLayout llShare;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is format string 160 filled with the video's name; with null data, the
        // layout's own text stays.
        if (data != null)
            tvTitle.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(160), data.getName()));
    }

    @Override
    public void initViews() {
        tv_share_to.setText(LanguageManager.getInstance().getStringById(588));
        tv_stf.setText(LanguageManager.getInstance().getStringById(376));
    }

    /**
     * Both rows route here, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.daWF, R.id.daZg})
    public void onClickListeners(View v) {
        switch (v.getId()) {
            // Save leaves the dialog open; the favorite callbacks dismiss it once the toggle
            // finishes.
            case R.id.daWF://toggle favorite
                if (data != null)
                    addToFavorites(data);
                break;
            case R.id.daZg://share
                if (context != null) {
                    // With null data, the share goes out with an empty id and an empty name.
                    String videoId = data != null ? data.getYoutube_id() + "" : "";
                    ShareUtil.shareWithFile(context, "song", videoId, 1, data != null ? data.getName() : "");
                }
                // Share closes the dialog right away, without waiting for the share to finish.
                dismiss();
                break;
        }
    }


    @Override
    public void show() {
        // Does nothing if the host activity is finishing.
        if (((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_bottom_push);
        WindowManager.LayoutParams params = window.getAttributes();
        // Uses the full screen width, pinned to the bottom with the bottom push animation; the
        // height is left as the layout sets it.
        params.width = ScreenUtil.getScreenWidth(context) ;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.o7left_edge;
    }

    private void addToFavorites(wwbtech_TabVideoBean2.DataBean data) {
        // Only a non-empty YouTube id goes on. showMessage(0) is called first, and dismissDialog
        // is called from the completion callbacks.
        if (data != null && !TextUtils.isEmpty(data.getYoutube_id())) {
            showMessage(0);
            // IS_LOGIN false selects the local repository path. True goes to toggleFavVideo, which
            // uses the numeric video id instead of the YouTube id.
            if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
                // queueFavYtbVideo emits a stored record or null. A record is treated as an
                // existing favorite and deleted; null leads to adding the video through
                // favoriteVideo.
                addSubscription(MusicRepository.getInstance()
                        .queueFavYtbVideo(data.getYoutube_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<YtbFavVideo>() {
                            @Override
                            public void onCompleted() {
                                // Calls dismissDialog only; the dialog itself is dismissed by the
                                // inner delete or add subscriber.
                                dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppLogger.debug("dlj======1==", e.getMessage());
                                // Errors are logged, showMessage(0) is called again, and the
                                // dialog stays open.
                                showMessage(0);
                            }

                            @Override
                            public void onNext(YtbFavVideo ytbFavVideo) {
                                if (ytbFavVideo != null) {
                                    addSubscription(MusicRepository.getInstance().deleteFavYtbVideos(ytbFavVideo.getId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<List<YtbFavVideo>>() {
                                                @Override
                                                public void onCompleted() {
                                                    dismissDialog();
                                                    dismiss();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    AppLogger.debug("dlj======2==", e.getMessage());
                                                }

                                                @Override
                                                public void onNext(List<YtbFavVideo> ytbFavVideos) {
                                                    boolean contains = false;
                                                    if (ytbFavVideos != null && ytbFavVideos.size() > 0) {
                                                        for (int i = 0; i < ytbFavVideos.size(); i++) {
                                                            if (ytbFavVideos.get(i).getYoutubeid().equals(data.getYoutube_id())) {
                                                                contains = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ToastUtils.showToast(context, contains ? LanguageManager.getInstance().getStringById(304) : LanguageManager.getInstance().getStringById(395));
                                                }
                                            }));
                                } else {
                                    // favoriteVideo receives the whole bean, not just the id.
                                    addSubscription(MusicRepository.getInstance().favoriteVideo(data)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<YtbFavVideo>() {
                                                @Override
                                                public void onCompleted() {
                                                    dismissDialog();
                                                    dismiss();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    AppLogger.debug("dlj======3==", e.getMessage());
                                                    showMessage(0);
                                                }

                                                @Override
                                                public void onNext(YtbFavVideo ytbFavVideo) {
                                                    // Only a returned record that matches this YouTube
                                                    // id counts as added. That case posts the
                                                    // column_fav_video red point and toasts 316;
                                                    // anything else stays silent.
                                                    if (ytbFavVideo != null && !TextUtils.isEmpty(ytbFavVideo.getYoutubeid()) && ytbFavVideo.getYoutubeid().equals(data.getYoutube_id())) {
                                                        ShareUtil.postRedPoint("", "column_fav_video", false, true);
                                                        ToastUtils.showToast(context, LanguageManager.getInstance().getStringById(316));
                                                    }

                                                }
                                            }));
                                }
                            }
                        }));
            } else {
                toggleFavVideo(data.getVideo_id());
            }

        }
    }

    /**
     * Reads the server's favorite list, checks it for id, then sends the opposite state. For
     * example, list ids [5, 9] with id 9 give isFav true, operateVideoFav(9, 0) and toast 395. Id
     * 7 gives operateVideoFav(7, 1), toast 316 and a red point.
     */
    private void toggleFavVideo(int id) {
        subscribeAsync(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
            @Override
            public void onFailure(String msg) {
                // A failed list fetch calls showMessage(0) and sends no change.
                showMessage(0);
            }

            @Override
            public void onFinish() {
                dismissDialog();
            }

            @Override
            public void onSuccess(wwbtech_VideoFavListBean responseBody) {
                boolean isFav = false;
                if (responseBody != null) {
                    List<wwbtech_VideoFavListBean.DataBean> ls = responseBody.getData();
                    if (ls != null) {
                        for (int i = 0; i < ls.size(); i++) {
                            if (ls.get(i).getId() == id) {
                                isFav = true;
                                break;
                            }
                        }
                    }
                }

                // Copied into a final local because the anonymous subscriber below can only
                // capture effectively final variables, and isFav is reassigned in the loop.
                boolean finalIsFav = isFav;
                subscribeAsync(ApiRequests.operateVideoFav(id, isFav ? 0 : 1), new BaseSubscriber<wwbtech_CommonBeans>() {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onFinish() {
                        // Dismissal happens in onFinish rather than in onSuccess.
                        dismissDialog();
                        dismiss();
                    }

                    @Override
                    public void onSuccess(wwbtech_CommonBeans responseBody) {
                        ToastUtils.showToast(context, finalIsFav ? LanguageManager.getInstance().getStringById(395) : LanguageManager.getInstance().getStringById(316));
                        // Only an add posts the red point; a removal just shows a toast. Here the
                        // third argument is true, unlike false in the local add path.
                        if (!finalIsFav) {
                            ShareUtil.postRedPoint("", "column_fav_video", true, true);
                        }
                    }
                });

            }
        });
    }
}
