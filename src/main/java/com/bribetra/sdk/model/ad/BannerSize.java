package com.bribetra.sdk.model.ad;

import android.content.Context;

import com.bribetra.sdk.model.AdDimension;

/**
 * Banner sizes of createBannerAdapter, in density-independent pixels; BANNER_AUTO has no size of
 * its own.
 */
public enum BannerSize {
    /**
     * Zero width and height, so getDimension gives 0x0 at any density.
     */
    BANNER_AUTO(0, 0),
    BANNER_320x50(320, 50),
    BANNER_300x250(300, 250),
    BANNER_468x60(468, 60),
    BANNER_728x90(728, 90);

    public final int width;
    public final int height;

    BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The size in pixels for the context's screen density.
     */
    public AdDimension getDimension(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each side is scaled and rounded on its own; at density 1.5, 468x60 gives 702x90.
        return new AdDimension(Math.round(this.width * density), Math.round(this.height * density));
    }
}
