package ads.mediation;

import android.view.View;
import android.view.ViewGroup;

import app.build.core.common.ad.config.AdConfig2;
import com.mopub.mobileads.MoPubView;

/**
 * The MoPub banner at the bottom of screens. One banner view is kept; placing it in another
 * container moves it there. In ad-free mode containers are hidden and nothing loads. The
 * jaltelor screens reach the same class as AdManager, and one yizuu screen as AdMobManager.
 */
public class BannerAdManager {

    public static final String AD_UNIT_ID = "YOUR_MOPUB_BANNER_AD_UNIT_ID";

    private static BannerAdManager instance;
    private MoPubView bannerView;

    protected BannerAdManager() {
    }

    public static synchronized BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * Called by the main screen at start. Nothing needs setting up before the first placement,
     * which builds the banner view.
     */
    public void init() {
    }

    /**
     * Puts the banner into container and loads it; listener (may be null) hears of the load.
     */
    public void loadBanner(ViewGroup container, MoPubView.BannerAdListener listener) {
        if (container == null) {
            return;
        }
        if (AdConfig2.getInstance().isAdFree()) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        if (bannerView == null) {
            bannerView = new MoPubView(container.getContext().getApplicationContext());
            bannerView.setAdUnitId(AD_UNIT_ID);
        }
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView.setBannerAdListener(listener);
        container.removeAllViews();
        container.addView(bannerView);
        container.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
        bannerView.loadAd();
    }

    public void loadBanner(ViewGroup container) {
        loadBanner(container, null);
    }

    public void showBanner(ViewGroup container) {
        loadBanner(container, null);
    }

    public void show(ViewGroup container) {
        loadBanner(container, null);
    }

    public void showAd(ViewGroup container) {
        loadBanner(container, null);
    }

    /** Hides the banner where it stands. */
    public void hide() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /** A user action refreshes the banner shown. */
    public void onUserAction() {
        if (bannerView != null && bannerView.getParent() != null && !AdConfig2.getInstance().isAdFree()) {
            bannerView.loadAd();
        }
    }

    /** Destroys the banner view; the next placement builds a new one. */
    public void release() {
        if (bannerView != null) {
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            bannerView.destroy();
            bannerView = null;
        }
    }
}
