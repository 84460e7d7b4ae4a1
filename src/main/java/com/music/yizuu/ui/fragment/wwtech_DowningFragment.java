/*
 * Lists in-progress downloads in three named groups of an ExpandableListView, above labels for the
 * download folder's free and total storage. onViewCreated creates the shared lists and fills the
 * storage labels, hands the group list to the adapter, and then asks the presenter to load. The
 * presenter answers through showDownloads, which refills the same list objects the adapter already
 * holds and then notifies it. Cancel-all and per-item delete both pass through the presenter; a
 * per-item delete also removes the entry from the system DownloadManager first.
 */
package com.music.yizuu.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.presenter.DownloadingPresenter;
import app.view.DownloadingView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.DownloadGroup;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.mvp.other.BaseFragment;
import com.music.yizuu.ui.adapter.DownloadingAdapter;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_DowningFragment extends BaseFragment<DownloadingPresenter> implements DownloadingView, DownloadingAdapter.ChildActionListener {

    @BindView(R.id.dDZz)
    ExpandableListView listView;
    @BindView(R.id.smaato_sdk_interstitial_loading)
    TextView tvFreeSize;
    @BindView(R.id.tt_video_seekbar)
    TextView tvTotalSize;
    @BindView(R.id.check)
    TextView btn_cancel_all_ing;

    /**
     * Each list below is created once in initStorageSizes and only cleared and refilled after
     * that; the adapter and the DownloadGroup objects keep references to them, so assigning new
     * lists would leave the adapter showing stale ones.
     */
    DownloadingAdapter adapter;
    List<wwbtech_DownVideoBean> secondGroupVideos;
    List<wwbtech_DownVideoBean> thirdGroupVideos;
    List<wwbtech_DownVideoBean> firstGroupVideos;
    List<DownloadGroup> groups;

    @Override
    protected int getLayoutId() {
        return R.layout.mtrl_calendar_months;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: initStorageSizes creates groups, which initListView hands to the adapter,
        // and lazyLoad comes last so showDownloads finds both the lists and the adapter ready.
        super.onViewCreated(view, savedInstanceState);
        initStorageSizes();
        initListView();
        lazyLoad();
    }

    private void initStorageSizes() {
        firstGroupVideos = new ArrayList<>();
        secondGroupVideos = new ArrayList<>();
        thirdGroupVideos = new ArrayList<>();
        groups = new ArrayList<>();

        // Both sizes are read from the download directory and placed into localized templates
        // fetched by string id.
        String freeSize = FileUtil.getFreeSize(new File(FileUtil.getDownloadPath(activity)));
        tvFreeSize.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(248), freeSize));
        String totalSize = FileUtil.getTotalSize(new File(FileUtil.getDownloadPath(activity)));
        tvTotalSize.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(599), totalSize));
    }

    private void initListView() {
        adapter = new DownloadingAdapter(activity, groups);
        adapter.setActionListener(this);
        listView.setAdapter(adapter);
        // Returning false does not consume the child click; the handler only refreshes the
        // adapter.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static wwtech_DowningFragment newInstance() {
        Bundle args = new Bundle();
        wwtech_DowningFragment fragment = new wwtech_DowningFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        // The refresh result comes back asynchronously through showDownloads or the empty and
        // error callbacks.
        presenter.refreshDownloads(true);
    }

    @Override
    public void showDownloads(List<wwbtech_DownVideoBean> firstGroup, List<wwbtech_DownVideoBean> secondGroup, List<wwbtech_DownVideoBean> thirdGroup) {
        // Everything is cleared first, so repeated refreshes replace the content instead of adding
        // to it.
        groups.clear();
        secondGroupVideos.clear();
        thirdGroupVideos.clear();
        firstGroupVideos.clear();

        DownloadGroup mGroup1 = new DownloadGroup();
        mGroup1.setGroupName(LanguageManager.getInstance().getStringById(138));
        DownloadGroup mGroup2 = new DownloadGroup();
        mGroup2.setGroupName(LanguageManager.getInstance().getStringById(461));
        DownloadGroup mGroup3 = new DownloadGroup();
        mGroup3.setGroupName(LanguageManager.getInstance().getStringById(607));
        // A null or empty input leaves that group's list empty, but the group itself is still
        // added below.
        if (firstGroup != null && firstGroup.size() > 0) {
            firstGroupVideos.addAll(firstGroup);
        }
        if (secondGroup != null && secondGroup.size() > 0) {
            secondGroupVideos.addAll(secondGroup);
        }
        if (thirdGroup != null && thirdGroup.size() > 0) {
            thirdGroupVideos.addAll(thirdGroup);
        }
        mGroup1.setVideos(firstGroupVideos);
        mGroup2.setVideos(secondGroupVideos);
        mGroup3.setVideos(thirdGroupVideos);
        // All three groups are added every time, in first, second, third order, so the adapter
        // always sees three groups.
        groups.add(mGroup1);
        groups.add(mGroup2);
        groups.add(mGroup3);
        if (groups != null && groups.size() > 0) {
            statusView.showContent();
        } else {
            statusView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onDataError() {
    }

    /**
     * The presenter calls this to reset the cancel-all button label to its localized text.
     */
    @Override
    public void updateCancelAllText() {
        btn_cancel_all_ing.setText(LanguageManager.getInstance().getStringById(674));
    }

    @Override
    protected DownloadingPresenter createPresenter() {
        return new DownloadingPresenter(activity, this);
    }

    @OnClick(R.id.check)
    public void cancelAllClick() {
        // The analytics code 5 is reported on every tap, before any check.
        DataPointReporter.reportDownloadingClick(5);

        // Any group holding downloads: let the presenter handle cancelling all; otherwise just show a hint.
        if (adapter != null && adapter.getGroupCount() > 0) {
            // A group can exist while being empty, so each video list is checked rather than only
            // the group count.
            if ((firstGroupVideos != null && firstGroupVideos.size() > 0) || (secondGroupVideos != null && secondGroupVideos.size() > 0) || (thirdGroupVideos != null && thirdGroupVideos.size() > 0)) {
                if (presenter != null) {
                    presenter.showDeleteDialog();
                }
                // Returning here keeps the hint toast from showing, whether or not a presenter
                // exists.
                return;
            }
        }

        // With no activity there is no context for the toast, so the tap ends silently.
        if (activity == null) return;
        ToastUtils.showToast(activity,LanguageManager.getInstance().getStringById(13));
    }

    @Override
    public void expandAllGroups() {
        if (adapter == null || listView == null) {
            return;
        }
        int groupCount = adapter.getGroupCount();
        // Groups are expanded by index, 0 up to groupCount - 1; each expansion also fires the
        // group-expand listener, which refreshes the adapter.
        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void onChildAction(final DownloadGroup group, final wwbtech_DownVideoBean videoBean, int groupPosition, int childPosition, View view) {
        // Analytics code 1 marks a per-item action, as opposed to code 5 for cancel-all.
        DataPointReporter.reportDownloadingClick(1);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The system download is removed by its tag id before the presenter deletes its own
        // record, so the transfer stops even while the list still shows the item.
        manager.remove(videoBean.getDownTagId());
        presenter.deleteDownload(videoBean);
    }
}
