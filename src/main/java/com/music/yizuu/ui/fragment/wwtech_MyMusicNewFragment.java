/*
 * Drives the user's personal page, with rows for last played, saved movies, profile and login.
 * Labels are filled from the language manager by numeric id. Clicks start other activities and
 * report a data point whose first argument is 2 when logged in and 1 otherwise. The context saved
 * in onAttach is shared by listener setup, click handling, preference reads and the visibility
 * check, so that work needs the fragment attached. Each resume, and each time the fragment becomes
 * visible with a view, shows the banner in adContainer. On resume the saved-movies red dot is also
 * refreshed. On becoming visible, a dialog may offer to open notification settings.
 */
package com.music.yizuu.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.music.yizuu.ui.activity.wwtech_MoviesMyActivity;
import com.music.yizuu.ui.activity.wwtech_PlayListRecentlyActivity2;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.ui.dialogs.wwtech_SettingCleanDialog;
import com.music.yizuu.ui.widget.MyScrollView;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.NotificationChecker;
import com.music.yizuu.view.CircleImageView;
import com.jaltelor.jaltelor.R;

import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.BannerAdManager;
import app.store.UserCache;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_MyMusicNewFragment extends wwtech_SubscripBaseFragment implements View.OnClickListener {

    @BindView(R.id.start_text_container) TextView tv_login;
    @BindView(R.id.dhie) RelativeLayout rl_last_played;
    @BindView(R.id.scrollable) TextView tv_down_my_movies_name;
    @BindView(R.id.dhXI) RelativeLayout rl_down_my_movies;
    @BindView(com.jaltelor.jaltelor.R.id.scrollIndicatorUp) TextView tv_dot_down_my_movies;
    @BindView(R.id.disM) MyScrollView scroll_view;
    @BindView(R.id.bottom_line) LinearLayout adContainer;
    @BindView(R.id.view_tree_lifecycle_owner) TextView tv_user_name;
    @BindView(R.id.diCc) RelativeLayout rl_pro_info;
    @BindView(R.id.dKyw) LinearLayout ll_into_profile;
    @BindView(R.id.dAfk) CircleImageView civ_user_head;
    @BindView(R.id.daDn) LinearLayout ll_login;
    @BindView(R.id.srl_classics_update) TextView tv_last_play;
    @BindView(R.id.textinput_prefix_text) TextView tv_my_title;
    TextView tvHint;
    /**
     * Assigned in onAttach and never cleared here; it is null until attachment, which
     * setUserVisibleHint checks explicitly.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.i5morsels_conclude;
    }

    @Override
    protected void initViews() {
        // The movies row label depends on the ad config: string 9 when it is enabled, string 124
        // otherwise.
        if (AdConfig2.getInstance().isEnabled()) {
            tv_down_my_movies_name.setText(LanguageManager.getInstance().getStringById(9));
        } else {
            tv_down_my_movies_name.setText(LanguageManager.getInstance().getStringById(124));
        }

        tv_my_title.setText(LanguageManager.getInstance().getStringById(44));
        tv_last_play.setText(LanguageManager.getInstance().getStringById(101));
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, and relies on context having been set earlier in
        // onAttach for the preference read.
        setupMenuItems(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The last-played row is wired separately from setupMenuItems and only while the fragment
        // is added, so a detached fragment never gets the listener.
        bindLastPlayedClick();
    }

    private void bindLastPlayedClick() {
        if (!isAdded()) return;
        rl_last_played.setOnClickListener(this);
    }

    private void setupMenuItems(View view) {
        tv_login.setOnClickListener(this);
        rl_down_my_movies.setOnClickListener(this);
        rl_pro_info.setOnClickListener(this);
        // PrefsUtil.get returns an Object cast to Boolean; when MOVIE_TYPE was never written, the
        // default true keeps the movies row visible.
        if ((Boolean) PrefsUtil.get(context, "MOVIE_TYPE", true)) {
            rl_down_my_movies.setVisibility(View.VISIBLE);
        } else {
            rl_down_my_movies.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Each case matches a view given this listener in setupMenuItems or bindLastPlayedClick;
        // any other id reaches default and does nothing.
        switch (v.getId()) {
            case R.id.dhie: {// play recent
                openLastPlayed();
                break;
            }
            case R.id.dhXI: {
                openDownloadedMovies();
                break;
            }
            case R.id.diCc: {
                // Opens the generic page activity with the PROFILE page value as an extra, then
                // reports action code 2 after the launch.
                Intent intent = new Intent(getActivity(), wwtech_SimplePageActivity.class);
                intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.PROFILE.getValue());
                context.startActivity(intent);
                if (UserCache.isLoggedIn()){
                    DataPointReporter.report(2, 2);
                }else{
                    DataPointReporter.report(1, 2);
                }
                break;
            }

            // The report is sent before navigation here, with action code 1; the login screen is
            // opened with the argument "2".
            case R.id.start_text_container: {
                if (UserCache.isLoggedIn()){
                    DataPointReporter.report(2, 1);
                }else{
                    DataPointReporter.report(1, 1);
                }
                Navigator.openLogin(context, "2");
                break;
            }
            default:
                break;
        }
    }

    private void openLastPlayed() {
        if (!isAdded()) return;
        wwtech_PlayListRecentlyActivity2.start(getActivity());
    }

    private void openDownloadedMovies() {

        // Reports action code 20 before starting the saved-movies activity.
        if (UserCache.isLoggedIn()){
            DataPointReporter.report(2, 20);
        }else{
            DataPointReporter.report(1, 20);
        }
        Intent intent = new Intent(getActivity(), wwtech_MoviesMyActivity.class);
        getActivity().startActivity(intent);
        // Clearing the flag after the launch means refreshDownloadRedDot hides the dot when
        // onResume runs on return.
        PrefUtil.putBoolean(context, "TV_DOWN_SAVE_RED_DOT", false);
    }

    private void showCleanDialog() {
        // Uses strings 705, 713 and 701 from the language manager for the dialog's texts.
        wwtech_SettingCleanDialog dialog =new wwtech_SettingCleanDialog(getActivity(),LanguageManager.getInstance().getStringById(705),
                LanguageManager.getInstance().getStringById(713),
                LanguageManager.getInstance().getStringById(701));
        dialog.show();
        // The listener is set after show(). Both buttons stamp NOTIFICATIONSTIPS with the current
        // time, which restarts the wait checked in setUserVisibleHint. Cancel reports 23 and
        // confirm reports 22, and only confirm opens the system notification settings.
        dialog.setListener(new wwtech_SettingCleanDialog.CleanListener() {
            @Override
            public void onCancel() {
                DataPointReporter.report((UserCache.isLoggedIn() ? 2 : 1), 23);
                PrefUtil.putLong(getContext(), "NOTIFICATIONSTIPS", System.currentTimeMillis());
            }

            @Override
            public void onConfirm() {
                DataPointReporter.report((UserCache.isLoggedIn() ? 2 : 1), 22);
                PrefUtil.putLong(getContext(), "NOTIFICATIONSTIPS", System.currentTimeMillis());
                NotificationChecker.openNotificationSettings(getContext());
            }
        });

    }


    /**
     * Does the upstream work on the io scheduler and delivers every signal to the subscriber on
     * the main thread, where it may touch views. The caller keeps the subscriber and any
     * cancellation.
     */
    public <T> void subscribeInBackground(Flowable<T> flowable, org.reactivestreams.Subscriber<T> subscriber) {
        flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The banner is requested on every resume and again in setUserVisibleHint each time the
        // fragment becomes visible with its view created.
        BannerAdManager.getInstance().showBanner(adContainer);
        // Re-read on every resume so the dot reflects flag changes made while another screen was
        // in front, such as the clear in openDownloadedMovies.
        refreshDownloadRedDot();
    }

    /** The dot on the movies row shows while something saved since the last visit is unseen. */
    private void refreshDownloadRedDot() {
        // With no stored value the default false keeps the dot hidden.
        tv_dot_down_my_movies.setVisibility(PrefUtil.getBoolean(context, "TV_DOWN_SAVE_RED_DOT", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips all work when the hint arrives before onAttach set context or before the view
        // exists, since both the banner and the dialog need them.
        if (isVisibleToUser && context != null && getView() != null) {
            BannerAdManager.getInstance().showBanner(adContainer);
            // ask at most once every two days while notifications are off
            if(!NotificationChecker.isNotificationEnabled(context) && (System.currentTimeMillis() - PrefUtil.getLong(getContext(), "NOTIFICATIONSTIPS", 0L)) > (2 * 24 * 60 * 60 * 1000L)){
                // A stamp that was never stored reads as 0L, so the elapsed time far exceeds
                // 172,800,000 ms (2 × 24 × 60 × 60 × 1000). The first visible pass with
                // notifications off therefore shows the dialog. After a stamp at time T, it can
                // reappear only after T + 172,800,000 ms.
                showCleanDialog();
            }
        }
    }
}
