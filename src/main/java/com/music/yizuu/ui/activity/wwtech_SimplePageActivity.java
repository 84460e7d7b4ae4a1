package com.music.yizuu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.jaltelor.jaltelor.R;
import com.music.yizuu.base.BaseFragment;

/**
 * Hosts one page of wwtech_SimpleBackPage under a toolbar with a back arrow. The page comes from
 * the "BUNDLE_KEY_PAGE" extra; the "BUNDLE_KEY_ARGS" bundle, when given, becomes the fragment's
 * arguments and may carry its title under "BUNDLE_KEY_TITLE". An unknown page closes the screen.
 * The page is asked isCacheEnabled() before it goes away (the profile sends its edits then).
 */
public class wwtech_SimplePageActivity extends AppCompatActivity {

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wwtech_SimpleBackPage page = wwtech_SimpleBackPage.getPageByValue(getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0));
        if (page == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_simple_page);
        Toolbar toolbar = findViewById(R.id.simple_page_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(v -> finish());
        Bundle args = getIntent().getBundleExtra(BUNDLE_KEY_ARGS);
        String title = args == null ? null : args.getString(BUNDLE_KEY_TITLE);
        ((TextView) findViewById(R.id.simple_page_title)).setText(TextUtils.isEmpty(title) ? getString(page.getTitle()) : title);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), page.getFragment());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.simple_page_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        Fragment page = getSupportFragmentManager().findFragmentById(R.id.simple_page_container);
        if (page instanceof BaseFragment) {
            ((BaseFragment) page).isCacheEnabled();
        }
        super.onDestroy();
    }
}
