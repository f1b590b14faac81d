/*
 * Shows an Amazon banner through the mediation layer, using an AdLayout the adapter owns. The
 * constructor stores the context and requested BannerSize, and setConfig parses the JSON into an
 * AmazonConfig. Each loadAd maps the size to an Amazon AdSize, destroys the previous layout, and
 * builds a new one with the shared adListener, then starts the load. The listener sets the loaded
 * flag and forwards results to callbackHandler. isReady and getView read the current layout, and
 * getAdSize returns a fixed dimension or, for BANNER_AUTO, one measured from the loaded layout.
 */
package com.bribetra.sdk.amazon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.core.exception.AdapterException;
import com.bribetra.sdk.core.exception.ConfigurationException;
import com.bribetra.sdk.core.exception.ManifestException;
import com.bribetra.sdk.core.exception.MissingConfigurationException;
import com.bribetra.sdk.core.exception.UnsupportedBannerSizeException;
import com.bribetra.sdk.mediation.AdConfig;
import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.Targeting;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.banner.BannerCallback;
import com.bribetra.sdk.model.AdDimension;
import com.bribetra.sdk.model.ad.BannerSize;
import com.bribetra.sdk.model.ad.Feature;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;

import org.json.JSONObject;

public final class AmazonBannerAdapter extends BannerAdapter {

    // Internal
    private AmazonAdCallbackHandler callbackHandler;
    private AmazonMediationAdapter adapter = null;
    private Context context = null;
    private BannerSize size = null;
    private boolean hasRoomForAdvertisingLabel;
    private AmazonConfig config = null;
    /**
     * Null before the first loadAd and after destroy; loadAd replaces it on every call.
     */
    private AdLayout layout = null;
    /**
     * Set true only by onAdLoaded and reset at the start of each loadAd, so it always describes
     * the current layout.
     */
    private boolean loaded = false;
    // AdListener
    private AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded(Ad ad, AdProperties adProperties) {
            // The flag is set before forwarding, so a listener that calls isReady from inside
            // onLoaded already sees true.
            AmazonBannerAdapter.this.loaded = true;
            AmazonBannerAdapter.this.callbackHandler.onLoaded();
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            // loaded stays false after a failure, because loadAd reset it before the request.
            AmazonBannerAdapter.this.callbackHandler.onError(adError);
        }

        // Expansion, collapse and dismissal are received but not forwarded anywhere.
        @Override
        public void onAdExpanded(Ad ad) {

        }

        @Override
        public void onAdCollapsed(Ad ad) {

        }

        @Override
        public void onAdDismissed(Ad ad) {

        }
    };

    public AmazonBannerAdapter(AmazonMediationAdapter adapter, Context context, BannerSize size, boolean hasRoomForAdvertisingLabel) {
        this.adapter = adapter;
        this.context = context;
        this.size = size;
        this.hasRoomForAdvertisingLabel = hasRoomForAdvertisingLabel;

        // The handler exists from construction, so setListener may be called before the first
        // loadAd.
        this.callbackHandler = new AmazonAdCallbackHandler(this);
    }

    /**
     * Banners run no manifest checks here, so this never throws.
     */
    @Override
    public void prepare() throws ManifestException {

    }

    @Override
    public void setConfig(JSONObject config) throws ConfigurationException {
        // A null config is rejected and any previously parsed config is kept.
        if (config == null) {
            throw new MissingConfigurationException(this.getAdapter().getName());
        }
        this.config = new AmazonConfig(config);
    }

    @Override
    public AdConfig getConfig() {
        // Null until setConfig succeeds.
        return this.config;
    }

    @Override
    public void loadAd() throws AdapterException {
        AdTargetingOptions adOptions = AmazonTargeting.buildOptions(this.config);

        // Size
        AdSize adSize;
        // An unsupported size throws here, before destroy runs, so the previous banner stays
        // intact. For example, BANNER_AUTO maps to SIZE_AUTO_NO_SCALE.
        switch (this.size) {
            case BANNER_AUTO: {
                adSize = AdSize.SIZE_AUTO_NO_SCALE;
                break;
            }
            case BANNER_320x50: {
                adSize = AdSize.SIZE_320x50;
                break;
            }
            case BANNER_300x250: {
                adSize = AdSize.SIZE_300x250;
                break;
            }
            case BANNER_728x90: {
                adSize = AdSize.SIZE_728x90;
                break;
            }
            default:
                throw new UnsupportedBannerSizeException(this, this.size);
        }

        // Each call destroys the previous AdLayout and builds a new one.
        this.destroy();
        // Clears readiness from the old layout; isReady stays false until the new layout reports a
        // load.
        this.loaded = false;
        this.layout = new AdLayout(this.context, adSize);
        // The listener is attached before loadAd so that no load result can arrive unheard.
        this.layout.setListener(this.adListener);

        // Layout
        ViewGroup.LayoutParams mainLayoutParams;
        // BANNER_AUTO fills the parent's width and wraps its height, while fixed sizes take their
        // width and height from getAdSize.
        switch (this.size) {
            case BANNER_AUTO:
                mainLayoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case BANNER_320x50:
            case BANNER_300x250:
            case BANNER_728x90: {
                AdDimension dimension = this.getAdSize();
                mainLayoutParams = new ViewGroup.LayoutParams(dimension.width, dimension.height);
                break;
            }
            default:
                throw new UnsupportedBannerSizeException(this, this.size);
        }
        this.layout.setLayoutParams(mainLayoutParams);

        // Auto-show is enabled before the load starts, so the layout displays the ad itself once
        // it arrives.
        this.layout.enableAutoShow();
        this.layout.loadAd(adOptions);
    }

    @Override
    public AdDimension getAdSize() throws AdapterException {
        // Auto size is measured from the layout, so it needs a layout from loadAd, and it may be
        // null until the ad's views exist.
        if (this.size == BannerSize.BANNER_AUTO) {
            return this.computeAdSize();
        }

        switch (this.size) {
            case BANNER_320x50:
            case BANNER_300x250:
            case BANNER_728x90:
                return this.size.getDimension(this.context);
            default:
                throw new UnsupportedBannerSizeException(this, this.size);
        }
    }

    /**
     * Reads the size from the first child of the first child of the layout; returns null while the
     * layout is empty, its first child is not a group or is empty, or either layout dimension is not
     * positive.
     */
    private AdDimension computeAdSize() {
        AdDimension result = null;

        if (this.layout.getChildCount() != 0) {
            View view = this.layout.getChildAt(0);
            boolean isSizeComputable = view instanceof ViewGroup;
            if (isSizeComputable) {
                ViewGroup vg = (ViewGroup) view;
                if (vg.getChildCount() == 0) {
                    isSizeComputable = false;
                }
            }
            if (isSizeComputable) {
                View child = ((ViewGroup) view).getChildAt(0);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Android's MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so a child sized
                // by either gives a null result rather than a dimension.
                if (params.width > 0 && params.height > 0) {
                    result = new AdDimension(params.width, params.height);
                }
            }
        }

        return result;
    }

    @Override
    public boolean isReady() {
        // Both conditions are needed, because destroy nulls the layout without clearing loaded.
        return (this.layout != null && this.loaded);
    }

    @Override
    public View getView() {
        return this.layout;
    }

    @Override
    public void destroy() {
        // A second call finds layout already null and only reassigns null.
        if (this.layout != null) {
            this.layout.destroy();
        }
        this.layout = null;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        // Stored on the handler, which receives the load results from adListener.
        this.callbackHandler.listener = listener;
    }

    @Override
    public void setCallback(BannerCallback callback) {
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
