/*
 * Shows a Criteo interstitial through the mediation layer. setActivity and setConfig must come
 * before loadAd, which builds a fresh CriteoInterstitialAd with the optional zone and the shared
 * listener and then requests an ad. A fetch marks the handler loaded; showAd clears that flag and
 * displays. Display, click and close events go to the InterstitialCallback, and request and no-ad
 * events become mediation errors.
 */
package com.bribetra.sdk.criteo;

import android.app.Activity;

import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.core.exception.MissingConfigurationException;
import com.bribetra.sdk.mediation.AdConfig;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.Targeting;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.interstitial.InterstitialCallback;
import com.bribetra.sdk.model.ad.AdType;
import com.bribetra.sdk.model.ad.Feature;
import com.bribetra.sdk.util.ErrorReportingHelper;
import com.bribetra.sdk.util.StringUtils;
import com.criteo.Criteo;
import com.criteo.view.CriteoInterstitialAd;

import org.json.JSONObject;

public final class CriteoInterstitialAdapter implements InterstitialAdapter {

    /**
     * Set by createInterstitialAdapter right after construction; loadAd needs it.
     */
    private Activity activity = null;
    private CriteoMediationAdapter adapter;
    private CriteoConfig config = null;
    private CriteoInterstitialAd interstitial = null;
    private CriteoAdCallbackHandler handler;
    /**
     * Not null-checked in the display, click and close handlers, so setCallback must be called
     * before the ad is shown.
     */
    private InterstitialCallback callback;

    // Criteo Listener
    private Criteo.OnCriteoAdListener criteoListener = new Criteo.OnCriteoAdListener() {
        @Override
        public void onAdFetched(Criteo.ADType adType) {
            CriteoInterstitialAdapter.this.handler.onLoaded();
        }

        @Override
        public void onAdRequestFailed(Criteo.ADType adType) {
            CriteoInterstitialAdapter.this.handler.onError(MediationError.ErrorCode.UNKNOWN);
        }

        @Override
        public void onAdDisplayed(Criteo.ADType adType) {
            // Shown is reported on the SDK's display event rather than when showAd returns.
            CriteoInterstitialAdapter.this.callback.onAdShown();
        }

        @Override
        public void onAdDisplayNoAd(Criteo.ADType adType) {
            CriteoInterstitialAdapter.this.handler.onError(MediationError.ErrorCode.NO_MORE_INVENTORY);
        }

        @Override
        public void onAdClicked(Criteo.ADType adType) {
            CriteoInterstitialAdapter.this.callback.onAdClicked(CriteoInterstitialAdapter.this);
        }

        @Override
        public void onAdClosed(Criteo.ADType adType) {
            CriteoInterstitialAdapter.this.callback.onAdClosed(CriteoInterstitialAdapter.this);
        }

        @Override
        public void onAdRequest(Criteo.ADType adType) {

        }

        @Override
        public void onAdRequestFiltered(Criteo.ADType adType) {

        }
    };

    /**
     * Package-private; instances come from CriteoMediationAdapter.createInterstitialAdapter.
     */
    CriteoInterstitialAdapter(CriteoMediationAdapter adapter) {
        this.adapter = adapter;

        this.handler = new CriteoAdCallbackHandler(this);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showAd() {
        // Requires a prior loadAd; otherwise interstitial is null. A shown ad is used up.
        this.handler.loaded = false;
        this.interstitial.displayAd();
    }

    @Override
    public void setConfig(JSONObject config) throws ConfigurationException {
        if (config == null) {
            throw new MissingConfigurationException(this.adapter.getName());
        }
        this.config = new CriteoConfig(config);
    }

    @Override
    public AdConfig getConfig() {
        return this.config;
    }

    @Override
    public void loadAd() {
        // Cleared so that isReady stays false until this new ad is fetched.
        this.handler.loaded = false;
        this.interstitial = new CriteoInterstitialAd(this.activity);

        // Same zone handling as the banner, reported under the interstitial ad type; the request
        // proceeds without a zone on a parse failure.
        if (!StringUtils.isNullOrEmpty(this.config.zoneId)) {
            try {
                int zoneId = Integer.parseInt(this.config.zoneId);
                this.interstitial.setZoneId(zoneId);
            } catch (NumberFormatException e) {
                ErrorReportingHelper.report(
                        "CriteoInterstitialMediationAdapter.ZoneIdNumberFormatException",
                        this.adapter.getName(),
                        AdType.INTERSTITIAL,
                        e
                );
            }
        }

        // Attached before requestAd so that the fetch result is not missed.
        this.interstitial.setAdListener(this.criteoListener);
        this.interstitial.requestAd();
    }

    @Override
    public boolean isReady() {
        return (this.interstitial != null && this.handler.loaded);
    }

    @Override
    public void destroy() {
        // Only the reference is dropped; handler.loaded is untouched, but isReady still reads
        // false because interstitial is null.
        this.interstitial = null;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.handler.listener = listener;
    }

    @Override
    public void setCallback(InterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public MediationAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void prepare() {}

    @Override
    public void setTargeting(Targeting targeting) {}

    @Override
    public boolean isSupported(Feature feature) {
        return false;
    }
}
