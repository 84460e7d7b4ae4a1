package app.view;

import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;

/**
 * The video screen TabVideoPresenter fills with the videos related to the one playing.
 */
public interface TabVideoView {

    void showLoading();

    void hideLoading();

    void onRelatedLoaded(wwbtech_TabVideoBean2 videos);

    void showMessage(String message);
}
