/*
 * Shows Unity Ads rewarded ads for one placement, with the same steps as the interstitial.
 * setParameters copies the placement id into an AdListenerHelper. load registers that helper with
 * the adapter's shared adsListener, initializes Unity Ads, then reports loaded at once or asks the
 * shared listener to load the placement. show plays the placement on the activity, and destroy
 * unregisters the helper. load and show need setActivity and setParameters to have run first.
 */
package com.bribetra.sdk.unityads;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdListenerHelper;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.AdParameters;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationRequest;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAdCallback;
import com.bribetra.sdk.model.format.AdFormat;
import com.bribetra.sdk.util.ActivityHelper;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

public final class UnityAdsRewardedAd implements RewardedAd, UnityAdsCallbacks {

    private UnityAdsMediationAdapter adapter = null;
    private Activity activity = null;
    private UnityAdsAdParameters parameters = null;
    private AdListenerHelper listenerHelper = null;
    /**
     * Set by load and never reset; before the first load, isLoaded returns false whatever Unity
     * Ads reports.
     */
    private boolean initialized = false;
    /**
     * Package-visible, and set only by destroy here; isDestroyed returns it.
     */
    boolean disposed = false;

    public UnityAdsRewardedAd(UnityAdsMediationAdapter adapter) {
        this.adapter = adapter;
        // The helper is tied to this ad and takes the load listener and rewarded callback, so
        // events from the shared listener reach the caller through it.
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
        // Keeps the helper's placement id equal to the parsed one.
        this.listenerHelper.placementId = this.parameters.placementId;
    }

    @Override
    public final AdParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final void load() throws com.bribetra.sdk.exception.mediation.AdapterException {
        this.initialized = true;
        // The helper joins the shared listener before initialize, so it is already registered when
        // Unity Ads calls back.
        this.adapter.adsListener.register(this.listenerHelper);

        UnityAdsSettings settings = (UnityAdsSettings) this.adapter.getSettings();

        // Runs on every load, using the adapter's shared listener and the game id from its
        // settings.
        UnityAds.initialize(this.activity, settings.gameId, this.adapter.adsListener);

        // A placement that is already ready is reported as loaded straight away; otherwise the
        // shared listener is asked to load it.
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
        // An invalid activity stops show with InvalidActivityException naming the adapter, before
        // Unity Ads is reached.
        if (ActivityHelper.isActivityInvalid(this.activity)) {
            throw new com.bribetra.sdk.exception.mediation.InvalidActivityException(this.adapter.getName());
        }

        UnityAds.show(this.activity, this.parameters.placementId);
    }

    @Override
    public final void destroy() {
        this.disposed = true;
        // After this, shared-listener events no longer reach this ad's helper.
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
    public final void setCallback(RewardedAdCallback callback) {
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
