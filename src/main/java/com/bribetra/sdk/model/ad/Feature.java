package com.bribetra.sdk.model.ad;

/**
 * Optional features that the host may ask a form A adapter about; the adapters here support none.
 */
public enum Feature {
}
