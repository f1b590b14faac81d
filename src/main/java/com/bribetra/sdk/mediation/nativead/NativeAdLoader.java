package com.bribetra.sdk.mediation.nativead;

/**
 * A form B native ad; no adapter here creates one.
 */
public interface NativeAdLoader {
}
