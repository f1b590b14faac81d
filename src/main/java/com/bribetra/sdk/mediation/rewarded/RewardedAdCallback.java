package com.bribetra.sdk.mediation.rewarded;

/**
 * Told when a RewardedAd is shown, earns its reward and is closed.
 */
public interface RewardedAdCallback {

    void onAdShown();

    /**
     * In the Unity Ads adapter, sent before onAdClosed and only for completed views.
     */
    void onAdRewarded(RewardedAd rewarded);

    void onAdClosed(RewardedAd rewarded);
}
