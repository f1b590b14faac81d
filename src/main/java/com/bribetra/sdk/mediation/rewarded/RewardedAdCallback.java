package com.bribetra.sdk.mediation.rewarded;

/**
 * Told when a form B rewarded ad is shown, earns its reward and is closed.
 */
public interface RewardedAdCallback {

    void onAdShown();

    void onAdRewarded(RewardedAd rewarded);

    void onAdClosed(RewardedAd rewarded);
}
