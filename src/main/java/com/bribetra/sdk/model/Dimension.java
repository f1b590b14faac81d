/*
 * Holds a mediated ad's width and height in pixels as final fields; toString joins them with an x,
 * so 728 and 90 give "728x90".
 */
package com.bribetra.sdk.model;

/**
 * A MediatedAd's size in pixels.
 */
public final class Dimension {

    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
