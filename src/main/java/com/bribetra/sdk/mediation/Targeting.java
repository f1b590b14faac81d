package com.bribetra.sdk.mediation;

/**
 * Targeting that the host may hand to an AdAdapter; the adapters here ignore it.
 */
public final class Targeting {
}
