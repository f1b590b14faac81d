package com.bribetra.sdk.mediation.rewarded;

import android.app.Activity;

import com.bribetra.sdk.exception.mediation.AdapterException;
import com.bribetra.sdk.mediation.MediatedAd;

/**
 * A form B rewarded ad, shown over the given activity.
 */
public interface RewardedAd extends MediatedAd {

    void setActivity(Activity activity);

    void show() throws AdapterException;

    void setCallback(RewardedAdCallback callback);
}
