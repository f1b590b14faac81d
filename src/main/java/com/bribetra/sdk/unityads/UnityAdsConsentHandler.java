/*
 * Passes consent status to Unity Ads through its MetaData store; consent strings are ignored, and
 * usesConsentString says so.
 */
package com.bribetra.sdk.unityads;

import android.content.Context;

import com.bribetra.sdk.mediation.consent.ConsentHandler;
import com.bribetra.sdk.model.consent.ConsentStatus;
import com.unity3d.ads.metadata.MetaData;

public final class UnityAdsConsentHandler implements ConsentHandler {

    @Override
    public final void setConsentString(String consentString) {

    }

    @Override
    public final boolean usesConsentString() {
        return false;
    }

    @Override
    public final void applyConsent(Context context, ConsentStatus consent) {
        // ACCEPTED writes gdpr.consent true and DECLINED writes false, each committed at once. Any
        // other status writes nothing, so whatever was committed before stays in effect.
        if (consent == ConsentStatus.ACCEPTED) {
            MetaData metaData = new MetaData(context);

            metaData.set("gdpr.consent", true);

            metaData.commit();

        } else if (consent == ConsentStatus.DECLINED) {
            MetaData metaData = new MetaData(context);

            metaData.set("gdpr.consent", false);

            metaData.commit();
        }
    }

    @Override
    public final String getVendorId() {
        return "unity-technologies";
    }

}
