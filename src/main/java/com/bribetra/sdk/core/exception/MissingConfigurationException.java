package com.bribetra.sdk.core.exception;

/**
 * No config was given to an ad adapter.
 */
public final class MissingConfigurationException extends ConfigurationException {

    /**
     * A ConfigurationException, so callers catching that type also catch this.
     */
    public MissingConfigurationException(String networkName) {
        super(networkName);
    }
}
