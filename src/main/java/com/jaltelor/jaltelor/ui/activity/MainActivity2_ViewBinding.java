/*
 * Connects MainActivity2 to its layout. The constructor looks up each required view by resource
 * id, casts it to the field's declared type and stores it on the activity. It also attaches
 * debounced click listeners that forward taps to the activity's handler methods. Views that carry
 * a listener are also kept in this object's own fields, so unbind() can detach them later.
 * unbind() nulls the activity's view fields and removes every listener; it may run only once,
 * because a second call throws. Construction must come after the activity's layout is set, since
 * every lookup is required and fails with an exception when a view is absent.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.music.yizuu.ui.widget.NoScrollViewPager;
import com.music.yizuu.view.ScrollTextView;

/**
 * Implements Unbinder so the owner can release every binding through one unbind() call. This
 * object refers to the activity only until that call.
 */
public class MainActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private MainActivity2 target;

  /**
   * Kept only so unbind() can remove the click listener from this view. The activity's own field
   * for the same view is cleared separately.
   */
  private View viewGoSearch;

  private View viewSetting;

  private View viewTv;

  private View viewAdTime;

  private View viewFeedback;

  private View viewMine;

  private View viewIconSetting;

  private View viewNoAds;

  private View viewMe;

  private View viewHomeMovie;

  private View viewMovieScreen;

  private View viewMovieGoSearch;

  private View viewRetry;

  private View viewHomeExamine1;

  private View viewHomeExamine2;

  private View viewMovieTvHistory;

  /**
   * This field, viewTask and viewMainClick have no matching field on the activity, so these
   * references are the only ones this class keeps to their views.
   */
  private View viewClickListener;

  private View viewTask;

  private View viewMainClick;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. Call it
   * after the content view is set, otherwise the required lookups throw.
   */
  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(final MainActivity2 target, View source) {
    // unbind() later reads and clears this reference.
    this.target = target;

    // Reused holder for views that need both a field and a listener. The raw View is kept for the
    // listener and for unbind(), then cast separately for the activity's field.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // with the quoted description in the message. A layout that drops or retypes a view therefore
    // fails here at startup rather than later with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.dEzi, "field 'title'", TextView.class);
    target.toolbar_title2 = Utils.findRequiredViewAsType(source, R.id.dDRg, "field 'toolbar_title2'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.ly_toolbar_title2 = Utils.findRequiredView(source, R.id.dbBO, "field 'ly_toolbar_title2'");
    view = Utils.findRequiredView(source, R.id.dbUl, "field 'mTvGoSearch' and method 'goSearch'");
    target.mTvGoSearch = Utils.castView(view, R.id.dbUl, "field 'mTvGoSearch'", LinearLayout.class);
    viewGoSearch = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier debounced click has
    // been released, which guards against a double tap running the handler twice. The anonymous
    // listener captures the final target and so holds the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.dEES, "field 'mLlSetting' and method 'onAction'");
    target.mLlSetting = Utils.castView(view, R.id.dEES, "field 'mLlSetting'", RelativeLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAction receives the clicked view. It is shared by the settings, TV, me, home movie and
        // both examine entries, and must tell them apart by the view it is given.
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diPJ, "field 'mRlTv' and method 'onAction'");
    target.mRlTv = Utils.castView(view, R.id.diPJ, "field 'mRlTv'", RelativeLayout.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    // Fields with no listener are not stored in this class; unbind() only nulls them on the
    // activity.
    target.fl_record = Utils.findRequiredViewAsType(source, R.id.dFlw, "field 'fl_record'", RelativeLayout.class);
    target.tv_record_txt = Utils.findRequiredViewAsType(source, R.id.dFJT, "field 'tv_record_txt'", TextView.class);
    target.tv_record_go = Utils.findRequiredViewAsType(source, R.id.dcJE, "field 'tv_record_go'", TextView.class);
    // Bound by its own class, so the layout must declare NoScrollViewPager, or a subclass of it,
    // at this id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dFwo, "field 'mViewPager'", NoScrollViewPager.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.dIlT, "field 'fl_notice'", FrameLayout.class);
    target.me = Utils.findRequiredViewAsType(source, R.id.dHuT, "field 'me'", ImageView.class);
    target.action_setting = Utils.findRequiredViewAsType(source, R.id.dirV, "field 'action_setting'", ImageView.class);
    target.action_tv = Utils.findRequiredViewAsType(source, R.id.dIeO, "field 'action_tv'", ImageView.class);
    target.mIvIconTask = Utils.findRequiredViewAsType(source, R.id.ddhg, "field 'mIvIconTask'", LinearLayout.class);
    // onViewAdTime takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.dAfg, "field 'iv_icon_adtime' and method 'onViewAdTime'");
    target.iv_icon_adtime = Utils.castView(view, R.id.dAfg, "field 'iv_icon_adtime'", ImageView.class);
    viewAdTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAdTime();
      }
    });
    target.mTvMsgBox = Utils.findRequiredViewAsType(source, R.id.dkeV, "field 'mTvMsgBox'", TextView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.dHUm, "field 'tv_message_size'", TextView.class);
    target.tv_search_hint = Utils.findRequiredViewAsType(source, R.id.ddtQ, "field 'tv_search_hint'", TextView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.dBUS, "field 'mLlSearch'", LinearLayout.class);
    target.mRlRight = Utils.findRequiredViewAsType(source, R.id.dJeX, "field 'mRlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.dhlk, "field 'ivFeedback' and method 'onfeedBackClickd'");
    target.ivFeedback = Utils.castView(view, R.id.dhlk, "field 'ivFeedback'", ImageView.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onfeedBackClickd();
      }
    });
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.digN, "field 'tv_mine'", TextView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.djqA, "field 'tv_tv'", TextView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.dkrN, "field 'tv_setting'", TextView.class);
    target.tv_main_search = Utils.findRequiredViewAsType(source, R.id.dbWj, "field 'tv_main_search'", TextView.class);
    target.view_down_dot = Utils.findRequiredView(source, R.id.dDnf, "field 'view_down_dot'");
    target.view_line = Utils.findRequiredView(source, R.id.dkkm, "field 'view_line'");
    // The cast requires the layout to use ClearEditText, or a subclass, at this id.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.dfnc, "field 'mEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.dGsc, "field 'ivMine' and method 'onClickListener'");
    target.ivMine = Utils.castView(view, R.id.dGsc, "field 'ivMine'", ImageView.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickListener is shared by ivMine, iv_icon_setting, iv_movie_screen, btn_retry,
        // iv_movie_tv_history and one view without a field. It tells them apart by the view passed
        // in.
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dKIt, "field 'iv_icon_setting' and method 'onClickListener'");
    target.iv_icon_setting = Utils.castView(view, R.id.dKIt, "field 'iv_icon_setting'", ImageView.class);
    viewIconSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dIkn, "field 'rl_no_ads' and method 'onMainClick'");
    target.rl_no_ads = Utils.castView(view, R.id.dIkn, "field 'rl_no_ads'", RelativeLayout.class);
    viewNoAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onMainClick is shared by rl_no_ads and one view that has no activity field.
        target.onMainClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dkQE, "field 'll_me' and method 'onAction'");
    target.ll_me = Utils.castView(view, R.id.dkQE, "field 'll_me'", RelativeLayout.class);
    viewMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.rl_radio_screen = Utils.findRequiredViewAsType(source, R.id.dfCT, "field 'rl_radio_screen'", RelativeLayout.class);
    // The layout must use ScrollTextView at this id for the cast to succeed.
    target.sc_scrolltextview = Utils.findRequiredViewAsType(source, R.id.dbaw, "field 'sc_scrolltextview'", ScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.dCEs, "field 'rl_home_movie' and method 'onAction'");
    target.rl_home_movie = Utils.castView(view, R.id.dCEs, "field 'rl_home_movie'", RelativeLayout.class);
    viewHomeMovie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.action_home_movie = Utils.findRequiredViewAsType(source, R.id.dIPv, "field 'action_home_movie'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dciW, "field 'iv_movie_screen' and method 'onClickListener'");
    target.iv_movie_screen = Utils.castView(view, R.id.dciW, "field 'iv_movie_screen'", LinearLayout.class);
    viewMovieScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_home_movie = Utils.findRequiredViewAsType(source, R.id.dEYO, "field 'tv_home_movie'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.dddx, "field 'tv_filter'", TextView.class);
    // Movie search has its own no-argument handler, goSearchMovie, separate from goSearch on the
    // main search bar.
    view = Utils.findRequiredView(source, R.id.dkKJ, "field 'tv_movie_gosearch' and method 'goSearchMovie'");
    target.tv_movie_gosearch = Utils.castView(view, R.id.dkKJ, "field 'tv_movie_gosearch'", LinearLayout.class);
    viewMovieGoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearchMovie();
      }
    });
    // The retry button goes through the same shared onClickListener as several icons, not through
    // a dedicated method.
    view = Utils.findRequiredView(source, R.id.dexB, "field 'btn_retry' and method 'onClickListener'");
    target.btn_retry = Utils.castView(view, R.id.dexB, "field 'btn_retry'", Button.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.dBfz, "field 'll_normal'", LinearLayout.class);
    target.ll_examine = Utils.findRequiredViewAsType(source, R.id.dgyN, "field 'll_examine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dGCc, "field 'll_home_examine1' and method 'onAction'");
    target.ll_home_examine1 = Utils.castView(view, R.id.dGCc, "field 'll_home_examine1'", LinearLayout.class);
    viewHomeExamine1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.action_home_examine1 = Utils.findRequiredViewAsType(source, R.id.deGy, "field 'action_home_examine1'", ImageView.class);
    target.tv_home_examine1 = Utils.findRequiredViewAsType(source, R.id.dFOP, "field 'tv_home_examine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diZi, "field 'll_home_examine2' and method 'onAction'");
    target.ll_home_examine2 = Utils.castView(view, R.id.diZi, "field 'll_home_examine2'", LinearLayout.class);
    viewHomeExamine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    target.action_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dJvJ, "field 'action_home_examine2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dHaR, "field 'iv_movie_tv_history' and method 'onClickListener'");
    target.iv_movie_tv_history = Utils.castView(view, R.id.dHaR, "field 'iv_movie_tv_history'", ImageView.class);
    viewMovieTvHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tv_home_examine2 = Utils.findRequiredViewAsType(source, R.id.dFOt, "field 'tv_home_examine2'", TextView.class);
    // Bound as a plain View, so its layout type can change without touching this lookup.
    target.ll_botton_view = Utils.findRequiredView(source, R.id.djNz, "field 'll_botton_view'");
    target.tvMeDownedNew = Utils.findRequiredViewAsType(source, R.id.daJn, "field 'tvMeDownedNew'", TextView.class);
    // The description names only a method because the activity has no field for this view.
    // viewClickListener is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.dDvA, "method 'onClickListener'");
    viewClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // onViewTask takes no view argument; this view exists in the binding only to trigger it.
    view = Utils.findRequiredView(source, R.id.dAXQ, "method 'onViewTask'");
    viewTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTask();
      }
    });
    // A second entry into onMainClick, bound by id alone.
    view = Utils.findRequiredView(source, R.id.dKKd, "method 'onMainClick'");
    viewMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainClick(p0);
      }
    });
  }

  /**
   * Clears in two passes: first the activity's view fields, then the listener on each stored view.
   * The target field is nulled before either pass, so a second call fails at the check instead of
   * touching views that were already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // Throws IllegalStateException on a repeated unbind, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null. Handlers and callbacks
    // must not use them after unbind() has run.
    target.title = null;
    target.toolbar_title2 = null;
    target.ly_toolbar_title2 = null;
    target.mTvGoSearch = null;
    target.mLlSetting = null;
    target.mRlTv = null;
    target.fl_record = null;
    target.tv_record_txt = null;
    target.tv_record_go = null;
    target.mViewPager = null;
    target.fl_notice = null;
    target.me = null;
    target.action_setting = null;
    target.action_tv = null;
    target.mIvIconTask = null;
    target.iv_icon_adtime = null;
    target.mTvMsgBox = null;
    target.tv_message_size = null;
    target.tv_search_hint = null;
    target.mLlSearch = null;
    target.mRlRight = null;
    target.ivFeedback = null;
    target.tv_mine = null;
    target.tv_tv = null;
    target.tv_setting = null;
    target.tv_main_search = null;
    target.view_down_dot = null;
    target.view_line = null;
    target.mEtSearch = null;
    target.ivMine = null;
    target.iv_icon_setting = null;
    target.rl_no_ads = null;
    target.ll_me = null;
    target.rl_radio_screen = null;
    target.sc_scrolltextview = null;
    target.rl_home_movie = null;
    target.action_home_movie = null;
    target.iv_movie_screen = null;
    target.tv_home_movie = null;
    target.tv_filter = null;
    target.tv_movie_gosearch = null;
    target.btn_retry = null;
    target.ll_normal = null;
    target.ll_examine = null;
    target.ll_home_examine1 = null;
    target.action_home_examine1 = null;
    target.tv_home_examine1 = null;
    target.ll_home_examine2 = null;
    target.action_home_examine2 = null;
    target.iv_movie_tv_history = null;
    target.tv_home_examine2 = null;
    target.ll_botton_view = null;
    target.tvMeDownedNew = null;

    // Removing each listener drops the anonymous listener that captured the activity. Without
    // this, a view that outlives the binding would keep the activity reachable and could still
    // invoke its handlers.
    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewAdTime.setOnClickListener(null);
    viewAdTime = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewIconSetting.setOnClickListener(null);
    viewIconSetting = null;
    viewNoAds.setOnClickListener(null);
    viewNoAds = null;
    viewMe.setOnClickListener(null);
    viewMe = null;
    viewHomeMovie.setOnClickListener(null);
    viewHomeMovie = null;
    viewMovieScreen.setOnClickListener(null);
    viewMovieScreen = null;
    viewMovieGoSearch.setOnClickListener(null);
    viewMovieGoSearch = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewHomeExamine1.setOnClickListener(null);
    viewHomeExamine1 = null;
    viewHomeExamine2.setOnClickListener(null);
    viewHomeExamine2 = null;
    viewMovieTvHistory.setOnClickListener(null);
    viewMovieTvHistory = null;
    // Views bound only for a method are cleared here as well, since this class holds the only
    // reference to them that it can release.
    viewClickListener.setOnClickListener(null);
    viewClickListener = null;
    viewTask.setOnClickListener(null);
    viewTask = null;
    viewMainClick.setOnClickListener(null);
    viewMainClick = null;
  }
}
