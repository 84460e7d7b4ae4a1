/*
 * Shows a screen with a back button and a title above a wwtech_MovieOrTVTopicFragment placed into
 * a container view. start launches it from a given context, and onCreate adds the fragment after
 * the base setup and makes the back button close the screen.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.ui.fragment.wwtech_MovieOrTVTopicFragment;
import com.music.yizuu.util.LanguageManager;
import com.jaltelor.jaltelor.R;

public class wwtech_CollectionActivity extends BaseActivity {

    @BindView(R.id.dFxK)
    ImageView ivBack;
    @BindView(R.id.tt_titlebar_close)
    TextView tvTitle;

    private wwtech_MovieOrTVTopicFragment fragment;

    public static void start(Context context) {
        context.startActivity(new Intent(context, wwtech_CollectionActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // abc_screen_simple_overlay_action_mode is appcompat's own window layout, so this screen has
        // a layout of its own.
        return com.jaltelor.jaltelor.R.layout.integ_movies_collection;
    }

    @Override
    protected String getPageTitle() {
        // No page title is returned here; the visible title is written to tvTitle in initViews.
        return null;
    }

    @Override
    protected void initViews() {
        // The text is fetched from LanguageManager by numeric id rather than from an Android
        // string resource.
        tvTitle.setText(LanguageManager.getInstance().getStringById(706));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new fragment instance is created on every onCreate, including when the activity is
        // recreated.
        fragment = wwtech_MovieOrTVTopicFragment.newInstance(true, "");
        showFragment(fragment, R.id.dDqz);
        // ivBack must already be bound when this runs, since it is used without a null check.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
