/*
 * Fetches videos related to a query, one page at a time, and passes them to the view's
 * onRelatedLoaded. It calls showLoading before the request and hideLoading in onFinish.
 */
package app.presenter;

import android.text.TextUtils;

import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseSubscriber;

import app.view.TabVideoView;

/**
 * Tab Video Presenter
 */

public class TabVideoPresenter extends BasePresenter<TabVideoView> {
    public TabVideoPresenter(TabVideoView view) {
        super(view);
    }


    public void loadSearchResults(String query, int pageno) {
        if (view != null) {
            view.showLoading();
        }
        // Not tracked, so detachView does not cancel it; every callback checks view for null
        // instead.
        subscribeIoMain(ApiRequests.getVideoRecommend(query, pageno),
                new BaseSubscriber<wwbtech_TabVideoBean2>() {
                    @Override
                    public void onSuccess(wwbtech_TabVideoBean2 bean) {
                        if (view != null && bean != null) {
                            // A null bean is dropped without any view call.
                            view.onRelatedLoaded(bean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // TextUtils.isEmpty is true for null and for a zero-length message, so
                        // such failures display no message.
                        if (view != null && !TextUtils.isEmpty(msg)) {
                            view.showMessage(msg);

                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });

    }

}
