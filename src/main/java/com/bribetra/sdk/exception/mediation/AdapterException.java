package com.bribetra.sdk.exception.mediation;

/**
 * Base of the errors that a mediated ad raises to the mediation layer.
 */
public class AdapterException extends Exception {

    /**
     * Raised by MediatedAd, unlike core's AdapterException, which AdAdapter raises.
     */
    public AdapterException(String message) {
        super(message);
    }

    public AdapterException(String message, Throwable cause) {
        super(message, cause);
    }
}
