/*
 * Builds and starts native ad requests through the MoPub mediation SDK, from a lazily created
 * singleton. Each factory method creates a MoPubNative request and registers four renderers:
 * Google Play Services, Facebook, Pangle and MoPub's static renderer. Each renderer is bound to
 * its own layout but to the same set of view ids, so whichever network fills the ad is drawn into
 * matching views. A request only loads after startRequest calls makeRequest. The load callback
 * then either reaches the caller's listener or, for the two self-listening requests, stores the ad
 * in public static fields that other code reads. showNativeAd inflates a loaded ad into a
 * container unless the app is ad-free.
 */
package ads.mediation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.build.core.common.ad.config.AdConfig2;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.ViewBinder;
import com.jaltelor.jaltelor.R;

import java.util.List;

public class NativeAdManager {

    private static NativeAdManager instance = null;
    public static NativeAd firstNativeAd;
    /**
     * Filled by the listener built in requestSecondNativeAd on each successful load; a failed load
     * leaves the earlier ad, or null, in place.
     */
    public static NativeAd secondNativeAd;
    /**
     * Written together with preloadedAd, cachedAd and sharedAd by the listener in
     * requestThirdNativeAd, so after a load all four point at the same NativeAd.
     */
    public static NativeAd thirdNativeAd;
    /** The names the jaltelor adapters read the shared ad under; set together with thirdNativeAd. */
    public static NativeAd preloadedAd;
    public static NativeAd cachedAd;
    public static NativeAd sharedAd;
    private String tag = NativeAdManager.class.getSimpleName();

    private NativeAdManager() {}

    /**
     * Double-checked lazy creation: the unlocked first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from each creating a manager.
     */
    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null)
                    instance = new NativeAdManager();
            }
        }
        return instance;
    }

    /**
     * Null requests are skipped, so callers can pass a request field that was never created.
     */
    public void destroyRequest(MoPubNative mpn) {
        if (mpn != null) {
            mpn.destroy();
        }
    }
    /**
     * Each entry goes through destroyRequest, so null entries are skipped, but a null list throws
     * NullPointerException from the for-each.
     */
    public void destroyRequests(List<MoPubNative> mpn) {
        for (MoPubNative mpn1:mpn) {
            destroyRequest(mpn1);
        }
    }

    /**
     * Full-size variant whose binders map main image, icon, title, body text, call-to-action and
     * privacy icon; the result reports to the caller's listener. The request is not started here,
     * so pass it to startRequest or one of its aliases to load it.
     */
    public MoPubNative createRequestWithListener(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        MoPubNative mpn = new MoPubNative(context, adId, mpnListener);

        // MoPub's own static ads are drawn into this layout, and each binder entry names the view
        // that receives one ad asset.
        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
        new ViewBinder.Builder(R.layout.t19display_choices)
                .mainImageId(R.id.decw)
                .iconImageId(R.id.decD)
                .titleId(R.id.dejC)
                .textId(R.id.deiG)
                .callToActionId(R.id.deXD)
                .privacyInformationIconImageId(R.id.degr)
                .build());
        // Facebook-served ads are bound to a media view and to a relative layout for the AdChoices
        // icon rather than to an image view for the main picture.
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.t3voice_page)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaViewId(R.id.degY)
                        .adIconViewId(R.id.debb)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        // Google-served ads place their media into default_activity_button through mediaLayoutId.
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493434)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .iconImageId(R.id.decD)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        // Pangle's builder uses its own names: decriptionTextId for the body and logoViewId where
        // the other binders set the privacy icon.
        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493438)
                .titleId(R.id.dejC)
                .decriptionTextId(R.id.deiG)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .iconImageId(R.id.decD)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)
                .build());

        // Here the Google renderer is registered first, while the other four factories register
        // Pangle first; the static renderer is registered last in all five.
        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(pangleRenderer);
        mpn.registerAdRenderer(moPubRenderer);

        return mpn;
    }
    /**
     * Self-listening compact request: the loaded ad is stored in the shared static fields instead
     * of being handed to a caller, so readers use thirdNativeAd or its aliases after the load. It
     * uses the title-only layouts, which have no icon or body text.
     */
    public MoPubNative requestThirdNativeAd(Context context, String adId) {
        MoPubNative mpn = new MoPubNative(context, adId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Each successful load overwrites all four fields with the same object, replacing
                // whatever an earlier load stored.
                thirdNativeAd = nativeAd;
                preloadedAd = nativeAd;
                cachedAd = nativeAd;
                sharedAd = nativeAd;

            }

            // Failures are ignored, so the fields keep the previous ad, or stay null if nothing
            // has loaded yet.
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

            }
        });


        // Compact binder: only main image, title, call-to-action and privacy icon are bound, with
        // no icon or body text.
        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.t19last_header)
                        .mainImageId(R.id.decw)
                        .titleId(R.id.dejC)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.test_action_chip)
                        .titleId(R.id.dejC)
                        .mediaViewId(R.id.degY)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493435)
                        .titleId(R.id.dejC)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        // No decriptionTextId is set, matching the other compact binders.
        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493439)
                .titleId(R.id.dejC)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)
                .build());
        mpn.registerAdRenderer(pangleRenderer);
        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(moPubRenderer);
        return mpn;
    }
    /**
     * Uses the same compact layouts and registration order as requestThirdNativeAd, but the loaded
     * ad goes to the caller's listener and no static field is written.
     */
    public MoPubNative createAltRequest(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        MoPubNative mpn = new MoPubNative(context, adId, mpnListener);


        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.t19last_header)
                        .mainImageId(R.id.decw)
                        .titleId(R.id.dejC)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.test_action_chip)
                        .titleId(R.id.dejC)
                        .mediaViewId(R.id.degY)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493435)
                        .titleId(R.id.dejC)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493439)
                .titleId(R.id.dejC)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)
                .build());

        mpn.registerAdRenderer(pangleRenderer);
        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(moPubRenderer);

        return mpn;
    }
    /**
     * Medium request with its own listener: it binds body text but no icon, and stores each loaded
     * ad in secondNativeAd.
     */
    public MoPubNative requestSecondNativeAd(Context context, String adId) {
        MoPubNative mpn = new MoPubNative(context, adId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // Only secondNativeAd changes; the thirdNativeAd group is left as it was.
                secondNativeAd = nativeAd;

            }

            // A failed load leaves secondNativeAd unchanged.
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {

            }
        });


        // Medium binder: it adds body text (deiG) to the compact set of views.
        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.t23decreases_scroll)
                        .mainImageId(R.id.decw)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.test_chip_zero_corner_radius)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaViewId(R.id.degY)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493436)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493440)
                .titleId(R.id.dejC)
                .decriptionTextId(R.id.deiG)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)
                .build());
        mpn.registerAdRenderer(pangleRenderer);

        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(moPubRenderer);

        return mpn;
    }
    /**
     * Caller-listened twin of requestSecondNativeAd, with the same layouts and registration order.
     */
    public MoPubNative createAltRequestB(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        MoPubNative mpn = new MoPubNative(context, adId, mpnListener);


        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.t23decreases_scroll)
                        .mainImageId(R.id.decw)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.test_chip_zero_corner_radius)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaViewId(R.id.degY)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493436)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493440)
                .titleId(R.id.dejC)
                .decriptionTextId(R.id.deiG)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)

                .build());

        mpn.registerAdRenderer(pangleRenderer);
        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(moPubRenderer);

        return mpn;
    }

    /**
     * Like createRequestWithListener it binds both icon and body text, but it draws into a
     * different set of layouts.
     */
    public MoPubNative createRequestWithListenerC(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        MoPubNative mpn = new MoPubNative(context, adId, mpnListener);


        MoPubStaticNativeAdRenderer moPubRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.t3feller_ratio)
                        .mainImageId(R.id.decw)
                        .iconImageId(R.id.decD)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());
        FacebookAdRenderer fbRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.test_design_checkbox)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaViewId(R.id.degY)
                        .adIconViewId(R.id.debb)
                        .callToActionId(R.id.deXD)
                        .advertiserNameId(R.id.dejC)
                        .adChoicesRelativeLayoutId(R.id.dehv)
                        .build());
        GooglePlayServicesAdRenderer googleServicesRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(2131493437)
                        .titleId(R.id.dejC)
                        .textId(R.id.deiG)
                        .mediaLayoutId(com.jaltelor.jaltelor.R.id.default_activity_button)
                        .iconImageId(R.id.decD)
                        .callToActionId(R.id.deXD)
                        .privacyInformationIconImageId(R.id.degr)
                        .build());

        PangleAdRenderer pangleRenderer = new PangleAdRenderer(new PangleAdViewBinder.Builder(2131493441)
                .titleId(R.id.dejC)
                .decriptionTextId(R.id.deiG)
                .mediaViewIdId(com.jaltelor.jaltelor.R.id.default_activity_button)
                .iconImageId(R.id.decD)
                .callToActionId(R.id.deXD)
                .logoViewId(R.id.degr)
                .build());

        mpn.registerAdRenderer(pangleRenderer);
        mpn.registerAdRenderer(googleServicesRenderer);
        mpn.registerAdRenderer(fbRenderer);
        mpn.registerAdRenderer(moPubRenderer);

        return mpn;
    }

    /**
     * Loading begins only here, and a null request is ignored.
     */
    public void startRequest(MoPubNative mpn) {
        if (mpn != null) {
            mpn.makeRequest();
        }
    }

    /**
     * Ad-free users skip drawing entirely, which leaves whatever the container already holds.
     */
    public void showNativeAd(ViewGroup adSpace, NativeAd nativeAd, AdapterHelper adapterHelper) {
        if(AdConfig2.getInstance().isAdFree())
        {
            return;
        }
        // Clearing the container first means each call shows one ad instead of stacking views from
        // earlier calls.
        adSpace.removeAllViews();
        // Passing null as the old view makes the helper build a fresh view for this ad; the
        // ViewBinder built from 0 sets no view ids.
        View nativeAdView = adapterHelper.getAdView(null, adSpace, nativeAd, new ViewBinder.Builder(0).build());
        adSpace.addView(nativeAdView);
    }

    // The names other screens call the members above by.

    public MoPubNative createLoader(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        // All five Context-and-listener aliases return the full-size request from
        // createRequestWithListener.
        return createRequestWithListener(context, adId, mpnListener);
    }

    public MoPubNative createNativeLoader(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        return createRequestWithListener(context, adId, mpnListener);
    }

    public MoPubNative createPauseNativeLoader(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        return createRequestWithListener(context, adId, mpnListener);
    }

    public MoPubNative prepareNative(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        return createRequestWithListener(context, adId, mpnListener);
    }

    public MoPubNative loadNative(Context context, String adId, MoPubNative.MoPubNativeNetworkListener mpnListener) {
        return createRequestWithListener(context, adId, mpnListener);
    }

    public MoPubNative createNative(Context context, String adId) {
        // Both of these aliases go to requestThirdNativeAd, so their loads fill the shared static
        // fields instead of reporting to a listener.
        return requestThirdNativeAd(context, adId);
    }

    public MoPubNative createMoPubNative(Context context, String adId) {
        return requestThirdNativeAd(context, adId);
    }

    /**
     * Overloads loadNative by parameter list: this version starts an existing request rather than
     * creating one, as do the four aliases after it.
     */
    public void loadNative(MoPubNative mpn) {
        startRequest(mpn);
    }

    public void loadAd(MoPubNative mpn) {
        startRequest(mpn);
    }

    public void requestAd(MoPubNative mpn) {
        startRequest(mpn);
    }

    public void register(MoPubNative mpn) {
        startRequest(mpn);
    }

    public void registerLoader(MoPubNative mpn) {
        startRequest(mpn);
    }

    public void renderAd(ViewGroup adSpace, NativeAd nativeAd, AdapterHelper adapterHelper) {
        // Both render aliases keep the ad-free check in showNativeAd.
        showNativeAd(adSpace, nativeAd, adapterHelper);
    }

    public void renderNative(ViewGroup adSpace, NativeAd nativeAd, AdapterHelper adapterHelper) {
        showNativeAd(adSpace, nativeAd, adapterHelper);
    }
}
