package com.bribetra.sdk.mediation.nativead;

/**
 * A native ad, as createNativeAd returns it; no adapter here creates one.
 */
public interface NativeAdLoader {
}
