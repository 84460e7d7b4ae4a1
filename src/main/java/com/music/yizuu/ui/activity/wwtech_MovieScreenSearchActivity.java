/*
 * Opens a full-screen search page whose content depends on the integer "type" extra: 0 shows
 * wwtech_MovieScreenSearchFragment, any other value shows wwtech_MovieTVScreenSearchFragment, each
 * with its own localized title. start builds the launching intent. onCreate adjusts the window,
 * calls the base class, reads the type and then runs setupContent, which needs the toolbar and
 * title fields to be bound already.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.ui.fragment.wwtech_MovieScreenSearchFragment;
import com.music.yizuu.ui.fragment.wwtech_MovieTVScreenSearchFragment;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class wwtech_MovieScreenSearchActivity extends BaseActivity {

    /**
     * Read once in onCreate from the "type" extra; 0 when the extra is absent.
     */
    private int searchType;

    @BindView(R.id.exo_shutter)
    Toolbar toolbar;

    @BindView(R.id.exo_track_selection_view)
    TextView tv_title;

    @Override // com.music.yizuu.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.b22language_evenings;
    }

    @Override // com.music.yizuu.base.BaseActivity
    protected String getPageTitle() {
        return null;
    }

    @Override // com.music.yizuu.base.BaseActivity
    protected void initViews() {
    }

    @Override // com.music.yizuu.base.BaseActivity, android.app.Activity
    protected void onCreate(@Nullable Bundle bundle) {
        // Window features can only be requested before content is added to the window, so this
        // call comes ahead of super.onCreate.
        getWindow().requestFeature(1);
        // The block is guarded to API 21 and above because Window.setStatusBarColor does not exist
        // on earlier releases.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            // 0 as an ARGB color is fully transparent, so whatever lies behind the status bar
            // shows through.
            window.setStatusBarColor(0);
        }
        super.onCreate(bundle);
        // A launch without the extra yields 0 and therefore the movie search fragment;
        // start(context, 1, source) leads to the TV search fragment.
        this.searchType = getIntent().getIntExtra("type", 0);
        setupContent();
    }

    public static void start(Context context, int type, int source) {
        Intent intent = new Intent(context, wwtech_MovieScreenSearchActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("Source", source);
        context.startActivity(intent);
    }

    /**
     * Dereferences toolbar and tv_title, so it must run only after those view fields are bound;
     * earlier they are null.
     */
    private void setupContent() {
        // A click anywhere on the toolbar closes the screen, not only on a navigation icon.
        this.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                wwtech_MovieScreenSearchActivity.this.finish();
            }
        });
        // Only the exact value 0 selects the movie search; every other value, negative ones
        // included, falls through to the TV search.
        if (this.searchType == 0) {
            this.tv_title.setText(LanguageManager.getInstance().getStringById(124));
            wwtech_MovieScreenSearchFragment fragment = new wwtech_MovieScreenSearchFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment the container already holds, so when the activity
            // is recreated a fresh fragment takes the place of any restored one.
            transaction.replace(R.id.dBCI, fragment);
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved; the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss();
            return;
        }
        this.tv_title.setText(LanguageManager.getInstance().getStringById(164));
        wwtech_MovieTVScreenSearchFragment tvFragment = new wwtech_MovieTVScreenSearchFragment();
        FragmentTransaction tvTransaction = getSupportFragmentManager().beginTransaction();
        tvTransaction.replace(R.id.dBCI, tvFragment);
        tvTransaction.commitAllowingStateLoss();
    }
}
