package app.view;

import com.music.yizuu.data.bean.wwbtech_RecomdBean;

/**
 * A screen that shows the recommended playlists RecommendPresenter loads.
 */
public interface PlayListView {

    void showLoading();

    void hideLoading();

    void showPlaylists(wwbtech_RecomdBean playlists);

    void showError(String message);

    void onLoadEmpty();
}
