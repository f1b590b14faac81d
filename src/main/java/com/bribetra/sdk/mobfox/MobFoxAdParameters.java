/*
 * Holds the parameters for MobFox ads by passing the JSON to the shared AdParameters base, and
 * reports the network name as "MobFox".
 */
package com.bribetra.sdk.mobfox;

import com.bribetra.sdk.mediation.AdParameters;

import org.json.JSONObject;

public final class MobFoxAdParameters extends AdParameters {

    MobFoxAdParameters(JSONObject params) throws com.bribetra.sdk.exception.mediation.InvalidParametersException {

        super(params);
    }

    @Override
    public final String getNetworkName() {
        return "MobFox";
    }

}
