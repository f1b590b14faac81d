/*
 * Holds an adapter's width and height in pixels as final fields; toString joins them with an x, so
 * 320 and 50 give "320x50".
 */
package com.bribetra.sdk.model;

/**
 * An AdAdapter's size in pixels.
 */
public final class AdDimension {

    public final int width;
    public final int height;

    public AdDimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
