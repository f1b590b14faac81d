package com.bribetra.sdk.mediation;

/**
 * The host's request that a MediatedAd belongs to; the ads here ignore it.
 */
public final class MediationRequest {
}
