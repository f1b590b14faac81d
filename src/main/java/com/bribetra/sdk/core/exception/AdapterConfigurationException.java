package com.bribetra.sdk.core.exception;

/**
 * The adapter-level config given to MediationAdapter.configure could not be read.
 */
public final class AdapterConfigurationException extends AdapterException {

    /**
     * The message is only the network name, with no cause.
     */
    public AdapterConfigurationException(String networkName) {
        super(networkName);
    }
}
