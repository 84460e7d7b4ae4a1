package com.music.yizuu.base;

import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.callback.IntCallback;
import com.jaltelor.jaltelor.ui.dialogs.LoadingDialog;

import common.permission.request.listener.PermissionListener;

/**
 * Base of the activities in this package: com.jaltelor.jaltelor.base.BaseActivity (layout,
 * binding, state view, permissions, loading dialog) under the hook names these screens use. The
 * layout comes from getLayoutId; once it is bound, onCreate calls initViews and initTexts.
 */
public abstract class BaseActivity extends com.jaltelor.jaltelor.base.BaseActivity {

    /**
     * The loading dialog that showLoadingDialogRes showed last.
     */
    public LoadingDialog scanDialog;

    @Override
    protected abstract int getLayoutId();

    @Override
    protected void refreshLabels() {
        initViews();
        initTexts();
    }

    protected void initViews() {
    }

    protected void initTexts() {
    }

    /**
     * Title hooks; each screen names its title under one of them.
     */
    protected String getPageTitle() {
        return null;
    }

    protected String getPageName() {
        return null;
    }

    public boolean usesSlidingLayout() {
        return false;
    }

    public boolean isSlidingFullScreen() {
        return false;
    }

    @Override
    public boolean useSlidingLayout() {
        return usesSlidingLayout();
    }

    @Override
    public boolean isSlidingEnabled() {
        return isSlidingFullScreen();
    }

    /**
     * 0 shows the default loading text.
     */
    public LoadingDialog showLoadingDialogRes(@StringRes int titleId) {
        scanDialog = showLoadingDialog(titleId);
        return scanDialog;
    }

    /**
     * requestPermissionCode2 for the screens that listen with a PermissionListener.
     */
    public void requestPermissionCode2(final PermissionListener listener) {
        requestPermissionCode2(new IntCallback() {
            @Override
            public void onResult(int value) {
                listener.onResult(value);
            }
        });
    }

    public void showFragment(Fragment fragment, int containerId) {
        replaceFragment(fragment, containerId);
    }

    /**
     * The layout's toolbar (id exo_shutter) becomes the action bar, with a back arrow and the
     * title in its own text view (id exo_track_selection_view).
     */
    public Toolbar setupToolbarWithTitle(String title) {
        Toolbar toolbar = findViewById(R.id.exo_shutter);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.i23headers_aspect);
            setSupportActionBar(toolbar);
            setToolbarTitle(title);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        return toolbar;
    }

    public void setToolbarTitle(String title) {
        TextView titleView = findViewById(R.id.exo_track_selection_view);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
