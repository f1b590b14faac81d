package com.bribetra.sdk.unityads;

import android.content.Context;

import com.bribetra.sdk.mediation.MediatedAd;

/**
 * Checks the manifest permissions that Unity Ads needs, labelled with the adapter name of the
 * given ad.
 */
final class UnityAdsPermissionChecker {

    private com.bribetra.sdk.util.integration.IntegrationChecker checker = null;

    UnityAdsPermissionChecker(MediatedAd ad, Context context) {

        this.checker = new com.bribetra.sdk.util.integration.IntegrationChecker(ad.getAdapter().getName(), context);
    }

    /**
     * Both permissions are only queued here; the manifest is read once, in validate.
     */
    final void check() throws com.bribetra.sdk.exception.mediation.IntegrationException {
        this.checker.checkPermission("android.permission.INTERNET");
        this.checker.checkPermission("android.permission.ACCESS_NETWORK_STATE");
        // Throws one IntegrationException that lists every missing permission, not just the first.
        this.checker.validate();
    }

}
