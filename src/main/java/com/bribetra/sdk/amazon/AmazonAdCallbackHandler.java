package com.bribetra.sdk.amazon;

import com.bribetra.sdk.mediation.AdAdapter;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationError;
import com.amazon.device.ads.AdError;

/**
 * Shared by the Amazon adapters to forward load results to the optional AdLoadListener.
 */
final class AmazonAdCallbackHandler {

    /**
     * Null until set; while it is null, both load results are dropped.
     */
    AdLoadListener listener;
    private AdAdapter owner;

    AmazonAdCallbackHandler(AdAdapter owner) {
        this.owner = owner;
    }

    final void onLoaded() {
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    /**
     * adError is read only when a listener is set, and then must not be null.
     */
    final void onError(AdError adError) {
        if (this.listener != null) {
            // Only a no-fill has its own code; every other Amazon failure is UNKNOWN.
            MediationError.ErrorCode code = MediationError.ErrorCode.UNKNOWN;
            if (adError.getCode() == AdError.ErrorCode.NO_FILL) {
                code = MediationError.ErrorCode.NO_MORE_INVENTORY;
            }
            // The owner, not the Amazon error, is reported as the source.
            this.listener.onError(new MediationError(this.owner, code));
        }
    }
}
