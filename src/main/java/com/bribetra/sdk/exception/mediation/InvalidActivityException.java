package com.bribetra.sdk.exception.mediation;

/**
 * The activity given to show an ad is missing, finishing or destroyed.
 */
public final class InvalidActivityException extends AdapterException {

    /**
     * The message is the network name, with no cause.
     */
    public InvalidActivityException(String networkName) {
        super(networkName);
    }
}
