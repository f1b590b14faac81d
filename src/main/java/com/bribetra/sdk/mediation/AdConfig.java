package com.bribetra.sdk.mediation;

import com.bribetra.sdk.core.exception.ConfigurationException;

import org.json.JSONObject;

/**
 * Config of one ad placement given to AdAdapter.setConfig; subclasses read their own keys.
 */
public abstract class AdConfig {

    /**
     * Declares ConfigurationException so subclass constructors may throw it; the base accepts a
     * null JSON.
     */
    protected AdConfig(JSONObject aJSON) throws ConfigurationException {
        // Nothing is read here; each network reads its own keys.
    }

    public abstract String getName();
}
