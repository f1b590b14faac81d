/*
 * Lets the mediation layer drive Unity Ads as a settings-based network. loadSettings parses the
 * network settings, and createInterstitial and createRewarded hand out new ads bound to this
 * adapter and the given activity. This adapter has a single SharedAdsListener in adsListener,
 * which tracks the registered helpers and the placements still loading. It turns each Unity Ads
 * event into notify calls on the matching helpers. Placements, not ads, are the unit of routing,
 * so two ads on one placement both receive its events.
 */
package com.bribetra.sdk.unityads;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.mediation.AdListenerHelper;
import com.bribetra.sdk.mediation.AdapterInitializer;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.NetworkSettings;
import com.bribetra.sdk.mediation.consent.ConsentHandler;
import com.bribetra.sdk.mediation.interstitial.InterstitialAd;
import com.bribetra.sdk.mediation.rewarded.RewardedAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Mediation adapter for Unity Ads. Interstitial and rewarded ads are created; Unity Ads takes one
 * listener for all placements, so adsListener routes each event to the ads of its placement.
 */
public class UnityAdsMediationAdapter implements MediationAdapter {

    /**
     * Null until the first loadSettings call that succeeds.
     */
    private UnityAdsSettings settings = null;
    private UnityAdsConsentHandler consent = new UnityAdsConsentHandler();
    /**
     * Package-visible and final so code in this package always reaches the same listener and its
     * loading set.
     */
    final SharedAdsListener adsListener = new SharedAdsListener();

    @Override
    public String getName() {
        return "UnityAds";
    }

    @Override
    public String getSdkVersion(Context context) {
        return "3.4.8";
    }

    @Override
    public void initialize(Context context) {

    }

    @Override
    public void loadSettings(Context context, JSONObject settings) throws com.bribetra.sdk.exception.mediation.InvalidSettingsException {
        // As with MobFox, a failed read keeps the previous settings.
        this.settings = new UnityAdsSettings(settings);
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
    public boolean isEnabled() {
        return true;
    }

    @Override
    public InterstitialAd createInterstitial(Activity activity) {
        UnityAdsInterstitialAd result = new UnityAdsInterstitialAd(this);
        result.setActivity(activity);

        return result;
    }

    @Override
    public RewardedAd createRewarded(Activity activity) {
        UnityAdsRewardedAd result = new UnityAdsRewardedAd(this);
        result.setActivity(activity);

        return result;
    }

    @Override
    public ConsentHandler getConsentHandler() {
        return this.consent;
    }

    /**
     * Holds the helpers of the registered ads. Ready, start and finish name their placement; an
     * error does not, so it fails every placement still waiting for its load.
     */
    static final class SharedAdsListener implements IUnityAdsListener {

        /**
         * A list, so events reach helpers in registration order; register keeps the same helper
         * from being added twice.
         */
        private final List<AdListenerHelper> helpers = new ArrayList<>();
        private final Set<String> loading = new HashSet<>();

        void register(AdListenerHelper helper) {
            if (!this.helpers.contains(helper)) {
                this.helpers.add(helper);
            }
        }

        void unregister(AdListenerHelper helper) {
            this.helpers.remove(helper);
        }

        /**
         * The placement is marked as loading before the request goes out, so an error reported for
         * it finds it in the set.
         */
        void load(String placementId) {
            this.loading.add(placementId);
            UnityAds.load(placementId);
        }

        private List<AdListenerHelper> helpersOf(String placementId) {
            List<AdListenerHelper> result = new ArrayList<>();
            for (AdListenerHelper helper : this.helpers) {
                // Called on the event's placement id, so a helper whose placementId is null never
                // matches.
                if (placementId.equals(helper.placementId)) {
                    result.add(helper);
                }
            }
            return result;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
            // A ready placement leaves the set, so a later error no longer fails it.
            this.loading.remove(placementId);
            for (AdListenerHelper helper : this.helpersOf(placementId)) {
                helper.notifyLoaded();
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            for (AdListenerHelper helper : this.helpersOf(placementId)) {
                helper.notifyShown();
            }
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            for (AdListenerHelper helper : this.helpersOf(placementId)) {
                // Only a COMPLETED finish earns the reward, and it is sent before the close; any
                // other finish state only closes.
                if (result == UnityAds.FinishState.COMPLETED) {
                    helper.notifyRewarded();
                }
                helper.notifyClosed();
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            MediationError.ErrorType type = MediationError.ErrorType.UNKNOWN;
            if (error == UnityAds.UnityAdsError.NO_FILL) {
                type = MediationError.ErrorType.NO_MORE_INVENTORY;
            }
            // The error names no placement, so every placement still loading fails for all its
            // helpers. For example, with "a" and "b" loading, the helpers of both get
            // onAdLoadFailed and the set is then emptied.
            for (String placementId : this.loading) {
                for (AdListenerHelper helper : this.helpersOf(placementId)) {
                    helper.notifyLoadFailed(type, message);
                }
            }
            // Emptying the set means a later error fails only placements whose load starts after
            // this one.
            this.loading.clear();
        }
    }

}
