/*
 * Shows a paged video feed in a pull-to-refresh list that can also load more items. A request for
 * page currentPage goes to the presenter, which answers through showData or showError. Page 1
 * replaces the list contents and later pages are appended. currentPage is shared state: onRefresh
 * and the dialog's onFinished reset it to 1, onLoadMore raises it before requesting, and onRetry
 * requests it unchanged. initRecyclerView, run from onActivityCreated, must create dataList, the
 * adapter and footerView before any results arrive. Items of type 2 are dropped when a boolean
 * preference is off, and clicks act differently on type 1 and type 2 items.
 */
package com.music.yizuu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean;
import com.music.yizuu.data.bean.wwbtech_TabVideoBean2;
import com.music.yizuu.mvp.other.BaseFragment;
import com.music.yizuu.ui.adapter.OnItemClickListener;
import com.music.yizuu.ui.adapter.wwtech_HomeVideoAdapter;
import com.music.yizuu.ui.dialogs.wwtech_PassionDialog;
import com.music.yizuu.ui.irecyclerview.IRecyclerView;
import com.music.yizuu.ui.irecyclerview.OnLoadMoreListener;
import com.music.yizuu.ui.irecyclerview.OnRefreshListener;
import com.music.yizuu.ui.irecyclerview.footer.LoadMoreFooterView;
import com.music.yizuu.util.PrefUtil;
import com.jaltelor.jaltelor.util.StringResolver;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.LogUtil;
import com.music.yizuu.util.VideoNavigator;
import com.jaltelor.jaltelor.R;

import app.presenter.HomeVideoPresenter;
import app.view.HomeVideoView;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_VideoFragment extends BaseFragment<HomeVideoPresenter> implements HomeVideoView,
        ViewPager.OnPageChangeListener, OnLoadMoreListener, OnRefreshListener, LoadMoreFooterView.OnRetryListener,
        OnItemClickListener<wwbtech_TabVideoBean2.DataBean>
{
    /**
     * Argument key: newInstance stores the pager index under it and onActivityCreated reads it
     * back.
     */
    public static final String PAGE_INDEX_KEY = "PAGE_INDEX";
    /**
     * Filled in by the generated binding class when the view is bound.
     */
    @BindView(R.id.dKRL)
    IRecyclerView listView;
    /**
     * The same list instance is handed to the adapter, so clearing or filling it in showData
     * changes what the adapter shows.
     */
    List<wwbtech_TabVideoBean2.DataBean> dataList;
    LoadMoreFooterView footerView;
    wwtech_HomeVideoAdapter homeVideoAdapter;
    /**
     * Pager position this fragment occupies; it is compared in onPageSelected and stays 0 when no
     * arguments were set.
     */
    private int pageIndex = 0;
    /**
     * Makes onPageSelected trigger the first load only once per view; onDestroyView clears it.
     */
    private boolean loaded = false;

    /**
     * Page number sent to the presenter, starting at 1.
     */
    private int currentPage = 1;

    public static wwtech_VideoFragment newInstance(int index)
    {
        Bundle args = new Bundle();
        args.putInt(PAGE_INDEX_KEY, index);
        wwtech_VideoFragment fragment = new wwtech_VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.o7label_setting;
    }

    @Override
    protected HomeVideoPresenter createPresenter()
    {
        return new HomeVideoPresenter(this);
    }

    @Override
    protected void loadData()
    {
        // With no presenter the request is skipped silently and no callback follows.
        if (presenter != null)
        {
            presenter.loadTabVideoFeed(currentPage);
        }
    }

    @Override
    public void onNetworkRetry()
    {
        hideLoadingView();
    }

    @Override
    protected void lazyLoad()
    {
        // Requests the current page directly; onPageSelected can also request it through loadData.
        super.lazyLoad();
        if (presenter != null)
        {
            presenter.loadTabVideoFeed(currentPage);
        }
    }

    @Override
    public void reloadFirstPage()
    {
        showLoadingView(0);
    }

    @Override
    public void onDataChanged()
    {
        if (homeVideoAdapter != null)
        {
            homeVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTabVideo(wwbtech_TabVideoBean tabVideoBean)
    {

    }

    @Override
    public void showError(String errorMsg)
    {
        // Stops the pull-to-refresh spinner whether the failed request was a refresh or a
        // load-more.
        listView.setRefreshing(false);
        // The footer shows an error only for pages after the first, so a failed first load falls
        // through to the retry screen instead.
        if (footerView != null && currentPage > 1)
        {
            footerView.setStatus(LoadMoreFooterView.Status.ERROR);
        }
        if (activity != null && !TextUtils.isEmpty(errorMsg))
        {
            ToastUtils.showToast(activity, errorMsg);
        }
        // The full-screen retry is shown only when nothing is displayed; otherwise the rows
        // already loaded stay visible.
        if (homeVideoAdapter == null || homeVideoAdapter.getData() == null || homeVideoAdapter.getData().size() <= 0)
        {
            if (stateView != null)
            {
                stateView.showRetry();
            }
        }
        else
        {
            if (stateView != null)
            {
                stateView.showContent();
            }
        }
    }

    @Override
    public void showData(wwbtech_TabVideoBean2 videoBean)
    {
        listView.setRefreshing(false);
        // A non-null page with no items marks the end of the feed and returns without touching the
        // list; for example, an empty page 3 keeps pages 1 and 2 on screen.
        if (homeVideoAdapter.getData() != null && videoBean != null && (videoBean.getData() == null || videoBean.getData().size() <= 0))
        {
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
            return;
        }
        else
        {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }

        // Read on every response, defaulting to true when the preference was never set.
        boolean show_prohub_video = PrefUtil.getBoolean(App.getInstance().getApplicationContext(), "SHOW_PROHUB_VIDEO", true);
        if (show_prohub_video)
        {
            // Page 1 replaces the contents through the shared dataList, and later pages are
            // appended through the adapter.
            if (currentPage == 1)
            {
                dataList.clear();
                dataList.addAll(videoBean.getData());
                homeVideoAdapter.notifyDataSetChanged();
            }
            else
            {
                homeVideoAdapter.addData(videoBean.getData());
            }
            // Reports at most once per page, on the first item of type 2 found.
            List<wwbtech_TabVideoBean2.DataBean> datas = videoBean.getData();
            for (int i = 0; i < datas.size(); i++)
            {
                wwbtech_TabVideoBean2.DataBean data = datas.get(i);
                if (data.getType() == 2)
                {
                    DataPointReporter.reportPassionVideoShown();
                    break;
                }
            }
        }
        else
        {
            // Removes type 2 items from the received list in place before it is shown.
            List<wwbtech_TabVideoBean2.DataBean> datas = videoBean.getData();
            for (int i = 0; i < datas.size(); i++)
            {
                wwbtech_TabVideoBean2.DataBean data = datas.get(i);
                if (data.getType() == 2)
                {
                    datas.remove(i);
                    // Stepping back lets the element that shifted into index i be checked; for
                    // types [2,2,1], index 0 is removed twice and only [1] is left.
                    i--;
                }
            }
            if (currentPage == 1)
            {
                dataList.clear();
                dataList.addAll(datas);
                homeVideoAdapter.notifyDataSetChanged();
            }
            else
            {
                homeVideoAdapter.addData(datas);
            }
        }
        // The empty state is decided from everything the adapter holds, not from this page alone.
        if (homeVideoAdapter.getData() == null || homeVideoAdapter.getData().size() <= 0)
        {
            if (stateView != null)
            {
                stateView.showEmpty();
            }
        }
        else
        {
            if (stateView != null)
            {
                stateView.showContent();
            }
        }
    }

    @Override
    public void showProgress()
    {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null)
        {
            pageIndex = getArguments().getInt(PAGE_INDEX_KEY);
        }
        // Runs after the arguments are read, once the host activity exists.
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // If either is null, nothing is set up and dataList, the adapter and footerView stay null.
        if (listView != null && activity != null)
        {
            listView.setLayoutManager(new LinearLayoutManager(activity));
            // 获取上拉加载更多视图
            footerView = (LoadMoreFooterView) listView.getLoadMoreFooterView();
            // Failed load-more attempts come back through onRetry.
            footerView.setOnRetryListener(this);
            listView.setRefreshEnabled(true);
            listView.setLoadMoreEnabled(true);
            listView.setOnRefreshListener(this);
            listView.setOnLoadMoreListener(this);

            dataList = new ArrayList<>();
            homeVideoAdapter = new wwtech_HomeVideoAdapter(activity, dataList);
            // Child-view clicks on rows are routed to onItemClick.
            homeVideoAdapter.setOnItemChildClickListener(this);
            listView.setIAdapter(homeVideoAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeVideoAdapter != null)
        {
            // Redraws the rows after returning from another screen, since that screen may have
            // changed item state.
            homeVideoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Lets a recreated view load again from page 1 the next time its tab is selected.
        loaded = false;
        currentPage = 1;
        LogUtil.debug("dlj=frag=", "wwtech_VideoFragment==onDestroyView");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Only the tab at this fragment's own index triggers loading; the first selection loads
        // and reports, and later ones do nothing.
        if (position == pageIndex)
        {
            if (!loaded)
            {
                loaded = true;
                LogUtil.debug("dlj=frag=", "wwtech_VideoFragment");
                loadData();
                DataPointReporter.reportVideoTabShown();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onRefresh()
    {
        // Clears any footer state left from earlier pages, such as the end marker or an error,
        // before reloading from page 1.
        if (footerView != null)
        {
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
        currentPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore()
    {
        // The page number advances only when the footer allows another load; for example, after
        // page 1 the request is for page 2.
        if (footerView != null && footerView.canLoadMore())
        {
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            currentPage = currentPage + 1;
            loadData();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view)
    {
        // Requests currentPage again, which still holds the page that failed because onLoadMore
        // raised it before the request.
        loadData();
    }

    @Override
    public void onItemClick(int position, wwbtech_TabVideoBean2.DataBean bean, View view)
    {
        // Type 1 rows act on which child view was tapped; type 2 rows open a dialog for the whole
        // item.
        if (bean != null && bean.getType() == 1)
        {
            switch (view.getId())
            {
                case R.id.dJaa:
                    if (homeVideoAdapter != null)
                    {
                        // Reports action 2 for this item's id, then rebinds only this row, passing
                        // the bean as payload.
                        DataPointReporter.reportVideoAction(2, "" + bean.getYoutube_id());
                        homeVideoAdapter.notifyItemChanged(position, bean);
                    }
                    break;

                case R.id.daVj:
                    if (activity != null)
                    {
                        // Reports action 1 and a play event for the item's id, then opens the
                        // video screen.
                        DataPointReporter.reportVideoAction(1, "" + bean.getYoutube_id());
                        DataPointReporter.reportVideoPlay(1, "" + bean.getYoutube_id());
                        VideoNavigator.openVideo(activity, bean);
                    }
                    break;
            }
        }
        else if (bean != null && bean.getType() == 2)
        {
            if (activity != null)
            {
                wwtech_PassionDialog dialog = new wwtech_PassionDialog(activity, bean, true);
                dialog.setListener(new wwtech_PassionDialog.PassionListener()
                {
                    @Override
                    public void onLoadingChanged(boolean state)
                    {
                        // Shows the loading overlay while the dialog works; when the work ends,
                        // the overlay is hidden and a string resolved by numeric id is shown as a
                        // toast.
                        if (state)
                        {
                            showLoadingView(0);
                        }
                        else
                        {
                            hideLoadingView();
                            ToastUtils.showToast(activity, StringResolver.getInstance().getStringById(126));
                        }
                    }

                    @Override
                    public void onFinished()
                    {
                        // Reloads the feed from the first page once the dialog finishes.
                        currentPage = 1;
                        loadData();
                    }
                });
                if (!dialog.isShowing())
                {
                    dialog.show();
                }
            }
        }
    }
}
