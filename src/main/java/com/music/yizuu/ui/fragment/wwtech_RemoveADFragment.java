/*
 * Drives the remove-ads screen, which offers three Play Billing subscriptions, a restore action, a
 * rewarded video and an invite-friends progress bar. On each resume the fragment either connects
 * billing or, if already connected, re-reads owned subscriptions. connectBilling looks up SKU
 * details and stores each SkuDetails as the tag of its row, then refreshSubscriptionStatus marks
 * owned plans and pushes the subscribed flag into AdConfig2. Tapping a row launches the purchase
 * flow from that tag, and completed purchases return through the purchases-updated listener to be
 * acknowledged, which refreshes the status again. billingReady and billingClient are the shared
 * state that decides whether a tap buys, restores or reconnects.
 */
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

import org.jetbrains.annotations.NotNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
import com.music.yizuu.util.StringFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;

import app.core.common.config.FeatureConfig;
import app.build.core.common.ad.config.AdConfig2;
import ads.mediation.BannerAdManager;
import ads.mediation.RewardedAdManager;
import app.api.request.ResultCallback;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.jaltelor.jaltelor.core.utils.ThreadUtil;
import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

public class wwtech_RemoveADFragment extends BaseFragment {
    @BindView(R.id.dfwZ)
    ProgressLineView progressLine;
    @BindView(com.jaltelor.jaltelor.R.id.spread)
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
    @BindView(com.jaltelor.jaltelor.R.id.wrap)
    TextView tv_year_s;
    @BindView(R.id.dhfV)
    View rl_invite;

    /**
     * Set true only when setup returns code 0 and set false again on disconnect; onResume and the
     * restore row read it to choose between refreshing status and reconnecting.
     */
    private boolean billingReady = false;
    /**
     * Null until the first connectBilling call, which refreshSubscriptionStatus checks for; each
     * later connectBilling call replaces it with a new client.
     */
    private BillingClient billingClient;

    //MOPUB
    private boolean rewardGranted;

    /**
     * Acts only on purchases that are purchased and not yet acknowledged; pending and already
     * acknowledged purchases are left alone. The acknowledgement is asynchronous, and its listener
     * refreshes the plan markers without a toast.
     */
    private void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseResponseListener acknowlegePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {

            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                // Code 0 is the billing library's OK response; only then are the owned-plan
                // markers re-read from the client's cached purchases.
                if (billingResult.getResponseCode() == 0) {
                    refreshSubscriptionStatus(false);
                }
                System.out.println();
            }
        };

        // purchase state 1: purchased
        if (purchase.getPurchaseState() == 1) {
            // Acknowledge purchase
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                // The result arrives later on the listener built above, not on this call.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowlegePurchaseResponseListener);
            }
        }
    }

    /**
     * Builds a fresh BillingClient and starts its connection; SKU lookup, price binding and status
     * refresh all run later in the asynchronous callbacks. It is called from onResume when billing
     * is not ready and from any row tap that finds no SkuDetails tag, so each such tap builds and
     * connects another client.
     */
    private void connectBilling(){
        PurchasesUpdatedListener purchaseUpdateListener = (billingResult, list) -> {
            int responseCode = billingResult.getResponseCode();
            // Code 0 with a list carries purchases made through launchBillingFlow; each one goes
            // to acknowledgePurchase, which refreshes the view once it succeeds. Code 1 is the
            // library's user-cancelled response, and neither it nor any other code changes the UI.
            if (responseCode == 0 && list != null) {
                // Process the result.
                for (Purchase purchase : list) {
                    acknowledgePurchase(purchase);
                }
            } else if (responseCode == 1) {
                System.out.println();
            } else {
                System.out.println();
            }
        };

        // enablePendingPurchases lets purchases paid later arrive in a pending state, which
        // acknowledgePurchase skips until they become purchased.
        billingClient = BillingClient.newBuilder(getActivity())
                .setListener(purchaseUpdateListener)
                .enablePendingPurchases()
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == 0) {
                    // The flag is set before the SKU query, so a resume during the asynchronous
                    // lookup refreshes status instead of reconnecting.
                    billingReady = true;
                    // The BillingClient is ready. You can query purchases here.
                    Purchase.PurchasesResult subscriptionPurchaseList = billingClient.queryPurchases("subs");
                    if (subscriptionPurchaseList != null) {
                        List<Purchase> mSubscriptionPurchases = subscriptionPurchaseList.getPurchasesList();
                        if (mSubscriptionPurchases != null && mSubscriptionPurchases.size() > 0) {
                            for (int i = 0; i < mSubscriptionPurchases.size(); i++) {
                                mSubscriptionPurchases.get(i).getSku();
                            }
                        }
                    }
                    System.out.println();
                    // These three resource-backed SKU ids are the same ones bindSubscriptionPrice
                    // and refreshSubscriptionStatus compare against to pick a row, so all three
                    // places must stay in step.
                    List<String> skuList = new ArrayList<>();
                    skuList.add(AppContextHolder.getString(2131755184));
                    skuList.add(AppContextHolder.getString(2131755182));
                    skuList.add(AppContextHolder.getString(2131755183));
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList)
                            .setType("subs");
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // The order of results is the library's, not skuList's;
                            // bindSubscriptionPrice places each result by matching its SKU id.
                            if(skuDetailsList != null && skuDetailsList.size() > 0){
                                for(int i = 0; i < skuDetailsList.size(); i++){
                                    SkuDetails skuDetails = skuDetailsList.get(i);
                                    bindSubscriptionPrice(skuDetails, i);
                                }
                                // Only the count is checked: for example, two results hide the
                                // second monthly row even when the SKU that is missing is the
                                // yearly one.
                                if(skuDetailsList.size()<3){
                                    ly_month2.setVisibility(View.GONE);
                                }
                            }
                            // Runs even when the lookup returns nothing, so owned plans are still
                            // marked and the title is updated.
                            refreshSubscriptionStatus(false);
                        }
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                System.out.println();
                // After a disconnect, the next onResume or plan-row tap calls connectBilling
                // again.
                billingReady = false;

            }
        });
    }

    /**
     * Registers this fragment's listener on the shared RewardedAdManager and starts a preload. The
     * listener sets rewardGranted on completion and reads it on close to decide whether to show
     * the granted-time dialog.
     */
    private void initRewardedAd() {
        MoPubRewardedAdListener listener = new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(@NotNull String adUnitId) {
            }

            @Override
            public void onRewardedAdLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                Log.d("initRewarded", "onRewardedVideoLoadFailure:" + errorCode.toString());
                // Retries the load after 5000 ms, and only if no rewarded video has become
                // available in the meantime.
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
            public void onRewardedAdStarted(@NotNull String adUnitId) {
                Log.d("initListerAd", "onRewardedAdStarted==" + adUnitId);
            }

            @Override
            public void onRewardedAdShowError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                Log.d("initListerAd", "onRewardedAdShowError==" + errorCode.toString());
            }

            @Override
            public void onRewardedAdClicked(@NotNull String adUnitId) {
                Log.d("initListerAd", "onRewardedAdClicked==" + adUnitId);
            }

            @Override
            public void onRewardedAdClosed(@NotNull String adUnitId) {
                // Clears the manager's pending-show flag when the ad closes, whether or not a
                // reward was earned.
                RewardedAdManager.adShowPending = false;
                Log.d("initRewarded", "onRewardedVideoClosed..");
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (rewardGranted) {
                        // The stored float is multiplied by 60 and truncated to an int; for
                        // example, a stored 1.5 gives "90" and the default 0.0 gives "0".
                        String addTime = (int) ((Float) PrefsUtil.get(App.getContext(), "ADTIME_TIME_NEW4", 0.0f) * 60) + "";
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            new wwtech_PromptDialog(getActivity(), StringFormatter.format(LanguageManager.getInstance().getStringById(448), addTime), null)
                                    .show();
                        }
                    }
                    // Reset and preload run on every close while the activity is alive, so the
                    // next tap starts with a fresh ad and no stale reward.
                    rewardGranted = false;
                    RewardedAdManager.getInstance().preloadRewardedAd();
                }
            }

            @Override
            public void onRewardedAdCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
                Log.d("initRewarded", "onRewardedVideoCompleted..");
                // Completion fires before close, and this flag carries the reward across to
                // onRewardedAdClosed; the end time is saved in epoch milliseconds.
                rewardGranted = true;
                PrefsUtil.put(App.getContext(), "ADTIME_REWARDED_VIDEOS_END_TIME", new Date().getTime());
            }
        };
        RewardedAdManager.getInstance().setListener(listener);
        RewardedAdManager.getInstance().preloadRewardedAd();
    }

    /**
     * Pull-to-refresh re-runs loadInviteProgress, whose success and failure callbacks both end the
     * refresh animation. The invite row is made visible only in download mode; otherwise it keeps
     * the visibility set in the layout.
     */
    private void initSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(refreshLayout -> {
            loadInviteProgress();
        });
        if(FeatureConfig.isDownloadMode()) {
            rl_invite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches invite stats and switches the invite area between three states: full when current >=
     * total, empty when current is 0, and otherwise partial with a bar. For example, current 2 and
     * total 5 shows the bar at 2 of 5 with the text "(2/5)", while current 5 and total 5 shows the
     * full message and stores INVITE_FRIEND_FULL_NEW as true.
     */
    private void loadInviteProgress() {
        MusicApi.verifyShareLink(new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                // The views may already be unbound when a late response arrives, which is why this
                // null check is here.
                if (swipeRefresh != null) {
                    swipeRefresh.finishRefresh();
                }
                StatsBean bean = JsonUtil.fromJson(msg, StatsBean.class);
                if (bean.getData() != null) {
                    int total = bean.getData().getTotal();
                    int current = bean.getData().getCurrent();
                    // This branch is checked first, so total 0 with current 0 counts as full, not
                    // empty.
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
                        // Partial progress clears both the full flag and the invite-guide dialog
                        // flag.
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
                    swipeRefresh.finishRefresh();
                }
            }
        });

    }

    /**
     * The banner is shown on every resume. If billing is connected, status is refreshed without a
     * toast; otherwise a new connection starts and refreshes status itself once the SKU lookup
     * finishes.
     */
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

    /**
     * Clears the global subscribed flag in every case. With hasFailed set, which happens only on a
     * user-started restore, it also shows a toast and reports a failed subscribe event with an
     * empty SKU.
     */
    private void handleNoSubscription(boolean hasFailed){
        if(hasFailed) {
            ToastUtils.show(AppContextHolder.getString(2131755086));
            DataPointReporter.reportSubscribe("",2,2);
        }
        AdConfig2.getInstance().setSubscribed(false);
    }
    /**
     * Writes "title price" into the row whose SKU matches and stores the SkuDetails as that row's
     * tag, which the click handler needs in order to launch billing. An unmatched SKU changes
     * nothing, and pos plays no part in matching.
     */
    private void bindSubscriptionPrice(SkuDetails skuDetails, int pos){
        String rawTitle = skuDetails.getTitle();
        String price = skuDetails.getPrice();
        String sku = skuDetails.getSku();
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
    private static List<Purchase> purchasedOnly(List<Purchase> purchases) {
        // Drops null and non-purchased entries; null input gives an empty list rather than null.
        List<Purchase> result = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase != null && purchase.getPurchaseState() == 1) {
                    result.add(purchase);
                }
            }
        }
        return result;
    }

    /**
     * Rebuilds the owned-plan markers from the client's cached subscription purchases and sets
     * AdConfig2's subscribed flag to match. showToast is true only for the restore tap: then a
     * success toast and one report per owned SKU are added, or a failure toast if nothing is
     * owned. With a null client nothing is queried, and the title simply reflects the existing
     * flag.
     */
    private void refreshSubscriptionStatus(boolean showToast){
        // All markers are hidden first, so a plan that is no longer owned loses its marker.
        tv_month_s.setVisibility(View.GONE);
        tv_month_s2.setVisibility(View.GONE);
        tv_year_s.setVisibility(View.GONE);

        if (billingClient != null) {
            Purchase.PurchasesResult subscriptionPurchaseList = billingClient.queryPurchases("subs");
            if (subscriptionPurchaseList != null) {
                List<Purchase> mSubscriptionPurchases = purchasedOnly(subscriptionPurchaseList.getPurchasesList());
                if (mSubscriptionPurchases!= null && mSubscriptionPurchases.size() > 0) {
                    //subscribed
                    AdConfig2.getInstance().setSubscribed(true);
                    if(showToast) {
                        ToastUtils.show(AppContextHolder.getString(2131755852));
                    }
                    for(int i = 0; i < mSubscriptionPurchases.size(); i++){
                        String sub = mSubscriptionPurchases.get(i).getSku();
                        if(showToast) {
                            DataPointReporter.reportSubscribe(sub,1,2);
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
        // The title is read back from AdConfig2, so it follows whichever branch above set the
        // flag, or the earlier value if there is no client.
        if(AdConfig2.getInstance().isSubscribed()) {
            tv_title.setText(AppContextHolder.getString(2131755192));
        } else {
            tv_title.setText(AppContextHolder.getString(2131755193));
        }
    }

    /**
     * The three plan rows share one pattern. If the row carries a SkuDetails tag, the purchase
     * flow starts and its result arrives in connectBilling's purchases listener; if no tag has
     * been set yet, billing reconnects and a toast is shown.
     */
    @OnClick({R.id.dbgk, R.id.dbhM, R.id.dcAG, R.id.dcXC, R.id.visible, R.id.dhfV})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.dbgk:
                Object tagM = ly_month.getTag();
                // The tag is set only inside a successful SKU lookup, so its presence also means
                // billingClient is non-null.
                if(tagM != null && tagM instanceof SkuDetails) {
                    SkuDetails skuDetails = (SkuDetails)tagM;
                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                    BillingResult responseCode = billingClient.launchBillingFlow(getActivity(), purchaseParams);
                    responseCode.getResponseCode();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;

            case R.id.dbhM:
                Object tagM2 = ly_month2.getTag();
                if(tagM2 != null && tagM2 instanceof SkuDetails) {
                    SkuDetails skuDetails = (SkuDetails)tagM2;
                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                    BillingResult responseCode = billingClient.launchBillingFlow(getActivity(), purchaseParams);
                    responseCode.getResponseCode();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;
            // When connected, restore re-reads owned purchases with the toast and reporting turned
            // on.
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
                if(tag != null && tag instanceof SkuDetails) {
                    SkuDetails skuDetails = (SkuDetails)tag;
                    BillingFlowParams purchaseParams =
                            BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetails)
                                    .build();
                    BillingResult responseCode = billingClient.launchBillingFlow(getActivity(), purchaseParams);
                    responseCode.getResponseCode();
                } else {
                    connectBilling();
                    ToastUtils.show(AppContextHolder.getString(2131755753));
                }
                break;

            // Reports click type 4 and asks for a rewarded ad; the reward itself is handled by the
            // listener set in initRewardedAd.
            case R.id.visible:
                DataPointReporter.reportRemoveAdClick(4);
                showRewardedVideo();
                break;
            // Reports click type 6 and passes the share request to the host only when it is a live
            // wwtech_RemoveADActivity.
            case R.id.dhfV:
                DataPointReporter.reportRemoveAdClick(6);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (getActivity() instanceof wwtech_RemoveADActivity) {
                        ((wwtech_RemoveADActivity) getActivity()).requestShareInvite(1);
                    }
                }
                break;
        }
    }

    /**
     * The show event is reported only when a video is already loaded, but the manager is asked to
     * show either way.
     */
    private void showRewardedVideo() {
        if (MoPubRewardedVideos.hasRewardedVideo("YOUR_MOPUB_AD_UNIT_ID")) {
            DataPointReporter.reportRewardedVideoShow(3);
        }
        RewardedAdManager.getInstance().showRewardedAd();
    }
    /**
     * Runs after the base class has set up the view: loads invite stats, wires pull-to-refresh,
     * then registers the rewarded-ad listener and starts its preload.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadInviteProgress();
        initSwipeRefresh();
        initRewardedAd();
    }
    /**
     * When the page becomes visible, it reports a page view, shows the banner and reloads invite
     * stats. The try block sets the title and hides the watch-video row when free mode is 1 on
     * becoming visible, or whenever the app is ad-free. If tvITitle is not yet bound, that step
     * changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //统计数据
            DataPointReporter.reportRemoveAdPageShow();
            BannerAdManager.getInstance().showBanner(banner_container);
            loadInviteProgress();
        }
        try {
            // The ad-free check applies even when the page is hidden, while free mode counts only
            // when it becomes visible.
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

    /**
     * Sets the static texts and picks the title from the current subscribed flag. The three owned
     * markers get their " (label)" text here but are only made visible later by
     * refreshSubscriptionStatus.
     */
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
