package com.bribetra.sdk.mediation.interstitial;

import android.app.Activity;

import com.bribetra.sdk.exception.mediation.AdapterException;
import com.bribetra.sdk.mediation.MediatedAd;

/**
 * An interstitial that loads through setParameters and load, shown over the given activity.
 */
public interface InterstitialAd extends MediatedAd {

    void setActivity(Activity activity);

    /**
     * Throws the mediation package's AdapterException, unlike InterstitialAdapter.showAd, which
     * declares none.
     */
    void show() throws AdapterException;

    void setCallback(InterstitialAdCallback callback);
}
