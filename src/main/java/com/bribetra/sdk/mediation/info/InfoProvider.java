package com.bribetra.sdk.mediation.info;

/**
 * What a form A adapter tells the host about its network.
 */
public interface InfoProvider {
}
