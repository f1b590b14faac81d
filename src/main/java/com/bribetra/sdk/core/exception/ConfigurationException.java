package com.bribetra.sdk.core.exception;

/**
 * An ad config that could not be read; the message names the network.
 */
public class ConfigurationException extends AdapterException {

    public ConfigurationException(String networkName) {
        super(networkName);
    }

    /**
     * Keeps the parse error as the cause; the message is still the network name.
     */
    public ConfigurationException(String networkName, Throwable cause) {
        super(networkName, cause);
    }
}
