/*
 * Screen that hosts a DownloadListFragment under a toolbar, with a transparent status bar on API
 * 21 and above. onCreate prepares the window before super.onCreate and then builds the content. A
 * tap on the toolbar closes the screen. A tap on tv_select toggles the fragment's edit mode and
 * switches the label between strings 261 and 589. Title and labels come from LanguageManager by
 * numeric id.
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
import com.jaltelor.jaltelor.ui.fragment.DownloadListFragment;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieMixTVHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.exo_track_selection_view)
    TextView tv_title;

    @BindView(R.id.exo_shutter)
    Toolbar toolbar;

    @BindView(R.id.tt_install_btn_yes)
    TextView tv_select;

    private DownloadListFragment fragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature must come before any content is added to the window, so this call and the
        // window flags come before super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // setStatusBarColor needs API 21, so older devices keep the default status bar.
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

        // setupContent dereferences the bound views, so it must run only once they are set.
        setupContent();

    }

    private void setupContent() {
        tv_title.setText(LanguageManager.getInstance().getStringById(101));

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state of tv_select is the only record of edit mode; the label
                // and the fragment are both set from it on each click.
                if (tv_select.isSelected()) {
                    tv_select.setSelected(false);
                    fragment.setEditMode(false);
                    tv_select.setText(LanguageManager.getInstance().getStringById(261));
                } else {
                    tv_select.setSelected(true);
                    fragment.setEditMode(true);
                    tv_select.setText(LanguageManager.getInstance().getStringById(589));
                }
            }
        });

        // The listener above refers to this field; it is assigned in the same onCreate pass,
        // before any click can be handled.
        fragment = new DownloadListFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.dBCI, fragment);
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // replacement may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * Passes source as an int extra under the key "Source".
     */
    public static void startDetail(Context context, int source) {
        Intent startIntent = new Intent(context, wwtech_MovieMixTVHistoryDetailActivity.class);
        startIntent.putExtra("Source", source);
        context.startActivity(startIntent);
    }

    @Override
    protected void initViews() {
        // Starts with label 261, the same text the toggle shows when edit mode is off, matching
        // the unselected state.
        tv_select.setText(LanguageManager.getInstance().getStringById(261));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.b18delay_common;
    }

    @Override
    protected String getPageTitle() {
        // Returns null, so no page title is supplied for this screen.
        return null;
    }


}
