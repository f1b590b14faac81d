package com.bribetra.sdk.mediation;

import com.bribetra.sdk.exception.mediation.InvalidParametersException;

import org.json.JSONObject;

/**
 * Parameters of one ad given to MediatedAd.setParameters; subclasses read their own keys.
 */
public abstract class AdParameters {

    /**
     * Declares InvalidParametersException for subclasses; the base itself never throws and accepts
     * null.
     */
    protected AdParameters(JSONObject params) throws InvalidParametersException {
        // Nothing is read here; each network reads its own keys.
    }

    public abstract String getNetworkName();
}
