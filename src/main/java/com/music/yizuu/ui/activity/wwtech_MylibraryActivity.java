/*
 * Shows a library screen: it hides the header's play icon, sets a localized title and places a
 * wwtech_MyMusicNewFragment in the dBCI container. setupViews uses the bound view fields, so it
 * runs from onCreate only after super.onCreate has returned. The back icon closes the activity.
 * start opens the screen from any Context with a plain Intent.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.ui.fragment.wwtech_MyMusicNewFragment;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class wwtech_MylibraryActivity extends BaseActivity {

    @BindView(R.id.dbUl)
    public LinearLayout ly_header_all;

    @BindView(R.id.dHky)
    public ImageView iv_icon_play;

    @BindView(R.id.dGBe)
    public ImageView iv_back;

    @BindView(R.id.exo_track_selection_view)
    public TextView tv_title;



    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.com_facebook_smart_device_dialog_fragment;
    }

    /**
     * Runs once per creation. It takes the title from LanguageManager string 539 and wires the
     * page body and the back icon.
     */
    private void setupViews(){
        iv_icon_play.setVisibility(View.GONE);
        tv_title.setText(LanguageManager.getInstance().getStringById(539));


        wwtech_MyMusicNewFragment fragment = new wwtech_MyMusicNewFragment();

        //获取Fragment管理者
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in dBCI, so the container holds one
        // instance of this fragment. commitAllowingStateLoss lets the commit go through even after
        // the activity state was saved, but a commit made then may be lost when the state is
        // restored.
        transaction.replace(R.id.dBCI, fragment);
        //提交事务
        transaction.commitAllowingStateLoss();


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {

    }

    /**
     * Launches this activity with an Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, wwtech_MylibraryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews reads the bound view fields, so it has to come after super.onCreate.
        setupViews();
    }
}
