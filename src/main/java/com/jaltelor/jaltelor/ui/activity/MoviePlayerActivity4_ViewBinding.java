/*
 * Looks up each of MoviePlayerActivity4's view fields by resource id in a given view tree and
 * assigns it, then sets them all back to null in unbind. The constructor must run before the
 * activity uses these fields, and unbind may run only once, because it clears target and throws if
 * called again. Any new bound field needs both a lookup in the constructor and a null assignment
 * in unbind; otherwise the activity keeps a reference to that view after unbinding.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.MyTypeTextView;
import com.music.yizuu.view.videogesture.ShowChangeLayout;
import com.music.yizuu.view.videogesture.VideoGestureRelativeLayout;

public class MoviePlayerActivity4_ViewBinding implements Unbinder {
   /**
    * Holds the activity only until unbind; a null value marks the binding as already cleared.
    */
   private MoviePlayerActivity4 target;

   @UiThread
   public MoviePlayerActivity4_ViewBinding(MoviePlayerActivity4 target) {
      // Uses the window's decor view as the search root, so any view in the activity's window can
      // be found.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public MoviePlayerActivity4_ViewBinding(MoviePlayerActivity4 target, View source) {
      this.target = target;
      // Each lookup throws if no view has the id or the view is not of the given class, and the
      // quoted string names the field in that error. Lookups run in order, so one failure stops
      // binding and leaves every later field unset.
      target.player_view = Utils.findRequiredViewAsType(source, R.id.dDZz, "field 'player_view'", PlayerView.class);
      target.rl_control = Utils.findRequiredViewAsType(source, R.id.dAvw, "field 'rl_control'", RelativeLayout.class);
      target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dDyG, "field 'rl_playerview_container'", RelativeLayout.class);
      target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dHrT, "field 'progressCurrentTime'", TextView.class);
      target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.daUC, "field 'progressSeekBar'", SeekBar.class);
      target.end_time = Utils.findRequiredViewAsType(source, R.id.dcAG, "field 'end_time'", TextView.class);
      target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.dcfJ, "field 'iv_screen_da'", ImageView.class);
      target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dduo, "field 'ly_screen_da'", LinearLayout.class);
      target.iv_back = Utils.findRequiredViewAsType(source, R.id.dcQx, "field 'iv_back'", ImageView.class);
      target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dEIF, "field 'iv_back2'", ImageView.class);
      target.startOrStop = Utils.findRequiredViewAsType(source, R.id.deTa, "field 'startOrStop'", ImageView.class);
      // control_progress_bar is bound as a ProgressBar, while control_progress_bar2 further down
      // is a LinearLayout; if either changes type in the layout, the class here must change with
      // it.
      target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.dJqW, "field 'control_progress_bar'", ProgressBar.class);
      target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dexB, "field 'btn_retry'", Button.class);
      target.rl_more_info = Utils.findRequiredViewAsType(source, R.id.dbTi, "field 'rl_more_info'", RelativeLayout.class);
      target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.dKfb, "field 'tv_title2'", TextView.class);
      // Bound without a type check, so view_progress_bar is only a plain View.
      target.view_progress_bar = Utils.findRequiredView(source, R.id.dFmq, "field 'view_progress_bar'");
      target.ly_button = Utils.findRequiredViewAsType(source, R.id.dAyd, "field 'ly_button'", LinearLayout.class);
      target.ll_down = Utils.findRequiredViewAsType(source, R.id.djAZ, "field 'll_down'", RelativeLayout.class);
      target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.dCWV, "field 'ib_save_favorite'", ImageView.class);
      target.ib_share = Utils.findRequiredViewAsType(source, R.id.delL, "field 'ib_share'", ImageView.class);
      target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dioA, "field 'll_adcontainer'", LinearLayout.class);
      target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dGWI, "field 'rl_banner_all'", RelativeLayout.class);
      target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.diQw, "field 'iv_banner_close'", ImageView.class);
      target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dfUm, "field 'll_ad_stop_view'", LinearLayout.class);
      target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dHXU, "field 'iv_native_close'", ImageView.class);
      target.ib_cast = Utils.findRequiredViewAsType(source, R.id.deQZ, "field 'ib_cast'", ImageView.class);
      target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dfve, "field 'ib_tv'", ImageView.class);
      target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.daCR, "field 'rl_native_all'", RelativeLayout.class);
      target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.dICF, "field 'iv_movie_subtitle'", ImageView.class);
      // player_mask is also taken as a plain View, so no cast is checked for it.
      target.player_mask = Utils.findRequiredView(source, R.id.dJaa, "field 'player_mask'");
      target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.dBaz, "field 'tv_subtitle'", TextView.class);
      target.tv_progress_message = Utils.findRequiredViewAsType(source, R.id.dHMd, "field 'tv_progress_message'", TextView.class);
      // Typed as the app's MyTypeTextView, so the layout must declare that subclass at this id,
      // not a plain TextView.
      target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.dBkG, "field 'tv_already_down'", MyTypeTextView.class);
      // The web view is bound like any other control, so the layout must contain one at this id or
      // binding fails here.
      target.webview = Utils.findRequiredViewAsType(source, R.id.dJFZ, "field 'webview'", WebView.class);
      target.control_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.dBZC, "field 'control_progress_bar2'", LinearLayout.class);
      // ly_VG and scl use the app's gesture layout classes, and the layout must declare exactly
      // those types.
      target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dcuj, "field 'ly_VG'", VideoGestureRelativeLayout.class);
      target.scl = Utils.findRequiredViewAsType(source, R.id.daaD, "field 'scl'", ShowChangeLayout.class);
      target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dCXi, "field 'ivScreenLock'", ImageView.class);
      // lv_movie_more is the last lookup, so a failure earlier in the list leaves it null.
      target.lv_movie_more = Utils.findRequiredViewAsType(source, R.id.daMy, "field 'lv_movie_more'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The reference is copied to a local first so the activity's fields can still be reset after
      // this.target is cleared.
      MoviePlayerActivity4 target = this.target;
      if(target == null) {
         // Reached on a second unbind call, because the first call set target to null.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Releasing the reference detaches the activity from this binder, and the assignments
         // that follow drop the activity's own references to its views.
         this.target = null;
         target.player_view = null;
         target.rl_control = null;
         target.rl_playerview_container = null;
         target.progressCurrentTime = null;
         target.progressSeekBar = null;
         target.end_time = null;
         target.iv_screen_da = null;
         target.ly_screen_da = null;
         target.iv_back = null;
         target.iv_back2 = null;
         target.startOrStop = null;
         target.control_progress_bar = null;
         target.btn_retry = null;
         target.rl_more_info = null;
         target.tv_title2 = null;
         target.view_progress_bar = null;
         target.ly_button = null;
         target.ll_down = null;
         target.ib_save_favorite = null;
         target.ib_share = null;
         target.ll_adcontainer = null;
         target.rl_banner_all = null;
         target.iv_banner_close = null;
         target.ll_ad_stop_view = null;
         target.iv_native_close = null;
         target.ib_cast = null;
         target.ib_tv = null;
         target.rl_native_all = null;
         target.iv_movie_subtitle = null;
         target.player_mask = null;
         target.tv_subtitle = null;
         target.tv_progress_message = null;
         target.tv_already_down = null;
         target.webview = null;
         target.control_progress_bar2 = null;
         target.ly_VG = null;
         target.scl = null;
         target.ivScreenLock = null;
         target.lv_movie_more = null;
      }
   }
}
