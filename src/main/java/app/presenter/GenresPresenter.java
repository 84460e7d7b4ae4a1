/*
 * Loads one page of genres for a given type through a ResponseSubscriber. Its callbacks show data,
 * show an error message and hide the loading indicator, and each one skips the view once it is
 * null.
 */
package app.presenter;

import com.music.yizuu.data.bean.wwbtech_GenresBean;
import com.music.yizuu.data.newnet.ApiRequests;
import com.music.yizuu.data.newnet.BaseResponse;
import com.music.yizuu.data.newnet.ResponseSubscriber;

import app.view.GenresView;

/**
 * Genres Presenter
 */

public class GenresPresenter extends BasePresenter<GenresView> {


    public GenresPresenter(GenresView view) {
        super(view);
    }


    public void loadGenres(int page, int type) {
        if (view != null)
            view.showLoading();

        // subscribeIoMain does not track this request, so detachView does not cancel it; the null
        // checks on view cover results that arrive after detach.
        subscribeIoMain(ApiRequests.getGenres(page, type),
                new ResponseSubscriber<BaseResponse<wwbtech_GenresBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<wwbtech_GenresBean> response) {
                        if (view != null) {
                            // getData() is passed on without a null check.
                            view.showGenres(response.getData());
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
