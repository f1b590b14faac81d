/*
 * Builds the Unity Ads network settings from one JSON object: the base constructor handles the
 * shared part first, and then a gameId must be present, or construction fails.
 */
package com.bribetra.sdk.unityads;

import com.bribetra.sdk.mediation.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network-wide Unity Ads settings read from the mediation configuration.
 */
public final class UnityAdsSettings extends NetworkSettings {

    String gameId = null;

    UnityAdsSettings(JSONObject settings) throws com.bribetra.sdk.exception.mediation.InvalidSettingsException {

        super(settings);

        try {
            // "gameId" is required.
            this.gameId = settings.getString("gameId");
        } catch (JSONException e) {
            // A missing gameId ends construction here, so no settings object exists without one.
            throw new com.bribetra.sdk.exception.mediation.InvalidSettingsException("UnityAds", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "UnityAds";
    }

}
