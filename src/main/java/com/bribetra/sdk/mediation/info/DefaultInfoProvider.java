package com.bribetra.sdk.mediation.info;

/**
 * The InfoProvider of a network that adds nothing to it.
 */
public class DefaultInfoProvider implements InfoProvider {
}
