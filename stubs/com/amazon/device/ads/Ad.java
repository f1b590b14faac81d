package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): an ad that reports to an
 * AdListener.
 */
public interface Ad {
}
