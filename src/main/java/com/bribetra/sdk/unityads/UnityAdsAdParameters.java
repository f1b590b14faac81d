package com.bribetra.sdk.unityads;

import com.bribetra.sdk.mediation.AdParameters;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity Ads ad parameters: the placement that the ad is loaded and shown from.
 */
public final class UnityAdsAdParameters extends AdParameters {

    /**
     * Stays null only if the constructor throws, so a built object always has a placement.
     */
    String placementId = null;

    UnityAdsAdParameters(JSONObject params) throws com.bribetra.sdk.exception.mediation.InvalidParametersException {

        super(params);

        try {
            // "placementId" is required.
            this.placementId = params.getString("placementId");
        } catch (JSONException e) {
            // A missing key fails with the network name as the message and the JSON error as the
            // cause.
            throw new com.bribetra.sdk.exception.mediation.InvalidParametersException("UnityAds", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "UnityAds";
    }

}
