package com.bribetra.sdk.util;

import android.util.Log;

import com.bribetra.sdk.model.ad.AdType;

/**
 * Reports an error that an adapter recovered from, so that the load goes on.
 */
public final class ErrorReportingHelper {

    public static final String TAG = "BribetraSDK";

    private ErrorReportingHelper() {
    }

    public static void report(String key, String networkName, AdType adType, Exception e) {
        // Logged as a warning with the stack trace; tests count the entries under TAG.
        Log.w(TAG, key + " (" + networkName + ", " + adType + ")", e);
    }
}
