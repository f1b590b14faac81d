package com.bribetra.sdk.core.exception;

/**
 * The host's manifest lacks a permission or an activity that a network needs.
 */
public final class ManifestException extends AdapterException {

    /**
     * The message is free text, not just a network name.
     */
    public ManifestException(String message) {
        super(message);
    }
}
