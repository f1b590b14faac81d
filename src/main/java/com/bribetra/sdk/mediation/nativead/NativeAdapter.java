package com.bribetra.sdk.mediation.nativead;

/**
 * A form A native ad; no adapter here creates one.
 */
public interface NativeAdapter {
}
