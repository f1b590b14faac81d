package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): the options of one request.
 */
public final class AdTargetingOptions {

    boolean geoLocation = false;

    public AdTargetingOptions enableGeoLocation(boolean enable) {
        this.geoLocation = enable;
        return this;
    }
}
