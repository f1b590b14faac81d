package com.bribetra.sdk.mediation;

/**
 * The host's request that a form B ad belongs to; the ads here ignore it.
 */
public final class MediationRequest {
}
