package com.bribetra.sdk.mediation.interstitial;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdAdapter;

/**
 * An interstitial that loads through setConfig and loadAd, shown over the given activity.
 */
public interface InterstitialAdapter extends AdAdapter {

    void setActivity(Activity activity);

    /**
     * Declares no checked exception, unlike InterstitialAd.show.
     */
    void showAd();

    void setCallback(InterstitialCallback callback);
}
