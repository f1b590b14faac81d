package com.criteo;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Criteo ad SDK (an ad service, not rebuilt here): only the members that the
 * adapters call. A request fills at once unless a test sets fill to false.
 */
public final class Criteo {

    public static boolean fill = true;
    static String userCountry = null;

    public enum ADType {
        BANNER,
        INTERSTITIAL
    }

    public interface OnCriteoAdListener {
        void onAdFetched(ADType adType);

        void onAdRequestFailed(ADType adType);

        void onAdDisplayed(ADType adType);

        void onAdDisplayNoAd(ADType adType);

        void onAdClicked(ADType adType);

        void onAdClosed(ADType adType);

        void onAdRequest(ADType adType);

        void onAdRequestFiltered(ADType adType);
    }

    private Criteo() {
    }

    public static void initialize(Context context) {
        // The stand-in has no SDK state to set up.
    }

    public static void setUserCountryFromDeviceInfo(Context context) {
        userCountry = context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    /**
     * The stand-in's own request, shared by its banner and interstitial: it logs the request and
     * tells the listener whether it was filled.
     */
    public static boolean request(ADType adType, int zoneId, OnCriteoAdListener listener) {
        Log.i("Criteo", "request " + adType + " zone " + zoneId + " country " + userCountry);
        listener.onAdRequest(adType);
        if (fill) {
            listener.onAdFetched(adType);
        } else {
            listener.onAdRequestFailed(adType);
        }
        return fill;
    }
}
