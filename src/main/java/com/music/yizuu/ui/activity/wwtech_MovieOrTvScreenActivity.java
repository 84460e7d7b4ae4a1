/*
 * Screen that hosts a wwtech_MovieOrTVNewScreenFragment built from a page type and an optional
 * genre, which startPage and startWithGenre pass in the intent. onCreate sets up a transparent
 * status bar before super.onCreate and then reads the extras. It records the page type and a page
 * view with DataPointReporter, then builds the toolbar, the title and the fragment.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.ui.fragment.wwtech_MovieOrTVNewScreenFragment;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MovieOrTvScreenActivity extends BaseActivity {


    @BindView(R.id.exo_track_selection_view)
    TextView tv_title;

    @BindView(R.id.exo_shutter)
    Toolbar toolbar;

    private int pageType;
    private String genre;

    /**
     * Without a genre extra, getStringExtra later yields null for genre.
     */
    public static void startPage(Context context, int pageType) {
        Intent startIntent = new Intent(context, wwtech_MovieOrTvScreenActivity.class);
        startIntent.putExtra("pageType", pageType);
        context.startActivity(startIntent);
    }

    public static void startWithGenre(Context context, int pageType, String genre) {
        Intent startIntent = new Intent(context, wwtech_MovieOrTvScreenActivity.class);
        startIntent.putExtra("pageType", pageType);
        startIntent.putExtra("genre", genre);
        context.startActivity(startIntent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must come before any content is added to the window, so this call
        // precedes super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();

            // Clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        // A missing or zero pageType becomes 3, so neither the reporter nor the fragment receives
        // 0.
        pageType = getIntent().getIntExtra("pageType", 0);
        genre = getIntent().getStringExtra("genre");
        if (pageType == 0) {
            pageType = 3;
        }
        DataPointReporter.setPageType(pageType);
        // Both reporter calls use the resolved pageType.
        DataPointReporter.reportPageView(3, "", "", "", "", pageType);

        setupContent();

    }

    private void setupContent() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title is string 30 when AdConfig2 asks for the alternate title, and string 124
        // otherwise.
        if(AdConfig2.getInstance().shouldShowAltTitle()){
            tv_title.setText(LanguageManager.getInstance().getStringById(30));
        } else {
            tv_title.setText(LanguageManager.getInstance().getStringById(124));

        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // genre is null when the screen was started through startPage, and it is passed on as is.
        wwtech_MovieOrTVNewScreenFragment fragment = wwtech_MovieOrTVNewScreenFragment.newInstanceByGenre(pageType, genre, true);
        ft.replace(R.id.dBCI, fragment);
        // commitAllowingStateLoss does not throw after the state is saved, but the replacement may
        // then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.b18reacquire_test;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

}
