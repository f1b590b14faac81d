/*
 * Contract for the per-placement adapters of a configured network. The host learns the load result
 * through the AdLoadListener given to setListener. prepare, setConfig and loadAd each report
 * failure by throwing their own AdapterException subtype.
 */
package com.bribetra.sdk.mediation;

import com.bribetra.sdk.core.exception.AdapterException;
import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.core.exception.ManifestException;
import com.bribetra.sdk.model.ad.Feature;

import org.json.JSONObject;

/**
 * What a banner and interstitial adapter share: prepare, setConfig and loadAd, then isReady.
 */
public interface AdAdapter {

    void prepare() throws ManifestException;

    void setConfig(JSONObject config) throws ConfigurationException;

    AdConfig getConfig();

    void loadAd() throws AdapterException;

    boolean isReady();

    void destroy();

    void setListener(AdLoadListener listener);

    MediationAdapter getAdapter();

    void setTargeting(Targeting targeting);

    boolean isSupported(Feature feature);
}
