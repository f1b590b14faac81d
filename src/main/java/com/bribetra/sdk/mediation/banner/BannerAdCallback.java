package com.bribetra.sdk.mediation.banner;

/**
 * Told of a click on a form B banner, with the autoload flag that the banner was created with.
 */
public interface BannerAdCallback {

    void onAdClicked(BannerAd banner, boolean autoload);
}
