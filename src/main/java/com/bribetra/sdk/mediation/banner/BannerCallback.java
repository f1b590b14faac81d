package com.bribetra.sdk.mediation.banner;

/**
 * Told of a click on a BannerAdapter, with the hasRoomForAdvertisingLabel flag that the banner was
 * created with.
 */
public interface BannerCallback {

    /**
     * Only clicks arrive here; load results go to the AdLoadListener.
     */
    void onAdClicked(BannerAdapter banner, boolean hasRoomForAdvertisingLabel);
}
