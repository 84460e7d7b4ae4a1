/*
 * Lets the user check downloaded videos in an expandable, grouped list and either add them to a
 * song list or delete them. onCreate builds an ExpandDownAdapter in choice mode over downloadList
 * and asks the presenter to load; the presenter answers through onSongsLoaded, which refills that
 * same list in place and redraws. The add button turns the adapter's selected videos into
 * wwbtech_SongList entries for DialogHelper.showSongListPicker, and the delete button hands them
 * to the presenter's confirmDelete. Leaving the screen posts an "onDownLoadList" event on
 * EventBus.
 */
package com.music.yizuu.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.DownloadGroup;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.data.bean.wwbtech_SongList;
import com.music.yizuu.mvp.other.MvpActivity;
import com.music.yizuu.ui.adapter.ExpandDownAdapter;
import com.music.yizuu.util.DialogHelper;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.YoutubeDownloadManager;
import com.jaltelor.jaltelor.R;

import app.presenter.DownloadListPresenter;
import app.view.DownloadListView;

import java.util.ArrayList;
import java.util.List;

public class wwtech_LocalYtbEditActivity extends MvpActivity<DownloadListPresenter> implements DownloadListView, ExpandDownAdapter.OnItemActionListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.dKgB)
    View addTo;
    @BindView(R.id.dKnz)
    View delete;
    ExpandDownAdapter adapter;
    /**
     * Passed to the adapter in onCreate and refilled in place by onSongsLoaded.
     */
    List<DownloadGroup> downloadList;
    @BindView(R.id.dDZU)
    ExpandableListView listView;
    @BindView(R.id.mtrl_picker_header_toggle)
    TextView tv_addto;
    @BindView(R.id.rewarded_interstitial_control_button)
    TextView tv_delete;
    private boolean refreshPending = false;

    /**
     * Returns early when the adapter is missing or nothing is checked; otherwise each selected
     * video becomes a song entry named after its file name without the extension and keyed by its
     * YouTube id with the format suffix removed, the other three fields left empty.
     */
    private void addToPlaylist() {
        this.refreshPending = false;
        ExpandDownAdapter downloadListAdapter = this.adapter;
        if (downloadListAdapter == null || downloadListAdapter.getCheckedFiles() == null || this.adapter.getCheckedFiles().size() <= 0) {
            return;
        }
        List<wwbtech_SongList> list = new ArrayList<>();
        for (wwbtech_DownVideoBean bean : this.adapter.getSelectedVideos()) {
            list.add(new wwbtech_SongList(stripExtension(bean.fileName), "", "", "", YoutubeDownloadManager.getInstance().removeFormatSuffix(bean.getYoutubeId())));
        }
        DialogHelper.showSongListPicker(this, list, 2);
    }

    /**
     * Cuts at the last dot: "clip.v2.mp4" gives "clip.v2", a name without a dot comes back
     * unchanged, and ".mp4" gives an empty string.
     */
    private String stripExtension(String str) {
        int lastIndexOf = str.lastIndexOf(".");
        return lastIndexOf != -1 ? str.substring(0, lastIndexOf) : str;
    }

    @Override
    public void expandAllGroups() {
        ExpandDownAdapter downloadListAdapter = this.adapter;
        if (downloadListAdapter == null) {
            return;
        }
        ExpandableListView expandableListView = this.listView;
        if (expandableListView != null) {
            // Expands every group index from 0 to getGroupCount() - 1; does nothing while the
            // adapter or list is not yet set.
            int groupCount = downloadListAdapter.getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b0pompous_been;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initTexts() {
        this.tv_delete.setText(LanguageManager.getInstance().getStringById(661));
        this.tv_addto.setText(LanguageManager.getInstance().getStringById(308));
    }

    @Override
    public void onDownloadingChildClick(DownloadGroup downloadGroup, wwbtech_DownVideoBean bean, int i, int i2, View view) {
    }

    /**
     * The list stays in choice mode here, where a tap on a finished row checks it instead of
     * reaching this listener.
     */
    @Override
    public void onFinishedChildClick(DownloadGroup downloadGroup, wwbtech_DownVideoBean bean, int i, int i2, View view) {
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        // Returning false leaves the click unconsumed, so ExpandableListView's default handling
        // still applies.
        return false;
    }

    @OnClick({R.id.dKnz, R.id.dKgB})
    public void onClickListener(View view) {
        int id = view.getId();
        // Delete reaches the presenter only when both adapter and presenter exist; add does its
        // own checks.
        if (id == R.id.dKgB) {
            addToPlaylist();
        } else if (id == R.id.dKnz && this.adapter != null && this.presenter != null) {
            this.presenter.confirmDelete(this.adapter.getSelectedVideos());
        }
    }

    @Override
    public void onGroupActionClick(boolean z, DownloadGroup downloadGroup, int i, View view) {
        ExpandableListView expandableListView;
        // Only the header view with this id toggles expansion; other group actions are ignored.
        if (view.getId() != R.id.tt_splash_video_ad_mute) {
            return;
        }
        ExpandDownAdapter downloadListAdapter = this.adapter;
        // The bounds check skips an index past the adapter's groups, e.g. i = 3 when there are 3
        // groups.
        if (downloadListAdapter == null || (expandableListView = this.listView) == null || downloadListAdapter.getGroupCount() <= i) {
            return;
        }
        // z true collapses group i; false expands it with animation.
        if (z) {
            expandableListView.collapseGroup(i);
        } else {
            expandableListView.expandGroup(i, true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // No title bar; draw under a transparent status bar.
        getWindow().requestFeature(1);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(0);
        }
        // Window setup comes before super.onCreate, since Window.requestFeature fails once content
        // has been added.
        super.onCreate(bundle);
        setupToolbarWithTitle(LanguageManager.getInstance().getStringById(449));
        this.downloadList = new ArrayList<>();
        ExpandDownAdapter downloadListAdapter = new ExpandDownAdapter(this, this.downloadList);
        this.adapter = downloadListAdapter;
        downloadListAdapter.setChoiceMode(true);
        this.adapter.setListener(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnChildClickListener(this);
        DownloadListPresenter presenter = this.presenter;
        if (presenter != null) {
            // Loading is requested only when a presenter exists; results arrive through
            // onSongsLoaded.
            presenter.loadDownloads(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before teardown, so EventBus subscribers to String events learn this screen is
        // closing.
        org.greenrobot.eventbus.EventBus.getDefault().post("onDownLoadList");
        super.onDestroy();
    }

    @Override
    public void onSongsLoaded(List<DownloadGroup> list) {
        this.downloadList.clear();
        // A null or empty result leaves the list empty and switches the state view to its empty
        // state.
        if (list != null && list.size() > 0) {
            this.downloadList.addAll(list);
        }
        List<DownloadGroup> list2 = this.downloadList;
        if (list2 != null && list2.size() > 0) {
            this.stateView.showContent();
        } else {
            this.stateView.showEmpty();
        }
        // Check state is reset before the adapter is told the data changed.
        this.adapter.resetCheckedState();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected DownloadListPresenter createPresenter() {
        return new DownloadListPresenter(this, this);
    }
}
