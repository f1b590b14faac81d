/*
 * Defines how the mediation layer talks to one ad network, in two lines of use that share only the
 * name, version and initialization members. A configured network gets configure, then
 * createBannerAdapter or createInterstitialAdapter. A settings network gets loadSettings, then
 * createBanner, createInterstitial or createRewarded, with getConsentHandler for consent. Each
 * default returns false or null or does nothing, so a caller must check for null when asking a
 * network for a kind of ad it does not create.
 */
package com.bribetra.sdk.mediation;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.core.exception.AdapterConfigurationException;
import com.bribetra.sdk.exception.mediation.InvalidSettingsException;
import com.bribetra.sdk.mediation.banner.BannerAd;
import com.bribetra.sdk.mediation.banner.BannerAdapter;
import com.bribetra.sdk.mediation.consent.ConsentHandler;
import com.bribetra.sdk.mediation.info.InfoProvider;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdapter;
import com.bribetra.sdk.mediation.nativead.NativeAdLoader;
import com.bribetra.sdk.mediation.nativead.NativeAdapter;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAdapter;
import com.bribetra.sdk.model.SdkConfig;
import com.bribetra.sdk.model.UserDataConsent;

import org.json.JSONObject;

/**
 * One ad network as the mediation layer drives it. Some networks are configured and create
 * BannerAdapter and InterstitialAdapter; others load settings and create BannerAd and
 * InterstitialAd. Each network writes the methods of its kind; the other kind's keep these plain
 * defaults.
 */
public interface MediationAdapter {

    String getName();

    String getSdkVersion(Context context);

    void initialize(Context context);

    /**
     * May return null; both adapters shown here do, since they have no deferred setup.
     */
    AdapterInitializer getInitializer();

    // Networks that are configured and create AdAdapter objects

    default boolean isConfigured() {
        // Defaults to false, so a network that never overrides this never reports itself as
        // configured.
        return false;
    }

    default void configure(Context context, JSONObject config) throws AdapterConfigurationException {
    }

    default AdapterConfig getConfig() {
        return null;
    }

    default InfoProvider getInfoProvider() {
        return null;
    }

    default boolean isBannerSupported() {
        return false;
    }

    default boolean isRewardedSupported() {
        return false;
    }

    /**
     * Takes the model.ad BannerSize, while createBanner below takes the model.format one. The two
     * enums share a simple name, so each is written in full.
     */
    default BannerAdapter createBannerAdapter(Context context, com.bribetra.sdk.model.ad.BannerSize size, boolean hasRoomForAdvertisingLabel) {
        return null;
    }

    default InterstitialAdapter createInterstitialAdapter(Activity activity) {
        return null;
    }

    default RewardedAdapter createRewardedAdapter(Activity activity) {
        return null;
    }

    default NativeAdapter createNativeAdapter(Context context) {
        return null;
    }

    default void setUserDataConsent(UserDataConsent userDataConsent) {
    }

    // Networks that load settings and create MediatedAd objects

    default void updateConfig(SdkConfig config) {
    }

    default void loadSettings(Context context, JSONObject settings) throws InvalidSettingsException {
    }

    default NetworkSettings getSettings() {
        return null;
    }

    default boolean requiresInitialization() {
        return false;
    }

    /**
     * The default reports a settings network as disabled; the Unity Ads adapter overrides it to
     * return true.
     */
    default boolean isEnabled() {
        return false;
    }

    default boolean supportsNativeAds() {
        return false;
    }

    default BannerAd createBanner(Context context, com.bribetra.sdk.model.format.BannerSize requestedSize, boolean autoload) {
        return null;
    }

    default InterstitialAd createInterstitial(Activity activity) {
        return null;
    }

    default RewardedAd createRewarded(Activity activity) {
        return null;
    }

    default NativeAdLoader createNativeAd(Context context) {
        return null;
    }

    default ConsentHandler getConsentHandler() {
        return null;
    }
}
