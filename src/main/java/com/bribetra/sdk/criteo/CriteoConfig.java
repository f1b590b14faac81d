/*
 * Criteo ad-unit configuration that adds an optional zone id, read as a string from the JSON key
 * "z", to the fields AdConfig parses.
 */
package com.bribetra.sdk.criteo;

import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.mediation.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class CriteoConfig extends AdConfig {

    public String zoneId;

    CriteoConfig(JSONObject aJSON) throws ConfigurationException {
        super(aJSON);

        try {
            // An absent key leaves zoneId null, and the adapters then skip setZoneId.
            if (aJSON.has("z")) {
                this.zoneId = aJSON.getString("z");
            }
        } catch (JSONException e) {
            // Parse failures are wrapped under the adapter name "Criteo".
            throw new ConfigurationException("Criteo", e);
        }
    }

    @Override
    public String getName() {
        return "Criteo";
    }

}
