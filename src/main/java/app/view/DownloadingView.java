package app.view;

import com.music.yizuu.data.bean.wwbtech_DownVideoBean;

import java.util.List;

/**
 * The running downloads screen DownloadingPresenter fills.
 */
public interface DownloadingView {

    void showDownloads(List<wwbtech_DownVideoBean> videos, List<wwbtech_DownVideoBean> audios,
                       List<wwbtech_DownVideoBean> specialAudios);

    /**
     * Called after a reload the user asked for, when the lists are in place.
     */
    void expandAllGroups();

    void onDataEmpty();

    void onDataError();

    void updateCancelAllText();
}
