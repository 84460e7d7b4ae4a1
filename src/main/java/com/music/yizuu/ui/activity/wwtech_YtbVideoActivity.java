/*
 * Shows one video in an embedded player, with a header for title, view count and a more-options
 * button above a list of related videos. onCreate reads the video bean from the intent, builds the
 * list and headers, wires the seek bar and state callbacks to the player, and asks the presenter
 * for related videos, which arrive in onRelatedLoaded. The video id is loaded only once the player
 * reports ready, and the lifecycle methods pause, resume, stop and destroy the player. onNewIntent
 * swaps in a new bean and refreshes this screen in place. Favorites are kept in a local repository
 * when logged out and on the server when logged in.
 */
package com.music.yizuu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.bean.wwbtech_VideoFavListBean;
import com.music.yizuu.data.dbtable.YtbFavVideo;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.music.yizuu.mvp.other.MvpActivity;
import com.music.yizuu.newplayer.YoutubePlayerView;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_VideoDetailAdapter;
import com.music.yizuu.ui.dialogs.wwtech_VideoMoreDialog;
import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.ShareUtil;
import com.music.yizuu.util.TimeUtils;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.AppLogger;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.statusbar.StatusBarUtil;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.FileUtil;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.billing.MusicRepository;
import app.presenter.TabVideoPresenter;
import app.view.TabVideoView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_YtbVideoActivity extends MvpActivity<TabVideoPresenter>
        implements TabVideoView, OnItemClickListener<wwbtech_TabVideoBean2.DataBean> {

    /**
     * onCreate uses seekBar and toolbar, and through setupPlayer playerView, right after
     * super.onCreate with no null check, so these views must already be bound by then.
     */
    @BindView(R.id.dGnk) ImageView ivCover;
    @BindView(R.id.dIeT) ImageButton ivPlay;
    @BindView(R.id.dJiH) TextView tvCurrent;
    @BindView(R.id.dJjn) TextView tvTotal;
    @BindView(R.id.dJeX) SeekBar seekBar;
    @BindView(R.id.dHWN) ImageView ivGoWeb;
    @BindView(R.id.dKRU) IRecyclerView listView;
    @BindView(R.id.dfuw) ProgressBar progressBar;
    @BindView(R.id.exo_shutter) Toolbar toolbar;
    @BindView(R.id.playerView) YoutubePlayerView playerView;

    public static final String TAG = "wwtech_YtbVideoActivity";
    /**
     * Intent extra key for the Serializable video DataBean; onCreate and onNewIntent read it.
     */
    public static final String EXTRA_VIDEO_BEAN = "YTB_VIDEO_BEAN";

    /**
     * Video shown on this screen; null when onCreate found no extras, in which case the cover,
     * header, favorite and playback steps that check it are skipped.
     */
    private wwbtech_TabVideoBean2.DataBean videoBean;
    NativeContentAd nativeAd;
    /**
     * Created in onCreate and passed to every more-options dialog; onActivityResult forwards
     * results to it.
     */
    CallbackManager callbackManager;

    /**
     * Created empty in setupRecyclerView and handed to the adapter; showLoading checks it for
     * emptiness.
     */
    List<wwbtech_TabVideoBean2.DataBean> videoList;
    wwtech_VideoDetailAdapter videoAdapter;
    View headerView;
    /**
     * Views from the info header, assigned in setupVideoInfoHeader and still null if that method
     * returned early; onNewIntent and onRelatedLoaded check them before use.
     */
    TextView titleView;
    TextView viewCountView;
    ImageButton favButton;
    LinearLayout relatedContainer;
    FrameLayout adContainer;
    View controlsView;
    /**
     * Set at the end of onCreate; onDestroy reports the whole seconds since then, e.g. 95400 ms
     * later reports 95.
     */
    long startTime = 0L;
    /**
     * Set true when a logged-out favorite is queued locally, or set to the server's answer in
     * loadFavoriteState.
     */
    private boolean isFavorite = false;

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.com_facebook_tooltip_bubble;
    }

    @Override
    protected void initData() {
    }

    /**
     * Adds the extra header only when the stored playback choice is 0 or business mode is on. Both
     * prefs have defaults, so the casts hold when unset; for example, an unset PLAY_BACK_CHOOSE
     * gives -1, and with business mode off the method returns before inflating anything.
     */
    private void addHeaderView() {
        boolean isBusinessMode = ((Boolean) PrefsUtil.get(this, "BUSINESS_MODE", Boolean.FALSE));
        int playbackChoice = (Integer) PrefsUtil.get(this, "PLAY_BACK_CHOOSE", -1);
        if (playbackChoice != 0 && !isBusinessMode) {
            return;
        }

        headerView = LayoutInflater.from(this).inflate(
                R.layout.mtrl_calendar_days_of_week, null, false);
        if (listView != null && headerView != null) {
            listView.addHeaderView(headerView);
        }
    }

    /**
     * Builds the header holding the title, view count, more-options button and related-videos
     * container, and adds it to the list. Non-VIP users first get the extra header from
     * addHeaderView. It returns when the list or bean is missing, leaving the header fields null.
     * At the end, the same playback-choice and business-mode gate as addHeaderView decides whether
     * maybeShowBanner runs.
     */
    private void setupVideoInfoHeader() {
        if (!ShareUtil.isVip()) {
            addHeaderView();
        }


        if (listView == null || videoBean == null) {
            return;
        }

        View infoHeaderView = LayoutInflater.from(this).inflate(
                R.layout.mtrl_alert_select_dialog_multichoice, null, false);

        // These views are kept in fields so onNewIntent can rewrite the texts and onRelatedLoaded
        // can reveal the container later.
        titleView = infoHeaderView.findViewById(R.id.textinput_suffix_text);
        viewCountView = infoHeaderView.findViewById(com.jaltelor.jaltelor.R.id.notification_background);
        favButton = infoHeaderView.findViewById(R.id.dJaa);
        relatedContainer = infoHeaderView.findViewById(R.id.daly); // LinearLayout for related items
        adContainer = infoHeaderView.findViewById(R.id.deUr);
        controlsView = infoHeaderView.findViewById(R.id.qualityButton);

        ((TextView)infoHeaderView.findViewById(R.id.tt_bu_video_name2))
                .setText(LanguageManager.getInstance().getStringById(354));
        // set values
        titleView.setText("" + videoBean.getName());

        // more options dialog
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on each tap and reads the videoBean field at that moment, so
                // after onNewIntent it uses the new video.
                wwtech_VideoMoreDialog dialog = new wwtech_VideoMoreDialog(
                        wwtech_YtbVideoActivity.this, callbackManager, videoBean);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

        //  views count
        String viewsLabel = LanguageManager.getInstance().getStringById(338);
        // Shows the stored browse count plus one; e.g. a stored count of 41 is formatted as 42 and
        // put into the localized label.
        String viewCount = StringFormatter.format(viewsLabel, "" + FileUtil.formatCount(videoBean.getBrowser_count() + 1));
        viewCountView.setText(viewCount);

        // Added after any extra header from addHeaderView.
        listView.addHeaderView(infoHeaderView);


        // Same gate as in addHeaderView: banner setup is reached only when the playback choice is
        // 0 or business mode is on.
        boolean isBusinessMode = ((Boolean) PrefsUtil.get(this, "BUSINESS_MODE", Boolean.FALSE));
        int playbackChoice = (Integer) PrefsUtil.get(this, "PLAY_BACK_CHOOSE", -1);
        if (playbackChoice != 0 && !isBusinessMode) {
            return;
        }
        // adContainer is null when the header layout has no view with that id.
        if (adContainer != null) {
            maybeShowBanner();
        }
    }


    /**
     * Marks the current video as a favorite. When logged out, it queues the youtube id in the
     * local repository on an io thread and sets isFavorite on the main thread when an item is
     * emitted; errors are dropped. When logged in, it queries the server through loadFavoriteState
     * instead. Nothing happens when there is no bean or the youtube id is empty.
     */
    private void toggleFavorite() {
        if (videoBean == null || TextUtils.isEmpty(videoBean.getYoutube_id())) return;
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            createRxBusSubscriptionHolder(MusicRepository.getInstance()
                    .queueFavYtbVideo(videoBean.getYoutube_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<YtbFavVideo>() {

                        @Override
                        public void onNext(YtbFavVideo ytbFavVideo) {
                            isFavorite = true;
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        } else {
            loadFavoriteState(videoBean.getVideo_id(), favButton);
        }
    }

    /**
     * Sets up the related-videos list with refresh and load-more turned off and this activity as
     * the item click listener, then builds the headers. When listView is null it returns at once,
     * which also skips the headers.
     */
    private void setupRecyclerView() {
        if (listView == null) {
            return;
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);

        videoList = new ArrayList<>();
        // videoList was created as an ArrayList just above, so this cast holds.
        videoAdapter = new wwtech_VideoDetailAdapter(this, (ArrayList<wwbtech_TabVideoBean2.DataBean>) videoList);
        videoAdapter.setClickListener(this);
        listView.setIAdapter(videoAdapter);

        setupVideoInfoHeader();
    }

    /**
     * Links the seek bar, progress bar and time labels to the player. Bar values use the same unit
     * as the player's reported times, and the labels get that value times 1000. For example, a
     * current time of 83.6 sets both bars to 84 while the label gets formatTime(83600). The state
     * callback shows or hides the cover and play button.
     */
    private void setupPlayer() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and also for setProgress calls from the time listener, so
                // the label follows either source.
                tvCurrent.setText("" + TimeUtils.formatTime(progress * 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // A drag seeks only in states 1 and 2; in any other state the position is not changed,
            // and the next current-time callback moves the bar back to the player's position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // seek only while playing (1) or paused (2)
                if (playerView.getPlaybackState() == 1
                        || playerView.getPlaybackState() == 2) {
                    int seekTo = seekBar.getProgress();
                    playerView.seekTo(seekTo, true);
                }
            }
        });
        playerView.initPlayer();
        playerView.setCurrentTimeListener(new YoutubePlayerView.ValueListener() {
            @Override
            public void onReceive(float currentTime) {
                Log.d(TAG, "setCurrentTimeListener==>" + currentTime);
                // Both bars are driven from the same value, so the progress bar mirrors the seek
                // bar.
                seekBar.setProgress(Math.round(currentTime));
                progressBar.setProgress(Math.round(currentTime));
                tvCurrent.setText("" + TimeUtils.formatTime(Math.round(currentTime * 1000)));
            }
        });
        playerView.setDurationListener(new YoutubePlayerView.ValueListener() {
            @Override
            public void onReceive(float duration) {
                Log.d(TAG, "setDurationListener==>" + duration);
                // The duration becomes the maximum of both bars; e.g. 215.4 gives a max of 215.
                seekBar.setMax(Math.round(duration));
                progressBar.setMax(Math.round(duration));
                tvTotal.setText("" + TimeUtils.formatTime(Math.round(duration * 1000)));
            }
        });

        playerView.setVideoLoadedFractionListener(new YoutubePlayerView.ValueListener() {
            @Override
            public void onReceive(float fraction) {
                Log.d(TAG, "setVideoLoadedFractionListener==>" + fraction);

            }
        });

        // Playback starts only from this ready callback: it hides the cover, calls playVideo, and
        // then loads the bean's youtube id, skipping the load when there is no id.
        playerView.setOnPlayerReadyRunnable(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "setOnPlayerReadyRunnable==>");

                ivCover.setVisibility(View.GONE);
                playerView.playVideo();
                if (videoBean == null || TextUtils.isEmpty(videoBean.getYoutube_id())) return;

                loadVideo(videoBean.getYoutube_id());
            }
        });
        // synchronized locks this Runnable, so overlapping state callbacks run one at a time. The
        // null check matters because onDestroy sets playerView to null.
        playerView.setOnPlaybackStateChange(new Runnable() {
            @Override
            public synchronized void run() {
                if (playerView != null) {
                    switch (playerView.getPlaybackState()) {
                        case 3:
                            Log.d(TAG, "setOnPlaybackStateChange==>BUFFERING");
                            ivPlay.setVisibility(View.GONE);
                            break;
                        case 5:
                            Log.d(TAG, "setOnPlaybackStateChange==>CUED");
                            break;
                        case -1:
                            Log.d(TAG, "setOnPlaybackStateChange==>UNSTARTED");
                            break;
                        // Only this state shows the cover and play button again, so the user can
                        // restart through onPlayingClick; the other handled states hide the button
                        // or leave it as it is.
                        case 0:
                            Log.d(TAG, "setOnPlaybackStateChange==>ENDED");
                            ivCover.setVisibility(View.VISIBLE);
                            ivPlay.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            Log.d(TAG, "setOnPlaybackStateChange==>PAUSED");
                            ivPlay.setVisibility(View.GONE);
                            break;
                        case 1:
                            Log.d(TAG, "setOnPlaybackStateChange==>PLAYING");
                            ivCover.setVisibility(View.GONE);
                            ivPlay.setVisibility(View.GONE);
                            break;
                            default:

                    }

                }

            }
        });
    }


    /**
     * Asks the server for the favorites list and sets isFavorite to whether an entry's id equals
     * videoId; a null reply or null list gives false. It returns without a request when logged
     * out.
     */
    private void loadFavoriteState(int videoId, final ImageView view) {
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            return;
        }
        subscribeRequest(ApiRequests.getVideoFavList(), new BaseSubscriber<wwbtech_VideoFavListBean>() {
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
                // Overwrites any earlier value, including a true set by the logged-out path in
                // toggleFavorite.
                isFavorite = result;
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void maybeShowBanner() {
        if (ShareUtil.isVip()) {
            return;
        }
    }


    /**
     * Loads the given id into the player; it returns when the id is empty or the player has
     * already been destroyed.
     */
    private void loadVideo(String videoId) {
        if (TextUtils.isEmpty(videoId) || playerView == null) {
            return;
        }

        if (!TextUtils.isEmpty(videoId)) {
            playerView.loadVideoById(videoId);
        } else {
            ToastUtils.showToast(this, "Error 1");
        }
    }


    /**
     * Toggles an item's favorite state. When logged out, it looks up the item's youtube id in the
     * local repository. If an entry comes back, it deletes that entry by its id and shows a toast
     * based on the list returned. If the lookup emits null, it saves the item and, when the saved
     * entry has the same youtube id, posts the column marker and shows a toast. When logged in, it
     * calls fetchFavoriteAndUpdate with the screen's videoBean id, not the item's.
     */
    private void toggleFavoriteRemote(wwbtech_TabVideoBean2.DataBean item) {
        if (item == null || TextUtils.isEmpty(item.getYoutube_id())) return;
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            createRxBusSubscriptionHolder(MusicRepository.getInstance()
                    .queueFavYtbVideo(item.getYoutube_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<YtbFavVideo>() {

                        @Override
                        public void onNext(YtbFavVideo ytbFavVideo) {
                            if (ytbFavVideo != null) {
                                createRxBusSubscriptionHolder(MusicRepository.getInstance()
                                        .deleteFavYtbVideos(ytbFavVideo.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                new Subscriber<List<YtbFavVideo>>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        AppLogger.debug("dev======2==", e.getMessage());
                                                    }

                                                    @Override
                                                    public void onNext(
                                                            List<YtbFavVideo> favorites) {
                                                        // A toast appears only when the returned list is
                                                        // non-empty; string 395 when an entry still has this
                                                        // youtube id and favButton exists, otherwise 304.
                                                        if (favorites != null && favorites.size() > 0) {
                                                            boolean isMarked = false;
                                                            for (int i = 0; i < favorites.size(); i++) {
                                                                if (favorites.get(i).getYoutubeid().equals(item.getYoutube_id())) {
                                                                    if (favButton != null) {
                                                                        isMarked = true;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            ToastUtils.showToast(
                                                                    wwtech_YtbVideoActivity.this,
                                                                    isMarked
                                                                            ? LanguageManager.getInstance().getStringById(395)
                                                                            : LanguageManager.getInstance().getStringById(304));
                                                        }
                                                    }
                                                }));
                            } else {
                                createRxBusSubscriptionHolder(MusicRepository.getInstance()
                                        .favoriteVideo(item)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                new Subscriber<YtbFavVideo>() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        AppLogger.debug("dev======3==", e.getMessage());
                                                    }

                                                    @Override
                                                    public void onNext(YtbFavVideo ytbFavVideo) {
                                                        // The marker and toast need a saved entry whose
                                                        // youtube id is non-empty and equals the item's, and
                                                        // a non-null favButton.
                                                        if (ytbFavVideo != null) {
                                                            if (!TextUtils.isEmpty(ytbFavVideo.getYoutubeid())
                                                                    && ytbFavVideo
                                                                    .getYoutubeid()
                                                                    .equals(item.getYoutube_id())
                                                                    && favButton != null) {
                                                                ShareUtil.postRedPoint(
                                                                        "", "column_fav_video", false, true);
                                                                ToastUtils.showToast(
                                                                        wwtech_YtbVideoActivity.this, LanguageManager.getInstance().getStringById(316));
                                                            }
                                                        }
                                                    }
                                                }));
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.debug("dev======1==", e.getMessage());
                        }
                    }));
        } else {
            // This path uses videoBean, so it must be non-null here.
            fetchFavoriteAndUpdate(videoBean.getVideo_id(), favButton);
        }
    }

    /**
     * Server-side toggle: requests the favorites list and lets FavoriteStatusCallback choose
     * between add and remove for videoId; FavoriteToggleCallback then reports the result. It
     * returns without a request when logged out.
     */
    private void fetchFavoriteAndUpdate(int videoId, ImageView view) {
        if (!App.sharedStore.getBoolean("IS_LOGIN", false)) {
            return;
        }
        subscribeRequest(ApiRequests.getVideoFavList(), new FavoriteStatusCallback(this, videoId, view));
    }

    /**
     * Listens on the app-wide bus on the main thread and redraws the related list when the
     * "islogin" event arrives; other events are ignored.
     */
    @Override
    protected Subscription createRxBusSubscription() {
        return RxBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                if (o.equals("islogin")) {
                                    if (videoAdapter != null) {
                                        videoAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    protected TabVideoPresenter createPresenter() {
        return new TabVideoPresenter(this);
    }


    /**
     * Empty or null messages produce no toast.
     */
    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showToast(this, msg);

    }

    /**
     * The loading dialog shows only while there are no related videos yet; a later load keeps the
     * rows visible.
     */
    @Override
    public void showLoading() {
        if (videoList == null || videoList.isEmpty()) {
            showLoadingDialogRes(0);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }



    /**
     * Acts on the id of the tapped child view. One id opens the more-options dialog for that row's
     * item. The other reports two data points with the item's youtube id and opens that item
     * through Navigator. Any other id does nothing.
     */
    @Override
    public void onItemClick(int position, wwbtech_TabVideoBean2.DataBean item, View view) {
        switch (view.getId()) {
            case R.id.dJbN:
                wwtech_VideoMoreDialog dialog = new wwtech_VideoMoreDialog(this, callbackManager, item);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.daUC:
                DataPointReporter.reportVideoSource(5, "" + item.getYoutube_id());
                DataPointReporter.reportVideoEnter(2, "" + item.getYoutube_id());
                Navigator.openVideo(this, item);
                break;
        }
    }

    /**
     * Reveals the related container first, then replaces the adapter's rows only when the result
     * holds at least one video; a null or empty result keeps the previous rows.
     */
    @Override
    public void onRelatedLoaded(wwbtech_TabVideoBean2 bean) {
        if (relatedContainer != null) {
            relatedContainer.setVisibility(View.VISIBLE);
        }
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            videoAdapter.clearData();
            videoAdapter.addData(bean.getData());
        }
    }

    /**
     * Passes results on to the callback manager that the more-options dialogs were built with.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports a play-page action, then opens the video's watch page with ACTION_VIEW; nothing
     * opens when the bean or its youtube id is missing.
     */
    @OnClick(R.id.exo_rew)
    public void onClickListener() {
        DataPointReporter.reportPlayPageAction(1);
        if (videoBean != null) {
            if (videoBean.getYoutube_id() != null && !TextUtils.isEmpty(videoBean.getYoutube_id())) {
                Uri uri = Uri.parse("https://www.youtube.com/watch?v=" + videoBean.getYoutube_id());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
    }

    /**
     * The bean is read before setupRecyclerView, which builds the header from it, and before
     * setupPlayer, whose ready callback loads its id. The presenter request comes after the
     * adapter is set, so onRelatedLoaded can fill it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, AppContextHolder.getColor(R.color.aGR));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoBean = (wwbtech_TabVideoBean2.DataBean)extras.getSerializable(EXTRA_VIDEO_BEAN);
        }
        seekBar.setPadding(0, 0, 0, 0);
        if (videoBean != null) {
            ImageLoader.loadWithPlaceholder(this, ivCover, "" + videoBean.getCover(), R.drawable.v12trace_width);
        }
        toolbar.setBackground(null);
        callbackManager = CallbackManager.Factory.create();
        setToolbarTitle("");
        setupRecyclerView();
        setupPlayer();
        if (presenter != null && videoBean != null) {
            presenter.loadSearchResults(videoBean.getYoutube_id(), videoBean.getCategory());
        }
        startTime = System.currentTimeMillis();
        if (playerView != null) {
            playerView.setWebChromeClient(new FullscreenChromeClient());
            playerView.setWebViewClient(new PlayerWebViewClient());
        }
    }


    /**
     * Destroys the player and sets the field to null so the state callback and lifecycle methods
     * skip it afterwards, then reports the close action and the seconds since onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.destroy();
            playerView = null;
        }
        DataPointReporter.reportPlayPageAction(6);
        DataPointReporter.reportPlayDuration((System.currentTimeMillis() - startTime) / 1000);
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    /**
     * Reuses this screen for another video. It keeps the old bean when the new intent has none,
     * then reloads the cover and video. It rewrites the header texts, with the raw count rather
     * than the plus-one from setupVideoInfoHeader, and hides the related container. Finally it
     * requests the new related list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        StatusBarUtil.setColor(this, AppContextHolder.getColor(R.color.aGR));
        Bundle extras = intent.getExtras();
        // The bean is replaced only when the extra is present, so a bare intent reloads the
        // current video.
        if (extras != null && extras.getSerializable(EXTRA_VIDEO_BEAN) != null) {
            videoBean = (wwbtech_TabVideoBean2.DataBean)extras.getSerializable(EXTRA_VIDEO_BEAN);
        }
        if (videoBean != null) {
            ImageLoader.load(this, ivCover, videoBean.getCover());
        }
        loadVideo(videoBean.getYoutube_id());
        if (titleView != null) {
            titleView.setText("" + videoBean.getName());
        }
        if (viewCountView != null) {
            viewCountView.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(338), "" + FileUtil.formatCount(videoBean.getBrowser_count())));
        }
        if (relatedContainer != null) {
            // hidden until related videos are loaded
            relatedContainer.setVisibility(View.GONE);
        }
        if (presenter != null) {
            presenter.loadSearchResults(videoBean.getYoutube_id(), videoBean.getCategory());
        }
    }

    /**
     * Pauses playback and the WebView timers; onResume undoes these steps in reverse order.
     * pauseTimers applies to every WebView in the process, so it must be matched by resumeTimers
     * in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (playerView != null) {
            playerView.pauseVideo();
            playerView.onPause();
            playerView.onHostPause();
            playerView.pauseTimers();
        }
    }

    /**
     * Tapping the cover or the play button reports a play-page action and reloads the current
     * video; with no youtube id only the report is sent.
     */
    @OnClick({R.id.dGnk, R.id.dIeT})
    public void onPlayingClick(View view) {
        switch (view.getId()) {
            case R.id.dGnk:
            case R.id.dIeT:
                DataPointReporter.reportPlayPageAction(7);
                if (videoBean == null || TextUtils.isEmpty(videoBean.getYoutube_id())) return;
                loadVideo(videoBean.getYoutube_id());
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerView != null) {
            playerView.resumeTimers();
            playerView.onHostResume();
            playerView.onResume();
            playerView.playVideo();
        }
    }

    /**
     * Stops any page load still in progress once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (playerView != null) {
            playerView.stopLoading();
        }
    }

    /**
     * Keeps every navigation inside the player view: the URL is loaded in the same view, and
     * returning true tells the WebView the host has handled it.
     */
    class PlayerWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Handles fullscreen for the player page. onShowCustomView places the page's fullscreen view
     * over the whole decor view and saves the UI visibility flags and requested orientation.
     * onHideCustomView removes the view, restores both saved values and then notifies the
     * callback. A non-null customView means fullscreen is active.
     */
    class FullscreenChromeClient extends WebChromeClient {
        protected FrameLayout videoContainer;
        private CustomViewCallback customViewCallback;
        private View customView;
        private int savedUiVisibility;
        private int savedOrientation;
        public FullscreenChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (wwtech_YtbVideoActivity.this == null) {
                return null;
            }
            return BitmapFactory.decodeResource(
                    wwtech_YtbVideoActivity.this.getApplicationContext().getResources(),
                    R.drawable.billing_currency_spinner);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
            wwtech_YtbVideoActivity.this.setRequestedOrientation(this.savedOrientation);
            // customViewCallback is set only in onShowCustomView, so this method must follow a
            // show.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one is active hides the current view and drops the new
            // one.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            // Saved before anything changes, so onHideCustomView can restore the earlier state
            // exactly.
            this.savedUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.savedOrientation = wwtech_YtbVideoActivity.this.getRequestedOrientation();
            this.customViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView())
                    .addView(this.customView, new FrameLayout.LayoutParams(-1, -1));
            // These flags stay in place until onHideCustomView restores savedUiVisibility.
            getWindow().getDecorView().setSystemUiVisibility(3846);

        }
    }
}
