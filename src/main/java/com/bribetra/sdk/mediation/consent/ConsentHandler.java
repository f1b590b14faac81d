package com.bribetra.sdk.mediation.consent;

import android.content.Context;

import com.bribetra.sdk.model.consent.ConsentStatus;

/**
 * Passes the user's consent on to one network, as a consent string or as a status.
 */
public interface ConsentHandler {

    void setConsentString(String consentString);

    /**
     * Tells which of setConsentString and applyConsent the network takes.
     */
    boolean usesConsentString();

    void applyConsent(Context context, ConsentStatus consent);

    String getVendorId();
}
