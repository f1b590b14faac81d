/*
 * Passes MobFox load results from one ad object to that ad's load listener. An error text becomes
 * a MediationError typed NO_MORE_INVENTORY only for the exact text "No Ad Available", and UNKNOWN
 * for any other text.
 */
package com.bribetra.sdk.mobfox;

import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediatedAd;
import com.bribetra.sdk.mediation.MediationError;

final class MobFoxAdStatusNotifier {

    MediatedAd ad = null;
    /**
     * The owning ad's setLoadListener writes this field directly; while it is null, both notify
     * methods do nothing.
     */
    AdLoadListener listener = null;

    MobFoxAdStatusNotifier(MediatedAd ad) {
        this.ad = ad;
    }

    final void notifyLoaded() {
        AdLoadListener listener = this.listener;

        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    final void notifyError(String errorMessage) {
        if (this.listener != null) {
            MediationError.ErrorType type = MediationError.ErrorType.UNKNOWN;
            // The banner's no-fill callback passes exactly this text, so a banner no-fill becomes
            // NO_MORE_INVENTORY.
            if ("No Ad Available".equals(errorMessage)) {
                type = MediationError.ErrorType.NO_MORE_INVENTORY;
            }

            MediationError error = new MediationError(this.ad,
                    type,
                    errorMessage);

            this.listener.onAdLoadFailed(error);
        }
    }

}
