package com.bribetra.sdk.mediation.rewarded;

import com.bribetra.sdk.mediation.AdAdapter;

/**
 * A form A rewarded ad; no adapter here creates one.
 */
public interface RewardedAdapter extends AdAdapter {
}
