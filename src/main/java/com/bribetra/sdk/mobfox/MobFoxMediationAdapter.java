/*
 * Entry point for MobFox mediation. It keeps the parsed network settings and one consent handler,
 * and creates banner and interstitial ads that read both back through getSettings and
 * getConsentHandler when they load. It produces only those two formats: native and rewarded
 * creation return null, and it asks for no initializer step.
 */
package com.bribetra.sdk.mobfox;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.mediation.AdapterInitializer;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.NetworkSettings;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.consent.ConsentHandler;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.nativead.NativeAdLoader;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.model.SdkConfig;
import com.bribetra.sdk.model.format.BannerSize;

import org.json.JSONObject;

public class MobFoxMediationAdapter implements MediationAdapter {

    /**
     * Null until loadSettings succeeds; a failed parse leaves the previous value in place.
     */
    private MobFoxSettings settings = null;
    /**
     * One handler is shared by every ad this adapter creates, so a consent string set on it
     * applies to every later load.
     */
    private MobFoxConsentHandler consent = new MobFoxConsentHandler();

    @Override
    public void updateConfig(SdkConfig config) {

    }

    @Override
    public String getName() {
        return "MobFox";
    }

    @Override
    public String getSdkVersion(Context context) {
        return "3.6.8";
    }

    @Override
    public void initialize(Context context) {

    }

    @Override
    public void loadSettings(Context context, JSONObject settings) throws com.bribetra.sdk.exception.mediation.InvalidSettingsException {
        // MobFoxSettings throws InvalidSettingsException when the "ih" key cannot be read, and the
        // field is then not assigned.
        this.settings = new MobFoxSettings(settings);
    }

    @Override
    public boolean supportsNativeAds() {
        return false;
    }

    @Override
    public NetworkSettings getSettings() {
        return this.settings;
    }

    @Override
    public AdapterInitializer getInitializer() {
        return null;
    }

    @Override
    public boolean requiresInitialization() {
        return false;
    }

    @Override
    public NativeAdLoader createNativeAd(Context context) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public BannerAd createBanner(Context context, BannerSize requestedSize, boolean autoload) {
        return new MobFoxBannerAd(this, context, requestedSize, autoload);
    }

    @Override
    public InterstitialAd createInterstitial(Activity activity) {
        MobFoxInterstitialAd result = new MobFoxInterstitialAd(this);
        // The activity is set here, so the interstitial is ready for checkIntegration and load
        // without a further call.
        result.setActivity(activity);

        return result;
    }

    @Override
    public RewardedAd createRewarded(Activity activity) {

        return null;
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return this.consent;
    }

}
