package com.bribetra.sdk.mediation.info;

/**
 * What an adapter tells the host about its network.
 */
public interface InfoProvider {
}
