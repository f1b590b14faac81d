package com.bribetra.sdk.mediation;

/**
 * A failed load, as an AdAdapter (source adapter and ErrorCode) or a MediatedAd (source ad,
 * ErrorType and a message or a cause) reports it.
 */
public final class MediationError {

    /**
     * ErrorCode is for AdAdapter errors, ErrorType for MediatedAd errors; both have the same two
     * cases.
     */
    public enum ErrorCode {
        UNKNOWN,
        NO_MORE_INVENTORY
    }

    public enum ErrorType {
        UNKNOWN,
        NO_MORE_INVENTORY
    }

    public final AdAdapter adapter;
    public final ErrorCode code;
    public final MediatedAd ad;
    public final ErrorType type;
    public final String message;
    public final Exception cause;

    /**
     * Sets only adapter and code; ad, type, message and cause stay null.
     */
    public MediationError(AdAdapter adapter, ErrorCode code) {
        this(adapter, code, null, null, null, null);
    }

    /**
     * At most one of message and cause is ever non-null.
     */
    public MediationError(MediatedAd ad, ErrorType type, String message) {
        this(null, null, ad, type, message, null);
    }

    public MediationError(MediatedAd ad, ErrorType type, Exception cause) {
        this(null, null, ad, type, null, cause);
    }

    private MediationError(AdAdapter adapter, ErrorCode code, MediatedAd ad, ErrorType type, String message, Exception cause) {
        this.adapter = adapter;
        this.code = code;
        this.ad = ad;
        this.type = type;
        this.message = message;
        this.cause = cause;
    }
}
