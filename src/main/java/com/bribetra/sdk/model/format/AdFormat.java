package com.bribetra.sdk.model.format;

/**
 * Extra formats that the host may ask a form B ad about; the ads here support none.
 */
public enum AdFormat {
}
