/*
 * Shows a paged list of TV and movie sections in a RecyclerView with pull-to-refresh and
 * load-more. Arguments read in onActivityCreated may supply a preloaded feature bean, which is
 * shown without a request. Otherwise MusicApi.getFeatureFlexT fetches the current page.
 * populateTabs flattens each section into typed wwbtech_MovieTabBean rows in movieTabs, which is
 * handed to the adapter. Row clicks fetch more items for one row in place. EventBus and RxBus
 * events, registered when the activity is created and released in onDestroyView, can refresh,
 * remove rows or redraw.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.ShowDetail;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.data.bean.wwbtech_MovieHistoryBean;
import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.event.PositionEvent;
import com.music.yizuu.downservice.movieservice.TvDownloadManager;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.adapter.wwtech_MovieMixTVAdapter;
import com.music.yizuu.util.ListUtils;
import com.music.yizuu.util.PrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import com.jaltelor.jaltelor.core.json.JsonUtil;
import app.api.request.MusicApi;
import app.api.request.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;

public class wwtech_TVFeatureFragment extends BaseInitialFragment
    implements OnRefreshListener, OnLoadMoreListener, wwtech_MovieMixTVAdapter.ItemClickListener {

  public static final String TAG = "wtf";

  /**
   * @Description: 构建TVFragment实例
   */
  public static wwtech_TVFeatureFragment newInstance(boolean forceLoad, wwbtech_FeatureMovieBean netData, String tabName) {
    // The arguments are read only in onActivityCreated. netData must be Serializable, and
    // forceLoad true makes that first pass load at once instead of waiting for loadIfNeeded.
    Bundle bundle = new Bundle();
    bundle.putBoolean("forceLoad", forceLoad);
    bundle.putString("tabName", tabName);
    bundle.putSerializable("netData", netData);
    wwtech_TVFeatureFragment fragment = new wwtech_TVFeatureFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @BindView(R.id.dbuG) View ly_progress;

  @BindView(R.id.chip_group) Button btnRetry;

  @BindView(R.id.djqA) SmartRefreshLayout smartRefreshLayout;

  @BindView(R.id.dgXX) RecyclerView rcyv;
  private wwtech_MovieMixTVAdapter adapter;

  Unbinder unbinder;
  /**
   * One-based page of the feature feed. onLoadMore raises it before the request, and a failed
   * request lowers it again unless it is 1. Refresh, retry and onDestroyView set it back to 1.
   */
  private int page = 1;
  private int pageSize = 30;

  /**
   * Flattened rows in display order: page 1 results replace the list, and later pages append to
   * it.
   */
  private List<wwbtech_MovieTabBean> movieTabs;
  private boolean forceLoad;
  private String tabName;

  private wwbtech_FeatureMovieBean netData;
  /**
   * Set by loadData and cleared in onDestroyView, so each recreated view gets one more load
   * through loadIfNeeded.
   */
  private boolean loadStarted = false;
  /**
   * Stays false until onActivityCreated has read the arguments and bound the views, which stops
   * loadIfNeeded from loading earlier.
   */
  private boolean argsRead = false;
  /**
   * Holds the RxBus subscription from observeRxBus so that onDestroyView can cancel it.
   */
  private Subscription rxSubscription;

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View mView = inflater.inflate(R.layout.i4cudgel_outsider, container, false);
    unbinder = ButterKnife.bind(this, mView);
    return mView;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // EventBus throws when one subscriber registers twice, hence the check.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    argsRead = true;
    if (getArguments() != null) {
      forceLoad = getArguments().getBoolean("forceLoad");
      tabName = getArguments().getString("tabName");
      netData = (wwbtech_FeatureMovieBean) getArguments().getSerializable("netData");
    }
    initViews();
    if (forceLoad) {
      loadData();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in onActivityCreated. Resetting loadStarted and page lets the
    // next view start again from page 1.
    EventBus.getDefault().unregister(this);
    if (rxSubscription != null) {
      rxSubscription.unsubscribe();
      rxSubscription = null;
    }
    loadStarted = false;
    page = 1;
  }

  @Override public void lazyLoad() {

  }

  @Subscribe
  public void onEvent(String event) {
    // Only a fragment visible both itself and through its parent acts, so a double-click refresh
    // reaches just the visible tab. The check needs this fragment to sit inside a parent fragment.
    if (getParentFragment().getUserVisibleHint() && getUserVisibleHint()){
      if (TextUtils.equals(event, "DOUBLE_CLICK_REFRESH")) {
        if (rcyv != null) {
          // Dropping netData makes the refresh started by autoRefresh fetch from the network
          // instead of reusing the preloaded bean.
          netData = null;
          rcyv.scrollToPosition(0);
          smartRefreshLayout.autoRefresh();
        }
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override
  protected void loadIfNeeded() {
    // This path loads at most once per view. Later loads come only from refresh, load-more, retry or a
    // page-change call.
    if (argsRead && !loadStarted) {
      loadData();
    }
  }

  private void initViews() {

    observeRxBus();
    movieTabs = new ArrayList<>();
    smartRefreshLayout.setOnRefreshListener(this);
    smartRefreshLayout.setOnLoadMoreListener(this);
    rcyv.setFocusableInTouchMode(false);
    rcyv.setFocusable(false);
    rcyv.setHasFixedSize(true);
    rcyv.setNestedScrollingEnabled(false);
    rcyv.setItemViewCacheSize(300);
    rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    rcyv.setLayoutManager(linearLayoutManager);
    // The adapter is created once per view with the tab name, so tabName must be read from the
    // arguments before initViews runs.
    adapter = new wwtech_MovieMixTVAdapter(context, 1, tabName);
    adapter.setItemListener(this);
    rcyv.setAdapter(adapter);
  }

  private void loadData() {
    // forceLoad is one-shot. It is cleared here, so later loads come from loadIfNeeded or user
    // actions.
    loadStarted = true;
    forceLoad = false;
    // A preloaded bean is shown without a request and without the progress view. Refresh and
    // load-more clear netData first, so they always make a request.
    if (netData != null) {
      populateTabs(netData);
      return;
    }

    ly_progress.setVisibility(View.VISIBLE);
    btnRetry.setVisibility(View.GONE);
    MusicApi.getFeatureFlexT(page, pageSize, new ResultCallback() {
      @Override
      public void onFailure(int errCode, String message) {
        // Rolls back the page raised by onLoadMore, so the next load-more asks for the same page.
        // For example, page 1 becomes 2, the request fails, page goes back to 1, and the next
        // attempt asks for 2 again.
        if (page > 1) {
          page--;
        }
        ly_progress.setVisibility(View.GONE);
        finishLoading();
        finishRefresh(true);
        if (btnRetry != null) {
          btnRetry.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onSuccess(int statusCode, String response) {
        ly_progress.setVisibility(View.GONE);
        finishLoading();
        finishRefresh(true);
        // A first page replaces all rows, including any from a preloaded bean; later pages append
        // after them.
        if (page == 1)
          movieTabs.clear();
        wwbtech_FeatureMovieBean netCookies = JsonUtil.fromJson(response, wwbtech_FeatureMovieBean.class);
        // An empty section list or unparsable JSON ends paging: finishRefresh(false) sets
        // no-more-data, so load-more stops firing.
        if (netCookies != null && netCookies.getData() != null && netCookies.getData().size() > 0) {
          populateTabs(netCookies);
        } else {
          finishRefresh(false);
        }
      }
    });
  }

  private void populateTabs(wwbtech_FeatureMovieBean bean) {
    // The shortcut row (type 11) is added only for page 1, ahead of the section rows.
    if (page == 1 && bean.getShortcut() != null && bean.getShortcut().size() > 0) {
      wwbtech_MovieTabBean dataItem = new wwbtech_MovieTabBean();
      dataItem.type = 11;
      dataItem.smallTagsData = bean.getShortcut();
      movieTabs.add(dataItem);
    }
    for (int index = 0; index < bean.getData().size(); index++) {
      wwbtech_FeatureMovieBean.DataBeanX dataBeanX = bean.getData().get(index);
      // 如果是banner
      if (TextUtils.equals(dataBeanX.getSecname(), "banner")) {
        wwbtech_MovieTabBean dataItem = new wwbtech_MovieTabBean();
        dataItem.type = 4;
        dataItem.videoType = dataBeanX.getInfo_type();
        dataItem.data_type = dataBeanX.getData_type();
        dataItem.secname = dataBeanX.getSecname();
        dataItem.secdisplayname = dataBeanX.getName();
        dataItem.bannerData = dataBeanX.getData();
        // A banner section goes to the very front instead of in feed order. With a shortcut row
        // present, the list starts banner (4), then shortcut (11). On later pages a banner also
        // jumps above earlier rows.
        movieTabs.add(0, dataItem);
      } else if (PrefUtil.getBoolean(context, "CLOSE_18_MOVIE", false) && TextUtils.equals(dataBeanX.getData_type(), "4")) {
        // 关闭了18+
      } else {
        // Every remaining section except data_type "7" and "8" gets a header row (type 3) before
        // its content row. The header carries the title, open mode and see-all text.
        if ((!TextUtils.equals("7", dataBeanX.getData_type()) && !TextUtils.equals("8", dataBeanX.getData_type()))) {
          wwbtech_MovieTabBean dataItem = new wwbtech_MovieTabBean();
          dataItem.type = 3;
          dataItem.mlist_id = dataBeanX.getPlaylist_key();
          dataItem.videoType = dataBeanX.getInfo_type();
          dataItem.data_type = dataBeanX.getData_type();
          dataItem.secdisplayname = dataBeanX.getName();
          dataItem.secname = dataBeanX.getSecname();
          dataItem.open_mode = dataBeanX.getOpen_mode();
          if (TextUtils.equals("1", dataBeanX.getSeeall())) {
            dataItem.moreTitle = dataBeanX.getSeeall_value();
          }
          movieTabs.add(dataItem);
        }
        wwbtech_MovieTabBean dataItem = new wwbtech_MovieTabBean();
        dataItem.type = 0;
        dataItem.mlist_id = dataBeanX.getPlaylist_key();
        dataItem.secdisplayname = dataBeanX.getName();
        dataItem.secname = dataBeanX.getSecname();
        dataItem.videoType = dataBeanX.getInfo_type();
        if (TextUtils.equals("1", dataBeanX.getSeeall())) {
          dataItem.moreTitle = dataBeanX.getSeeall_value();
        }
        dataItem.display_type = dataBeanX.getDisplay_type();
        dataItem.data_type = dataBeanX.getData_type();
        // Content comes from the first data entry's tvshow_info, or else its movies_20, and
        // filter_no is set to that count. A section with no data entries uses its charts list
        // instead.
        if (dataBeanX.getData() != null && dataBeanX.getData().size() > 0) {
          if (dataBeanX.getData().get(0).getTvshow_info() != null && dataBeanX.getData().get(0).getTvshow_info().size() > 0) {
            dataItem.featureData = dataBeanX.getData().get(0).getTvshow_info();
            dataItem.filter_no = dataItem.featureData.size();
          } else if (dataBeanX.getData().get(0).getMovies_20() != null && dataBeanX.getData().get(0).getMovies_20().size() > 0) {
            dataItem.featureData = dataBeanX.getData().get(0).getMovies_20();
            dataItem.filter_no = dataItem.featureData.size();
          }
        } else if (dataBeanX.getData_charts() != null && dataBeanX.getData_charts().size() > 0) {
          dataItem.featureChartsData = dataBeanX.getData_charts();
        }
        // For data_type "5", the whole data list becomes bannerData, and its size overrides the
        // filter_no set above.
        if (TextUtils.equals(dataBeanX.getData_type(), "5")) {
          List<wwbtech_FeatureMovieBean.DataBeanX.DataBean> typeFiveData = dataBeanX.getData();
          dataItem.bannerData = typeFiveData;
          if (typeFiveData != null) {
            dataItem.filter_no = typeFiveData.size();
          }
        }
        dataItem.moreflag = dataBeanX.getMoreflag();
        movieTabs.add(dataItem);
        // On page 1, one static row (type 2) follows the content row at loop index 1 when there
        // are two or more sections; otherwise it follows the only section. With sections A, B and
        // C the rows run 3A, 0A, 3B, 0B, 2, 3C, 0C. If that index is a banner or filtered section,
        // no static row is added.
        if (page == 1) {
          if (bean.getData().size() >= 2) {
            if (index == 1) {
              wwbtech_MovieTabBean staticBean = new wwbtech_MovieTabBean();
              staticBean.type = 2;
              movieTabs.add(staticBean);
            }
          } else {
            if ((bean.getData().size() - 1) == index) {
              wwbtech_MovieTabBean staticBean = new wwbtech_MovieTabBean();
              staticBean.type = 2;
              movieTabs.add(staticBean);
            }
          }
        }
      }
    }
    refreshAdapter();
  }

  private void refreshAdapter() {
    adapter.setItems(movieTabs);
    rcyv.scrollBy(0, 1);
    adapter.notifyDataSetChanged();
  }

  /**
   * isSuccess false also sets no-more-data on the layout, which keeps load-more from firing.
   */
  private void finishRefresh(boolean isSuccess) {
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
      if (!isSuccess){
        smartRefreshLayout.setNoMoreData(true);
      }
    }
  }

  private void finishLoading() {
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishLoadMore();
    }
  }

  private void updateHistoryTab() {
    // Places a history row after any leading banner row (type 4, checked only at index 0) and
    // shortcut row (type 11, checked at index 0 or 1). For example, [4, 11, ...] gives index 2,
    // [11, ...] or [4, ...] gives index 1, and anything else gives index 0.
    if (movieTabs == null || movieTabs.size() <= 0) {
      return;
    }

    boolean bannerExsits = false;
    boolean networkExsits = false;
    if (movieTabs.get(0).type == 4) {
      bannerExsits = true;
    } else if (movieTabs.get(0).type == 11) {
      networkExsits = true;
    }

    if (movieTabs.size() > 1) {
      if (movieTabs.get(1).type == 11) {
        networkExsits = true;
      }
    }

    if (networkExsits && bannerExsits) {
      insertHistory(2);
    } else if (networkExsits | bannerExsits) {
      insertHistory(1);
    } else {
      insertHistory(0);
    }
    refreshAdapter();
  }

  // 插入记录
  private void insertHistory(int index) {
    // An index at or past the end leaves the list unchanged, so a history row is never appended at
    // the tail.
    if (movieTabs.size() <= index) {
      return;
    }
    wwbtech_MovieTabBean current = movieTabs.get(index);
    ArrayList<wwbtech_MovieHistoryBean> newHistoryList =
        ListUtils.toHistoryList(TvDownloadManager.getInstance().getHistoryList());
    if (newHistoryList != null) {
      ListUtils.arrangeHistory(newHistoryList);
    }

    // An existing history row (type 1) at that index gets the full arranged list, or is removed
    // when the history is empty.
    if (current.type == 1) {
      if (newHistoryList != null && newHistoryList.size() > 0) {
        current.historyData = newHistoryList;
      } else {
        movieTabs.remove(index);
      }
    } else {
      // Otherwise a new history row holding the first nine entries of the arranged list is
      // inserted, shifting later rows down. With no history, nothing is inserted.
      if (newHistoryList != null && newHistoryList.size() > 0) {
        List<wwbtech_MovieHistoryBean> historySmall = new ArrayList<>();
        if (newHistoryList.size() > 9) {
          for (int cIndex = 0; cIndex < newHistoryList.size(); cIndex++) {
            if (cIndex < 9) {
              historySmall.add(newHistoryList.get(cIndex));
            }
          }
        } else {
          historySmall.addAll(newHistoryList);
        }
        wwbtech_MovieTabBean movieTabBean = new wwbtech_MovieTabBean();
        movieTabBean.type = 1;
        movieTabBean.historyData = historySmall;
        movieTabs.add(index, movieTabBean);
      }
    }
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
    netData = null;
    page = 1;
    loadData();
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) { //加载更多
    // netData is cleared so that loadData requests the next page instead of repopulating the
    // preloaded bean.
    netData = null;
    // page is advanced before the request and is rolled back if the request fails.
    page++;
    loadData();
  }

  /**
   * @Description: 点击事件处理  点播列表项
   */
  @Override public void onMovieItemClick(final wwbtech_MovieTabBean movieTab, final int position) {
    Log.d(TAG, "onClick: ---------------->position:" + position + "                        page:" + movieTab.page);
    // Each row pages its own items, requesting page movieTab.page with nine items for the row's
    // mlist_id and filter_no. Star rows (videoType "startype") append converted items to
    // bannerData; all others append season items to featureData, so those lists must be non-null.
    if (TextUtils.equals(movieTab.videoType, "startype")) {
      MusicApi.getShowStarListMore(movieTab.page, 9, movieTab.mlist_id, movieTab.filter_no, new ResultCallback() {
        @Override
        public void onFailure(int errCode, String message) {
          // A failed request only redraws the row, leaving its page and moreflag unchanged.
          if (adapter != null) {
            adapter.notifyItemChanged(position);
          }
        }

        @Override
        public void onSuccess(int statusCode, String response) {
          ShowDetail showDetail = JsonUtil.fromJson(response, ShowDetail.class);
          if (showDetail != null && showDetail.getData() != null) {
            // The row's page advances only when a response parses with data.
            movieTab.page += 1;
            List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> moreStarList = showDetail.getData().getStarList();
            // An empty batch sets moreflag to "0" for the adapter. Reaching the server total does
            // the same, for example 18 items plus 2 new against a total of 20.
            if (moreStarList.size() == 0) {
              movieTab.moreflag = "0";
              adapter.notifyItemChanged(position);
              return;
            }
            movieTab.bannerData.addAll(ListUtils.moviesToDataBeans(moreStarList));
            if (showDetail.getData().getTotal() == movieTab.bannerData.size()) {
              movieTab.moreflag = "0";
            }
            adapter.notifyItemChanged(position);
          }
        }
      });
    } else {
      MusicApi.getShowTtlistMore(movieTab.page, 9, movieTab.mlist_id, movieTab.filter_no, new ResultCallback() {
        @Override
        public void onFailure(int errCode, String message) {
          if (adapter != null) {
            adapter.notifyItemChanged(position);
          }
        }

        @Override
        public void onSuccess(int statusCode, String response) {
          ShowDetail showDetail = JsonUtil.fromJson(response, ShowDetail.class);
          if (showDetail != null && showDetail.getData() != null) {
            movieTab.page += 1;
            List<wwbtech_FeatureMovieBean.DataBeanX.DataBean.Movies20Bean> moreSeasonList = showDetail.getData().getSeasonList();
            if (moreSeasonList.size() == 0) {
              movieTab.moreflag = "0";
              adapter.notifyItemChanged(position);
              return;
            }
            movieTab.featureData.addAll(moreSeasonList);
            if (showDetail.getData().getTotal() == movieTab.featureData.size()) {
              movieTab.moreflag = "0";
            }
            adapter.notifyItemChanged(position);
          }
        }
      });
    }
  }

  @OnClick({ 2131296446 })
  public void retryClick() {
    // Retry restarts paging from page 1 and goes through the same loadData path as the first load.
    page = 1;
    loadData();
  }

  /**
   * @Description: 订阅应用变化
   */
  public void observeRxBus() {
    // Events are handled on the main thread. A PositionEvent removes the row at its position and
    // then the row that moves into that slot, so two adjacent rows disappear. The string
    // "ShareData" redraws the whole list.
    rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
          @Override
          public void call(Object object) {
            if (object != null) {
              if (object instanceof PositionEvent) {
                PositionEvent event = ((PositionEvent) object);
                if (movieTabs != null && movieTabs.size() > event.position) {
                  movieTabs.remove(event.position);
                  if (movieTabs.size() > event.position) {
                    movieTabs.remove(event.position);
                  }
                }
              } else if (TextUtils.equals(object.toString(), "ShareData")) {
                if (adapter != null) {
                  adapter.notifyDataSetChanged();
                }
              }
            }
          }
        }
    ).subscribe(RxBus.defaultSubscriber());
  }
}
