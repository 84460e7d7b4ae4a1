/*
 * Builds a menu screen with a login entry, a last-played row, a row that opens FeedbackActivity
 * with the profile page type, and a downloads row, plus an ad container and a
 * notification-settings prompt. The lifecycle order matters: onAttach stores the context,
 * onViewCreated wires three click listeners and the downloads row's visibility, and
 * onActivityCreated wires the last-played row. onResume shows the ad and redraws the downloads red
 * dot. Two preference keys carry state between methods: TV_DOWN_SAVE_RED_DOT is cleared when the
 * download manager opens and read on resume, and NOTIFICATIONSTIPS holds the time of the last
 * prompt answer, which throttles the prompt.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.core.app.config.AppConfig;
import com.jaltelor.jaltelor.core.ads.banner.AdManager;
import app.store.UserCache;
import com.jaltelor.jaltelor.ui.activity.FeedbackActivity;
import com.jaltelor.jaltelor.ui.activity.LastPlayedNavigator;
import com.jaltelor.jaltelor.ui.activity.PageType;
import com.jaltelor.jaltelor.ui.activity.DownloadManagerActivity;
import com.jaltelor.jaltelor.ui.dialogs.DownloadDialog;
import com.music.yizuu.ui.widget.MyScrollView;
import com.jaltelor.jaltelor.util.DataPointReporter;
import com.jaltelor.jaltelor.util.PreferenceUtils;
import com.jaltelor.jaltelor.util.PrefsHelper;
import com.jaltelor.jaltelor.util.LocaleStrings;
import com.jaltelor.jaltelor.util.MovieNavigator;
import com.music.yizuu.util.NotificationChecker;
import com.music.yizuu.view.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

public class MineFragment extends SubscriptionFragment implements View.OnClickListener {
    @BindView(R.id.dAnS)
    LinearLayout ll_login;
    @BindView(R.id.diAd)
    LinearLayout ll_into_profile;
    @BindView(R.id.dcpr)
    RelativeLayout rl_down_my_movies;
    @BindView(R.id.dhPS)
    TextView tv_dot_down_my_movies;
    @BindView(R.id.dGqt)
    MyScrollView scroll_view;
    @BindView(R.id.dAQx)
    LinearLayout adContainer;
    @BindView(R.id.dhHQ)
    RelativeLayout rl_last_played;
    TextView tvLoginStatus;
    @BindView(R.id.dhjX)
    TextView tv_login;
    @BindView(R.id.dDsr)
    CircleImageView civ_user_head;
    @BindView(R.id.dIza)
    TextView tv_user_name;

    @BindView(R.id.dJRE)
    RelativeLayout rl_pro_info;
    @BindView(R.id.dJLj)
    TextView tv_down_my_movies_name;
    @BindView(R.id.dEsl)
    TextView tv_last_play;
    @BindView(R.id.dIdV)
    TextView tv_my_title;

    /**
     * Set in onAttach and used by the click handlers, the preference reads and the visibility
     * check, so none of those may run before the fragment is attached.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.y12token_overcoats;
    }

    /**
     * The downloads row label depends on AppConfig's login state, while the click reporting below
     * asks UserCache instead. All texts come from LocaleStrings by numeric key.
     */
    @Override
    protected void initView() {
        if (AppConfig.getInstance().isLoggedIn()) {
            tv_down_my_movies_name.setText(LocaleStrings.getInstance().getString(9));
        } else {
            tv_down_my_movies_name.setText(LocaleStrings.getInstance().getString(124));
        }
        tv_my_title.setText(LocaleStrings.getInstance().getString(44));
        tv_last_play.setText(LocaleStrings.getInstance().getString(101));
    }

    /**
     * The MOVIE_TYPE preference defaults to true when absent, so the downloads row is shown unless
     * false has been stored. The cast assumes the stored value is a Boolean.
     */
    private void initViews(View view) {
        tv_login.setOnClickListener(this);
        rl_down_my_movies.setOnClickListener(this);
        rl_pro_info.setOnClickListener(this);
        if ((boolean) PreferenceUtils.get(context, "MOVIE_TYPE", true)) {
            rl_down_my_movies.setVisibility(View.VISIBLE);
        } else {
            rl_down_my_movies.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * Builds the chain with a Schedulers scheduler and the Android main-thread scheduler, then
     * hands the result to the given subscriber.
     */
    public <T> void subscribeAsync(Flowable<T> flowable, Subscriber<T> subscriber) {
        flowable.D5(Schedulers.c())
                .D3(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindLastPlayedClick();
    }

    /**
     * This row is wired in onActivityCreated rather than in initViews. The isAdded guard skips
     * wiring when the fragment is detached.
     */
    private void bindLastPlayedClick() {
        if (!isAdded()) {
            return;
        }
        rl_last_played.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each report sends 2 as the first argument when UserCache says logged in and 1 otherwise, and
     * the second argument differs per entry. For example, a logged-in tap on tv_login reports (2,
     * 1) and then opens page "2" through MovieNavigator.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dhjX:
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportEntryE(2, 1);
                } else {
                    DataPointReporter.reportEntryE(1, 1);
                }
                MovieNavigator.openPage(context, "2");
                break;
            case R.id.dhHQ:
                openLastPlayed();
                break;
            case R.id.dJRE:
                // The page type travels as the BUNDLE_KEY_PAGE extra, and the activity is started
                // through the stored context.
                Intent intent1 = new Intent(getActivity(), FeedbackActivity.class);
                intent1.putExtra("BUNDLE_KEY_PAGE", PageType.PROFILE.getValue());
                context.startActivity(intent1);
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportEntryE(2, 2);
                } else {
                    DataPointReporter.reportEntryE(1, 2);
                }
                break;
            case R.id.dcpr:
                openDownloadManager();
                break;
        }
    }

    private void openLastPlayed() {
        if (!isAdded()) {
            return;
        }
        LastPlayedNavigator.start(getActivity());
    }

    /**
     * Clearing the red-dot flag after launching means that when the user returns, onResume reads
     * false and hides the dot.
     */
    private void openDownloadManager() {
        if (UserCache.isLoggedIn()) {
            DataPointReporter.reportEntryE(2, 20);
        } else {
            DataPointReporter.reportEntryE(1, 20);
        }
        Intent intent = new Intent(getActivity(), DownloadManagerActivity.class);
        getActivity().startActivity(intent);
        PrefsHelper.putBoolean(context, "TV_DOWN_SAVE_RED_DOT", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is requested on every resume and again in setUserVisibleHint, so it can be
        // requested twice when both happen.
        AdManager.getInstance().showAd(adContainer);
        refreshDownloadRedDot();
    }

    /**
     * The flag defaults to false, so the dot stays hidden until some other code stores true under
     * this key.
     */
    private void refreshDownloadRedDot() {
        boolean showRedDot = PrefsHelper.getBoolean(context, "TV_DOWN_SAVE_RED_DOT", false);
        if (showRedDot) {
            tv_dot_down_my_movies.setVisibility(View.VISIBLE);
        } else {
            tv_dot_down_my_movies.setVisibility(View.GONE);
        }
    }

    /**
     * Both dialog buttons store the current time under NOTIFICATIONSTIPS, so either answer
     * restarts the throttle checked in setUserVisibleHint. Only the confirm button opens the
     * system notification settings.
     */
    private void showNotificationTips() {
        DownloadDialog downloadDialog = new DownloadDialog(getActivity(), LocaleStrings.getInstance().getString(705), LocaleStrings.getInstance().getString(713), LocaleStrings.getInstance().getString(701));
        downloadDialog.show();
        downloadDialog.setListener(new DownloadDialog.DownloadDialogCallback() {

            @Override
            public void onConfirmed() {
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportEntryE(2, 22);
                } else {
                    DataPointReporter.reportEntryE(1, 22);
                }
                PrefsHelper.putLong(getContext(), "NOTIFICATIONSTIPS", System.currentTimeMillis());
                NotificationChecker.openNotificationSettings(getContext());
            }

            @Override
            public void onClosed() {
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportEntryE(2, 23);
                } else {
                    DataPointReporter.reportEntryE(1, 23);
                }
                PrefsHelper.putLong(getContext(), "NOTIFICATIONSTIPS", System.currentTimeMillis());
            }
        });
    }


    /**
     * When no time has been stored the default is 0, so the difference equals the current time and
     * the first visible moment with notifications off shows the prompt. For example, if the prompt
     * was closed one day earlier, the difference is 86,400,000 ms, which is not above 172,800,000,
     * so no prompt is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AdManager.getInstance().showAd(adContainer);
            // Ask again at most every two days while notifications are disabled
            if (!NotificationChecker.isNotificationEnabled(context) && System.currentTimeMillis() - PrefsHelper.getLong(getContext(), "NOTIFICATIONSTIPS", 0L) > 172800000L) {
                showNotificationTips();
            }
        }
    }
}
