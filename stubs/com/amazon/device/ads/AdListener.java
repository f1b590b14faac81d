package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): the events of one ad.
 */
public interface AdListener {
    void onAdLoaded(Ad ad, AdProperties adProperties);

    void onAdFailedToLoad(Ad ad, AdError adError);

    void onAdExpanded(Ad ad);

    void onAdCollapsed(Ad ad);

    void onAdDismissed(Ad ad);
}
