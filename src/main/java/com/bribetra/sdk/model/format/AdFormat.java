package com.bribetra.sdk.model.format;

/**
 * Extra formats that the host may ask a MediatedAd about; the ads here support none.
 */
public enum AdFormat {
}
