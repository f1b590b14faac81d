package com.bribetra.sdk.mediation.nativead;

/**
 * A native ad, as createNativeAdapter returns it; no adapter here creates one.
 */
public interface NativeAdapter {
}
