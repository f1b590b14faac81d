/*
 * Relays Criteo load outcomes from an adapter to its AdLoadListener, and records the loaded flag
 * that the adapters read and reset.
 */
package com.bribetra.sdk.criteo;

import com.bribetra.sdk.mediation.AdAdapter;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationError;

final class CriteoAdCallbackHandler {
    /**
     * Set by onLoaded even when no listener is present; adapters reset it in loadAd, and the
     * interstitial also resets it in showAd.
     */
    boolean loaded = false;
    AdLoadListener listener;
    private AdAdapter owner;

    CriteoAdCallbackHandler(AdAdapter owner) {
        this.owner = owner;
    }

    final void onLoaded() {
        this.loaded = true;
        if (this.listener != null) {
            this.listener.onLoaded();
        }
    }

    final void onError(MediationError.ErrorCode errorCode) {
        if (this.listener != null) {
            // The error names the owning adapter and the code chosen by the caller, for example
            // NO_MORE_INVENTORY.
            MediationError error = new MediationError(this.owner, errorCode);
            this.listener.onError(error);
        }
    }
}
