/*
 * ButterKnife binds the views in onCreateView, after which onActivityCreated sets up the grid and
 * fills it. The beans returned by adapter.getItems() are shared state: the adapter's select
 * callback, the select-all toggle and setEditMode all read or rewrite their isSelect flags, and
 * the select-all label is derived from them. Deleting sends selected beans to DownMovieManager or
 * TvDownloadManager, then re-reads both histories to decide between finishing the activity and
 * rebuilding the list with loadItems.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTVSeriesHistoryBean;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieHistoryDetaildapter;
import com.music.yizuu.util.ListUtils;
import com.jaltelor.jaltelor.util.LocaleStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the watch history of DownMovieManager and TvDownloadManager together in a three-column
 * grid. Edit mode adds select-all and delete.
 */
public class DownloadListFragment extends BaseInitialFragment {
    @BindView(R.id.dexB)
    Button btnRetry;
    @BindView(R.id.dAyd)
    LinearLayout ly_button;
    @BindView(R.id.dBry)
    View ly_progress;
    @BindView(R.id.ddXd)
    RecyclerView rcyv;
    @BindView(R.id.dcXC)
    TextView tv_delete;
    @BindView(R.id.dJur)
    TextView tv_select_all;
    Unbinder unbinder;
    private wwtech_MovieHistoryDetaildapter adapter;
    /**
     * Created in setupViews and refilled in place by loadItems before it is passed to
     * adapter.setData.
     */
    private List<wwbtech_MovieHistoryBean> items;
    private int page = 1;
    private int pageSize = 30;

    public static DownloadListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("param", param1);
        DownloadListFragment fragment = new DownloadListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dereferences every bound view, so it needs onCreateView's binding to have run.
     */
    private void setupViews() {
        tv_delete.setText(LocaleStrings.getInstance().getString(661));
        tv_select_all.setText(LocaleStrings.getInstance().getString(540));
        items = new ArrayList<>();
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        // Keeps up to 300 item views cached, and a new RecycledViewPool keeps this grid from
        // sharing recycled holders with other lists.
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rcyv.setLayoutManager(layoutManager);
        adapter = new wwtech_MovieHistoryDetaildapter( context);
        rcyv.setAdapter(adapter);
        adapter.setListener(new wwtech_MovieHistoryDetaildapter.SelectListener() {
            @Override
            public void onSelectChanged(boolean success) {
                // Only a true report updates the label; a null or empty list leaves it as it is.
                if (success) {
                    List<wwbtech_MovieHistoryBean> items = DownloadListFragment.this.adapter.getItems();
                    if (items != null && items.size() > 0) {
                        // allSelect ends true as soon as any item has isSelect false: three items
                        // with one unselected give label 540, all three selected give 246.
                        boolean allSelect = false;
                        for (wwbtech_MovieHistoryBean item : items) {
                            if (!item.isSelect) {
                                allSelect = true;
                            }
                        }
                        if (allSelect) {
                            DownloadListFragment.this.tv_select_all.setText(LocaleStrings.getInstance().getString(540));
                        } else {
                            DownloadListFragment.this.tv_select_all.setText(LocaleStrings.getInstance().getString(246));
                        }
                    }
                }
            }
        });
        // Works as a toggle: if any item is unselected, all become selected and the label turns to
        // 246; otherwise all are cleared and it returns to 540. A null or empty list does nothing.
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<wwbtech_MovieHistoryBean> items = DownloadListFragment.this.adapter.getItems();
                if (items != null && items.size() > 0) {
                    boolean allSelect = false;
                    for (wwbtech_MovieHistoryBean item : items) {
                        if (!item.isSelect) {
                            allSelect = true;
                        }
                    }
                    if (allSelect) {
                        for (wwbtech_MovieHistoryBean item2 : items) {
                            item2.isSelect = true;
                        }
                        DownloadListFragment.this.adapter.notifyDataSetChanged();
                        DownloadListFragment.this.tv_select_all.setText(LocaleStrings.getInstance().getString(246));
                        // Skips the clearing loop below.
                        return;
                    }
                    for (wwbtech_MovieHistoryBean item22 : items) {
                        item22.isSelect = false;
                    }
                    DownloadListFragment.this.adapter.notifyDataSetChanged();
                    DownloadListFragment.this.tv_select_all.setText(LocaleStrings.getInstance().getString(540));
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<wwbtech_MovieHistoryBean> items = DownloadListFragment.this.adapter.getItems();
                if (items != null && items.size() > 0) {
                    ArrayList<wwbtech_MovieHistoryBean> torrents = new ArrayList<>();
                    ArrayList<wwbtech_MovieTVSeriesHistoryBean> movieItems = new ArrayList<>();
                    // Selected entries are split by videofrom. 0 goes to DownMovieManager
                    // unchanged; any other value is converted to a TV history entry for
                    // TvDownloadManager.
                    for (wwbtech_MovieHistoryBean item : items) {
                        if (item.isSelect) {
                            if (item.videofrom == 0) {
                                torrents.add(item);
                            } else {
                                movieItems.add(ListUtils.toTvSeriesHistory(item));
                            }
                        }
                    }
                    // Both managers are called even when their list is empty; a null or empty
                    // adapter list skips deletion entirely but still reaches the check below.
                    DownMovieManager.getInstance().deleteHistory(torrents);
                    TvDownloadManager.getInstance().deleteHistory(movieItems);
                }
                // History is re-read after deletion so the check reflects what the managers now
                // hold.
                List<wwbtech_MovieHistoryBean> bt = DownMovieManager.getInstance().getHistory();
                List<wwbtech_MovieHistoryBean> hls = ListUtils.toMovieHistoryList(TvDownloadManager.getInstance().getHistoryList());
                // Close the screen once nothing is left to show
                if ((bt == null || bt.size() < 1) && ((hls == null || hls.size() < 1) && DownloadListFragment.this.getActivity() != null)) {
                    DownloadListFragment.this.getActivity().finish();
                } else {
                    DownloadListFragment.this.loadItems();
                }
            }
        });
    }

    /**
     * Merges DownMovieManager history first, then the converted TvDownloadManager history, and
     * sorts them with ListUtils.sort. When both are empty, items is cleared but refreshAdapter is
     * not called.
     */
    private void loadItems() {
        items.clear();
        // Collecting both sources first means ListUtils.sort orders the merged list, not each
        // source separately.
        ArrayList<wwbtech_MovieHistoryBean> temp = new ArrayList<>();
        List<wwbtech_MovieHistoryBean> bt = DownMovieManager.getInstance().getHistory();
        List<wwbtech_MovieHistoryBean> hls = ListUtils.toMovieHistoryList(TvDownloadManager.getInstance().getHistoryList());
        if (bt != null) {
            temp.addAll(bt);
        }
        if (hls != null) {
            temp.addAll(hls);
        }
        if (temp.size() > 0) {
            ListUtils.sort(temp);
            items.addAll(temp);
            refreshAdapter();
        }
    }

    private void refreshAdapter() {
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void isDataLoadEnabled() {
    }

    /**
     * Needs setupViews to have run, since it uses adapter and tv_select_all. Every call, whether
     * entering or leaving, clears all isSelect flags and resets the label to 540, so each edit
     * session starts with nothing selected; ly_button is shown only while mode is true.
     */
    public void setEditMode(boolean mode) {
        List<wwbtech_MovieHistoryBean> datas = adapter.getItems();
        adapter.setSelectMode(mode);
        if (datas != null && datas.size() > 0) {
            for (wwbtech_MovieHistoryBean data : datas) {
                data.isSelect = false;
            }
            adapter.notifyDataSetChanged();
        }
        tv_select_all.setText(LocaleStrings.getInstance().getString(540));
        if (mode) {
            ly_button.setVisibility(View.VISIBLE);
        } else {
            ly_button.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.e5topics_noblemen, container, false);
        // The returned Unbinder is kept in unbinder; from here on the bound view fields are set.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews must come first: loadItems calls items.clear() and refreshAdapter uses
        // adapter, both created there.
        setupViews();
        loadItems();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshData() {
    }

    /**
     * Bound to btnRetry by DownloadListFragment_ViewBinding; rebuilds the list from both managers
     * through loadItems.
     */
    @OnClick({R.id.dexB})
    public void retryClick() {
        page = 1;
        loadItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
