package com.bribetra.sdk.mediation.interstitial;

/**
 * Told when an InterstitialAd is shown, clicked and closed.
 */
public interface InterstitialAdCallback {

    /**
     * Gets no ad argument, unlike the click and close events.
     */
    void onAdShown();

    void onAdClicked(InterstitialAd interstitial);

    void onAdClosed(InterstitialAd interstitial);
}
