/*
 * Parses MobFox network settings. The base class takes the JSON first, then the "ih" value is
 * stored as inventoryHash, which the ads pass to MobFox on each load.
 */
package com.bribetra.sdk.mobfox;

import com.bribetra.sdk.mediation.NetworkSettings;

import org.json.JSONException;
import org.json.JSONObject;

public final class MobFoxSettings extends NetworkSettings {

    String inventoryHash = null;

    MobFoxSettings(JSONObject settings) throws com.bribetra.sdk.exception.mediation.InvalidSettingsException {

        super(settings);

        try {
            this.inventoryHash = settings.getString("ih");
        } catch (JSONException e) {
            // A missing key becomes InvalidSettingsException naming MobFox and wrapping the
            // JSONException, so loadSettings fails.
            throw new com.bribetra.sdk.exception.mediation.InvalidSettingsException("MobFox", e);
        }
    }

    @Override
    public final String getNetworkName() {
        return "MobFox";
    }

}
