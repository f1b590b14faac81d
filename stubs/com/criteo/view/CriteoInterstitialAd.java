// Stand-in for the Criteo ad SDK, an ad service that is not rebuilt here.
package com.criteo.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.criteo.Criteo;

/**
 * Stand-in for Criteo's interstitial (an ad service, not rebuilt here). displayAd puts a full-screen
 * ad view over the activity; a click on it is reported, then the ad closes.
 */
public final class CriteoInterstitialAd {

    private final Activity activity;
    private Criteo.OnCriteoAdListener listener;
    private int zoneId = 0;
    private boolean fetched = false;

    public CriteoInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setAdListener(Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        this.fetched = Criteo.request(Criteo.ADType.INTERSTITIAL, this.zoneId, this.listener);
    }

    public void displayAd() {
        if (!this.fetched) {
            this.listener.onAdDisplayNoAd(Criteo.ADType.INTERSTITIAL);
            return;
        }
        this.fetched = false;
        View ad = new View(this.activity);
        ad.setOnClickListener(v -> {
            this.listener.onAdClicked(Criteo.ADType.INTERSTITIAL);
            ((ViewGroup) v.getParent()).removeView(v);
            this.listener.onAdClosed(Criteo.ADType.INTERSTITIAL);
        });
        this.activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.listener.onAdDisplayed(Criteo.ADType.INTERSTITIAL);
    }
}
