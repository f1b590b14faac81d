// Stand-in for the Criteo ad SDK, an ad service that is not rebuilt here.
package com.criteo.view;

import android.content.Context;
import android.view.View;

import com.criteo.Criteo;

/**
 * Stand-in for Criteo's banner view (an ad service, not rebuilt here). A click on the view reaches
 * the listener; displaying it without a fetched ad reports onAdDisplayNoAd.
 */
public final class CriteoBannerAd extends View {

    private Criteo.OnCriteoAdListener listener;
    private int zoneId = 0;
    private String size;
    private boolean fetched = false;

    public CriteoBannerAd(Context context) {
        super(context);
        this.setOnClickListener(v -> this.listener.onAdClicked(Criteo.ADType.BANNER));
    }

    public void OnCriteoAdInitialization(Context context) {
        this.fetched = false;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setAdListener(Criteo.OnCriteoAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        this.fetched = Criteo.request(Criteo.ADType.BANNER, this.zoneId, this.listener);
    }

    public void displayAd() {
        if (this.fetched) {
            this.setContentDescription("Criteo banner " + this.size);
            this.listener.onAdDisplayed(Criteo.ADType.BANNER);
        } else {
            this.listener.onAdDisplayNoAd(Criteo.ADType.BANNER);
        }
    }
}
