/*
 * Hosts the music search fragment under an animated search bar and shows a badge with the number
 * of pending downloads. onCreate sets the window style, fills the badge from DataHolder, places
 * MusicSearchFragment in its container and then calls initSearchView. initSearchView hides the
 * toolbar items, saves the launch "source" extra and posts "SWITCH_TO_SEARCH" on RxBus2.
 * DownloadBroadCastReceiver lowers the badge by one for each intent it gets, and back presses go
 * to the fragment before the activity.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.data.DataHolder;
import com.jaltelor.jaltelor.ui.fragment.MusicSearchFragment;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.RxBus2;

/**
 * Search screen that hosts the search fragment (MusicSearchFragment) under a search bar. Back
 * presses go to that fragment first.
 */
public class SearchActivity extends BaseActivity  {

    public static String defaultSearchTextKey = "DEFAULT_SEARCH_TEXT";
    @BindView(R.id.dAfg)
    ImageView iv_icon_adtime;
    @BindView(R.id.dEzi)
    TextView title;
    @BindView(R.id.dbUl)
    TextView mTvGoSearch;
    @BindView(R.id.dBUS)
    LinearLayout mLlSearch;
    @BindView(R.id.dJeX)
    RelativeLayout mRlRight;
    @BindView(R.id.dkeV)
    TextView mTvMsgBox;
    @BindView(R.id.dfnc)
    ClearEditText mEtSearch;
    @BindView(R.id.dGsc)
    ImageView ivMine;
    @BindView(R.id.dGkR)
    ImageView mIvIconPlay;
    @BindView(R.id.ddtQ)
    TextView tv_search_hint;
    @BindView(R.id.dGug)
    public RelativeLayout search_right_download;
    @BindView(R.id.dJKa)
    public TextView tv_search_num;
    private DownloadBroadCastReceiver downloadReceiver;
    private MusicSearchFragment searchFragment;

    /**
     * Counts the badge down by one for each non-null intent, reading the current number back from
     * the badge text. This relies on that text being an integer, as onCreate sets it. While the
     * badge is hidden, intents are ignored, so the count never goes below zero.
     */
    public class DownloadBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (tv_search_num.getVisibility() == View.VISIBLE) {
                    // Example: the badge shows "3", so one intent makes it 2 and the text becomes
                    // "2"; when the badge shows "1", the result is 0 and the badge is hidden
                    // instead.
                    int download_rask_num = Integer.valueOf(tv_search_num.getText().toString()) - 1;
                    if (download_rask_num == 0) {
                        tv_search_num.setVisibility(View.GONE);
                    } else {
                        tv_search_num.setVisibility(View.VISIBLE);
                        tv_search_num.setText(download_rask_num + "");
                    }
                }
            }
        }
    }

    /**
     * 初始化搜索界面.
     */
    private void initSearchView() {
        // The hint depends on whether the user is signed in.
        if (AppConfig.getInstance().isLoggedIn()) {
            mEtSearch.setHint(LocaleStrings.getInstance().getString(184));
        } else {
            mEtSearch.setHint(LocaleStrings.getInstance().getString(195));
        }
        // animateSearchBar(true) only animates when the bar is not already visible, so calling it
        // again does not restart the animation.
        animateSearchBar(true);
        title.setVisibility(View.GONE);
        mTvGoSearch.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        // Stores the launch "source" extra as a string for other screens to read; when the extra
        // is missing, the stored value is "0".
        PreferenceUtils.putString(SearchActivity.this, "source", getIntent().getIntExtra("source", 0) + "");
        ivMine.setVisibility(View.GONE);
        mRlRight.setVisibility(View.GONE);
        mIvIconPlay.setVisibility(View.GONE);
        iv_icon_adtime.setVisibility(View.GONE);
        mEtSearch.requestFocus();
        // Posted after the focus request, so subscribers are told about the search mode once the
        // bar is set up.
        RxBus2.getInstance().post("SWITCH_TO_SEARCH");
    }

    /**
     * Makes the field focusable in touch mode, gives it focus and then asks the input method
     * manager to flip the soft keyboard. Because this toggles, calling it while the keyboard is
     * already showing hides the keyboard instead.
     */
    private void focusAndShowKeyboard(AppCompatEditText ed) {
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        ed.requestFocus();
        // 获取管理类对象
        InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The first argument 0 means no show flag, and HIDE_NOT_ALWAYS is passed as the hide
            // flag for the toggle.
            imm.toggleSoftInput(0,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shows or hides the search bar with a 200 ms scale from its centre, and swaps the toolbar
     * items the other way. Each branch checks the current visibility first, so it does nothing
     * when the bar is already in the requested state.
     */
    private void animateSearchBar(boolean showSearchBar) {
        try {
            if (showSearchBar) {
                if (mLlSearch.getVisibility() != View.VISIBLE) {
                    mIvIconPlay.setVisibility(View.GONE);
                    iv_icon_adtime.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    mRlRight.setVisibility(View.GONE);
                    // Scales the width from 0 to 1 with the height fixed at 1, so the bar grows
                    // sideways out of its centre.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(
                            0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(200);
                    mLlSearch.startAnimation(scaleAnimation);
                    mLlSearch.setVisibility(View.VISIBLE);
                }
            } else {
                if (mLlSearch.getVisibility() != View.GONE) {
                    mIvIconPlay.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    mRlRight.setVisibility(View.VISIBLE);
                    // Shrinks both width and height from 1 to 0. The bar is set to GONE straight
                    // after startAnimation, so the animation plays over a bar that is already gone
                    // from the layout.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(
                            1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(200);
                    mLlSearch.startAnimation(scaleAnimation);
                    mLlSearch.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.q17linear_preferred;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }
    @Override
    protected void applyLocalizedTexts() {
        // All three views get string 105. Whichever of this method and initSearchView runs later
        // decides the hint in the edit field.
        mTvGoSearch.setText(LocaleStrings.getInstance().getText(105));
        tv_search_hint.setText(LocaleStrings.getInstance().getText(105));
        mEtSearch.setHint(LocaleStrings.getInstance().getText(105));
    }

    @Override
    public void onBackPressed() {
        // The fragment's handleBackPressed returns true when it has dealt with the press itself.
        // Only a false result, or having no fragment, lets the activity handle the press normally.
        if (searchFragment != null) {
            if (!searchFragment.handleBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and status-bar flags are set before super.onCreate because
        // Window.requestFeature must be called before any content is added. The transparent status
        // bar and the layout flags let the content draw behind the status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View v = window.getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);


        // Sets the badge from the download manager's task count: a count of 0 hides it, and any
        // other count is shown as text for the receiver to count down.
        if (DataHolder.getInstance().getTaskDownSize() == 0) {
            tv_search_num.setVisibility(View.GONE);
        } else {
            tv_search_num.setVisibility(View.VISIBLE);
            tv_search_num.setText(DataHolder.getInstance().getTaskDownSize() + "");
        }
        searchFragment = new MusicSearchFragment();
        replaceFragment(searchFragment, R.id.djpA);

        initSearchView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, so the call is made
        // only when one exists.
        if (null != downloadReceiver)
            unregisterReceiver(downloadReceiver);
    }

}
