/*
 * Fetches a tab configuration from the network, builds one child fragment per supported tab style,
 * and shows them in a ViewPager linked to a TabLayout. Loading starts in one of two ways:
 * onActivityCreated starts it when the forceLoad argument is true, and loadData starts it later if
 * the fragment is created and nothing has been requested yet. Both paths bind listeners and then
 * call requestData. The request callback either shows a retry button or parses a featured movie
 * and sets up the tabs. Each page change updates the tab items' selection flags and currentType,
 * then reports a page show. Showing type 4 subscribes to a messaging topic until a success flag is
 * stored in preferences.
 */
package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.FeaturedBean;
import com.music.yizuu.data.bean.wwbtech_FeatureMovieBean;
import com.music.yizuu.ui.adapter.wwtech_FragmentTabAdapter;
import com.music.yizuu.ui.dialogs.wwtech_TabSelectDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.PrefsUtil;
import com.jaltelor.jaltelor.R;

import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

public class wwtech_TVTabFragment extends BaseFragment {

  /**
   * Style values matched against each tab item's getStyle() in setupTabs; items with any other
   * style are dropped.
   */
  public static final String TYPE_NEW_SCREEN = "2";
  public static final String TYPE_TV_FEATURE = "4";
  public static final String TYPE_TRAILER = "7";
  public static final String TYPE_SCREEN9 = "8";
  public static final String TYPE_COMMON_FEATURE = "9";
  public static final String TYPE_TOPIC = "10";

  @BindView(R.id.dkoE)
  TabLayout mTabLayout;
  @BindView(R.id.zhxx)
  ViewPager mViewPager;
  @BindView(R.id.dDuS)
  FrameLayout fl_loading;
  @BindView(R.id.dbuG)
  LinearLayout ly_progress;
  @BindView(R.id.chip_group)
  Button btn_retry;
  @BindView(R.id.dJHM)
  ImageView iv_show_all_tab;

  private ArrayList<Fragment> fragments = new ArrayList<>();
  private List<String> tabTitles = new ArrayList<>();
  private List<FeaturedBean.Data.TabItem> tabItems;
  private wwtech_TabSelectDialog tabSelectDialog;

  private boolean forceLoad;
  /**
   * Starts at 4, the value onTabShown checks before subscribing to the topic, and is replaced on
   * each page change.
   */
  private int currentType = 4;

  wwbtech_FeatureMovieBean featureMovie;

  /**
   * requested stops loadData from sending a second request. created is set in onActivityCreated so
   * that loadData does nothing before the views exist.
   */
  private boolean requested = false;
  private boolean created = false;

  /**
   * Clears every item's flag, then sets the one at index. The index must be within tabItems, or
   * get throws.
   */
  private void selectTab(int index) {
    for (int i = 0; i < tabItems.size(); i++) {
      tabItems.get(i).setSelected(false);
    }

    tabItems.get(index).setSelected(true);
  }

  /**
   * Reads data.default_set from the raw body. featureMovie is filled only when type is "3" or "5";
   * otherwise it keeps its earlier value, which is null on the first load.
   */
  private void parseFeatureMovie(String data, String type) {
    JSONObject jsonObject = JSON.parseObject(data);
    JSONObject data_j = jsonObject.getJSONObject("data");
    String default_set = data_j.getString("default_set");

    if (TextUtils.equals(type, "3") || TextUtils.equals(type, "5")) {
      featureMovie = JsonUtil.fromJson(default_set, wwbtech_FeatureMovieBean.class);
    }
  }

  /**
   * Does nothing for a null or empty list. tabItems becomes the same list object, and unsupported
   * entries are removed from that list in place.
   */
  private void setupTabs(List<FeaturedBean.Data.TabItem> items) {
    if (items != null && items.size() > 0) {
      tabItems = items;
      // The i == 0 argument tells each child whether it is the pager's initial page 0.
      for (int i = 0; i < items.size(); i++) {
        tabTitles.add(items.get(i).getTitle());
        switch (items.get(i).getStyle()) {
          case TYPE_NEW_SCREEN:
            fragments.add(wwtech_MovieOrTVNewScreenFragment.newInstanceByTab(2, i == 0, "TV" + items.get(i).getTitle()));
            break;

          case TYPE_TV_FEATURE:
            fragments.add(wwtech_TVFeatureFragment.newInstance(i == 0, featureMovie, "TV" + items.get(i).getTitle()));
            break;

          case TYPE_TRAILER:
            fragments.add(wwtech_MovieTrailerFragment.newInstance(i == 0, items.get(i).getTitle()));
            break;

          case TYPE_SCREEN9:
            fragments.add(wwtech_CommonScreen9Fragment.newInstance(items.get(i).getId(), i == 0, "TV" + items.get(i).getTitle()));
            break;

          case TYPE_COMMON_FEATURE:
            fragments.add(wwtech_CommonFeatureFragment.newInstance(items.get(i).getId(), i == 0, "TV" + items.get(i).getTitle()));
            break;

          case TYPE_TOPIC:
            fragments.add(wwtech_CommonTopicFragment.newInstance(items.get(i).getId(), i == 0, "TV" + items.get(i).getTitle()));
            break;

          default:
            // For an unsupported style, drop the title just added, remove the item, and step i
            // back so the next item, now shifted into slot i, is not skipped. For styles [99, 4],
            // item 99 is removed, i goes from -1 to 0, and the style-4 item gets i == 0 and
            // becomes the initial page.
            tabTitles.remove(tabTitles.size() - 1);
            items.remove(i);
            i--;
            break;
        }
      }
      // Marks the first item selected to match the pager's initial page 0.
      if (!tabItems.isEmpty()) {
        tabItems.get(0).setSelected(true);
      }
      wwtech_FragmentTabAdapter adapter = new wwtech_FragmentTabAdapter(getChildFragmentManager(), fragments, tabTitles);

      for (int i = 0; i < tabTitles.size(); i++) {
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(i)));
      }
      mViewPager.setAdapter(adapter);
      // setupWithViewPager rebuilds the tabs from the adapter, so the adapter titles decide what
      // the tab bar finally shows.
      mTabLayout.setupWithViewPager(mViewPager);
      // The limit equals the number of supported tabs, so every page is kept alive once it has
      // been created.
      mViewPager.setOffscreenPageLimit(items.size());
      mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
          if (tabItems != null && tabItems.size() > 0) {
            selectTab(i);
            // The tab item's type string is parsed as an int; a non-numeric type throws
            // NumberFormatException here.
            currentType = Integer.parseInt(tabItems.get(i).getType());
          } else {
            currentType = i;
          }

          onTabShown();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
      });
    }
  }

  private void bindListeners() {
    btn_retry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        btn_retry.setVisibility(View.GONE);
        ly_progress.setVisibility(View.VISIBLE);
        requestData();
      }
    });
    iv_show_all_tab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Reports the current tab's title together with an action code before opening the
        // selector.
        DataPointReporter.reportTabAction(getCurrentTabId(), "12");
        // A new dialog is built on each click from the current tabItems. Choosing an index closes
        // it and moves the pager, which fires onPageSelected and updates the selection.
        tabSelectDialog = new wwtech_TabSelectDialog(getActivity(), tabItems, new wwtech_TabSelectDialog.TabSelectListener() {
          @Override
          public void onTabSelected(int index) {
            tabSelectDialog.dismiss();
            mViewPager.setCurrentItem(index);
          }
        });
        tabSelectDialog.show();
      }
    });
  }

  private void requestData() {
    // Set before the call so that a later loadData does not start a duplicate request.
    requested = true;
    forceLoad = false;
    fl_loading.setVisibility(View.VISIBLE);
    ly_progress.setVisibility(View.VISIBLE);

    // reqTime is captured once so that both callbacks can report how long the request took.
    long reqTime = System.currentTimeMillis();
    MusicApi.getTTabFlex(new ResultCallback() {
      @Override
      public void onFailure(int code, String errorMsg) {
        long cost = System.currentTimeMillis() - reqTime;
        // Code -2 is reported as result "2" with no message; every other failure is reported as
        // "4" with the error text.
        if (code == -2) {
          DataPointReporter.reportRequestResult("2", "", "TVFeatured", "" + cost);
        } else {
          DataPointReporter.reportRequestResult("4", errorMsg, "TVFeatured", "" + cost);
        }
        // The loading frame stays visible, and the progress view is swapped for the retry button.
        fl_loading.setVisibility(View.VISIBLE);
        ly_progress.setVisibility(View.GONE);
        btn_retry.setVisibility(View.VISIBLE);
      }

      @Override
      public void onSuccess(int code, String body) {
        long cost = System.currentTimeMillis() - reqTime;
        FeaturedBean featuredBean = JsonUtil.fromJson(body, FeaturedBean.class);
        // A body that does not parse, or that has no data, is treated as a failure ("3"): retry is
        // shown and fl_loading is left as it was.
        if (featuredBean == null || featuredBean.getData() == null) {
          DataPointReporter.reportRequestResult("3", "", "TVFeatured", "" + cost);
          ly_progress.setVisibility(View.GONE);
          btn_retry.setVisibility(View.VISIBLE);
        } else {
          DataPointReporter.reportRequestResult("1", "", "TVFeatured", "" + cost);
          fl_loading.setVisibility(View.GONE);
          // Must run before setupTabs, because the TV feature tab receives featureMovie when it is
          // created.
          parseFeatureMovie(body, featuredBean.getData().getType());
          setupTabs(featuredBean.getData().getTabs());
        }
      }
    });
  }

  /**
   * The flag travels in the arguments and is read back in onActivityCreated.
   */
  public static wwtech_TVTabFragment newInstance(boolean forceLoad) {
    Bundle args = new Bundle();
    args.putBoolean("forceLoad", forceLoad);
    wwtech_TVTabFragment fragment = new wwtech_TVTabFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.j23click_choices;
  }

  @Override
  protected void initViews() {

  }

  /**
   * Every call reports a page show with currentType. The topic subscription is attempted only for
   * type 4 while the stored success flag is false.
   */
  private void onTabShown() {
    DataPointReporter.reportPageShow(1, "show", currentType);
    if (currentType == 4 && !(boolean) PrefsUtil.get(AppContextHolder.getContext(), "FE_MV_SUCCESS_TOPIC", Boolean.FALSE)) {
      subscribeTopic();
    }
  }

  /**
   * The flag is stored only on success, so a failed subscription is tried again on a later type-4
   * show. The log line is written either way.
   */
  private void subscribeTopic() {
    FirebaseMessaging.getInstance().subscribeToTopic("behavm_tpicclk").addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
          PrefsUtil.put(AppContextHolder.getContext(), "FE_MV_SUCCESS_TOPIC", Boolean.TRUE);
        }
        Log.d("subscription_theme", "FE_MV_SUCCESS_TOPIC");
      }
    });
  }

  public int getCurrentPosition() {
    // Returns 0 while the pager is not bound.
    return mViewPager != null ? mViewPager.getCurrentItem() : 0;
  }

  /**
   * Returns the current tab item's title, not an id. It returns an empty string if no tabs are
   * loaded, or if any exception is thrown, such as an index out of range.
   */
  public String getCurrentTabId() {
    try {
      if (mViewPager != null && tabItems != null && tabItems.size() > 0) {
        return tabItems.get(mViewPager.getCurrentItem()).getTitle();
      }
    } catch (Exception e) {

    }
    return "";
  }

  public void setCurrentTab(int index) {
    if (mViewPager != null) {
      mViewPager.setCurrentItem(index);
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    created = true;
    // Reads the argument set by newInstance; a fragment created without arguments would fail here.
    forceLoad = getArguments().getBoolean("forceLoad");
    if (forceLoad) {
      bindListeners();
      requestData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void loadData() {
    // Runs the first load only after onActivityCreated and only once, because requestData sets
    // requested to true.
    if (created) {
      if (!requested) {
        bindListeners();
        requestData();
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // This may run before the tabs exist, in which case it reports with the initial currentType of
    // 4.
    if (isVisibleToUser) {
      onTabShown();
    }
  }
}
