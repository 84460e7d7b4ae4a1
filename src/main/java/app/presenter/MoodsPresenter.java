/*
 * Loads one page of moods for a given type. It shows the view's loading indicator before the
 * request and hides it in onFinish, sends the data to showMoods and sends failure messages to
 * showError.
 */
package app.presenter;

import com.music.yizuu.data.bean.wwbtech_MoodsBean;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseResponse;
import com.music.yizuu.data.newnet.ResponseSubscriber;

import app.view.MoodsView;

/**
 * Moods Presenter
 */

public class MoodsPresenter extends BasePresenter<MoodsView> {
    public MoodsPresenter(MoodsView view) {
        super(view);
    }

    public void loadMoods(int page, int type) {
        if (view != null)
            view.showLoading();

        // Not tracked, so detachView does not cancel it; the checks on view absorb results that
        // arrive late.
        subscribeIoMain(ApiRequests.getMoods(page, type),
                new ResponseSubscriber<BaseResponse<wwbtech_MoodsBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<wwbtech_MoodsBean> response) {
                        // A null response or null data is skipped here, unlike in the genres and
                        // recommend presenters, so showMoods never receives null.
                        if (view != null && response != null && response.getData() != null) {
                            view.showMoods(response.getData());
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
