package com.music.yizuu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.b;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.m;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.jaltelor.jaltelor.base.App;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.StatsBean;
import com.music.yizuu.ui.activity.wwtech_RemoveADActivity;
import com.music.yizuu.ui.dialogs.wwtech_PromptDialog;
import com.music.yizuu.ui.widget.ProgressLineView;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.PrefsUtil;
import com.music.yizuu.util.StatsReporter;
import com.music.yizuu.util.StringFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

import app.core.common.config.FeatureConfig;
import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.BannerAdManager;
import ads.mediation.RewardedAdManager;
import app.core.common.module.api.MusicApi;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class wwtech_RemoveADFragment extends BaseFragment {
    @BindView(R.id.dfwZ)
    ProgressLineView progressLine;
    @BindView(com.brandio.ads.R.id.spread)
    TextView tvITitle;
    @BindView(com.jaltelor.jaltelor.R.id.src_over)
    TextView tvInvite;
    @BindView(R.id.mtrl_picker_text_input_range_start)
    TextView tvAllFull;
    @BindView(R.id.visible)
    TextView tvWatchVideo;
    @BindView(R.id.tt_titlebar_close)
    TextView tv_title;
    @BindView(R.id.dbgk)
    LinearLayout ly_month;
    @BindView(R.id.dbhM)
    LinearLayout ly_month2;
    @BindView(R.id.dcXC)
    LinearLayout ly_year;
    @BindView(R.id.dcAG)
    LinearLayout ly_restore;
    @BindView(R.id.dkkm)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.bottom_line)
    LinearLayout banner_container;

    @BindView(R.id.tag_key_position)
    TextView tv_month_m;
    @BindView(com.jaltelor.jaltelor.R.id.tag_screen_reader_focusable)
    TextView tv_month_m2;
    @BindView(R.id.withinBounds)
    TextView tv_year_m;
    @BindView(com.jaltelor.jaltelor.R.id.tag_unhandled_key_event_manager)
    TextView tv_month_s2;
    @BindView(com.jaltelor.jaltelor.R.id.tag_transition_group)
    TextView tv_month_s;
    @BindView(com.brandio.ads.R.id.wrap)
    TextView tv_year_s;
    @BindView(R.id.dhfV)
    View rl_invite;

    private boolean billingReady = false;
    private d_2 billingClient;

    //MOPUB
    private boolean rewardGranted;

    private void acknowledgePurchase(m purchase) {
        c acknowlegePurchaseResponseListener = new c() {

            @Override
            public void e(@NonNull h billingResult) {
                if (billingResult.b() == 0) {
                    refreshSubscriptionStatus(false);
                }
                System.out.println();
            }
        };

        // purchase state 1: purchased
        if (purchase.f() == 1) {
            // Acknowledge purchase
            if (!purchase.k()) {
                b acknowledgePurchaseParams = b.b()
                        .b(purchase.h())
                        .a();
                billingClient.a(acknowledgePurchaseParams, acknowlegePurchaseResponseListener);
            }
        }
    }

    private void connectBilling(){
        p purchaseUpdateListener = (billingResult, list) -> {
            int responseCode = billingResult.b();
            if (responseCode == 0 && list != null) {
                // Process the result.
                for (m purchase : list) {
                    acknowledgePurchase(purchase);
                }
            } else if (responseCode == 1) {
                System.out.println();
            } else {
                System.out.println();
            }
        };

        billingClient = d_2.h(getActivity())
                .c(purchaseUpdateListener)
                .b()
                .a();

        billingClient.l(new f_2() {
            @Override
            public void a(com.android.billingclient.api.h billingResult) {
                int responseCode = billingResult.b();
                if (responseCode == 0) {
                    billingReady = true;
                    // The BillingClient is ready. You can query purchases here.
                    m.b subscriptionPurchaseList = billingClient.j("subs");
                    if (subscriptionPurchaseList != null) {
                        List<m> mSubscriptionPurchases = subscriptionPurchaseList.b();
                        if (mSubscriptionPurchases != null && mSubscriptionPurchases.size() > 0) {
                            for (int i = 0; i < mSubscriptionPurchases.size(); i++) {
                                mSubscriptionPurchases.get(i).j();
                            }
                        }
                    }
                    System.out.println();
                    List<String> skuList = new ArrayList<>();
                    skuList.add(AppContextHolder.getString(2131755184));
                    skuList.add(AppContextHolder.getString(2131755182));
                    skuList.add(AppContextHolder.getString(2131755183));
                    r.a params = r.c();
                    params.b(skuList)
                            .c("subs");
                    billingClient.k(params.a(), new s() {
                        @Override
                        public void c(com.android.billingclient.api.h billingResult, List<q> skuDetailsList) {
                            if(skuDetailsList != null && skuDetailsList.size() > 0){
                                for(int i = 0; i < skuDetailsList.size(); i++){
                                    q skuDetails = skuDetailsList.get(i);
                                    bindSubscriptionPrice(skuDetails, i);
                                }
                                if(skuDetailsList.size()<3){
                                    ly_month2.setVisibility(View.GONE);
                                }
                            }
                            refreshSubscriptionStatus(false);
                        }
                    });
                }
            }

            @Override
            public void b() {
                System.out.println();
                billingReady = false;

            }
        });
    }

    private void initRewardedAd() {
        MoPubRewardedAdListener listener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(@g.b.a.d_2 String adUnitId) {
            }

            @Override
            public void onRewardedAdLoadFailure(@g.b.a.d_2 String adUnitId, @g.b.a.d_2 MoPubErrorCode errorCode) {
                Log.d("initRewarded", "onRewardedVideoLoadFailure:" + errorCode.toString());
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")) {
                            RewardedAdManager.getInstance().preloadRewardedAd();
                        }

                    }
                }, 5000);
            }

            @Override
            public void onRewardedAdStarted(@g.b.a.d_2 String adUnitId) {
                Log.d("initListerAd", "onRewardedAdStarted==" + adUnitId);
            }

            @Override
            public void onRewardedAdShowError(@g.b.a.d_2 String adUnitId, @g.b.a.d_2 MoPubErrorCode errorCode) {
                Log.d("initListerAd", "onRewardedAdShowError==" + errorCode.toString());
            }

            @Override
            public void onRewardedAdClicked(@g.b.a.d_2 String adUnitId) {
                Log.d("initListerAd", "onRewardedAdClicked==" + adUnitId);
            }

            @Override
            public void onRewardedAdClosed(@g.b.a.d_2 String adUnitId) {
                RewardedAdManager.adShowPending = false;
                Log.d("initRewarded", "onRewardedVideoClosed..");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (rewardGranted) {
                        String addTime = (int) ((Float) PrefsUtil.get(App.getContext(), "ADTIME_TIME_NEW4", 0.0f) * 60) + "";
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            new wwtech_PromptDialog(getActivity(), StringFormatter.format(LanguageManager.getInstance().getStringById(448), addTime), null)
                                    .show();
                        }
                    }
                    rewardGranted = false;
                    RewardedAdManager.getInstance().preloadRewardedAd();
                }
            }

            @Override
            public void onRewardedAdCompleted(@g.b.a.d_2 Set<String> adUnitIds, @g.b.a.d_2 MoPubReward reward) {
                Log.d("initRewarded", "onRewardedVideoCompleted..");
                rewardGranted = true;
                PrefsUtil.put(App.getContext(), "ADTIME_REWARDED_VIDEOS_END_TIME", new Date().getTime());
            }
        };
        RewardedAdManager.getInstance().setListener(listener);
        RewardedAdManager.getInstance().preloadRewardedAd();
    }

    private void initSwipeRefresh() {
        swipeRefresh.i0(refreshLayout -> {
            loadInviteProgress();
        });
        if(FeatureConfig.isDownloadMode()) {
            rl_invite.setVisibility(View.VISIBLE);
        }
    }

    private void loadInviteProgress() {
        MusicApi.verifyShareLink(new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                if (swipeRefresh != null) {
                    swipeRefresh.p();
                }
                StatsBean bean = JsonUtil.fromJson(msg, StatsBean.class);
                if (bean.getData() != null) {
                    int total = bean.getData().getTotal();
                    int current = bean.getData().getCurrent();
                    if (current >= total) {
                        progressLine.setVisibility(View.GONE);
                        tvInvite.setVisibility(View.GONE);
                        tvAllFull.setVisibility(View.VISIBLE);
                        PrefUtil.putBoolean(getContext(), "INVITE_FRIEND_FULL_NEW", true);
                    } else if (current == 0) {
                        progressLine.setVisibility(View.GONE);
                        tvInvite.setVisibility(View.GONE);
                        tvAllFull.setVisibility(View.GONE);
                    } else {
                        PrefUtil.putBoolean(getContext(), "INVITE_FRIEND_FULL_NEW", false);
                        PrefUtil.putBoolean(getContext(), "IS_SHOW_GUIDE_INVITE_DIALOG", false);
                        tvAllFull.setVisibility(View.GONE);
                        progressLine.setVisibility(View.VISIBLE);
                        progressLine.setProgress(total, current);
                        tvInvite.setVisibility(View.VISIBLE);
                        tvInvite.setText("(" + current + "/" + total + ")");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (swipeRefresh != null) {
                    swipeRefresh.p();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdManager.getInstance().showBanner(banner_container);
        if(billingReady) {
            refreshSubscriptionStatus(false);
        } else {
            connectBilling();
        }
    }

    private void handleNoSubscription(boolean hasFailed){
        if(hasFailed) {
            ToastUtils.show(AppContextHolder.getString(2131755086));
            StatsReporter.reportSubscribe("",2,2);
        }
        AdConfig2.getInstance().setSubscribed(false);
    }
    private void bindSubscriptionPrice(q skuDetails, int pos){
        String rawTitle = skuDetails.k();
        String price = skuDetails.a();
        String sku = skuDetails.n();
        if(TextUtils.equals(sku,AppContextHolder.getString(2131755182))) {
            tv_month_m.setText(rawTitle + " "+ price);
            ly_month.setTag(skuDetails);
        } else if(TextUtils.equals(sku,AppContextHolder.getString(2131755184)))  {
            tv_year_m.setText(rawTitle + " "+ price);
            ly_year.setTag(skuDetails);
        } else if(TextUtils.equals(sku,AppContextHolder.getString(2131755183)))  {
            tv_month_m2.setText(rawTitle + " "+ price);
            ly_month2.setTag(skuDetails);
        }
    }

    // purchase state 1: purchased
    private static List<m> purchasedOnly(List<m> purchases) {
        List<m> result = new ArrayList<>();
        if (purchases != null) {
            for (m purchase : purchases) {
                if (purchase != null && purchase.f() == 1) {
                    result.add(purchase);
                }
            }
        }
        return result;
    }

    private void refreshSubscriptionStatus(boolean showToast){
        tv_month_s.setVisibility(View.GONE);
        tv_month_s2.setVisibility(View.GONE);
        tv_year_s.setVisibility(View.GONE);

        if (billingClient != null) {
            m.b subscriptionPurchaseList = billingClient.j("subs");
            if (subscriptionPurchaseList != null) {
                List<m> mSubscriptionPurchases = purchasedOnly(subscriptionPurchaseList.b());
                if (mSubscriptionPurchases!= null && mSubscriptionPurchases.size() > 0) {
                    //subscribed
                    AdConfig2.getInstance().setSubscribed(true);
                    if(showToast) {
                        ToastUtils.show(AppContextHolder.getString(2131755852));
                    }
                    for(int i = 0; i < mSubscriptionPurchases.size(); i++){
                        String sub = mSubscriptionPurchases.get(i).j();
                        if(showToast) {
                            StatsReporter.reportSubscribe(sub,1,2);
                        }
                        if(TextUtils.equals(sub,AppContextHolder.getString(2131755182))) {
                            tv_month_s.setVisibility(View.VISIBLE);
                        }
                        if(TextUtils.equals(sub,AppContextHolder.getString(2131755184))) {
                            tv_year_s.setVisibility(View.VISIBLE);
                        }
                        if(TextUtils.equals(sub,AppContextHolder.getString(2131755183))) {
                            tv_month_s2.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    handleNoSubscription(showToast);
                }
            } else {
                handleNoSubscription(showToast);
            }
        }
        if(AdConfig2.getInstance().isSubscribed()) {
            tv_title.setText(AppContextHolder.getString(2131755192));
        } else {
            tv_title.setText(AppContextHolder.getString(2131755193));
        }
    }

    @OnClick({R.id.dbgk, R.id.dbhM, R.id.dcAG, R.id.dcXC, R.id.visible, R.id.dhfV})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.dbgk:
                Object tagM = ly_month.getTag();
                if(tagM != null && tagM instanceof q) {
                    q skuDetails = (q)tagM;
                    g_2 purchaseParams =
                            g_2.h()
                                    .f(skuDetails)
                                    .a();
                    com.android.billingclient.api.h responseCode = billingClient.f(getActivity(), purchaseParams);
                    responseCode.b();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;

            case R.id.dbhM:
                Object tagM2 = ly_month2.getTag();
                if(tagM2 != null && tagM2 instanceof q) {
                    q skuDetails = (q)tagM2;
                    g_2 purchaseParams =
                            g_2.h()
                                    .f(skuDetails)
                                    .a();
                    com.android.billingclient.api.h responseCode = billingClient.f(getActivity(), purchaseParams);
                    responseCode.b();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;
            case R.id.dcAG:
            //restore
                if(billingReady) {
                    refreshSubscriptionStatus(true);
                }else{
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }


                break;

            case R.id.dcXC:
                Object tag = ly_year.getTag();
                if(tag != null && tag instanceof q) {
                    q skuDetails = (q)tag;
                    g_2 purchaseParams =
                            g_2.h()
                                    .f(skuDetails)
                                    .a();
                    com.android.billingclient.api.h responseCode = billingClient.f(getActivity(), purchaseParams);
                    responseCode.b();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;

            case R.id.visible:
                StatsReporter.reportRemoveAdClick(4);
                showRewardedVideo();
                break;
            case R.id.dhfV:
                StatsReporter.reportRemoveAdClick(6);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (getActivity() instanceof wwtech_RemoveADActivity) {
                        ((wwtech_RemoveADActivity) getActivity()).requestShareInvite(1);
                    }
                }
                break;
        }
    }

    private void showRewardedVideo() {
        if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")) {
            StatsReporter.reportRewardedVideoShow(3);
        }
        RewardedAdManager.getInstance().showRewardedAd();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadInviteProgress();
        initSwipeRefresh();
        initRewardedAd();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //统计数据
            StatsReporter.reportRemoveAdPageShow();
            BannerAdManager.getInstance().showBanner(banner_container);
            loadInviteProgress();
        }
        try {
            if ((isVisibleToUser && AdConfig2.getInstance().freeMode == 1) || AdConfig2.getInstance().isAdFree()) {
                if (tvITitle != null) {
                    tvITitle.setText(AppContextHolder.getString(2131755566));
                    tvWatchVideo.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_pickerview_topbar;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initViews() {
        tvAllFull.setText(LanguageManager.getInstance().getStringById(517));
        tvWatchVideo.setText(LanguageManager.getInstance().getStringById(314));
        tvITitle.setText(AppContextHolder.getString(2131755566));
        if(AdConfig2.getInstance().isSubscribed()) {
            tv_title.setText(AppContextHolder.getString(2131755192));
        } else {
            tv_title.setText(AppContextHolder.getString(2131755193));
        }
        tv_month_s.setText(" ("+ AppContextHolder.getString(2131755852) + ")");
        tv_month_s2.setText(" ("+ AppContextHolder.getString(2131755852) + ")");
        tv_year_s.setText(" ("+ AppContextHolder.getString(2131755852) + ")");


    }

}
