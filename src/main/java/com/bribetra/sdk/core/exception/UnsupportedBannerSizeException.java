package com.bribetra.sdk.core.exception;

import com.bribetra.sdk.mediation.AdAdapter;
import com.bribetra.sdk.model.ad.BannerSize;

/**
 * The network of the adapter cannot serve a banner of the requested size.
 */
public final class UnsupportedBannerSizeException extends AdapterException {

    public UnsupportedBannerSizeException(AdAdapter adapter, BannerSize size) {
        // Message like "Amazon does not support BANNER_468x60"; adapter.getAdapter() must not be
        // null.
        super(adapter.getAdapter().getName() + " does not support " + size);
    }
}
