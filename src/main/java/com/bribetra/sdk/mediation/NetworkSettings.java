package com.bribetra.sdk.mediation;

import com.bribetra.sdk.exception.mediation.InvalidSettingsException;

import org.json.JSONObject;

/**
 * Network-wide settings given to MediationAdapter.loadSettings; subclasses read their own
 * keys.
 */
public abstract class NetworkSettings {

    /**
     * Declares InvalidSettingsException for subclasses; the base never throws, so any failure
     * comes from a subclass read.
     */
    protected NetworkSettings(JSONObject settings) throws InvalidSettingsException {
        // Nothing is read here; each network reads its own keys.
    }

    public abstract String getNetworkName();
}
