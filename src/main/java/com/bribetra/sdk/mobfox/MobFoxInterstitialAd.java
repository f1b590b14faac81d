/*
 * Wraps a MobFox Interstitial as a mediated interstitial ad. The adapter creates it and sets its
 * activity, and setParameters stores the JSON parameters. load builds a new Interstitial on that
 * activity with the inventory hash, attaches the listener and consent parameters and starts the
 * request; show displays it. The inner interstitialListener sets the loaded flag, reports load
 * results through the notifier, and forwards shown, closed and clicked events to the callback when
 * one is set.
 */
package com.bribetra.sdk.mobfox;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.AdParameters;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationRequest;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdCallback;
import com.bribetra.sdk.model.format.AdFormat;
import com.mobfox.sdk.interstitial.Interstitial;
import com.mobfox.sdk.interstitial.InterstitialListener;

import org.json.JSONObject;

public final class MobFoxInterstitialAd implements InterstitialAd {

    private MobFoxMediationAdapter adapter = null;
    private Activity activity = null;
    private boolean loaded = false;
    private InterstitialAdCallback callback = null;
    private MobFoxAdStatusNotifier notifier = new MobFoxAdStatusNotifier(this);
    private Interstitial interstitial;
    private MobFoxAdParameters parameters;

    MobFoxInterstitialAd(MobFoxMediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void checkIntegration() throws com.bribetra.sdk.exception.mediation.IntegrationException {
        // Uses the activity as its context, so setActivity must come first. It checks the two
        // network permissions and the MobFox interstitial activity, and validate runs last; these
        // calls can raise the declared IntegrationException.
        MobFoxPermissionChecker checker = new MobFoxPermissionChecker(this, this.activity);

        checker.checker.checkPermission("android.permission.INTERNET");
        checker.checker.checkPermission("android.permission.ACCESS_NETWORK_STATE");
        checker.checker.checkActivity("com.mobfox.sdk.interstitial.InterstitialActivity", null);

        checker.checker.validate();
    }

    @Override
    public final void setParameters(JSONObject params) throws com.bribetra.sdk.exception.mediation.InvalidParametersException {

        // protection
        if (params == null) {
            // Null parameters are reported as missing and carry the adapter's name.
            throw new com.bribetra.sdk.exception.mediation.MissingParametersException(this.getAdapter().getName());
        }

        // read parameters
        this.parameters = new MobFoxAdParameters(params);
    }

    @Override
    public final AdParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final void load() {
        // Settings come from the adapter's loadSettings; until that succeeds they are null and the
        // inventoryHash read cannot work.
        MobFoxSettings settings = (MobFoxSettings) this.adapter.getSettings();

        // Reset before the request so isLoaded reads false until onInterstitialLoaded fires for
        // the new Interstitial.
        this.loaded = false;
        this.interstitial = new Interstitial(this.activity, settings.inventoryHash);
        // The listener and consent parameters are set before load is called, so this request
        // carries both.
        this.interstitial.setListener(this.interstitialListener);

        MobFoxConsentHandler consent = (MobFoxConsentHandler) this.adapter.getConsentHandler();

        // The consent string is read now, so a change made after this load only affects the next
        // load.
        this.interstitial.setRequestParams(consent.buildRequestParams());

        this.interstitial.load();
    }

    @Override
    public final void show() {
        // Cleared before showing, so one load reports ready only until its first show. show needs
        // a prior load, because interstitial is null before load and after destroy.
        this.loaded = false;
        this.interstitial.show();
    }

    @Override
    public final boolean isLoaded() {
        // True after a successful load until the ad is shown; load() and destroy() reset it.
        return this.loaded;
    }

    @Override
    public final void destroy() {
        this.loaded = false;
        // After this, show needs a new load, because the Interstitial reference is gone.
        this.interstitial = null;
    }

    @Override
    public final void setLoadListener(AdLoadListener listener) {
        this.notifier.listener = listener;
    }

    @Override
    public final void setCallback(InterstitialAdCallback callback) {
        this.callback = callback;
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

    /**
     * Each event checks for a null callback or listener, so events that arrive before setCallback
     * or setLoadListener are dropped.
     */
    private final InterstitialListener interstitialListener = new InterstitialListener() {

        @Override
        public void onInterstitialLoaded(Interstitial interstitial) {
            MobFoxInterstitialAd.this.loaded = true;
            MobFoxInterstitialAd.this.notifier.notifyLoaded();
        }

        @Override
        public void onInterstitialFailed(String reason) {
            // The reason text goes through the notifier; only the exact text "No Ad Available"
            // becomes NO_MORE_INVENTORY.
            MobFoxInterstitialAd.this.notifier.notifyError(reason);
        }

        @Override
        public void onInterstitialShown() {
            if (MobFoxInterstitialAd.this.callback != null) {
                MobFoxInterstitialAd.this.callback.onAdShown();
            }
        }

        @Override
        public void onInterstitialClosed() {
            if (MobFoxInterstitialAd.this.callback != null) {
                // onAdClosed and onAdClicked receive this ad, while onAdShown is called with no
                // argument.
                MobFoxInterstitialAd.this.callback.onAdClosed(MobFoxInterstitialAd.this);
            }
        }

        @Override
        public void onInterstitialClicked() {
            if (MobFoxInterstitialAd.this.callback != null) {
                MobFoxInterstitialAd.this.callback.onAdClicked(MobFoxInterstitialAd.this);
            }
        }

        @Override
        public void onInterstitialFinished() {
        }

    };

}
