package com.bribetra.sdk.amazon;

import com.amazon.device.ads.AdTargetingOptions;

/**
 * Builds the Amazon request options of one ad from its config.
 */
final class AmazonTargeting {

    private AmazonTargeting() {
    }

    static AdTargetingOptions buildOptions(AmazonConfig config) {
        // A new options object per call, so ads never share options.
        AdTargetingOptions options = new AdTargetingOptions();
        options.enableGeoLocation(config.geoLocation);
        return options;
    }
}
