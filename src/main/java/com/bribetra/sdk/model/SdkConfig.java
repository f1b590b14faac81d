package com.bribetra.sdk.model;

/**
 * The SDK-wide config that the host may hand to MediationAdapter.updateConfig; the adapters here
 * ignore it.
 */
public final class SdkConfig {
}
