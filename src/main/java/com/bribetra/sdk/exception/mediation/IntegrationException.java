package com.bribetra.sdk.exception.mediation;

/**
 * The host app is not set up as a network needs, for example a manifest entry is missing.
 */
public final class IntegrationException extends AdapterException {

    /**
     * The only constructor takes a cause alongside the message.
     */
    public IntegrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
