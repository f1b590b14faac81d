package com.bribetra.sdk.mediation;

/**
 * Told of the result of a load: an AdAdapter calls onLoaded and onError, a MediatedAd onAdLoaded
 * and onAdLoadFailed.
 */
public interface AdLoadListener {

    /**
     * All four are empty defaults, so a listener overrides only the pair its source calls.
     */
    default void onLoaded() {
    }

    default void onError(MediationError error) {
    }

    default void onAdLoaded() {
    }

    default void onAdLoadFailed(MediationError error) {
    }
}
