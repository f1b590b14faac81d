// Stand-in for the Unity Ads ad SDK, an ad service that is not rebuilt here.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here). A placement's load fills at
 * once unless a test sets fill to false; show plays the ad to its end and reports it completed.
 */
public final class UnityAds {

    public static boolean fill = true;

    private static IUnityAdsListener listener = null;
    private static final Set<String> ready = new HashSet<>();

    public enum FinishState {
        SKIPPED,
        COMPLETED
    }

    public enum UnityAdsError {
        NO_FILL,
        SHOW_ERROR
    }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.i("UnityAds", "initialize game " + gameId);
        UnityAds.listener = listener;
    }

    public static void load(String placementId) {
        if (!fill) {
            listener.onUnityAdsError(UnityAdsError.NO_FILL, "no fill for " + placementId);
            return;
        }
        ready.add(placementId);
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
