/*
 * Shows paged movie search results for one search word in a RecyclerView inside a pull-to-refresh
 * layout, filtered by four category radio buttons. onActivityCreated reads the word, builds the
 * views and asks for page 1. Refresh, retry and a category switch reset page to 1, load-more
 * increments it, and each of these paths then calls requestData. requestData shows a cached first
 * page for the current category or calls MusicApi.searchMtt, whose callback groups the results
 * into blocks in items for the SearchAdapter and caches first pages by category. sendStatistics
 * reports the gathered counters the first time the fragment becomes visible.
 */
package com.music.yizuu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.music.yizuu.data.bean.wwbtech_MovieTabBean;
import com.music.yizuu.data.bean.wwbtech_SearchMovieDetailBean;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.jaltelor.jaltelor.ui.adapter.SearchAdapter;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.StringFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaltelor.jaltelor.R;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SearchMovieDetailFragment extends BaseInitialFragment implements OnRefreshListener, OnLoadMoreListener,
    CompoundButton.OnCheckedChangeListener {
  private SearchAdapter adapter;
  
  /**
   * Loaded in loadAnimations and played when the report banner is hidden; showAnim plays when the
   * banner appears on page 2.
   */
  private Animation hideAnim;
  
  @BindView(R.id.dGgT)
  ImageView iv_close;
  
  /**
   * First-page results cached for category 0. They are filled in onSuccess on page 1 and read by
   * requestData to show that category again without a request; movieItems, tvItems and
   * trailerItems do the same for categories 1, 2 and 3.
   */
  List<com.music.yizuu.data.bean.MovieDetailItem> allItems = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
  
  /**
   * Current category, 0 to 3: rb_all sets 0, rb_mov 1, rb_tv_show 2 and rb_trailers 3. It is sent
   * with each request and picks the cache list.
   */
  private int category = 0;
  
  @BindView(R.id.chip_group)
  Button btnRetry;
  
  /**
   * 0 until a response arrives, then 1 after a non-empty result list and 2 after an empty or
   * unparsable one; sendStatistics reports it.
   */
  private int resultState;
  
  /**
   * Starts at 2 and becomes 3 once any first-page item has matchFlag 1; nothing sets it back, and
   * sendStatistics turns 3 into the flag "1".
   */
  private int mode = 2;
  
  @BindView(R.id.dgUS)
  RadioButton rb_mov;
  
  @BindView(R.id.dgVP)
  RadioButton rb_trailers;
  
  @BindView(R.id.dgWJ)
  RadioButton rb_tv_show;
  
  private String searchWord;
  
  private Animation showAnim;
  
  @BindView(R.id.dbkk)
  View ly_no_data;
  
  @BindView(R.id.dbxd)
  LinearLayout ly_report;
  
  @BindView(R.id.dgqY)
  RadioGroup rg_select;
  
  @BindView(R.id.dgXX)
  RecyclerView rcyv;
  
  private int pageSize = 30;
  
  @BindView(R.id.dgSP)
  RadioButton rb_all;
  
  /**
   * Display blocks built by addSearchResults. The list is created in initViews, so requestData
   * cannot run before it, and it is cleared at the start of every page-1 request.
   */
  private List<wwbtech_MovieTabBean> items;
  
  @BindView(R.id.dKfR)
  LinearLayout ll_adcontainer;
  
  /**
   * 1-based page of the current request; onLoadMore raises it before requesting, and a failed
   * request lowers it again.
   */
  private int page = 1;
  
  /**
   * Set when the banner is closed or its send link is used, so the page-2 banner is not shown
   * again for this fragment.
   */
  private boolean reportDismissed = false;
  
  /**
   * Counts first-page items with a non-empty title; every page-1 network response adds to it
   * again, while cache hits do not.
   */
  private int titledCount = 0;
  
  List<com.music.yizuu.data.bean.MovieDetailItem> movieItems = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
  
  boolean loaded = false;
  
  @BindView(R.id.djqA)
  SmartRefreshLayout smartRefreshLayout;
  
  List<com.music.yizuu.data.bean.MovieDetailItem> tvItems = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
  
  List<com.music.yizuu.data.bean.MovieDetailItem> trailerItems = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
  
  @BindView(R.id.tt_bu_img)
  TextView tv_progress;
  
  @BindView(R.id.tt_comment_backup)
  TextView tv_report_text;
  
  @BindView(R.id.tt_install_title)
  TextView tv_send_report;
  
  /**
   * Set in onCreateView only when the parent fragment is a wwtech_SearchTabFragment;
   * onCheckedChanged reads its allDetailFragment to mirror the chosen category.
   */
  private wwtech_SearchTabFragment parentTab;
  
  Unbinder unbinder;
  
  private int wordType;
  
  /**
   * Set by newInstance but replaced in onActivityCreated with the activity's "source" extra as a
   * string.
   */
  private String sourceId;
  
  private int source;
  
  @BindView(R.id.dbuG)
  View ly_progress;
  
  /**
   * Reads the bound layout into a local and checks it for null, so a callback that arrives when no
   * layout is bound does nothing. Passing false also marks the list as having no more data, which
   * stops further load-more.
   */
  private void finishRefresh(boolean paramBoolean) {
    SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
      if (!paramBoolean)
        this.smartRefreshLayout.setNoMoreData(true); 
    } 
  }
  
  private void finishLoadMore() {
    SmartRefreshLayout smartRefreshLayout = this.smartRefreshLayout;
    if (smartRefreshLayout != null)
      smartRefreshLayout.finishLoadMore(); 
  }
  
  // On the first page the results are split into the first nine, a type-2 entry and the rest;
  // later pages are appended to the last block.
  private void addSearchResults(List<com.music.yizuu.data.bean.MovieDetailItem> list) {
    // A null list adds nothing. On page 1 with 30 results, block 0 gets items 0 to 8, block 1 is
    // the type-2 entry and block 2 gets items 9 to 29, giving three blocks; exactly 9 results
    // leave block 2 empty.
    if (list != null) {
      if (this.page == 1) {
        if (list.size() >= 9) {
          wwbtech_MovieTabBean tabBean = new wwbtech_MovieTabBean();
          tabBean.type = 0;
          tabBean.SearchData = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
          tabBean.SearchData.addAll(list.subList(0, 9));
          this.items.add(tabBean);
          tabBean = new wwbtech_MovieTabBean();
          tabBean.type = 2;
          this.items.add(tabBean);
          tabBean = new wwbtech_MovieTabBean();
          tabBean.type = 0;
          tabBean.SearchData = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
          tabBean.SearchData.addAll(list.subList(9, list.size()));
          this.items.add(tabBean);
        } else {
          wwbtech_MovieTabBean tabBean = new wwbtech_MovieTabBean();
          tabBean.type = 0;
          tabBean.SearchData = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
          tabBean.SearchData.addAll(list);
          this.items.add(tabBean);
          wwbtech_MovieTabBean dividerBean = new wwbtech_MovieTabBean();
          dividerBean.type = 2;
          this.items.add(dividerBean);
        } 
      } else if (this.items.size() == 3) {
        this.items.get(2).SearchData.addAll(list);
      } else {
        wwbtech_MovieTabBean tabBean = new wwbtech_MovieTabBean();
        tabBean.type = 0;
        tabBean.SearchData = new ArrayList<com.music.yizuu.data.bean.MovieDetailItem>();
        tabBean.SearchData.addAll(list);
        this.items.add(tabBean);
      } 
    } 
  }
  
  /**
   * Starts the page activity with the page value, the banner's current text as "text" and an
   * fb_type of 17.
   */
  private void openPage(wwtech_SimpleBackPage page) {
    Intent intent = new Intent(getActivity(), wwtech_SimplePageActivity.class);
    intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
    intent.putExtra("text", this.tv_report_text.getText().toString());
    intent.putExtra("fb_type", 17);
    getActivity().startActivity(intent);
  }
  
  private void loadAnimations() {
    this.showAnim = AnimationUtils.loadAnimation(( getActivity()), com.jaltelor.jaltelor.R.anim.d21trace_overcoats);
    this.hideAnim = AnimationUtils.loadAnimation(getActivity(), com.jaltelor.jaltelor.R.anim.w4redirect_tint);
  }
  
  /**
   * Uses bound views, so it must run after ButterKnife.bind in onCreateView; it also creates
   * items, which requestData needs.
   */
  private void initViews() {
    this.rg_select.setVisibility(View.VISIBLE);
    this.items = new ArrayList<wwbtech_MovieTabBean>();
    // The fragment is registered twice. Its onLoadMore loads the next page and onRefresh restarts at page 1.
    this.smartRefreshLayout.setOnRefreshListener(this);
    this.smartRefreshLayout.setOnLoadMoreListener(this);
    this.rb_all.setOnCheckedChangeListener(this);
    this.rb_tv_show.setOnCheckedChangeListener(this);
    this.rb_mov.setOnCheckedChangeListener(this);
    this.rb_trailers.setOnCheckedChangeListener(this);
    this.rcyv.setFocusableInTouchMode(false);
    this.rcyv.setFocusable(false);
    this.rcyv.setHasFixedSize(true);
    this.rcyv.setNestedScrollingEnabled(false);
    // Keeps up to 300 off-screen item views cached before they go to the recycled pool, trading
    // memory for fewer rebinds.
    this.rcyv.setItemViewCacheSize(300);
    this.rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
    this.rcyv.setLayoutManager(linearLayoutManager);
    this.adapter = new SearchAdapter(this.context);
    this.adapter.setKeyword(this.searchWord);
    this.rcyv.setAdapter(this.adapter);
    // Both the send link and the close icon mark the banner dismissed and hide it with hideAnim;
    // the send link first opens the feedback page with the banner text.
    this.tv_send_report.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            openPage(wwtech_SimpleBackPage.FEEDBACK);
            reportDismissed = true;
            ly_report.setVisibility(View.GONE);
            ly_report.startAnimation(hideAnim);
          }
        });
    this.iv_close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            reportDismissed = true;
            ly_report.setVisibility(View.GONE);
            ly_report.startAnimation(hideAnim);
          }
        });
    this.rb_all.setText(LanguageManager.getInstance().getStringById(358));
    this.rb_tv_show.setText(LanguageManager.getInstance().getStringById(204));
    this.rb_mov.setText(LanguageManager.getInstance().getStringById(124));
    this.rb_trailers.setText(LanguageManager.getInstance().getStringById(736));
    loadAnimations();
  }
  
  // The first page of a category is shown from the cached results when they exist.
  private void requestData() {
    // Only a page-1 request resets the list. It stops any running refresh and load-more, clears
    // the no-more-data mark left by an earlier empty page and empties items.
    if (this.page == 1) {
      finishLoadMore();
      finishRefresh(true);
      this.smartRefreshLayout.setNoMoreData(false);
      this.items.clear();
      // A cache hit returns before the spinner is shown and without a request. Because only first
      // pages are cached, the next load-more then asks for page 2.
      if (this.category == 0 && this.allItems.size() > 0) {
        appendAndRefresh(this.allItems);
        return;
      }
      if (this.category == 1 && this.movieItems.size() > 0) {
        appendAndRefresh(this.movieItems);
        return;
      }
      if (this.category == 2 && this.tvItems.size() > 0) {
        appendAndRefresh(this.tvItems);
        return;
      }
      if (this.category == 3 && this.trailerItems.size() > 0) {
        appendAndRefresh(this.trailerItems);
        return;
      }
    }
    this.ly_progress.setVisibility(View.VISIBLE);
    this.btnRetry.setVisibility(View.GONE);
    // Captured so the callback can tell whether the user switched category while this request was
    // in flight.
    final int requestCategory = this.category;
    MusicApi.searchMtt(this.searchWord, this.page, this.category, new ResultCallback() {
          @Override
          public void onFailure(int code, String response) {
            // A failure shows the retry button, and retryClick restarts from page 1. A failed
            // later page is rolled back, so loading more asks for it again.
            if (page > 1)
              page--; 
            ly_progress.setVisibility(View.GONE);
            finishLoadMore();
            finishRefresh(true);
            Button retryButton = btnRetry;
            if (retryButton != null)
              retryButton.setVisibility(View.VISIBLE); 
          }
          
          @Override
          public void onSuccess(int code, String response) {
            ly_progress.setVisibility(View.GONE);
            ly_no_data.setVisibility(View.GONE);
            finishLoadMore();
            finishRefresh(true);
            // The spinners stop before this check, but a response for a category that is no longer
            // selected is then dropped, so it cannot mix into the new category's blocks.
            if (requestCategory != category)
              return; 
            // Clearing again makes a first page replace whatever items hold when it arrives.
            if (page == 1)
              items.clear(); 
            wwbtech_SearchMovieDetailBean bean = JsonUtil.fromJson(response, wwbtech_SearchMovieDetailBean.class);
            if (bean != null && bean.data != null) {
              List<com.music.yizuu.data.bean.MovieDetailItem> results = bean.data.list;
              if (results != null && results.size() > 0) {
                addSearchResults(bean.data.list);
                refreshAdapter();
                // Only first pages are scanned and cached; later pages are shown but kept nowhere
                // else.
                if (page == 1) {
                  for (int index = 0; index < bean.data.list.size(); index++) {
                    com.music.yizuu.data.bean.MovieDetailItem item = bean.data.list.get(index);
                    if (item.matchFlag == 1)
                      mode = 3; 
                    if (!TextUtils.isEmpty(item.title))
                      titledCount++; 
                  } 
                  if (category == 0)
                    allItems.addAll(bean.data.list); 
                  if (category == 1)
                    movieItems.addAll(bean.data.list); 
                  if (category == 2)
                    tvItems.addAll(bean.data.list); 
                  if (category == 3)
                    trailerItems.addAll(bean.data.list); 
                } 
                // The feedback banner appears when the second page loads, unless it was dismissed;
                // its text places the search word into a localized template.
                if (page == 2 && !reportDismissed) {
                  ly_report.setVisibility(View.VISIBLE);
                  ly_report.startAnimation(showAnim);
                  tv_report_text.setText(StringFormatter.format(LanguageManager.getInstance().getStringById(453), searchWord));
                } 
                resultState = 1;
                return;
              } 
            } 
            // Reached for an unparsable response, a missing data object or an empty list. On page
            // 1 the adapter is left with no blocks, and load-more is stopped.
            resultState = 2;
            refreshAdapter();
            smartRefreshLayout.setNoMoreData(true);
            ToastUtils.showToast(AppContextHolder.getString(2131755582));
          }
        });
  }
  
  /**
   * The word and type go both into the arguments, which onActivityCreated reads back, and into
   * fields; sourceId is kept only in its field.
   */
  public static wwtech_SearchMovieDetailFragment newInstance (String sourceId, String searchWord, int wordType) {
    Bundle bundle = new Bundle();
    bundle.putString("SEARCH_WORD", searchWord);
    bundle.putInt("ARG_WORD_TYPE", wordType);
    wwtech_SearchMovieDetailFragment fragment = new wwtech_SearchMovieDetailFragment();
    fragment.setArguments(bundle);
    fragment.wordType = wordType;
    fragment.sourceId = sourceId;
    fragment.searchWord = searchWord;
    return fragment;
  }
  
  private void refreshAdapter() {
    this.adapter.setItems(this.items);
    this.adapter.notifyDataSetChanged();
  }
  
  private void appendAndRefresh(List<com.music.yizuu.data.bean.MovieDetailItem> list) {
    addSearchResults(list);
    refreshAdapter();
  }
  
  protected void loadData() {}
  
  /**
   * Accepts 0 to 3 and ignores other values. Checking a button fires onCheckedChanged, which loads
   * that category, while an already checked button fires nothing.
   */
  public void selectTab(int tab) {
    if (tab == 0) {
      this.rb_all.setChecked(true);
    } else if (tab == 1) {
      this.rb_mov.setChecked(true);
    } else if (tab == 2) {
      this.rb_tv_show.setChecked(true);
    } else if (tab == 3) {
      this.rb_trailers.setChecked(true);
    } 
  }
  
  public void onVisible() {}
  
  /**
   * mode 3 is sent as flag "1" and any other mode as "0"; the other arguments are the ids and
   * counters gathered so far, with the literal string "null" in one slot.
   */
  public void sendStatistics() {
    String modeFlag;
    if (this.mode == 3) {
      modeFlag = "1";
    } else {
      modeFlag = "0";
    } 
    DataPointReporter.reportSearchDetail(this.sourceId, 8, modeFlag, this.resultState, this.searchWord, "null", this.mode, this.wordType, this.titledCount);
  }
  
  /**
   * Raises page before requesting; if the request fails, the callback lowers it again.
   */
  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    this.page++;
    requestData();
  }
  
  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    this.page = 1;
    requestData();
  }
  
  /**
   * Arguments replace the fields newInstance set, and sourceId becomes the activity's "source"
   * extra ("0" when absent), before the views are built and page 1 is requested.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getArguments() != null) {
      this.searchWord = getArguments().getString("SEARCH_WORD");
      this.wordType = getArguments().getInt("ARG_WORD_TYPE");
    } 
    this.source = getActivity().getIntent().getIntExtra("source", 0);
    this.sourceId = "" + this.source;
    initViews();
    requestData();
  }
  
  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // Each case acts only on the newly checked button, so a switch inside the group, which also
    // unchecks the old button, makes one request. parentTab must be set, and the sibling detail
    // fragment gets the same tab when it exists.
    switch (button.getId()) {
      case R.id.dgWJ:
        if (isChecked) {
          this.page = 1;
          this.category = 2;
          requestData();
          wwtech_SearchAllDetailFragment allDetail = this.parentTab.allDetailFragment;
          if (allDetail != null)
            allDetail.selectTabButton(2); 
        } 
        break;
      case R.id.dgVP:
        if (isChecked) {
          this.page = 1;
          this.category = 3;
          requestData();
          wwtech_SearchAllDetailFragment allDetail = this.parentTab.allDetailFragment;
          if (allDetail != null)
            allDetail.selectTabButton(3); 
        } 
        break;
      case R.id.dgUS:
        if (isChecked) {
          this.page = 1;
          this.category = 1;
          requestData();
          wwtech_SearchAllDetailFragment allDetail = this.parentTab.allDetailFragment;
          if (allDetail != null)
            allDetail.selectTabButton(1); 
        } 
        break;
      case R.id.dgSP:
        if (isChecked) {
          this.page = 1;
          this.category = 0;
          requestData();
          wwtech_SearchAllDetailFragment allDetail = this.parentTab.allDetailFragment;
          if (allDetail != null)
            allDetail.selectTabButton(0); 
        } 
        break;
    } 
  }
  
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.i5recovery_mode, container, false);
    Fragment fragment = getParentFragment();
    if (fragment != null && fragment instanceof wwtech_SearchTabFragment)
      this.parentTab = (wwtech_SearchTabFragment)fragment; 
    this.unbinder = ButterKnife.bind(this, view);
    return view;
  }
  
  @Override
  public void lazyLoad() {
    this.tv_send_report.setText(LanguageManager.getInstance().getStringById(447));
    this.tv_progress.setText(AppContextHolder.getString(2131756082));
    this.btnRetry.setText(AppContextHolder.getString(2131755907));
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    onVisible();
  }
  
  @OnClick({2131296446})
  public void retryClick() {
    // Restarts at page 1, so a cached first page for the current category is shown without a
    // request.
    this.page = 1;
    requestData();
  }
  
  /**
   * Reports statistics the first time the fragment becomes visible; any exception is printed and
   * ignored.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    try {
      if (getUserVisibleHint() && !this.loaded) {
        this.loaded = true;
        sendStatistics();
      } 
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
}
