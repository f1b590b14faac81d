package com.bribetra.sdk.mediation.banner;

/**
 * Told of a click on a form A banner, with the flag that the banner was created with.
 */
public interface BannerCallback {

    void onAdClicked(BannerAdapter banner, boolean enabled);
}
