package com.mobfox.sdk.interstitial;

/**
 * Stand-in for the MobFox ad SDK (an ad service, not rebuilt here): the events of an interstitial.
 */
public interface InterstitialListener {
    void onInterstitialLoaded(Interstitial interstitial);

    void onInterstitialFailed(String reason);

    void onInterstitialShown();

    void onInterstitialClosed();

    void onInterstitialClicked();

    void onInterstitialFinished();
}
