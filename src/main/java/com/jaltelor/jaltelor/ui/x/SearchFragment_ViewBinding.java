/*
 * Binds SearchFragment's tab layout, pager, search box and settings image within a given root
 * view, and routes clicks on the image to onClick. The clicked view is also held in view1, so
 * unbind can detach its listener after clearing the target's fields. unbind works once and throws
 * on a second call.
 */
package com.jaltelor.jaltelor.ui.x;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltelor.jaltelor.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;
    private View view1;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.f(source, R.id.dEPJ, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.f(source, R.id.dFwo, "field 'mViewPager'", ViewPager.class);
        target.edit_search = Utils.f(source, R.id.dkYg, "field 'edit_search'", EditText.class);

        // Kept as a plain View because it is both stored in imgSetting and given the click
        // listener.
        View view = Utils.e(source, R.id.dAPh, "field 'imgSetting' and method 'onClick'");
        target.imgSetting = Utils.c(view, R.id.dAPh, "field 'imgSetting'", ImageView.class);
        view1 = view;
        // Repeated taps in quick succession call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.edit_search = null;
        target.imgSetting = null;

        // view1 is used here rather than imgSetting, which was just set to null.
        view1.setOnClickListener(null);
        view1 = null;
    }
}
