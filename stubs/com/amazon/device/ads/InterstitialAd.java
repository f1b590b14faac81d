// Stand-in for the Amazon ad SDK, an ad service that is not rebuilt here.
package com.amazon.device.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Amazon ad SDK's interstitial (an ad service, not rebuilt here). A load fills at
 * once; showAd opens the ad, which is dismissed on the next turn of the main looper.
 */
public final class InterstitialAd implements Ad {

    private AdListener listener;
    private boolean ready = false;

    public InterstitialAd(Activity activity) {
        // The stand-in shows nothing over the activity.
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        Log.i("Amazon", "interstitial request geo " + options.geoLocation);
        this.ready = true;
        this.listener.onAdLoaded(this, new AdProperties());
        return true;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean showAd() {
        if (!this.ready) {
            return false;
        }
        this.ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != null) {
                this.listener.onAdDismissed(this);
            }
        });
        return true;
    }
}
