/*
 * Keeps the consent string set by the mediation layer and turns it into MobFox request parameters.
 * applyConsent does nothing, so consent reaches MobFox only through buildRequestParams, which the
 * banner and interstitial call in load.
 */
package com.bribetra.sdk.mobfox;

import android.content.Context;

import com.bribetra.sdk.mediation.consent.ConsentHandler;
import com.bribetra.sdk.model.consent.ConsentStatus;
import com.mobfox.sdk.networking.MobfoxRequestParams;

public final class MobFoxConsentHandler implements ConsentHandler {

    private String consentString = null;

    @Override
    public final void setConsentString(String consentString) {
        this.consentString = consentString;
    }

    @Override
    public final boolean usesConsentString() {
        return true;
    }

    @Override
    public final void applyConsent(Context context, ConsentStatus consent) {
    }

    @Override
    public final String getVendorId() {
        return "mobfox-us-llc";
    }

    final MobfoxRequestParams buildRequestParams() {
        MobfoxRequestParams result = new MobfoxRequestParams();

        // gdpr is always sent as "1", and gdpr_consent carries whatever string was last set when
        // this runs.
        result.setParam("gdpr", "1");
        result.setParam("gdpr_consent", consentString);

        return result;
    }

}
