package com.bribetra.sdk.model.ad;

/**
 * Optional features that the host may ask an AdAdapter about; the adapters here support none.
 */
public enum Feature {
}
