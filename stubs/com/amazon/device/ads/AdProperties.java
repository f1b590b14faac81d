package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): what a loaded ad is; the
 * adapters read nothing of it.
 */
public final class AdProperties {
}
