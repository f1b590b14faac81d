package com.bribetra.sdk.util;

import android.app.Activity;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    /**
     * An activity that is missing, finishing or destroyed cannot show an ad.
     */
    public static boolean isActivityInvalid(Activity activity) {
        // Null is tested first, so the other two calls never run on a missing activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
