package com.bribetra.sdk.exception.mediation;

/**
 * The ad parameters could not be read; the message names the network.
 */
public class InvalidParametersException extends AdapterException {

    public InvalidParametersException(String networkName) {
        super(networkName);
    }

    /**
     * The cause keeps the parse error; the message stays the network name.
     */
    public InvalidParametersException(String networkName, Throwable cause) {
        super(networkName, cause);
    }
}
