package com.amazon.device.ads;

/**
 * Stand-in for the Amazon ad SDK (an ad service, not rebuilt here): a banner size in
 * density-independent pixels. SIZE_AUTO_NO_SCALE is served as a 320x50 ad.
 */
public final class AdSize {

    public static final AdSize SIZE_AUTO_NO_SCALE = new AdSize(320, 50);
    public static final AdSize SIZE_320x50 = new AdSize(320, 50);
    public static final AdSize SIZE_300x250 = new AdSize(300, 250);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
