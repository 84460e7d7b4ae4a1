/*
 * Assigns MineFragment's annotated view fields from an inflated view and clears them again. The
 * constructor passes each field's view ID, a description string and the expected class to Utils.f
 * and stores the result in the fragment field. unbind then sets every one of those fields to null.
 * One instance binds one fragment once, and unbind may run only once.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.ui.widget.MyScrollView;
import com.music.yizuu.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. That null marks the binding as cleared and makes a second unbind
     * call throw.
     */
    private MineFragment target;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.rl_last_played = Utils.f(source, R.id.dhHQ, "field 'rl_last_played'", RelativeLayout.class);
        target.scroll_view = Utils.f(source, R.id.dGqt, "field 'scroll_view'", MyScrollView.class);
        target.adContainer = Utils.f(source, R.id.dAQx, "field 'adContainer'", LinearLayout.class);
        target.rl_down_my_movies = Utils.f(source, R.id.dcpr, "field 'rl_down_my_movies'", RelativeLayout.class);
        target.tv_dot_down_my_movies = Utils.f(source, R.id.dhPS, "field 'tv_dot_down_my_movies'", TextView.class);
        target.tv_login = Utils.f(source, R.id.dhjX, "field 'tv_login'", TextView.class);
        target.ll_login = Utils.f(source, R.id.dAnS, "field 'll_login'", LinearLayout.class);
        target.civ_user_head = Utils.f(source, R.id.dDsr, "field 'civ_user_head'", CircleImageView.class);
        target.tv_user_name = Utils.f(source, R.id.dIza, "field 'tv_user_name'", TextView.class);
        target.ll_into_profile = Utils.f(source, R.id.diAd, "field 'll_into_profile'", LinearLayout.class);
        target.rl_pro_info = Utils.f(source, R.id.dJRE, "field 'rl_pro_info'", RelativeLayout.class);
        target.tv_down_my_movies_name = Utils.f(source, R.id.dJLj, "field 'tv_down_my_movies_name'", TextView.class);
        target.tv_last_play = Utils.f(source, R.id.dEsl, "field 'tv_last_play'", TextView.class);
        target.tv_my_title = Utils.f(source, R.id.dIdV, "field 'tv_my_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call reaches this check with a null target and fails fast instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this runs the fragment holds no references to the layout's views. Any later use of
        // these fields in the fragment sees null.
        target.rl_last_played = null;
        target.scroll_view = null;
        target.adContainer = null;
        target.rl_down_my_movies = null;
        target.tv_dot_down_my_movies = null;
        target.tv_login = null;
        target.ll_login = null;
        target.civ_user_head = null;
        target.tv_user_name = null;
        target.ll_into_profile = null;
        target.rl_pro_info = null;
        target.tv_down_my_movies_name = null;
        target.tv_last_play = null;
        target.tv_my_title = null;
    }
}
