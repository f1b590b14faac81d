package com.bribetra.sdk.mediation;

/**
 * Told of the result of a load: form A adapters call onLoaded and onError, form B ads onAdLoaded
 * and onAdLoadFailed.
 */
public interface AdLoadListener {

    default void onLoaded() {
    }

    default void onError(MediationError error) {
    }

    default void onAdLoaded() {
    }

    default void onAdLoadFailed(MediationError error) {
    }
}
