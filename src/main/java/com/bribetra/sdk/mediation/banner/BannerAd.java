package com.bribetra.sdk.mediation.banner;

import android.view.View;

import com.bribetra.sdk.mediation.MediatedAd;
import com.bribetra.sdk.model.Dimension;

/**
 * A banner that loads through setParameters and load: once loaded, the host places getView() in
 * its layout.
 */
public abstract class BannerAd implements MediatedAd {

    /**
     * The loaded banner's size in pixels, as Dimension, not AdDimension.
     */
    public abstract Dimension getSize();

    public abstract View getView();

    public abstract void setCallback(BannerAdCallback callback);
}
