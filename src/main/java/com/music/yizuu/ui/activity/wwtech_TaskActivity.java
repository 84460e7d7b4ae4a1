/*
 * Shows the download task screen. On creation it resets the "TASK_POINT" preference to 0, titles
 * the toolbar with LanguageManager's string for id 556, and places a new wwtech_DowningFragment in
 * the holder frame.
 */
package com.music.yizuu.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_DownVideoBean;
import com.music.yizuu.ui.fragment.wwtech_DowningFragment;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class wwtech_TaskActivity extends BaseActivity {

    @BindView(R.id.dEBH)
    FrameLayout holder;

    // Walks the unfinished downloads; the isAudio() result is not used.
    private void checkUnfinishedDownloads(List<wwbtech_DownVideoBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Null entries and entries whose status equals 8 are skipped; a null or empty list
                // does nothing.
                if (list.get(i) != null && list.get(i).getDownStatus() != 8) {
                    list.get(i).isAudio();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.com_facebook_device_auth_dialog_fragment;
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The counter is reset to 0 each time this screen is created, before the UI is built.
        PrefUtil.putInt(AppContextHolder.getContext(), "TASK_POINT", 0);
        // Appending "" turns a null lookup result into the text "null" rather than passing null.
        setupToolbarWithTitle(LanguageManager.getInstance().getStringById(556) + "");
        wwtech_DowningFragment fragment = wwtech_DowningFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dEBH, fragment).commitAllowingStateLoss();
    }
}
