package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

/**
 * Stand-in for MoPub's PersonalInfoManager (an ad service). Whether GDPR applies is unknown
 * (null) and no consent dialog is ever needed or loaded.
 */
public class PersonalInfoManager {

    private boolean consentGranted;

    public Boolean gdprApplies() {
        return null;
    }

    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        if (listener != null) {
            listener.onConsentDialogLoadFailed(MoPubErrorCode.INTERNAL_ERROR);
        }
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void grantConsent() {
        consentGranted = true;
    }

    public void revokeConsent() {
        consentGranted = false;
    }

    public boolean canCollectPersonalInformation() {
        return false;
    }
}
