/*
 * Shows a Criteo banner view through the mediation layer. Each loadAd builds a new CriteoBannerAd,
 * sets its size, optional zone and the shared listener, and requests an ad. A fetch marks the
 * shared handler as loaded, and the first getView after each load triggers displayAd. Request and
 * no-ad events become mediation errors, and clicks go to the BannerCallback.
 */
package com.bribetra.sdk.criteo;

import android.content.Context;
import android.view.View;

import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.core.exception.MissingConfigurationException;
import com.bribetra.sdk.mediation.AdConfig;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.Targeting;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.banner.BannerCallback;
import com.bribetra.sdk.model.AdDimension;
import com.bribetra.sdk.model.ad.AdType;
import com.bribetra.sdk.model.ad.BannerSize;
import com.bribetra.sdk.model.ad.Feature;
import com.bribetra.sdk.util.ErrorReportingHelper;
import com.bribetra.sdk.util.StringUtils;
import com.criteo.Criteo;
import com.criteo.view.CriteoBannerAd;

import org.json.JSONObject;

public final class CriteoBannerAdapter extends BannerAdapter {

    private CriteoMediationAdapter adapter;
    private boolean hasRoomForAdvertisingLabel;

    // Internal
    private Context context;
    private BannerSize size;
    private CriteoConfig config = null;
    private CriteoBannerAd bannerView = null;
    private CriteoAdCallbackHandler handler;
    /**
     * Reset by each loadAd, so that displayAd runs once per loaded view.
     */
    private boolean displayed = false;
    private BannerCallback callback = null;
    // Criteo Listener
    private Criteo.OnCriteoAdListener criteoListener = new Criteo.OnCriteoAdListener() {
        @Override
        public void onAdFetched(Criteo.ADType adType) {
            CriteoBannerAdapter.this.handler.onLoaded();
        }

        @Override
        public void onAdRequestFailed(Criteo.ADType adType) {
            // Request failures carry no detail here, so they are reported as UNKNOWN.
            CriteoBannerAdapter.this.handler.onError(MediationError.ErrorCode.UNKNOWN);
        }

        // Display, close, request and filter events are not forwarded.
        @Override
        public void onAdDisplayed(Criteo.ADType adType) {

        }

        @Override
        public void onAdDisplayNoAd(Criteo.ADType adType) {
            // A display with no ad is reported through the same load listener as request errors.
            CriteoBannerAdapter.this.handler.onError(MediationError.ErrorCode.NO_MORE_INVENTORY);
        }

        @Override
        public void onAdClicked(Criteo.ADType adType) {
            if (CriteoBannerAdapter.this.callback != null) {
                // The flag is the hasRoomForAdvertisingLabel value given at creation.
                CriteoBannerAdapter.this.callback.onAdClicked(CriteoBannerAdapter.this, CriteoBannerAdapter.this.hasRoomForAdvertisingLabel);
            }
        }

        @Override
        public void onAdClosed(Criteo.ADType adType) {

        }

        @Override
        public void onAdRequest(Criteo.ADType adType) {

        }

        @Override
        public void onAdRequestFiltered(Criteo.ADType adType) {

        }
    };

    /**
     * Package-private; instances come from CriteoMediationAdapter.createBannerAdapter.
     */
    CriteoBannerAdapter(CriteoMediationAdapter adapter, Context context, BannerSize size, boolean hasRoomForAdvertisingLabel) {
        this.adapter = adapter;
        this.context = context;
        this.size = size;
        this.hasRoomForAdvertisingLabel = hasRoomForAdvertisingLabel;

        this.handler = new CriteoAdCallbackHandler(this);
    }

    @Override
    public void prepare() {

    }

    @Override
    public void setConfig(JSONObject config) throws ConfigurationException {
        if (config == null) {
            throw new MissingConfigurationException(this.getAdapter().getName());
        }
        this.config = new CriteoConfig(config);
    }

    @Override
    public AdConfig getConfig() {
        return this.config;
    }

    @Override
    public void loadAd() {
        this.handler.loaded = false;
        this.displayed = false;
        this.bannerView = new CriteoBannerAd(this.context);
        // Initialized with the same context before size, listener and zone are set.
        this.bannerView.OnCriteoAdInitialization(this.context);
        // The size string is built from the BannerSize fields, for example width 320 and height 50
        // give "320x50".
        this.bannerView.setSize(String.format("%dx%d", this.size.width, this.size.height));
        this.bannerView.setAdListener(this.criteoListener);

        // The zone is set only when present. A value that is not an integer is reported, and the
        // ad is still requested without a zone.
        if (!StringUtils.isNullOrEmpty(this.config.zoneId)) {
            try {
                int zoneId = Integer.parseInt(this.config.zoneId);
                this.bannerView.setZoneId(zoneId);
            } catch (NumberFormatException e) {
                ErrorReportingHelper.report(
                        "CriteoBannerMediationAdapter.ZoneIdNumberFormatException",
                        this.adapter.getName(),
                        AdType.BANNER,
                        e
                );
            }
        }

        // The request goes out last, after the listener is attached.
        this.bannerView.requestAd();
    }

    @Override
    public AdDimension getAdSize() {
        // Any size is passed through to BannerSize without a support check.
        return this.size.getDimension(this.context);
    }

    @Override
    public View getView() {
        // displayAd runs only on the first getView call after each load; later calls return the
        // same view.
        if (!this.displayed) {
            this.displayed = true;
            this.bannerView.displayAd();
        }
        return this.bannerView;
    }

    @Override
    public boolean isReady() {
        // loadAd resets handler.loaded, so a reloaded banner is ready only once it is fetched.
        return (this.bannerView != null && this.handler.loaded);
    }

    @Override
    public void destroy() {
        // Only references are cleared; after destroy, loadAd would pass a null context to the new
        // view.
        this.bannerView = null;
        this.context = null;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.handler.listener = listener;
    }

    @Override
    public void setCallback(BannerCallback callback) {
        // Used only for click events.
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
