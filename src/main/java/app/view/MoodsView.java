package app.view;

import com.music.yizuu.data.bean.wwbtech_MoodsBean;

/**
 * A screen that shows the moods page MoodsPresenter loads.
 */
public interface MoodsView {

    void showLoading();

    void hideLoading();

    void showMoods(wwbtech_MoodsBean moods);

    void showError(String message);
}
