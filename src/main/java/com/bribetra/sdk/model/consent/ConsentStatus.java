/*
 * Gives the three states of a user's consent that ConsentHandler.applyConsent passes to a network.
 */
package com.bribetra.sdk.model.consent;

public enum ConsentStatus {
    UNKNOWN,
    ACCEPTED,
    DECLINED
}
