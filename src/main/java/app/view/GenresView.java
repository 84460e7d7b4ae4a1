package app.view;

import com.music.yizuu.data.bean.wwbtech_GenresBean;

/**
 * A screen that shows the genres page GenresPresenter loads.
 */
public interface GenresView {

    void showLoading();

    void hideLoading();

    void showGenres(wwbtech_GenresBean genres);

    void showError(String message);
}
