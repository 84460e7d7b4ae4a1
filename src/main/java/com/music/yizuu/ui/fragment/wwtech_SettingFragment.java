/*
 * Drives a settings screen. It shows or hides the login, profile, sign-out and quick-option rows
 * according to login and release state, shows a dot while a rewarded video is on offer, and turns
 * taps into page launches, a store link, a cache-clean dialog, login and logout. Taps arrive on
 * two paths: onAction handles the ids listed on its @OnClick, and onClick handles the three views
 * that initLoginViews registers by hand. onResume re-runs refreshUserState and updateAdRewardState
 * each time the screen returns, and the event bus subscription stores a cover bitmap that
 * refreshUserState prefers over the avatar URL.
 */
package com.music.yizuu.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.mopub.mobileads.MoPubRewardedVideos;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.data.event.CoverEvent;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.ui.dialogs.wwtech_SettingCleanDialog;
import com.music.yizuu.ui.widget.SwitchButton;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.ExoCacheUtils;
import com.music.yizuu.view.CircleImageView;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.billing.MusicApi;
import app.build.core.common.ad.config.AdConfig2;
import app.store.UserCache;
import app.model.UserInfo;
import app.core.common.data.dialog.LogoutDialog;
import app.api.request.ObjectResultCallback;

import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_SettingFragment extends wwtech_SubscripBaseFragment implements View.OnClickListener {

    @BindView(R.id.dkky)
    SwitchCompat mSwitchActivate;

    @BindView(R.id.daDn)
    LinearLayout ll_login;
    @BindView(R.id.tt_bu_download)
    TextView tv_pro;
    @BindView(R.id.view_tree_lifecycle_owner)
    TextView tv_user_name;
    @BindView(R.id.tt_pangle_ad_btn)
    TextView tv_sign_out;
    @BindView(R.id.tt_bu_dislike)
    TextView tv_power_bg;

    @BindView(R.id.diCc)
    RelativeLayout rl_pro_info;
    @BindView(R.id.dAfk)
    CircleImageView civ_user_head;

    @BindView(R.id.tt_group_image3)
    TextView tv_search;
    @BindView(R.id.start_text_container)
    TextView tv_login;
    @BindView(R.id.diDT)
    RelativeLayout rl_quick;
    @BindView(R.id.dklu)
    SwitchButton switchQuick;
    @BindView(R.id.day)
    View ly_ads_isshow;


    @BindView(2131298347)
    View view_down_dot;

    /**
     * Activity captured in onViewCreated; the profile tap launches its page through it.
     */
    private FragmentActivity activity3;
    Dialog dialog;
    private boolean resumed;

    /**
     * Last bitmap received in a CoverEvent on the event bus; when present, refreshUserState uses
     * it in place of the avatar URL.
     */
    private Bitmap avatarBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.j21state_available;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity3 = getActivity();
        initLoginViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        refreshUserState();
        updateAdRewardState();
    }

    /**
     * Opens wwtech_SimplePageActivity with the page value stored under "BUNDLE_KEY_PAGE".
     */
    private void openPage(wwtech_SimpleBackPage page) {
        Intent intent = new Intent(getActivity(), wwtech_SimplePageActivity.class);
        intent.putExtra("BUNDLE_KEY_PAGE", page.getValue());
        getActivity().startActivity(intent);
    }

    private void openPlayStore() {
        // Builds the store details page for this app's own package name and opens it with a view
        // intent.
        String appPackageName = getContext().getPackageName();
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        startActivity(playStoreIntent);
    }

    private void initLoginViews(View view) {
        // These lookups reassign fields that view binding also fills, then register this fragment
        // as their click listener, so their taps go to onClick rather than onAction.
        ll_login = view.findViewById(R.id.daDn);
        tv_login = view.findViewById(R.id.start_text_container);
        tv_sign_out = view.findViewById(R.id.tt_pangle_ad_btn);
        tv_login.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);
        rl_pro_info.setOnClickListener(this);
        // Ads row visibility: hidden when neither download mode nor the priority switch is on.
        // With either one on, it is hidden only when ad showing is disabled, and otherwise left as
        // the layout defines it.
        boolean isDown = PrefUtil.getBoolean(App.getContext(), "DOWNLOAD_MODE", false);
        boolean isPri = (Boolean) PrefsUtil.get(App.getContext(), "PRIORITY_SWITCH_STATUS", false);
        boolean broadsta = AdConfig2.getInstance().isAdShowEnabled();
        if (!isDown && !isPri) {
            ly_ads_isshow.setVisibility(View.GONE);
        } else {
            if (!broadsta) {
                ly_ads_isshow.setVisibility(View.GONE);
            }
        }

    }

    private void updateAdRewardState() {
        long date = new Date().getTime();
        // ads_time is a reward period in hours and ads_end_time a millisecond timestamp; an end
        // time of 0 means no reward has been recorded.
        float ads_time = (float) PrefsUtil.get(getActivity(), "ADTIME_TIME_NEW4", 0.f);
        long ads_end_time = (long) PrefsUtil.get(getActivity(), "ADTIME_REWARDED_VIDEOS_END_TIME", 0L);
        // the reward period is stored in hours
        boolean expired = date - ads_end_time >= ads_time * 1000 * 60 * 60;
        // Example: with ads_time 2 the limit is 7,200,000 ms, so a reward that ended three hours
        // ago counts as expired and the dot may show again, while one that ended an hour ago keeps
        // it hidden.
        if (ads_end_time == 0 || expired) {
            // With no active reward, the dot appears only if a rewarded video is loaded for this
            // ad unit.
            if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_REWARDED_AD_UNIT_ID")) {
                view_down_dot.setVisibility(View.VISIBLE);
            } else {
                view_down_dot.setVisibility(View.GONE);
            }
        } else {
            view_down_dot.setVisibility(View.GONE);
        }
    }

    public void refreshUserState() {
        // Runs from onResume and after logout; it exits while the fragment is detached or before
        // the login views exist.
        if (!isAdded()) {
            return;
        }
        if (ll_login == null || tv_sign_out == null) return;
        boolean is_down = MusicApi.isReleaseMode();
        // Outside release mode, all account rows and the quick-option row are hidden whatever the
        // login state.
        if (is_down) {
            rl_quick.setVisibility(View.VISIBLE);
            if (UserCache.isLoggedIn()) {
                UserInfo userInfo = UserCache.getCurrentUserInfo();
                ll_login.setVisibility(View.GONE);
                tv_sign_out.setVisibility(View.VISIBLE);
                rl_pro_info.setVisibility(View.VISIBLE);
                // A bitmap received on the event bus wins over the stored avatar URL; both paths
                // fall back to the same placeholder drawable.
                if (avatarBitmap != null) {
                    ImageLoader.loadBitmap(civ_user_head, avatarBitmap, R.drawable.mr_button_connected_dark);
                } else {
                    ImageLoader.loadUrl(civ_user_head, userInfo.avatarUrl, R.drawable.mr_button_connected_dark);
                }
                tv_user_name.setText(userInfo.name);
            } else {
                ll_login.setVisibility(View.VISIBLE);
                tv_sign_out.setVisibility(View.GONE);
                rl_pro_info.setVisibility(View.GONE);
            }
        } else {
            rl_quick.setVisibility(View.GONE);
            ll_login.setVisibility(View.GONE);
            tv_sign_out.setVisibility(View.GONE);
            rl_pro_info.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews() {
        // Labels come from LanguageManager by numeric string id rather than from resources.
        tv_power_bg.setText(LanguageManager.getInstance().getStringById(609));
        tv_sign_out.setText(LanguageManager.getInstance().getStringById(333));
        tv_pro.setText(LanguageManager.getInstance().getStringById(492));
        tv_login.setText(LanguageManager.getInstance().getStringById(231));
        tv_search.setText(LanguageManager.getInstance().getStringById(274));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void loadData() {
    }

    @OnClick({2131297500, 2131297433, 2131297464, 2131297465, 2131297638, 2131297477, 2131297452, 2131297510})
    public void onAction(View view) {
        // Only ids listed in @OnClick reach this switch, and only those matching a case do
        // anything; two of the ids share the clean-dialog action.
        switch (view.getId()) {
            case R.id.dhMt:
            case R.id.dhjX:
                showCleanDialog();
                DataPointReporter.reportSettingClick("19");
                break;
            case R.id.dgtZ:
                DataPointReporter.reportSettingClick("4");
                openPage(wwtech_SimpleBackPage.ABOUT);
                break;
            case R.id.dhaM:
                DataPointReporter.reportSettingClick("6");
                openPage(wwtech_SimpleBackPage.FEEDBACK);
                break;
            case R.id.diFG:
                openPlayStore();
                DataPointReporter.reportSettingClick("2");
                break;
            case R.id.dkky:
                // The switch is read after the tap has toggled it, so the flag follows the new
                // checked state.
                MusicApi.autoPlayEnabled = mSwitchActivate.isChecked();
                break;
            default:
                break;
        }
    }

    private void showCleanDialog() {
        wwtech_SettingCleanDialog cleanDialog = new wwtech_SettingCleanDialog(getContext());
        cleanDialog.setListener(new wwtech_SettingCleanDialog.CleanListener() {
            @Override
            public void onConfirm() {
                // Confirming clears the player cache and shows a toast; cancelling does nothing.
                ExoCacheUtils.clearCache();
                ToastUtils.showToast(getContext(), AppContextHolder.getString(2131755966));
            }

            @Override
            public void onCancel() {
            }
        });
        if (!cleanDialog.isShowing()) {
            cleanDialog.show();
        }
    }

    @Override
    protected Subscription createSubscription() {
        // Subscribes to every event posted on the bus, delivers each one on the main thread, and
        // hands the rest to the bus's default subscriber.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The "islogin" string and any object other than a CoverEvent are ignored.
                        // Storing the bitmap does not redraw the screen; it takes effect on the
                        // next refreshUserState.
                        if (!o.equals("islogin")) {
                            if (o instanceof CoverEvent) {
                                CoverEvent bundle = (CoverEvent) o;
                                avatarBitmap = bundle.getBitmap();
                            }
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the profile page through the activity saved in onViewCreated; the same event
            // code is reported whether or not the user is logged in.
            case R.id.diCc:
                Intent intent;
                intent = new Intent(getActivity(), wwtech_SimplePageActivity.class);
                intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.PROFILE.getValue());
                activity3.startActivity(intent);
                if (UserCache.isLoggedIn()) {
                    DataPointReporter.reportSettingClick("20");
                } else {
                    DataPointReporter.reportSettingClick("20");
                }
                break;
            case R.id.start_text_container:
                // Opens login with the source tag "3"; the rows are updated by refreshUserState
                // when the screen resumes.
                Navigator.openLogin(getActivity(), "3");
                DataPointReporter.reportSettingClick("10");
                break;
            case R.id.tt_pangle_ad_btn:
                DataPointReporter.reportSettingClick("7");
                // Sign-out happens only in the dialog's success callback, which then re-runs
                // refreshUserState so the login row comes back.
                LogoutDialog outDialog = new LogoutDialog(getActivity());
                outDialog.setCallback(new ObjectResultCallback() {
                    @Override
                    public void onSuccess(int code, Object result) {
                        UserCache.signOut(true);
                        refreshUserState();
                    }
                });
                outDialog.show();
                break;
        }
    }
}
