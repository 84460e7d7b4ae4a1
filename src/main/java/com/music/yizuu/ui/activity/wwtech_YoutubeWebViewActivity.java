/*
 * Hosts wwtech_YoutubeWebViewFragment under a header with title, back, play and music buttons.
 * Static starters put "baseUrl", "title", "source" and "url_type" extras on the intent; this class
 * reads only title and url_type, in initViews17 called from onCreate. initViews17 wires the
 * header, chooses which icons show from url_type, and commits the fragment. An RxBus subscription
 * shows the red point for certain events, a tap on the play icon hides it, and a back-key release
 * is passed to the fragment.
 */
package com.music.yizuu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_RedPointBean;
import com.music.yizuu.data.event.ProgressEvent;
import com.music.yizuu.ui.fragment.wwtech_YoutubeWebViewFragment;
import com.music.yizuu.util.Navigator;
import com.shapps.mintubeapp.event.PlayEvent;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.store.FileUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class wwtech_YoutubeWebViewActivity extends BaseActivity {

    @BindView(R.id.exo_track_selection_view)
    public TextView tv_title;
    @BindView(R.id.dGBe)
    public ImageView iv_back;
    @BindView(R.id.dHky)
    public ImageView iv_icon_play;
    @BindView(R.id.deTs)
    public ImageView my_music;
    @BindView(R.id.dbUl)
    public LinearLayout ly_header_all;

    @BindView(R.id.dgdE)
    public TextView red_point;

    /**
     * Set in initViews17 during onCreate; onKeyUp uses it, so key events rely on onCreate having
     * run.
     */
    private wwtech_YoutubeWebViewFragment fragment;

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.com_facebook_smart_device_dialog_fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    private void initViews17() {
        String title = getIntent().getStringExtra("title");
        // An absent extra gives 0, so every starter except startWithUrlType produces the default
        // layout with the play icon shown.
        int url_type = getIntent().getIntExtra("url_type", 0);

        // Without a title the text from the layout is kept.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        iv_icon_play.setImageDrawable(getResources().getDrawable(R.drawable.media_session_service_notification_ic_play));
        iv_icon_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The red point is hidden before the library opens, so the indicator clears once
                // the user has looked.
                red_point.setVisibility(View.GONE);
                wwtech_MylibraryActivity.start(wwtech_YoutubeWebViewActivity.this);
            }
        });
        my_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.open(wwtech_YoutubeWebViewActivity.this, 102, 1);
            }
        });
        // For url_type 1 only the play icon is hidden and my_music keeps its layout visibility.
        // Any other value shows both icons and lets FileUtils update the music icon.
        if (url_type == 1) {
            iv_icon_play.setVisibility(View.GONE);
        } else {
            iv_icon_play.setVisibility(View.VISIBLE);
            my_music.setVisibility(View.VISIBLE);
            FileUtils.updatePlayingIcon(my_music);

        }
        fragment = wwtech_YoutubeWebViewFragment.newInstanceWithUrlType(url_type);
        // Called on the new instance before the transaction below adds it to the container.
        fragment.onFragmentResumed();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dBCI, fragment);
        // commitAllowingStateLoss lets the replace proceed even after state has been saved, at the
        // risk of the transaction being lost on restore.
        transaction.commitAllowingStateLoss();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * Sets only "source", so no title is shown and url_type defaults to 0.
     */
    public static void startWithSource(Context context, String source) {
        Intent starter = new Intent(context, wwtech_YoutubeWebViewActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    public static void startWithBaseUrl(Context context, String url, String source) {
        Intent starter = new Intent(context, wwtech_YoutubeWebViewActivity.class);
        starter.putExtra("baseUrl", url);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    /**
     * The only starter that sets url_type; callers needing the play icon hidden must use it with
     * 1.
     */
    public static void startWithUrlType(Context context, String url, String title, int url_type, String source) {
        Intent starter = new Intent(context, wwtech_YoutubeWebViewActivity.class);
        starter.putExtra("baseUrl", url);
        starter.putExtra("title", title);
        starter.putExtra("source", source);

        starter.putExtra("url_type", url_type);
        context.startActivity(starter);
    }

    public static void startWithBaseUrlAndTitle(Context context, String url, String title, String source) {
        Intent starter = new Intent(context, wwtech_YoutubeWebViewActivity.class);
        starter.putExtra("baseUrl", url);
        starter.putExtra("source", source);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    /**
     * Listens to every RxBus event on the main thread. Play events are ignored. A ProgressEvent
     * with progress above 0, the string "DOWN_POINT", or a wwbtech_RedPointBean whose isHasPoint
     * is true each show the red point. Nothing here hides it again.
     */
    @Override
    protected Subscription createSubscription() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof PlayEvent) {
                } else if (obj instanceof ProgressEvent) {
                    ProgressEvent progressEvent = (ProgressEvent) obj;
                    // A progress of 0 or less leaves the point as it is.
                    if (progressEvent.progress > 0)
                    red_point.setVisibility(View.VISIBLE);
                }
                else if (obj.equals("DOWN_POINT")) {
                    red_point.setVisibility(View.VISIBLE);
                }else if (obj instanceof wwbtech_RedPointBean) {
                    wwbtech_RedPointBean point = (wwbtech_RedPointBean) obj;
                    if(point.isHasPoint()){
                        red_point.setVisibility(View.VISIBLE);
                    }
                }

            }
        }).subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews17();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On the release of the back key the fragment handles back navigation. Returning true
        // stops the default back handling, so this path never finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                fragment.handleBackPress();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
