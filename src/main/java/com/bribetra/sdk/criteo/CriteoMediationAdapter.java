/*
 * Entry point for the Criteo network in mediation. configure parses the adapter config and builds
 * an initializer that starts the Criteo SDK and sets the user country. initialize runs that
 * initializer, and only after configure has been called. The factory methods create the banner and
 * interstitial adapters, while rewarded and native return null.
 */
package com.bribetra.sdk.criteo;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.core.exception.AdapterConfigurationException;
import com.bribetra.sdk.mediation.AdapterConfig;
import com.bribetra.sdk.mediation.AdapterInitializer;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.info.DefaultInfoProvider;
import com.bribetra.sdk.mediation.info.InfoProvider;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.nativead.NativeAdapter;
import com.bribetra.sdk.mediation.rewarded.RewardedAdapter;
import com.bribetra.sdk.model.UserDataConsent;
import com.bribetra.sdk.model.ad.BannerSize;
import com.criteo.Criteo;

import org.json.JSONObject;

public class CriteoMediationAdapter implements MediationAdapter {

    /**
     * Null until configure succeeds, which is what isConfigured reports.
     */
    private CriteoAdapterConfig config = null;
    private AdapterInitializer initializer;
    DefaultInfoProvider infoProvider = new DefaultInfoProvider();

    public CriteoMediationAdapter() {
        Criteo.class.getSimpleName(); // Touches the Criteo SDK class; the result is unused
    }

    @Override
    public boolean isConfigured() {
        return (this.config != null);
    }

    @Override
    public void configure(final Context context, JSONObject config) throws AdapterConfigurationException {
        // If parsing throws, neither config nor initializer is replaced, so both keep their
        // earlier values.
        this.config = new CriteoAdapterConfig(config);

        // The runnable captures the context given to configure, not the one later passed to
        // initialize.
        this.initializer = new AdapterInitializer(new Runnable() {
            @Override
            public void run() {
                Criteo.initialize(context);
                Criteo.setUserCountryFromDeviceInfo(context);
            }
        });
    }

    @Override
    public AdapterInitializer getInitializer() {
        return this.initializer;
    }

    @Override
    public void initialize(Context applicationContext) {
        // Before configure there is no initializer, so this does nothing; applicationContext is
        // not used.
        if (this.initializer != null) {
            this.initializer.run();
        }
    }

    @Override
    public AdapterConfig getConfig() {
        return this.config;
    }

    @Override
    public InterstitialAdapter createInterstitialAdapter(Activity activity) {
        CriteoInterstitialAdapter criteoInterstitialAdapter = new CriteoInterstitialAdapter(this);
        // The activity is set straight away, because the interstitial needs it for loadAd.
        criteoInterstitialAdapter.setActivity(activity);
        return criteoInterstitialAdapter;
    }

    @Override
    public BannerAdapter createBannerAdapter(Context context, BannerSize size, boolean hasRoomForAdvertisingLabel) {
        return new CriteoBannerAdapter(this, context, size, hasRoomForAdvertisingLabel);
    }

    @Override
    public RewardedAdapter createRewardedAdapter(Activity activity) {
        // Null, in line with isRewardedSupported returning false.
        return null;
    }

    @Override
    public String getName() {
        return "Criteo";
    }

    @Override
    public InfoProvider getInfoProvider() {
        return this.infoProvider;
    }

    @Override
    public String getSdkVersion(Context context) {
        // A fixed string; the context is not consulted.
        return "1.6.2";
    }

    @Override
    public boolean isBannerSupported() {
        return true;
    }

    @Override
    public NativeAdapter createNativeAdapter(Context context) {
        // Native ads are not offered, so this returns null.
        return null;
    }

    @Override
    public void setUserDataConsent(UserDataConsent userDataConsent) {

    }

    @Override
    public boolean isRewardedSupported() {
        return false;
    }

}
