/*
 * Shows the app's downloads in an expandable list of three groups and lets the user cancel all of
 * them or delete one. onViewCreated fills the free and total size labels for the download
 * directory, attaches the adapter to the shared groups list, then asks the presenter to load. The
 * presenter answers through showDownloadLists, which refills the same lists in place and refreshes
 * the adapter. Cancel-all and per-item delete report an action code and hand the work to the
 * presenter.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.contract.presenter.DownloadPresenter;
import com.jaltelor.jaltelor.contract.view.DownloadView;
import com.jaltelor.jaltelor.data.bean.DownloadGroup;
import com.jaltelor.jaltelor.data.bean.DownloadItem2;
import com.jaltelor.jaltelor.mvp.other.BaseFragment;
import com.jaltelor.jaltelor.ui.adapter.DownloadGroupAdapter;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.StringFormatter;
import com.jaltelor.jaltelor.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadManageFragment extends BaseFragment<DownloadPresenter> implements DownloadView, DownloadGroupAdapter.GroupListener {
    @BindView(R.id.dkui)
    ExpandableListView listView;
    @BindView(R.id.dGtj)
    TextView tvFreeSize;
    @BindView(R.id.dlhz)
    TextView tvTotalSize;
    @BindView(R.id.dIvx)
    TextView btn_cancel_all_ing;

    /**
     * Built once in initListView over the groups list, so it only sees new data if that list
     * object is kept and refilled rather than replaced.
     */
    DownloadGroupAdapter adapter;
    List<DownloadGroup> groups;
    /**
     * Item lists handed to the three DownloadGroup objects; cancelAllClick reads them to decide
     * whether anything can be cancelled.
     */
    List<DownloadItem2> firstGroupItems;
    List<DownloadItem2> secondGroupItems;
    List<DownloadItem2> thirdGroupItems;


    @Override
    protected DownloadPresenter createPresenter() {
        return new DownloadPresenter(activity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d14change_logged;
    }

    /**
     * Must run before initListView, because the adapter is built from the groups list created
     * here.
     */
    private void initData() {
        firstGroupItems = new ArrayList<>();
        secondGroupItems = new ArrayList<>();
        thirdGroupItems = new ArrayList<>();
        groups = new ArrayList<>();
        String siz = ZipUtil.getAvailableSize(new File(ZipUtil.getDownloadDir(activity)));
        // Both size labels are filled once from the download directory and are not refreshed when
        // downloads change.
        tvFreeSize.setText(StringFormatter.format(LocaleStrings.getInstance().getString(248),siz));
        String totalSize = ZipUtil.getTotalSize(new File(ZipUtil.getDownloadDir(activity)));
        tvTotalSize.setText(StringFormatter.format(LocaleStrings.getInstance().getString(599), totalSize));
    }

    private void initListView() {
        adapter = new DownloadGroupAdapter(activity, groups);
        adapter.setGroupListener(this);
        listView.setAdapter(adapter);
        // Any child click forces a redraw; returning false leaves the click unhandled, so the
        // list's normal child click handling still runs.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int p1, int p2, long p3) {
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: lists, then adapter, then loading, so the presenter's callback finds the
        // adapter ready.
        initData();
        initListView();
        loadData();

    }

    @Override
    protected void loadData() {
        presenter.loadDownloads(true);
    }

    /**
     * 创建实例
     *
     * @return DownloadManageFragment
     */
    public static DownloadManageFragment newInstance() {
        Bundle args = new Bundle();
        DownloadManageFragment fragment = new DownloadManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 接口回调显示数据
     *
     * @param firstGroupList  第一组数据
     * @param secondGroupList 第二组数据
     * @param thirdGroupList  第三组数据
     */
    @Override
    public void showDownloadLists(List<DownloadItem2> firstGroupList, List<DownloadItem2> secondGroupList, List<DownloadItem2> thirdGroupList) {
        // Clearing instead of reallocating keeps the references held by the adapter and by
        // cancelAllClick valid.
        groups.clear();
        secondGroupItems.clear();
        thirdGroupItems.clear();
        firstGroupItems.clear();

        DownloadGroup firstGroup = new DownloadGroup();
        firstGroup.setName(LocaleStrings.getInstance().getString(138));
        //第二组
        DownloadGroup secondGroup = new DownloadGroup();
        secondGroup.setName(LocaleStrings.getInstance().getString(461));
        //第三组
        DownloadGroup thirdGroup = new DownloadGroup();
        thirdGroup.setName(LocaleStrings.getInstance().getString(607));

        //使用当前读取的列表数据
        if (firstGroupList != null && firstGroupList.size() > 0) {
            firstGroupItems.addAll(firstGroupList);
        }
        if (secondGroupList != null && secondGroupList.size() > 0) {
            secondGroupItems.addAll(secondGroupList);

        }
        if (thirdGroupList != null && thirdGroupList.size() > 0) {
            thirdGroupItems.addAll(thirdGroupList);
        }
        firstGroup.setDvbList(firstGroupItems);
        secondGroup.setDvbList(secondGroupItems);
        thirdGroup.setDvbList(thirdGroupItems);
        // 把三个group数据加入群组
        groups.add(firstGroup);
        groups.add(secondGroup);
        groups.add(thirdGroup);
        if (groups != null && groups.size() > 0) {
            stateView.showContent();
        } else {
            stateView.showEmpty();
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * 设置「Cancel All」按钮文字
     */
    @Override
    public void showCancelAllText() {
        btn_cancel_all_ing.setText(LocaleStrings.getInstance().getString(674));
    }

    /**
     * 点击「Cancel All」
     */
    @OnClick(R.id.dIvx)
    public void cancelAllClick() {
        //REPORT
        DataPointReporter.reportDownloadAction(5);
        // The toast appears only when every group is empty; for example, with empty first and
        // second lists and one item in the third, the presenter's cancelAll runs instead.
        if (adapter == null || adapter.getGroupCount() <= 0
            || ((firstGroupItems == null || firstGroupItems.size() <= 0)
            && (secondGroupItems == null || secondGroupItems.size() <= 0)
            && (thirdGroupItems == null || thirdGroupItems.size() <= 0))) {
            // Without a host activity there is no context for the toast, so the click is dropped
            // silently.
            if (activity == null) {
                return;
            }
            ToastUtils.show(activity, LocaleStrings.getInstance().getString(13));
            return;
        }
        if (presenter != null) {
            presenter.cancelAll();
        }
    }


    /**
     * 展开所有group
     */
    @Override
    public void expandAllGroups() {
        if (adapter != null && listView != null) {
            // With the three groups from showDownloadLists this expands positions 0, 1 and 2.
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                listView.expandGroup(i);
            }
        }
    }


    /**
     * 删除单个视频
     */

    @Override
    public void onItemDelete(DownloadGroup groupItem, DownloadItem2 item, int groupPosition, int childPosition, View view) {
        //REPORT
        DataPointReporter.reportDownloadAction(1);
        // The system download entry is removed by the item's tag id first, then the presenter
        // deletes the app's own record of the item.
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.remove(item.getDownTagId());
        presenter.deleteDownload(item);
    }

    @Override
    public void onNoDownloads() {

    }

    @Override
    public void onDownloadsChanged() {
    }
}
