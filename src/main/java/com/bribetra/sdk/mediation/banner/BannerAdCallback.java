package com.bribetra.sdk.mediation.banner;

/**
 * Told of a click on a BannerAd, with the autoload flag that the banner was created with.
 */
public interface BannerAdCallback {

    /**
     * Only clicks arrive here; load results go to the AdLoadListener.
     */
    void onAdClicked(BannerAd banner, boolean autoload);
}
