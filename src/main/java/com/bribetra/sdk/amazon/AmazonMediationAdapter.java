/*
 * Lets the mediation layer drive Amazon as a configured network. configure must run before
 * isConfigured reports true. After that the host asks for banner and interstitial adapters, and
 * each call builds a new one holding this adapter as its owner. No network-wide key is read and no
 * SDK setup runs, so getInitializer gives null and initialize does nothing.
 */
package com.bribetra.sdk.amazon;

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
import com.bribetra.sdk.model.ad.BannerSize;

import org.json.JSONObject;

/**
 * Mediation adapter for Amazon. Banner and interstitial ads are created; the Amazon SDK needs no
 * setup of its own, so there is no initializer.
 */
public class AmazonMediationAdapter implements MediationAdapter {

    /**
     * Stays null until configure runs, and both isConfigured and getConfig read it, so a null here
     * means configure has not been called yet.
     */
    private AdapterConfig config = null;
    /**
     * One provider instance is kept and handed back on every getInfoProvider call.
     */
    DefaultInfoProvider infoProvider = new DefaultInfoProvider();

    @Override
    public boolean isConfigured() {
        return (this.config != null);
    }

    @Override
    public void configure(Context context, JSONObject config) throws AdapterConfigurationException {
        // The anonymous config reads no keys, and the AdapterConfig constructor reads none either,
        // so any JSON object gives a config; the context argument is not used.
        this.config = new AdapterConfig(config) {
            @Override
            public String getName() {
                return "Amazon";
            }
        };
    }

    @Override
    public AdapterInitializer getInitializer() {
        return null;
    }

    @Override
    public void initialize(Context applicationContext) {
    }

    @Override
    public AdapterConfig getConfig() {
        return this.config;
    }

    @Override
    public InterstitialAdapter createInterstitialAdapter(Activity activity) {
        // Each call gives a new interstitial, with its activity set before it is returned.
        AmazonInterstitialAdapter amazonInterstitialAdapter = new AmazonInterstitialAdapter(this);
        amazonInterstitialAdapter.setActivity(activity);
        return amazonInterstitialAdapter;
    }

    @Override
    public BannerAdapter createBannerAdapter(Context context, BannerSize size, boolean hasRoomForAdvertisingLabel) {
        return new AmazonBannerAdapter(this, context, size, hasRoomForAdvertisingLabel);
    }

    @Override
    public String getName() {
        return "Amazon";
    }

    @Override
    public InfoProvider getInfoProvider() {
        return this.infoProvider;
    }

    @Override
    public String getSdkVersion(Context context) {
        return "5.9.0";
    }

    @Override
    public boolean isBannerSupported() {
        return true;
    }
}
