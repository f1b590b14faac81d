package com.bribetra.sdk.mediation;

/**
 * Targeting that the host may hand to a form A adapter; the adapters here ignore it.
 */
public final class Targeting {
}
