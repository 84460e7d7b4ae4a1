/*
 * Shows recommended playlists in a two-column grid with pull-to-refresh and load-more, driven by a
 * RecommendPresenter. The page field is shared state: refresh resets it to 1 and load-more
 * increments it. showPlaylists replaces the list on page 1 and appends on later pages.
 * initListView must run before any presenter callback, because it creates footerView, playlists
 * and the adapter, so onViewCreated calls it before loadData.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.music.yizuu.data.bean.wwbtech_RecomdBean;
import com.music.yizuu.mvp.other.BaseFragment;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_RecommendAdapter;
import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.music.yizuu.ui.irecyclerview.OnLoadMoreListener;
import com.music.yizuu.ui.irecyclerview.OnRefreshListener;
import com.music.yizuu.ui.irecyclerview.footer.LoadMoreFooterView;
import com.music.yizuu.util.AppLogger;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import app.presenter.RecommendPresenter;
import app.view.PlayListView;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_HomePlayListFragment extends BaseFragment<RecommendPresenter> implements PlayListView,
        LoadMoreFooterView.OnRetryListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener<wwbtech_RecomdBean.RecommendPlaylistBean> {
    @BindView(R.id.dKRL)
    IRecyclerView listView;
    private wwtech_RecommendAdapter recommendAdapter;
    private List<wwbtech_RecomdBean.RecommendPlaylistBean> playlists;
    /**
     * One-based number of the page last requested. Pages are always asked for in sizes of pageSize
     * (20).
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean hasLoaded = false;

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.notification_media_cancel_action;
    }

    private void initStateView() {
    }

    private LoadMoreFooterView footerView;
    /**
     * Returns early when there is no activity, leaving footerView, playlists and the adapter null.
     */
    private void initListView(){
        if (activity==null){
            return;
        }
        listView.setLayoutManager(new GridLayoutManager(activity, 2));
        footerView = (LoadMoreFooterView) listView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        listView.setRefreshEnabled(true);
        listView.setLoadMoreEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        playlists = new ArrayList<>();
        // The cast holds because playlists was just created as an ArrayList. The adapter is given
        // this list, which showPlaylists clears and refills on page 1.
        recommendAdapter = new wwtech_RecommendAdapter(activity, (ArrayList<wwbtech_RecomdBean.RecommendPlaylistBean>) playlists);
        recommendAdapter.setItemListener(this);
        listView.setIAdapter(recommendAdapter);
        initStateView();
    }

    @Override
    public void initEvents() {
    }

    public static wwtech_HomePlayListFragment newInstance() {
        Bundle args = new Bundle();
        wwtech_HomePlayListFragment fragment = new wwtech_HomePlayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    @Override
    public void onItemClick(int position, wwbtech_RecomdBean.RecommendPlaylistBean model, View view) {
        // Ignores clicks on entries without an id, and clicks made while detached.
        if (model == null || model.getId() == null || activity == null) {
            return;
        }
        DataPointReporter.reportPlaylist(model.getId());
        Navigator.openPlaylist(activity, model.getName(), model.getId(), 0, model.getCover(), 4);
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        if (presenter!=null){
            presenter.loadRecommend(page, pageSize);
        }
    }

    /**
     * The state view covers the grid only while it has nothing to show yet.
     */
    @Override
    public void showLoading() {
        if (stateView != null && (playlists == null || playlists.isEmpty())) {
            stateView.showLoading();
        }
    }

    /**
     * showPlaylists and showError have already put the state view in its content or empty state.
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showPlaylists(wwbtech_RecomdBean data) {
        listView.setRefreshing(false);
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        // Page 1 replaces the shared list in place and redraws. Later pages go through the
        // adapter's addData.
        if (page == 1) {
            playlists.clear();
            playlists.addAll(data.getRecommend_playlist());
            recommendAdapter.notifyDataSetChanged();
        } else {
            recommendAdapter.addData(data.getRecommend_playlist());
        }
        // The end marker shows when the page just received equals the total count, for example
        // page 3 of 3. It overrides the GONE status set above.
        if (page == data.getTotal()) {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }
        if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > 0) {
            if (stateView != null) {
                stateView.showContent();
            }
        } else {
            if (stateView != null) {
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (footerView.canLoadMore()) {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            if (presenter!=null){
                presenter.loadRecommend(page, pageSize);
            }
        }
    }

    @Override
    public void showError(String msg) {
        // The footer is set to THE_END with blank text, which stops load-more without a visible
        // end label until a refresh resets the footer.
        listView.setRefreshing(false);
        footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        footerView.setTheEndText(" ");
        if (activity!=null){
            ToastUtils.showToast(activity,msg+"");
        }
        if (recommendAdapter != null && recommendAdapter.getData() != null && recommendAdapter.getData().size() > 0) {
            if (stateView != null) {
                stateView.showContent();
            }
        } else {
            if (stateView != null) {
                stateView.showEmpty();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.hasLoaded = false;
        AppLogger.debug("dlj=frag=","wwtech_HomePlayListFragment==onDestroyView");
    }

    @Override
    public void onRefresh() {
        footerView.setStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        if (presenter!=null){
            presenter.loadRecommend(page, pageSize);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        loadData();
        DataPointReporter.reportPageView(1);
    }

    @Override
    protected void loadData() {
        if (presenter!=null){
            presenter.loadRecommend(page, pageSize);
        }
    }

    @Override
    public void refreshData() {
        this.hideLoadingView();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter!=null){
            presenter.loadRecommend(page, pageSize);
        }
    }

    @Override
    public void onLoadEmpty() {
        this.showLoadingView(0);
    }
}
