/*
 * Contract for the ads of a settings-based network, the counterpart of AdAdapter. checkIntegration
 * checks the host's setup, and load reports its result through the listener's onAdLoaded or
 * onAdLoadFailed. Each failure is an exception from the mediation exception package.
 */
package com.bribetra.sdk.mediation;

import com.bribetra.sdk.exception.mediation.AdapterException;
import com.bribetra.sdk.exception.mediation.IntegrationException;
import com.bribetra.sdk.exception.mediation.InvalidParametersException;
import com.bribetra.sdk.model.format.AdFormat;

import org.json.JSONObject;

/**
 * What a banner, interstitial and rewarded ad share: setParameters and load, then isLoaded.
 */
public interface MediatedAd {

    void setParameters(JSONObject params) throws InvalidParametersException;

    AdParameters getParameters();

    void checkIntegration() throws IntegrationException;

    void load() throws AdapterException;

    boolean isLoaded();

    void destroy();

    /**
     * Ads that keep no destroyed state inherit false here.
     */
    default boolean isDestroyed() {
        return false;
    }

    void setLoadListener(AdLoadListener listener);

    MediationAdapter getAdapter();

    void setMediationRequest(MediationRequest request);

    boolean supportsFormat(AdFormat format);
}
