package app.view;

import com.music.yizuu.data.bean.DownloadGroup;

import java.util.List;

/**
 * The finished downloads screen DownloadListPresenter fills: one group each for videos, audio and
 * podcast audio.
 */
public interface DownloadListView {

    void onSongsLoaded(List<DownloadGroup> groups);

    /**
     * Called after a reload the user asked for, when the groups are in place.
     */
    void expandAllGroups();
}
