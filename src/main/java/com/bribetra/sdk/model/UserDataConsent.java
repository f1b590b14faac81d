package com.bribetra.sdk.model;

/**
 * The user's data consent that the host may hand to MediationAdapter.setUserDataConsent; the
 * adapters here ignore it.
 */
public final class UserDataConsent {
}
