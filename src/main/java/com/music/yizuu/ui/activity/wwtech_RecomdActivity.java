/*
 * Shows recommended playlists in a two-column grid, loaded 20 at a time through
 * RecommendPresenter. onCreate makes the status bar transparent, sets up the list and footer,
 * shows the player icon, then requests page 1. The presenter reports back through showPlaylists,
 * showError and the loading hooks. Pull-to-refresh resets the page to 1 and load-more moves it
 * forward, and showPlaylists uses that page to decide whether to replace or append and when to
 * mark the end. Tapping a card opens that playlist, and tapping the player icon opens the player
 * screen.
 */
package com.music.yizuu.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.data.bean.wwbtech_RecomdBean;
import com.music.yizuu.mvp.other.MvpActivity;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_RecommendAdapter;
import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.music.yizuu.ui.irecyclerview.OnLoadMoreListener;
import com.music.yizuu.ui.irecyclerview.OnRefreshListener;
import com.music.yizuu.ui.irecyclerview.footer.LoadMoreFooterView;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.ServiceUtil;
import com.music.yizuu.util.ToastUtils;
import com.jaltelor.jaltelor.R;

import app.presenter.RecommendPresenter;
import app.view.PlayListView;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_RecomdActivity extends MvpActivity<RecommendPresenter> implements PlayListView, LoadMoreFooterView.OnRetryListener, OnRefreshListener, OnLoadMoreListener, OnItemClickListener<wwbtech_RecomdBean.RecommendPlaylistBean> {
    @BindView(R.id.exo_shutter)
    Toolbar toolbar;
    @BindView(R.id.dFRC)
    ImageView ivPlaying;
    @BindView(R.id.dKRL)
    IRecyclerView listView;
    /**
     * Taken from listView in initRecyclerView. showPlaylists, showError, onRefresh and onLoadMore
     * use it without a null check, so none of them may run before initRecyclerView.
     */
    LoadMoreFooterView loadMoreFooter;

    /**
     * This is a 1-based page index. showPlaylists reads it to choose between replacing the
     * list and appending to it.
     */
    private int page = 1;
    /**
     * Every request, whether initial, retry, refresh or load-more, asks for this many items.
     */
    private int pageSize = 20;
    private wwtech_RecommendAdapter adapter;
    /**
     * Handed to the adapter when it is created. Page 1 results are written into this list before
     * the adapter is notified, while later pages go through adapter.addData.
     */
    private List<wwbtech_RecomdBean.RecommendPlaylistBean> recommendList;

    @Override
    protected int getLayoutId() {
        return R.layout.screens_recomd;
    }

    @Override
    protected void initViews() {

    }

    /**
     * If the background player service is running, the icon gets a drawable that is cast to
     * AnimationDrawable and started. That resource must therefore be an animation, or the cast
     * throws. Otherwise a static image is shown.
     */
    private void showPlayingIcon() {
        ivPlaying.setVisibility(View.VISIBLE);
        if (ServiceUtil.isServiceRunning(this, "com.music.yizuu.newplayer.player.BackgroundPlayer")) {
            ivPlaying.setImageResource(R.drawable.p14tracking_percent);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlaying.getDrawable();
            animationDrawable.start();
        } else {
            ivPlaying.setImageResource(R.drawable.p2insertion_preview);
        }
    }

    /**
     * The grid has two columns. The load-more footer is fetched and given its retry listener
     * before refresh and load-more are enabled, because their callbacks depend on it.
     */
    private void initRecyclerView() {
        setupToolbarWithTitle(LanguageManager.getInstance().getStringById(60));
        listView.setLayoutManager(new GridLayoutManager(this, 2));

        loadMoreFooter = (LoadMoreFooterView) listView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        listView.setRefreshEnabled(true);
        listView.setLoadMoreEnabled(true);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        recommendList = new ArrayList<>();
        adapter = new wwtech_RecommendAdapter(this, recommendList);
        adapter.setItemListener(this);
        listView.setIAdapter(adapter);

        initExtras();
    }

    /**
     * Only this entry point guards against a null presenter. onRetry, onLoadMore and onRefresh
     * call it directly.
     */
    private void loadRecommendData() {
        if (presenter != null)
            presenter.loadRecommend(page, pageSize);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * Re-requests the current page without changing it. After onLoadMore has moved to page 3 and
     * that request failed, a retry asks for page 3 again.
     */
    @Override
    public void onRetry(LoadMoreFooterView v) {
        presenter.loadRecommend(page, pageSize);
    }

    /**
     * The footer is reset to GONE first, which clears any LOADING state left by onLoadMore. Since
     * page is compared with getTotal(), the total acts as a page count: with a total of 3, the
     * page 3 response sets THE_END after its items are appended.
     */
    @Override
    public void showPlaylists(wwbtech_RecomdBean playlistBean) {
        listView.setRefreshing(false);
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        if (page == 1) {
            recommendList.clear();
            recommendList.addAll(playlistBean.getRecommend_playlist());
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(playlistBean.getRecommend_playlist());
        }
        if (page == playlistBean.getTotal()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * The loading dialog shows only while the grid has nothing yet; later pages load under the
     * footer.
     */
    @Override
    public void showLoading() {
        if (recommendList == null || recommendList.isEmpty()) {
            showLoadingDialogRes(0);
        }
    }

    /**
     * Dismisses the dialog whether or not showLoading actually opened one.
     */
    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter(this);
    }

    /**
     * Items without an id are ignored. For the rest, the click is reported first and then the
     * playlist opens with its name, id and cover.
     */
    @Override
    public void onItemClick(int position, wwbtech_RecomdBean.RecommendPlaylistBean recommendPlaylistBean, View view) {
        if (recommendPlaylistBean.getId() != null) {
            DataPointReporter.reportClick(1, 3, recommendPlaylistBean.getId());
            Navigator.openPlaylist(this, recommendPlaylistBean.getName(), recommendPlaylistBean.getId(), 0, recommendPlaylistBean.getCover(), 4);
        }
    }

    /**
     * page is incremented before the request, so the presenter receives the next page. When the
     * footer refuses to load more, nothing changes.
     */
    @Override
    public void onLoadMore() {
        if (loadMoreFooter.canLoadMore()) {
            loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            presenter.loadRecommend(page, pageSize);
        }
    }

    /**
     * Any error sets the footer to THE_END. The "" + message concatenation turns a null message
     * into the text "null" instead of failing.
     */
    @Override
    public void showError(String message) {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        ToastUtils.showToast(this, "" + message);
    }

    @Override
    public void onLoadEmpty() {
        showLoadingDialogRes(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, so this and the status bar
        // setup run ahead of super.onCreate.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With these flags the layout extends under the status bar and stays stable, and the
            // bar itself is then made transparent.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        DataPointReporter.reportPageShow(1);
        // The list must be built before the first load, because showPlaylists writes into
        // recommendList and the footer.
        initRecyclerView();
        showPlayingIcon();
        loadRecommendData();
    }

    private void initExtras() {

    }

    @Override
    public void onRefresh() {
        loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        // Going back to page 1 makes showPlaylists clear and replace the grid instead of appending
        // to it.
        page = 1;
        presenter.loadRecommend(page, pageSize);
    }

    @OnClick(R.id.dFRC)
    public void onViewClicked() {
        getIntent().getIntExtra("MAIN_COME_FROM", 1);
        // Reports the click, then opens the player screen.
        DataPointReporter.reportClick(1, 2, "0");
        Navigator.openPlaying(this, 102, 1);
    }
}
