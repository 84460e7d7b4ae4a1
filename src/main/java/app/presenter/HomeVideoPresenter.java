/*
 * Feeds a home video screen from two requests: loadTabVideo fetches one tab's videos for
 * showTabVideo, and loadTabVideoFeed fetches a page of the general feed for showData. Both call
 * reloadFirstPage before the request and onNetworkRetry in onFinish, and send failure messages to
 * showError. A bus listener set up in onAttach, which runs from the base constructor, handles two
 * events: the login event asks the view to update, and the home refresh event reloads feed page 1.
 * The listener is tracked and ends on detachView, while the two loads are not tracked.
 */
package app.presenter;

import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;
import com.shapps.mintubeapp.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import app.view.HomeVideoView;

/**
 * Home Video Presenter
 */

public class HomeVideoPresenter extends BasePresenter<HomeVideoView> {

    public HomeVideoPresenter(HomeVideoView view) {
        super(view);
    }

    @Override
    protected void onAttach() {
        // Because onAttach runs inside the super constructor, this subscription exists as soon as
        // the presenter is built.
        subscribeIoMainTracked(RxBus.getInstance().toObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Object>() {
                            @Override
                            public void call(Object obj) {
                                // Events are matched by exact string, and any other event is
                                // ignored.
                                if (obj.equals("islogin")) {
                                    if (view != null) {
                                        view.onDataChanged();
                                    }
                                } else if (obj.equals("REFRESH_VIDEO_HOME")) {
                                    // Always restarts the feed at page 1.
                                    loadTabVideoFeed(1);
                                }
                            }
                        }),
                RxBus.defaultSubscriber());
    }

    /**
     * Shares the showLoading and hideLoading pair with loadTabVideoFeed. A null bean is ignored
     * and failures go to showError.
     */
    public void loadTabVideo(int tabId) {
        if (view != null) {
            view.reloadFirstPage();
        }
        subscribeIoMain(ApiRequests.getTabVideos(tabId),
                new BaseSubscriber<wwbtech_TabVideoBean>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.onNetworkRetry();
                        }
                    }

                    @Override
                    public void onSuccess(wwbtech_TabVideoBean bean) {
                        if (view != null && bean != null) {
                            view.showTabVideo(bean);
                        }
                    }
                });
    }


    public void loadTabVideoFeed(int page) {
        if (view != null) {
            view.reloadFirstPage();
        }
        subscribeIoMain(ApiRequests.getNetVideos(page),
                new BaseSubscriber<wwbtech_TabVideoBean2>() {
                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showError(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.onNetworkRetry();
                        }
                    }

                    @Override
                    public void onSuccess(wwbtech_TabVideoBean2 bean) {
                        if (view != null && bean != null) {
                            view.showData(bean);
                        }
                    }
                });
    }

}
