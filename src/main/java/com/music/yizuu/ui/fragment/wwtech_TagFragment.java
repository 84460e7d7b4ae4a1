/*
 * Shows the playlists for one tag in a three-column grid, fetched from the network 20 items per
 * page. The inherited list fragment drives loading through loadData and passes results to
 * onSuccess or onError. page is the shared cursor: pull-to-refresh resets it to 1 and load-more
 * advances it. Page 1 replaces the adapter's data and later pages append to it. Tapping an item
 * opens that playlist's detail screen.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.music.yizuu.data.bean.wwbtech_RecomendBean;
import com.music.yizuu.data.bean.wwbtech_TagPlaylistBean;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.adapter.wwtech_TagDetailAdapter;
import com.music.yizuu.util.Navigator;
import com.shapps.mintubeapp.utils.DensityUtil;


import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.billing.MusicApi;

public class wwtech_TagFragment extends wwtech_ListFragment<List<wwbtech_RecomendBean>> implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Argument key read in onCreate; when it is absent, tagId stays null and is still sent with the
   * request.
   */
  public final static String ARG_TAG_ID = "KEY_TAGID";

  private wwtech_TagDetailAdapter tagAdapter;
  private String tagId;
  /**
   * page is 1-based; onSuccess checks for 1 to decide whether to replace or append.
   */
  int page = 1;
  int pageSize = 20;

  @Override
  protected BaseQuickAdapter createAdapter() {
    tagAdapter = new wwtech_TagDetailAdapter(getContext(), new ArrayList<wwbtech_RecomendBean>());
    tagAdapter.setOnItemClickListener(this);
    return tagAdapter;
  }

  @Override
  protected void loadData(final ResultCallback<List<wwbtech_RecomendBean>> callback) {
    // Both the failure path and the response path stop the refresh indicator before or after
    // passing the result to callback.
    MusicApi.getTagPlaylists(page, pageSize, tagId, new TimedCallback<wwbtech_TagPlaylistBean>() {
      @Override
      public void onFailure(Call<wwbtech_TagPlaylistBean> call, Throwable t) {
        super.onFailure(call, t);
        callback.onError(t.getLocalizedMessage());
        if (mSwipeLayout != null) {
          mSwipeLayout.setRefreshing(false);
        }
      }

      @Override
      public void onResponse(Call<wwbtech_TagPlaylistBean> call, Response<wwbtech_TagPlaylistBean> response) {
        super.onResponse(call, response);
        if (mSwipeLayout != null) {
          mSwipeLayout.setRefreshing(false);
        }
        if (response.isSuccessful()) {
          final wwbtech_TagPlaylistBean body = response.body();
          // An HTTP success still counts as an error unless the body's own status is 200.
          if (body.status == 200) {
            callback.onSuccess(body.data);
          } else {
            callback.onError(response.message());
          }
        } else {
          callback.onError(response.message());
        }
      }
    });
  }

  @Override
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(getActivity(), 3);
  }

  @Override
  protected void onError(String msg) {
    // Any error ends load-more in the adapter, so scrolling does not keep requesting the failed
    // page.
    tagAdapter.loadMoreEnd();
  }

  @Override
  protected void onSuccess(List<wwbtech_RecomendBean> data) {
    // Page 1 replaces the list, even with null. Later pages append only non-null data. So a
    // refresh resetting page to 1 drops the earlier pages.
    if (page == 1) {
      tagAdapter.setNewData(data);
    } else {
      if (data != null) {
        tagAdapter.addData(data);
      }
    }
    tagAdapter.loadMoreComplete();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Adds 10dp of horizontal padding and no vertical padding around the grid.
    recyclerView.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 0),
        DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 0));
    mSwipeLayout.setEnabled(true);
    mSwipeLayout.setOnRefreshListener(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    tagId = getArguments().getString(ARG_TAG_ID, null);
    DataPointReporter.reportTagPageShow();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Object bean = adapter.getItem(position);
    if (bean instanceof wwbtech_RecomendBean) {
      wwbtech_RecomendBean recomendMusicBean = (wwbtech_RecomendBean) bean;
      DataPointReporter.reportTagItemClick("" + recomendMusicBean.id, "" + position);
      // Opens the detail screen with the item's name, id and cover. Clicks on items that are not
      // recommendation beans are ignored.
      Navigator.openPlaylistDetail(getContext(), recomendMusicBean.name, recomendMusicBean.id, 0, recomendMusicBean.cover, 10);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Advances the shared cursor before requesting, so onSuccess sees a page above 1 and appends.
    page++;
    loadData(callback);
  }

  @Override
  public void onRefresh() {
    mSwipeLayout.setRefreshing(true);
    // Resetting to 1 makes onSuccess replace the list instead of appending to it.
    page = 1;
    loadData(callback);
  }

  @Override
  protected boolean isLoadMoreEnabled() {
    return true;
  }

  @Override
  protected void initViews() {

  }
}
