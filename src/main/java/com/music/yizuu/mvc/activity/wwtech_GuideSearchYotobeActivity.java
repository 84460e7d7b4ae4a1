package com.music.yizuu.mvc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.music.yizuu.util.SpUtil;
import com.jaltelor.jaltelor.R;

/**
 * The first-use guide of the YouTube search results: how to save what they show. Closing it marks
 * the guide as seen ("YOUTOBE_GUIDE_SEARCH_FIRST"), so the results open it by themselves only
 * once.
 */
public class wwtech_GuideSearchYotobeActivity extends AppCompatActivity {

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
        SpUtil.put(getApplicationContext(), "YOUTOBE_GUIDE_SEARCH_FIRST", true);
        super.finish();
    }
}
