/*
 * Gives one ad a single object to route its network events through. The owner sets placementId and
 * loadListener directly and picks an interstitial or rewarded callback with the overloaded
 * setCallback. The network's listener then calls the notify methods.
 */
package com.bribetra.sdk.mediation;

import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.interstitial.InterstitialAdCallback;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAdCallback;

/**
 * Forwards a network's events for one ad, found by its placement id, to that ad's load
 * listener and callback; each call does nothing while none is set.
 */
public final class AdListenerHelper {

    /**
     * Matched by equals against the placement named in each Unity Ads event; while it is null, no
     * placement matches.
     */
    public String placementId = null;
    public AdLoadListener loadListener = null;
    private final MediatedAd ad;
    private InterstitialAdCallback interstitialCallback = null;
    private RewardedAdCallback rewardedCallback = null;

    public AdListenerHelper(MediatedAd ad) {
        this.ad = ad;
    }

    public void setCallback(InterstitialAdCallback callback) {
        this.interstitialCallback = callback;
    }

    public void setCallback(RewardedAdCallback callback) {
        this.rewardedCallback = callback;
    }

    public void notifyLoaded() {
        if (this.loadListener != null) {
            this.loadListener.onAdLoaded();
        }
    }

    /**
     * Wraps the network's type and message in a MediationError that names this helper's ad as its
     * source.
     */
    public void notifyLoadFailed(MediationError.ErrorType type, String message) {
        if (this.loadListener != null) {
            this.loadListener.onAdLoadFailed(new MediationError(this.ad, type, message));
        }
    }

    public void notifyShown() {
        if (this.interstitialCallback != null) {
            this.interstitialCallback.onAdShown();
        }
        if (this.rewardedCallback != null) {
            this.rewardedCallback.onAdShown();
        }
    }

    /**
     * The cast needs the helper's ad to be a RewardedAd whenever a rewarded callback is set.
     */
    public void notifyRewarded() {
        if (this.rewardedCallback != null) {
            this.rewardedCallback.onAdRewarded((RewardedAd) this.ad);
        }
    }

    /**
     * Each set callback gets its own cast of the ad, so with both set the ad must implement both
     * interfaces.
     */
    public void notifyClosed() {
        if (this.interstitialCallback != null) {
            this.interstitialCallback.onAdClosed((InterstitialAd) this.ad);
        }
        if (this.rewardedCallback != null) {
            this.rewardedCallback.onAdClosed((RewardedAd) this.ad);
        }
    }
}
