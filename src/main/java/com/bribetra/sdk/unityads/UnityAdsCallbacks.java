package com.bribetra.sdk.unityads;

/**
 * Marks the Unity Ads ads whose events come through the adapter's shared listener.
 */
interface UnityAdsCallbacks {
}
