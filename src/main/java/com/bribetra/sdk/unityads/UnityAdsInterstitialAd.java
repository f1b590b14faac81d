/*
 * Shows Unity Ads interstitials for one placement. setParameters reads the placement id and copies
 * it into an AdListenerHelper. load registers that helper with the adapter's shared adsListener,
 * initializes Unity Ads with the game id, then either reports loaded at once or asks the shared
 * listener to load the placement. Readiness is read from UnityAds each time, and destroy
 * unregisters the helper. load and show need setActivity and setParameters to have run first.
 */
package com.bribetra.sdk.unityads;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdListenerHelper;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.AdParameters;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationRequest;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdCallback;
import com.bribetra.sdk.model.format.AdFormat;
import com.bribetra.sdk.util.ActivityHelper;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public final class UnityAdsInterstitialAd implements InterstitialAd, UnityAdsCallbacks {

    private UnityAdsMediationAdapter adapter = null;
    private Activity activity = null;
    private UnityAdsAdParameters parameters = null;
    private AdListenerHelper listenerHelper = null;
    /**
     * Set by load and never cleared, so before any load isLoaded is false even if Unity Ads
     * already has the placement ready.
     */
    private boolean initialized = false;
    private boolean disposed = false;

    public UnityAdsInterstitialAd(UnityAdsMediationAdapter adapter) {
        this.adapter = adapter;
        // The helper is built with this ad and holds the load listener and callback, so events
        // from the shared listener reach the caller through it.
        this.listenerHelper = new AdListenerHelper(this);
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void checkIntegration() throws com.bribetra.sdk.exception.mediation.IntegrationException {
        UnityAdsPermissionChecker checker = new UnityAdsPermissionChecker(this, this.activity);
        checker.check();
    }

    @Override
    public final void setParameters(JSONObject params) throws com.bribetra.sdk.exception.mediation.InvalidParametersException {

        // protection
        if (params == null) {
            throw new com.bribetra.sdk.exception.mediation.MissingParametersException(this.getAdapter().getName());
        }

        // read parameters
        this.parameters = new UnityAdsAdParameters(params);
        // The helper carries the same placement id as the parsed parameters.
        this.listenerHelper.placementId = this.parameters.placementId;
    }

    @Override
    public final AdParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final void load() throws com.bribetra.sdk.exception.mediation.AdapterException {
        this.initialized = true;
        // Registered before initialize, so the shared listener already holds this helper when
        // Unity Ads starts calling it.
        this.adapter.adsListener.register(this.listenerHelper);

        UnityAdsSettings settings = (UnityAdsSettings) this.adapter.getSettings();

        // Called on every load with the adapter's shared listener; the game id comes from the
        // adapter's settings.
        UnityAds.initialize(this.activity, settings.gameId, this.adapter.adsListener);

        // If the placement is already ready, loaded is reported synchronously from load, without
        // going through the shared listener.
        if (UnityAds.isReady(this.parameters.placementId)) {
            this.listenerHelper.notifyLoaded();
        } else {
            this.adapter.adsListener.load(this.parameters.placementId);
        }
    }

    @Override
    public final boolean isLoaded() {
        return (this.initialized && UnityAds.isReady(this.parameters.placementId));
    }

    @Override
    public final void show() throws com.bribetra.sdk.exception.mediation.AdapterException {
        // An invalid activity fails with InvalidActivityException naming the adapter, before Unity
        // Ads is called.
        if (ActivityHelper.isActivityInvalid(this.activity)) {
            throw new com.bribetra.sdk.exception.mediation.InvalidActivityException(this.adapter.getName());
        }

        UnityAds.show(this.activity, this.parameters.placementId);
    }

    @Override
    public final void destroy() {
        this.disposed = true;
        // Unregistering stops this helper from getting further shared-listener events; the
        // disposed flag is what isDestroyed reports.
        this.adapter.adsListener.unregister(this.listenerHelper);
    }

    @Override
    public final boolean isDestroyed() {
        return this.disposed;
    }

    @Override
    public final void setLoadListener(AdLoadListener listener) {
        this.listenerHelper.loadListener = listener;
    }

    @Override
    public final void setCallback(InterstitialAdCallback callback) {
        this.listenerHelper.setCallback(callback);
    }

    @Override
    public final MediationAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void setMediationRequest(MediationRequest request) {
    }

    @Override
    public final boolean supportsFormat(AdFormat format) {
        return false;
    }

}
