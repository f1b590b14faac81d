package com.bribetra.sdk.mediation.interstitial;

/**
 * Told when an InterstitialAdapter is shown, clicked and closed.
 */
public interface InterstitialCallback {

    /**
     * Gets no adapter argument, unlike the click and close events.
     */
    void onAdShown();

    void onAdClicked(InterstitialAdapter interstitial);

    void onAdClosed(InterstitialAdapter interstitial);
}
