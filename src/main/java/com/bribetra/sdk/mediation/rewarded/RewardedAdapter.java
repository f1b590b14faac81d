package com.bribetra.sdk.mediation.rewarded;

import com.bribetra.sdk.mediation.AdAdapter;

/**
 * A rewarded ad, as createRewardedAdapter returns it; no adapter here creates one.
 */
public interface RewardedAdapter extends AdAdapter {
}
