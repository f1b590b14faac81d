package com.bribetra.sdk.amazon;

import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.mediation.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-ad config; the base constructor reads nothing, so "geo" is the only key read.
 */
public final class AmazonConfig extends AdConfig {

    /**
     * Stays false when "geo" is absent.
     */
    public boolean geoLocation = false;

    AmazonConfig(JSONObject aJSON) throws ConfigurationException {
        super(aJSON);

        try {
            // Geo-location targeting is optional and read from key "geo"; a value that is not a
            // boolean fails the whole config.
            if (aJSON.has("geo")) {
                this.geoLocation = aJSON.getBoolean("geo");
            }
        } catch (JSONException e) {
            // The message is the network name, matching getName.
            throw new ConfigurationException("Amazon", e);
        }
    }

    @Override
    public String getName() {
        return "Amazon";
    }
}
