package com.bribetra.sdk.mediation.rewarded;

import android.app.Activity;

import com.bribetra.sdk.exception.mediation.AdapterException;
import com.bribetra.sdk.mediation.MediatedAd;

/**
 * A rewarded ad that loads through setParameters and load, shown over the given activity.
 */
public interface RewardedAd extends MediatedAd {

    void setActivity(Activity activity);

    /**
     * Throws the mediation package's AdapterException; the reward arrives through
     * RewardedAdCallback.onAdRewarded.
     */
    void show() throws AdapterException;

    void setCallback(RewardedAdCallback callback);
}
