package com.bribetra.sdk.exception.mediation;

/**
 * The network settings given to MediationAdapter.loadSettings could not be read.
 */
public final class InvalidSettingsException extends AdapterException {

    /**
     * Always built with the read error as the cause.
     */
    public InvalidSettingsException(String networkName, Throwable cause) {
        super(networkName, cause);
    }
}
