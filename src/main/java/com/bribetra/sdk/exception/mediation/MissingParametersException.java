package com.bribetra.sdk.exception.mediation;

/**
 * No parameters were given to a mediated ad.
 */
public final class MissingParametersException extends InvalidParametersException {

    /**
     * A subclass, so catching InvalidParametersException also catches missing parameters.
     */
    public MissingParametersException(String networkName) {
        super(networkName);
    }
}
