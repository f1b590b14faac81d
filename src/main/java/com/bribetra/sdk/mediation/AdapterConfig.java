package com.bribetra.sdk.mediation;

import com.bribetra.sdk.core.exception.AdapterConfigurationException;

import org.json.JSONObject;

/**
 * Network-wide config given to MediationAdapter.configure; subclasses read their own keys.
 */
public abstract class AdapterConfig {

    /**
     * Never throws itself, so a subclass that reads nothing, like Amazon's, accepts any JSON.
     */
    protected AdapterConfig(JSONObject aJSON) throws AdapterConfigurationException {
        // Nothing is read here; each network reads its own keys.
    }

    public abstract String getName();
}
