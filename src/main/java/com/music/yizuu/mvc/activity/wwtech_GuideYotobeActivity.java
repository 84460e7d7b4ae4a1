package com.music.yizuu.mvc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.music.yizuu.util.PrefsUtil;
import com.jaltelor.jaltelor.R;

/**
 * The first-use guide of the YouTube page: how to save what it shows. Closing it marks the guide
 * as seen ("YOUTOBE_GUIDE_FIRST"), so the page opens it by itself only once.
 */
public class wwtech_GuideYotobeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integ_search_guide);
        findViewById(R.id.guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        PrefsUtil.put(getApplicationContext(), "YOUTOBE_GUIDE_FIRST", true);
        super.finish();
    }
}
