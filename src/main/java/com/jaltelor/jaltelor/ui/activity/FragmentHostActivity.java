/*
 * Hosts one fragment in a full-screen activity that also shows a pulsing playing icon. onCreate
 * styles the window before the base class initialises, then reads an int tag from the launching
 * intent, defaulting to charts. It then calls switchFragment, which puts the charts fragment into
 * the frame and, for the charts tag, also reports a data point and shows a localized toast.
 * Tapping the icon reports a charts-source event when the tag is CHARTSFRAG and then opens the
 * movie navigator.
 */
package com.jaltelor.jaltelor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.animation.AnimationHelper;
import com.jaltelor.jaltelor.download.DownloadHelper;
import com.music.yizuu.mvp.other.MvpActivity;
import com.music.yizuu.ui.fragment.wwtech_HomeChartsFragment;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;

public class FragmentHostActivity extends MvpActivity {


    /**
     * Intent extra key that carries a FragTag ordinal; the same string is also used as the
     * fragment transaction tag.
     */
    public static final String FRAG_TAG_EXTRA = "FRAG_TAG";
    @BindView(R.id.dagx)
    ImageView ivPlaying;
    @BindView(R.id.dCdO)
    FrameLayout frameLayout;

    /**
     * FragTag ordinal read from the intent in onCreate; 0 is CHARTSFRAG, which is also the value
     * used when the extra is absent.
     */
    int fragTag = 0;


    /**
     * Opens the charts, the default FragTag.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FragmentHostActivity.class));
    }

    private void showPlayingIcon() {
        ivPlaying.setVisibility(View.VISIBLE);
        AnimationHelper.startPulse(ivPlaying);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.g12creative_week;

    }

    public enum FragTag {
        CHARTSFRAG, MOODSPLAYLIST, GENRES;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate, because Android accepts
        // requestFeature only before the content view is set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the status bar is made transparent and the layout extends under it, so the
        // content draws edge to edge.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        showPlayingIcon();

        // A missing extra yields CHARTSFRAG's ordinal, 0; any other int is passed through
        // unchanged.
        fragTag = getIntent().getIntExtra(FRAG_TAG_EXTRA, FragTag.CHARTSFRAG.ordinal());

        switchFragment(fragTag);

    }

    /**
     * Every tag value ends up with the charts fragment; only the CHARTSFRAG ordinal also reports
     * source 2 and shows localized string 511.
     */
    private void switchFragment(int fragTag) {
        Fragment fragment;
        if (fragTag != FragTag.CHARTSFRAG.ordinal()) {
            fragment = wwtech_HomeChartsFragment.newInstance();
        } else {
            DataPointReporter.reportSourceG3(2);
            fragment = wwtech_HomeChartsFragment.newInstance();
            showToast( LocaleStrings.getInstance().getString(511));
        }

        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // replace removes whatever fragment is already in the frame before adding the new one,
            // so repeated calls never stack fragments.
            transaction.replace(R.id.dCdO, fragment, FRAG_TAG_EXTRA);
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // at the cost of that change not surviving a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected DownloadHelper createPresenter() {
        return null;
    }


    /**
     * Click handler for the playing icon, wired through the generated view binding; it reports the
     * charts-source event only when fragTag is CHARTSFRAG, then opens the navigator with 102 and
     * 1.
     */
    @OnClick(R.id.dagx)
    public void onViewClicked() {

        getIntent().getIntExtra("MAIN_COME_FROM", 1);
        if (fragTag == FragTag.CHARTSFRAG.ordinal()) {

            DataPointReporter.reportPlaylistSourceKid(1, 2, "0");
        }
        MovieNavigator.open(this, 102, 1);
    }
}
