/*
 * Loads one page of recommended playlists for a given type into a PlayListView. It pairs
 * showLoading before the request with hideLoading in onFinish and sends failure messages to
 * showError. The request is not tracked, so each callback checks view for null in case detachView
 * has already run.
 */
package app.presenter;

import com.music.yizuu.data.bean.wwbtech_RecomdBean;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseResponse;
import com.music.yizuu.data.newnet.ResponseSubscriber;

import app.view.PlayListView;

/**
 * Recommend Presenter
 */

public class RecommendPresenter extends BasePresenter<PlayListView> {
    public RecommendPresenter(PlayListView view) {
        super(view);
    }

    public void loadRecommend(int page, int type) {
        if (view != null)
            view.showLoading();

        // page and type go to the request unchanged, with no range check here.
        subscribeIoMain(ApiRequests.getRecommend(page, type),
                new ResponseSubscriber<BaseResponse<wwbtech_RecomdBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<wwbtech_RecomdBean> response) {
                        if (view != null) {
                            // getData() is handed over unchecked, so showPlaylists must accept a
                            // null value.
                            view.showPlaylists(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            view.showError(msg);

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
