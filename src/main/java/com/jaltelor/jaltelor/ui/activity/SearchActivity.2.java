package com.jaltelor.jaltelor.ui.activity;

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
import com.jaltelor.jaltelor.ui.fragment.SearchFragment;
import com.jaltelor.jaltelor.ui.widget.ClearEditText;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.RxBus2;

/**
 * Description 搜索界面
 */

public class SearchActivity extends BaseActivity {

    public static String SEARCH_TEXT_EXTRA = "DEFAULT_SEARCH_TEXT";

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
    @BindView(R.id.dAfg)
    ImageView iv_icon_adtime;
    @BindView(R.id.dGkR)
    ImageView mIvIconPlay;
    @BindView(R.id.dGug)
    public RelativeLayout search_right_download;

    @BindView(R.id.dJKa)
    public TextView tv_search_num;

    @BindView(R.id.ddtQ)
    TextView tv_search_hint;

    private SearchFragment searchFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.q17linear_preferred;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }




    private void initViews() {

        if (AppConfig.getInstance().isLoggedIn())
            mEtSearch.setHint(LocaleStrings.getInstance().getString(184));

        else {
            mEtSearch.setHint(LocaleStrings.getInstance().getString(195));
        }
        animateSearchBar(true);


        title.setVisibility(View.GONE);
        mTvGoSearch.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
        // Saves the caller's "source" int extra as a string preference. It is "0" when the extra
        // is absent.
        PreferenceUtils.putString(this, "source", "" + getIntent().getIntExtra("source", 0));
        ivMine.setVisibility(View.GONE);
        mRlRight.setVisibility(View.GONE);
        mIvIconPlay.setVisibility(View.GONE);
        iv_icon_adtime.setVisibility(View.GONE);

        mEtSearch.requestFocus();
        // Tells RxBus2 subscribers that the search screen has opened.
        RxBus2.getInstance().post("SWITCH_TO_SEARCH");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From Lollipop on, content is laid out under a transparent status bar. LAYOUT_STABLE
        // keeps the insets steady as system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }


        super.onCreate(savedInstanceState);
        // The download badge is hidden when there are no download tasks. Otherwise it shows the
        // task count, for example "3".
        if (DataHolder.getInstance().getTaskDownSize() == 0) {
            tv_search_num.setVisibility(View.GONE);
        } else {
            tv_search_num.setVisibility(View.VISIBLE);
            tv_search_num.setText(DataHolder.getInstance().getTaskDownSize()+"");
        }

        // searchWord is null when the caller passes no "searchWord" extra.
        searchFragment = SearchFragment.newInstance(
                getIntent().getStringExtra("searchWord"));
        loadFragment(searchFragment, R.id.djpA);

        // Runs after the fragment is loaded. It ends by requesting focus on the search field and
        // posting the switch event.
        initViews();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Makes the field focusable and focused, then asks for the soft keyboard.
     */
    private void focusAndShowKeyboard(AppCompatEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard. It shows the keyboard if hidden and hides it if
            // already shown.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void bindTexts() {

        mTvGoSearch.setText(LocaleStrings.getInstance().getString(105));
        tv_search_hint.setText(LocaleStrings.getInstance().getString(105));
        mEtSearch.setHint(LocaleStrings.getInstance().getString(105));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 设置显示/隐藏动画
     *
     * @param show true:show some  false:hide other
     */
    private void animateSearchBar(boolean show) {

        try {


            ScaleAnimation scaleAnimation;
            if (show) {
                // Animates only when visibility actually changes, so repeat calls do nothing.
                if (mLlSearch.getVisibility() != View.VISIBLE) {
                    mIvIconPlay.setVisibility(View.GONE);
                    iv_icon_adtime.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    mRlRight.setVisibility(View.GONE);
                    // Grows the width from 0 to full size while the height stays fixed, pivoting
                    // on the centre, over 200 ms.
                    scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(200);
                    mLlSearch.startAnimation(scaleAnimation);
                    // Visibility is set right after the animation starts. The animation still
                    // plays on the now-visible view.
                    mLlSearch.setVisibility(View.VISIBLE);

                }
            } else {
                // Restores the play icon, title and right area, but not the ad-time icon that the
                // show branch hides.
                if (mLlSearch.getVisibility() != View.GONE) {
                    mIvIconPlay.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    mRlRight.setVisibility(View.VISIBLE);
                    // Shrinks both axes from full size to 0 around the centre over 200 ms, then
                    // the bar is set GONE.
                    scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(200);
                    mLlSearch.startAnimation(scaleAnimation);
                    mLlSearch.setVisibility(View.GONE);


                }
            }
        } catch (Exception e) {

        }
    }


}
