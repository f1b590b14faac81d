package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): why a load failed.
 */
public final class AdError {

    public enum ErrorCode {
        NO_FILL,
        NETWORK_ERROR
    }

    private final ErrorCode code;

    public AdError(ErrorCode code) {
        this.code = code;
    }

    public ErrorCode getCode() {
        return this.code;
    }
}
