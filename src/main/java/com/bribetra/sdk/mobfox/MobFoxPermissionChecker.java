/*
 * Builds an integration checker that carries the ad's adapter name and a context. Callers use the
 * checker field directly and finish with validate.
 */
package com.bribetra.sdk.mobfox;

import android.content.Context;

import com.bribetra.sdk.mediation.MediatedAd;

final class MobFoxPermissionChecker {

    com.bribetra.sdk.util.integration.IntegrationChecker checker = null;

    MobFoxPermissionChecker(MediatedAd ad, Context context) {

        this.checker = new com.bribetra.sdk.util.integration.IntegrationChecker(ad.getAdapter().getName(), context);
    }

}
