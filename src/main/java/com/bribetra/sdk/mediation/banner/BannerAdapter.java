package com.bribetra.sdk.mediation.banner;

import android.view.View;

import com.bribetra.sdk.core.exception.AdapterException;
import com.bribetra.sdk.mediation.AdAdapter;
import com.bribetra.sdk.model.AdDimension;

/**
 * A banner that loads through setConfig and loadAd: once ready, the host places getView() in its
 * layout.
 */
public abstract class BannerAdapter implements AdAdapter {

    public abstract View getView();

    /**
     * In pixels, as AdDimension, the type that BannerSize.getDimension returns.
     */
    public abstract AdDimension getAdSize() throws AdapterException;

    public abstract void setCallback(BannerCallback callback);
}
