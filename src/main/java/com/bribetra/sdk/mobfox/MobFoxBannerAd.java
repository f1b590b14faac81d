/*
 * Wraps a MobFox Banner view as a mediated banner ad. The adapter creates it with a context, a
 * requested size and an autoLoad flag, and setParameters stores the JSON parameters. load resolves
 * a concrete size, builds a new Banner with the adapter's inventory hash and consent parameters,
 * and starts the request. The inner bannerListener turns MobFox callbacks into the loaded flag,
 * load-listener notifications through the notifier, and click callbacks. isLoaded stays false from
 * each load until onBannerLoaded fires.
 */
package com.bribetra.sdk.mobfox;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.bribetra.sdk.mediation.AdLoadListener;
import com.bribetra.sdk.mediation.AdParameters;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.MediationRequest;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdCallback;
import com.bribetra.sdk.model.Dimension;
import com.bribetra.sdk.model.format.AdFormat;
import com.bribetra.sdk.model.format.BannerSize;
import com.mobfox.sdk.banner.Banner;

import org.json.JSONObject;

public final class MobFoxBannerAd extends BannerAd {

    private MobFoxMediationAdapter adapter = null;
    private BannerSize requestedSize = null;
    /**
     * Not used for loading here; it is only handed to the click callback unchanged.
     */
    private boolean autoLoad = false;
    private Context context = null;
    private Banner banner = null;
    private boolean loaded = false;
    private BannerAdCallback callback = null;
    /**
     * Built in the field initializer with this banner, so every MediationError it creates names
     * this ad; setLoadListener fills in its listener.
     */
    private MobFoxAdStatusNotifier notifier = new MobFoxAdStatusNotifier(this);
    private MobFoxAdParameters parameters;

    MobFoxBannerAd(MobFoxMediationAdapter adapter, Context context, BannerSize requestedSize, boolean autoLoad) {
        this.adapter = adapter;
        this.context = context;
        this.requestedSize = requestedSize;
        this.autoLoad = autoLoad;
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
        BannerSize size = this.requestedSize;
        // BANNER_AUTO is resolved again on every load from the current display metrics, so two
        // loads can pick different sizes.
        if (size == BannerSize.BANNER_AUTO) {
            size = this.detectBannerSize();
        }

        // Both casts assume this adapter's own types. Settings stay null until the adapter's
        // loadSettings succeeds, so reading inventoryHash needs that call to have run first.
        MobFoxSettings settings = (MobFoxSettings) this.adapter.getSettings();
        MobFoxConsentHandler consent = (MobFoxConsentHandler) this.adapter.getConsentHandler();

        // Cleared before the new request so isLoaded cannot report success for the previous
        // Banner. Each load replaces the Banner, so getView returns the new, not yet loaded view.
        this.loaded = false;
        this.banner = new Banner(this.context, size.width, size.height, settings.inventoryHash, this.bannerListener);
        this.banner.addParams(consent.buildRequestParams());
        this.banner.load();
    }

    /**
     * Picks 728x90 only when the screen is at least 720 dp tall and at least as many dp wide as
     * that size's width; otherwise it picks 320x50. Example: 1280 px tall at density 2.0 gives 640
     * dp, which is below 720, so the result is 320x50 whatever the width.
     */
    private BannerSize detectBannerSize() {
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();

        BannerSize result = BannerSize.BANNER_320x50;
        // Dividing the int pixel count by the float density gives dp as a float, and floor drops
        // the fraction before the comparison.
        if (Math.floor(dm.heightPixels / dm.density) >= 720
                && Math.floor(dm.widthPixels / dm.density) >= BannerSize.BANNER_728x90.width) {
            result = BannerSize.BANNER_728x90;
        }

        return result;
    }

    @Override
    public final Dimension getSize() {
        // Resolved the same way as in load, so for the same display the reported size matches the
        // size load requests.
        BannerSize size = this.requestedSize;
        if (size == BannerSize.BANNER_AUTO) {
            size = this.detectBannerSize();
        }

        return size.toDimension(this.context);
    }

    @Override
    public final boolean isLoaded() {
        // Needs both a Banner and a finished load; destroy clears both.
        return (this.banner != null && this.loaded);
    }

    @Override
    public final View getView() {
        return this.banner;
    }

    @Override
    public final void destroy() {
        this.banner = null;
        this.loaded = false;
        this.context = null;
    }

    @Override
    public final void checkIntegration() {
    }

    @Override
    public final void setLoadListener(AdLoadListener listener) {
        this.notifier.listener = listener;
    }

    @Override
    public final void setCallback(BannerAdCallback callback) {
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
     * Every Banner built in load shares this one listener. The banner argument is ignored, so
     * callbacks only update this ad's fields and notifier.
     */
    private final Banner.Listener bannerListener = new Banner.Listener() {

        @Override
        public void onBannerLoaded(Banner banner) {
            MobFoxBannerAd.this.loaded = true;
            MobFoxBannerAd.this.notifier.notifyLoaded();
        }

        @Override
        public void onNoFill(Banner banner) {
            // Goes through the notifier's text match, so a no-fill is reported as
            // NO_MORE_INVENTORY.
            MobFoxBannerAd.this.notifier.notifyError("No Ad Available");
        }

        @Override
        public void onBannerError(Banner banner, Exception exception) {
            // Builds the error from the exception instead of a message, always typed UNKNOWN, and
            // sends nothing when no load listener is set.
            MobFoxAdStatusNotifier notifier = MobFoxBannerAd.this.notifier;
            if (notifier.listener != null) {
                MediationError error = new MediationError(notifier.ad, MediationError.ErrorType.UNKNOWN, exception);
                notifier.listener.onAdLoadFailed(error);
            }
        }

        @Override
        public void onBannerClicked(Banner banner) {
            if (MobFoxBannerAd.this.callback != null) {
                // Passes the autoLoad flag given at creation along with this ad.
                MobFoxBannerAd.this.callback.onAdClicked(MobFoxBannerAd.this, MobFoxBannerAd.this.autoLoad);
            }
        }

        @Override
        public void onBannerClosed(Banner banner) {
        }

        @Override
        public void onBannerFinished() {
        }

    };

}
