/*
 * Adapter-level Criteo configuration that passes the JSON to AdapterConfig and names itself
 * "Criteo".
 */
package com.bribetra.sdk.criteo;

import com.bribetra.sdk.core.exception.AdapterConfigurationException;
import com.bribetra.sdk.mediation.AdapterConfig;

import org.json.JSONObject;

public final class CriteoAdapterConfig extends AdapterConfig {

    CriteoAdapterConfig(JSONObject aJSON) throws AdapterConfigurationException {
        super(aJSON);
    }

    @Override
    public String getName() {
        return "Criteo";
    }
}
