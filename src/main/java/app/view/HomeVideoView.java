package app.view;

import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;

/**
 * The video home screen HomeVideoPresenter fills.
 */
public interface HomeVideoView {

    /**
     * A load started.
     */
    void reloadFirstPage();

    /**
     * A load ended, with or without success.
     */
    void onNetworkRetry();

    void showProgress();

    void showTabVideo(wwbtech_TabVideoBean tabVideo);

    void showData(wwbtech_TabVideoBean2 videos);

    void showError(String message);

    /**
     * The user logged in, so what the list shows may have changed.
     */
    void onDataChanged();
}
