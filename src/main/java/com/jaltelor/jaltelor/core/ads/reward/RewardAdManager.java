package com.jaltelor.jaltelor.core.ads.reward;

import ads.mediation.RewardedAdManager;

/**
 * The name the jaltelor dialogs use for the rewarded ad manager: the same class.
 */
public class RewardAdManager extends RewardedAdManager {

    private RewardAdManager() {
    }
}
