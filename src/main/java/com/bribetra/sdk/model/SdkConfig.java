package com.bribetra.sdk.model;

/**
 * The SDK-wide config that the host may hand to a form B adapter; the adapters here ignore it.
 */
public final class SdkConfig {
}
