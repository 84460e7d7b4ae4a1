/*
 * Controls one rewarded ad unit through the MoPubRewardedAds static API, from a lazily created
 * singleton. setListener installs the global callback, and preloadRewardedAd starts a load when
 * nothing is cached. showRewardedAd checks the ad-free setting and a stored preference before
 * posting the show to the main thread. The public static flags adShowPending and showing record
 * that a show was requested and then issued, for other code to read. The short names at the end
 * forward to these methods.
 */
package ads.mediation;

import android.util.Log;

import app.build.core.common.ad.config.AdConfig2;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.music.yizuu.util.MainThreadHandler;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.AppContextHolder;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class RewardedAdManager {

    private static RewardedAdManager instance = null;
    /**
     * Set before the show is posted, so it is already true while the posted runnable waits;
     * nothing in this class resets it.
     */
    public static boolean adShowPending;
    /** Set once a show has been issued; the main screen clears it when created. */
    public static boolean showing;
    private String tag = RewardedAdManager.class.getSimpleName();

    protected RewardedAdManager() {}

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null)
                    instance = new RewardedAdManager();
            }
        }
        return instance;
    }

    public String getTag() {
        return tag;
    }

    /**
     * A null argument installs a listener whose callbacks only write debug logs, and any non-null
     * listener is passed straight through. Either way it replaces the one listener
     * MoPubRewardedAds holds.
     */
    public void setListener(MoPubRewardedAdListener rewardedAdListener) {
        if (rewardedAdListener == null)
        {
            MoPubRewardedAds.setRewardedAdListener(new MoPubRewardedAdListener() {
                @Override
                public void onRewardedAdLoadSuccess(@NotNull String adUnitId) {
                    Log.d("initListerAd","onRewardedVideoLoadSuccess=="+adUnitId);
                }

                @Override
                public void onRewardedAdLoadFailure(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                    Log.d("initListerAd","onRewardedAdLoadFailure=="+errorCode.toString());

                }

                @Override
                public void onRewardedAdStarted(@NotNull String adUnitId) {
                    Log.d("initListerAd","onRewardedAdStarted=="+adUnitId);

                }
                @Override
                public void onRewardedAdShowError(@NotNull String adUnitId, @NotNull MoPubErrorCode errorCode) {
                    Log.d("initListerAd","onRewardedAdShowError=="+errorCode.toString());

                }

                @Override
                public void onRewardedAdClicked(@NotNull String adUnitId) {
                    Log.d("initListerAd","onRewardedAdClicked=="+adUnitId);

                }

                @Override
                public void onRewardedAdClosed(@NotNull String adUnitId) {
                    Log.d("initListerAd","onRewardedAdClosed=="+adUnitId);

                }

                @Override
                public void onRewardedAdCompleted(@NotNull Set<String> adUnitIds, @NotNull MoPubReward reward) {
                    Log.d("initListerAd","onRewardedAdCompleted");
                }

            });
        }else {
            MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);
        }
    }

    public boolean canShowRewardedAd() {
        // Returns true if ads are not hidden and a rewarded ad is loaded
        boolean hideAds = AdConfig2.getInstance().isAdFree();
        // A stored true under INVITE_FRIEND_FULL_NEW blocks rewarded ads just as ad-free mode
        // does, and the default false applies when the key was never written.
        boolean completedInviteFriend = PrefUtil.getBoolean(AppContextHolder.getContext(), "INVITE_FRIEND_FULL_NEW", false);
        if (hideAds || completedInviteFriend) return false;
        // The SDK's cache decides the answer only when neither block applies.
        return MoPubRewardedAds.hasRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
    }

    public void preloadRewardedAd() {
        // Skipping the load when an ad is already cached avoids requesting a second one for the
        // same unit.
        if (!MoPubRewardedAds.hasRewardedAd("YOUR_REWARDED_AD_UNIT_ID")) {
            MoPubRewardedAds.loadRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
        }
    }

    /**
     * Returns silently when blocked or when no ad is cached, so callers get no signal that nothing
     * was shown.
     */
    public void showRewardedAd() {
        boolean hideAds = AdConfig2.getInstance().isAdFree();
        boolean completedInviteFriend = PrefUtil.getBoolean(AppContextHolder.getContext(), "INVITE_FRIEND_FULL_NEW", false);
        if (hideAds || completedInviteFriend) return;

        if (!canShowRewardedAd())
            return;
        adShowPending = true;
        // Posting makes the show run on the main thread even when this is called from another
        // thread, so showing only becomes true once the runnable executes.
        MainThreadHandler.getHandler(AppContextHolder.getContext()).post(new Runnable() {
            @Override
            public void run() {
                showing = true;
                MoPubRewardedAds.showRewardedAd("YOUR_REWARDED_AD_UNIT_ID");
            }
        });
    }

    /**
     * The four short names forward unchanged; isAdReady and isLoaded both include the ad-free and
     * preference checks, not just the cache state.
     */
    public void load() {
        preloadRewardedAd();
    }

    public void show() {
        showRewardedAd();
    }

    public boolean isAdReady() {
        return canShowRewardedAd();
    }

    public boolean isLoaded() {
        return canShowRewardedAd();
    }
}
