/*
 * Shows an Amazon interstitial through the mediation layer. The caller must set an activity first,
 * because both the manifest check in prepare and the InterstitialAd created in loadAd use it. Each
 * loadAd builds a fresh InterstitialAd with the shared adListener. Load results go to
 * callbackHandler, and dismissal goes to the InterstitialCallback. showAd displays the ad and
 * reports it as shown, and isReady defers to the Amazon ad itself.
 */
package com.bribetra.sdk.amazon;

import android.app.Activity;

import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.core.exception.ManifestException;
import com.bribetra.sdk.core.exception.MissingConfigurationException;
import com.bribetra.sdk.mediation.AdConfig;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.Targeting;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialCallback;
import com.bribetra.sdk.model.ad.Feature;
import com.bribetra.sdk.util.manifest.ManifestChecker;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.InterstitialAd;

import java.util.HashMap;

import org.json.JSONObject;

public final class AmazonInterstitialAdapter implements InterstitialAdapter {

    // Internal
    private AmazonAdCallbackHandler callbackHandler;
    private AmazonMediationAdapter adapter = null;
    /**
     * Set through setActivity; prepare and loadAd both need it.
     */
    private Activity activity = null;
    private AmazonConfig config = null;
    /**
     * Replaced on each loadAd and nulled by destroy.
     */
    private InterstitialAd interstitial = null;
    /**
     * May be null; every use below checks for that first.
     */
    private InterstitialCallback callback = null;
    // AdListener
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {

            // No loaded flag is kept here; readiness comes from InterstitialAd.isReady instead.
            AmazonInterstitialAdapter.this.callbackHandler.onLoaded();
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            AmazonInterstitialAdapter.this.callbackHandler.onError(adError);
        }

        @Override
        public void onAdExpanded(Ad ad) {

        }

        @Override
        public void onAdCollapsed(Ad ad) {

        }

        @Override
        public void onAdDismissed(Ad ad) {
            // Dismissal is the only display event passed to the callback from the SDK; shown is
            // reported by showAd.
            if (AmazonInterstitialAdapter.this.callback != null) {
                AmazonInterstitialAdapter.this.callback.onAdClosed(AmazonInterstitialAdapter.this);
            }
        }
    };

    /**
     * The constructor takes no activity, so setActivity must be called before prepare or loadAd.
     */
    public AmazonInterstitialAdapter(AmazonMediationAdapter adapter) {
        this.adapter = adapter;

        this.callbackHandler = new AmazonAdCallbackHandler(this);
    }

    @Override
    public void prepare() throws ManifestException {
        // The checker reports under the adapter's name and inspects the activity set earlier.
        ManifestChecker helper = new ManifestChecker(this.getAdapter().getName(), this.activity);
        helper.requirePermission("android.permission.INTERNET");
        HashMap<String, String> attr = new HashMap<>();
        // AdActivity must declare exactly these configChanges flags, joined with "|" as in the
        // manifest attribute.
        attr.put("android:configChanges", "keyboardHidden|orientation|screenSize");
        helper.requireActivity("com.amazon.device.ads.AdActivity", attr);
        // Runs once both requirements are registered; prepare declares ManifestException for a
        // failed check.
        helper.check();
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setConfig(JSONObject config) throws ConfigurationException {
        if (config == null) {
            throw new MissingConfigurationException(this.getAdapter().getName());
        }
        this.config = new AmazonConfig(config);
    }

    @Override
    public AdConfig getConfig() {
        return this.config;
    }

    @Override
    public void loadAd() {
        AdTargetingOptions targetingOptions = AmazonTargeting.buildOptions(this.config);

        // A new ad object per load, so any earlier one is simply dropped.
        this.interstitial = new InterstitialAd(this.activity);
        // The listener is attached before loadAd so that load results are not missed.
        this.interstitial.setListener(this.adListener);
        this.interstitial.loadAd(targetingOptions);
    }

    @Override
    public void showAd() {
        // Needs a prior loadAd, since interstitial is null before it. onAdShown fires as soon as
        // this call returns, not on an SDK event.
        this.interstitial.showAd();
        if (this.callback != null) {
            this.callback.onAdShown();
        }
    }

    @Override
    public boolean isReady() {
        // Before any load, or after destroy, this is false without querying the SDK.
        return (this.interstitial != null && this.interstitial.isReady());
    }

    @Override
    public void destroy() {
        if (this.interstitial != null) {
            // Detaching the listener stops later events from the dropped ad, such as dismissal,
            // from reaching callbackHandler or callback.
            this.interstitial.setListener(null);
        }
        this.interstitial = null;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.callbackHandler.listener = listener;
    }

    @Override
    public void setCallback(InterstitialCallback callback) {
        // Used for onAdShown in showAd and onAdClosed on dismissal; null is allowed.
        this.callback = callback;
    }

    @Override
    public MediationAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setTargeting(Targeting targeting) {

    }

    @Override
    public boolean isSupported(Feature feature) {
        // Reports every feature as unsupported.
        return false;
    }
}
