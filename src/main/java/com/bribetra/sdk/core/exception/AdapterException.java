package com.bribetra.sdk.core.exception;

/**
 * Base of the errors that an ad adapter raises to the mediation layer.
 */
public class AdapterException extends Exception {

    /**
     * Distinct from the mediation package's AdapterException despite the same simple name.
     */
    public AdapterException(String message) {
        super(message);
    }

    public AdapterException(String message, Throwable cause) {
        super(message, cause);
    }
}
